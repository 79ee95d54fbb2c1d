/*
 * Shared constants for transcript handling, plus a volatile policy reference so that a replaced
 * policy is visible across threads.
 */
package app.asr;

import app.ui2.AsrSettingsUi;
import java.util.Set;

public abstract class TranscriptDefaults {
    public static final Set candidateProducers = AsrSettingsUi.singletonSet("proper_noun_candidate_produced");
    public static final Set candidateStatuses = p3.D_2.D0(new String[]{"source", "produced", "pending", "accepted", "ignored", "sourceCorrected", "sourceTyped", "sourceImported"});
    /**
     * Accepts zero to 80 characters drawn from letters, digits, underscore, dot, colon and hyphen.
     */
    public static final L3.n_2 tokenPattern = new L3.n_2("[A-Za-z0-9_.:-]{0,80}");
    public static volatile VoiceImeHistory policy = VoiceImeHistory.secondaryInstance;
}
