package app.ime.text

/**
 * The back callback a predictive back gesture runs through (StateHolder's back progress, ProgressCollector):
 * its progress is handed on only while the callback is enabled.
 */
class ComposingSession(@JvmField var enabled: Boolean)
