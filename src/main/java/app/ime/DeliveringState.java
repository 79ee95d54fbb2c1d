/*
 * Immutable state for a delivery in progress: the delivery action and its id, the last request
 * sequence, an optional pending language, and the session, policy, input method and context
 * carried along. The constructor rejects inconsistent combinations, and equals, hashCode and
 * toString cover all ten fields in declaration order.
 */
package app.ime;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveringState implements ImeState {
    public final TypingViewSessionLease session;
    public final UiLanguage language;
    public final EditorPolicySnapshot policy;
    /**
     * Must equal action.actionId; the constructor compares the two.
     */
    public final long actionId;
    public final TypingDeliveryAction action;
    /**
     * Must be greater than zero.
     */
    public final long lastRequestSequence;
    /**
     * May be null, in which case it adds 0 to the hash.
     */
    public final UiLanguage pendingLanguageAfterDelivery;
    public final String contextToken;
    public final InputMethod inputCode;
    public final ConfirmedContext confirmedContext;

    /**
     * Assigns the fields and then checks four rules in order, throwing IllegalArgumentException on
     * the first failure; action has no up-front null check, so a null action makes the first
     * comparison throw NullPointerException.
     */
    public DeliveringState(TypingViewSessionLease session, UiLanguage language, EditorPolicySnapshot policy, long actionId, TypingDeliveryAction action, long lastRequestSequence, UiLanguage pendingLanguageAfterDelivery, String contextToken, InputMethod inputCode, ConfirmedContext confirmedContext) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(policy, "policy");
        Intrinsics.checkNotNullParameter(inputCode, "inputCode");
        this.session = session;
        this.language = language;
        this.policy = policy;
        this.actionId = actionId;
        this.action = action;
        this.lastRequestSequence = lastRequestSequence;
        this.pendingLanguageAfterDelivery = pendingLanguageAfterDelivery;
        this.contextToken = contextToken;
        this.inputCode = inputCode;
        this.confirmedContext = confirmedContext;
        // For example, actionId 7 with an action whose actionId is 8 throws.
        if (actionId != action.actionId) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (lastRequestSequence <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (contextToken != null && contextToken.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (inputCode != InputMethod.Pinyin && language != UiLanguage.Chinese) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Field-by-field comparison in declaration order, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveringState)) {
            return false;
        }
        DeliveringState deliveringState = (DeliveringState) obj;
        if (!Intrinsics.areEqual(this.session, deliveringState.session)) {
            return false;
        }
        if (this.language != deliveringState.language) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policy, deliveringState.policy)) {
            return false;
        }
        if (this.actionId != deliveringState.actionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, deliveringState.action)) {
            return false;
        }
        if (this.lastRequestSequence != deliveringState.lastRequestSequence) {
            return false;
        }
        if (this.pendingLanguageAfterDelivery != deliveringState.pendingLanguageAfterDelivery) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contextToken, deliveringState.contextToken)) {
            return false;
        }
        if (this.inputCode != deliveringState.inputCode) {
            return false;
        }
        return Intrinsics.areEqual(this.confirmedContext, deliveringState.confirmedContext);
    }

    /**
     * Chains the fields with multiplier 31 in declaration order, mixing the two longs through
     * HashHelper.mixLong and adding 0 for each null nullable field.
     */
    public final int hashCode() {
        int sessionHash = this.session.hashCode();
        int languageHash = this.language.hashCode();
        int mixActionId = HashHelper.mixLong((this.policy.hashCode() + ((languageHash + (sessionHash * 31)) * 31)) * 31, 31, this.actionId);
        int mixLong = HashHelper.mixLong((this.action.hashCode() + mixActionId) * 31, 31, this.lastRequestSequence);
        UiLanguage pendingLanguage = this.pendingLanguageAfterDelivery;
        int withPendingLanguage = (mixLong + (pendingLanguage == null ? 0 : pendingLanguage.hashCode())) * 31;
        String token = this.contextToken;
        int withToken = (withPendingLanguage + (token == null ? 0 : token.hashCode())) * 31;
        int withInputCode = (this.inputCode.hashCode() + withToken) * 31;
        ConfirmedContext context = this.confirmedContext;
        return withInputCode + (context != null ? context.hashCode() : 0);
    }

    public final String toString() {
        return "Delivering(session=" + this.session + ", language=" + this.language + ", policy=" + this.policy + ", actionId=" + this.actionId + ", action=" + this.action + ", lastRequestSequence=" + this.lastRequestSequence + ", pendingLanguageAfterDelivery=" + this.pendingLanguageAfterDelivery + ", contextToken=" + this.contextToken + ", inputCode=" + this.inputCode + ", confirmedContext=" + this.confirmedContext + ")";
    }
}
