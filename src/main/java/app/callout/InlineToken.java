package app.callout;

/**
 * One piece of a line of inline markdown: plain Text, inline Code or an Emphasis run.
 */
public interface InlineToken {
}
