/*
 * Reads saved session history rows from a Room database and turns them into ConfigEntry objects or
 * single values, all through one Callable whose kind field picks the query shape. Each call() path
 * opens a cursor from the held statement on the database's source, reads it, and closes the cursor
 * in a finally block. The same 53-column row mapping appears in three places: readSessionList,
 * readFirstSession and the kind 2 branch of call(). Which code releases the statement depends on
 * kind: call() releases it for kinds 2, 3, 5 and unmatched values, and finalize() releases it for
 * kinds 0, 1 and 4, so each kind has exactly one place that releases it.
 */
package app.history.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.lifecycle.U_2;

import app.navigation.NoteUiUtils;

import app.rewrite.FallbackProvenance;
import app.rewrite.OutputFormat;
import app.rewrite.OutputMode;
import app.rewrite.ValidationStatus;

import app.asr.SessionMode;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance binds a statement to a database handle and a kind. Because it is a Callable, the
 * caller can run the query later on whatever thread executes call(). The class is final and its
 * fields are public and final, so the kind and statement chosen at construction hold for the
 * instance's whole life.
 */
public final class SessionQueryCallable implements Callable {
	/**
	 * Selects the branch in call() and in finalize(). Values 0 to 5 have their own cases in
	 * call(). Any other value runs the default branch, which reads one int like kinds 0 and 1 but
	 * releases the statement itself.
	 */
	public final int kind;
	/**
	 * Only the source field of this object is used. Every query casts it to VImeDatabase_Impl, so
	 * a source of another type fails with ClassCastException at the first call(), before any
	 * cursor exists.
	 */
	public final HistoryDao database;
	/**
	 * Bound query run by every branch. This class's own code releases it in one of two places: in
	 * call()'s finally blocks for kinds 2, 3, 5 and the default, or in finalize() for kinds 0, 1
	 * and 4. For the first group, call() must run at most once, since the statement is released
	 * when it returns.
	 */
	public final RoomSQLiteQuery statement;

	/**
	 * Stores the three values as given. Nothing checks kind and nothing here touches the
	 * statement, so no query runs until call().
	 */
	public SessionQueryCallable(HistoryDao database, RoomSQLiteQuery statement, int kind) {
		this.kind = kind;
		this.database = database;
		this.statement = statement;
	}

