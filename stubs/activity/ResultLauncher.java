// Stands in for androidx.activity.result.ActivityResultLauncher (activity): starts the contract's intent.
package activity;

public abstract class ResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();
}
