// Stands in for androidx.hilt.navigation.compose.hiltViewModel: the view model of the current ViewModelStoreOwner, made by the Hilt factory of the activity it lives in.
@file:JvmName("HiltViewModelKt")

package androidx.hilt.navigation.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

inline fun <reified VM : ViewModel> hiltViewModel(): VM = hiltViewModel(VM::class.java)

@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> hiltViewModel(modelClass: Class<VM>): VM {
    val composer = Composer.require()
    val owner = L1.b_2.a(composer)
    val hasFactory = owner as? androidx.lifecycle.j
    var factory: androidx.lifecycle.d0_2? = null
    var extras: CreationExtras = CreationExtras.Empty
    if (hasFactory != null) {
        extras = hasFactory.a()
        var context = composer.l(LocalContext) as Context
        while (context is ContextWrapper) {
            if (context is b.k_2) {
                factory = j3.f_2.d(context, hasFactory.i())
                break
            }
            context = context.baseContext
        }
        if (factory == null) factory = hasFactory.i()
    }
    if (factory == null) {
        factory = androidx.lifecycle.d0_2 { modelKClass, _ ->
            modelKClass.jClass.getDeclaredConstructor().newInstance() as androidx.lifecycle.b0_2
        }
    }
    if (!androidx.lifecycle.b0_2::class.java.isAssignableFrom(modelClass)) {
        // A view model under the plain name (not the minified base viewModel() hands back): the owner's stored one, else the factory's.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.canonicalName
        val store = owner.viewModelStore
        store.get(key)?.let { if (modelClass.isInstance(it)) return it as VM }
        val withKey = androidx.lifecycle.viewmodel.MutableCreationExtras(extras)
        withKey.set(androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY, key)
        return factory.create(modelClass, withKey).also { store.put(key, it) }
    }
    return a.a_2.L(modelClass, owner, factory, extras, composer) as VM
}
