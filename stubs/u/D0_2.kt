// Stand-in for androidx.compose.foundation.ScrollState under the name the Java files use, with its Saver (i) that keeps the scroll position.
package u

class D0_2(initial: Int) : androidx.compose.foundation.ScrollState(initial) {
    companion object {
        @JvmField
        val i: I.u_2 = I.u_2({ _: Any?, state: Any? -> (state as D0_2).value }, { saved: Any? -> D0_2(saved as Int) })
    }
}
