package app.ui2

import app.ui.ConsentDialog

/** Dismisses the given consent dialog. */
internal suspend fun dismissConsentDialog(dialog: ConsentDialog) {
    dialog.dismiss()
}
