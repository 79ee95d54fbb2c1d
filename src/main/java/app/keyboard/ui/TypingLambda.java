/*
 * One Function1 whose invoke does one of four unrelated jobs, chosen by kind and built from the
 * two captured strings: updating a QuickNote's title and body, calling redeploy on a
 * RimeSessionOwner, picking text from a match, or passing both strings to J0.u_2 calls on a J0.j
 * argument.
 */
package app.keyboard.ui;

import com.prirofen.android.typing.rime.RimeNativeBridge;
import app.lexicon.staging.RimeSessionOwner;
import app.quicknote2.NoteWorkflowState;
import app.quicknote2.QuickNote;
import app.rewrite.TextCleaner;

import java.util.Set;

import kotlin.jvm.functions.Function1;

// The kind selects which of the four lambdas this instance stands for.
public final class TypingLambda implements Function1
{
    public final int kind;
    public final String sourceRoot;
    public final String stagingRoot;
    
    public TypingLambda(final int kind, final String sourceRoot, final String stagingRoot) {
        this.kind = kind;
        this.sourceRoot = sourceRoot;
        this.stagingRoot = stagingRoot;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final String stagingRoot = this.stagingRoot;
        final String sourceRoot = this.sourceRoot;
        switch (kind) {
            case 1: {
                final QuickNote quickNote = (QuickNote)o;
                final NoteWorkflowState status = quickNote.status;
                // A note in Organizing or Transcribing is returned unchanged.
                if (status == NoteWorkflowState.Organizing || status == NoteWorkflowState.Transcribing) {
                    return quickNote;
                }
                // sourceRoot after s1 becomes the title unless I0 holds for it, in which case the
                // old title stays; stagingRoot replaces the body under the same I0 rule.
                final String string = L3.q_2.s1(sourceRoot).toString();
                String s = string;
                if (L3.q_2.I0(string)) {
                    s = quickNote.title;
                }
                // Stays true for a note already marked titleEdited; otherwise it is true only when
                // the chosen title differs from the current one.
                boolean titleChanged = true;
                if (!quickNote.titleEdited) {
                    final String trimmed = L3.q_2.s1(sourceRoot).toString();
                    String s2;
                    if (L3.q_2.I0(s2 = trimmed)) {
                        s2 = quickNote.title;
                    }
                    if (D3.l_2.a(s2, quickNote.title)) {
                        titleChanged = false;
                    }
                }
                String s3;
                if (L3.q_2.I0(s3 = stagingRoot)) {
                    s3 = quickNote.body;
                }
                return QuickNote.copy$default(quickNote, null, s, 0L, 0L, 0L, s3, titleChanged, null, null, null, null, 0L, null, null, false, false, null, false, 524061);
            }
            case 2: {
                final RimeSessionOwner rimeSessionOwner = (RimeSessionOwner)o;
                D3.l_2.f(rimeSessionOwner, "$this$callUntilComplete");
                // Returns whatever redeploy gives for the two strings, sourceRoot first.
                return rimeSessionOwner.redeploy(sourceRoot, stagingRoot);
            }
            default: {
                final L3.k_2 match = (L3.k_2)o;
                D3.l_2.f(match, "match");
                final Set wordSet = TextCleaner.abbreviations;
                // isSentenceBoundary gets the e value of match.b() and both strings; when it
                // returns true the result is match.c(), otherwise element 1 of match.a().
                return TextCleaner.isSentenceBoundary(match.b().e, sourceRoot, stagingRoot) ? match.c() : (CharSequence)((L3.i_2)match.a()).get(1);
            }
            case 0: {
                final J0.j semanticsScope = (J0.j)o;
                D3.l_2.f(semanticsScope, "$this$semantics");
                // Tags the scope with bottomRowCommaPeriod, then sets a text joining sourceRoot,
                // the literal 上滑 and stagingRoot with spaces.
                J0.u_2.k(semanticsScope, "bottomRowCommaPeriod");
                J0.u_2.f(semanticsScope, sourceRoot + " 上滑 " + stagingRoot);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
