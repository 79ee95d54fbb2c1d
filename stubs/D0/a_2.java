// Stand-in for androidx.compose.ui.platform.AbstractComposeView: a view whose content (a, the Content composable) composes into a ScreenComposition when it is attached; its screen tree is what it shows.
package D0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.compose.runtime.ScreenComposition;
import androidx.compose.runtime.ScreenTree;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class a_2 extends FrameLayout {
    private ScreenComposition composition;
    private Object parentCompositionContext;

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Content(composer, changed): what the view shows. */
    public abstract void a(int changed, R.p_2 composer);

    public void setParentCompositionContext(Object parent) {
        this.parentCompositionContext = parent;
    }

    /** Composes the content now if that has not happened yet (attaching does it too). */
    public void createComposition() {
        if (composition == null) {
            composition = new ScreenComposition();
            // As AndroidComposeView provides them: the view's context and the view itself, so what looks through them
            // (BackHandler's dispatcher owner, a view model's store owner in the view tree) finds the host's.
            composition.setContent((Function2<Object, Object, Object>) (composer, changed) -> {
                R.d_2.b(new R.m0_2[] {AndroidCompositionLocals_androidKt.b.provides(getContext()), AndroidCompositionLocals_androidKt.f.provides(this)},
                        (Function2<Object, Object, Object>) (inner, innerChanged) -> {
                            a(((Number) changed).intValue(), (R.p_2) inner);
                            return Unit.INSTANCE;
                        }, (androidx.compose.runtime.Composer) composer, 0);
                return Unit.INSTANCE;
            });
        }
    }

    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }

    public boolean getHasComposition() {
        return composition != null;
    }

    /** The composition of this view, or null before it composed. */
    public ScreenComposition getComposition() {
        return composition;
    }

    /** What the view shows, or null before it composed. */
    public ScreenTree getScreenTree() {
        return composition == null ? null : composition.tree;
    }

    /** Composes again (after the content changed). */
    protected void recompose() {
        if (composition != null) {
            composition.compose();
        } else if (isAttachedToWindow()) {
            createComposition();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createComposition();
    }
}
