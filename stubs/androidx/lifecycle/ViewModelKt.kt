// Stands in for androidx.lifecycle.ViewModelKt (lifecycle-viewmodel): viewModelScope.
@file:JvmName("ViewModelKt")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** The view model's own scope, cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = W_2.j(this)
