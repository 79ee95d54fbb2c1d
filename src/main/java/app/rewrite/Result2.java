/*
 * Pairs a result text with a list of events, and equality and hashing depend on both values.
 */
package app.rewrite;

import java.util.List;

public final class Result2 {

    public final String text;

    public final Object events;

    public Result2(String text, List events) {
        this.text = text;
        // The list reference is kept, not copied, so a later change to the caller's list also
        // changes this object's equality and hash.
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Result2))
            return false;
        Result2 that = (Result2) other;
        if (!this.text.equals(that.text))
            return false;
        if (!this.events.equals(that.events))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the text hash times 31 plus the events hash; for example, a text hash of 2
        // and an events hash of 5 give 67.
        int result = this.text.hashCode() * 31;
        return this.events.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Result(text=" + this.text + ", events=" + this.events + ")";
    }
}
