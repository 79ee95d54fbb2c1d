// Stand-in for androidx.compose.ui.platform.ComposeView under an invented name: shows the composable given to setContent.
package keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.ScreenComposition;

public class ComposeHostView extends D0.a_2 {
    private Object content;

    public ComposeHostView(Context context) {
        super(context);
    }

    public ComposeHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(int changed, R.p_2 composer) {
        composer.startReplaceGroup(-1);
        ScreenComposition.invokeComposable(content, composer);
        composer.endReplaceGroup();
    }

    /** setContent: the composable shown from now on. */
    public void setContent(Object content) {
        this.content = content;
        recompose();
    }
}
