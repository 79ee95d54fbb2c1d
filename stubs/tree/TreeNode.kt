// Stands in for Compose's LayoutNode as the applier's root: its children and the owner told when changes are applied.
package tree

class TreeNode {
    @JvmField
    val children: MutableList<TreeNode> = ArrayList()

    @JvmField
    var owner: Owner? = null

    fun removeAll() {
        children.clear()
    }

    interface Owner {
        fun onEndApplyChanges()
    }
}
