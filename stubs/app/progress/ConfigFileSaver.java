// Stands in for androidx.activity.result.ActivityResultLauncher under the invented name the files use (the export/import document pickers, the share and settings intents); handleIntent is launch.
package app.progress;

public abstract class ConfigFileSaver extends activity.ResultLauncher<Object> {
    /** launch(intent) for a launcher whose contract takes an Intent. */
    public final void handleIntent(android.content.Intent intent) {
        launch(intent);
    }
}
