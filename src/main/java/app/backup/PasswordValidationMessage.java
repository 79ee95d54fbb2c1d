/*
 * Shows at most one line of feedback for the password fields, picked from three constructor flags
 * and the two texts in the state holders. The flags are not recomputed here. The texts are read
 * only to test for emptiness and to count characters.
 */
package app.backup;

import O.e3_2;

import R.Z_2;

public final class PasswordValidationMessage implements C3.d_2 {
    public final /* synthetic */ Z_2 $confirmPassword;
    public final /* synthetic */ boolean $confirmPasswordOptional;
    public final /* synthetic */ Z_2 $password;
    public final /* synthetic */ boolean $passwordOptional;
    public final /* synthetic */ boolean $requirementsMet;

    public PasswordValidationMessage(boolean z, boolean z2, boolean z3, Z_2 mutableState, Z_2 mutableState2) {
        this.$passwordOptional = z;
        this.$confirmPasswordOptional = z2;
        this.$requirementsMet = z3;
        this.$password = mutableState;
        this.$confirmPassword = mutableState2;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.E()) {
            Z_2 mutableState = this.$confirmPassword;
            Z_2 mutableState2 = this.$password;
            // A non-empty password with $passwordOptional false takes priority over every other
            // message: "password at least 12 characters (currently N)". N counts code points, so
            // three letters plus one emoji show 4 even though length() is 5.
            if (!this.$passwordOptional && ((String) mutableState2.getValue()).length() > 0) {
                composer.Y(18012971);
                e3_2.b("密码至少 12 字符（当前 " + ((String) mutableState2.getValue()).codePointCount(0, ((String) mutableState2.getValue()).length()) + "）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.q(false);
            } else if (this.$confirmPasswordOptional || ((String) mutableState.getValue()).length() <= 0) {
                if (this.$requirementsMet) {
                    composer.Y(18017424);
                    e3_2.b("✓ 符合要求", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    composer.q(false);
                } else {
                    composer.Y(558578462);
                    composer.q(false);
                }
            } else {
                // "The two passwords differ" is shown when $confirmPasswordOptional is false and
                // the confirm text is non-empty.
                composer.Y(18015953);
                e3_2.b("两次密码不一致", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.q(false);
            }
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
