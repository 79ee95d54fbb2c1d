/*
 * Implements the abstract database: it names the three tables and opens the SQLite helper on the
 * file vime.db. It reports no extra migrations, specs or DAO type converters, and builds each DAO
 * lazily. The three DAO accessors share one pattern: a volatile field is checked without a lock,
 * then checked again inside synchronized(this). As a result, each DAO is built at most once per
 * database instance and shared by all callers.
 */
package com.prirofen.android.data.history;

import C.Y_2;

import D3.l_2;

import R1.g_2;
import R1.n_2;

import V1.a_2;

import android.content.Context;

import androidx.lifecycle.U_2;

import app.host.ContentBridge;

import app.history.dao.RoomUpsertAdapter;
import app.history.dao.HistoryDao;
import app.history.dao.DeleteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.rime.runtime.QuickNoteDao;
import app.rime.runtime.QuickNoteUpsertAdapter;

import app.lexicon.UserTermDao;

public final class VImeDatabase_Impl extends VImeDatabase {
    public volatile HistoryDao _historyDao;
    public volatile UserTermDao _userTermDao;
    public volatile QuickNoteDao _quickNoteDao;

    @Override // R1.r_2
    public final n_2 c() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new n_2(this, hashMap, hashMap2, "history", "user_terms", "quick_notes");
    }

    @Override // R1.r_2
    public final a_2 d(g_2 span) {
        // The helper callback wraps the incoming configuration together with a ContentBridge
        // tagged 8 that refers back to this database.
        Y_2 asrPhase = new Y_2(span, new ContentBridge(8, this));
        Context context = (Context) span.b;
        l_2.f(context, "context");
        // Every instance opens the same file name, vime.db, using the Context taken from the
        // configuration's b field.
        return new W1.g_2(context, "vime.db", asrPhase);
    }

    @Override // R1.r_2
    public final List e(LinkedHashMap linkedHashMap) {
        // Returns a fresh empty list on every call, whatever map is passed in.
        return new ArrayList();
    }

    @Override // R1.r_2
    public final Set g() {
        return new HashSet();
    }

    @Override // R1.r_2
    public final Map h() {
        HashMap hashMap = new HashMap();
        hashMap.put(HistoryDao.class, Collections.emptyList());
        hashMap.put(UserTermDao.class, Collections.emptyList());
        hashMap.put(QuickNoteDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.prirofen.android.data.history.VImeDatabase
    public final HistoryDao historyDao() {
        HistoryDao layoutSession;
        // Fast path without locking: because the field is volatile, a DAO written by another
        // thread is seen here only after all of its fields were set.
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            try {
                // Checked again under the lock, because another thread may have built the DAO
                // between the first check and entering synchronized.
                if (this._historyDao == null) {
                    HistoryDao layoutSession2 = new HistoryDao();
                    layoutSession2.converters = new U_2(11);
                    layoutSession2.source = this;
                    layoutSession2.database = this;
                    layoutSession2.upsertAdapter = new RoomUpsertAdapter(layoutSession2, this, 0);
                    // DeleteStatement instances differ only by the index passed in; HistoryDao
                    // takes 0 and 1 and QuickNoteDao takes 2 and 3.
                    layoutSession2.deleteSessionStatement = new DeleteStatement(this, 0);
                    layoutSession2.clearStatement = new DeleteStatement(this, 1);
                    // Published last, after every field is wired, so the unlocked read above never
                    // returns a partly built DAO.
                    this._historyDao = layoutSession2;
                }
                layoutSession = this._historyDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return layoutSession;
    }

    @Override // com.prirofen.android.data.history.VImeDatabase
    public final QuickNoteDao quickNoteDao() {
        QuickNoteDao rimeRuntime;
        if (this._quickNoteDao != null) {
            return this._quickNoteDao;
        }
        synchronized (this) {
            try {
                if (this._quickNoteDao == null) {
                    QuickNoteDao rimeRuntime2 = new QuickNoteDao();
                    rimeRuntime2.database = this;
                    rimeRuntime2.upsertAdapter = new QuickNoteUpsertAdapter(this);
                    rimeRuntime2.updateStatement = new DeleteStatement(this, 2);
                    rimeRuntime2.deleteStatement = new DeleteStatement(this, 3);
                    this._quickNoteDao = rimeRuntime2;
                }
                rimeRuntime = this._quickNoteDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return rimeRuntime;
    }

    @Override // com.prirofen.android.data.history.VImeDatabase
    public final UserTermDao userTermDao() {
        UserTermDao userTermDao;
        if (this._userTermDao != null) {
            return this._userTermDao;
        }
        synchronized (this) {
            try {
                if (this._userTermDao == null) {
                    this._userTermDao = new UserTermDao(this);
                }
                userTermDao = this._userTermDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return userTermDao;
    }
}
