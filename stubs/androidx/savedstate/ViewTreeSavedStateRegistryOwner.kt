// Stands in for androidx.savedstate.ViewTreeSavedStateRegistryOwner (savedstate): the owner kept in a view tag.
@file:JvmName("ViewTreeSavedStateRegistryOwner")

package androidx.savedstate

import android.view.View

/** The tag id of view_tree_saved_state_registry_owner, as the app's own code writes it. */
internal const val VIEW_TREE_SAVED_STATE_REGISTRY_OWNER = 2131296444

@JvmName("set")
fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    setTag(VIEW_TREE_SAVED_STATE_REGISTRY_OWNER, owner)
}

@JvmName("get")
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(VIEW_TREE_SAVED_STATE_REGISTRY_OWNER) as? SavedStateRegistryOwner }
        .firstOrNull()
