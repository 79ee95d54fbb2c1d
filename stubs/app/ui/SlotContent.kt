// Stand-in for androidx.compose.material3.SnackbarHostState under the invented name app.ui.SlotContent
// (the note screens' snackbar hosts, MessageContent); O.I2_2 is one.
package app.ui

open class SlotContent : androidx.compose.material3.SnackbarHostState()
