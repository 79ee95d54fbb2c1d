package app.history.dao;

import androidx.room.migration.Migration;

import com.prirofen.android.data.history.VImeDatabase;

import java.util.List;

/**
 * The database's migrations, one step each, chosen by kind (kinds follow the sorted step names: 0 is
 * 10 to 11, 1 is 11 to 12, 2 is 1 to 2 ... 10 is 9 to 10). The order of the steps follows the order
 * in which the columns stand in the entities; each step adds what VImeDatabase's lists name.
 */
public final class ContextCheck extends Migration {
    public final int kind;

    public ContextCheck(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    private static void run(W1.b_2 db, List statements) {
        for (Object statement : statements) {
            db.execSQL((String) statement);
        }
    }

    @Override
    public void migrate(W1.b_2 db) {
        switch (this.kind) {
            case 2:
                db.execSQL("ALTER TABLE history ADD COLUMN sessionMode TEXT NOT NULL DEFAULT 'Normal'");
                return;
            case 3:
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_terms` (`id` TEXT NOT NULL, `canonical` TEXT NOT NULL, `aliases` TEXT NOT NULL, `pronunciation` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `useCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                return;
            case 4:
                run(db, VImeDatabase.HISTORY_PROMPT_SQL);
                return;
            case 5:
                run(db, VImeDatabase.HISTORY_SPOKEN_NUMBER_SQL);
                return;
            case 6:
                run(db, VImeDatabase.USER_TERM_SQL);
                return;
            case 7:
                run(db, VImeDatabase.HISTORY_ASR_SQL);
                return;
            case 8:
                db.execSQL(VImeDatabase.QUICK_NOTE_SCHEMA);
                return;
            case 9:
                run(db, VImeDatabase.HISTORY_REWRITE_PROVENANCE_SQL);
                return;
            case 10:
                run(db, VImeDatabase.HISTORY_PROVIDER_OUTPUT_SQL);
                return;
            case 0:
                run(db, VImeDatabase.HISTORY_REWRITE_SKIP_SQL);
                return;
            default:
                run(db, VImeDatabase.HISTORY_SEMANTIC_SQL);
        }
    }
}
