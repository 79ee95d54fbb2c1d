/*
 * Draws one clickable settings row: a leading icon, the label stacked over the subtitle, and a
 * trailing icon, laid out left to right with 12 dp gaps.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A settings row for one action (SpeechModelActionRow's): its icon, the label over the subtitle and the action's
 * icon. A disabled row takes no click; a destructive action shows in the error colour.
 */
@Composable
fun ActionRow(
    label: String,
    onClick: () -> Unit,
    subtitle: String,
    leadingIcon: ImageVector,
    trailingIcon: ImageVector,
    enabled: Boolean,
    destructive: Boolean,
) {
    // One tint serves the label and both icons; the subtitle keeps onSurfaceVariant even on a
    // destructive row.
    val contentColor = if (destructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
    // Clickable sits before padding, so the padded area also takes taps; a disabled row looks the
    // same and only ignores clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(leadingIcon, null, tint = contentColor)
        // Weight 1 gives the text column all the width the icons leave, which keeps the trailing
        // icon at the row's end.
        Column(modifier = Modifier.weight(1.0f)) {
            Text(label, color = contentColor)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Icon(trailingIcon, null, tint = contentColor)
    }
}
