package app.lanvibex;

import app.asr.DefaultValueProvider;

/**
 * Declaration order matters, because the catalog filters by ordinal and treats 0 as Enabled.
 */
public enum ArtifactStatus {
    Enabled,
    Guarded,
    Disabled;

    public static final ArtifactStatusCompanion Companion = new ArtifactStatusCompanion();

    public static final Object $cachedSerializer$delegate = o3.a_2.c(o3.g_2.PUBLICATION, new DefaultValueProvider(11));
}
