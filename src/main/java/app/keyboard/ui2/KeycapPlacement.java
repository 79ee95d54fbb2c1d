package app.keyboard.ui2;

/**
 * Where one key sits in a tiled key row: its touch slot [slotStart, slotEnd), which reaches halfway
 * into the gaps beside it, and the keycap span [keyStart, keyEnd) drawn inside it. The child is
 * measured to the slot and placed at slotStart.
 */
public final class KeycapPlacement {
    public final int slotStart;
    public final int slotEnd;
    public final int keyStart;
    public final int keyEnd;

    public KeycapPlacement(int slotStart, int slotEnd, int keyStart, int keyEnd) {
        this.slotStart = slotStart;
        this.slotEnd = slotEnd;
        this.keyStart = keyStart;
        this.keyEnd = keyEnd;
    }
}
