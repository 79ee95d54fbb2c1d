// Stands in for androidx.lifecycle.ViewTreeLifecycleOwner (lifecycle-runtime): the owner kept in a view tag.
@file:JvmName("ViewTreeLifecycleOwner")

package androidx.lifecycle

import android.view.View

/** The tag id of view_tree_lifecycle_owner. */
internal const val VIEW_TREE_LIFECYCLE_OWNER = 2131296442

@JvmName("set")
fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    setTag(VIEW_TREE_LIFECYCLE_OWNER, lifecycleOwner)
}

@JvmName("get")
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(VIEW_TREE_LIFECYCLE_OWNER) as? LifecycleOwner }
        .firstOrNull()
