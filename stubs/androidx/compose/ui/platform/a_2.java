// Stand-in for androidx.compose.ui.platform.TestTagKt (Modifier.testTag): the node takes the tag, so a test can find it.
package androidx.compose.ui.platform;

import androidx.compose.runtime.ScreenNode;

public final class a_2 {
    private a_2() {
    }

    public static d0.q_2 a(androidx.compose.ui.Modifier modifier, String tag) {
        return modifier.h(new TestTag(tag));
    }

    /** TestTagElement */
    public static final class TestTag implements d0.q_2, C0.Nodes.Applies {
        public final String tag;

        TestTag(String tag) {
            this.tag = tag;
        }

        @Override
        public void applyTo(ScreenNode node) {
            node.tag = tag;
        }

        @Override
        public String toString() {
            return "testTag(" + tag + ")";
        }
    }
}
