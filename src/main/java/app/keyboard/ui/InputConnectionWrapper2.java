/*
 * Forwards two calls to the connection of the InputBinding it was built with, reading
 * binding.connection on every call.
 */
package app.keyboard.ui;

import android.view.KeyEvent;

public final class InputConnectionWrapper2 {

    public final InputBinding binding;

    public InputConnectionWrapper2(InputBinding InputBinding) {
        this.binding = InputBinding;
    }

    public void endBatch() {
        this.binding.connection.endBatchEdit();
    }

    /**
     * Builds a KeyEvent with downTime j, eventTime j2, action i, key code i2 and repeat count 0,
     * then returns the connection's result.
     */
    public boolean sendKeyEvent(int i, int i2, long j, long j2) {
        return this.binding.connection.sendKeyEvent(new KeyEvent(j, j2, i, i2, 0));
    }
}
