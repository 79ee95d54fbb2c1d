// Stands in for androidx.room.RoomDatabase.MigrationContainer: the migrations by start and end version, and the path between two versions.
package roomkit;

import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MigrationRegistry {
    public final Map<Integer, TreeMap<Integer, Migration>> migrations = new LinkedHashMap<>();

    public MigrationRegistry(int unused) {
    }

    public void addMigrations(Migration... added) {
        for (Migration migration : added) {
            migrations.computeIfAbsent(migration.startVersion, k -> new TreeMap<>()).put(migration.endVersion, migration);
        }
    }

    /** The migrations leading from start to end, taking the longest step at each version; null when there is no path. */
    public List<Migration> findMigrationPath(int start, int end) {
        List<Migration> path = new ArrayList<>();
        int version = start;
        while (version < end) {
            TreeMap<Integer, Migration> steps = migrations.get(version);
            if (steps == null) {
                return null;
            }
            Map.Entry<Integer, Migration> step = steps.floorEntry(end);
            if (step == null || step.getKey() <= version) {
                return null;
            }
            path.add(step.getValue());
            version = step.getKey();
        }
        return path;
    }

    /** The highest version any migration reaches, or 1 when there are none. */
    public int latestVersion() {
        int latest = 1;
        for (TreeMap<Integer, Migration> steps : migrations.values()) {
            latest = Math.max(latest, steps.lastKey());
        }
        return latest;
    }
}
