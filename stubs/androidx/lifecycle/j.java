// Stands in for androidx.lifecycle.HasDefaultViewModelProviderFactory under its minified name
// (i = getDefaultViewModelProviderFactory, a = getDefaultViewModelCreationExtras).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface j extends HasDefaultViewModelProviderFactory {
    d0_2 i();

    E2.a3_2 a();

    @Override
    default ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i();
    }

    @Override
    default CreationExtras getDefaultViewModelCreationExtras() {
        return a();
    }
}
