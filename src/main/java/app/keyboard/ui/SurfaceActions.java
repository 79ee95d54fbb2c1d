/*
 * Bundles the thirty-three callbacks the full-keyboard surface can fire into one immutable value,
 * covering typing and deletion, candidate paging, nine-grid input and mode switching. The single
 * constructor sets each field once. Each field is typed by the handler shape it needs, so many
 * unrelated actions share a type such as FilterPredicate or ImeStateCheck. toString, hashCode and
 * equals walk every field in declaration order, so two bundles are equal exactly when all their
 * callbacks compare equal. No field is checked for null, so hashCode or equals on a bundle holding
 * a null field throws NullPointerException.
 */
package app.keyboard.ui;

import app.asr.AsrSegmentState;
import app.asr.DispatchAction;
import app.asr.MultiLambda;

/** Actions that the full-keyboard surface can trigger. */
public final class SurfaceActions {
  /**
   * This is the only DispatchAction in the bundle, and it is the first field hashed and compared.
   */
  public final DispatchAction acceptUiOnly;
  /**
   * Fifteen fields share FilterPredicate, from typeText down to observeTouchGeometry, so the
   * compiler cannot catch one passed into another's constructor slot.
   */
  public final FilterPredicate typeText;
  public final FilterPredicate typeLetter;
  /**
   * tapShift and typeLetterWithEvidence are the two KeyInputHandler fields.
   */
  public final KeyInputHandler tapShift;
  /**
   * Eight fields are ImeStateCheck, among them deleteBackward, space and clearComposition. These
   * too can be swapped unnoticed at construction.
   */
  public final ImeStateCheck deleteBackward;
  public final FilterPredicate moveCursorStep;
  /**
   * retryProcessDegradation is an ImeStateCheck between two FilterPredicate fields, so shifting
   * arguments by one slot here causes a compile error.
   */
  public final ImeStateCheck retryProcessDegradation;
  public final FilterPredicate performAction;
  public final FilterPredicate commitPunctuationOrLiteral;
  public final FilterPredicate commitSymbol;
  /**
   * space is an ImeStateCheck while selectCandidate just below it is a FilterPredicate, so the two
   * cannot be swapped by accident.
   */
  public final ImeStateCheck space;
  public final FilterPredicate selectCandidate;
  public final ImeStateCheck switchLanguage;
  /**
   * loadMoreCandidates and retryCandidatePageLoad are adjacent and share a type, so swapped
   * arguments still compile and would exchange their roles.
   */
  public final ImeStateCheck loadMoreCandidates;
  public final ImeStateCheck retryCandidatePageLoad;
  /**
   * Around clearAssociationCandidates, the fields alternate between FilterPredicate and
   * ImeStateCheck, and the type checker does keep those apart.
   */
  public final FilterPredicate moveCandidateWindow;
  public final FilterPredicate setCandidateExplorerExpanded;
  public final ImeStateCheck clearAssociationCandidates;
  public final FilterPredicate selectCandidateExplorerFilter;
  public final MultiLambda selectMode;
  /**
   * backToVoice, switchIme, openSettings and hideKeyboard are the four ConditionalAction2 fields,
   * passed in that order after selectMode.
   */
  public final ConditionalAction2 backToVoice;
  public final ConditionalAction2 switchIme;
  public final ConditionalAction2 openSettings;
  public final ConditionalAction2 hideKeyboard;
  /**
   * selectCandidateSyllableFacet and selectNineGridHint are adjacent FilterPredicate fields, as
   * are typeNineGridKey and commitNineGridExplicitDigit further down.
   */
  public final FilterPredicate selectCandidateSyllableFacet;
  public final FilterPredicate selectNineGridHint;
  /**
   * This is one of three fields whose type appears nowhere else in the bundle, along with
   * selectMode and selectChineseLayout, so a misplaced argument here fails to compile.
   */
  public final SegmentHintFilter updateCandidateSyllableRailViewport;
  public final AsrSegmentState selectChineseLayout;
  /**
   * clearComposition is the last ImeStateCheck and shares its type with
   * clearAssociationCandidates, even though many fields separate them.
   */
  public final ImeStateCheck clearComposition;
  public final FilterPredicate typeNineGridKey;
  public final FilterPredicate commitNineGridExplicitDigit;
  /**
   * Kept separate from typeLetter and given a different type, so a caller must supply each one.
   */
  public final KeyInputHandler typeLetterWithEvidence;
  /**
   * This is the last field and the last constructor parameter. Adding a field means updating the
   * constructor, toString, hashCode and equals together.
   */
  public final FilterPredicate observeTouchGeometry;
  /**
   * Thirty-three positional parameters in field order. Arguments must follow this order exactly,
   * because same-typed neighbours compile in either order.
   */
  public SurfaceActions(DispatchAction acceptUiOnly, FilterPredicate typeText, FilterPredicate typeLetter, KeyInputHandler tapShift, ImeStateCheck deleteBackward, FilterPredicate moveCursorStep, ImeStateCheck retryProcessDegradation, FilterPredicate performAction, FilterPredicate commitPunctuationOrLiteral, FilterPredicate commitSymbol, ImeStateCheck space, FilterPredicate selectCandidate, ImeStateCheck switchLanguage, ImeStateCheck loadMoreCandidates, ImeStateCheck retryCandidatePageLoad, FilterPredicate moveCandidateWindow, FilterPredicate setCandidateExplorerExpanded, ImeStateCheck clearAssociationCandidates, FilterPredicate selectCandidateExplorerFilter, MultiLambda selectMode, ConditionalAction2 backToVoice, ConditionalAction2 switchIme, ConditionalAction2 openSettings, ConditionalAction2 hideKeyboard, FilterPredicate selectCandidateSyllableFacet, FilterPredicate selectNineGridHint, SegmentHintFilter updateCandidateSyllableRailViewport, AsrSegmentState selectChineseLayout, ImeStateCheck clearComposition, FilterPredicate typeNineGridKey, FilterPredicate commitNineGridExplicitDigit, KeyInputHandler typeLetterWithEvidence, FilterPredicate observeTouchGeometry) {
    // Each argument is stored as given, with no null check and no type check beyond the declared
    // parameter types.
    this.acceptUiOnly = acceptUiOnly;
    this.typeText = typeText;
    this.typeLetter = typeLetter;
    this.tapShift = tapShift;
    this.deleteBackward = deleteBackward;
    this.moveCursorStep = moveCursorStep;
    this.retryProcessDegradation = retryProcessDegradation;
    this.performAction = performAction;
    this.commitPunctuationOrLiteral = commitPunctuationOrLiteral;
    this.commitSymbol = commitSymbol;
    this.space = space;
    this.selectCandidate = selectCandidate;
    this.switchLanguage = switchLanguage;
    this.loadMoreCandidates = loadMoreCandidates;
    this.retryCandidatePageLoad = retryCandidatePageLoad;
    this.moveCandidateWindow = moveCandidateWindow;
    this.setCandidateExplorerExpanded = setCandidateExplorerExpanded;
    this.clearAssociationCandidates = clearAssociationCandidates;
    this.selectCandidateExplorerFilter = selectCandidateExplorerFilter;
    this.selectMode = selectMode;
    this.backToVoice = backToVoice;
    this.switchIme = switchIme;
    this.openSettings = openSettings;
    this.hideKeyboard = hideKeyboard;
    this.selectCandidateSyllableFacet = selectCandidateSyllableFacet;
    this.selectNineGridHint = selectNineGridHint;
    this.updateCandidateSyllableRailViewport = updateCandidateSyllableRailViewport;
    this.selectChineseLayout = selectChineseLayout;
    this.clearComposition = clearComposition;
    this.typeNineGridKey = typeNineGridKey;
    this.commitNineGridExplicitDigit = commitNineGridExplicitDigit;
    this.typeLetterWithEvidence = typeLetterWithEvidence;
    this.observeTouchGeometry = observeTouchGeometry;
  }

