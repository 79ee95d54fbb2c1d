/*
 * Exposes a count of history rows as historyCount, built from a Room count query turned into a
 * flow and shared in the view model's own scope.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import app.history.dao.DaoHolder;
import app.history.dao.HistoryDao;
import app.history.dao.SessionQueryCallable;
import app.voiceinput.VoiceInputUtils;
import com.prirofen.android.data.history.VImeDatabase_Impl;

public final class HistoryCountViewModel extends ViewModel {
    public final EventFlow historyCount;

    public HistoryCountViewModel(DaoHolder historyRepository) {
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        // A partial row has a sessionId with a non-empty part before its first colon and, from
        // that colon on, a suffix of exactly ':preview' or ':terminal'. For example, 's1:preview'
        // with source local_preview is a partial of 's1', but 's1:preview:x' is not. Only preview
        // partials marked inserted = 1 can be counted back in, and a terminal partial with source
        // local_terminal never is.
        HistoryDao dao = historyRepository.historyDao;
        // Counts history rows, leaving out local preview/terminal partial sessions unless their main session is gone
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM history AS h WHERE \n    NOT ((\n    instr(h.sessionId, ':') > 1 AND substr(h.sessionId, instr(h.sessionId, ':')) = ':preview'\n    AND h.actualAsrSource IN (\n        'local_preview', 'local_terminal'\n    )\n) OR (\n    instr(h.sessionId, ':') > 1 AND substr(h.sessionId, instr(h.sessionId, ':')) = ':terminal'\n    AND h.actualAsrSource = 'local_terminal'\n))\n    OR (\n        (\n    instr(h.sessionId, ':') > 1 AND substr(h.sessionId, instr(h.sessionId, ':')) = ':preview'\n    AND h.actualAsrSource IN (\n        'local_preview', 'local_terminal'\n    )\n) AND h.inserted = 1\n        AND NOT EXISTS (SELECT 1 FROM history AS main WHERE main.sessionId = substr(h.sessionId, 1, instr(h.sessionId, ':') - 1))\n    )\n",
                0);
        // The flow is built over the history table only, the one table the query reads; the query
        // has no bind arguments, matching the 0 given to acquire.
        String[] tableNames = {"history"};
        SessionQueryCallable callable = new SessionQueryCallable(dao, query, 1);
        this.historyCount = FlowHelpers.stateIn(VoiceInputUtils.createFlow((VImeDatabase_Impl) dao.database, tableNames, callable), ViewModelKt.getViewModelScope(this), SharingPolicy.whileSubscribed(5000L, 2), 0);
    }
}
