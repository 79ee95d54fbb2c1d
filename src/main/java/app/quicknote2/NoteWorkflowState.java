/*
 * Nine states with ordinals from Draft 0 to NeedsOrganization 8. QuickNoteStatusCompanion casts
 * serializerLazy to o3.f_2 and reads a KSerializer from its getValue().
 */
package app.quicknote2;

public enum NoteWorkflowState {
    Draft,
    Transcribing,
    NeedsTranscription,
    Empty,
    Organizing,
    Ready,
    OrganizeFailed,
    Interrupted,
    NeedsOrganization;

    public static final QuickNoteStatusCompanion Companion = new QuickNoteStatusCompanion();
    public static final Object serializerLazy = o3.a_2.c(o3.g_2.PUBLICATION, new DefaultValueProvider(23));
}
