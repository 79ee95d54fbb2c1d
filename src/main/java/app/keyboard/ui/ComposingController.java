/*
 * Tracks, for each editor binding, the selection the editor is expected to report after each edit,
 * and sends text edits, key gestures and editor actions through the binding's connection wrapper.
 * Each public entry point first calls findSession, which needs the editor lease and the view lease
 * to match a stored session; it then records the expected selection change with the session's
 * SelectionAckTracker through recordEdit, posts the edit, and uses the outcome to update the
 * session's predicted selection and alternates or drop the recorded entry. Outcomes are turned
 * into receipts carrying a PostStatus, a WriteProof and a post count.
 */
package app.keyboard.ui;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import app.actions.Action;
import app.actions.ActionType;
import app.actions.CodeAction;
import kotlin.jvm.functions.Function1;
import app.common.CancelException;
import app.ime.ActionRequest;
import app.ime.Applied;
import app.ime.CommitLiteral;
import app.ime.DeleteBackward;
import app.ime.DeliveryKind;
import app.ime.DirectWriteReceipt;
import app.ime.EditUntouched;
import app.ime.EditorBindingLease;
import app.ime.EditorContextSeed;
import app.ime.EvidenceKind;
import app.ime.FinishReason;
import app.ime.LifecycleCleanupReceipt;
import app.ime.MoveCursor;
import app.ime.PerformAction;
import app.ime.PostOutcome;
import app.ime.PostStatus;
import app.ime.ProvisionalWriteReceipt;
import app.ime.RejectedAfterPostOutcome;
import app.ime.ReplaceCommittedWithComposing;
import app.ime.SelectionAckEntry;
import app.ime.SelectionAckTracker;
import app.ime.SequencedRequest;
import app.ime.SetComposingRequest;
import app.ime.SuppressionState;
import app.ime.SelectionSnapshot;
import app.ime.TypingDeliveryAction;
import app.ime.TypingDeliveryReceipt;
import app.ime.TypingViewSessionLease;
import app.ime.UnverifiedPostOutcome;
import app.ime.WriteProof;

/**
 * Coordinates composing sessions, expected selections, and text edits posted through an InputConnection.
 * Each edit records the selection it expects afterwards and returns a receipt describing how the post went.
 */
public final class ComposingController {
    /**
     * Maps an EditorBindingLease to its InputBinding session. findSession and endSession look
     * sessions up here. A LinkedHashMap keeps keys in insertion order.
     */
    public final LinkedHashMap sessions;
    /**
     * Maps a numeric action id (Long) to an Action. applyAction removes the entry when it handles
     * a PerformAction, so each id can be used only once.
     */
    public final LinkedHashMap pendingActions;

