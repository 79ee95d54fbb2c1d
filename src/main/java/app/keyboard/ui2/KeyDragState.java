package app.keyboard.ui2;

/**
 * One letter key's touch: where the last press landed on the key (its touch evidence), kept from
 * the press until the tap or the swipe-up hands it on. Remembered per key tag and geometry.
 */
public final class KeyDragState {
    public LetterKeyTouchEvidence touch;
}
