package d3;

import effects.AuthRequirementEffect;

/**
 * The secure-window effect the import screen starts (the backup's password and contents stay out of
 * screenshots and the recents preview): while it is composed, its activity's window holds
 * FLAG_SECURE, as the app lock's AuthRequirementEffect keeps it. secure defaults to true.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(int changed, int defaults, R.p_2 composer, boolean secure) {
        if ((defaults & 1) != 0) {
            secure = true;
        }
        AuthRequirementEffect.apply(changed, 0, composer, secure);
    }
}
