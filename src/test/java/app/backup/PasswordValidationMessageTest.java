package app.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.compose.runtime.ScreenComposition;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordValidationMessageTest {

    @Test
    public void messageFollowsThePasswordsAsTheyAreTyped() {
        R.Z_2 password = R.d_2.R("abc", R.T_2.i);
        R.Z_2 confirm = R.d_2.R("", R.T_2.i);
        ScreenComposition screen = ScreenComposition.show(
                new Z.a_2(1, new PasswordValidationMessage(false, false, false, password, confirm), true));
        assertEquals(List.of("密码至少 12 字符（当前 3）"), screen.tree.texts());

        password.setValue("abcdef");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("密码至少 12 字符（当前 6）"), screen.tree.texts());

        ScreenComposition optional = ScreenComposition.show(
                new Z.a_2(1, new PasswordValidationMessage(true, false, false, password, confirm), true));
        confirm.setValue("x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("两次密码不一致"), optional.tree.texts());
    }
}
