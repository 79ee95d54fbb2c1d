/*
 * Fills the grid builder it is invoked with from the candidate list. For each candidate, in list
 * order, it first adds the spacer cells listed for that position in itemGaps, each holding a
 * SizedItemContent built from spacing, and then the candidate's own cell. That cell pairs a
 * CandidateItemLambda over pageItems with a HintRowItem holding the select callback and both
 * modifiers. Every cell's key is built from CandidateLayouts.candidateKey.
 */
package app.keyboard.ui;

import app.ime.TypingCandidate;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

    public final class LazyGridItemsBuilder implements Function1 {
        public final List<TypingCandidate> items;
        public final ArrayList<List<Integer>> itemGaps;
        public final float spacing;
        public final List pageItems;
        public final Function1 onSelect;
        public final L0.K_2 leadingModifier;
        public final L0.K_2 trailingModifier;

        public LazyGridItemsBuilder(final List<TypingCandidate> items, final ArrayList<List<Integer>> itemGaps, final float spacing,
                        final List pageItems, final Function1 onSelect,
                        final L0.K_2 leadingModifier, final L0.K_2 trailingModifier) {
            this.items = items;
            this.itemGaps = itemGaps;
            this.spacing = spacing;
            this.pageItems = pageItems;
            this.onSelect = onSelect;
            this.leadingModifier = leadingModifier;
            this.trailingModifier = trailingModifier;
        }

        @Override
        public final Object invoke(final Object receiver) {
            final B.j $this$LazyVerticalGrid = (B.j) receiver;
            int itemIndex = 0;
            for (final TypingCandidate candidate : this.items) {
                // Zero-based position of the candidate; itemGaps must hold an entry at every such
                // index, or ArrayList.get throws.
                final int visualIndex = itemIndex++;
                // Gap cells placed before each candidate, keyed by their position and the candidate key.
                int gapIndex = 0;
                // Example: gaps [2, 1] before a candidate keyed K add gap:0:K with
                // CandidatePredicate(2, 0) and gap:1:K with CandidatePredicate(1, 0); the counter
                // restarts for each candidate, so gap keys differ across candidates only through
                // the candidate key.
                for (final int gapSize : this.itemGaps.get(visualIndex)) {
                    final int fixedGapSize = gapSize;
                    final float gapSpacing = this.spacing;
                    final SizedItemContent sizedItemContent = new SizedItemContent(gapSpacing);
                    B.j.W($this$LazyVerticalGrid, "gap:" + gapIndex + ":" + CandidateLayouts.candidateKey(candidate), new CandidatePredicate(fixedGapSize, 0), new Z.a_2(-1835531655, sizedItemContent, true));
                    gapIndex++;
                }
                final float spacing = this.spacing;
                final CandidateItemLambda candidateItemLambda = new CandidateItemLambda(visualIndex, 0, this.pageItems);
                final Function1 onSelect = this.onSelect;
                final L0.K_2 leadingModifier = this.leadingModifier;
                final L0.K_2 trailingModifier = this.trailingModifier;
                final HintRowItem hintRowItem = new HintRowItem(spacing, onSelect, candidate, visualIndex, leadingModifier, trailingModifier);
                B.j.W($this$LazyVerticalGrid, CandidateLayouts.candidateKey(candidate), candidateItemLambda, new Z.a_2(-1680626759, hintRowItem, true));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
