/*
 * Immutable value of 35 final fields, six of them nullable, describing the keyboard UI. A change
 * is made by building a new instance, usually through copy$default, whose two bit masks choose for
 * each field between the old value and a passed one. equals, hashCode and toString cover the same
 * 35 constructor fields in declaration order, so equal states hash alike. The two non-final flags
 * declared after them stay outside all of this and are never set by the constructor.
 */
package app.keyboard.ui;

import app.ime.CompositionMode;
import app.ime.InputMethod;
import app.ime.SelectionFailure;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.keyboard.ui2.LockState;
import java.util.List;
import java.util.Objects;

public final class KeyboardUiState {
    /**
     * Fields run in constructor order; copy$default maps the first 32, active through shift, to
     * mask bits 0x1 up to 0x80000000, and the last three to mask2 bits 0x1, 0x2 and 0x4.
     */
    public final boolean active;
    /**
     * touchEvidenceEnabled and keycapEdgeRejudgeEnabled are independent flags under mask bits 0x2
     * and 0x4, and both start false.
     */
    public final boolean touchEvidenceEnabled;
    public final boolean keycapEdgeRejudgeEnabled;

    /**
     * Compared by identity in equals; Chinese in the no-argument state.
     */
    @org.jetbrains.annotations.NotNull
    public final app.ime.UiLanguage language;

    /**
     * Compared by identity; Composition in the no-argument state, and kept under mask bit 0x10.
     */
    @org.jetbrains.annotations.NotNull
    public final CompositionMode phase;

    /**
     * rawInput, queryInput and preedit are separate strings with their own mask bits 0x20, 0x40
     * and 0x80, so a copy can change one and keep the others.
     */
    @org.jetbrains.annotations.NotNull
    public final String rawInput;

    @org.jetbrains.annotations.NotNull
    public final String queryInput;

    @org.jetbrains.annotations.NotNull
    public final String preedit;

    /**
     * Compared through Objects.equals and hashed through the list's own hashCode, so two states
     * whose candidate lists are different instances with equal content are equal.
     */
    @org.jetbrains.annotations.NotNull
    public final List candidates;
    /**
     * A primitive long, 0 by default; the boxed field below is separate and may be null.
     */
    public final long candidateGeneration;

    /**
     * Nullable box: equals uses Objects.equals and the hash adds 0 for null, so null and a stored
     * 0 hash alike but still compare unequal.
     */
    @org.jetbrains.annotations.Nullable
    public final Long borrowedCandidateGeneration;
    /**
     * loadedCandidatePage and candidateWindowStartPage are separate ints, both 0 by default, under
     * bits 0x800 and 0x8000; no check here relates one to the other.
     */
    public final int loadedCandidatePage;
    /**
     * The only boolean that is true in the no-argument state; every other flag starts false.
     */
    public final boolean isLastCandidatePage;
    /**
     * candidatePageLoading and candidatePageLoadFailed are independent booleans, and the
     * constructor does not stop both from being true at once.
     */
    public final boolean candidatePageLoading;
    public final boolean candidatePageLoadFailed;
    public final int candidateWindowStartPage;
    public final boolean candidateExplorerExpanded;


    /**
     * Compared by identity; Frequency in the no-argument state.
     */
    @org.jetbrains.annotations.NotNull
    public final CompositionState candidateExplorerFilter;

    /**
     * Like candidates, compared and hashed by list content.
     */
    @org.jetbrains.annotations.NotNull
    public final List syllableRailItems;

    /**
     * Nullable; equals uses Objects.equals, so two null sessions match.
     */
    @org.jetbrains.annotations.Nullable
    public final TypingViewSessionLease syllableRailSession;

    /**
     * Nullable string; null and a present key differ in equals, and null adds 0 to the hash.
     */
    @org.jetbrains.annotations.Nullable
    public final String syllableRailMemoryKey;
    /**
     * Index and offset are plain ints copied under bits 0x200000 and 0x400000, and both start at
     * 0.
     */
    public final int syllableRailFirstVisibleItemIndex;
    public final int syllableRailFirstVisibleItemScrollOffset;

