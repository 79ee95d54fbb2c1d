// Stands in for an R8 outline holder: lifecycle-viewmodel-compose's viewModel() (ViewModelProvider.get), Icons getters, DataStore.edit, GridItemSpan.
package a;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

public final class a_2 {
    /** The app's cached icon of one of its inlined icon getters. */
    public static q0.f_2 c;

    private a_2() {
    }

    public static q0.f_2 s() {
        return icons.MaterialIcons.get("AutoMirrored.Filled.ArrowBack");
    }

    public static q0.f_2 y() {
        return icons.MaterialIcons.get("Filled.SwapHoriz");
    }

    /** viewModel(modelClass, owner, factory, extras): the owner's stored one under the default key, else a new one from factory. */
    public static androidx.lifecycle.b0_2 L(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name;
        ViewModelStore store = owner.getViewModelStore();
        ViewModel existing = store.get(key);
        if (modelClass.isInstance(existing)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(existing);
            }
            return (androidx.lifecycle.b0_2) existing;
        }
        MutableCreationExtras withKey = new MutableCreationExtras(extras);
        withKey.set(ViewModelProvider.VIEW_MODEL_KEY, key);
        ViewModel created = factory.create(modelClass, withKey);
        store.put(key, created);
        return (androidx.lifecycle.b0_2) created;
    }

    /** DataStore<Preferences>.edit(transform), suspending. */
    public static Object p(w1.h_2 dataStore, kotlin.jvm.functions.Function2 transform, kotlin.coroutines.Continuation continuation) {
        return androidx.datastore.preferences.core.PreferencesKt.edit(dataStore, transform, continuation);
    }

    /** GridItemSpan(currentLineSpan): the span packed as the long the value class holds. */
    public static long b(int currentLineSpan) {
        return currentLineSpan;
    }
}
