// Stands in for androidx.compose.foundation.text.KeyboardActionScope (minified): the receiver of a field's IME action (the Kotlin stand-in's KeyboardActionScopeImpl is one).
package G;

public interface X_2 {
}