    /**
     * Both nullable strings add 0 to the hash when null.
     */
    @org.jetbrains.annotations.Nullable
    public final String pendingSyllableQuery;
    @org.jetbrains.annotations.Nullable
    public final String syllableFacetAnnouncement;
    /**
     * engineReady, directSafe and languageLocked are three independent flags under bits 0x2000000
     * to 0x8000000, all false at first.
     */
    public final boolean engineReady;
    public final boolean directSafe;
    public final boolean languageLocked;

    /**
     * Nullable and compared by identity, so null equals only null.
     */
    @org.jetbrains.annotations.Nullable
    public final app.ime.SelectionFailure fallbackReason;
    /**
     * fallbackIsTerminal and processRetryAvailable are stored apart from fallbackReason, and the
     * constructor does not require a reason when either is true.
     */
    public final boolean fallbackIsTerminal;
    public final boolean processRetryAvailable;

    /**
     * Bit 0x80000000 is the sign bit, so any copy$default mask that keeps shift from the old state
     * is a negative int.
     */
    @org.jetbrains.annotations.NotNull
    public final app.keyboard.ui2.LockState shift;
    /**
     * upperLatin, chineseLayout and inputCode are the three fields behind mask2 bits 0x1, 0x2 and
     * 0x4.
     */
    public final boolean upperLatin;

    /**
     * Both layout fields start as Pinyin in the no-argument state.
     */
    @org.jetbrains.annotations.NotNull
    public final app.ime.InputMethod chineseLayout;

    @org.jetbrains.annotations.NotNull
    public final app.ime.InputMethod inputCode;

    /** Whether the full keyboard stands in for the nine-grid whatever the layout; nothing forces it, so it stays false. */
    public boolean fullKeyboardForced;
    /** Whether another layout stands over the Chinese one; nothing sets one, so it stays false. */
    public boolean altLayoutActive;

