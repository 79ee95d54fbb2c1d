package app.keyboard.ui2;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

/**
 * The hint popup's own text action (used when its caller gives none): the hint's whole text, which
 * the popup may show cut short, is shown as a toast (kind 0, the only one).
 */
public final class ContextAction implements Function1 {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        Toast.makeText(this.context, (String) text, Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}
