// Stands in for androidx.appcompat.widget.AppCompatTextView under its minified name.
package m;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class b0_2 extends TextView {
    public b0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
