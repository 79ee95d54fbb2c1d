// Stands in for androidx.lifecycle.ViewTreeViewModelStoreOwner (lifecycle-viewmodel): the owner kept in a view tag.
@file:JvmName("ViewTreeViewModelStoreOwner")

package androidx.lifecycle

import android.view.View

/** The tag id of view_tree_view_model_store_owner, as the app's own code writes it. */
internal const val VIEW_TREE_VIEW_MODEL_STORE_OWNER = 2131296445

@JvmName("set")
fun View.setViewTreeViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
    setTag(VIEW_TREE_VIEW_MODEL_STORE_OWNER, viewModelStoreOwner)
}

@JvmName("get")
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(VIEW_TREE_VIEW_MODEL_STORE_OWNER) as? ViewModelStoreOwner }
        .firstOrNull()