    /**
     * Stores each argument as passed, with no checks; lists are kept by reference, so later
     * changes to them show up in this state's equals and hash.
     */
    public KeyboardUiState(final boolean active, final boolean touchEvidenceEnabled, final boolean keycapEdgeRejudgeEnabled,
                           @org.jetbrains.annotations.NotNull final app.ime.UiLanguage language,
                           @org.jetbrains.annotations.NotNull final CompositionMode phase,
                           @org.jetbrains.annotations.NotNull final String rawInput,
                           @org.jetbrains.annotations.NotNull final String queryInput,
                           @org.jetbrains.annotations.NotNull final String preedit,
                           @org.jetbrains.annotations.NotNull final List candidates,
                           final long candidateGeneration, @org.jetbrains.annotations.Nullable final Long borrowedCandidateGeneration,
                           final int loadedCandidatePage, final boolean isLastCandidatePage,
                           final boolean candidatePageLoading, final boolean candidatePageLoadFailed,
                           final int candidateWindowStartPage,
                           final boolean candidateExplorerExpanded,
                           @org.jetbrains.annotations.NotNull final CompositionState candidateExplorerFilter,
                           @org.jetbrains.annotations.NotNull final List syllableRailItems,
                           @org.jetbrains.annotations.Nullable final TypingViewSessionLease syllableRailSession,
                           @org.jetbrains.annotations.Nullable final String syllableRailMemoryKey,
                           final int syllableRailFirstVisibleItemIndex,
                           final int syllableRailFirstVisibleItemScrollOffset,
                           @org.jetbrains.annotations.Nullable final String pendingSyllableQuery,
                           @org.jetbrains.annotations.Nullable final String syllableFacetAnnouncement,
                           final boolean engineReady, final boolean directSafe, final boolean languageLocked,
                           @org.jetbrains.annotations.Nullable final app.ime.SelectionFailure fallbackReason,
                           final boolean fallbackIsTerminal, final boolean processRetryAvailable,
                           @org.jetbrains.annotations.NotNull final app.keyboard.ui2.LockState shift,
                           final boolean upperLatin,
                           @org.jetbrains.annotations.NotNull final app.ime.InputMethod chineseLayout,
                           @org.jetbrains.annotations.NotNull final app.ime.InputMethod inputCode) {

        // Plain field stores; fullKeyboardForced and altLayoutActive are not set here and keep
        // Java's default false.
        this.active = active;
        this.touchEvidenceEnabled = touchEvidenceEnabled;
        this.keycapEdgeRejudgeEnabled = keycapEdgeRejudgeEnabled;
        this.language = language;
        this.phase = phase;
        this.rawInput = rawInput;
        this.queryInput = queryInput;
        this.preedit = preedit;
        this.candidates = candidates;
        this.candidateGeneration = candidateGeneration;
        this.borrowedCandidateGeneration = borrowedCandidateGeneration;
        this.loadedCandidatePage = loadedCandidatePage;
        this.isLastCandidatePage = isLastCandidatePage;
        this.candidatePageLoading = candidatePageLoading;
        this.candidatePageLoadFailed = candidatePageLoadFailed;
        this.candidateWindowStartPage = candidateWindowStartPage;
        this.candidateExplorerExpanded = candidateExplorerExpanded;
        this.candidateExplorerFilter = candidateExplorerFilter;
        this.syllableRailItems = syllableRailItems;
        this.syllableRailSession = syllableRailSession;
        this.syllableRailMemoryKey = syllableRailMemoryKey;
        this.syllableRailFirstVisibleItemIndex = syllableRailFirstVisibleItemIndex;
        this.syllableRailFirstVisibleItemScrollOffset = syllableRailFirstVisibleItemScrollOffset;
        this.pendingSyllableQuery = pendingSyllableQuery;
        this.syllableFacetAnnouncement = syllableFacetAnnouncement;
        this.engineReady = engineReady;
        this.directSafe = directSafe;
        this.languageLocked = languageLocked;
        this.fallbackReason = fallbackReason;
        this.fallbackIsTerminal = fallbackIsTerminal;
        this.processRetryAvailable = processRetryAvailable;
        this.shift = shift;
        this.upperLatin = upperLatin;
        this.chineseLayout = chineseLayout;
        this.inputCode = inputCode;
    }

    /**
     * Baseline state: lists empty, nullable fields null, numbers 0, every flag false except
     * isLastCandidatePage, language Chinese, phase Composition, filter Frequency, shift Off and
     * both layouts Pinyin.
     */
    public KeyboardUiState() {
        this(false, false, false, app.ime.UiLanguage.Chinese, CompositionMode.Composition,
                "", "", "", kotlin.collections.CollectionsKt.emptyList(), 0L,
                null, 0, true, false, false, 0, false,
                CompositionState.Frequency, kotlin.collections.CollectionsKt.emptyList(),
                null, null, 0, 0, null,
                null, false,
                false, false, null, false,
                false, app.keyboard.ui2.LockState.Off, false,
                app.ime.InputMethod.Pinyin,
                app.ime.InputMethod.Pinyin);
    }

