package app.keyboard.ui2

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

internal class AwaitPointerLambda(private val source: () -> Unit) {
    suspend operator fun invoke(`$this$awaitPointer`: PointerInputScope) {
        // Runs the pointer handling in its own child coroutine scope
        coroutineScope {
            // coroutineScope returns only after every coroutine launched on this scope has
            // completed.
            PointerCoroutineLambda(`$this$awaitPointer`, source).invoke(this)
        }
    }
}
