/*
 * Packs thirty small Function1 bodies into one class, chosen by kind. Some set boolean fields on
 * the i_2 they receive, some fill a z_2 with fixed request keys through L.L0, L.K0 and L.N0, some
 * reduce markdown tokens, table rows or sentences to strings, and two turn a byte into hex text.
 * Kinds that only check their argument or run a callback return kotlin.Unit.INSTANCE; the rest
 * return a string or the value of a call. Kinds 10, 16 and 21 build new instances of this class
 * with kinds 11, 15 and 21, so those kinds depend on one another.
 */
package app.quicknote;

import D3.l_2;

import L3.k_2;
import L3.q_2;

import W2.L;

import app.asr2.ProviderRetryTrace;
import app.asr2.QwenMessageObservation;
import app.asr2.QwenMessageSentence;

import app.callout.Code;
import app.callout.Emphasis;
import app.callout.InlineMarkdown;
import app.callout.InlineToken;
import app.callout.NotePageBlock;
import app.callout.Text;

import app.quicknote2.PendingNoteAction;

import c4.i_2;
import kotlinx.serialization.json.JsonNull;
import c4.z_2;

import java.util.List;

import kotlin.jvm.functions.Function1;


import p3.n_2;

public final class JsonConfigLambda implements Function1 {
    /**
     * Any value above 28, or any negative value, runs the default branch.
     */
    public final int kind;

