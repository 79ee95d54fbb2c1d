/*
 * Works as a small factory keyed by an integer: the kind given to the constructor picks one branch
 * of the switch in invoke, and b simply forwards there. Each call re-runs that branch, so the
 * timestamp kinds give a fresh reading and the builder kinds return a new object every time. Kinds
 * 0 to 28 have their own branches, and any other kind falls to the default.
 */
package app.asr;

import R.R0_2;
import R.T_2;
import R.d_2;
import app.asr2.NoteLlmClient;
import app.asr2.PagePlanClient;
import app.asr2.ProviderErrorKind;
import app.audio.RecordingManager;
import app.keyboard.ui.CandidateLayouts;
import app.keyboard.ui.NineGridKt;
import app.keyboard.ui.RecompositionProbe;
import app.keyboard.ui2.KeyboardLayouts;
import app.lanvibex.ArtifactStatus;
import app.quicknote.JsonConfigLambda;
import app.quicknote2.FormType;
import app.quicknote2.QuickNoteScreenKt;
import b4.O_2;
import b4.u_2;
import c4.c_2;
import kotlinx.serialization.json.JsonElement;
import c4.o_2;
import c4.r_2;
import kotlinx.serialization.json.JsonObject;
import app.ime.text.InputConnectionHelper;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import graphics.Q_2;
import k0.t_2;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import q0.e_2;

public final class DefaultValueProvider implements C3.a_2 {
    /**
     * Fixed for the life of the instance; values outside 0 to 28 are not rejected but reach the
     * default branch.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0, 2 and 3 read the wall clock in epoch milliseconds.
            case 0: return Long.valueOf(System.currentTimeMillis());
            case 1: return Boolean.TRUE;
            case 2: return Long.valueOf(System.currentTimeMillis());
            case 3: return Long.valueOf(System.currentTimeMillis());
            // Unlike the wall-clock kinds, this turns the monotonic nanosecond counter into
            // milliseconds, so it measures elapsed time but not dates; for example, 2,500,000,000
            // ns becomes 2500.
            case 4: return Long.valueOf(System.nanoTime() / 1000000);
            case 5: return unit;
            // Kinds 6, 7, 8, 14, 15 and 16 read a static field of another class, discard it and
            // return Unit.
            case 6: { float unused = CandidateLayouts.FILTER_TAB_WIDTH; return unit; }
            case 7: { RecompositionProbe unused = RecompositionProbe.instance; return unit; }
            case 8: { List unused = NineGridKt.keyLetters; return unit; }
            case 9: return KeyboardLayouts.DEFAULT;
            case 10: {
                e_2 builder = new e_2("QuickNoteDocument", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                InputConnectionHelper parser = new InputConnectionHelper(4);
                // The parser's node list is reused: a new list is attached when none exists, and
                // otherwise the old nodes are cleared so parsing starts from empty.
                ArrayList list = (ArrayList) parser.context;
                if (list == null) {
                    list = new ArrayList();
                    parser.context = list;
                } else {
                    list.clear();
                }
                parser.parsePathData("M7,3 L15,3 L19,7 L19,21 L5,21 L5,3 Z M14,3 L14,8 L19,8 M8,12 L16,12 M8,16 L14,16", list);
                List nodes = (ArrayList) parser.context;
                // If the parser left no node list, an empty list is passed instead, so the builder
                // never receives null path data.
                e_2.a(builder, nodes == null ? EmptyList.INSTANCE : nodes, null, null, 0.0f, new Q_2(t_2.b), 0.0f, 1.7f, 1, 1, 0.0f, 15454);
                return builder.b();
            }
            case 11:
                // The name array and the annotation array each hold three entries and are passed
                // next to ArtifactStatus.values(); kind 26 follows the same pattern for FormType.
                return O_2.d("com.prirofen.android.lanvevel.LanveVelModelDistributionStatus", ArtifactStatus.values(), new String[]{"enabled", "guarded", "disabled"}, new Annotation[][]{null, null, null});
            case 12: return d_2.R(null, T_2.i);
            case 13: return d_2.R(null, T_2.i);
            case 14: { Object unused = RecordingManager.lock; return unit; }
            case 15: { r_2 unused = PagePlanClient.primaryConfig; return unit; }
            case 16: { kotlin.text.Regex unused = NoteLlmClient.modelPattern; return unit; }
            case 17: {
                ProviderErrorKind[] values = ProviderErrorKind.values();
                u_2 serializer = new u_2("com.prirofen.android.providers.ProviderFailureReason", values);
                return serializer;
            }
            case 18: return app.asr2.NoteDocumentCleanupKt.pinnedClauseTable();
            // Returns another provider rather than a value; invoking that provider runs kind 22.
            case 19: return new DefaultValueProvider(22);
            // Kind 20 returns null, while kind 22 reads the same field and returns Unit.
            case 20: { R0_2 unused = QuickNoteScreenKt.defaultOnBack; return null; }
            case 21: return new JsonConfigLambda(25);
            case 22: { R0_2 unused = QuickNoteScreenKt.defaultOnBack; return unit; }
            case 23: return d_2.R(null, T_2.i);
            case 24: return d_2.R(Boolean.FALSE, T_2.i);
            case 25: return FormType.Natural;
            case 26:
                return O_2.d("com.prirofen.android.quicknote.QuickNoteForm", FormType.values(), new String[]{"natural", "meeting", "actions"}, new Annotation[][]{null, null, null});
            case 27: return d_2.R(Boolean.FALSE, T_2.i);
            case 28: return unit;
            // Any kind outside 0 to 28 lands here, and it makes the same call as kinds 24 and 27.
            default: return d_2.R(Boolean.FALSE, T_2.i);
        }
    }
}
