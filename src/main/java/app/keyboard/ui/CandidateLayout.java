/*
 * Composes the candidate explorer pane. It filters the typing candidates and sizes the grid from
 * the box constraints. It keeps a remembered display snapshot, so the visible list can stay on an
 * older generation while the new list is shorter than five rows and more pages may still come.
 * Span widths from CandidateLayouts decide how many candidates fill five rows and where each one
 * starts. Start columns cached under an equal window key are reused, with blank offsets inserted
 * so cells keep their columns. The resulting values restart a paging effect, and then the optional
 * syllable rail, the grid, a backspace button and an announcement label are emitted.
 */
package app.keyboard.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionMapper;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.collections.MapFactory;
import kotlin.Unit;
import app.error.NoMatchingBranchException;
import app.function.Action2;
import app.function.ActionCallback;
import hashing.HashHelper;
import app.ime.CandidateKind;
import app.ime.TypingCandidate;
import app.keyboard.CompositionLocals;
import app.layout.BoxWithConstraintsScope;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import z.ColumnSpec;
import app.layout.HintLabel;
import app.layout.RowScope;
import node.ComposeNode;
import node.ComposeNodeFactories;
import node.ComposeUiNode;
import node.ComposeUiNodeSetter;
import app.runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.CompositionLocalMap;
import app.runtime.EmptyMarker;
import androidx.compose.runtime.MutableState;
import app.semantics.SemanticsModifiers;
import app.ui.Alignment;
import androidx.compose.ui.Modifier;
import d0.ModifierCompanion;
import app.ui.ModifierUtils;
import app.ui.VerticalAlignment2;
import app.unit.ConstraintsHelper;
import app.unit.Density;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/** Measurement-derived rail/grid allocation, column count, and span planning. */
public final class CandidateLayout implements Function3 {
  /**
   * Read on every invocation for the candidate list, filter, generation, paging flags, rail items
   * and announcement; it is also passed whole to the paging effect, the rail and the grid.
   */
  @NotNull public final KeyboardUiState state;
  /**
   * Passed only to the syllable rail, so it matters only when the rail is shown.
   */
  @NotNull public final A.E_2 railState;
  /**
   * Passed to the grid and also listed among the paging effect's keys, so a different grid state
   * restarts that effect.
   */
  @NotNull public final B.F_2 gridState;
  /**
   * Handed to the paging effect, not to the grid; a change of this callback rebuilds the
   * remembered effect body.
   */
  @NotNull public final ActionCallback onLoadMore;
  /**
   * Cast to the grid's callback type and given to the grid in both branches.
   */
  @NotNull public final ActionCallback onRetry;
  /**
   * Invoked through the backspace button, which is emitted whether or not the rail is shown.
   */
  @NotNull public final ActionCallback onDelete;
  /**
   * Given to the grid as its selection handler in both branches.
   */
  @NotNull public final Function1 onSelect;
  /**
   * Passed together with pagingState to the paging effect.
   */
  @NotNull public final Function1 onMoveWindow;
  /**
   * Passed, together with the facet handler below, only to the syllable rail.
   */
  @NotNull public final Function1 onSelectSyllableHint;
  @NotNull public final Function1 onSelectSyllableFacet;
  /**
   * Its current key is compared with the new window key, and its state value is reused only on an
   * exact match.
   */
  @NotNull public final SymbolPickerState cache; // holds the remembered grid-window cache across invocations
  /**
   * Given to the paging effect; a change of this holder rebuilds that effect's body.
   */
  @NotNull public final RailStateHolder pagingState;

