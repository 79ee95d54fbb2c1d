/*
 * Captures the arguments for one of three row-rendering calls so they can be replayed later. Which
 * call is made depends on the constructor used: label row, checkbox row, or icon action row. When
 * k is invoked with a composer, it casts the stored fields back to the types that branch expects
 * and passes them on.
 */
package app.quicknote2;

import app.ui2.UiHelpers;
import history.HistoryScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda2 implements C3.d_2 {
    public final boolean flag;
    public final String label;
    public final int changedBits;
    public final int defaultBits;
    public final kotlin.Function callback;
    public final Object value;
    /**
     * Selects the branch in k. 0 renders the label row, 1 the checkbox row, and any other value (2
     * here) takes the default action-row branch.
     */
    public final int kind;

    public ActionLambda2(String str, String str2, Function1<Boolean, Unit> function1, boolean flag, int changedBits, int defaultBits) {
    	this.kind = 0;
        this.label = str;
        // For kind 0 and kind 1, value holds a String. For kind 2 it holds the icon, so its
        // runtime type depends on kind.
        this.value = str2;
        this.callback = function1;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
    
    /**
     * The argument order differs from the kind 0 constructor: the flag comes before the callback
     * and the string value comes last. Swapping the two constructors' arguments would compile only
     * if the types still lined up.
     */
    public ActionLambda2(String str, boolean z, Function1 function1, String str2, int i, int i2) {
    	this.kind = 1;
        this.label = str;
        this.flag = z;
        this.callback = function1;
        this.value = str2;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    
    /**
     * callback holds a C3.a_2 here rather than a Function1, and k casts it back to C3.a_2 only in
     * the default branch.
     */
    public ActionLambda2(q0.f_2 imageVector, String str, boolean z, C3.a_2 actionCallback, int i, int i2) {
    	this.kind = 2;
        this.value = imageVector;
        this.label = str;
        this.flag = z;
        this.callback = actionCallback;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    

    @Override
    public final Object k(Object obj, Object obj2) {
    	switch(kind) {
    	default: {
    		q0.f_2 icon = (q0.f_2) value;
            String str = this.label;
            C3.a_2 action = (C3.a_2) callback;
            boolean enabled = this.flag;
            R.p_2 composer = (R.p_2) obj;
            ((Integer) obj2).getClass();
            // The lowest bit of changedBits is set before the value goes through R.d_2.e0. The
            // other branches do the same.
            int i = changedBits | 1;
            int i2 = defaultBits;
            
            HistoryScreenKt.ActionRow(icon, str, enabled, action, composer, R.d_2.e0(i), i2);
            return Unit.INSTANCE;
    	}
    	case 1: {
    		String str = this.label;
            boolean flag = this.flag;
            Function1<Boolean, Unit> onToggled = (Function1) this.callback;
            String description = (String) this.value;
            int changedBits = this.changedBits;
            int defaultBits = this.defaultBits;

            
            R.p_2 composerInvoke = (R.p_2) obj;
            ((Integer) obj2).getClass();
            // The stored fields are passed in a different order than they are kept: the bit values
            // and composer come first, and the flag comes last.
            UiHelpers.CheckboxRow(R.d_2.e0(changedBits | 1), defaultBits, composerInvoke, str, description, onToggled, flag);
    		return Unit.INSTANCE;
    	}
    	case 0: {
            String value = (String) this.value;
    		String str = this.label;
	        boolean flag = this.flag;
            Function1<Boolean, Unit> onToggled = (Function1) this.callback;
            int changedBits = this.changedBits;
            int defaultBits = this.defaultBits;

		    R.p_2 composerInvoke = (R.p_2) obj;
	        ((Integer) obj2).getClass();
	        
	        // The kind 0 branch passes value as the string after label, and the toggle callback
	        // before the flag.
	        VoiceNoteScreens.NoteLabelRow(R.d_2.e0(changedBits | 1), defaultBits, composerInvoke, str, value, onToggled, flag);
	        return Unit.INSTANCE;
    	}
    	}
	}
}
