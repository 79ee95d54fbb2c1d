// Stands in for androidx.savedstate.SavedStateRegistryController (savedstate): attaches, restores and saves
// its owner's registry (c).
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class SavedStateRegistryController {
    private final SavedStateRegistryOwner owner;
    public final U1.e_2 c = new U1.e_2();
    private boolean attached;

    private SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }

    public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }

    public U1.e_2 getSavedStateRegistry() {
        return c;
    }

    /** Must run while the owner's lifecycle is still INITIALIZED. */
    public void performAttach() {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // Room's controller adds its Recreator observer for every owner; this stub adds an
        // observer only when the owner is a U1.f_2.
        if (owner instanceof U1.f_2) {
            lifecycle.addObserver(new U1.b_2(0, (U1.f_2) owner));
        }
        c.performAttach(lifecycle);
        attached = true;
    }

    public void performRestore(Bundle savedState) {
        if (!attached) {
            performAttach();
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());
        }
        c.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        c.performSave(outBundle);
    }
}
