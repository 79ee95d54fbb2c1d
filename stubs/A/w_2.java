// Stands in for androidx.lifecycle.ViewModelProvider under its minified name (w = get(KClass)): the owner's stored view model of that class, else one made by the factory and stored under the default key.
package A;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public class w_2 {
    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;
    public final CreationExtras extras;

    public w_2(ViewModelStore store, ViewModelProvider.Factory factory) {
        this.store = store;
        this.factory = factory;
        this.extras = CreationExtras.Empty;
        this.connection = null;
    }

    public w_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.store = owner.getViewModelStore();
        this.factory = factory;
        this.extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty;
        this.connection = null;
    }

    /** ViewModelProvider(owner): the owner's store with its default factory and extras. */
    public w_2(ViewModelStoreOwner owner) {
        this(owner, ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory());
    }

    /**
     * The other class R8 merged under this name: an input binding's flush state, made over the
     * binding's connection wrapper (InputBinding keeps it and reads nothing else of it).
     */
    public final Object connection;

    /**
     * The third class R8 merged under this name: a holder whose d is a snapshot state map
     * (AuthenticationKt.defaultSpec keeps each app-lock area's last unlock time in it).
     */
    public Object d;

    public w_2(Object connection) {
        this.store = null;
        this.factory = null;
        this.extras = null;
        this.connection = connection;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ViewModel w(D3.f_2 modelClass) {
        Class<?> jClass = modelClass.getJClass();
        String canonicalName = jClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel stored = store.get(key);
        if (jClass.isInstance(stored)) {
            return stored;
        }
        E2.a3_2 viewModelExtras = new E2.a3_2(extras);
        viewModelExtras.set(ViewModelProvider.VIEW_MODEL_KEY, key);
        ViewModel created = factory.create((Class) jClass, viewModelExtras);
        store.put(key, created);
        return created;
    }

    /**
     * The flush state's boundary context: the character before the cursor in the binding's editor,
     * read only where the editor's privacy level allows learning from its text (as the speech
     * pipeline's getPrecedingChar reads it); null when the editor can't be read.
     */
    public app.ime.CommitBoundaryContext contextFor(app.ime.EditorPolicySnapshot policy) {
        app.ime.PrivacyLevel level = policy.privacy;
        if (level != app.ime.PrivacyLevel.Normal && level != app.ime.PrivacyLevel.NoPersonalizedLearning) {
            return null;
        }
        CharSequence before;
        try {
            before = ((app.keyboard.ui.InputConnectionWrapper2) connection).binding.connection.getTextBeforeCursor(1, 0);
        } catch (Exception ignored) {
            return null;
        }
        return before == null || before.length() == 0 ? null : new app.ime.CommitBoundaryContext(before.charAt(0));
    }
}