    /**
     * Copies {@code state}; each field whose bit is set in {@code mask} (bits 0-31) or {@code mask2}
     * (bits 0-2) keeps the value of {@code state} instead of the passed argument.
     */
    public static KeyboardUiState copy$default(KeyboardUiState state, boolean active, boolean touchEvidenceEnabled,
            boolean keycapEdgeRejudgeEnabled, UiLanguage language, CompositionMode phase, String rawInput,
            String queryInput, String preedit, List candidates, long candidateGeneration,
            Long borrowedCandidateGeneration, int loadedCandidatePage, boolean isLastCandidatePage,
            boolean candidatePageLoading, boolean candidatePageLoadFailed, int candidateWindowStartPage,
            boolean candidateExplorerExpanded, CompositionState candidateExplorerFilter, List syllableRailItems,
            TypingViewSessionLease syllableRailSession, String syllableRailMemoryKey,
            int syllableRailFirstVisibleItemIndex, int syllableRailFirstVisibleItemScrollOffset,
            String pendingSyllableQuery, String syllableFacetAnnouncement, boolean engineReady, boolean directSafe,
            boolean languageLocked, SelectionFailure fallbackReason, boolean fallbackIsTerminal,
            boolean processRetryAvailable, LockState shift, boolean upperLatin, InputMethod chineseLayout,
            InputMethod inputCode, int mask, int mask2) {
        // Example: mask = ~0x20 (every bit but 0x20) with mask2 = 7 keeps every field but
        // rawInput, which takes the passed value; mask = -1 with mask2 = 7 gives a field-for-field
        // copy, and 0 with 0 takes every argument. fullKeyboardForced and altLayoutActive are not
        // carried over and are false in the result.
        return new KeyboardUiState(
                (mask & 1) != 0 ? state.active : active,
                (mask & 2) != 0 ? state.touchEvidenceEnabled : touchEvidenceEnabled,
                (mask & 4) != 0 ? state.keycapEdgeRejudgeEnabled : keycapEdgeRejudgeEnabled,
                (mask & 8) != 0 ? state.language : language,
                (mask & 0x10) != 0 ? state.phase : phase,
                (mask & 0x20) != 0 ? state.rawInput : rawInput,
                (mask & 0x40) != 0 ? state.queryInput : queryInput,
                (mask & 0x80) != 0 ? state.preedit : preedit,
                (mask & 0x100) != 0 ? state.candidates : candidates,
                (mask & 0x200) != 0 ? state.candidateGeneration : candidateGeneration,
                (mask & 0x400) != 0 ? state.borrowedCandidateGeneration : borrowedCandidateGeneration,
                (mask & 0x800) != 0 ? state.loadedCandidatePage : loadedCandidatePage,
                (mask & 0x1000) != 0 ? state.isLastCandidatePage : isLastCandidatePage,
                (mask & 0x2000) != 0 ? state.candidatePageLoading : candidatePageLoading,
                (mask & 0x4000) != 0 ? state.candidatePageLoadFailed : candidatePageLoadFailed,
                (mask & 0x8000) != 0 ? state.candidateWindowStartPage : candidateWindowStartPage,
                (mask & 0x10000) != 0 ? state.candidateExplorerExpanded : candidateExplorerExpanded,
                (mask & 0x20000) != 0 ? state.candidateExplorerFilter : candidateExplorerFilter,
                (mask & 0x40000) != 0 ? state.syllableRailItems : syllableRailItems,
                (mask & 0x80000) != 0 ? state.syllableRailSession : syllableRailSession,
                (mask & 0x100000) != 0 ? state.syllableRailMemoryKey : syllableRailMemoryKey,
                (mask & 0x200000) != 0 ? state.syllableRailFirstVisibleItemIndex : syllableRailFirstVisibleItemIndex,
                (mask & 0x400000) != 0 ? state.syllableRailFirstVisibleItemScrollOffset : syllableRailFirstVisibleItemScrollOffset,
                (mask & 0x800000) != 0 ? state.pendingSyllableQuery : pendingSyllableQuery,
                (mask & 0x1000000) != 0 ? state.syllableFacetAnnouncement : syllableFacetAnnouncement,
                (mask & 0x2000000) != 0 ? state.engineReady : engineReady,
                (mask & 0x4000000) != 0 ? state.directSafe : directSafe,
                (mask & 0x8000000) != 0 ? state.languageLocked : languageLocked,
                (mask & 0x10000000) != 0 ? state.fallbackReason : fallbackReason,
                (mask & 0x20000000) != 0 ? state.fallbackIsTerminal : fallbackIsTerminal,
                (mask & 0x40000000) != 0 ? state.processRetryAvailable : processRetryAvailable,
                (mask & 0x80000000) != 0 ? state.shift : shift,
                (mask2 & 1) != 0 ? state.upperLatin : upperLatin,
                (mask2 & 2) != 0 ? state.chineseLayout : chineseLayout,
                (mask2 & 4) != 0 ? state.inputCode : inputCode);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and since the class is final no subclass can make equality
        // one-sided.
        if (!(o instanceof KeyboardUiState)) {
            return false;
        }
        KeyboardUiState other = (KeyboardUiState) o;
        // fullKeyboardForced and altLayoutActive are left out, so states differing only in them
        // are equal; enum-like fields compare by identity, while strings, lists, the session and
        // the boxed Long compare by content.
        return active == other.active
                && touchEvidenceEnabled == other.touchEvidenceEnabled
                && keycapEdgeRejudgeEnabled == other.keycapEdgeRejudgeEnabled
                && language == other.language
                && phase == other.phase
                && Objects.equals(rawInput, other.rawInput)
                && Objects.equals(queryInput, other.queryInput)
                && Objects.equals(preedit, other.preedit)
                && Objects.equals(candidates, other.candidates)
                && candidateGeneration == other.candidateGeneration
                && Objects.equals(borrowedCandidateGeneration, other.borrowedCandidateGeneration)
                && loadedCandidatePage == other.loadedCandidatePage
                && isLastCandidatePage == other.isLastCandidatePage
                && candidatePageLoading == other.candidatePageLoading
                && candidatePageLoadFailed == other.candidatePageLoadFailed
                && candidateWindowStartPage == other.candidateWindowStartPage
                && candidateExplorerExpanded == other.candidateExplorerExpanded
                && candidateExplorerFilter == other.candidateExplorerFilter
                && Objects.equals(syllableRailItems, other.syllableRailItems)
                && Objects.equals(syllableRailSession, other.syllableRailSession)
                && Objects.equals(syllableRailMemoryKey, other.syllableRailMemoryKey)
                && syllableRailFirstVisibleItemIndex == other.syllableRailFirstVisibleItemIndex
                && syllableRailFirstVisibleItemScrollOffset == other.syllableRailFirstVisibleItemScrollOffset
                && Objects.equals(pendingSyllableQuery, other.pendingSyllableQuery)
                && Objects.equals(syllableFacetAnnouncement, other.syllableFacetAnnouncement)
                && engineReady == other.engineReady
                && directSafe == other.directSafe
                && languageLocked == other.languageLocked
                && fallbackReason == other.fallbackReason
                && fallbackIsTerminal == other.fallbackIsTerminal
                && processRetryAvailable == other.processRetryAvailable
                && shift == other.shift
                && upperLatin == other.upperLatin
                && chineseLayout == other.chineseLayout
                && inputCode == other.inputCode;
    }

