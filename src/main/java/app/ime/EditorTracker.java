/*
 * Gates writes into the bound editor. Each submit first checks the binding with isCurrent and
 * requires policy.hasLocalSuggestions(), then records an id so the work runs once. It then hands
 * the work to the engine and turns any exception into an unverified receipt with one host post.
 * submitPost deduplicates by request sequence in postedHashes, and submitStart by action id in
 * attemptedReceipts.
 */
package app.ime;

import app.keyboard.ui.ComposingController;

import java.util.LinkedHashSet;

public final class EditorTracker {
  public final ComposingController engine;
  public final LinkedHashSet postedHashes;
  public final LinkedHashSet attemptedReceipts;
  public final LinkedHashSet confirmedKeys;
  public final LinkedHashSet pendingKeys;
  public EditorBindingLease editor;
  public TypingViewSessionLease view;
  public long lastSequence;
  public long lastCommitSequence;
  public long lastRetireSequence;
  public long lastResetSequence;

  public EditorTracker(ComposingController engine) {
    super();
    this.engine = engine;
    this.postedHashes = new LinkedHashSet();
    this.attemptedReceipts = new LinkedHashSet();
    this.confirmedKeys = new LinkedHashSet();
    this.pendingKeys = new LinkedHashSet();
  }

  public final ProvisionalWriteReceipt submitPost(EditorBindingLease editor, TypingViewSessionLease view, SequencedRequest request) {
    ProvisionalWriteReceipt receipt;
    D3.l_2.f(editor, "editor");
    D3.l_2.f(view, "view");
    // The sequence is added last in this chain, so a request refused for a stale binding or policy
    // does not use it up. Once added it stays, so a retry of the same sequence after a thrown edit
    // is refused with zero posts.
    if(!this.isCurrent(editor, view) || editor.policy.hasLocalSuggestions() != true || !this.postedHashes.add(request.getRequestSequence())) {
      return new ProvisionalWriteReceipt(PostStatus.RejectedBeforePost, WriteProof.None, 0);
    }
    try {
      receipt = this.engine.applyComposingEdit(editor, view, request);
    }
    catch(Exception unused_ex) {
      receipt = new ProvisionalWriteReceipt(PostStatus.AttemptedUnverified, WriteProof.None, 1);
    }
    return receipt;
  }

  public final TypingDeliveryReceipt submitStart(EditorBindingLease editor, TypingViewSessionLease view, TypingDeliveryAction action) {
    TypingDeliveryReceipt receipt;
    D3.l_2.f(editor, "editor");
    D3.l_2.f(view, "view");
    // As in submitPost, the action id is recorded only after both other checks pass.
    if(!this.isCurrent(editor, view) || editor.policy.hasLocalSuggestions() != true || !this.attemptedReceipts.add(action.actionId)) {
      return new TypingDeliveryReceipt(PostStatus.RejectedBeforePost, WriteProof.None, 0);
    }
    try {
      receipt = this.engine.applyDelivery(editor, view, action);
    }
    catch(Exception unused_ex) {
      receipt = new TypingDeliveryReceipt(PostStatus.AttemptedUnverified, WriteProof.None, 1);
    }
    // A confirmation without an adapter receipt counts as unverified.
    if(receipt.disposition == PostStatus.Confirmed && receipt.proof != WriteProof.AdapterReceipt) {
      receipt = new TypingDeliveryReceipt(PostStatus.AttemptedUnverified, WriteProof.None, 1);
    }
    return receipt;
  }

  public final boolean isCurrent(EditorBindingLease editor, TypingViewSessionLease view) {
    // The generations must match as well, so a view whose editorGeneration differs from the
    // editor's generation is refused even when both field checks pass.
    return D3.l_2.a(this.editor, editor) && D3.l_2.a(this.view, view) && view.editorGeneration == editor.generation;
  }
}
