package com.prirofen.android.ime.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/** The input view's lifecycle, saved state and view models, moved by hand from the service's callbacks. */
class ImeLifecycleOwner : LifecycleOwner, SavedStateRegistryOwner, ViewModelStoreOwner, U1.f_2 {
    val lifecycleRegistry = androidx.lifecycle.x_2(this)
    val savedStateRegistryController: SavedStateRegistryController = SavedStateRegistryController.create(this)
    val store = ViewModelStore()

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /** The lifecycle under the minified name a composition context's owner (U1.f_2) is read by. */
    override fun h(): androidx.lifecycle.x_2 = lifecycleRegistry

    override fun getSavedStateRegistry(): SavedStateRegistry = savedStateRegistryController.savedStateRegistry

    override fun getViewModelStore(): ViewModelStore = store
}
