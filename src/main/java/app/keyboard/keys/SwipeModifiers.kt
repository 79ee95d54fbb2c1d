package app.keyboard.keys

/** The swipe-up gesture of the keyboard's two-symbol keys. */
object SwipeModifiers {
    /** The swipe-up gesture (SwipeUpDragHandler) on modifier; it restarts when either action changes. */
    @JvmStatic
    fun swipeable(modifier: d0.q_2, onSwipe: C3.a_2, onClick: C3.a_2, threshold: Float): d0.q_2 {
        return w0.u_2.b(modifier, onSwipe, onClick, app.keyboard.ui2.SwipeUpDragHandler(threshold, onSwipe, onClick, null))
    }
}
