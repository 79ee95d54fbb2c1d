package app.keyboard;

import android.content.Context;
import android.view.View;

/**
 * The Compose host view of the keyboard (its owner view, under the R8 name the lambda bags cast
 * it to): a plain View here, since Compose is the no-drawing stand-in. PropertyAccessor mode 0
 * reads its layout direction; the focus, apply-callback and rule-matching members the other bags
 * ask of it wait until those bags come in.
 */
public class ModelConfig extends View {
    public ModelConfig(Context context) {
        super(context);
    }
}
