package app.quicknote2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import app.ui2.animateToFraction

/** 활성 상태에서 제한이 있거나 용량 때문에 잘렸으면 남은 스크롤 거리만큼 이동합니다. */
internal suspend fun trimCheck(
    hasLimit: Boolean,
    trimmedByCapacity: Boolean,
    scrollState: ScrollState,
    active: State<Boolean>,
) {
    if (active.value && (hasLimit || trimmedByCapacity)) {
        // The argument is the remaining distance, not a position: max 500 at value 300 gives 200.
        scrollState.animateToFraction(scrollState.maxValue - scrollState.value)
    }
}
