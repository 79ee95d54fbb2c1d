/*
 * Artifact release status; the catalog lists only Enabled artifacts. The serializer delegate is
 * built from values() and the names enabled, guarded and disabled, in declaration order.
 */
package app.lanvibex;

import java.lang.annotation.Annotation;

public enum ArtifactStatus {
    Enabled,
    Guarded,
    Disabled;

    public static final ArtifactStatusCompanion Companion = new ArtifactStatusCompanion();

    public static final Object $cachedSerializer$delegate = o3.a_2.c(o3.g_2.PUBLICATION, () -> b4.O_2.d("com.prirofen.android.lanvevel.LanveVelModelDistributionStatus", values(), new String[]{"enabled", "guarded", "disabled"}, new Annotation[][]{null, null, null}));
}
