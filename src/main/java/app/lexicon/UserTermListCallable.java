/*
 * Runs a prepared query against the database of a kind-0 DAO and turns the cursor into a result,
 * with the branch chosen by kind. Kind 0 and the default branch map every row to a UserTerm and
 * return the list. Kind 0 also releases the query when done, while kinds 1 and 2 leave that to
 * finalize. Kind 1 returns the first column of the first row as an Integer. A row with an unknown
 * pronunciation state or risk, a null risk or non-object additiveFields JSON fails the whole call,
 * after the cursor is closed.
 */
package app.lexicon;

import app.db.SqlQuery;

import app.navigation.NoteUiUtils;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.lifecycle.U_2;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class UserTermListCallable implements Callable {
    /**
     * Selects the branch in both call and finalize; getAllUserTerms passes 0.
     */
    public final int kind;
    public final UserTermDao dao;
    /**
     * Who releases it depends on kind: kind 0 releases it at the end of call, and kinds 1 and 2
     * release it in finalize.
     */
    public final SqlQuery statement;

    /**
     * Stores the DAO, query and kind without running anything; the work happens in call.
     */
    public UserTermListCallable(UserTermDao userTermDao, SqlQuery sqlQuery, int n) {
        this.kind = n;
        this.dao = userTermDao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The cast needs a DAO built by the database constructor.
                VImeDatabase_Impl database = (VImeDatabase_Impl) this.dao.database;
                SqlQuery query = this.statement;
                // maybeCopy false keeps the live cursor, and no cancellation signal is passed at
                // this level.
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList list;
                try {
                    // Column positions are looked up by name once, before the loop, so the row
                    // reads below use only integer indexes and do not depend on the column order
                    // of SELECT *.
                    int idIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "id");
                    int canonicalIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "canonical");
                    int aliasesIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "aliases");
                    int pronunciationIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "pronunciation");
                    int createdAtIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "updatedAt");
                    int useCountIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "useCount");
                    int schemaVersionIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "schemaVersion");
                    int pronunciationsIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "pronunciations");
                    int pronunciationStateIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "pronunciationState");
                    int sourceIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "source");
                    int rolesIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "roles");
                    int scopeIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "scope");
                    int riskIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "risk");
                    int confidenceIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "confidenceBasisPoints");
                    int evidenceCountIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "evidenceCount");
                    int typingUseCountIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "typingUseCount");
                    int additiveFieldsIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "additiveFields");
                    // Sized from the row count; an empty table gives an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so this loop visits each row exactly
                    // once.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String canonical = cursor.getString(canonicalIndex);
                        // Aliases, pronunciations, roles and scope are read as text and handed to
                        // U_2 helpers, whose results go straight into the UserTerm.
                        List aliases = U_2.z(cursor.getString(aliasesIndex));
                        // Only pronunciation, pronunciationState and source are checked for SQL
                        // NULL; the other columns are read directly.
                        String pronunciation = cursor.isNull(pronunciationIndex) ? null : cursor.getString(pronunciationIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        long useCount = cursor.getLong(useCountIndex);
                        int schemaVersion = cursor.getInt(schemaVersionIndex);
                        ArrayList pronunciations = U_2.A(cursor.getString(pronunciationsIndex));
                        String stateValue;
                        if (cursor.isNull(pronunciationStateIndex)) {
                            stateValue = null;
                        } else {
                            stateValue = cursor.getString(pronunciationStateIndex);
                        }
                        PronunciationState pronunciationState;
                        // A NULL state stays null, but text that U_2.h cannot map throws
                        // IllegalArgumentException, which abandons the whole list rather than
                        // skipping the row.
                        if (stateValue != null) {
                            pronunciationState = U_2.h(stateValue);
                            if (pronunciationState == null) {
                                throw new IllegalArgumentException("unknown user term pronunciation state");
                            }
                        } else {
                            pronunciationState = null;
                        }
                        String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                        Set roles = U_2.B(cursor.getString(rolesIndex));
                        UserTermV3Scope scope = U_2.C(cursor.getString(scopeIndex));
                        String riskValue = cursor.getString(riskIndex);
                        // Risk is required: a null string fails the Kotlin null check, and text
                        // that U_2.i cannot map throws IllegalArgumentException.
                        Intrinsics.checkNotNullParameter(riskValue, "value");
                        Priority risk = U_2.i(riskValue);
                        if (risk == null) {
                            throw new IllegalArgumentException("unknown user term risk");
                        }
                        int confidenceBasisPoints = cursor.getInt(confidenceIndex);
                        long evidenceCount = cursor.getLong(evidenceCountIndex);
                        long typingUseCount = cursor.getLong(typingUseCountIndex);
                        String additiveValue = cursor.getString(additiveFieldsIndex);
                        Intrinsics.checkNotNullParameter(additiveValue, "value");
                        // The column must hold a JSON object: "{}" gives an empty object, while
                        // "[]" parses but getJsonObject rejects it with IllegalArgumentException.
                        JsonObject additiveFields = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(additiveValue));
                        // Arguments are positional. createdAt, updatedAt, useCount, evidenceCount
                        // and typingUseCount are all longs, so swapping two of them compiles but
                        // stores the wrong values.
                        list.add(new UserTerm(id, canonical, aliases, pronunciation, createdAt, updatedAt, useCount,
                                schemaVersion, pronunciations, pronunciationState, source, roles, scope, risk,
                                confidenceBasisPoints, evidenceCount, typingUseCount, new fields.AdditiveFields(additiveFields)));
                    }
                } finally {
                    // Closes the cursor and releases the query even when a row throws; kind 0 owns
                    // the query, so it is released here rather than in finalize.
                    cursor.close();
                    query.release();
                }
                return list;
            }
            case 1: {
                // Kind 1 closes only the cursor; its query is released in finalize.
                Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.dao.database, this.statement, false, null);
                try {
                    // Reads a single scalar: the first column of the first row, or 0 when the
                    // query returns no rows.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                }
            }
            // Same row mapping as kind 0, so a change to one must be copied to the other. Only the
            // cursor is closed here; for kind 2 the statement is released in finalize.
            default: {
                Cursor cursor = DBUtil.query((VImeDatabase_Impl) this.dao.database, this.statement, false, null);
                ArrayList list;
                try {
                    int idIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "id");
                    int canonicalIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "canonical");
                    int aliasesIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "aliases");
                    int pronunciationIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "pronunciation");
                    int createdAtIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "updatedAt");
                    int useCountIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "useCount");
                    int schemaVersionIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "schemaVersion");
                    int pronunciationsIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "pronunciations");
                    int pronunciationStateIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "pronunciationState");
                    int sourceIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "source");
                    int rolesIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "roles");
                    int scopeIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "scope");
                    int riskIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "risk");
                    int confidenceIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "confidenceBasisPoints");
                    int evidenceCountIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "evidenceCount");
                    int typingUseCountIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "typingUseCount");
                    int additiveFieldsIndex = NoteUiUtils.getColumnIndexOrThrow(cursor, "additiveFields");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String canonical = cursor.getString(canonicalIndex);
                        List aliases = U_2.z(cursor.getString(aliasesIndex));
                        String pronunciation = cursor.isNull(pronunciationIndex) ? null : cursor.getString(pronunciationIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        long useCount = cursor.getLong(useCountIndex);
                        int schemaVersion = cursor.getInt(schemaVersionIndex);
                        ArrayList pronunciations = U_2.A(cursor.getString(pronunciationsIndex));
                        String stateValue;
                        if (cursor.isNull(pronunciationStateIndex)) {
                            stateValue = null;
                        } else {
                            stateValue = cursor.getString(pronunciationStateIndex);
                        }
                        PronunciationState pronunciationState;
                        if (stateValue != null) {
                            pronunciationState = U_2.h(stateValue);
                            if (pronunciationState == null) {
                                throw new IllegalArgumentException("unknown user term pronunciation state");
                            }
                        } else {
                            pronunciationState = null;
                        }
                        String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                        Set roles = U_2.B(cursor.getString(rolesIndex));
                        UserTermV3Scope scope = U_2.C(cursor.getString(scopeIndex));
                        String riskValue = cursor.getString(riskIndex);
                        Intrinsics.checkNotNullParameter(riskValue, "value");
                        Priority risk = U_2.i(riskValue);
                        if (risk == null) {
                            throw new IllegalArgumentException("unknown user term risk");
                        }
                        int confidenceBasisPoints = cursor.getInt(confidenceIndex);
                        long evidenceCount = cursor.getLong(evidenceCountIndex);
                        long typingUseCount = cursor.getLong(typingUseCountIndex);
                        String additiveValue = cursor.getString(additiveFieldsIndex);
                        Intrinsics.checkNotNullParameter(additiveValue, "value");
                        JsonObject additiveFields = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(additiveValue));
                        list.add(new UserTerm(id, canonical, aliases, pronunciation, createdAt, updatedAt, useCount,
                                schemaVersion, pronunciations, pronunciationState, source, roles, scope, risk,
                                confidenceBasisPoints, evidenceCount, typingUseCount, new fields.AdditiveFields(additiveFields)));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    /**
     * Runs when the object is garbage collected: kinds 1 and 2 release their statement then, while
     * kind 0 goes to Object.finalize since its call releases the query itself.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
