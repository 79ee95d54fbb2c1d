/*
 * Callback that asks the typing engine to apply a change only while segment is still the
 * extension's current token. It then calls b() on onMatch if the change was applied, or on
 * onMismatch otherwise. Case 0 takes a candidate id and commits it. Any other case takes a
 * CompositionState and sets it as the facet. Both cases return Unit.
 */
package app.keyboard.ui;

import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function1 {
    public final int caseIndex;
    public final FullKeyboardDogfoodExtensionImpl extension;
    public final KeyboardViewToken segment;
    public final C3.a_2 onMatch;
    public final C3.a_2 onMismatch;

    public ConditionalAction(FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl, KeyboardViewToken keyboardViewToken, C3.a_2 onMatch, C3.a_2 onMismatch, int caseIndex) {
        this.caseIndex = caseIndex;
        this.extension = fullKeyboardDogfoodExtensionImpl;
        this.segment = keyboardViewToken;
        this.onMatch = onMatch;
        this.onMismatch = onMismatch;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String candidateId = (String) obj;
                D3.l_2.f(candidateId, "id");
                KeyboardViewToken token = this.segment;
                C3.a_2 onMatch = this.onMatch;
                C3.a_2 onMismatch = this.onMismatch;
                FullKeyboardDogfoodExtensionImpl extension = this.extension;
                // && short-circuits, so a stale token never reaches commitCandidate. A false
                // result from the engine also goes to onMismatch, so exactly one of the two
                // callbacks runs on each call.
                if (extension.isCurrentToken(token) && extension.typingEngine.commitCandidate(candidateId)) {
                    onMatch.b();
                } else {
                    onMismatch.b();
                }
                break;
            default:
                CompositionState filter = (CompositionState) obj;
                D3.l_2.f(filter, "filter");
                KeyboardViewToken token2 = this.segment;
                C3.a_2 onMatch2 = this.onMatch;
                C3.a_2 onMismatch2 = this.onMismatch;
                FullKeyboardDogfoodExtensionImpl extension2 = this.extension;
                // Same guard as case 0: setFacet is tried only for the current token, and a false
                // result from it is handled the same way as a stale token.
                if (extension2.isCurrentToken(token2) && extension2.typingEngine.setFacet(filter)) {
                    onMatch2.b();
                } else {
                    onMismatch2.b();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
