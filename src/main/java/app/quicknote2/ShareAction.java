/*
 * Handles a chosen ShareFormat for the note held in source, passing the captured holders, router,
 * context and scope unchanged to VoiceNoteScreens helpers. It acts only when shareType's
 * getValue() is null. For any format other than Image it may first call clearShareState. It then
 * resolves the note and, if one comes back and isShareIdle allows, maps the format to a UiAction
 * and calls beginShareRequest. invoke returns kotlin.Unit.INSTANCE unless the format's ordinal has
 * no mapping.
 */
package app.quicknote2;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import app.common.CancelException;

import kotlin.jvm.functions.Function1;

public final class ShareAction implements Function1 {

    public final QuickNote source;
    public final R.Z_2 shareType;
    public final R.Z_2 shareText;
    public final R.Z_2 shareHtml;
    public final R.Z_2 shareImage;
    public final R.Z_2 shareLink;
    public final R.Z_2 shareEnabled;
    public final RecordViewModel shareRouter;
    public final Context context;
    public final R.Z_2 pendingState;
    public final CoroutineScope clipboard;
    public final O.I2_2 messages;
    public final R.Z_2 visibility;

    public ShareAction(QuickNote source, R.Z_2 shareType, R.Z_2 shareText, R.Z_2 shareHtml, R.Z_2 shareImage, R.Z_2 shareLink, R.Z_2 shareEnabled, RecordViewModel shareRouter, Context context, R.Z_2 pendingState, CoroutineScope clipboard, O.I2_2 messages, R.Z_2 visibility) {
        this.source = source;
        this.shareType = shareType;
        this.shareText = shareText;
        this.shareHtml = shareHtml;
        this.shareImage = shareImage;
        this.shareLink = shareLink;
        this.shareEnabled = shareEnabled;
        this.shareRouter = shareRouter;
        this.context = context;
        this.pendingState = pendingState;
        this.clipboard = clipboard;
        this.messages = messages;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object obj) {
        // The local shareType is the format just picked. It shadows the field of the same name,
        // which the code below reads as this.shareType.
        ShareFormat shareType = (ShareFormat) obj;
        R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
        if (this.shareType.getValue() == null) {
            ShareFormat shareType2 = ShareFormat.Image;
            // clearShareState runs only when the format is not Image, isEditLocked returns false
            // and isShareInProgress returns true. Image skips this step entirely.
            if (shareType != shareType2 && !VoiceNoteScreens.isEditLocked(this.shareText, this.shareHtml, this.shareImage, this.shareLink, this.source) && VoiceNoteScreens.isShareInProgress(this.shareEnabled, this.shareRouter, this.source)) {
                VoiceNoteScreens.clearShareState(this.shareType, this.shareEnabled, this.shareRouter, this.context, this.pendingState, null, 32);
            }
            QuickNote resolveNote = VoiceNoteScreens.resolveNote(this.shareText, this.shareHtml, this.shareImage, this.shareLink, this.clipboard, this.messages, this.source);
            if (resolveNote != null) {
                // When isShareIdle returns false, the call returns before any request starts, even
                // though a note was resolved.
                if (!VoiceNoteScreens.isShareIdle(this.shareRouter, this.shareEnabled, this.visibility)) {
                    return kotlin.Unit.INSTANCE;
                }
                UiAction actionKind;
                // This depends on ShareFormat declaration order: ordinals 0, 1 and 2 map to image,
                // text and HTML. Any other ordinal throws CancelException.
                switch (shareType.ordinal()) {
                    case 0:
                        actionKind = UiAction.ShareImage;
                        break;
                    case 1:
                        actionKind = UiAction.ShareText;
                        break;
                    case 2:
                        actionKind = UiAction.ShareHtml;
                        break;
                    default:
                        throw new CancelException(0);
                }
                VoiceNoteScreens.beginShareRequest(this.shareRouter, this.shareType, this.shareEnabled, resolveNote, actionKind);
                // After an HTML request, pendingState is reset with setValue(null). Image and text
                // requests leave it as it was.
                if (shareType == ShareFormat.Html) {
                    this.pendingState.setValue(null);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
