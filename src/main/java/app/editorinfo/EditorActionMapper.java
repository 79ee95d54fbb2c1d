package app.editorinfo;

import android.view.inputmethod.EditorInfo;
import app.actions.Action;
import app.actions.ActionType;
import app.actions.CodeAction;

/** What the action key does in the focused field, read from its EditorInfo. */
public final class EditorActionMapper {
    private EditorActionMapper() {
    }

    /**
     * A field that asks for no enter action (multi-line text sets it), or names none, gets a new
     * line; a field with its own action label gets its own action id; otherwise the IME_ACTION_*
     * of imeOptions.
     */
    public static Action fromEditorInfo(EditorInfo editorInfo) {
        if (editorInfo == null || (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return ActionType.NEWLINE;
        }
        if (editorInfo.actionLabel != null && editorInfo.actionId != 0) {
            return new CodeAction(editorInfo.actionId);
        }
        switch (editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION) {
            case EditorInfo.IME_ACTION_GO:
                return ActionType.GO;
            case EditorInfo.IME_ACTION_SEARCH:
                return ActionType.SEARCH;
            case EditorInfo.IME_ACTION_SEND:
                return ActionType.SEND;
            case EditorInfo.IME_ACTION_NEXT:
                return ActionType.NEXT;
            case EditorInfo.IME_ACTION_DONE:
                return ActionType.DONE;
            case EditorInfo.IME_ACTION_PREVIOUS:
                return ActionType.PREVIOUS;
            default:
                return ActionType.NEWLINE;
        }
    }
}
