/*
 * A deferred callback that asks viewModel to start a relayout of the note whose id comes from
 * request, passing callback along. Mode 0 passes false as the final flag, and any other mode
 * passes true. The result is always kotlin.Unit.INSTANCE.
 */
package app.quicknote2;

import app.action.ActionCallback;

public final class DeferredAction implements ActionCallback {

    public final int mode;
    public final NoteSessionManager viewModel;
    public final QuickNote request;
    public final FormType callback;

    public DeferredAction(NoteSessionManager viewModel, QuickNote request, FormType callback, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                String id = request.id;
                viewModel.startRelayout(id, callback, false);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String id = request.id;
                viewModel.startRelayout(id, callback, true);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