  /**
   * Only stores the arguments, in a different order from the field declarations; all work happens
   * in invoke.
   */
  public CandidateLayout(
      @NotNull KeyboardUiState state,
      @NotNull SymbolPickerState cache,
      @NotNull B.F_2 gridState,
      @NotNull ActionCallback onLoadMore,
      @NotNull RailStateHolder pagingState,
      @NotNull Function1 onMoveWindow,
      @NotNull Function1 onSelect,
      @NotNull ActionCallback onRetry,
      @NotNull ActionCallback onDelete,
      @NotNull A.E_2 railState,
      @NotNull Function1 onSelectSyllableFacet,
      @NotNull Function1 onSelectSyllableHint) {
    this.state = state;
    this.cache = cache;
    this.gridState = gridState;
    this.onLoadMore = onLoadMore;
    this.pagingState = pagingState;
    this.onMoveWindow = onMoveWindow;
    this.onSelect = onSelect;
    this.onRetry = onRetry;
    this.onDelete = onDelete;
    this.railState = railState;
    this.onSelectSyllableFacet = onSelectSyllableFacet;
    this.onSelectSyllableHint = onSelectSyllableHint;
  }

  /**
   * Picks the candidates to show, plans their grid columns, and emits the rail, grid, backspace
   * button and optional announcement inside BoxWithConstraints.
   */
  @Override
  public final Object invoke(Object boxScope, Object composer, Object changed) {
    // Arguments arrive untyped through Function3: the box scope, the composer and the change bit
    // mask.
    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) boxScope;
    Composer composerImpl = (Composer) composer;
    int flags = ((Number) changed).intValue();
    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
    // If the caller left the scope's change bits unset, the scope is compared now and 4 is
    // recorded for changed or 2 for unchanged.
    if ((flags & 6) == 0) {
      if (composerImpl.changed(scope)) {
        flags |= 4;
      } else {
        flags |= 2;
      }
    }
    // The body is skipped only when the scope is known to be unchanged and the composer allows
    // skipping; in that case the else branch at the end calls skipToGroupEnd and keeps the
    // previous output.
    if ((flags & 19) != 18 || !composerImpl.isSkipping()) {
      float maxWidthDp;
      float rowWidth;
      final long constraints = scope.constraints;
      final List candidates = state.candidates;
      // The filtered list is remembered and recomputed only on first composition or when the
      // candidate list or the filter changes.
      composerImpl.startReplaceableGroup(-1357060220);
      boolean cacheDirty = composerImpl.changed(candidates)
          | composerImpl.changed(state.candidateExplorerFilter);
      Object outlined = composerImpl.rememberedValue();
      final EmptyMarker primitiveFactory = ComposerCompanion.Empty;
      if (cacheDirty || outlined == primitiveFactory) {
        // Filter ordinal 0 shows every candidate, ordinal 1 keeps single Han characters, and any
        // other ordinal throws NoMatchingBranchException.
        int ordinal = state.candidateExplorerFilter.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) throw new NoMatchingBranchException(0);
          // Keep only conversions that are exactly one Han character.
          ArrayList singleHanCandidates = new ArrayList();
          Iterator filterIterator = candidates.iterator();
          while (filterIterator.hasNext()) {
            Object next = filterIterator.next();
            TypingCandidate candidate = (TypingCandidate) next;
            if (candidate.kind != CandidateKind.Conversion) continue;
            // A character-boundary iterator makes "one character" mean one user-perceived
            // character. For "中" the first boundary after the start equals the length and no
            // further boundary follows; for "中国" the first boundary is 1. An empty text yields
            // DONE at once, so it fails before codePointAt(0) is reached.
            BreakIterator characters = BreakIterator.getCharacterInstance(Locale.CHINESE);
            String text = candidate.candidateText;
            characters.setText(text);
            characters.first();
            if (characters.next() == text.length() && characters.next() == -1
                && Character.UnicodeScript.of(text.codePointAt(0)) == Character.UnicodeScript.HAN) {
              singleHanCandidates.add(next);
            }
          }
          outlined = singleHanCandidates;
        } else {
          outlined = candidates;
        }
        composerImpl.updateRememberedValue(outlined);
      }
      List candidateList = (List) outlined;
      composerImpl.endGroup(false);
      // With no syllable rail the grid gets six columns; with a rail it gets five.
      final int gridColumns = state.syllableRailItems.isEmpty() ? 6 : 5;
      // An unbounded width makes the dp width infinite, and with it cellWidth.
      if (ConstraintsHelper.hasBoundedWidth(constraints)) maxWidthDp = scope.density.toDp(ConstraintsHelper.maxWidthPx(constraints));
      else maxWidthDp = Float.POSITIVE_INFINITY;
      // The full dp width is divided by 5 whatever the column count; this cell width is what the
      // rail, the grid and the backspace modifier receive.
      final float cellWidth = maxWidthDp / 5;
      // A sixth of the box height; it is used as the rail's width (rounded to px below) and in the
      // backspace button's modifier.
      rowWidth = scope.maxHeight() / 6;
      // Derived from gridColumns, so the rail is shown exactly when syllableRailItems is
      // non-empty.
      final boolean showSyllableRail = gridColumns < 6;
      Density density = (Density) composerImpl.consume(CompositionLocals.localDensity);
      // The rail's width is taken out of the grid width before it is divided into columns. For
      // example, 1080px minus a 120px rail, split into 5 columns, gives 192px per column.
      final int railWidthPx = !showSyllableRail ? 0 : density.roundToPx(rowWidth);
      int gridWidthPx = ConstraintsHelper.widthPx(constraints) - railWidthPx;
      int maxWidthPx = gridWidthPx / gridColumns;
      int columnWidthPx = maxWidthPx;
      // The width is clamped to at least 1 px, so a rail as wide as the box, or a zero width,
      // never hands a zero or negative column width to span measurement.
      if (columnWidthPx < 1) columnWidthPx = 1;
      final int paneColumns = gridColumns;
      // These spans cover the whole filtered list and serve only the capacity count below; the
      // grid is laid out from spans measured again for the visible snapshot.
      List measuredSpans = CandidateLayouts.candidateSpans(candidateList, columnWidthPx, paneColumns, (R.p_2) composerImpl);
      Intrinsics.checkNotNullParameter(measuredSpans, "spans");
      // Count how many candidates fit in five rows; one more than the list size if all fit.
      Iterator fillStats = measuredSpans.iterator();
      int capacity = 0;
      int filledColumns = 0;
      int filledRows = 0;
      // The do-while consumes at least one span per pass, and a wrap counts the skipped tail of a
      // row as filled. With 5 columns and every span 1, the loop stops after the 24th candidate,
      // so capacity is 24. With every span 3, the filled count goes 3, 8, 13, 18, 23, 28, so
      // capacity is 6. An empty list gives capacity 1.
      do {
        if (!fillStats.hasNext()) {
          capacity = measuredSpans.size() + 1;
          break;
        }
        capacity++;
        int span = ((Number) fillStats.next()).intValue();
        if (filledColumns + span > paneColumns) {
          filledRows++;
          filledColumns = 0;
        }
        filledColumns += span;
      } while (filledRows * paneColumns + filledColumns < paneColumns * 5 - 1);
      final int rowCapacity = capacity;
      composerImpl.startReplaceableGroup(-1356991780);
      // A fresh false flag is created whenever the generation or the filter changes, so each new
      // generation starts unmarked.
      boolean pendingChanged = composerImpl.changed(state.candidateGeneration)
          | composerImpl.changed(state.candidateExplorerFilter);
      Object pending = composerImpl.rememberedValue();
      if (pendingChanged || pending == primitiveFactory) {
        pending = ComposeHelpers.mutableStateOf(Boolean.valueOf(false), EmptyMarker.neverEqualPolicy);
        composerImpl.updateRememberedValue(pending);
      }
      MutableState pendingGeneration = (MutableState) pending;
      composerImpl.endGroup(false);
      final Long currentGeneration = state.candidateGeneration;
      composerImpl.startReplaceableGroup(-1356985576);
      boolean markDirtyChanged = composerImpl.changed(pendingGeneration);
      Object markDirty = composerImpl.rememberedValue();
      // The setter is rebuilt only when the flag state instance changes, which happens when a new
      // flag was created above.
      if (markDirtyChanged || markDirty == primitiveFactory) {
        markDirty = new DelayedFlagSetter(pendingGeneration, null);
        composerImpl.updateRememberedValue(markDirty);
      }
      final Action2 markGenerationPending = (Action2) markDirty;
      composerImpl.endGroup(false);
      // The effect is launched with the generation and the filter as keys, so it starts again for
      // each new generation or filter.
      ComposeHelpers.launchedEffect(currentGeneration, state.candidateExplorerFilter, markGenerationPending, composerImpl);
      composerImpl.startReplaceableGroup(-1356980847);
      // This snapshot state has no keys, so it is created once for this slot; afterwards it
      // changes only through the explicit write below.
      Object displayState = composerImpl.rememberedValue();
      final Long displayGeneration = state.borrowedCandidateGeneration;
      if (displayState == primitiveFactory) {
        // A borrowed generation, when present, takes the place of the current one, both here and
        // for the refreshed snapshot.
        final long initialGeneration = displayGeneration != null ? displayGeneration : currentGeneration;
        final CompositionState initialFilter = state.candidateExplorerFilter;
        displayState = ComposeHelpers.mutableStateOf(
            new CandidateExplorerDisplaySnapshot(
                state.rawInput,
                initialGeneration,
                initialFilter,
                candidateList),
            EmptyMarker.neverEqualPolicy);
        composerImpl.updateRememberedValue(displayState);
      }
      MutableState displaySnapshot = (MutableState) displayState;
      composerImpl.endGroup(false);
      final long refreshedGeneration = displayGeneration != null ? displayGeneration : currentGeneration;
      final CompositionState paneFilter = state.candidateExplorerFilter;
      final CandidateExplorerDisplaySnapshot retainedSnapshot = new CandidateExplorerDisplaySnapshot(
          state.rawInput, refreshedGeneration, paneFilter, candidateList);
      final CandidateExplorerDisplaySnapshot visibleSnapshot = (CandidateExplorerDisplaySnapshot) displaySnapshot.getValue();
      final boolean selectionPending = (Boolean) pendingGeneration.getValue();
      Intrinsics.checkNotNullParameter(visibleSnapshot, "previous");
      // The old snapshot stays visible when only the generation moved on (same raw input and
      // filter), the new list is shorter than rowCapacity, more pages may still arrive, no page
      // load has failed and no pending mark is set. Example: with capacity 24, a new generation
      // holding 10 candidates keeps the previous list shown until the list reaches 24 or a
      // last-page or failure flag appears.
      boolean shouldRetainCurrent = state.rawInput.equals(visibleSnapshot.rawInput) && paneFilter == visibleSnapshot.filter
          && refreshedGeneration != visibleSnapshot.generation && candidateList.size() < rowCapacity
          && !state.isLastCandidatePage && !state.candidatePageLoadFailed && !selectionPending;
      // Otherwise the snapshot is written only when something differs, with the list compared by
      // reference, so an unchanged snapshot is not rewritten into a state that treats every write
      // as a change.
      if (!shouldRetainCurrent && (visibleSnapshot.candidates != candidateList || visibleSnapshot.generation != refreshedGeneration
          || paneFilter != visibleSnapshot.filter || !state.rawInput.equals(visibleSnapshot.rawInput))) displaySnapshot.setValue(retainedSnapshot);
      // From here on the spans, the window key and the grid inputs come from the snapshot, so they
      // match the list actually shown, which may be older than state.candidates.
      final List visibleCandidates = ((CandidateExplorerDisplaySnapshot) displaySnapshot.getValue()).candidates;
      measuredSpans = CandidateLayouts.candidateSpans(visibleCandidates, columnWidthPx, paneColumns, (R.p_2) composerImpl);
      final long visibleGeneration = ((CandidateExplorerDisplaySnapshot) displaySnapshot.getValue()).generation;
      final String visibleRawInput = ((CandidateExplorerDisplaySnapshot) displaySnapshot.getValue()).rawInput;
      final CompositionState resultFilter = ((CandidateExplorerDisplaySnapshot) displaySnapshot.getValue()).filter;
      // Font scale is part of the window key, so a text-size change discards remembered start
      // columns, just as a change of width or column count does.
      final float displayDensity = ((Density) composerImpl.consume(CompositionLocals.localDensity)).fontScale();
      final CandidateExplorerGridWindowKey windowKey = new CandidateExplorerGridWindowKey(
          visibleGeneration,
          visibleRawInput,
          resultFilter,
          paneColumns,
          columnWidthPx,
          displayDensity);
      final SymbolPickerState existingWindow = cache;
      // Remembered start columns are reused only when the cached key equals the new key; otherwise
      // an empty window is used and every candidate takes its natural position.
      final CandidateExplorerGridWindow sourceWindow =
          Intrinsics.areEqual(existingWindow.current, windowKey) ? (CandidateExplorerGridWindow)
              existingWindow.state.getValue() : new CandidateExplorerGridWindow();
      final CandidateExplorerGridWindow previousWindow = sourceWindow;
      ArrayList candidateKeys = new ArrayList(CollectionMapper.collectionSizeOrDefault(visibleCandidates, 10));
      Iterator mappedCandidates = visibleCandidates.iterator();
      while (mappedCandidates.hasNext()) {
        candidateKeys.add(CandidateLayouts.candidateKey((TypingCandidate) mappedCandidates.next()));
      }
      Intrinsics.checkNotNullParameter(measuredSpans, "nextSpans");
      // Maps each previously placed candidate key to the start column it had.
      Map previousForOffset = MapFactory.toMap(CollectionUtils.zip(previousWindow.keys, previousWindow.cellColumns));
      ArrayList nextStarts = new ArrayList();
      ArrayList cellOffsets = new ArrayList(CollectionMapper.collectionSizeOrDefault(candidateKeys, 10));
      int index = 0;
      int naturalStart = 0;
      // Candidates are walked in order with a cursor, naturalStart. The natural start wraps to 0
      // when the span would overflow the row, and a remembered start takes precedence, with blank
      // offsets emitted to reach it. Example with 5 columns: cursor 3, span 2 and remembered start
      // 1 give offsets [2, 1] (finish the row, then skip one column), start 1 and a new cursor of
      // 3.
      for (Object key : candidateKeys) {
        int nextIndex = index + 1;
        // Throws if the index has wrapped past Integer.MAX_VALUE.
        if (index < 0) ListUtils.throwIndexOverflow();
        String candidateKey = (String) key;
        // Spans and keys both come from the visible candidates, so the index stays within the span
        // list.
        int nextSpan = ((Number) measuredSpans.get(index)).intValue();
        int naturalSpan = naturalStart;
        if (naturalSpan + nextSpan > paneColumns) naturalSpan = 0;
        Integer previousStart4 = (Integer) previousForOffset.get(candidateKey);
        int resolvedStart = previousStart4 != null ? previousStart4.intValue() : naturalSpan;
        ArrayList offsets = new ArrayList();
        if (resolvedStart != naturalSpan) {
          if (resolvedStart < naturalStart) {
            // When the cursor already sits at the row end, no fill is added before starting the
            // next row.
            if (naturalStart < paneColumns) offsets.add(Integer.valueOf(paneColumns - naturalStart));
            naturalStart = 0;
          }
          if (resolvedStart > naturalStart) offsets.add(Integer.valueOf(resolvedStart - naturalStart));
        }
        nextStarts.add(Integer.valueOf(resolvedStart));
        // The cursor follows the resolved start, so later candidates without a remembered start
        // are placed after it.
        naturalStart = resolvedStart + nextSpan;
        cellOffsets.add(CollectionUtils.toList(offsets));
        index = nextIndex;
      }
      // Keys, starts and offsets stay aligned by index; the offsets also feed the paging effect's
      // keys and the grid.
      CandidateExplorerGridWindow resolvedWindow = new CandidateExplorerGridWindow(
              candidateKeys,
              nextStarts,
              cellOffsets);

      // Rebuilt whenever the cache instance, the window key or the resolved window differs, so the
      // registered action always carries the latest window together with its key.
      composerImpl.startReplaceableGroup(-1356922341);
      boolean commitDirty = composerImpl.changedInstance(cache)
          | composerImpl.changed(windowKey)
          | composerImpl.changedInstance(resolvedWindow);
      Object commitWindow = composerImpl.rememberedValue();
      if (commitDirty || commitWindow == primitiveFactory) {
        commitWindow =
            new DeferredAction(
                cache, windowKey, resolvedWindow, 4);
        composerImpl.updateRememberedValue(commitWindow);
      }
      composerImpl.endGroup(false);
      ComposeHelpers.onDispose((ActionCallback) commitWindow, composerImpl);

      // The paging effect restarts when any of these change, including both list sizes, the
      // five-row capacity, the column count and the blank offsets.
      Object[] resultKeys =
          new Object[] {
            gridState,
            Integer.valueOf(candidateList.size()),
            state.candidatePageLoading,
            state.candidatePageLoadFailed,
            state.isLastCandidatePage,
            state.loadedCandidatePage,
            state.candidateExplorerFilter,
            currentGeneration,
            Integer.valueOf(paneColumns),
            Integer.valueOf(rowCapacity),
            cellOffsets,
            Integer.valueOf(candidates.size()),
          };
      composerImpl.startReplaceableGroup(-1356893877);
      // The effect body is rebuilt when any captured input changes; unlike the restart keys, this
      // check uses the filtered list and resolved window instances.
      boolean retainChanged = composerImpl.changed(rowCapacity)
              | composerImpl.changedInstance(candidateList)
              | composerImpl.changedInstance(state)
              | composerImpl.changed(onLoadMore)
              | composerImpl.changed(gridState)
              | composerImpl.changedInstance(resolvedWindow)
              | composerImpl.changed(pagingState)
              | composerImpl.changed(paneColumns)
              | composerImpl.changed(onMoveWindow);
      Object retainPage = composerImpl.rememberedValue();
      if (retainChanged || retainPage == primitiveFactory) {
        retainPage =
            new CandidatePageEffect(
                candidateList, rowCapacity, state, onLoadMore, gridState,
                resolvedWindow, pagingState, paneColumns, onMoveWindow, null);
        composerImpl.updateRememberedValue(retainPage);
      }
      composerImpl.endGroup(false);
      ComposeHelpers.launchedEffectKeys(
          resultKeys,
          (Action2) retainPage,
          composerImpl);
      ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
      // With the rail, it takes a fixed rowWidth column and the grid takes the remaining
      // weight; without it, the grid fills the whole area.
      if (showSyllableRail) {
        // The rail branch emits its own layout node directly: the node is created when inserting
        // or reused otherwise, and its measure policy, composition locals, key hash and modifier
        // are set before its children are emitted.
        composerImpl.startReplaceableGroup(889929535);
        FillElement fillElement = c_2.c;
        final ColumnMeasurePolicy stackMeasure =
            ColumnLayout.rememberMeasurePolicy(
                ColumnSpec.INSTANCE,
                Alignment.centerHorizontally,
                composerImpl,
                0);
        final int stackCompositeKeyHash = composerImpl.compoundKeyHash;
        final CompositionLocalMap columnCompositionLocalMap = composerImpl.getCompositionLocalMap();
        Modifier stackModifier =
            ModifierUtils.composeModifier(composerImpl, fillElement);
        ComposeNodeFactories.INSTANCE.getClass();
        ComposeUiNode constructor = ComposeNode.constructor;
        composerImpl.startReusableNode();
        if (composerImpl.inserting) composerImpl.createNode(constructor);
        else composerImpl.useNode();
        ComposeHelpers.set(ComposeNode.setMeasurePolicy, composerImpl, stackMeasure);
        ComposeHelpers.set(ComposeNode.setCompositionLocalMap, composerImpl, columnCompositionLocalMap);
        ComposeUiNodeSetter composeUiNodeSetter = ComposeNode.setCompositeKeyHash;
        // The composite key hash is written only on insertion or when the remembered hash differs.
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), stackCompositeKeyHash)) HashHelper.updateCompositeKeyHash(stackCompositeKeyHash, composerImpl, stackCompositeKeyHash, composeUiNodeSetter);
        ComposeHelpers.set(ComposeNode.setModifier, composerImpl, stackModifier);
        Modifier columnModifier =
            c_2.o(modifierCompanion, rowWidth)
                .then(c_2.b);
        // The rail is emitted before the grid inside the same node.
        CandidateLayouts.syllableRail(
            state, railState, cellWidth,
            onSelectSyllableFacet, onSelectSyllableHint,
            (d0.q_2) columnModifier,
            (R.p_2) composerImpl, 8);
        // Raw input and generation come from the displayed snapshot, not from state, so they match
        // visibleCandidates.
        final String rawInput = ((CandidateExplorerDisplaySnapshot) displaySnapshot.getValue()).rawInput;
        final long snapshotGeneration = ((CandidateExplorerDisplaySnapshot) displaySnapshot.getValue()).generation;
        final Modifier gridModifier =
            RowScope.weight(1.0f)
                .then(c_2.b);
        CandidateLayouts.candidateGrid(
                state, visibleCandidates, rawInput, snapshotGeneration, measuredSpans, cellOffsets,
                gridState, paneColumns, cellWidth, onSelect, (C3.a_2) onRetry,
                (d0.q_2) gridModifier, (R.p_2) composerImpl, 8, 0
        );
            // The first endGroup closes the node and the second closes the replaceable group
            // opened for this branch.
            composerImpl.endGroup(true);
            composerImpl.endGroup(false);
          } else {
            composerImpl.startReplaceableGroup(891083789);
            final String candidateRawInput = ((CandidateExplorerDisplaySnapshot) displaySnapshot.getValue()).rawInput;
            final long candidateGeneration = ((CandidateExplorerDisplaySnapshot) displaySnapshot.getValue()).generation;
            final Modifier gridModifier = c_2.c;
            // Only this branch passes 48 as the grid's final argument; the rail branch passes 0.
            final int layoutStart = 48;
            CandidateLayouts.candidateGrid(
                    state, visibleCandidates, candidateRawInput, candidateGeneration, measuredSpans, cellOffsets,
                    gridState, paneColumns, cellWidth, onSelect, (C3.a_2) onRetry,
                    (d0.q_2) gridModifier, (R.p_2) composerImpl, 8, layoutStart
            );
            composerImpl.endGroup(false);
          }
          // The backspace button is emitted after the grid in both branches, vertically centred,
          // and calls onDelete.
          VerticalAlignment2 backspaceAlignment = Alignment.centerVertically;
          b_2 alignScope = b_2.a;
          final Modifier backspaceAligned =
              alignScope.a(modifierCompanion, backspaceAlignment);
          final Modifier backspaceModifier =
              c_2.e(
                  c_2.o(backspaceAligned, rowWidth), cellWidth);
          CandidateLayouts.roundActionButton((C3.a_2) onDelete, (d0.q_2) backspaceModifier, (R.p_2) composerImpl, 0);

          final String syllableFacetAnnouncement = state.syllableFacetAnnouncement;
          // The announcement label appears only while state carries a non-null announcement text.
          if (syllableFacetAnnouncement != null) {
            Modifier announcementAligned =
                alignScope.a(modifierCompanion, Alignment.top);
            Modifier bubble =
                c_2.k(announcementAligned, 1);
            composerImpl.startReplaceableGroup(-1032802761);
            boolean announcementChanged = composerImpl.changed(syllableFacetAnnouncement);
            Object rememberedAnnounce = composerImpl.rememberedValue();
            // The semantics lambda is rebuilt only when the announcement text changes.
            if (announcementChanged || rememberedAnnounce == primitiveFactory) {
              rememberedAnnounce = new ConfigLambda(syllableFacetAnnouncement, 2);
              composerImpl.updateRememberedValue(rememberedAnnounce);
            }
            Function1 announce = (Function1) rememberedAnnounce;
            composerImpl.endGroup(false);
            HintLabel.render(SemanticsModifiers.withSemantics(bubble, announce), composerImpl, 0);
          }
        } else {
          composerImpl.skipToGroupEnd();
        }

      // Function3 needs a return value; Unit is returned whether the body ran or was skipped.
      return Unit.INSTANCE;
  }
}
