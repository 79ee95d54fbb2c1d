// Stand-in for androidx.compose.foundation.interaction.FocusInteraction.Focus under an invented name: a focus that has started.
package app.events;

public final class CatalogBaselineException implements InputConnectionWrapper2 {
}
