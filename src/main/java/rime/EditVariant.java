package rime;

/**
 * One slip a nine-grid repair tries on a digit string: kind 0 drops the key at position (text is
 * the dropped key), kind 1 puts a neighbouring key there (text is the whole changed string).
 * variant is the string the edit gives, set when the repair first applies it (DispatchFunction 12).
 */
public final class EditVariant {
    public final int kind;
    public final int position;
    public final String text;
    public String variant;

    public EditVariant(int kind, int position, String text) {
        this.kind = kind;
        this.position = position;
        this.text = text;
    }

    /** The digit string this edit makes of the typed one. */
    public final String applyTo(String digits) {
        return kind == 0 ? digits.substring(0, position) + digits.substring(position + 1) : text;
    }
}
