// Stand-in for androidx.compose.ui.platform.TestTagKt (Modifier.testTag) under its real name, as the readable-flavour files call it (the same element as a_2.a).
package androidx.compose.ui.platform;

public final class TestTagKt {
    private TestTagKt() {
    }

    public static d0.q_2 testTag(androidx.compose.ui.Modifier modifier, String tag) {
        return a_2.a(modifier, tag);
    }
}
