// Stand-in for androidx.compose.material3.SnackbarHostState under the invented name app.ui.SlotContent
// (the note screens' snackbar hosts, MessageContent); O.I2_2 is one. It is an app.ui.NoteSettings, the files'
// other name for the same host.
package app.ui

open class SlotContent : NoteSettings()
