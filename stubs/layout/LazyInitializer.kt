// Stands in for Compose's merged lazy initializers; kind 28 is InputMethodManagerImpl's imm (the InputMethodManager of the view its holder keeps first).
package layout

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ed25519.PointXyz

class LazyInitializer(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        28 -> ((owner as PointXyz).primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        else -> throw IllegalStateException("LazyInitializer kind $kind")
    }
}
