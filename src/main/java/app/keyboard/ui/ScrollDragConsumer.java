/*
 * Tracks one drag over the candidate list and pages candidates from it. computePair clears both
 * flags and returns X0.o_2(0L); consumePair arms on a call with i equal to 1 and then triggers at
 * most one page change until computePair runs again. consumePair always returns 0L.
 */
package app.keyboard.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScrollDragConsumer implements app.flow.FlowDefaults {
    /**
     * flingArmed stays true from the first call with i == 1 until computePair clears it;
     * flingConsumed blocks a second page change in the same span.
     */
    public boolean flingArmed;
    public boolean flingConsumed;
    public final A.E_2 listState;
    public final R.Z_2 state;
    public final R.Z_2 onLoadMore;
    public final R.Z_2 onPageChange;

    public ScrollDragConsumer(A.E_2 listState, R.Z_2 state, R.Z_2 onLoadMore, R.Z_2 onPageChange) {
        this.listState = listState;
        this.state = state;
        this.onLoadMore = onLoadMore;
        this.onPageChange = onPageChange;
    }

    @Override
    public final Object computePair(long l, long l1, kotlin.coroutines.Continuation continuation) {
        flingArmed = false;
        flingConsumed = false;
        return new X0.o_2(0L);
    }

    // Pages the candidates once per drag when the list is scrolled past either end.
    @Override
    public final long consumePair(int i, long l, long l1) {
        if (i == 1) {
            this.flingArmed = true;
        }
        if (this.flingArmed && !flingConsumed) {
            KeyboardUiState value = (KeyboardUiState) state.getValue();
            // No paging while a page is loading, after a failed load, or while
            // borrowedCandidateGeneration is set; an empty visible list also returns early.
            if (!value.candidatePageLoading && !value.candidatePageLoadFailed && value.borrowedCandidateGeneration == null) {
                Object items = this.listState.g().j;
                if (((List) items).isEmpty()) {
                    return 0L;
                }
                float consumed = j0.c_2.d(l);
                float total = j0.c_2.d(l1) + consumed;
                // A negative total on a non-last page calls onLoadMore when the a index of the
                // item p3.n_2.Q0 picks is at least p3.o_2.i0(candidates) minus 1; a positive total
                // with a start page above 0 calls onPageChange with -1 when the item p3.n_2.I0
                // picks has a at most 1.
                if (total < 0.0F && !value.isLastCandidatePage
                        && ((A.t_2) p3.n_2.Q0((List) items)).a >= p3.o_2.i0(value.candidates) - 1) {
                    flingConsumed = true;
                    ((C3.a_2) onLoadMore.getValue()).b();
                } else if (total > 0.0F && value.candidateWindowStartPage > 0 && ((A.t_2) p3.n_2.I0((List) items)).a <= 1) {
                    flingConsumed = true;
                    ((Function1) this.onPageChange.getValue()).invoke(-1);
                }
            }
        }
        return 0L;
    }
}
