/*
 * Stateless factory singleton: c converts the requested model class to a Java class and passes it
 * to KeyboardUtils.createViewModel, ignoring extras.
 */
package app.scope;

import D3.f_2;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;

import app.quicknote2.KeyboardUtils;
import app.voiceinput.QuickNoteUiKt;

public final class ScopedViewModelFactory implements d0_2 {
    public static final ScopedViewModelFactory INSTANCE = new ScopedViewModelFactory();

    @Override
    public final b0_2 c(f_2 modelClass, K1.b_2 extras) {
        return KeyboardUtils.createViewModel(QuickNoteUiKt.getJavaClass(modelClass));
    }
}
