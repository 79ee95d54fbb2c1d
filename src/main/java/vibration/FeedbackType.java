/*
 * Names the two feedback channels that HapticFeedback switches on separately.
 */
package vibration;

public enum FeedbackType {
    Voice,
    Keyboard;

    FeedbackType() {}
}