    @Override
    public final int hashCode() {
        // Same fields in the same order as equals, each folded in as result * 31 + hash; int
        // overflow wraps, and the non-null fields are hashed directly, so none of them may be
        // null.
        int result = Boolean.hashCode(active);
        // Example: active true then touchEvidenceEnabled false gives 31 * 1231 + 1237 = 39398 at
        // this step, since Boolean.hashCode returns 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(touchEvidenceEnabled);
        result = result * 31 + Boolean.hashCode(keycapEdgeRejudgeEnabled);
        result = result * 31 + language.hashCode();
        result = result * 31 + phase.hashCode();
        result = result * 31 + rawInput.hashCode();
        result = result * 31 + queryInput.hashCode();
        result = result * 31 + preedit.hashCode();
        result = result * 31 + candidates.hashCode();
        result = result * 31 + Long.hashCode(candidateGeneration);
        result = result * 31 + (borrowedCandidateGeneration == null ? 0 : borrowedCandidateGeneration.hashCode());
        result = result * 31 + Integer.hashCode(loadedCandidatePage);
        result = result * 31 + Boolean.hashCode(isLastCandidatePage);
        result = result * 31 + Boolean.hashCode(candidatePageLoading);
        result = result * 31 + Boolean.hashCode(candidatePageLoadFailed);
        result = result * 31 + Integer.hashCode(candidateWindowStartPage);
        result = result * 31 + Boolean.hashCode(candidateExplorerExpanded);
        result = result * 31 + candidateExplorerFilter.hashCode();
        result = result * 31 + syllableRailItems.hashCode();
        result = result * 31 + (syllableRailSession == null ? 0 : syllableRailSession.hashCode());
        result = result * 31 + (syllableRailMemoryKey == null ? 0 : syllableRailMemoryKey.hashCode());
        result = result * 31 + Integer.hashCode(syllableRailFirstVisibleItemIndex);
        result = result * 31 + Integer.hashCode(syllableRailFirstVisibleItemScrollOffset);
        result = result * 31 + (pendingSyllableQuery == null ? 0 : pendingSyllableQuery.hashCode());
        result = result * 31 + (syllableFacetAnnouncement == null ? 0 : syllableFacetAnnouncement.hashCode());
        result = result * 31 + Boolean.hashCode(engineReady);
        result = result * 31 + Boolean.hashCode(directSafe);
        result = result * 31 + Boolean.hashCode(languageLocked);
        result = result * 31 + (fallbackReason == null ? 0 : fallbackReason.hashCode());
        result = result * 31 + Boolean.hashCode(fallbackIsTerminal);
        result = result * 31 + Boolean.hashCode(processRetryAvailable);
        result = result * 31 + shift.hashCode();
        result = result * 31 + Boolean.hashCode(upperLatin);
        result = result * 31 + chineseLayout.hashCode();
        return result * 31 + inputCode.hashCode();
    }