  @Override
  public String toString() {
    // Labels the output FullKeyboardSurfaceActions rather than the class name and lists every
    // field using its own toString.
    return "FullKeyboardSurfaceActions(acceptUiOnly=" + this.acceptUiOnly + ", typeText=" + this.typeText + ", typeLetter=" + this.typeLetter + ", tapShift=" + this.tapShift + ", deleteBackward=" + this.deleteBackward + ", moveCursorStep=" + this.moveCursorStep + ", retryProcessDegradation=" + this.retryProcessDegradation + ", performAction=" + this.performAction + ", commitPunctuationOrLiteral=" + this.commitPunctuationOrLiteral + ", commitSymbol=" + this.commitSymbol + ", space=" + this.space + ", selectCandidate=" + this.selectCandidate + ", switchLanguage=" + this.switchLanguage + ", loadMoreCandidates=" + this.loadMoreCandidates + ", retryCandidatePageLoad=" + this.retryCandidatePageLoad + ", moveCandidateWindow=" + this.moveCandidateWindow + ", setCandidateExplorerExpanded=" + this.setCandidateExplorerExpanded + ", clearAssociationCandidates=" + this.clearAssociationCandidates + ", selectCandidateExplorerFilter=" + this.selectCandidateExplorerFilter + ", selectMode=" + this.selectMode + ", backToVoice=" + this.backToVoice + ", switchIme=" + this.switchIme + ", openSettings=" + this.openSettings + ", hideKeyboard=" + this.hideKeyboard + ", selectCandidateSyllableFacet=" + this.selectCandidateSyllableFacet + ", selectNineGridHint=" + this.selectNineGridHint + ", updateCandidateSyllableRailViewport=" + this.updateCandidateSyllableRailViewport + ", selectChineseLayout=" + this.selectChineseLayout + ", clearComposition=" + this.clearComposition + ", typeNineGridKey=" + this.typeNineGridKey + ", commitNineGridExplicitDigit=" + this.commitNineGridExplicitDigit + ", typeLetterWithEvidence=" + this.typeLetterWithEvidence + ", observeTouchGeometry=" + this.observeTouchGeometry + ")";
  }

