/*
 * Wraps one optional ChatMessage and bases equality on it; the companion supplies
 * ChatChoiceSerializer.instance for conversion.
 */
package app.asr2;

public final class ChatChoice {
    public static final ChatChoiceCompanion Companion = new ChatChoiceCompanion();
    public final ChatMessage message;

    public ChatChoice(int seenMask, ChatMessage message) {
        // Bit 1 of seenMask marks message as decoded; otherwise message is null, so callers must
        // handle a choice that has no message.
        if ((seenMask & 1) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatChoice)) {
            return false;
        }
        ChatChoice otherChoice = (ChatChoice) other;
        return D3.l_2.a(this.message, otherChoice.message);
    }

    @Override
    public final int hashCode() {
        ChatMessage message = this.message;
        // A null message hashes to 0 instead of being dereferenced.
        if (message == null) {
            return 0;
        }
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "ChatChoice(message=" + this.message + ")";
    }
}
