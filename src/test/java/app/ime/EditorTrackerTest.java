/*
 * Drives EditorTracker and ComposingController against a Robolectric EditText to see which writes
 * reach the field. bind creates an EditorBindingLease and registers an InputBinding for it in the
 * controller's sessions. It also primes that binding's SelectionAckTracker as trusted for the
 * lease's generation and the view's epoch, and points the tracker at the lease and view.
 * submitStart and applyComposingEdit then write through the binding's InputConnection. The tests
 * compare each receipt's disposition, proof and post count with the field's text.
 */
package app.ime;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import app.keyboard.ui.ComposingController;
import app.keyboard.ui.InputBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chosen candidate goes through the keyboard's tracker and composing controller into the text field. */
@RunWith(RobolectricTestRunner.class)
public class EditorTrackerTest {
    /**
     * The field, controller, tracker and view are replaced before every test, so no binding
     * survives from one test to the next.
     */
    private EditText field;
    private ComposingController controller;
    private EditorTracker tracker;
    private TypingViewSessionLease view;

    /**
     * Uses the field's own input connection, so accepted writes show up in its text.
     */
    private EditorBindingLease bind(EditorPolicySnapshot policy) {
        EditorInfo info = new EditorInfo();
        return bind(policy, field.onCreateInputConnection(info), info);
    }

    private EditorBindingLease bind(EditorPolicySnapshot policy, InputConnection connection, EditorInfo info) {
        EditorBindingLease editor = new EditorBindingLease(1L, 7L, policy);
        // The tracker and the binding start from the same acknowledged selection, so they agree
        // before the first write.
        SelectionSnapshot start = new SelectionSnapshot(0, 0, -1, -1);
        // As FullKeyboardDogfoodExtensionImpl binds an editor: a trusted tracker of this generation.
        SelectionAckTracker ack = new SelectionAckTracker();
        ack.editorGeneration = editor.generation;
        ack.acknowledgedQuery = start;
        ack.trusted = true;
        // Ties the acknowledgement to this view's epoch as well as the editor's generation.
        ack.bindViewEpoch(editor.generation, view.viewEpoch);
        InputBinding binding = new InputBinding(connection, info, ack, start);
        binding.activeView = view;
        // Registering the binding under the lease is how the controller finds it when a delivery
        // names that lease.
        controller.sessions.put(editor, binding);
        tracker.editor = editor;
        tracker.view = view;
        return editor;
    }

    private static TypingDeliveryAction candidate(long actionId, String text) {
        // Only the action id and text vary between calls, while the origin, the pinyin and the
        // trailing values stay fixed.
        return new TypingDeliveryAction(actionId, text, CandidateOrigin2.ChineseCandidate, "ni'hao", null, null, null, false, 0, 0x70);
    }

    @Before
    public void setUp() {
        field = new EditText(RuntimeEnvironment.getApplication());
        controller = new ComposingController(0);
        tracker = new EditorTracker(controller);
        // The single view lease used both by bind and by deliveries, unless a test passes another.
        view = new TypingViewSessionLease(1L, 1L, 1L);
    }

    @Test
    public void aChosenCandidateIsCommittedOnceIntoTheField() {
        EditorBindingLease editor = bind(new EditorPolicySnapshot(PrivacyLevel.Normal, LocalPredictionMode.FullLocal, TypingMode.ChinesePreferred, false, false));

        // Action 1 is posted, confirmed by the adapter's receipt, and its text is written into the
        // field.
        TypingDeliveryReceipt receipt = tracker.submitStart(editor, view, candidate(1L, "你好"));
        assertEquals(PostStatus.Confirmed, receipt.disposition);
        assertEquals(WriteProof.AdapterReceipt, receipt.proof);
        assertEquals("你好", field.getText().toString());

        // The same action is never delivered twice.
        assertEquals(PostStatus.RejectedBeforePost, tracker.submitStart(editor, view, candidate(1L, "你好")).disposition);
        // A new action id is accepted, and its text lands after the first one, giving 你好世界.
        assertEquals(PostStatus.Confirmed, tracker.submitStart(editor, view, candidate(2L, "世界")).disposition);
        assertEquals("你好世界", field.getText().toString());
    }

    @Test
    public void aDirectOnlyFieldAndAStaleViewGetNothingFromTheTypingEngine() {
        // Under the sensitive direct-only policy the candidate is refused before anything is
        // posted.
        EditorBindingLease password = bind(new EditorPolicySnapshot(PrivacyLevel.SensitiveDirectOnly));
        assertEquals(PostStatus.RejectedBeforePost, tracker.submitStart(password, view, candidate(1L, "你好")).disposition);

        EditorBindingLease editor = bind(new EditorPolicySnapshot(PrivacyLevel.Normal, LocalPredictionMode.FullLocal, TypingMode.ChinesePreferred, false, false));
        // This lease differs from the bound view only in its second value, and that is enough for
        // the delivery to be refused.
        TypingViewSessionLease stale = new TypingViewSessionLease(1L, 2L, 1L);
        assertEquals(PostStatus.RejectedBeforePost, tracker.submitStart(editor, stale, candidate(2L, "你好")).disposition);
        // Neither refused delivery wrote to the field.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void aReplacementTheFieldRefusesAfterTakingTheRegionIsRejectedAfterItsPost() {
        // The field already holds the committed text that the undo acts on.
        field.setText("你好");
        EditorInfo info = new EditorInfo();
        // Every setComposingText through this wrapper reports failure, while the other calls pass
        // through to the field's connection.
        InputConnection refusing = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) {
                return false;
            }
        };
        EditorBindingLease editor = bind(new EditorPolicySnapshot(PrivacyLevel.Normal, LocalPredictionMode.FullLocal, TypingMode.ChinesePreferred, false, false), refusing, info);
        ((InputBinding) controller.sessions.get(editor)).predicted = new SelectionSnapshot(2, 2, -1, -1);

        // Undoing a commit: the committed text's region is taken, its code refused, the region put back.
        ProvisionalWriteReceipt receipt = controller.applyComposingEdit(editor, view, new ReplaceCommittedWithComposing(1L, "nihao", 2));
        // One post reached the host before the refusal, so the status is rejected after post and
        // the count is 1, while the text is left as it was.
        assertEquals(PostStatus.RejectedAfterPost, receipt.disposition);
        assertEquals(1, receipt.hostPostCount);
        assertEquals("你好", field.getText().toString());
    }
}
