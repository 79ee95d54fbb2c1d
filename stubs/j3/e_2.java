// Stands in for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint: the mark of the view model component, which the factory takes its view models from.
package j3;

public interface e_2 {
}