	// The statement of this query is released in finalize(), not here.
	private Object readSessionList() {
		// The cursor is opened before the try, so a failing query leaves nothing to close; from
		// here on the finally block owns the cursor.
		final Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.database.source, this.statement, false, null);
		final ArrayList list;
		try {
			// Each column index is resolved once here and reused for every row, so the per-row
			// reads index by position only. These 53 lookups line up one to one with the 53
			// ConfigEntry constructor arguments below. Adding or removing a column means changing
			// both, and also the matching lists in readFirstSession and in the kind 2 branch of
			// call().
			final int sessionIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "sessionId");
			final int createdAtColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "createdAt");
			final int packageNameColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "packageName");
			final int asrTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrText");
			final int enhancedTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "enhancedText");
			final int outputTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "outputText");
			final int enhancementModeColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "enhancementMode");
			final int outputFormatColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "outputFormat");
			final int insertedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "inserted");
			final int copiedFallbackColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "copiedFallback");
			final int sessionModeColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "sessionMode");
			final int promptStrategyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptStrategy");
			final int cleanV3PolicyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "cleanV3Policy");
			final int runtimeProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "runtimeProfile");
			final int promptVariantColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptVariant");
			final int promptProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptProfile");
			final int styleGuardProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardProfile");
			final int styleGuardAppliedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardApplied");
			final int styleGuardActionsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardActions");
			final int spokenNumberAppliedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "spokenNumberApplied");
			final int spokenNumberActionsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "spokenNumberActions");
			final int asrProviderIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrProviderId");
			final int llmProviderIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "llmProviderId");
			final int actualAsrSourceColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "actualAsrSource");
			final int lanveVelModelIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "lanveVelModelId");
			final int asrAdmissionDecisionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAdmissionDecision");
			final int asrAdmissionReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAdmissionReason");
			final int asrFallbackReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrFallbackReason");
			final int asrAudioDurationMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAudioDurationMs");
			final int asrLatencyMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrLatencyMs");
			final int rewriteProvenanceVersionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteProvenanceVersion");
			final int effectivePromptFormatColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "effectivePromptFormat");
			final int detectedOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "detectedOutputLayout");
			final int renderedOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "renderedOutputLayout");
			final int candidateDispositionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "candidateDisposition");
			final int metadataValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "metadataValidationStatus");
			final int p0ValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "p0ValidationStatus");
			final int paragraphValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "paragraphValidationStatus");
			final int layoutValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "layoutValidationStatus");
			final int targetValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "targetValidationStatus");
			final int rewriteFallbackClassColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteFallbackClass");
			final int rewriteFallbackProvenanceColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteFallbackProvenance");
			final int providerOutputObservationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "providerOutputObservationStatus");
			final int providerOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "providerOutputLayout");
			final int rewriteSkipReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteSkipReason");
			final int rewriteSkipAsrFailureCategoryColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteSkipAsrFailureCategory");
			final int semanticProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticProfile");
			final int semanticKeyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticKey");
			final int semanticAdoptedArmColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticAdoptedArm");
			final int semanticReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticReason");
			final int semanticPerceptionMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticPerceptionMs");
			final int semanticPlainMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticPlainMs");
			final int semanticOrganizedMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticOrganizedMs");
			// getCount() sizes the list to the row count up front, so adding one entry per row
			// never has to grow it. A result with zero rows gives a list of capacity 0.
			list = new ArrayList<Object>(cursor.getCount());
			// A newly queried cursor sits before the first row, so moveToNext() visits each row in
			// result order and stops after the last. With no rows the loop body never runs, and an
			// empty list, not null, is returned.
			while (cursor.moveToNext()) {
				// The first text columns are read with plain getString() and no isNull() guard,
				// unlike the later nullable columns, so whatever getString() yields for them is
				// passed on unchanged.
				final String sessionId = cursor.getString(sessionIdColumn);
				final long createdAt = cursor.getLong(createdAtColumn);
				final String packageName = cursor.getString(packageNameColumn);
				final String asrText = cursor.getString(asrTextColumn);
				final String enhancedText = cursor.getString(enhancedTextColumn);
				final String outputText = cursor.getString(outputTextColumn);
				// Three columns go from text to typed values through U_2 helpers: enhancementMode
				// through U_2.p as an OutputMode, outputFormat through U_2.x, and sessionMode
				// through U_2.y. These calls receive the raw getString() result, without the
				// explicit NULL handling used for the later typed columns.
				final OutputMode enhancementMode = U_2.p(cursor.getString(enhancementModeColumn));
				final OutputFormat outputFormat = U_2.x(cursor.getString(outputFormatColumn));
				// SQLite has no boolean type, so flags are read as ints and any nonzero value
				// counts as true. A stored 1 gives true, 0 gives false, and a stray 2 would also
				// give true.
				final boolean inserted = cursor.getInt(insertedColumn) != 0;
				final boolean copiedFallback = cursor.getInt(copiedFallbackColumn) != 0;
				final SessionMode sessionMode = U_2.y(cursor.getString(sessionModeColumn));
				final String promptStrategy = cursor.getString(promptStrategyColumn);
				final String cleanV3Policy = cursor.getString(cleanV3PolicyColumn);
				final String runtimeProfile = cursor.getString(runtimeProfileColumn);
				final String promptVariant = cursor.getString(promptVariantColumn);
				final String promptProfile = cursor.getString(promptProfileColumn);
				final String styleGuardProfile = cursor.getString(styleGuardProfileColumn);
				final boolean styleGuardApplied = cursor.getInt(styleGuardAppliedColumn) != 0;
				// Each action list is stored in a single text column and handed to U_2.z. The same
				// helper serves both lists, and its result is kept as a raw List.
				final List styleGuardActions = U_2.z(cursor.getString(styleGuardActionsColumn));
				final boolean spokenNumberApplied = cursor.getInt(spokenNumberAppliedColumn) != 0;
				final List spokenNumberActions = U_2.z(cursor.getString(spokenNumberActionsColumn));
				final String asrProviderId = cursor.getString(asrProviderIdColumn);
				final String llmProviderId = cursor.getString(llmProviderIdColumn);
				final String actualAsrSource = cursor.getString(actualAsrSourceColumn);
				final String lanveVelModelId = cursor.getString(lanveVelModelIdColumn);
				final String asrAdmissionDecision = cursor.getString(asrAdmissionDecisionColumn);
				final String asrAdmissionReason = cursor.getString(asrAdmissionReasonColumn);
				final String asrFallbackReason = cursor.getString(asrFallbackReasonColumn);
				// Nullable numbers check isNull() first so that SQL NULL stays null in the boxed
				// Long instead of becoming a number. For example, a NULL asrLatencyMs yields null
				// while a stored 420 yields Long 420. The same guard produces the Integer
				// rewriteProvenanceVersion and the three semantic timing columns below.
				final Long asrAudioDurationMs = cursor.isNull(asrAudioDurationMsColumn) ? null : Long.valueOf(cursor.getLong(asrAudioDurationMsColumn));
				final Long asrLatencyMs = cursor.isNull(asrLatencyMsColumn) ? null : Long.valueOf(cursor.getLong(asrLatencyMsColumn));
				final Integer rewriteProvenanceVersion = cursor.isNull(rewriteProvenanceVersionColumn) ? null : Integer.valueOf(cursor.getInt(rewriteProvenanceVersionColumn));
				// From here on, each typed column passes null to its U_2 helper when the column is
				// SQL NULL, and the stored text otherwise. effectivePromptFormat uses U_2.s, the
				// three layout columns share U_2.u, and the five validation statuses share U_2.w.
				final PromptFormat effectivePromptFormat = U_2.s(cursor.isNull(effectivePromptFormatColumn) ? null : cursor.getString(effectivePromptFormatColumn));
				final OutputLayout detectedOutputLayout = U_2.u(cursor.isNull(detectedOutputLayoutColumn) ? null : cursor.getString(detectedOutputLayoutColumn));
				final OutputLayout renderedOutputLayout = U_2.u(cursor.isNull(renderedOutputLayoutColumn) ? null : cursor.getString(renderedOutputLayoutColumn));
				// candidateDisposition is typed AsrAdmissionDecision through U_2.r, while the
				// asrAdmissionDecision column read earlier stays a plain String.
				final AsrAdmissionDecision candidateDisposition = U_2.r(cursor.isNull(candidateDispositionColumn) ? null : cursor.getString(candidateDispositionColumn));
				final ValidationStatus metadataValidationStatus = U_2.w(cursor.isNull(metadataValidationStatusColumn) ? null : cursor.getString(metadataValidationStatusColumn));
				final ValidationStatus p0ValidationStatus = U_2.w(cursor.isNull(p0ValidationStatusColumn) ? null : cursor.getString(p0ValidationStatusColumn));
				final ValidationStatus paragraphValidationStatus = U_2.w(cursor.isNull(paragraphValidationStatusColumn) ? null : cursor.getString(paragraphValidationStatusColumn));
				final ValidationStatus layoutValidationStatus = U_2.w(cursor.isNull(layoutValidationStatusColumn) ? null : cursor.getString(layoutValidationStatusColumn));
				final ValidationStatus targetValidationStatus = U_2.w(cursor.isNull(targetValidationStatusColumn) ? null : cursor.getString(targetValidationStatusColumn));
				final RewriteFallbackClass rewriteFallbackClass = U_2.t(cursor.isNull(rewriteFallbackClassColumn) ? null : cursor.getString(rewriteFallbackClassColumn));
				final FallbackProvenance rewriteFallbackProvenance = U_2.q(cursor.isNull(rewriteFallbackProvenanceColumn) ? null : cursor.getString(rewriteFallbackProvenanceColumn));
				final ObservationStatus providerOutputObservationStatus = U_2.v(cursor.isNull(providerOutputObservationStatusColumn) ? null : cursor.getString(providerOutputObservationStatusColumn));
				final OutputLayout providerOutputLayout = U_2.u(cursor.isNull(providerOutputLayoutColumn) ? null : cursor.getString(providerOutputLayoutColumn));
				final String rewriteSkipReasonName = cursor.isNull(rewriteSkipReasonColumn) ? null : cursor.getString(rewriteSkipReasonColumn);
				// Enum.valueOf needs the stored text to equal a constant name exactly, case
				// included. A NULL column gives null without calling it. Any other unmatched text
				// throws IllegalArgumentException, which ends the whole read with no partial list,
				// while the finally block still closes the cursor.
				final MatchCandidate rewriteSkipReason = rewriteSkipReasonName != null ? MatchCandidate.valueOf(rewriteSkipReasonName) : null;
				final String asrFailureCategoryName = cursor.isNull(rewriteSkipAsrFailureCategoryColumn) ? null : cursor.getString(rewriteSkipAsrFailureCategoryColumn);
				// Same rule for the failure category: NULL gives null, a known constant name gives
				// that constant, and anything else throws.
				final AsrFailureCategory rewriteSkipAsrFailureCategory = asrFailureCategoryName != null ? AsrFailureCategory.valueOf(asrFailureCategoryName) : null;
				// The four semantic text columns keep SQL NULL as null through explicit isNull()
				// checks.
				final String semanticProfile = cursor.isNull(semanticProfileColumn) ? null : cursor.getString(semanticProfileColumn);
				final String semanticKey = cursor.isNull(semanticKeyColumn) ? null : cursor.getString(semanticKeyColumn);
				final String semanticAdoptedArm = cursor.isNull(semanticAdoptedArmColumn) ? null : cursor.getString(semanticAdoptedArmColumn);
				final String semanticReason = cursor.isNull(semanticReasonColumn) ? null : cursor.getString(semanticReasonColumn);
				final Long semanticPerceptionMs = cursor.isNull(semanticPerceptionMsColumn) ? null : Long.valueOf(cursor.getLong(semanticPerceptionMsColumn));
				final Long semanticPlainMs = cursor.isNull(semanticPlainMsColumn) ? null : Long.valueOf(cursor.getLong(semanticPlainMsColumn));
				final Long semanticOrganizedMs = cursor.isNull(semanticOrganizedMsColumn) ? null : Long.valueOf(cursor.getLong(semanticOrganizedMsColumn));
				// ConfigEntry takes its 53 values by position, so the argument order here must
				// match its constructor. Neighbouring arguments of the same type, such as the many
				// String fields, would still compile if swapped and would then store each other's
				// data. Entries are appended in cursor order, so the list keeps the query's row
				// order.
				list.add(new ConfigEntry(sessionId, createdAt, packageName, asrText, enhancedText, outputText, enhancementMode, outputFormat, inserted, copiedFallback, sessionMode, promptStrategy, cleanV3Policy, runtimeProfile, promptVariant, promptProfile, styleGuardProfile, styleGuardApplied, styleGuardActions, spokenNumberApplied, spokenNumberActions, asrProviderId, llmProviderId, actualAsrSource, lanveVelModelId, asrAdmissionDecision, asrAdmissionReason, asrFallbackReason, asrAudioDurationMs, asrLatencyMs, rewriteProvenanceVersion, effectivePromptFormat, detectedOutputLayout, renderedOutputLayout, candidateDisposition, metadataValidationStatus, p0ValidationStatus, paragraphValidationStatus, layoutValidationStatus, targetValidationStatus, rewriteFallbackClass, rewriteFallbackProvenance, providerOutputObservationStatus, providerOutputLayout, rewriteSkipReason, rewriteSkipAsrFailureCategory, semanticProfile, semanticKey, semanticAdoptedArm, semanticReason, semanticPerceptionMs, semanticPlainMs, semanticOrganizedMs));
			}
		} finally {
			// Closing in finally runs on every exit, including a failed valueOf or helper call
			// partway through a row.
			cursor.close();
		}
		// Returned as Object to fit call(). The value is always an ArrayList, empty when the query
		// matched no rows.
		return list;
	}

	/**
	 * Maps at most one row. It uses the same 53-column read as readSessionList but applies it only
	 * to the first row, so any further rows are ignored. Unlike readSessionList, it releases the
	 * statement itself, which is why kind 5 has no case in finalize().
	 */
	private Object readFirstSession() {
		// Opened before the try, as in readSessionList. The null initial entry below is what the
		// caller gets when no row is read.
		final Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.database.source, this.statement, false, null);
		ConfigEntry configEntry = null;
		try {
			// Column lookup happens before moveToFirst(), so it runs even when the result is
			// empty.
			final int sessionIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "sessionId");
			final int createdAtColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "createdAt");
			final int packageNameColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "packageName");
			final int asrTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrText");
			final int enhancedTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "enhancedText");
			final int outputTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "outputText");
			final int enhancementModeColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "enhancementMode");
			final int outputFormatColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "outputFormat");
			final int insertedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "inserted");
			final int copiedFallbackColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "copiedFallback");
			final int sessionModeColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "sessionMode");
			final int promptStrategyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptStrategy");
			final int cleanV3PolicyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "cleanV3Policy");
			final int runtimeProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "runtimeProfile");
			final int promptVariantColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptVariant");
			final int promptProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptProfile");
			final int styleGuardProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardProfile");
			final int styleGuardAppliedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardApplied");
			final int styleGuardActionsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardActions");
			final int spokenNumberAppliedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "spokenNumberApplied");
			final int spokenNumberActionsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "spokenNumberActions");
			final int asrProviderIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrProviderId");
			final int llmProviderIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "llmProviderId");
			final int actualAsrSourceColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "actualAsrSource");
			final int lanveVelModelIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "lanveVelModelId");
			final int asrAdmissionDecisionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAdmissionDecision");
			final int asrAdmissionReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAdmissionReason");
			final int asrFallbackReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrFallbackReason");
			final int asrAudioDurationMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAudioDurationMs");
			final int asrLatencyMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrLatencyMs");
			final int rewriteProvenanceVersionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteProvenanceVersion");
			final int effectivePromptFormatColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "effectivePromptFormat");
			final int detectedOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "detectedOutputLayout");
			final int renderedOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "renderedOutputLayout");
			final int candidateDispositionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "candidateDisposition");
			final int metadataValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "metadataValidationStatus");
			final int p0ValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "p0ValidationStatus");
			final int paragraphValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "paragraphValidationStatus");
			final int layoutValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "layoutValidationStatus");
			final int targetValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "targetValidationStatus");
			final int rewriteFallbackClassColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteFallbackClass");
			final int rewriteFallbackProvenanceColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteFallbackProvenance");
			final int providerOutputObservationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "providerOutputObservationStatus");
			final int providerOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "providerOutputLayout");
			final int rewriteSkipReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteSkipReason");
			final int rewriteSkipAsrFailureCategoryColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteSkipAsrFailureCategory");
			final int semanticProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticProfile");
			final int semanticKeyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticKey");
			final int semanticAdoptedArmColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticAdoptedArm");
			final int semanticReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticReason");
			final int semanticPerceptionMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticPerceptionMs");
			final int semanticPlainMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticPlainMs");
			final int semanticOrganizedMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticOrganizedMs");
			// moveToFirst() returns false for an empty result. configEntry then stays null, and
			// null is returned instead of an entry.
			if (cursor.moveToFirst()) {
				final String sessionId = cursor.getString(sessionIdColumn);
				final long createdAt = cursor.getLong(createdAtColumn);
				final String packageName = cursor.getString(packageNameColumn);
				final String asrText = cursor.getString(asrTextColumn);
				final String enhancedText = cursor.getString(enhancedTextColumn);
				final String outputText = cursor.getString(outputTextColumn);
				final OutputMode enhancementMode = U_2.p(cursor.getString(enhancementModeColumn));
				final OutputFormat outputFormat = U_2.x(cursor.getString(outputFormatColumn));
				final boolean inserted = cursor.getInt(insertedColumn) != 0;
				final boolean copiedFallback = cursor.getInt(copiedFallbackColumn) != 0;
				final SessionMode sessionMode = U_2.y(cursor.getString(sessionModeColumn));
				final String promptStrategy = cursor.getString(promptStrategyColumn);
				final String cleanV3Policy = cursor.getString(cleanV3PolicyColumn);
				final String runtimeProfile = cursor.getString(runtimeProfileColumn);
				final String promptVariant = cursor.getString(promptVariantColumn);
				final String promptProfile = cursor.getString(promptProfileColumn);
				final String styleGuardProfile = cursor.getString(styleGuardProfileColumn);
				final boolean styleGuardApplied = cursor.getInt(styleGuardAppliedColumn) != 0;
				final List styleGuardActions = U_2.z(cursor.getString(styleGuardActionsColumn));
				final boolean spokenNumberApplied = cursor.getInt(spokenNumberAppliedColumn) != 0;
				final List spokenNumberActions = U_2.z(cursor.getString(spokenNumberActionsColumn));
				final String asrProviderId = cursor.getString(asrProviderIdColumn);
				final String llmProviderId = cursor.getString(llmProviderIdColumn);
				final String actualAsrSource = cursor.getString(actualAsrSourceColumn);
				final String lanveVelModelId = cursor.getString(lanveVelModelIdColumn);
				final String asrAdmissionDecision = cursor.getString(asrAdmissionDecisionColumn);
				final String asrAdmissionReason = cursor.getString(asrAdmissionReasonColumn);
				final String asrFallbackReason = cursor.getString(asrFallbackReasonColumn);
				final Long asrAudioDurationMs = cursor.isNull(asrAudioDurationMsColumn) ? null : Long.valueOf(cursor.getLong(asrAudioDurationMsColumn));
				final Long asrLatencyMs = cursor.isNull(asrLatencyMsColumn) ? null : Long.valueOf(cursor.getLong(asrLatencyMsColumn));
				final Integer rewriteProvenanceVersion = cursor.isNull(rewriteProvenanceVersionColumn) ? null : Integer.valueOf(cursor.getInt(rewriteProvenanceVersionColumn));
				final PromptFormat effectivePromptFormat = U_2.s(cursor.isNull(effectivePromptFormatColumn) ? null : cursor.getString(effectivePromptFormatColumn));
				final OutputLayout detectedOutputLayout = U_2.u(cursor.isNull(detectedOutputLayoutColumn) ? null : cursor.getString(detectedOutputLayoutColumn));
				final OutputLayout renderedOutputLayout = U_2.u(cursor.isNull(renderedOutputLayoutColumn) ? null : cursor.getString(renderedOutputLayoutColumn));
				final AsrAdmissionDecision candidateDisposition = U_2.r(cursor.isNull(candidateDispositionColumn) ? null : cursor.getString(candidateDispositionColumn));
				final ValidationStatus metadataValidationStatus = U_2.w(cursor.isNull(metadataValidationStatusColumn) ? null : cursor.getString(metadataValidationStatusColumn));
				final ValidationStatus p0ValidationStatus = U_2.w(cursor.isNull(p0ValidationStatusColumn) ? null : cursor.getString(p0ValidationStatusColumn));
				final ValidationStatus paragraphValidationStatus = U_2.w(cursor.isNull(paragraphValidationStatusColumn) ? null : cursor.getString(paragraphValidationStatusColumn));
				final ValidationStatus layoutValidationStatus = U_2.w(cursor.isNull(layoutValidationStatusColumn) ? null : cursor.getString(layoutValidationStatusColumn));
				final ValidationStatus targetValidationStatus = U_2.w(cursor.isNull(targetValidationStatusColumn) ? null : cursor.getString(targetValidationStatusColumn));
				final RewriteFallbackClass rewriteFallbackClass = U_2.t(cursor.isNull(rewriteFallbackClassColumn) ? null : cursor.getString(rewriteFallbackClassColumn));
				final FallbackProvenance rewriteFallbackProvenance = U_2.q(cursor.isNull(rewriteFallbackProvenanceColumn) ? null : cursor.getString(rewriteFallbackProvenanceColumn));
				final ObservationStatus providerOutputObservationStatus = U_2.v(cursor.isNull(providerOutputObservationStatusColumn) ? null : cursor.getString(providerOutputObservationStatusColumn));
				final OutputLayout providerOutputLayout = U_2.u(cursor.isNull(providerOutputLayoutColumn) ? null : cursor.getString(providerOutputLayoutColumn));
				final String rewriteSkipReasonName = cursor.isNull(rewriteSkipReasonColumn) ? null : cursor.getString(rewriteSkipReasonColumn);
				final MatchCandidate rewriteSkipReason = rewriteSkipReasonName != null ? MatchCandidate.valueOf(rewriteSkipReasonName) : null;
				final String asrFailureCategoryName = cursor.isNull(rewriteSkipAsrFailureCategoryColumn) ? null : cursor.getString(rewriteSkipAsrFailureCategoryColumn);
				final AsrFailureCategory rewriteSkipAsrFailureCategory = asrFailureCategoryName != null ? AsrFailureCategory.valueOf(asrFailureCategoryName) : null;
				final String semanticProfile = cursor.isNull(semanticProfileColumn) ? null : cursor.getString(semanticProfileColumn);
				final String semanticKey = cursor.isNull(semanticKeyColumn) ? null : cursor.getString(semanticKeyColumn);
				final String semanticAdoptedArm = cursor.isNull(semanticAdoptedArmColumn) ? null : cursor.getString(semanticAdoptedArmColumn);
				final String semanticReason = cursor.isNull(semanticReasonColumn) ? null : cursor.getString(semanticReasonColumn);
				final Long semanticPerceptionMs = cursor.isNull(semanticPerceptionMsColumn) ? null : Long.valueOf(cursor.getLong(semanticPerceptionMsColumn));
				final Long semanticPlainMs = cursor.isNull(semanticPlainMsColumn) ? null : Long.valueOf(cursor.getLong(semanticPlainMsColumn));
				final Long semanticOrganizedMs = cursor.isNull(semanticOrganizedMsColumn) ? null : Long.valueOf(cursor.getLong(semanticOrganizedMsColumn));
				// Built from the first row only, with the same positional argument order as in
				// readSessionList.
				configEntry = new ConfigEntry(sessionId, createdAt, packageName, asrText, enhancedText, outputText, enhancementMode, outputFormat, inserted, copiedFallback, sessionMode, promptStrategy, cleanV3Policy, runtimeProfile, promptVariant, promptProfile, styleGuardProfile, styleGuardApplied, styleGuardActions, spokenNumberApplied, spokenNumberActions, asrProviderId, llmProviderId, actualAsrSource, lanveVelModelId, asrAdmissionDecision, asrAdmissionReason, asrFallbackReason, asrAudioDurationMs, asrLatencyMs, rewriteProvenanceVersion, effectivePromptFormat, detectedOutputLayout, renderedOutputLayout, candidateDisposition, metadataValidationStatus, p0ValidationStatus, paragraphValidationStatus, layoutValidationStatus, targetValidationStatus, rewriteFallbackClass, rewriteFallbackProvenance, providerOutputObservationStatus, providerOutputLayout, rewriteSkipReason, rewriteSkipAsrFailureCategory, semanticProfile, semanticKey, semanticAdoptedArm, semanticReason, semanticPerceptionMs, semanticPlainMs, semanticOrganizedMs);
			}
		} finally {
			// The cursor is closed before the statement is released. Both happen on every exit,
			// including an exception while mapping the row.
			cursor.close();
			this.statement.release();
		}
		// Either the first row's entry or null; an empty result does not throw.
		return configEntry;
	}

	/**
	 * Runs the query shape chosen by kind. Kinds 0, 1 and the default return an Integer, kinds 2
	 * and 4 a list of entries, kind 3 a Boolean, and kind 5 a single entry or null. The caller
	 * must cast the Object result to the type its kind produces.
	 */
	@Override
	public final Object call() {
		switch (this.kind) {
			case 0: {
				// The statement is released in finalize().
				final Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.database.source, this.statement, false, null);
				try {
					// Column 0 of the first row is read as an int, and an empty result gives 0, so
					// a caller cannot tell an empty result from a stored 0. For example, a row
					// holding 7 returns 7, and no rows returns 0.
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
				}
			}
			// Behaves exactly like kind 0, including leaving the statement for finalize() to
			// release.
			case 1: {
				// The statement is released in finalize().
				final Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.database.source, this.statement, false, null);
				try {
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
				}
			}
			// Same mapping as readSessionList, written inline, with one difference: this branch
			// releases the statement in its finally block, so kind 2 has no case in finalize().
			case 2: {
				final Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.database.source, this.statement, false, null);
				final ArrayList list;
				try {
					// These lookups must stay in step with the copies in readSessionList and
					// readFirstSession, since all three feed the same ConfigEntry constructor.
					final int sessionIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "sessionId");
					final int createdAtColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "createdAt");
					final int packageNameColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "packageName");
					final int asrTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrText");
					final int enhancedTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "enhancedText");
					final int outputTextColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "outputText");
					final int enhancementModeColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "enhancementMode");
					final int outputFormatColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "outputFormat");
					final int insertedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "inserted");
					final int copiedFallbackColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "copiedFallback");
					final int sessionModeColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "sessionMode");
					final int promptStrategyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptStrategy");
					final int cleanV3PolicyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "cleanV3Policy");
					final int runtimeProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "runtimeProfile");
					final int promptVariantColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptVariant");
					final int promptProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "promptProfile");
					final int styleGuardProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardProfile");
					final int styleGuardAppliedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardApplied");
					final int styleGuardActionsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "styleGuardActions");
					final int spokenNumberAppliedColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "spokenNumberApplied");
					final int spokenNumberActionsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "spokenNumberActions");
					final int asrProviderIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrProviderId");
					final int llmProviderIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "llmProviderId");
					final int actualAsrSourceColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "actualAsrSource");
					final int lanveVelModelIdColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "lanveVelModelId");
					final int asrAdmissionDecisionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAdmissionDecision");
					final int asrAdmissionReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAdmissionReason");
					final int asrFallbackReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrFallbackReason");
					final int asrAudioDurationMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrAudioDurationMs");
					final int asrLatencyMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "asrLatencyMs");
					final int rewriteProvenanceVersionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteProvenanceVersion");
					final int effectivePromptFormatColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "effectivePromptFormat");
					final int detectedOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "detectedOutputLayout");
					final int renderedOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "renderedOutputLayout");
					final int candidateDispositionColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "candidateDisposition");
					final int metadataValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "metadataValidationStatus");
					final int p0ValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "p0ValidationStatus");
					final int paragraphValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "paragraphValidationStatus");
					final int layoutValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "layoutValidationStatus");
					final int targetValidationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "targetValidationStatus");
					final int rewriteFallbackClassColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteFallbackClass");
					final int rewriteFallbackProvenanceColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteFallbackProvenance");
					final int providerOutputObservationStatusColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "providerOutputObservationStatus");
					final int providerOutputLayoutColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "providerOutputLayout");
					final int rewriteSkipReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteSkipReason");
					final int rewriteSkipAsrFailureCategoryColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "rewriteSkipAsrFailureCategory");
					final int semanticProfileColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticProfile");
					final int semanticKeyColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticKey");
					final int semanticAdoptedArmColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticAdoptedArm");
					final int semanticReasonColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticReason");
					final int semanticPerceptionMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticPerceptionMs");
					final int semanticPlainMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticPlainMs");
					final int semanticOrganizedMsColumn = NoteUiUtils.getColumnIndexOrThrow(cursor, "semanticOrganizedMs");
					// Capacity comes from getCount(), as in readSessionList.
					list = new ArrayList<Object>(cursor.getCount());
					// Walks every row from the before-first position; no rows gives an empty list.
					while (cursor.moveToNext()) {
						final String sessionId = cursor.getString(sessionIdColumn);
						final long createdAt = cursor.getLong(createdAtColumn);
						final String packageName = cursor.getString(packageNameColumn);
						final String asrText = cursor.getString(asrTextColumn);
						final String enhancedText = cursor.getString(enhancedTextColumn);
						final String outputText = cursor.getString(outputTextColumn);
						final OutputMode enhancementMode = U_2.p(cursor.getString(enhancementModeColumn));
						final OutputFormat outputFormat = U_2.x(cursor.getString(outputFormatColumn));
						final boolean inserted = cursor.getInt(insertedColumn) != 0;
						final boolean copiedFallback = cursor.getInt(copiedFallbackColumn) != 0;
						final SessionMode sessionMode = U_2.y(cursor.getString(sessionModeColumn));
						final String promptStrategy = cursor.getString(promptStrategyColumn);
						final String cleanV3Policy = cursor.getString(cleanV3PolicyColumn);
						final String runtimeProfile = cursor.getString(runtimeProfileColumn);
						final String promptVariant = cursor.getString(promptVariantColumn);
						final String promptProfile = cursor.getString(promptProfileColumn);
						final String styleGuardProfile = cursor.getString(styleGuardProfileColumn);
						final boolean styleGuardApplied = cursor.getInt(styleGuardAppliedColumn) != 0;
						final List styleGuardActions = U_2.z(cursor.getString(styleGuardActionsColumn));
						final boolean spokenNumberApplied = cursor.getInt(spokenNumberAppliedColumn) != 0;
						final List spokenNumberActions = U_2.z(cursor.getString(spokenNumberActionsColumn));
						final String asrProviderId = cursor.getString(asrProviderIdColumn);
						final String llmProviderId = cursor.getString(llmProviderIdColumn);
						final String actualAsrSource = cursor.getString(actualAsrSourceColumn);
						final String lanveVelModelId = cursor.getString(lanveVelModelIdColumn);
						final String asrAdmissionDecision = cursor.getString(asrAdmissionDecisionColumn);
						final String asrAdmissionReason = cursor.getString(asrAdmissionReasonColumn);
						final String asrFallbackReason = cursor.getString(asrFallbackReasonColumn);
						final Long asrAudioDurationMs = cursor.isNull(asrAudioDurationMsColumn) ? null : Long.valueOf(cursor.getLong(asrAudioDurationMsColumn));
						final Long asrLatencyMs = cursor.isNull(asrLatencyMsColumn) ? null : Long.valueOf(cursor.getLong(asrLatencyMsColumn));
						final Integer rewriteProvenanceVersion = cursor.isNull(rewriteProvenanceVersionColumn) ? null : Integer.valueOf(cursor.getInt(rewriteProvenanceVersionColumn));
						final PromptFormat effectivePromptFormat = U_2.s(cursor.isNull(effectivePromptFormatColumn) ? null : cursor.getString(effectivePromptFormatColumn));
						final OutputLayout detectedOutputLayout = U_2.u(cursor.isNull(detectedOutputLayoutColumn) ? null : cursor.getString(detectedOutputLayoutColumn));
						final OutputLayout renderedOutputLayout = U_2.u(cursor.isNull(renderedOutputLayoutColumn) ? null : cursor.getString(renderedOutputLayoutColumn));
						final AsrAdmissionDecision candidateDisposition = U_2.r(cursor.isNull(candidateDispositionColumn) ? null : cursor.getString(candidateDispositionColumn));
						final ValidationStatus metadataValidationStatus = U_2.w(cursor.isNull(metadataValidationStatusColumn) ? null : cursor.getString(metadataValidationStatusColumn));
						final ValidationStatus p0ValidationStatus = U_2.w(cursor.isNull(p0ValidationStatusColumn) ? null : cursor.getString(p0ValidationStatusColumn));
						final ValidationStatus paragraphValidationStatus = U_2.w(cursor.isNull(paragraphValidationStatusColumn) ? null : cursor.getString(paragraphValidationStatusColumn));
						final ValidationStatus layoutValidationStatus = U_2.w(cursor.isNull(layoutValidationStatusColumn) ? null : cursor.getString(layoutValidationStatusColumn));
						final ValidationStatus targetValidationStatus = U_2.w(cursor.isNull(targetValidationStatusColumn) ? null : cursor.getString(targetValidationStatusColumn));
						final RewriteFallbackClass rewriteFallbackClass = U_2.t(cursor.isNull(rewriteFallbackClassColumn) ? null : cursor.getString(rewriteFallbackClassColumn));
						final FallbackProvenance rewriteFallbackProvenance = U_2.q(cursor.isNull(rewriteFallbackProvenanceColumn) ? null : cursor.getString(rewriteFallbackProvenanceColumn));
						final ObservationStatus providerOutputObservationStatus = U_2.v(cursor.isNull(providerOutputObservationStatusColumn) ? null : cursor.getString(providerOutputObservationStatusColumn));
						final OutputLayout providerOutputLayout = U_2.u(cursor.isNull(providerOutputLayoutColumn) ? null : cursor.getString(providerOutputLayoutColumn));
						final String rewriteSkipReasonName = cursor.isNull(rewriteSkipReasonColumn) ? null : cursor.getString(rewriteSkipReasonColumn);
						final MatchCandidate rewriteSkipReason = rewriteSkipReasonName != null ? MatchCandidate.valueOf(rewriteSkipReasonName) : null;
						final String asrFailureCategoryName = cursor.isNull(rewriteSkipAsrFailureCategoryColumn) ? null : cursor.getString(rewriteSkipAsrFailureCategoryColumn);
						final AsrFailureCategory rewriteSkipAsrFailureCategory = asrFailureCategoryName != null ? AsrFailureCategory.valueOf(asrFailureCategoryName) : null;
						final String semanticProfile = cursor.isNull(semanticProfileColumn) ? null : cursor.getString(semanticProfileColumn);
						final String semanticKey = cursor.isNull(semanticKeyColumn) ? null : cursor.getString(semanticKeyColumn);
						final String semanticAdoptedArm = cursor.isNull(semanticAdoptedArmColumn) ? null : cursor.getString(semanticAdoptedArmColumn);
						final String semanticReason = cursor.isNull(semanticReasonColumn) ? null : cursor.getString(semanticReasonColumn);
						final Long semanticPerceptionMs = cursor.isNull(semanticPerceptionMsColumn) ? null : Long.valueOf(cursor.getLong(semanticPerceptionMsColumn));
						final Long semanticPlainMs = cursor.isNull(semanticPlainMsColumn) ? null : Long.valueOf(cursor.getLong(semanticPlainMsColumn));
						final Long semanticOrganizedMs = cursor.isNull(semanticOrganizedMsColumn) ? null : Long.valueOf(cursor.getLong(semanticOrganizedMsColumn));
						// One entry per row, in cursor order, with the same positional arguments
						// as the other two mappings.
						list.add(new ConfigEntry(sessionId, createdAt, packageName, asrText, enhancedText, outputText, enhancementMode, outputFormat, inserted, copiedFallback, sessionMode, promptStrategy, cleanV3Policy, runtimeProfile, promptVariant, promptProfile, styleGuardProfile, styleGuardApplied, styleGuardActions, spokenNumberApplied, spokenNumberActions, asrProviderId, llmProviderId, actualAsrSource, lanveVelModelId, asrAdmissionDecision, asrAdmissionReason, asrFallbackReason, asrAudioDurationMs, asrLatencyMs, rewriteProvenanceVersion, effectivePromptFormat, detectedOutputLayout, renderedOutputLayout, candidateDisposition, metadataValidationStatus, p0ValidationStatus, paragraphValidationStatus, layoutValidationStatus, targetValidationStatus, rewriteFallbackClass, rewriteFallbackProvenance, providerOutputObservationStatus, providerOutputLayout, rewriteSkipReason, rewriteSkipAsrFailureCategory, semanticProfile, semanticKey, semanticAdoptedArm, semanticReason, semanticPerceptionMs, semanticPlainMs, semanticOrganizedMs));
					}
				} finally {
					// Cursor first, then statement, on every exit from the try, including a failed
					// mapping.
					cursor.close();
					this.statement.release();
				}
				// A list, possibly empty. An exception during mapping means this return is never
				// reached.
				return list;
			}
			// Reads a yes/no answer from the first column of the first row.
			case 3: {
				final Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.database.source, this.statement, false, null);
				try {
					// Any nonzero int counts as true, so 1 and 3 both give TRUE and 0 gives FALSE.
					// An empty result also gives FALSE, the same as a stored 0.
					return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
				} finally {
					cursor.close();
					// Released here, which is why kind 3 has no case in finalize().
					this.statement.release();
				}
			}
			// Delegates to readSessionList, which closes only its cursor and leaves the statement
			// open; finalize() releases it for this kind.
			case 4:
				return readSessionList();
			// Delegates to readFirstSession, which releases the statement before returning.
			case 5:
				return readFirstSession();
			// Covers every kind outside 0 to 5. It reads one int like kinds 0 and 1 but releases
			// the statement in its own finally block.
			default: {
				final Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.database.source, this.statement, false, null);
				try {
					// An empty result gives 0; otherwise the result is column 0 of the first row
					// as an int.
					return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
				} finally {
					cursor.close();
					this.statement.release();
				}
			}
		}
	}

	/**
	 * Releases the statement for exactly the kinds whose call() path leaves it open.
	 */
	@Override
	public void finalize() throws Throwable {
		// Kinds 0, 1 and 4 release the statement and return. Kinds 2, 3, 5 and any other value
		// release it inside call(), so for them only Object's finalize() runs here.
		switch (this.kind) {
			case 0:
				this.statement.release();
				return;
			case 1:
				this.statement.release();
				return;
			// Kind 4 belongs here because readSessionList closes its cursor but not the statement.
			case 4:
				this.statement.release();
				return;
			// Reached for every kind whose call() branch releases the statement itself, so the
			// statement is not released a second time here.
			default:
				super.finalize();
				return;
		}
	}
}
