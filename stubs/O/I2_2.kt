// Stand-in for androidx.compose.material3.SnackbarHostState under the name the Java files use.
package O

class I2_2 : app.ui.SlotContent()
