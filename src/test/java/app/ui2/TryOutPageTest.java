/*
 * Robolectric test that composes AsrSettingsUi.VerifyScreen with a back callback that counts its
 * calls. It then checks the title, that there is a single empty field showing its placeholder,
 * that typed text stays in the field and hides the placeholder, and that the first button calls
 * back exactly once.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.runtime.ScreenComposition;
import androidx.compose.runtime.ScreenNode;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The keyboard's try-and-validate page: a field to try the keyboard in, kept as typed; back leaves the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TryOutPageTest {

    @Test
    public void typedTextStaysInTheFieldAndBackLeaves() {
        AtomicInteger backs = new AtomicInteger();
        // A Kotlin Function0 built from Java must return Unit.INSTANCE itself; the counter records
        // each call.
        kotlin.jvm.functions.Function0<Object> onBack = () -> {
            backs.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        };
        ScreenComposition screen = ScreenComposition.show(new Z.a_2(1, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) -> {
            AsrSettingsUi.VerifyScreen(onBack, (androidx.compose.runtime.Composer) c, 0);
            return kotlin.Unit.INSTANCE;
        }, true));
        assertTrue(screen.tree.texts().contains("试用与验证"));
        List<ScreenNode> fields = screen.tree.findAll("field");
        assertEquals(1, fields.size());
        assertEquals("", fields.get(0).value);
        assertTrue(fields.get(0).texts().contains("点这里开始测试…"));

        fields.get(0).input("nihao 你好");
        // Idling the main looper lets the composition take in the input before the tree is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        // The field is looked up again rather than reusing the old node, so its value comes from
        // the tree after recomposition.
        ScreenNode field = screen.tree.findAll("field").get(0);
        assertEquals("nihao 你好", field.value);
        assertNull(field.findByText("点这里开始测试…"));

        // The first button in the tree is the back control here; one click must raise the count to
        // exactly 1.
        screen.tree.findAll("button").get(0).click();
        assertEquals(1, backs.get());
    }
}
