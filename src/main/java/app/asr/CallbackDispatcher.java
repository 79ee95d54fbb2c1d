/*
 * Packs many small one-argument callbacks into one Function1 class. The caseIndex fixed at
 * construction picks which body invoke runs, so an instance always behaves the same way. The
 * bodies fall into a few groups: formatting a byte as two hex digits, building colon-joined keys
 * from record fields, checks on files on disk, a diagnostics log line, accessibility labels on a
 * semantics scope, and JSON parser settings. Each body casts the untyped argument to the type it
 * expects, so an argument of the wrong type fails with a ClassCastException. Bodies with nothing
 * to return give back Unit.
 */
package app.asr;

import android.util.Log;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.keyboard.ui.NineGridHintSegment;
import app.keyboard.ui.RecompositionProbe;
import app.lexicon.staging.RimeCorrectionChannelDiagnostics;
import app.lanvibex.ChecksumFailure;
import app.rewrite.SpokenNumberCandidate;
import app.settings.LabelBase;
import fileio.FileBytesReader;
import geometry.OffsetUtils;
import jsonconfig.JsonConfigBuilder;
import semantics.SemanticsHelpers;
import semantics.SemanticsScope;

public final class CallbackDispatcher implements Function1 {
    /**
     * Selects the body in invoke. Values 0 to 27 have their own case, and any other value falls to
     * the hex-formatting default.
     */
    public final int caseIndex;

