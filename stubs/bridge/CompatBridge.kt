// Stands in for androidx.core's SoftwareKeyboardControllerCompat (over a view) and Compose's draw-transform holder (kind and owner), merged; the holder only keeps them.
package bridge

import android.view.View

class CompatBridge {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(view: View) {
        kind = 0
        target = view
    }

    constructor(kind: Int, owner: Any?) {
        this.kind = kind
        target = owner
    }
}
