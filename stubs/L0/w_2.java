// Stand-in for androidx.compose.ui.text.PlatformSpanStyle (Android: no settings).
package L0;

public final class w_2 {
}