  @Override
  public int hashCode() {
    // Folds all thirty-three hash codes with the multiplier 31 in declaration order. Reordering
    // these lines changes the hash but not equality.
    int result = acceptUiOnly.hashCode();
    result = result * 31 + this.typeText.hashCode();
    result = result * 31 + this.typeLetter.hashCode();
    result = result * 31 + this.tapShift.hashCode();
    result = result * 31 + this.deleteBackward.hashCode();
    result = result * 31 + this.moveCursorStep.hashCode();
    result = result * 31 + this.retryProcessDegradation.hashCode();
    result = result * 31 + this.performAction.hashCode();
    result = result * 31 + this.commitPunctuationOrLiteral.hashCode();
    result = result * 31 + this.commitSymbol.hashCode();
    result = result * 31 + this.space.hashCode();
    result = result * 31 + this.selectCandidate.hashCode();
    result = result * 31 + this.switchLanguage.hashCode();
    result = result * 31 + this.loadMoreCandidates.hashCode();
    result = result * 31 + this.retryCandidatePageLoad.hashCode();
    result = result * 31 + this.moveCandidateWindow.hashCode();
    result = result * 31 + this.setCandidateExplorerExpanded.hashCode();
    result = result * 31 + this.clearAssociationCandidates.hashCode();
    result = result * 31 + this.selectCandidateExplorerFilter.hashCode();
    result = result * 31 + this.selectMode.hashCode();
    result = result * 31 + this.backToVoice.hashCode();
    result = result * 31 + this.switchIme.hashCode();
    result = result * 31 + this.openSettings.hashCode();
    result = result * 31 + this.hideKeyboard.hashCode();
    result = result * 31 + this.selectCandidateSyllableFacet.hashCode();
    result = result * 31 + this.selectNineGridHint.hashCode();
    result = result * 31 + this.updateCandidateSyllableRailViewport.hashCode();
    result = result * 31 + this.selectChineseLayout.hashCode();
    result = result * 31 + this.clearComposition.hashCode();
    result = result * 31 + this.typeNineGridKey.hashCode();
    result = result * 31 + this.commitNineGridExplicitDigit.hashCode();
    result = result * 31 + this.typeLetterWithEvidence.hashCode();
    result = result * 31 + this.observeTouchGeometry.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // The same-instance check returns first; otherwise the other object must be a SurfaceActions.
    if (this == other) return true;
    if (!(other instanceof SurfaceActions)) return false;
    SurfaceActions that = (SurfaceActions)other;
    // Each field is compared with its own equals in declaration order, stopping at the first
    // mismatch. A null field on this side throws.
    if (!this.acceptUiOnly.equals(that.acceptUiOnly)) return false;
    if (!this.typeText.equals(that.typeText)) return false;
    if (!this.typeLetter.equals(that.typeLetter)) return false;
    if (!this.tapShift.equals(that.tapShift)) return false;
    if (!this.deleteBackward.equals(that.deleteBackward)) return false;
    if (!this.moveCursorStep.equals(that.moveCursorStep)) return false;
    if (!this.retryProcessDegradation.equals(that.retryProcessDegradation)) return false;
    if (!this.performAction.equals(that.performAction)) return false;
    if (!this.commitPunctuationOrLiteral.equals(that.commitPunctuationOrLiteral)) return false;
    if (!this.commitSymbol.equals(that.commitSymbol)) return false;
    if (!this.space.equals(that.space)) return false;
    if (!this.selectCandidate.equals(that.selectCandidate)) return false;
    if (!this.switchLanguage.equals(that.switchLanguage)) return false;
    if (!this.loadMoreCandidates.equals(that.loadMoreCandidates)) return false;
    if (!this.retryCandidatePageLoad.equals(that.retryCandidatePageLoad)) return false;
    if (!this.moveCandidateWindow.equals(that.moveCandidateWindow)) return false;
    if (!this.setCandidateExplorerExpanded.equals(that.setCandidateExplorerExpanded)) return false;
    if (!this.clearAssociationCandidates.equals(that.clearAssociationCandidates)) return false;
    if (!this.selectCandidateExplorerFilter.equals(that.selectCandidateExplorerFilter)) return false;
    if (!this.selectMode.equals(that.selectMode)) return false;
    if (!this.backToVoice.equals(that.backToVoice)) return false;
    if (!this.switchIme.equals(that.switchIme)) return false;
    if (!this.openSettings.equals(that.openSettings)) return false;
    if (!this.hideKeyboard.equals(that.hideKeyboard)) return false;
    if (!this.selectCandidateSyllableFacet.equals(that.selectCandidateSyllableFacet)) return false;
    if (!this.selectNineGridHint.equals(that.selectNineGridHint)) return false;
    // This check is split over two lines only for length and behaves like the others.
    if (!this.updateCandidateSyllableRailViewport.equals(that.updateCandidateSyllableRailViewport))
      return false;
    if (!this.selectChineseLayout.equals(that.selectChineseLayout)) return false;
    if (!this.clearComposition.equals(that.clearComposition)) return false;
    if (!this.typeNineGridKey.equals(that.typeNineGridKey)) return false;
    if (!this.commitNineGridExplicitDigit.equals(that.commitNineGridExplicitDigit)) return false;
    if (!this.typeLetterWithEvidence.equals(that.typeLetterWithEvidence)) return false;
    if (!this.observeTouchGeometry.equals(that.observeTouchGeometry)) return false;
    // Reached only when all thirty-three pairs compared equal, which matches hashCode covering the
    // same fields.
    return true;
  }

}
