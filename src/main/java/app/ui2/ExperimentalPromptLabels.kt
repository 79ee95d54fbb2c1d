package app.ui2

/** Labels of the prompt's experimental parts. */
object ExperimentalPromptLabels {
    /** [value] inside the XML tag [tag]; an absent value is an empty tag marked absent. */
    @JvmStatic
    fun wrapXmlStatus(tag: String, value: String?): String =
        if (value == null) "<$tag status=\"absent\"></$tag>" else "<$tag>\n$value\n</$tag>"
}
