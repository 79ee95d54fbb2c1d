/*
 * Turns each incoming value into a typed keyboard action. invoke casts the value to the type its
 * case index expects and wraps it, together with the owner, in a small action object: a
 * CountPositiveCheck, FlagSupplier, BooleanAction or PunctuationPredicate. It then passes that
 * object to the callback instead of running it. The case index, fixed at construction, picks both
 * the argument type and the kind number given to the wrapper. The callback decides when, or
 * whether, the wrapper is used, and every path returns Unit.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Turns the received value into an action object on the owner, chosen by case index, and hands it to the callback. */
public final class KeyActionHandler implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 19 have their own case; any other value takes the
     * trailing queryInput path.
     */
    public final int caseIndex;
    public final Function1 callback;
    public final SurfaceActions owner;

    public KeyActionHandler(Function1 function1, SurfaceActions surfaceActions, int n) {
        this.caseIndex = n;
        this.callback = function1;
        this.owner = surfaceActions;
    }

    @Override
    public final Object invoke(Object object) {
        switch (caseIndex) {
            case 0: {
                // Cases 0 and 13 differ only in the CountPositiveCheck kind they pass, 0 versus 1.
                int n = (Integer)object;
                CountPositiveCheck countPositiveCheck = new CountPositiveCheck(this.owner, n, 0);
                this.callback.invoke(countPositiveCheck);
                return Unit.INSTANCE;
            }
            case 1: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"letter");
                // FlagSupplier kinds do not follow the case numbers: case 1 maps to kind 2, case 3
                // to kind 0, case 10 to 11 and case 19 to 14. A changed pair must still match the
                // kind FlagSupplier expects for that argument.
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 2);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 2: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"symbol");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 3);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 3: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"letter");
                // Case 3 takes a letter, like case 1, but yields FlagSupplier kind 0 instead of 2.
                // Cases 2 and 4 pair the same way for symbols, with kinds 3 and 1.
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 0);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 4: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"symbol");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 1);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean bl = ((Boolean)object).booleanValue();
                // Cases 5 and 17 both wrap a boolean. BooleanAction ignores its kind, so the two
                // cases build equivalent actions.
                BooleanAction booleanAction = new BooleanAction(this.owner, bl, 0);
                this.callback.invoke(booleanAction);
                return Unit.INSTANCE;
            }
            case 6: {
                CompositionState compositionState = (CompositionState)object;
                Intrinsics.checkNotNullParameter((Object)compositionState, (String)"filter");
                // Cases 6 and 18 wrap the filter in a PunctuationPredicate, with kinds 0 and 1.
                PunctuationPredicate punctuationPredicate = new PunctuationPredicate(this.owner, compositionState, 0);
                this.callback.invoke(punctuationPredicate);
                return Unit.INSTANCE;
            }
            case 7: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"candidateId");
                // The candidateId cases 7, 9, 16 and 19 each produce a different FlagSupplier
                // kind: 4, 6, 17 and 14.
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 4);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 8: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"queryInput");
                // The queryInput cases 8, 10 and 15 map to kinds 5, 11 and 13. The fallback after
                // the switch adds kind 15.
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 5);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 9: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"candidateId");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 6);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 10: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"queryInput");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 11);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 11: {
                String string = (String)object;
                // Case 11 checks a literal and uses kind 8; case 12 checks a digit and uses kind
                // 10.
                Intrinsics.checkNotNullParameter((Object)string, (String)"literal");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 8);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 12: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"digit");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 10);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 13: {
                int n = (Integer)object;
                CountPositiveCheck countPositiveCheck = new CountPositiveCheck(this.owner, n, 1);
                this.callback.invoke(countPositiveCheck);
                return Unit.INSTANCE;
            }
            case 14: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"symbol");
                // Case 14 takes a symbol, like cases 2 and 4, but uses kind 16.
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 16);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 15: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"queryInput");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 13);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 16: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"candidateId");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 17);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
            case 17: {
                boolean bl = ((Boolean)object).booleanValue();
                BooleanAction booleanAction = new BooleanAction(this.owner, bl, 1);
                this.callback.invoke(booleanAction);
                return Unit.INSTANCE;
            }
            case 18: {
                CompositionState compositionState = (CompositionState)object;
                Intrinsics.checkNotNullParameter((Object)compositionState, (String)"filter");
                PunctuationPredicate punctuationPredicate = new PunctuationPredicate(this.owner, compositionState, 1);
                this.callback.invoke(punctuationPredicate);
                return Unit.INSTANCE;
            }
            case 19: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter((Object)string, (String)"candidateId");
                FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 14);
                this.callback.invoke(flagSupplier);
                return Unit.INSTANCE;
            }
        }
        // Fallback for any case index outside 0-19, such as 20 or -1. The value is treated as a
        // queryInput string and wrapped as FlagSupplier kind 15.
        String string = (String)object;
        Intrinsics.checkNotNullParameter((Object)string, (String)"queryInput");
        FlagSupplier flagSupplier = new FlagSupplier(this.owner, string, 15);
        this.callback.invoke(flagSupplier);
        return Unit.INSTANCE;
    }
}
