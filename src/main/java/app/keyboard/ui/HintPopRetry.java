/*
 * Value pairing a typing session lease with a request sequence number. Two retries are equal only
 * when both the session (by equals) and the number match, and hashCode combines the same two
 * fields as 31 times the session hash plus the sequence's hash.
 */
package app.keyboard.ui;

import kotlin.jvm.internal.Intrinsics;
import app.ime.TypingViewSessionLease;

import org.jetbrains.annotations.NotNull;

/** Retry key pairing a session with a request sequence number. */
public final class HintPopRetry {
  @NotNull public final TypingViewSessionLease session;
  public final long requestSequence;

  public HintPopRetry(@NotNull TypingViewSessionLease session, long requestSequence) {
    // The session is checked for null at construction, so equals and hashCode can call it without
    // a further check.
    Intrinsics.checkNotNullParameter(session, "session");
    this.session = session;
    this.requestSequence = requestSequence;
  }

  public final boolean equals(Object value) {
    if (this == value) return true; if (!(value instanceof HintPopRetry)) return false;
    HintPopRetry retry = (HintPopRetry) value;
    TypingViewSessionLease other = retry.session;
    if (!Intrinsics.areEqual(session, other)) return false;
    return this.requestSequence == retry.requestSequence;
    }

  public final int hashCode() {
    int result = session.hashCode(); result *= 31; return Long.hashCode(requestSequence) + result;
    }

  public final String toString() {
    return "HintPopRetry(session=" + session + ", requestSequence=" + requestSequence + ")";
    }
}
