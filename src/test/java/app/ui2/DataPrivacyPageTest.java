package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.ScreenComposition;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The data and privacy page (through its restart lambda): each row runs its own action, back leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataPrivacyPageTest {

    @Test
    public void eachRowOpensItsOwnPage() {
        List<String> opened = new ArrayList<>();
        C3.a_2[] actions = new C3.a_2[7];
        String[] names = {"back", "history", "terms", "builtin", "proper", "export", "import"};
        for (int i = 0; i < 7; i++) {
            String name = names[i];
            actions[i] = () -> {
                opened.add(name);
                return kotlin.Unit.INSTANCE;
            };
        }
        SettingsScreen page = new SettingsScreen(actions[0], actions[1], actions[2], actions[3], actions[4], actions[5], actions[6],
                null, null, null, null, null, 0, 0);
        ScreenComposition screen = ScreenComposition.show(new Z.a_2(1, (kotlin.jvm.functions.Function2<Object, Object, Object>) page::invoke, true));
        assertTrue(screen.tree.texts().contains("数据与隐私"));
        screen.tree.findByText("内置词库").click();
        screen.tree.findByText("导入数据").click();
        screen.tree.findAll("button").get(0).click();
        assertEquals(List.of("builtin", "import", "back"), opened);
    }
}
