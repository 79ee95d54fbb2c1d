package app.lexicon.staging

import android.view.inputmethod.InputConnection

/** Access to the bound editor: the session whose input connection reads the text around the cursor. */
interface EditorAccess {
    val session: Session

    interface Session {
        val inputConnection: InputConnection
    }
}
