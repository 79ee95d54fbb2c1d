// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt (clearAndSetSemantics a, semantics b): the node takes the description, test tag, state and click action the block sets.
package J0;

import androidx.compose.runtime.ScreenNode;

public final class l_2 {
    private l_2() {
    }

    /** Modifier.clearAndSetSemantics(properties) */
    public static d0.q_2 a(androidx.compose.ui.Modifier modifier, Object properties) {
        return modifier.h(new Element(false, true, properties));
    }

    /** Modifier.semantics(mergeDescendants, properties) */
    public static d0.q_2 b(androidx.compose.ui.Modifier modifier, boolean mergeDescendants, Object properties) {
        return modifier.h(new Element(mergeDescendants, false, properties));
    }

    /** AppendedSemanticsElement / ClearAndSetSemanticsElement */
    public static final class Element implements d0.q_2, C0.Nodes.Applies {
        public final boolean merge;
        public final boolean clear;
        public final Object properties;

        Element(boolean merge, boolean clear, Object properties) {
            this.merge = merge;
            this.clear = clear;
            this.properties = properties;
        }

        /** Runs the block on a fresh configuration and returns it. */
        public j configuration() {
            j config = new j();
            config.b = merge;
            config.c = clear;
            C0.Nodes.call(properties, config);
            return config;
        }

        @Override
        public void applyTo(ScreenNode node) {
            j config = configuration();
            Object description = config.d(s_2.a);
            // clearAndSetSemantics sets the node's whole semantics: its description replaces what a kept
            // node showed (a key recomposed with a new label).
            if (description instanceof String && (node.text == null || clear)) {
                node.text = (String) description;
            }
            Object tag = config.d(s_2.h);
            if (tag instanceof String) {
                node.tag = (String) tag;
            }
            Object selected = config.d(s_2.A);
            if (selected != null && node.value == null) {
                node.value = selected;
            }
            if (config.e(s_2.c)) {
                node.enabled = false;
            }
            Object click = config.d(i_2.a);
            if (click instanceof a_2 && node.onClick == null) {
                node.onClick = C0.Nodes.action(((a_2) click).b);
            }
        }
    }
}
