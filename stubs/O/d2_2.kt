// Stand-in for androidx.compose.material3.SheetState under the name the Java files use (rememberModalBottomSheetState's: it shows as the sheet enters, there being no animation).
package O

import androidx.compose.material3.SheetValue

class d2_2(skipPartiallyExpanded: Boolean) : androidx.compose.material3.SheetState(
    skipPartiallyExpanded,
    if (skipPartiallyExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded,
)