    public CallbackDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg) {
        // Shared return value for the cases that act only by side effect.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // Formats a byte as two lowercase hex digits. Formatter treats a negative Byte as
                // unsigned, so (byte) -1 gives "ff" and (byte) 10 gives "0a". Cases 9, 14, 15 and
                // 26 repeat this body.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) arg}, 1));
                return format;
            }
            case 1:
                // Only rejects a null string; the text itself is not used, and the result is
                // always Unit, as in case 10.
                Intrinsics.checkNotNullParameter((String) arg, "it");
                return unit;
            case 2: {
                LabelBase label = (LabelBase) arg;
                Intrinsics.checkNotNullParameter(label, "it");
                return label.label;
            }
            case 3: {
                SpokenNumberCandidate candidate = (SpokenNumberCandidate) arg;
                Intrinsics.checkNotNullParameter(candidate, "it");
                // Joins the three fields with colons in the order name, reason, applied.
                return candidate.name + ":" + candidate.reason + ":" + candidate.applied;
            }
            case 4: {
                File file = (File) arg;
                Intrinsics.checkNotNullParameter(file, "file");
                // Returns true when the file is already absent, otherwise the result of delete().
                // The result is false only when an existing file could not be deleted.
                if (file.exists()) {
                    return file.delete();
                }
                return true;
            }
            case 5: {
                File marker = (File) arg;
                Intrinsics.checkNotNullParameter(marker, "marker");
                // The marker file holds a number; a missing file or unparsable text yields null.
                File markerFile = marker.isFile() ? marker : null;
                // Surrounding whitespace is trimmed before parsing, so the text " 42\n" yields 42L
                // while "4x" yields null.
                Long markerValue = markerFile == null ? null : StringsKt.toLongOrNull(StringsKt.trim(FileBytesReader.readText(markerFile)).toString());
                return markerValue;
            }
            case 6: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                // Returns the first character as a string. An empty string makes substring throw
                // StringIndexOutOfBoundsException instead of returning a value.
                String substring = text.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                return substring;
            }
            case 7: {
                NineGridHintSegment segment = (NineGridHintSegment) arg;
                Intrinsics.checkNotNullParameter(segment, "it");
                // Builds a key such as "2:4:abc" from digitStart 2, digitEnd 4 and letters abc.
                return segment.digitStart + ":" + segment.digitEnd + ":" + segment.letters;
            }
            case 8: {
                RimeCorrectionChannelDiagnostics diagnostics = (RimeCorrectionChannelDiagnostics) arg;
                Intrinsics.checkNotNullParameter(diagnostics, "diagnostics");
                // Writes one info line under the tag VimeTypingEngine with every counter of the
                // diagnostics record and its failure field.
                Log.i("VimeTypingEngine", "correction channel: rawLen=" + diagnostics.rawInputLength + " schema=" + diagnostics.channelSchema + " channel=" + diagnostics.channelCount + " repairVariants=" + diagnostics.repairVariantCount + " repairCands=" + diagnostics.repairCandidateCount + " merged=" + diagnostics.mergedCount + " elapsedMicros=" + diagnostics.elapsedMicros + " failure=" + diagnostics.failure);
                return unit;
            }
            case 9: {
                String format = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) arg}, 1));
                return format;
            }
            case 10:
                Intrinsics.checkNotNullParameter((String) arg, "it");
                return unit;
            case 11: {
                SemanticsScope clearAndSetSemantics = (SemanticsScope) arg;
                Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$clearAndSetSemantics");
                // Replaces the node's semantics with a description, role 0 and a test tag, so UI
                // tests can find this element by "candidateExplorerBackspace".
                SemanticsHelpers.setContentDescription(clearAndSetSemantics, "删除拼音");
                SemanticsHelpers.setRole(clearAndSetSemantics, 0);
                SemanticsHelpers.setTestTag(clearAndSetSemantics, "candidateExplorerBackspace");
                return unit;
            }
            case 12:
                // Cases 12, 18 and 19 only check the scope for null and leave it unchanged.
                Intrinsics.checkNotNullParameter((SemanticsScope) arg, "$this$clearAndSetSemantics");
                return unit;
            case 13: {
                long longValue = ((Long) arg).longValue();
                RecompositionProbe recompositionProbe = RecompositionProbe.instance;
                return unit;
            }
            case 14: {
                String format = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) arg}, 1));
                return format;
            }
            case 15: {
                String format = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) arg}, 1));
                return format;
            }
            case 16: {
                SemanticsScope semantics = (SemanticsScope) arg;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Cases 16, 17, 20, 22 and 23 each set only a content description, which
                // accessibility services announce for the element.
                SemanticsHelpers.setContentDescription(semantics, "Vime设置");
                return unit;
            }
            case 17: {
                SemanticsScope semantics = (SemanticsScope) arg;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsHelpers.setContentDescription(semantics, "Rewrite rollback");
                return unit;
            }
            case 18:
                Intrinsics.checkNotNullParameter((SemanticsScope) arg, "$this$clearAndSetSemantics");
                return unit;
            case 19:
                Intrinsics.checkNotNullParameter((SemanticsScope) arg, "$this$clearAndSetSemantics");
                return unit;
            case 20: {
                SemanticsScope semantics = (SemanticsScope) arg;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsHelpers.setContentDescription(semantics, "Microphone");
                return unit;
            }
            case 21: {
                OffsetUtils offset = (OffsetUtils) arg;
                return unit;
            }
            case 22: {
                SemanticsScope semantics = (SemanticsScope) arg;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsHelpers.setContentDescription(semantics, "返回");
                return unit;
            }
            case 23: {
                SemanticsScope semantics = (SemanticsScope) arg;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsHelpers.setContentDescription(semantics, "重试输入引擎");
                return unit;
            }
            case 24: {
                JsonConfigBuilder jsonBuilder = (JsonConfigBuilder) arg;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Makes the parser skip JSON keys it has no property for, while still rejecting
                // non-strict syntax.
                jsonBuilder.ignoreUnknownKeys = true;
                jsonBuilder.isLenient = false;
                return unit;
            }
            case 25: {
                ChecksumFailure failure = (ChecksumFailure) arg;
                Intrinsics.checkNotNullParameter(failure, "it");
                // Joins the file name and the actual digest with a colon.
                return failure.fileName + ":" + failure.actualSha256;
            }
            case 26: {
                String format = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) arg}, 1));
                return format;
            }
            case 27:
                Intrinsics.checkNotNullParameter((File) arg, "it");
                // True only for an existing regular file; a directory or a missing path gives
                // false.
                return Boolean.valueOf(((File) arg).isFile());
            default: {
                // Any caseIndex outside 0 to 27 formats its argument as a hex byte, so a non-Byte
                // argument fails the cast here.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) arg}, 1));
                return format;
            }
        }
    }
}