    /**
     * Both switch branches build the same two empty maps, so the variant value does not change the
     * result.
     */
    public ComposingController(int variant) {
        switch (variant) {
            case 1:
                sessions = new LinkedHashMap<>();
                pendingActions = new LinkedHashMap<>();
                return;
            default:
                sessions = new LinkedHashMap<>();
                pendingActions = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Places the caret after str, measured from the composing start when one is set (not
     * negative), else from the lower selection end, clamped at 0. For example, composingStart 5
     * and "abc" give caret 8 with no composing region; with composingStart -1 and selection (7,3),
     * the base is 3 and the caret is 6.
     */
    public static SelectionSnapshot cursorAfterText(SelectionSnapshot textRange, String str) {
        int i = textRange.composingStart;
        Integer valueOf = Integer.valueOf(i);
        if (i < 0) {
            valueOf = null;
        }
        int intValue = valueOf != null ? valueOf.intValue() : Math.min(textRange.selectionStart, textRange.selectionEnd);
        if (intValue < 0) {
            intValue = 0;
        }
        int i2 = intValue + str.length();
        return new SelectionSnapshot(i2, i2, -1, -1);
    }

    /**
     * Works like cursorAfterText, but also marks the inserted text as the composing region. For
     * example, base 5 and "abc" give (8,8,5,8). Empty text gives (5,5,-1,-1), so no zero-length
     * composing region is ever produced.
     */
    public static SelectionSnapshot selectionAfterText(SelectionSnapshot textRange, String str) {
        Integer num;
        Integer num2 = null;
        int i = textRange.composingStart;
        Integer valueOf = Integer.valueOf(i);
        if (i < 0) {
            valueOf = null;
        }
        int intValue = valueOf != null ? valueOf.intValue() : Math.min(textRange.selectionStart, textRange.selectionEnd);
        if (intValue < 0) {
            intValue = 0;
        }
        int end = str.length() + intValue;
        if (str.length() > 0) {
            num = Integer.valueOf(intValue);
        } else {
            num = null;
        }
        int intValue2 = num != null ? num.intValue() : -1;
        if (str.length() > 0) {
            num2 = Integer.valueOf(end);
        }
        return new SelectionSnapshot(end, end, intValue2, num2 != null ? num2.intValue() : -1);
    }

    /** Caret positions the editor may report after a single backward delete. */
    public static Set cursorCandidates(SelectionSnapshot textRange) {
        // The lower selection end, clamped at 0, is the base for every candidate.
        int min = Math.min(textRange.selectionStart, textRange.selectionEnd);
        if (min < 0) {
            min = 0;
        }
        // With a non-empty selection, one delete removes the whole range. The only candidate built
        // is a caret at its lower end, e.g. selection (3,7) gives caret 3.
        if (textRange.selectionStart != textRange.selectionEnd) {
            return W2.D_2.q0(new SelectionSnapshot(min, min, -1, -1));
        }
        // With a collapsed caret, the editor may step back one or two positions, and both are kept
        // as candidates. For example, caret 5 gives {4, 3}. Caret 1 gives 0 and, after clamping, 0
        // again, so the duplicate is dropped and only {0} remains.
        int i = min - 1;
        if (i < 0) {
            i = 0;
        }
        int i2 = min - 2;
        if (i2 < 0) {
            i2 = 0;
        }
        SelectionSnapshot textRange2 = new SelectionSnapshot(i, i, -1, -1);
        SelectionSnapshot textRange3 = new SelectionSnapshot(i2, i2, -1, -1);
        if (textRange3.equals(textRange2)) {
            textRange3 = null;
        }
        LinkedHashSet candidates = p3.D_2.x0(new SelectionSnapshot[]{textRange2});
        if (textRange3 != null) {
            candidates.add(textRange3);
        }
        return candidates;
    }

    /**
     * Collapses to a caret at the composing start when one is set, else at the lower selection
     * end, clamped at 0. For example, (9,9,4,9) becomes (4,4,-1,-1), and (7,3,-1,-1) becomes
     * (3,3,-1,-1).
     */
    public static SelectionSnapshot collapseToEnd(SelectionSnapshot textRange) {
        int i = textRange.composingStart;
        Integer valueOf = Integer.valueOf(i);
        if (i < 0) {
            valueOf = null;
        }
        int intValue = valueOf != null ? valueOf.intValue() : Math.min(textRange.selectionStart, textRange.selectionEnd);
        if (intValue < 0) {
            intValue = 0;
        }
        return new SelectionSnapshot(intValue, intValue, -1, -1);
    }

    /** Sends a DEL key press and release and updates the expected selection from the outcome. */
    public static DirectWriteReceipt applyComposingEditDelete(InputBinding composingSession, EditorBindingLease editorBindingLease, TypingViewSessionLease typingViewSessionLease, boolean trackPendingDelete) {
        Set set;
        // Predictions come from the session: predicted is the main expected selection, and
        // predictedAlternates are other selections the editor may report instead.
        SelectionSnapshot expectedText = composingSession.predicted;
        Set expectedAlternates = composingSession.predictedAlternates;
        if (expectedText != null) {
            set = cursorCandidates(expectedText);
        } else {
            set = null;
        }
        if (set == null) {
            set = p3.x_2.d;
        }
        // The expected caret is chosen from the candidate set built above. The same set, plus the
        // candidates of every alternate, forms set3, the alternates passed to the tracker.
        SelectionSnapshot expected = (SelectionSnapshot) p3.n_2.J0((Iterable) set);
        LinkedHashSet set3 = new LinkedHashSet();
        set3.addAll((Collection) set);
        // Each alternate prediction adds its own one- or two-step candidates, so an
        // acknowledgement matching any of them can still be accepted.
        for (SelectionSnapshot alternate : (Set<SelectionSnapshot>) expectedAlternates) {
            set3.addAll((Collection) cursorCandidates(alternate));
        }
        // The delete is recorded before anything is sent. A null entry means the tracker did not
        // accept it (see recordEdit).
        SelectionAckEntry selectionAckEntry = recordEdit(composingSession, editorBindingLease, typingViewSessionLease, DeliveryKind.DirectDelete, expectedText, expected, EvidenceKind.KeyGesture, remapSelections(set3, expected));
        Long pendingSequence;
        // The sequence is kept only when the caller asked for the delete to be tracked and the
        // tracker accepted the entry. It is then stored as the session's
        // boundarySpaceCleanupSequence.
        if (selectionAckEntry != null) {
            pendingSequence = selectionAckEntry.sequence;
            if (!trackPendingDelete) {
                pendingSequence = null;
            }
        } else {
            pendingSequence = null;
        }
        if (pendingSequence != null) {
            composingSession.boundarySpaceCleanupSequence = pendingSequence;
        }
        EditorContextSeed seed = composingSession.trailingSpaceHandler;
        // finishComposing on the seed is used as a gate. When it returns false nothing is sent and
        // the outcome stays EditUntouched, which later maps to RejectedBeforePost with zero posts.
        boolean finishComposing = seed.finishComposing();
        EditUntouched editUntouched = EditUntouched.INSTANCE;
        PostOutcome postOutcome;
        if (!finishComposing) {
            postOutcome = editUntouched;
        } else {
            InputConnectionWrapper2 wrapper = (InputConnectionWrapper2) seed.payload;
            // The down and up events share the same down time. An exception from either send is
            // caught and counted as a failed send.
            long keyEvent = SystemClock.uptimeMillis();
            long j = keyEvent;
            boolean success = false;
            try {
                success = wrapper.sendKeyEvent(0, 67, keyEvent, j);
            } catch (Exception e) {
            }
            boolean success2 = false;
            try {
                success2 = wrapper.sendKeyEvent(1, 67, keyEvent, SystemClock.uptimeMillis());
            } catch (Exception e) {
            }
            // Both events must be accepted for Applied(2). Any failure still counts two posts, as
            // UnverifiedPostOutcome(2), because the editor may already have acted on the first
            // event.
            if (success && success2) {
                postOutcome = new Applied(2);
            } else {
                postOutcome = new UnverifiedPostOutcome(2);
            }
        }
        PostStatus attemptedUnverified = PostStatus.AttemptedUnverified;
        PostStatus confirmed = PostStatus.Confirmed;
        DirectWriteReceipt directWriteReceipt2;
        // Outcome to receipt: Applied gives Confirmed with KeyGestureAccepted and 2 posts;
        // UnverifiedPostOutcome gives AttemptedUnverified with its own post count; EditUntouched
        // gives RejectedBeforePost with 0 posts. Any other outcome type raises CancelException.
        if (postOutcome instanceof Applied) {
            directWriteReceipt2 = new DirectWriteReceipt(confirmed, WriteProof.KeyGestureAccepted, 2);
        } else if (postOutcome instanceof RejectedAfterPostOutcome) {
            directWriteReceipt2 = new DirectWriteReceipt(PostStatus.RejectedAfterPost, WriteProof.AdapterReceipt, 1);
        } else {
            WriteProof writeProof = WriteProof.None;
            if (postOutcome instanceof UnverifiedPostOutcome) {
                UnverifiedPostOutcome unverifiedPostOutcome = (UnverifiedPostOutcome) postOutcome;
                directWriteReceipt2 = new DirectWriteReceipt(attemptedUnverified, writeProof, unverifiedPostOutcome.postCount);
            } else {
                if (!postOutcome.equals(editUntouched)) {
                    throw new CancelException(0);
                }
                directWriteReceipt2 = new DirectWriteReceipt(PostStatus.RejectedBeforePost, writeProof, 0);
            }
        }
        SelectionAckTracker selectionAckTracker = composingSession.ack;
        PostStatus disposition = directWriteReceipt2.disposition;
        // The prediction moves forward on Confirmed only if no entry was recorded, or if this
        // entry still has the highest sequence issued, i.e. nextSequence − 1. If a later edit has
        // already been numbered, the prediction is left for that edit to set.
        if (disposition == confirmed && (selectionAckEntry == null || selectionAckTracker.nextSequence - 1L == selectionAckEntry.sequence)) {
            composingSession.predicted = expected;
            composingSession.predictedAlternates = remapSelections(set3, expected);
        } else {
            // For an unverified delete that is still the newest entry and still Pending in the
            // tracker's pending list, the prediction moves to the expected caret but keeps the old
            // prediction as an alternate too.
            if (disposition == attemptedUnverified && selectionAckEntry != null) {
                long sequence = selectionAckEntry.sequence;
                if (selectionAckTracker.nextSequence - 1L == sequence) {
                    List list = p3.n_2.i1(selectionAckTracker.pendingEntries);
                    p3.n_2.i1(selectionAckTracker.settledEntries);
                    Iterable iterable = (Iterable) list;
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (SelectionAckEntry selectionAckEntry2 : (Iterable<SelectionAckEntry>) iterable) {
                            if (selectionAckEntry2.sequence == sequence && selectionAckEntry2.status == SuppressionState.Pending) {
                                composingSession.predicted = expected;
                                LinkedHashSet set4 = new LinkedHashSet();
                                // The widened alternate set joins the old predicted selection, the
                                // old alternates and all delete candidates, so an acknowledgement
                                // either with or without the delete will match.
                                if (expectedText != null) {
                                    set4.add(expectedText);
                                }
                                set4.addAll((Collection) expectedAlternates);
                                set4.addAll(set3);
                                composingSession.predictedAlternates = remapSelections(set4, expected);
                                break;
                            }
                        }
                    }
                }
            }
            // When the delete was neither confirmed in order nor kept as unverified pending, the
            // cleanup sequence stored at the start of this method is cleared if the check against
            // pendingSequence passes. A later step then cannot act on a delete that did not land.
            if (pendingSequence != null && D3.l_2.a(composingSession.boundarySpaceCleanupSequence, pendingSequence)) {
                composingSession.boundarySpaceCleanupSequence = null;
            }
        }
        return directWriteReceipt2;
    }

    /**
     * Registers an expected selection change with the session's tracker.
     * Returns null when nothing was recorded; the tracker is reset when the edit cannot be tracked.
     */
    public static SelectionAckEntry recordEdit(InputBinding composingSession, EditorBindingLease editorBindingLease, TypingViewSessionLease typingViewSessionLease, DeliveryKind deliveryKind, SelectionSnapshot previous, SelectionSnapshot expected, EvidenceKind evidenceKind, Set alternateExpected) {
        // A null previous or expected selection means there is no prediction to check, so nothing
        // is recorded and null is returned with the tracker left as it is.
        SelectionAckEntry entry = null;
        if (previous != null && expected != null) {
            SelectionAckTracker tracker = composingSession.ack;
            long generation = editorBindingLease.generation;
            long viewEpoch = typingViewSessionLease.viewEpoch;
            D3.l_2.f(alternateExpected, "alternateExpected");
            // When the tracker is not trusted, or its editor generation or view epoch is null or
            // differs from the leases, null is returned without a reset. The reset at the end of
            // this block runs only when trust, generation and epoch all match but a later check
            // fails.
            if (tracker.trusted) {
                Long expectedGeneration = tracker.editorGeneration;
                if (expectedGeneration != null && expectedGeneration.longValue() == generation) {
                    Long trackedViewEpoch = tracker.viewEpoch;
                    if (trackedViewEpoch != null && trackedViewEpoch.longValue() == viewEpoch) {
                        Set alternates = p3.D_2.y0(alternateExpected, expected);
                        ArrayList pendingEntries = tracker.pendingEntries;
                        // Expired entries are pruned before counting, so stale entries do not take
                        // up capacity.
                        tracker.pruneExpired(pendingEntries);
                        // A null acknowledgedQuery means there is no acknowledged baseline to
                        // chain from, so control falls through to the reset.
                        if (tracker.acknowledgedQuery != null) {
                            SuppressionState pending = SuppressionState.Pending;
                            int pendingCount = 0;
                            if (!pendingEntries.isEmpty()) {
                                for (SelectionAckEntry existing : (ArrayList<SelectionAckEntry>) pendingEntries) {
                                    if (existing.status == pending && ++pendingCount < 0) {
                                        p3.o_2.o0();
                                        throw null;
                                    }
                                }
                            }
                            int maxPending = tracker.maxPendingCount;
                            // Three limits must all hold: fewer Pending entries than
                            // maxPendingCount, fewer entries in total than maxEntries, and no more
                            // alternates than maxPendingCount. Failing any one of them resets the
                            // tracker and returns null.
                            if (pendingCount < maxPending && pendingEntries.size() < tracker.maxEntries && alternates.size() <= maxPending) {
                                // The new edit must start from the selection the last pending entry expects.
                                ListIterator iterator = pendingEntries.listIterator(pendingEntries.size());
                                Object last;
                                do {
                                    if (!iterator.hasPrevious()) {
                                        last = null;
                                        break;
                                    }
                                    last = iterator.previous();
                                } while (((SelectionAckEntry) last).status != pending);
                                SelectionAckEntry lastPending = (SelectionAckEntry) last;
                                SelectionSnapshot baseline;
                                // The baseline is the expected selection of the newest Pending
                                // entry. If there is none, or its expected selection is null, the
                                // baseline is the tracker's acknowledgedQuery.
                                if (lastPending == null || (baseline = lastPending.expected) == null) {
                                    baseline = tracker.acknowledgedQuery;
                                }
                                // A broken chain resets the tracker. For example, if the last
                                // pending entry expects caret 8 and this edit claims to start at
                                // caret 7, the tracker is reset and the edit is not recorded.
                                if (!previous.equals(baseline)) {
                                    tracker.reset();
                                    return entry;
                                }
                                // Sequences are taken in increasing order from nextSequence.
                                // Callers compare nextSequence − 1 with an entry's sequence to
                                // tell whether that entry is still the newest one.
                                long sequence = tracker.nextSequence++;
                                entry = new SelectionAckEntry(sequence, generation, viewEpoch, deliveryKind, previous, expected, evidenceKind, pending, alternates, 0L);
                                pendingEntries.add(entry);
                                return entry;
                            }
                        }
                        tracker.reset();
                    }
                }
            }
        }
        return entry;
    }

    /**
     * Maps an outcome to a receipt. Applied gives Confirmed with AdapterReceipt and the outcome's
     * post count; EditUntouched gives RejectedBeforePost with 0 posts; RejectedAfterPostOutcome
     * gives RejectedAfterPost with 1 post; UnverifiedPostOutcome gives AttemptedUnverified with
     * its post count. Any other type raises CancelException.
     */
    public static DirectWriteReceipt toResult(PostOutcome postOutcome) {
        DirectWriteReceipt directWriteReceipt2;
        WriteProof adapterReceipt = WriteProof.AdapterReceipt;
        if (postOutcome instanceof Applied) {
            directWriteReceipt2 = new DirectWriteReceipt(PostStatus.Confirmed, adapterReceipt, ((Applied) postOutcome).postCount);
        } else {
            WriteProof writeProof = WriteProof.None;
            if (postOutcome.equals(EditUntouched.INSTANCE)) {
                directWriteReceipt2 = new DirectWriteReceipt(PostStatus.RejectedBeforePost, writeProof, 0);
            } else if (postOutcome instanceof RejectedAfterPostOutcome) {
                directWriteReceipt2 = new DirectWriteReceipt(PostStatus.RejectedAfterPost, adapterReceipt, 1);
            } else {
                if (!(postOutcome instanceof UnverifiedPostOutcome)) {
                    throw new CancelException(0);
                }
                directWriteReceipt2 = new DirectWriteReceipt(PostStatus.AttemptedUnverified, writeProof, ((UnverifiedPostOutcome) postOutcome).postCount);
            }
        }
        return directWriteReceipt2;
    }

    /** Drops the expected selection itself from the candidate selections (ActionLambda's kind 2) and keeps at most 256 of them. */
    public static Set remapSelections(Set set, SelectionSnapshot textRange) {
        // The result is always a new LinkedHashSet, so a stored result is a different object from
        // the set passed in.
        K3.q_2 source = p3.n_2.A0((Iterable) set);
        Function1 filter = it -> ((SelectionSnapshot) it).equals(textRange);
        K3.m_2 limited = K3.o_2.l0(new K3.i_2(source, false, filter), 256);
        LinkedHashSet set2 = new LinkedHashSet();
        K3.o_2.m0(limited, set2);
        return set2;
    }

    /**
     * Handles two provisional request types, ReplaceCommittedWithComposing and
     * SetComposingRequest. Any other request type, or a missing session, returns
     * RejectedBeforePost with zero posts.
     */
    public ProvisionalWriteReceipt applyComposingEdit(EditorBindingLease editorBindingLease, TypingViewSessionLease typingViewSessionLease, SequencedRequest sequencedRequest) {
        D3.l_2.f(editorBindingLease, "editor");
        D3.l_2.f(typingViewSessionLease, "view");
        InputBinding session = findSession(editorBindingLease, typingViewSessionLease);
        PostStatus rejectedBeforePost = PostStatus.RejectedBeforePost;
        WriteProof noProof = WriteProof.None;
        if (session == null) {
            return new ProvisionalWriteReceipt(rejectedBeforePost, noProof, 0);
        }
        // A provisional edit invalidates any pending boundary-space cleanup and any owned trailing
        // space, because the caret they refer to is about to move.
        session.boundarySpaceCleanupSequence = null;
        session.ownedTrailingSpace = null;
        EditUntouched editUntouched = EditUntouched.INSTANCE;
        PostStatus confirmed = PostStatus.Confirmed;
        EvidenceKind evidenceKind = EvidenceKind.Provisional;
        DeliveryKind deliveryKind = DeliveryKind.Provisional;
        WriteProof adapterReceipt = WriteProof.AdapterReceipt;
        SelectionAckTracker selectionAckTracker = session.ack;
        EditorContextSeed editorContextSeed = session.trailingSpaceHandler;
        ProvisionalWriteReceipt directWriteReceipt2;
        // This path turns already committed text, plus any current composing text, back into
        // composing text. It needs a prediction to locate that text.
        if (sequencedRequest instanceof ReplaceCommittedWithComposing) {
            ReplaceCommittedWithComposing replaceCommittedWithComposing = (ReplaceCommittedWithComposing) sequencedRequest;
            SelectionSnapshot d = session.predicted;
            if (d == null) {
                return new ProvisionalWriteReceipt(rejectedBeforePost, noProof, 0);
            }
            // The current composing length counts only when composingStart is set and the region
            // is not empty; otherwise it counts as 0.
            int length = d.composingEnd - d.composingStart;
            Integer num = Integer.valueOf(length);
            if (d.composingStart < 0 || length <= 0) {
                num = null;
            }
            int intValue = num != null ? num.intValue() : 0;
            // For example, with predicted (10,10,7,10) and committedLength 4, the composing length
            // is 3 and replacedLength is 7.
            int replacedLength = replaceCommittedWithComposing.committedLength + intValue;
            // The replaced span starts replacedLength before the lower selection end, clamped at
            // 0. In the example above, it starts at 3.
            int min = Math.min(d.selectionStart, d.selectionEnd) - replacedLength;
            if (min < 0) {
                min = 0;
            }
            String str = replaceCommittedWithComposing.text;
            // After the replacement, the caret sits after the new text and the new text is the
            // composing region. With text "hello" and start 3, the expected selection is
            // (8,8,3,8); empty text gives no composing region.
            int caret = str.length() + min;
            Integer valueOf = Integer.valueOf(min);
            if (str.length() <= 0) {
                valueOf = null;
            }
            int intValue2 = valueOf != null ? valueOf.intValue() : -1;
            Integer valueOf2 = Integer.valueOf(caret);
            if (str.length() <= 0) {
                valueOf2 = null;
            }
            SelectionSnapshot textRange3 = new SelectionSnapshot(caret, caret, intValue2, valueOf2 != null ? valueOf2.intValue() : -1);
            p3.x_2 emptySet = p3.x_2.d;
            // The edit is recorded with no alternates. If it is not posted, the entry is dropped
            // again below.
            SelectionAckEntry selectionAckEntry = recordEdit(session, editorBindingLease, typingViewSessionLease, deliveryKind, d, textRange3, evidenceKind, emptySet);
            // i3..max is the span to take over (3..10 in the example). i4..max is the original
            // composing part alone (7..10), used to restore the region if the new text is refused.
            int max = Math.max(d.selectionStart, d.selectionEnd);
            if (max < 0) {
                max = 0;
            }
            int i3 = max - replacedLength;
            if (i3 < 0) {
                i3 = 0;
            }
            int i4 = max - intValue;
            if (i4 < 0) {
                i4 = 0;
            }
            InputConnectionWrapper2 wrapper = (InputConnectionWrapper2) editorContextSeed.payload;
            InputBinding binding = wrapper.binding;
            boolean beginBatchEdit;
            // If beginBatchEdit throws, endBatch is still tried so that no batch is left open, and
            // the edit is treated as not started.
            try {
                beginBatchEdit = binding.connection.beginBatchEdit();
            } catch (Exception e) {
                try {
                    wrapper.endBatch();
                } catch (Exception e1) {
                }
                beginBatchEdit = false;
            }
            PostOutcome postOutcome;
            // If the batch could not be opened, nothing was sent, and the outcome is
            // EditUntouched.
            if (beginBatchEdit) {
                boolean regionRejected = true;
                // The composing flag is set before posting and cleared below in every case except
                // one: the region was set, the text was refused, and the region could not be
                // restored. Only that case is reported as unverified.
                editorContextSeed.composing = true;
                boolean textSet;
                boolean regionRestored;
                try {
                    // regionRejected stays true only when setComposingRegion itself returns false,
                    // meaning no change reached the editor.
                    if (!binding.connection.setComposingRegion(i3, max)) {
                        textSet = false;
                        regionRestored = false;
                    } else {
                        if (binding.connection.setComposingText(str, 1)) {
                            textSet = true;
                            regionRestored = false;
                        } else {
                            // Put the original composing region back when the replacement is refused.
                            regionRestored = binding.connection.setComposingRegion(i4, max);
                            textSet = false;
                        }
                        regionRejected = false;
                    }
                } finally {
                    // endBatch runs in finally, so the batch is closed even if one of the
                    // connection calls throws.
                    wrapper.endBatch();
                }
                // A committed text, a restored region or a refused region each leave the editor in
                // a known state, so the composing flag is cleared.
                if (textSet || regionRestored || regionRejected) {
                    editorContextSeed.composing = false;
                }
                // Text set gives Applied(1). Region set but text refused gives
                // UnverifiedPostOutcome if the region could not be restored, else
                // RejectedAfterPost. Region refused gives EditUntouched.
                if (textSet) {
                    postOutcome = new Applied(1);
                } else if (!regionRejected) {
                    postOutcome = editorContextSeed.composing ? new UnverifiedPostOutcome(1) : new RejectedAfterPostOutcome();
                } else {
                    postOutcome = editUntouched;
                }
            } else {
                postOutcome = editUntouched;
            }
            boolean z3 = postOutcome instanceof Applied;
            // Nothing reached the editor, so the recorded entry is dropped and the receipt reports
            // zero posts.
            if (postOutcome instanceof EditUntouched) {
                if (selectionAckEntry != null) {
                    selectionAckTracker.dropPendingEntry(editorBindingLease.generation, typingViewSessionLease.viewEpoch, selectionAckEntry.sequence);
                }
                directWriteReceipt2 = new ProvisionalWriteReceipt(rejectedBeforePost, noProof, 0);
            } else {
                boolean z2 = editorContextSeed.composing;
                // For a refused replacement whose region was restored, the editor's selection did
                // not change as predicted, so the entry is dropped.
                if (!z3 && !z2 && selectionAckEntry != null) {
                    selectionAckTracker.dropPendingEntry(editorBindingLease.generation, typingViewSessionLease.viewEpoch, selectionAckEntry.sequence);
                }
                // The session counts as having host composition only after an applied, non-empty
                // composing text.
                session.hasHostComposition = z3 && str.length() > 0;
                if (z3) {
                    session.predicted = textRange3;
                    session.predictedAlternates = emptySet;
                    int l2 = str.length();
                    Integer valueOf3 = Integer.valueOf(l2);
                    if (l2 <= 0) {
                        valueOf3 = null;
                    }
                    session.lastProvisionalTextLength = valueOf3;
                }
                // In the unverified case the editor state is unknown. The seed is gated again and
                // all predictions are cleared, so later edits are not checked against a guess.
                if (z2) {
                    editorContextSeed.finishComposing();
                    session.predicted = null;
                    session.predictedAlternates = emptySet;
                    session.hasHostComposition = false;
                    session.lastProvisionalTextLength = null;
                    directWriteReceipt2 = new ProvisionalWriteReceipt(PostStatus.AttemptedUnverified, noProof, 1);
                } else {
                    directWriteReceipt2 = z3 ? new ProvisionalWriteReceipt(confirmed, adapterReceipt, 1) : new ProvisionalWriteReceipt(PostStatus.RejectedAfterPost, adapterReceipt, 1);
                }
            }
            return directWriteReceipt2;
        }
        SetComposingRequest setComposingRequest;
        // A SetComposingRequest replaces the current composing text with new composing text at the
        // predicted position.
        if (sequencedRequest instanceof SetComposingRequest) {
            setComposingRequest = (SetComposingRequest) sequencedRequest;
        } else {
            setComposingRequest = null;
        }
        if (setComposingRequest == null) {
            return new ProvisionalWriteReceipt(rejectedBeforePost, noProof, 0);
        }
        // This gate must pass before any expectation is recorded. When it fails, nothing is
        // recorded or sent.
        if (!editorContextSeed.finishComposing()) {
            return new ProvisionalWriteReceipt(rejectedBeforePost, noProof, 0);
        }
        SelectionSnapshot expectedBefore = session.predicted;
        String str2 = setComposingRequest.text;
        // With no prediction, both the expected selection and the recorded entry are null, so the
        // text is still sent but is not tracked.
        SelectionSnapshot textRange = expectedBefore != null ? selectionAfterText(expectedBefore, str2) : null;
        LinkedHashSet set3 = new LinkedHashSet();
        for (SelectionSnapshot textRange4 : (Iterable<SelectionSnapshot>) session.predictedAlternates) {
            set3.add(selectionAfterText(textRange4, str2));
        }
        // The alternates are mapped the same way as the main prediction, so every candidate moves
        // by the text length.
        SelectionAckEntry recordEdit2 = recordEdit(session, editorBindingLease, typingViewSessionLease, deliveryKind, expectedBefore, textRange, evidenceKind, set3);
        D3.l_2.f(str2, "text");
        // The text is sent only when the seed's composing flag is off or the text is empty, and
        // the gate passes again. Otherwise the outcome is EditUntouched and the entry is dropped.
        PostOutcome rejectedAfterPostOutcome2 = (!editorContextSeed.composing || str2.length() <= 0) && editorContextSeed.finishComposing()
                ? ((InputConnectionWrapper2) editorContextSeed.payload).binding.connection.setComposingText(str2, 1) ? new Applied(1) : new RejectedAfterPostOutcome() : editUntouched;
        boolean z4 = rejectedAfterPostOutcome2 instanceof Applied;
        // Host composition is set only when the applied text is not empty. An empty composing text
        // leaves the editor without a composition.
        session.hasHostComposition = z4 && str2.length() > 0;
        if (z4) {
            session.predicted = textRange;
            session.predictedAlternates = remapSelections(set3, textRange);
            int length2 = str2.length();
            Integer valueOf4 = Integer.valueOf(length2);
            if (length2 <= 0) {
                valueOf4 = null;
            }
            session.lastProvisionalTextLength = valueOf4;
        }
        if (z4) {
            directWriteReceipt2 = new ProvisionalWriteReceipt(confirmed, adapterReceipt, 1);
        } else if (rejectedAfterPostOutcome2 instanceof EditUntouched) {
            if (recordEdit2 != null) {
                selectionAckTracker.dropPendingEntry(editorBindingLease.generation, typingViewSessionLease.viewEpoch, recordEdit2.sequence);
            }
            directWriteReceipt2 = new ProvisionalWriteReceipt(rejectedBeforePost, noProof, 0);
        } else {
            directWriteReceipt2 = new ProvisionalWriteReceipt(PostStatus.RejectedAfterPost, adapterReceipt, 1);
        }
        return directWriteReceipt2;
    }

    /**
     * Dispatches one action request: literal commit, backward delete, editor action, or caret
     * move. Unknown request types raise CancelException. Every path needs a matching session and a
     * passing finishComposing gate; otherwise the receipt is RejectedBeforePost with zero posts.
     */
    public DirectWriteReceipt applyAction(EditorBindingLease editorBindingLease, TypingViewSessionLease typingViewSessionLease, ActionRequest actionRequest) {
        D3.l_2.f(editorBindingLease, "editor");
        D3.l_2.f(typingViewSessionLease, "view");
        D3.l_2.f(actionRequest, "action");
        InputBinding session = findSession(editorBindingLease, typingViewSessionLease);
        PostStatus rejectedBeforePost = PostStatus.RejectedBeforePost;
        WriteProof noProof = WriteProof.None;
        if (session == null) {
            return new DirectWriteReceipt(rejectedBeforePost, noProof, 0);
        }
        session.boundarySpaceCleanupSequence = null;
        // The owned trailing space is read and then cleared, so it can be used by this call at
        // most once.
        OwnedTrailingSpace expectedReplacement = session.ownedTrailingSpace;
        session.ownedTrailingSpace = null;
        EditorContextSeed editorContextSeed = session.trailingSpaceHandler;
        if (!editorContextSeed.finishComposing()) {
            return new DirectWriteReceipt(rejectedBeforePost, noProof, 0);
        }
        EditUntouched editUntouched = EditUntouched.INSTANCE;
        PostStatus rejectedAfterPost = PostStatus.RejectedAfterPost;
        PostStatus confirmed = PostStatus.Confirmed;
        WriteProof adapterReceipt = WriteProof.AdapterReceipt;
        EvidenceKind evidenceKind = EvidenceKind.AdapterReceipt;
        SelectionAckTracker selectionAckTracker = session.ack;
        InputConnectionWrapper2 wrapper = (InputConnectionWrapper2) editorContextSeed.payload;
        if (actionRequest instanceof CommitLiteral) {
            CommitLiteral commitLiteral = (CommitLiteral) actionRequest;
            DeliveryKind kind = DeliveryKind.DirectLiteral;
            // A positive caretFromEnd means the caret must end inside the committed text, so the
            // commit-and-move path handles it and its outcome is mapped by toResult.
            if (commitLiteral.caretFromEnd > 0) {
                return toResult(commitTextAtCursor(session, editorBindingLease, typingViewSessionLease, commitLiteral.text, commitLiteral.caretFromEnd, kind));
            }
            String t = commitLiteral.text;
            if (commitLiteral.replacesOwnedSpaceBefore) {
                // Replace the space that was inserted after the last delivery, if it is still where we left it.
                PostOutcome postOutcome;
                int i2;
                // The owned space is replaced only when all hold: its cursor is positive, it is
                // acknowledged, its sequence is still the newest, the prediction is exactly a
                // caret at that cursor, and there are no alternates. If any check fails, the code
                // falls through to a plain commit.
                if (expectedReplacement != null && (i2 = expectedReplacement.cursor) > 0 && expectedReplacement.acknowledged
                        && selectionAckTracker.nextSequence - 1L == expectedReplacement.sequence
                        && D3.l_2.a(session.predicted, new SelectionSnapshot(i2, i2, -1, -1))
                        && session.predictedAlternates.isEmpty()) {
                    SelectionSnapshot textRange3 = new SelectionSnapshot(i2, i2, -1, -1);
                    // The space is the one character just before the cursor. For example, cursor 6
                    // after "hello " selects 5..6, and committing "." leaves the caret at 6.
                    int spaceStart = i2 - 1;
                    SelectionSnapshot deletedSelection = new SelectionSnapshot(spaceStart, i2, -1, -1);
                    SelectionSnapshot expectedAfter = cursorAfterText(deletedSelection, t);
                    p3.x_2 emptySet = p3.x_2.d;
                    // Two chained entries are recorded: the caret becomes a selection over the
                    // space, then the commit leaves the caret after the new text. The second entry
                    // starts from the first entry's expected selection, so recordEdit's chain
                    // check passes.
                    SelectionAckEntry recordEdit = recordEdit(session, editorBindingLease, typingViewSessionLease, kind, textRange3, deletedSelection, evidenceKind, emptySet);
                    if (recordEdit != null) {
                        // If the second entry is refused, the first is dropped and the code falls
                        // through to a plain commit.
                        SelectionAckEntry commitEntry = recordEdit(session, editorBindingLease, typingViewSessionLease, kind, deletedSelection, expectedAfter, evidenceKind, emptySet);
                        if (commitEntry != null) {
                            InputBinding binding = wrapper.binding;
                            if (spaceStart < 0 || spaceStart > i2) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            if (editorContextSeed.finishComposing()) {
                                boolean success2;
                                try {
                                    // If beginBatchEdit throws, endBatch is still tried. Its own
                                    // exception goes to o3.a_2.b, and the outcome becomes
                                    // EditUntouched.
                                    success2 = binding.connection.beginBatchEdit();
                                } catch (Exception e) {
                                    try {
                                        wrapper.endBatch();
                                    } catch (Throwable e1) {
                                        o3.a_2.b(e1);
                                    }
                                    success2 = false;
                                }
                                if (success2) {
                                    int postCount = 1;
                                    try {
                                        // postCount tracks how many calls may have reached the
                                        // editor. A refused setSelection is RejectedAfterPost with
                                        // 1 post; once it succeeds, the count becomes 2, and a
                                        // refused commitText is unverified.
                                        if (!binding.connection.setSelection(spaceStart, i2)) {
                                            postOutcome = new RejectedAfterPostOutcome();
                                        } else {
                                            postCount = 2;
                                            postOutcome = binding.connection.commitText(t, 1) ? new Applied(2) : new UnverifiedPostOutcome(2);
                                        }
                                    } catch (Exception e) {
                                        postOutcome = new UnverifiedPostOutcome(postCount);
                                    }
                                    // A failure while closing the batch makes the result
                                    // unverified, even after both calls succeeded.
                                    try {
                                        wrapper.endBatch();
                                    } catch (Exception e) {
                                        postOutcome = new UnverifiedPostOutcome(postCount);
                                    }
                                    // Applied is rebuilt with postCount, which is 2 on this path.
                                    if (postOutcome instanceof Applied) {
                                        postOutcome = new Applied(postCount);
                                    }
                                } else {
                                    postOutcome = editUntouched;
                                }
                            } else {
                                postOutcome = editUntouched;
                            }
                            // Applied moves the prediction to the caret after the replacement.
                            // Unverified clears the prediction. EditUntouched and
                            // RejectedAfterPost leave the prediction as it was and drop both
                            // entries.
                            if (postOutcome instanceof Applied) {
                                session.predicted = expectedAfter;
                                session.predictedAlternates = emptySet;
                            } else if (!postOutcome.equals(editUntouched) && !(postOutcome instanceof RejectedAfterPostOutcome)) {
                                if (!(postOutcome instanceof UnverifiedPostOutcome)) {
                                    throw new CancelException(0);
                                }
                                session.predicted = null;
                                session.predictedAlternates = emptySet;
                            } else {
                                for (SelectionAckEntry selectionAckEntry2 : (List<SelectionAckEntry>) p3.o_2.j0(new SelectionAckEntry[]{commitEntry, recordEdit})) {
                                    selectionAckTracker.dropPendingEntry(editorBindingLease.generation, typingViewSessionLease.viewEpoch, selectionAckEntry2.sequence);
                                }
                            }
                        } else {
                            selectionAckTracker.dropPendingEntry(editorBindingLease.generation, typingViewSessionLease.viewEpoch, recordEdit.sequence);
                            postOutcome = editUntouched;
                        }
                    } else {
                        postOutcome = editUntouched;
                    }
                } else {
                    postOutcome = editUntouched;
                }
                // Any outcome other than EditUntouched, including a rejection after posting, ends
                // here. Only EditUntouched falls through to a plain commit of the same text.
                if (!postOutcome.equals(editUntouched)) {
                    return toResult(postOutcome);
                }
            }
            // For a plain commit, the caret is expected after the text, counted from the current
            // prediction; each alternate is mapped the same way.
            SelectionSnapshot deletedSelection2 = session.predicted;
            SelectionSnapshot textRange;
            if (deletedSelection2 == null) {
                textRange = null;
            } else {
                textRange = cursorAfterText(deletedSelection2, t);
            }
            LinkedHashSet set4 = new LinkedHashSet();
            for (SelectionSnapshot alternate : (Iterable<SelectionSnapshot>) session.predictedAlternates) {
                set4.add(cursorAfterText(alternate, t));
            }
            // The entry returned here is not kept, so a failed commit does not drop it.
            recordEdit(session, editorBindingLease, typingViewSessionLease, kind, deletedSelection2, textRange, evidenceKind, set4);
            boolean z3 = editorContextSeed.commitText(t) instanceof Applied;
            if (z3) {
                session.predicted = textRange;
                session.predictedAlternates = remapSelections(set4, textRange);
            }
            // Any outcome other than Applied, including unverified or untouched, is reported as
            // RejectedAfterPost with one post.
            return z3 ? new DirectWriteReceipt(confirmed, adapterReceipt, 1) : new DirectWriteReceipt(rejectedAfterPost, adapterReceipt, 1);
        } else if (actionRequest instanceof DeleteBackward) {
            return applyComposingEditDelete(session, editorBindingLease, typingViewSessionLease, ((DeleteBackward) actionRequest).cleanupOwnedBoundarySpaceAfterAck);
        } else if (actionRequest instanceof PerformAction) {
            // The id is removed from pendingActions even if the action then fails, so a repeated
            // request with the same id is RejectedBeforePost.
            Action remove = (Action) pendingActions.remove(Long.valueOf(((PerformAction) actionRequest).actionId));
            if (remove == null) {
                return new DirectWriteReceipt(rejectedBeforePost, noProof, 0);
            }
            SelectionSnapshot deletedSelection3 = session.predicted;
            ActionType newline = ActionType.NEWLINE;
            boolean z4 = remove.equals(newline);
            SelectionSnapshot expectedAfter2 = null;
            // Only a newline moves the expected caret, by one character. Every other action
            // expects the selection to stay as predicted.
            if (z4) {
                if (deletedSelection3 != null) {
                    expectedAfter2 = cursorAfterText(deletedSelection3, "\n");
                }
            } else {
                expectedAfter2 = deletedSelection3;
            }
            Set set;
            if (z4) {
                LinkedHashSet set6 = new LinkedHashSet();
                for (SelectionSnapshot textRange4 : (Iterable<SelectionSnapshot>) session.predictedAlternates) {
                    set6.add(cursorAfterText(textRange4, "\n"));
                }
                set = set6;
            } else {
                set = session.predictedAlternates;
            }
            // A null expected selection, for a newline without a prediction, makes recordEdit
            // record nothing.
            recordEdit(session, editorBindingLease, typingViewSessionLease, DeliveryKind.DirectAction, deletedSelection3, expectedAfter2, evidenceKind, remapSelections(set, expectedAfter2));
            PostOutcome postOutcome;
            // Each named action type maps to a fixed editor action code. A CodeAction passes its
            // own code. Any other action raises CancelException.
            if (remove.equals(newline)) {
                postOutcome = editorContextSeed.commitText("\n");
            } else if (remove.equals(ActionType.SEND)) {
                postOutcome = editorContextSeed.performEditorAction(4);
            } else if (remove.equals(ActionType.SEARCH)) {
                postOutcome = editorContextSeed.performEditorAction(3);
            } else if (remove.equals(ActionType.GO)) {
                postOutcome = editorContextSeed.performEditorAction(2);
            } else if (remove.equals(ActionType.DONE)) {
                postOutcome = editorContextSeed.performEditorAction(6);
            } else if (remove.equals(ActionType.NEXT)) {
                postOutcome = editorContextSeed.performEditorAction(5);
            } else if (remove.equals(ActionType.PREVIOUS)) {
                postOutcome = editorContextSeed.performEditorAction(7);
            } else if (remove instanceof CodeAction) {
                postOutcome = editorContextSeed.performEditorAction(((CodeAction) remove).code);
            } else {
                throw new CancelException(0);
            }
            // Only an applied newline changes the stored prediction. Other actions leave the
            // prediction as it was even when applied.
            boolean z5 = postOutcome instanceof Applied;
            if (z5 && z4) {
                session.predicted = expectedAfter2;
                session.predictedAlternates = remapSelections(set, expectedAfter2);
            }
            return z5 ? new DirectWriteReceipt(confirmed, adapterReceipt, 1) : new DirectWriteReceipt(rejectedAfterPost, adapterReceipt, 1);
        } else if (actionRequest instanceof MoveCursor) {
            // A caret move records no tracker entry and does not change the prediction.
            MoveCursor moveCursor = (MoveCursor) actionRequest;
            PostOutcome postOutcome;
            if (!editorContextSeed.finishComposing()) {
                postOutcome = editUntouched;
            } else {
                long eventTimeMs = SystemClock.uptimeMillis();
                // The direction flag selects one of two key codes. Down and up events are sent
                // like the delete gesture, sharing the same down time.
                int keyCode = moveCursor.forward ? 22 : 21;
                // A refused down event is RejectedAfterPost with one post. A refused up event,
                // after an accepted down event, is unverified with two posts.
                if (!wrapper.sendKeyEvent(0, keyCode, eventTimeMs, eventTimeMs)) {
                    postOutcome = new RejectedAfterPostOutcome();
                } else if (wrapper.sendKeyEvent(1, keyCode, eventTimeMs, SystemClock.uptimeMillis())) {
                    postOutcome = new Applied(2);
                } else {
                    postOutcome = new UnverifiedPostOutcome(2);
                }
            }
            // Accepted key events give Confirmed with KeyGestureAccepted and 2 posts. Any outcome
            // type not handled below raises CancelException.
            if (postOutcome instanceof Applied) {
                return new DirectWriteReceipt(confirmed, WriteProof.KeyGestureAccepted, 2);
            }
            if (postOutcome instanceof RejectedAfterPostOutcome) {
                return new DirectWriteReceipt(rejectedAfterPost, adapterReceipt, 1);
            }
            if (postOutcome instanceof UnverifiedPostOutcome) {
                return new DirectWriteReceipt(PostStatus.AttemptedUnverified, noProof, ((UnverifiedPostOutcome) postOutcome).postCount);
            }
            if (postOutcome.equals(editUntouched)) {
                return new DirectWriteReceipt(rejectedBeforePost, noProof, 0);
            }
            throw new CancelException(0);
        } else {
            throw new CancelException(0);
        }
    }

    /**
     * A session is returned only if it exists for the editor lease and its activeView matches the
     * given view lease. Calls made with another view get null, and their callers reject them
     * before posting.
     */
    public InputBinding findSession(EditorBindingLease editorBindingLease, TypingViewSessionLease typingViewSessionLease) {
        InputBinding composingSession = (InputBinding) this.sessions.get(editorBindingLease);
        if (composingSession == null || !D3.l_2.a(composingSession.activeView, typingViewSessionLease)) {
            return null;
        }
        return composingSession;
    }

    /** Commits the text and then moves the caret back by the given amount, inside one batch edit. */
    public PostOutcome commitTextAtCursor(InputBinding composingSession, EditorBindingLease editorBindingLease, TypingViewSessionLease typingViewSessionLease, String str, int i, DeliveryKind deliveryKind) {
        // A null prediction, or one with a negative selection end, leaves the editor untouched,
        // because the target caret cannot be worked out.
        SelectionSnapshot expectedText = composingSession.predicted;
        PostOutcome postOutcome = EditUntouched.INSTANCE;
        if (expectedText == null) {
            return postOutcome;
        }
        if (expectedText.selectionStart < 0 || expectedText.selectionEnd < 0) {
            return postOutcome;
        }
        SelectionSnapshot expectedAfter = cursorAfterText(expectedText, str);
        Iterable alternates = (Iterable) composingSession.predictedAlternates;
        // Every alternate must lead to the same caret after the text as the main prediction. If
        // any one differs, the target is ambiguous and nothing is recorded or sent.
        if (!(alternates instanceof Collection) || !((Collection) alternates).isEmpty()) {
            for (SelectionSnapshot alternate : (Iterable<SelectionSnapshot>) alternates) {
                if (!cursorAfterText(alternate, str).equals(expectedAfter)) {
                    return postOutcome;
                }
            }
        }
        // The final caret is the caret after the commit, moved back by i. For example, prediction
        // caret 4, str "()" and i 1 give expectedAfter 6 and final caret 5.
        int caret = expectedAfter.selectionStart - i;
        SelectionSnapshot deletedSelection = new SelectionSnapshot(caret, caret, -1, -1);
        EvidenceKind evidenceKind = EvidenceKind.AdapterReceipt;
        p3.x_2 emptySet = p3.x_2.d;
        // Two chained entries are recorded, one for the commit and one for the caret move. The
        // second starts from the first's expected selection.
        SelectionAckEntry commitEntry = recordEdit(composingSession, editorBindingLease, typingViewSessionLease, deliveryKind, expectedText, expectedAfter, evidenceKind, emptySet);
        SelectionAckEntry caretEntry = recordEdit(composingSession, editorBindingLease, typingViewSessionLease, deliveryKind, expectedAfter, deletedSelection, evidenceKind, emptySet);
        EditorContextSeed editorContextSeed = composingSession.trailingSpaceHandler;
        InputConnectionWrapper2 wrapper = (InputConnectionWrapper2) editorContextSeed.payload;
        InputBinding binding = wrapper.binding;
        // An i larger than the caret after the commit would give a negative position, which raises
        // IllegalArgumentException after the entries were recorded.
        if (caret < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // If the gate fails, or the batch cannot be opened, the outcome stays EditUntouched.
        if (editorContextSeed.finishComposing()) {
            boolean z;
            try {
                z = binding.connection.beginBatchEdit();
            } catch (Exception e) {
                try {
                    wrapper.endBatch();
                } catch (Throwable e2) {
                    o3.a_2.b(e2);
                }
                z = false;
            }
            if (z) {
                int i3 = 1;
                try {
                    // A refused commit is RejectedAfterPost with one post. After a commit
                    // succeeds, the count becomes 2, and a refused setSelection is unverified
                    // because the text is already in.
                    if (!binding.connection.commitText(str, 1)) {
                        postOutcome = new RejectedAfterPostOutcome();
                    } else {
                        i3 = 2;
                        postOutcome = binding.connection.setSelection(caret, caret) ? new Applied(2) : new UnverifiedPostOutcome(2);
                    }
                } catch (Exception e) {
                    postOutcome = new UnverifiedPostOutcome(i3);
                }
                try {
                    wrapper.endBatch();
                } catch (Exception e) {
                    postOutcome = new UnverifiedPostOutcome(i3);
                }
                // Applied is rebuilt with the final post count, which is 2 when both calls
                // succeeded.
                if (postOutcome instanceof Applied) {
                    postOutcome = new Applied(i3);
                }
            }
        }
        // On success the prediction becomes the final caret with no alternates.
        if (postOutcome instanceof Applied) {
            composingSession.predicted = deletedSelection;
            composingSession.predictedAlternates = emptySet;
        } else {
            // On any other outcome both entries are dropped. Each outcome other than EditUntouched
            // also clears the prediction, since the editor may have changed.
            for (SelectionAckEntry selectionAckEntry : (ArrayList<SelectionAckEntry>) p3.l_2.u0(new SelectionAckEntry[]{caretEntry, commitEntry})) {
                composingSession.ack.dropPendingEntry(editorBindingLease.generation, typingViewSessionLease.viewEpoch, selectionAckEntry.sequence);
            }
            if (!(postOutcome instanceof EditUntouched)) {
                composingSession.predicted = null;
                composingSession.predictedAlternates = emptySet;
            }
        }
        return postOutcome;
    }

    /**
     * Commits a typed delivery, which may include a boundary space. It uses the same session
     * checks as applyAction, and host composition is reset whenever text may have reached the
     * editor.
     */
    public TypingDeliveryReceipt applyDelivery(EditorBindingLease editorBindingLease, TypingViewSessionLease typingViewSessionLease, TypingDeliveryAction typingDeliveryAction) {
        D3.l_2.f(editorBindingLease, "editor");
        D3.l_2.f(typingViewSessionLease, "view");
        InputBinding state = findSession(editorBindingLease, typingViewSessionLease);
        PostStatus status = PostStatus.RejectedBeforePost;
        WriteProof proof = WriteProof.None;
        if (state == null) {
            return new TypingDeliveryReceipt(status, proof, 0);
        }
        // Like the other edit paths, a delivery invalidates pending space cleanup and any earlier
        // owned trailing space.
        state.boundarySpaceCleanupSequence = null;
        state.ownedTrailingSpace = null;
        EditorContextSeed editorContextSeed = state.trailingSpaceHandler;
        if (!editorContextSeed.finishComposing()) {
            return new TypingDeliveryReceipt(status, proof, 0);
        }
        // The text sent includes the boundary space from payloadWithBoundarySpace, so expected
        // carets are computed on the full string.
        String text = typingDeliveryAction.payloadWithBoundarySpace();
        PostStatus rejectedAfterPost = PostStatus.RejectedAfterPost;
        PostStatus confirmed = PostStatus.Confirmed;
        DeliveryKind delivery = DeliveryKind.Delivery;
        WriteProof adapterReceipt = WriteProof.AdapterReceipt;
        int i = typingDeliveryAction.caretFromEnd;
        // With a positive caretFromEnd, the caret must land inside the text, so commitTextAtCursor
        // handles it. EditUntouched keeps the host-composition fields as they are, since nothing
        // was sent.
        if (i > 0) {
            PostOutcome commitTextAtCursor = commitTextAtCursor(state, editorBindingLease, typingViewSessionLease, text, i, delivery);
            if (!(commitTextAtCursor instanceof EditUntouched)) {
                state.hasHostComposition = false;
                state.lastProvisionalTextLength = null;
            }
            TypingDeliveryReceipt receipt;
            if (commitTextAtCursor instanceof Applied) {
                receipt = new TypingDeliveryReceipt(confirmed, adapterReceipt, 1);
            } else if (commitTextAtCursor.equals(EditUntouched.INSTANCE)) {
                receipt = new TypingDeliveryReceipt(status, proof, 0);
            } else if (commitTextAtCursor instanceof RejectedAfterPostOutcome) {
                receipt = new TypingDeliveryReceipt(rejectedAfterPost, adapterReceipt, 1);
            } else {
                // The unverified receipt reports one post here, not the outcome's own post count.
                if (!(commitTextAtCursor instanceof UnverifiedPostOutcome)) {
                    throw new CancelException(0);
                }
                receipt = new TypingDeliveryReceipt(PostStatus.AttemptedUnverified, proof, 1);
            }
            return receipt;
        }
        // Without a prediction, the expected selection and the entry are null, and the text is
        // sent untracked.
        SelectionSnapshot textRange3 = state.predicted;
        SelectionSnapshot expectedAfter = null;
        if (textRange3 != null) {
            expectedAfter = cursorAfterText(textRange3, text);
        }
        LinkedHashSet set3 = new LinkedHashSet();
        for (SelectionSnapshot pair : (Iterable<SelectionSnapshot>) state.predictedAlternates) {
            set3.add(cursorAfterText(pair, text));
        }
        SelectionAckEntry entry = recordEdit(state, editorBindingLease, typingViewSessionLease, delivery, textRange3, expectedAfter, EvidenceKind.AdapterReceipt, set3);
        // Host composition is cleared whatever the outcome, since the commit call has been made.
        boolean z2 = editorContextSeed.commitText(text) instanceof Applied;
        state.hasHostComposition = false;
        state.lastProvisionalTextLength = null;
        if (z2) {
            state.predicted = expectedAfter;
            state.predictedAlternates = remapSelections(set3, expectedAfter);
            // Remember a trailing space so the next literal can replace it.
            if (entry != null && expectedAfter != null && L3.q_2.x0(text, ' ')) {
                // The owned space is created unacknowledged. applyAction replaces it only after
                // its acknowledged flag is true and its sequence is still the newest.
                state.ownedTrailingSpace = new OwnedTrailingSpace(expectedAfter.selectionStart, entry.sequence, false);
            }
        }
        return z2 ? new TypingDeliveryReceipt(confirmed, adapterReceipt, 1) : new TypingDeliveryReceipt(rejectedAfterPost, adapterReceipt, 1);
    }

    /**
     * Ends composition for an editor binding regardless of the view. No view lease is needed, and
     * a missing session makes this call do nothing.
     */
    public void endSession(EditorBindingLease editorBindingLease, SelectionChangeSource selectionChangeSource) {
        D3.l_2.f(editorBindingLease, "editor");
        // The lookup uses the editor lease alone, unlike findSession, so cleanup works even when
        // the active view has changed.
        InputBinding session = (InputBinding) this.sessions.get(editorBindingLease);
        if (session == null) {
            return;
        }
        SelectionSnapshot cleared = null;
        session.boundarySpaceCleanupSequence = null;
        session.ownedTrailingSpace = null;
        SelectionSnapshot expectedBeforeOwnership = session.predicted;
        SelectionSnapshot expectedText;
        if (expectedBeforeOwnership != null) {
            // After clearing the composing text, the caret is expected at the composing start, or
            // at the lower selection end when there is no composition.
            expectedText = collapseToEnd(expectedBeforeOwnership);
        } else {
            expectedText = null;
        }
        TypingViewSessionLease typingViewSessionLease = session.activeView;
        SelectionAckEntry entry;
        // An entry can be recorded only when a view is attached, because the tracker checks the
        // view epoch.
        if (typingViewSessionLease != null) {
            entry = recordEdit(session, editorBindingLease, typingViewSessionLease, DeliveryKind.LifecycleCleanup, expectedBeforeOwnership, expectedText, EvidenceKind.Lifecycle, p3.x_2.d);
        } else {
            entry = null;
        }
        EditorContextSeed editorContextSeed = session.trailingSpaceHandler;
        // The composing flag is set before the empty commit, and stays true when the commit is not
        // applied or throws.
        editorContextSeed.composing = true;
        PostOutcome postOutcome;
        try {
            postOutcome = editorContextSeed.commitText("");
            // An exception from the empty commit is caught and treated as an unverified single
            // post.
            if (!(postOutcome instanceof Applied)) {
                editorContextSeed.composing = true;
            }
        } catch (Exception e) {
            editorContextSeed.composing = true;
            postOutcome = new UnverifiedPostOutcome(1);
        }
        session.hasHostComposition = false;
        session.lastProvisionalTextLength = null;
        // Only an untouched outcome drops the entry, because then nothing reached the editor.
        if (postOutcome instanceof EditUntouched && entry != null && typingViewSessionLease != null) {
            session.ack.dropPendingEntry(editorBindingLease.generation, typingViewSessionLease.viewEpoch, entry.sequence);
        }
        boolean z3 = postOutcome instanceof Applied;
        // The prediction is kept only when the commit was applied. Every other outcome clears both
        // the prediction and its alternates.
        session.predicted = z3 ? expectedText : cleared;
        session.predictedAlternates = p3.x_2.d;
        TraceLog traceLog = TraceLog.INSTANCE;
        ApplyResult apply;
        // Maps the outcome to an ApplyResult in the same order as toResult. Any other outcome type
        // raises CancelException.
        if (z3) {
            apply = ApplyResult.Applied;
        } else if (postOutcome.equals(EditUntouched.INSTANCE)) {
            apply = ApplyResult.RejectedUntouched;
        } else if (postOutcome instanceof RejectedAfterPostOutcome) {
            apply = ApplyResult.RejectedAfterPost;
        } else {
            if (!(postOutcome instanceof UnverifiedPostOutcome)) {
                throw new CancelException(0);
            }
            apply = ApplyResult.Unverified;
        }
        selectionChangeSource.toString();
        apply.toString();
        synchronized (traceLog) {
        }
    }

    /**
     * Finishes the active batch for a view, clears host composition if there is one, detaches the
     * view and calls rollbackPending for this generation and epoch. Each path that finds a session
     * ends by detaching the view.
     */
    public LifecycleCleanupReceipt finishBatch(EditorBindingLease editorBindingLease, TypingViewSessionLease typingViewSessionLease, FinishReason finishReason) {
        D3.l_2.f(editorBindingLease, "editor");
        D3.l_2.f(typingViewSessionLease, "view");
        InputBinding session = findSession(editorBindingLease, typingViewSessionLease);
        WriteProof proof = WriteProof.None;
        if (session == null) {
            return new LifecycleCleanupReceipt(PostStatus.RejectedBeforePost, proof, 0);
        }
        session.boundarySpaceCleanupSequence = null;
        session.ownedTrailingSpace = null;
        EditorContextSeed payload = session.trailingSpaceHandler;
        boolean ready = payload.finishComposing();
        SelectionAckTracker tracker = session.ack;
        WriteProof adapterReceipt = WriteProof.AdapterReceipt;
        long generation = editorBindingLease.generation;
        long viewEpoch = typingViewSessionLease.viewEpoch;
        // A failed gate detaches the view and reports RejectedAfterPost with one post, without
        // recording anything.
        if (!ready) {
            session.activeView = null;
            tracker.rollbackPending(generation, viewEpoch);
            return new LifecycleCleanupReceipt(PostStatus.RejectedAfterPost, adapterReceipt, 1);
        }
        // Without host composition, nothing needs clearing, so the receipt is NoPostRequired with
        // zero posts.
        if (!session.hasHostComposition) {
            session.activeView = null;
            tracker.rollbackPending(generation, viewEpoch);
            return new LifecycleCleanupReceipt(PostStatus.NoPostRequired, adapterReceipt, 0);
        }
        SelectionSnapshot expectedBeforeOwnership = session.predicted;
        // The expected caret after clearing is each prediction collapsed by collapseToEnd;
        // alternates are collapsed the same way.
        SelectionSnapshot textRange = expectedBeforeOwnership != null ? collapseToEnd(expectedBeforeOwnership) : null;
        LinkedHashSet alternates = new LinkedHashSet();
        for (SelectionSnapshot alternate : (Iterable<SelectionSnapshot>) session.predictedAlternates) {
            alternates.add(collapseToEnd(alternate));
        }
        recordEdit(session, editorBindingLease, typingViewSessionLease, DeliveryKind.LifecycleCleanup, expectedBeforeOwnership, textRange, EvidenceKind.Lifecycle, alternates);
        // An empty commit clears the composing text. Host-composition fields are reset whatever
        // the outcome.
        boolean z = payload.commitText("") instanceof Applied;
        session.hasHostComposition = false;
        session.lastProvisionalTextLength = null;
        if (z) {
            session.predicted = textRange;
            session.predictedAlternates = remapSelections(alternates, textRange);
        }
        // rollbackPending runs after the entry for this cleanup was recorded, with the same
        // generation and epoch.
        session.activeView = null;
        tracker.rollbackPending(generation, viewEpoch);
        // The receipt is AttemptedUnverified with one post even when the commit was applied.
        return new LifecycleCleanupReceipt(PostStatus.AttemptedUnverified, proof, 1);
    }
}
