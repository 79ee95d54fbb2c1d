// Stands in for androidx.fragment.app.FragmentContainerView under an invented name: the frame that
// holds fragment views.
package fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class FragmentView extends FrameLayout {
    public FragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