    public JsonConfigLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Only checks the type: a non-Boolean argument throws ClassCastException, and null
            // throws NullPointerException from getClass.
            case 0:
                ((Boolean) obj).getClass();
                obj = kotlin.Unit.INSTANCE;
                break;
            // Kinds 1, 3, 8 and 13 are identical and set c and d to true; kinds 4, 9, 12 and 26
            // set other mixes of a, c, d, e and g, so changing one kind leaves the others as they
            // are.
            case 1:
                l_2.f((i_2) obj, "$this$Json");
                ((i_2) obj).c = true;
                ((i_2) obj).d = true;
                obj = kotlin.Unit.INSTANCE;
                break;
            case 2:
                // Kinds 2, 5, 7, 14 and 28 and the default only check that the argument is
                // non-null and of the expected type, then return kotlin.Unit.INSTANCE.
                l_2.f((ProviderRetryTrace) obj, "it");
                obj = kotlin.Unit.INSTANCE;
                break;
            case 3:
                l_2.f((i_2) obj, "$this$Json");
                ((i_2) obj).c = true;
                ((i_2) obj).d = true;
                obj = kotlin.Unit.INSTANCE;
                break;
            case 4:
                l_2.f((i_2) obj, "$this$Json");
                ((i_2) obj).c = true;
                obj = kotlin.Unit.INSTANCE;
                break;
            case 5:
                l_2.f((ProviderRetryTrace) obj, "it");
                obj = kotlin.Unit.INSTANCE;
                break;
            case 6:
                l_2.f((z_2) obj, "$this$putJsonObject");
                // Both values are stored as strings, so the sample rate here is "16000" text,
                // unlike kind 11, which passes the int 24000 to L.K0.
                L.L0((z_2) obj, "format", "wav");
                L.L0((z_2) obj, "sample_rate", "16000");
                obj = kotlin.Unit.INSTANCE;
                break;
            case 7:
                l_2.f((ProviderRetryTrace) obj, "it");
                obj = kotlin.Unit.INSTANCE;
                break;
            case 8:
                l_2.f((i_2) obj, "$this$Json");
                ((i_2) obj).c = true;
                ((i_2) obj).d = true;
                obj = kotlin.Unit.INSTANCE;
                break;
            case 9:
                l_2.f((i_2) obj, "$this$Json");
                ((i_2) obj).c = true;
                ((i_2) obj).d = true;
                ((i_2) obj).a = true;
                obj = kotlin.Unit.INSTANCE;
                break;
            // Sets type, then gives a fresh z_2 an input entry through L.N0 with a kind-11 lambda,
            // and stores b.a() on the outer object under the key audio; in calls to b, the value
            // comes first and the key second.
            case 10:
                z_2 jsonObject = (z_2) obj;
                l_2.f(jsonObject, "$this$putJsonObject");
                L.L0(jsonObject, "type", "transcription");
                z_2 b = new z_2();
                L.N0(b, "input", new JsonConfigLambda(11));
                jsonObject.b(b.a(), "audio");
                obj = kotlin.Unit.INSTANCE;
                break;
            case 11:
                z_2 jsonObject6 = (z_2) obj;
                l_2.f(jsonObject6, "$this$putJsonObject");
                z_2 b2 = new z_2();
                L.L0(b2, "type", "audio/pcm");
                // Each nested object is built in its own z_2, and a() is called only after its
                // entries have been added.
                L.K0(b2, "rate", 24000);
                jsonObject6.b(b2.a(), "format");
                z_2 b3 = new z_2();
                L.L0(b3, "model", "gpt-live-transcribe");
                jsonObject6.b(b3.a(), "transcription");
                // Stores JsonNull.INSTANCE, so turn_detection is present with a JSON null value
                // rather than left out.
                jsonObject6.b(JsonNull.INSTANCE, "turn_detection");
                obj = kotlin.Unit.INSTANCE;
                break;
            case 12:
                l_2.f((i_2) obj, "$this$Json");
                ((i_2) obj).c = true;
                ((i_2) obj).d = true;
                ((i_2) obj).g = true;
                obj = kotlin.Unit.INSTANCE;
                break;
            case 13:
                l_2.f((i_2) obj, "$this$Json");
                ((i_2) obj).c = true;
                ((i_2) obj).d = true;
                obj = kotlin.Unit.INSTANCE;
                break;
            case 14:
                l_2.f((ProviderRetryTrace) obj, "it");
                obj = kotlin.Unit.INSTANCE;
                break;
            case 15:
                String text = (String) obj;
                l_2.f(text, "it");
                obj = InlineMarkdown.toPlainText(text);
                break;
            case 16:
                // Hands the row, the separator " | " and a kind-15 lambda to n_2.P0; the lambda
                // maps each cell string to InlineMarkdown.toPlainText of it.
                List row = (List) obj;
                l_2.f(row, "row");
                JsonConfigLambda jsonConfigLambda = new JsonConfigLambda(15);
                obj = n_2.P0(row, " | ", null, null, jsonConfigLambda, 30);
                break;
            case 17:
                String text2 = (String) obj;
                l_2.f(text2, "it");
                obj = InlineMarkdown.toPlainText(text2);
                break;
            case 18:
                String text3 = (String) obj;
                l_2.f(text3, "it");
                obj = InlineMarkdown.toPlainText(text3);
                break;
            case 19:
                NotePageBlock notePageBlock = (NotePageBlock) obj;
                l_2.f(notePageBlock, "it");
                obj = notePageBlock.render();
                break;
            case 20:
                // Masking with 0xff maps a negative byte into 0 to 255: byte -1 gives 255, written
                // "ff"; byte 10 gives 10, written "a" before q_2.P0 is applied with 2.
                Byte b4 = (Byte) obj;
                int unsignedByte = b4.byteValue() & 0xff;
                n4.d_2.r(16);
                String num = Integer.toString(unsignedByte, 16);
                l_2.e(num, "toString(...)");
                obj = q_2.P0(num, 2);
                break;
            case 21:
                // Reduces a token to text recursively: Text and Code give their value, Emphasis
                // passes its children with an empty separator and another kind-21 lambda to
                // n_2.P0, so nesting of any depth is handled, and any other token type throws
                // F1.v_2. These paths return at once instead of going through obj.
                InlineToken inlineToken = (InlineToken) obj;
                l_2.f(inlineToken, "it");
                if (!(inlineToken instanceof Text)) {
                    if (inlineToken instanceof Code) {
                        return ((Code) inlineToken).value;
                    }
                    if (!(inlineToken instanceof Emphasis)) {
                        throw new F1.v_2(0);
                    }
                    List emphasisRules = InlineMarkdown.emphasisRules;
                    JsonConfigLambda jsonConfigLambda2 = new JsonConfigLambda(21);
                    return n_2.P0(((Emphasis) inlineToken).children, "", null, null, jsonConfigLambda2, 30);
                }
                return ((Text) inlineToken).value;
            case 22:
                k_2 regexMatch = (k_2) obj;
                l_2.f(regexMatch, "it");
                obj = regexMatch.b();
                break;
            case 23:
                // Kinds 23 and 24 are identical and return the sentence text unchanged.
                QwenMessageSentence qwenMessageSentence = (QwenMessageSentence) obj;
                l_2.f(qwenMessageSentence, "it");
                return qwenMessageSentence.text;
            case 24:
                QwenMessageSentence qwenMessageSentence2 = (QwenMessageSentence) obj;
                l_2.f(qwenMessageSentence2, "it");
                return qwenMessageSentence2.text;
            case 25:
                C3.a_2 actionCallback = (C3.a_2) obj;
                l_2.f(actionCallback, "it");
                // Kind 25 runs the given callback exactly once and returns kotlin.Unit.INSTANCE, as the other
                // side-effect kinds do.
                actionCallback.b();
                obj = kotlin.Unit.INSTANCE;
                break;
            case 26:
                l_2.f((i_2) obj, "$this$Json");
                ((i_2) obj).a = true;
                ((i_2) obj).c = true;
                ((i_2) obj).e = true;
                obj = kotlin.Unit.INSTANCE;
                break;
            case 27:
                Byte b5 = (Byte) obj;
                // With %02x, Formatter treats a negative Byte as unsigned and pads to two
                // lowercase digits: -1 gives "ff" and 10 gives "0a".
                obj = String.format("%02x", b5.byteValue());
                break;
            case 28:
                l_2.f((PendingNoteAction) obj, "it");
                obj = kotlin.Unit.INSTANCE;
                break;
            default:
                l_2.f((QwenMessageObservation) obj, "it");
                obj = kotlin.Unit.INSTANCE;
                break;
        }
        // Each branch that breaks has already replaced obj with its result or with
        // kotlin.Unit.INSTANCE.
        return obj;
    }
}
