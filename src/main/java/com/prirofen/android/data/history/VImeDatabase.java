/*
 * Declares the abstract database over the history, user_terms and quick_notes tables, with three
 * abstract DAO accessors that the concrete subclass implements. Alongside them it keeps the
 * schema-upgrade material as constants. These are an array of eleven version steps and lists of
 * SQLite statements that each add columns to history or user_terms, plus the quick_notes table
 * definition. When a column is added, existing rows pick up its DEFAULT, or NULL where none is
 * given.
 */
package com.prirofen.android.data.history;

import R1.r_2;

import app.history.dao.ContextCheck;
import app.history.dao.HistoryDao;

import java.util.List;

import app.rime.runtime.QuickNoteDao;

import p3.o_2;

import app.lexicon.UserTermDao;

public abstract class VImeDatabase extends r_2 {
    /**
     * Holds eleven ContextCheck entries whose first two arguments step the version by one, from
     * (1, 2) up to (11, 12); the third argument is passed exactly as written.
     */
    public static final ContextCheck[] MIGRATION_1_2 = {new ContextCheck(1, 2, 2), new ContextCheck(2, 3, 3), new ContextCheck(3, 4, 4), new ContextCheck(4, 5, 5), new ContextCheck(5, 6, 6), new ContextCheck(6, 7, 7), new ContextCheck(7, 8, 8), new ContextCheck(8, 9, 9), new ContextCheck(9, 10, 10), new ContextCheck(10, 11, 0), new ContextCheck(11, 12, 1)};
    /**
     * SQLite rejects ADD COLUMN for a column name that already exists, so running one of these
     * statement lists a second time against the same table fails.
     */
    public static final List HISTORY_REWRITE_SKIP_SQL = o_2.j0(new String[]{"ALTER TABLE history ADD COLUMN rewriteSkipReason TEXT",
            "ALTER TABLE history ADD COLUMN rewriteSkipAsrFailureCategory TEXT"});
    /**
     * IF NOT EXISTS makes this statement harmless on a database that already has quick_notes; id
     * is the text primary key, so a second row with the same id is rejected.
     */
    public static final String QUICK_NOTE_SCHEMA = "CREATE TABLE IF NOT EXISTS quick_notes (\n    id TEXT NOT NULL PRIMARY KEY,\n    updatedAt INTEGER NOT NULL,\n    payload TEXT NOT NULL\n)";
    public static final List HISTORY_SEMANTIC_SQL = o_2.j0(new String[]{"ALTER TABLE history ADD COLUMN semanticProfile TEXT",
            "ALTER TABLE history ADD COLUMN semanticKey TEXT",
            "ALTER TABLE history ADD COLUMN semanticAdoptedArm TEXT",
            "ALTER TABLE history ADD COLUMN semanticReason TEXT",
            "ALTER TABLE history ADD COLUMN semanticPerceptionMs INTEGER",
            "ALTER TABLE history ADD COLUMN semanticPlainMs INTEGER",
            "ALTER TABLE history ADD COLUMN semanticOrganizedMs INTEGER"});
    /**
     * SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so every NOT
     * NULL column here carries one; existing terms get, for example, confidenceBasisPoints 10000,
     * evidenceCount 1 and typingUseCount 0.
     */
    public static final List USER_TERM_SQL = o_2.j0(new String[]{"ALTER TABLE user_terms ADD COLUMN schemaVersion INTEGER NOT NULL DEFAULT 3",
            "ALTER TABLE user_terms ADD COLUMN pronunciations TEXT NOT NULL DEFAULT '[]'",
            "ALTER TABLE user_terms ADD COLUMN pronunciationState TEXT",
            "ALTER TABLE user_terms ADD COLUMN source TEXT",
            "ALTER TABLE user_terms ADD COLUMN roles TEXT NOT NULL DEFAULT 'output-normalization'",
            "ALTER TABLE user_terms ADD COLUMN scope TEXT NOT NULL DEFAULT '{\"kind\":\"global\"}'",
            "ALTER TABLE user_terms ADD COLUMN risk TEXT NOT NULL DEFAULT 'low'",
            "ALTER TABLE user_terms ADD COLUMN confidenceBasisPoints INTEGER NOT NULL DEFAULT 10000",
            "ALTER TABLE user_terms ADD COLUMN evidenceCount INTEGER NOT NULL DEFAULT 1",
            "ALTER TABLE user_terms ADD COLUMN typingUseCount INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE user_terms ADD COLUMN additiveFields TEXT NOT NULL DEFAULT '{}'"});
    /**
     * Older history rows are backfilled with these defaults, for example promptVariant 'unknown'
     * and styleGuardApplied 0, so these columns never hold NULL.
     */
    public static final List HISTORY_PROMPT_SQL = o_2.j0(new String[]{"ALTER TABLE history ADD COLUMN promptStrategy TEXT NOT NULL DEFAULT 'CleanTidyV2'",
            "ALTER TABLE history ADD COLUMN cleanV3Policy TEXT NOT NULL DEFAULT 'RetentionFirst'",
            "ALTER TABLE history ADD COLUMN runtimeProfile TEXT NOT NULL DEFAULT 'Compatible'",
            "ALTER TABLE history ADD COLUMN promptVariant TEXT NOT NULL DEFAULT 'unknown'",
            "ALTER TABLE history ADD COLUMN promptProfile TEXT NOT NULL DEFAULT 'unknown'",
            "ALTER TABLE history ADD COLUMN styleGuardProfile TEXT NOT NULL DEFAULT 'Disabled'",
            "ALTER TABLE history ADD COLUMN styleGuardApplied INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE history ADD COLUMN styleGuardActions TEXT NOT NULL DEFAULT ''",
            "ALTER TABLE history ADD COLUMN asrProviderId TEXT NOT NULL DEFAULT 'Unknown'",
            "ALTER TABLE history ADD COLUMN llmProviderId TEXT NOT NULL DEFAULT 'Unknown'"});
    public static final List HISTORY_SPOKEN_NUMBER_SQL = o_2.j0(new String[]{"ALTER TABLE history ADD COLUMN spokenNumberApplied INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE history ADD COLUMN spokenNumberActions TEXT NOT NULL DEFAULT ''"});
    public static final List HISTORY_ASR_SQL = o_2.j0(new String[]{"ALTER TABLE history ADD COLUMN actualAsrSource TEXT NOT NULL DEFAULT 'unknown'",
            "ALTER TABLE history ADD COLUMN lanveVelModelId TEXT NOT NULL DEFAULT ''",
            "ALTER TABLE history ADD COLUMN asrAdmissionDecision TEXT NOT NULL DEFAULT ''",
            "ALTER TABLE history ADD COLUMN asrAdmissionReason TEXT NOT NULL DEFAULT ''",
            "ALTER TABLE history ADD COLUMN asrFallbackReason TEXT NOT NULL DEFAULT ''",
            "ALTER TABLE history ADD COLUMN asrAudioDurationMs INTEGER",
            "ALTER TABLE history ADD COLUMN asrLatencyMs INTEGER"});
    /**
     * All twelve columns here are nullable with no default, so every history row written before
     * they were added reads NULL in each of them.
     */
    public static final List HISTORY_REWRITE_PROVENANCE_SQL = o_2.j0(new String[]{"ALTER TABLE history ADD COLUMN rewriteProvenanceVersion INTEGER",
            "ALTER TABLE history ADD COLUMN effectivePromptFormat TEXT",
            "ALTER TABLE history ADD COLUMN detectedOutputLayout TEXT",
            "ALTER TABLE history ADD COLUMN renderedOutputLayout TEXT",
            "ALTER TABLE history ADD COLUMN candidateDisposition TEXT",
            "ALTER TABLE history ADD COLUMN metadataValidationStatus TEXT",
            "ALTER TABLE history ADD COLUMN p0ValidationStatus TEXT",
            "ALTER TABLE history ADD COLUMN paragraphValidationStatus TEXT",
            "ALTER TABLE history ADD COLUMN layoutValidationStatus TEXT",
            "ALTER TABLE history ADD COLUMN targetValidationStatus TEXT",
            "ALTER TABLE history ADD COLUMN rewriteFallbackClass TEXT",
            "ALTER TABLE history ADD COLUMN rewriteFallbackProvenance TEXT"});
    public static final List HISTORY_PROVIDER_OUTPUT_SQL = o_2.j0(new String[]{"ALTER TABLE history ADD COLUMN providerOutputObservationStatus TEXT",
            "ALTER TABLE history ADD COLUMN providerOutputLayout TEXT"});

    public abstract HistoryDao historyDao();

    public abstract QuickNoteDao quickNoteDao();

    public abstract UserTermDao userTermDao();
}
