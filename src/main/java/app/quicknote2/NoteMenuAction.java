/*
 * Sixteen shared content lambdas, told apart by index, each emitting one fixed piece of content
 * when invoked with a composer and an int flags value. Indexes 1–6, 10–13 and 15 pass a fixed
 * Chinese label to O.e3_2.b. Indexes 7, 8, 9 and 14 call VoiceNoteScreens.showPlaceholder, and
 * index 0 calls QuickNoteUiKt.showInterruptionNotice. Every index first applies the same test:
 * when the low two bits of the flags equal 2 and composer.E() returns true, it calls composer.S()
 * and emits nothing.
 */
package app.quicknote2;

import app.voiceinput.QuickNoteUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoteMenuAction implements Function2 {
    public static final NoteMenuAction Start = new NoteMenuAction(0);
    public static final NoteMenuAction EditDraft = new NoteMenuAction(1);
    public static final NoteMenuAction RecognizeCloud = new NoteMenuAction(2);
    public static final NoteMenuAction SendRecording = new NoteMenuAction(3);
    public static final NoteMenuAction RequestMicPermission = new NoteMenuAction(4);
    public static final NoteMenuAction OpenMicSettings = new NoteMenuAction(5);
    public static final NoteMenuAction EditWord = new NoteMenuAction(6);
    public static final NoteMenuAction Cancel = new NoteMenuAction(7);
    public static final NoteMenuAction Undo = new NoteMenuAction(8);
    public static final NoteMenuAction Discard = new NoteMenuAction(9);
    public static final NoteMenuAction Reorganize = new NoteMenuAction(10);
    public static final NoteMenuAction RestoreBasicLayout = new NoteMenuAction(11);
    public static final NoteMenuAction CopyAll = new NoteMenuAction(12);
    public static final NoteMenuAction SaveToFile = new NoteMenuAction(13);
    public static final NoteMenuAction Close = new NoteMenuAction(14);
    public static final NoteMenuAction OriginalWord = new NoteMenuAction(15);
    /**
     * Fixed at construction. Any value outside 0–14 falls to the default branch and shows the
     * original-word label, as index 15 does.
     */
    public final int index;

    public NoteMenuAction(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        R.p_2 composer = (R.p_2) p1;
        // Only the low two bits matter: flags 2 or 6 allow the skip path, while flags 0, 1 or 3
        // always emit.
        int i = ((Number) p2).intValue();
        switch (this.index) {
            case 1:
                if ((i & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The label means "edit draft"; the trailing arguments are identical for every
                    // label in this class.
                    O.e3_2.b("编辑文稿", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                if ((i & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The label means "re-recognize with the cloud".
                    O.e3_2.b("用云端重新识别", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                if ((i & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Warns that this time the pending segment's recording will be sent to the
                    // user's configured cloud recognition service.
                    O.e3_2.b("这一次会把待确认段的录音发送到你配置的云端识别服务。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                if ((i & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Says microphone permission is needed before note-taking can start.
                    O.e3_2.b("需要麦克风权限才能开始速记", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                if ((i & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Asks the user to allow microphone use in system settings, then come back and
                    // tap start recording again.
                    O.e3_2.b("请在系统设置中允许 Vime 使用麦克风，返回后再次点击开始记录。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                // This is the same test as cases 0–5 and 11, negated with the branches swapped, so
                // the behaviour matches.
                if ((i & 3) != 2 || !composer.E()) {
                    // The label means "change word".
                    O.e3_2.b("改词", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 7:
                if ((i & 3) != 2 || !composer.E()) {
                    // Cases 7, 8, 9 and 14 all emit this same placeholder, whatever their constant
                    // names.
                    VoiceNoteScreens.showPlaceholder(0, composer);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 8:
                if ((i & 3) != 2 || !composer.E()) {
                    VoiceNoteScreens.showPlaceholder(0, composer);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 9:
                if ((i & 3) != 2 || !composer.E()) {
                    VoiceNoteScreens.showPlaceholder(0, composer);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 10:
                if ((i & 3) != 2 || !composer.E()) {
                    // The label means "reorganize as…".
                    O.e3_2.b("重新整理为…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 11:
                if ((i & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The label means "restore basic layout".
                    O.e3_2.b("恢复基础版式", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 12:
                if ((i & 3) != 2 || !composer.E()) {
                    // The label means "copy full text".
                    O.e3_2.b("复制全文", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 13:
                if ((i & 3) != 2 || !composer.E()) {
                    // The label means "save to file".
                    O.e3_2.b("保存到文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 14:
                if ((i & 3) != 2 || !composer.E()) {
                    VoiceNoteScreens.showPlaceholder(0, composer);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            // Covers 15 and any other unmatched index; its position before case 0 does not change
            // which branch matches.
            default:
                if ((i & 3) != 2 || !composer.E()) {
                    // The label means "original word".
                    O.e3_2.b("原词", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            case 0:
                if ((i & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // Index 0 (Start) renders the interruption notice rather than a text label.
                    QuickNoteUiKt.showInterruptionNotice(0, composer);
                }
                return Unit.INSTANCE;
        }
    }
}
