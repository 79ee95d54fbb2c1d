package app.ui2

import app.rewrite.OutputFormat

/**
 * The layout a stored output format asks the prompt for: Compact is the legacy name of Prose.
 */
fun checkPromptKind(format: OutputFormat): OutputFormat =
    if (format == OutputFormat.Compact) OutputFormat.Prose else format
