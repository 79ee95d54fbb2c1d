// Stands in for androidx.loader.app.LoaderManagerImpl.LoaderViewModel's FACTORY under an invented name:
// makes the loader view model (kind 1) with its no-argument constructor.
package text;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class TextRange implements ViewModelProvider.Factory {
    public final int kind;

    public TextRange(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
