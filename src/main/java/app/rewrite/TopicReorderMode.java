/*
 * Five reordering modes, from topic paragraphs through cross-topic reordering.
 */
package app.rewrite;

public enum TopicReorderMode {
    TopicParagraphs,
    ExplicitEnumeratedList,
    LocalIntraTopicReorder,
    ConclusionFrontload,
    CrossTopicReorder,
}
