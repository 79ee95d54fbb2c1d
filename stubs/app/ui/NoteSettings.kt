// Stand-in for androidx.compose.material3.SnackbarHostState under the invented name app.ui.NoteSettings (the snackbar
// host NoteSyncAction hands the recording steps); app.ui.SlotContent, and so O.I2_2, are one.
package app.ui

open class NoteSettings : androidx.compose.material3.SnackbarHostState()
