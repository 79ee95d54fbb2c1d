// Stands in for an R8 merged holder: kotlin.collections.listOf(element) and buildList steps, Compose IntSize/IntOffset packing, androidx.biometric AuthenticatorUtils, Hilt's EntryPoints.get, rememberScrollState and rememberOverscrollEffect.
package W2;

import android.os.Build;

import java.util.List;

public final class z0 {
    private z0() {
    }

    public static List T(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** IntSize(width, height): width in the upper word, height in the lower. */
    public static long o(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    /** AuthenticatorUtils.isDeviceCredentialAllowed: DEVICE_CREDENTIAL (1 << 15) is among the authenticators. */
    public static boolean R(int authenticators) {
        return (authenticators & 32768) != 0;
    }

    /** AuthenticatorUtils.isSupportedCombination for BIOMETRIC_STRONG (15), BIOMETRIC_WEAK (255) and DEVICE_CREDENTIAL (32768). */
    public static boolean S(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
            case 255 | 32768:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            case 15 | 32768:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            default:
                return authenticators == 0;
        }
    }

    /** EntryPoints.get: a generated component is the entry point; a component manager's component is asked in its place. */
    public static Object L(Object component, Class entryPoint) {
        if (component instanceof m3.a_2) {
            return entryPoint.cast(component);
        }
        if (component instanceof dagger.hilt.internal.GeneratedComponentManager) {
            return L(((dagger.hilt.internal.GeneratedComponentManager) component).generatedComponent(), entryPoint);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
                component.getClass(), m3.a_2.class, dagger.hilt.internal.GeneratedComponentManager.class));
    }

    /** createListBuilder() */
    public static q3.b_2 J() {
        return new q3.b_2();
    }

    /** build(builder): the builder is made read-only and given back, or the empty built list when it holds nothing. */
    public static q3.b_2 H(q3.b_2 builder) {
        builder.m();
        builder.f = true;
        return builder.size() > 0 ? builder : q3.b_2.g;
    }

    /** rememberScrollState(): a scroll state at 0, kept by rememberSaveable with the state's saver. */
    public static u.D0_2 Z(androidx.compose.runtime.Composer composer) {
        return (u.D0_2) D0_2.R(new Object[0], u.D0_2.i, (kotlin.jvm.functions.Function0<u.D0_2>) () -> new u.D0_2(0), composer, 0, 0);
    }

    /** rememberOverscrollEffect(): one effect kept in this place of the composition (nothing is drawn). */
    public static u.q0_2 U(androidx.compose.runtime.Composer composer) {
        return (u.q0_2) composer.cache(false, () -> new u.q0_2() {
        });
    }

    /** The plan's check that its route takes the side contexts: the default clean-v3 prompt (ComposeUtils.isAutoCleanTidyV3). */
    public static boolean a0(app.rewrite.ResolvedRewriteContext context, app.rewrite.TranslationMode route) {
        return app.ui2.ComposeUtils.isAutoCleanTidyV3(context, route);
    }
}
