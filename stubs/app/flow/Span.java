// Stands in for a Compose nested-scroll connection (androidx.compose.ui.input.nestedscroll.NestedScrollConnection,
// the app's FlowDefaults) under an invented name: it consumes no scroll and no fling.
package app.flow;

public class Span implements FlowDefaults {
}
