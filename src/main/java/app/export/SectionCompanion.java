package app.export;

/** Companion of {@link ExportSection}. */
public final class SectionCompanion {
    /**
     * ExportSection.companion is a separate new instance, not this one.
     */
    public static final SectionCompanion INSTANCE = new SectionCompanion();
}
