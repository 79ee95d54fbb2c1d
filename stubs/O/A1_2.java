// Stand-in for androidx.compose.material3.OutlinedTextFieldKt: a field node with its value and change callback; label, placeholder and icons inside it.
package O;

import androidx.compose.runtime.ScreenNode;

public final class A1_2 {
    private A1_2() {
    }

    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors) */
    public static void a(Object value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly, Object textStyle, Object label,
            Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object interactionSource, Object shape, Object colors, Object composer, int changed, int changed1, int changed2, int mask) {
        ScreenNode n = C0.Nodes.open("field", C0.Nodes.mod(modifier));
        try {
            boolean on = (mask & 8) != 0 || enabled;
            n.value = value;
            n.enabled = on;
            if (on && ((mask & 16) != 0 || !readOnly)) {
                n.onValueChange = C0.Nodes.taker(onValueChange);
            }
            C0.Nodes.slot(leadingIcon, composer, 0);
            C0.Nodes.slot(label, composer, 0);
            if (value == null || value.toString().isEmpty()) {
                C0.Nodes.slot(placeholder, composer, 0);
            }
            C0.Nodes.slot(trailingIcon, composer, 0);
            C0.Nodes.slot(supportingText, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
