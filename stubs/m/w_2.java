// Stands in for androidx.appcompat.widget.AppCompatEditText under its minified name: the edit text that
// receives committed content.
package m;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class w_2 extends EditText {
    public w_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