    @Override
    public final String toString() {
        // Output starts with DogfoodKeyboardUiState, not the class name, and strings print without
        // quotes.
        return "DogfoodKeyboardUiState(active=" + active + ", touchEvidenceEnabled=" + touchEvidenceEnabled
                + ", keycapEdgeRejudgeEnabled=" + keycapEdgeRejudgeEnabled
                + ", language=" + language + ", phase=" + phase + ", rawInput=" + rawInput + ", queryInput="
                + queryInput + ", preedit=" + preedit
                + ", candidates=" + candidates + ", candidateGeneration=" + candidateGeneration
                + ", borrowedCandidateGeneration=" + borrowedCandidateGeneration
                + ", loadedCandidatePage=" + loadedCandidatePage + ", isLastCandidatePage=" + isLastCandidatePage
                + ", candidatePageLoading=" + candidatePageLoading
                + ", candidatePageLoadFailed=" + candidatePageLoadFailed + ", candidateWindowStartPage="
                + candidateWindowStartPage + ", candidateExplorerExpanded="
                + candidateExplorerExpanded + ", candidateExplorerFilter=" + candidateExplorerFilter
                + ", syllableRailItems=" + syllableRailItems + ", syllableRailSession=" + syllableRailSession
                + ", syllableRailMemoryKey=" + syllableRailMemoryKey + ", syllableRailFirstVisibleItemIndex="
                + syllableRailFirstVisibleItemIndex
                + ", syllableRailFirstVisibleItemScrollOffset=" + syllableRailFirstVisibleItemScrollOffset
                + ", pendingSyllableQuery=" + pendingSyllableQuery
                + ", syllableFacetAnnouncement=" + syllableFacetAnnouncement + ", engineReady=" + engineReady
                + ", directSafe=" + directSafe + ", languageLocked="
                + languageLocked + ", fallbackReason=" + fallbackReason + ", fallbackIsTerminal=" + fallbackIsTerminal
                + ", processRetryAvailable=" + processRetryAvailable
                + ", shift=" + shift + ", upperLatin=" + upperLatin + ", chineseLayout=" + chineseLayout
                + ", inputCode=" + inputCode + ")";
    }
}
