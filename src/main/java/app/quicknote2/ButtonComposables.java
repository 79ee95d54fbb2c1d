/*
 * Builds the static label slots once, when the class loads: each is a Z.a_2 made from a fixed
 * integer key, a label function and false. Most slots get a singleton from ButtonLabelComposable
 * or ExtraButtonLabelComposable in the static block. The four dialog fields are set inline: three
 * from existing singletons or NoteMenuAction values, and one from a lambda that draws its own
 * text. Java runs those inline initializers before the static block because they come first in the
 * source.
 */
package app.quicknote2;

public abstract class ButtonComposables {
    /**
     * It is declared without a value and assigned exactly once in the static block, from the
     * ButtonLabelComposable singleton of the same name.
     */
    public static final Z.a_2 slotOriginalText;
    /**
     * slotEditDraft, slotEditWord, slotReorganize, slotRestoreBasicLayout, slotCopyAll and
     * slotSaveToFile take their labels from ExtraButtonLabelComposable, not ButtonLabelComposable.
     */
    public static final Z.a_2 slotEditDraft;
    public static final Z.a_2 slotEditWord;
    public static final Z.a_2 slotReorganize;
    public static final Z.a_2 slotRestoreBasicLayout;
    public static final Z.a_2 slotCopyAll;
    public static final Z.a_2 slotSaveToFile;
    public static final Z.a_2 slotGoConfigure;
    public static final Z.a_2 slotRetryTranscribe;
    public static final Z.a_2 slotStillTidying;
    public static final Z.a_2 slotTidyDraft;
    public static final Z.a_2 slotRetry;
    public static final Z.a_2 slotReRecognizeCloud;
    public static final Z.a_2 slotUndo;
    public static final Z.a_2 slotSave;
    public static final Z.a_2 slotClose;
    public static final Z.a_2 slotEdit;
    public static final Z.a_2 slotShare;
    public static final Z.a_2 slotDelete;
    /**
     * slotCancel, slotCancelNote and slotCancelConfirm come from three different
     * ButtonLabelComposable singletons that draw the identical string.
     */
    public static final Z.a_2 slotCancel;
    public static final Z.a_2 slotContinue;
    public static final Z.a_2 slotCancelNote;
    /**
     * slotRecognizeCloud and slotSendRecording use ExtraButtonLabelComposable, while
     * slotReRecognizeCloud above uses ButtonLabelComposable.
     */
    public static final Z.a_2 slotRecognizeCloud;
    public static final Z.a_2 slotSendRecording;
    /**
     * slotOpenSettings is built from ButtonLabelComposable.openSystemSettings, whereas
     * slotOpenMicSettings uses ExtraButtonLabelComposable.openMicSettings.
     */
    public static final Z.a_2 slotOpenSettings;
    public static final Z.a_2 slotCancelConfirm;
    public static final Z.a_2 slotRequestMicPermission;
    public static final Z.a_2 slotOpenMicSettings;
    /**
     * Its label function, ButtonLabelComposable.emptyContent, draws no text on either of its
     * paths.
     */
    public static final Z.a_2 slotEmptyContent;
    /**
     * slotCancelSegment, slotUndoSegment and slotDiscard close the list, and all three take
     * ExtraButtonLabelComposable labels.
     */
    public static final Z.a_2 slotCancelSegment;
    public static final Z.a_2 slotUndoSegment;
    public static final Z.a_2 slotDiscard;
    /** The microphone dialog's title and text (NoteMenuAction 4 and 5), as SearchContent's permission dialog shows them. */
    public static final Z.a_2 showDialogTitle = new Z.a_2(-1379254031, NoteMenuAction.RequestMicPermission, false);
    /**
     * The four dialog keys run consecutively from -1379254031 to -1379254028, so they differ from
     * each other and from every slot key in the static block.
     */
    public static final Z.a_2 showDialogText = new Z.a_2(-1379254030, NoteMenuAction.OpenMicSettings, false);
    /**
     * The organise-anyway dialog's title and text (SearchContent's note dialog, whose confirm button
     * is slotStillTidying): the tidy-draft label, and the question it asks.
     */
    public static final Z.a_2 noteDialogTitle = new Z.a_2(-1379254029, ButtonLabelComposable.tidyDraft, false);
    /**
     * Unlike the ButtonLabelComposable branches, this lambda has no skip check and draws its text
     * on every call, with the trailing arguments 6, 0, 131070.
     */
    public static final Z.a_2 noteDialogText = new Z.a_2(-1379254028, (C3.d_2) (composer, changed) -> {
        O.e3_2.b("仍要整理这条速记吗？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (R.p_2) composer, 6, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }, false);

    static {
        // Each pair reads a singleton into a local and passes it with its own key and false; the
        // locals exist only for these constructor calls.
        ButtonLabelComposable originalText = ButtonLabelComposable.originalText;
        slotOriginalText = new Z.a_2(-482370767, originalText, false);
        ExtraButtonLabelComposable editDraft = ExtraButtonLabelComposable.editDraft;
        slotEditDraft = new Z.a_2(121344270, editDraft, false);
        ExtraButtonLabelComposable editWord = ExtraButtonLabelComposable.editWord;
        slotEditWord = new Z.a_2(362692201, editWord, false);
        ExtraButtonLabelComposable reorganize = ExtraButtonLabelComposable.reorganize;
        slotReorganize = new Z.a_2(-1182683936, reorganize, false);
        ExtraButtonLabelComposable restoreBasicLayout = ExtraButtonLabelComposable.restoreBasicLayout;
        slotRestoreBasicLayout = new Z.a_2(151975785, restoreBasicLayout, false);
        ExtraButtonLabelComposable copyAll = ExtraButtonLabelComposable.copyAll;
        slotCopyAll = new Z.a_2(-1824998111, copyAll, false);
        ExtraButtonLabelComposable saveToFile = ExtraButtonLabelComposable.saveToFile;
        slotSaveToFile = new Z.a_2(318438360, saveToFile, false);
        ButtonLabelComposable goConfigure = ButtonLabelComposable.goConfigure;
        slotGoConfigure = new Z.a_2(1235171278, goConfigure, false);
        ButtonLabelComposable retryTranscribe = ButtonLabelComposable.retryTranscribe;
        slotRetryTranscribe = new Z.a_2(1953879328, retryTranscribe, false);
        ButtonLabelComposable stillTidying = ButtonLabelComposable.stillTidying;
        slotStillTidying = new Z.a_2(-1875115241, stillTidying, false);
        // tidyDraft is the same singleton used inline for noteDialogTitle, so the button and the
        // dialog title always show the same text.
        ButtonLabelComposable tidyDraft = ButtonLabelComposable.tidyDraft;
        slotTidyDraft = new Z.a_2(1676044718, tidyDraft, false);
        ButtonLabelComposable retry = ButtonLabelComposable.retry;
        slotRetry = new Z.a_2(-1910896307, retry, false);
        ButtonLabelComposable reRecognizeCloud = ButtonLabelComposable.reRecognizeCloud;
        slotReRecognizeCloud = new Z.a_2(-249717178, reRecognizeCloud, false);
        ButtonLabelComposable undo = ButtonLabelComposable.undo;
        slotUndo = new Z.a_2(-1266466690, undo, false);
        ButtonLabelComposable save = ButtonLabelComposable.save;
        slotSave = new Z.a_2(1259503082, save, false);
        ButtonLabelComposable close = ButtonLabelComposable.close;
        slotClose = new Z.a_2(635589496, close, false);
        ButtonLabelComposable edit = ButtonLabelComposable.edit;
        slotEdit = new Z.a_2(1475815923, edit, false);
        ButtonLabelComposable share = ButtonLabelComposable.share;
        slotShare = new Z.a_2(-1015769778, share, false);
        ButtonLabelComposable delete = ButtonLabelComposable.delete;
        slotDelete = new Z.a_2(-1361904854, delete, false);
        ButtonLabelComposable cancel = ButtonLabelComposable.cancel;
        slotCancel = new Z.a_2(835870168, cancel, false);
        ButtonLabelComposable continueAction = ButtonLabelComposable.continueAction;
        slotContinue = new Z.a_2(-1794159861, continueAction, false);
        ButtonLabelComposable cancelNote = ButtonLabelComposable.cancelNote;
        slotCancelNote = new Z.a_2(-824886199, cancelNote, false);
        ExtraButtonLabelComposable recognizeCloud = ExtraButtonLabelComposable.recognizeCloud;
        slotRecognizeCloud = new Z.a_2(-2102625564, recognizeCloud, false);
        ExtraButtonLabelComposable sendRecording = ExtraButtonLabelComposable.sendRecording;
        slotSendRecording = new Z.a_2(-1617988733, sendRecording, false);
        ButtonLabelComposable openSystemSettings = ButtonLabelComposable.openSystemSettings;
        slotOpenSettings = new Z.a_2(-427725696, openSystemSettings, false);
        ButtonLabelComposable cancelConfirm = ButtonLabelComposable.cancelConfirm;
        slotCancelConfirm = new Z.a_2(2008833538, cancelConfirm, false);
        ExtraButtonLabelComposable requestMicPermission = ExtraButtonLabelComposable.requestMicPermission;
        slotRequestMicPermission = new Z.a_2(387221063, requestMicPermission, false);
        ExtraButtonLabelComposable openMicSettings = ExtraButtonLabelComposable.openMicSettings;
        slotOpenMicSettings = new Z.a_2(1605500680, openMicSettings, false);
        // emptyContent is ButtonLabelComposable index 16, the only branch there that draws
        // nothing.
        ButtonLabelComposable emptyContent = ButtonLabelComposable.emptyContent;
        slotEmptyContent = new Z.a_2(147266252, emptyContent, false);
        ExtraButtonLabelComposable cancelSegment = ExtraButtonLabelComposable.cancelSegment;
        slotCancelSegment = new Z.a_2(551627874, cancelSegment, false);
        ExtraButtonLabelComposable undoSegment = ExtraButtonLabelComposable.undoSegment;
        slotUndoSegment = new Z.a_2(-1108778220, undoSegment, false);
        ExtraButtonLabelComposable discard = ExtraButtonLabelComposable.discard;
        // After this assignment, all 32 slots declared at the top are set.
        slotDiscard = new Z.a_2(-1063279343, discard, false);
    }
}
