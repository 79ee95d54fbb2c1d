/*
 * Classifies selection reports against recorded selection changes, telling acknowledged echoes
 * apart from outside edits. Entries wait in pendingEntries and later move to settledEntries, and
 * both lists are scanned together. An entry goes from Pending to Tombstone when acknowledged, or
 * to SuppressionOnly when an outside edit arrives. acknowledgeSelection, bindViewEpoch,
 * rollbackPending and dropPendingEntry first require the caller's editor generation to match. Size
 * limits are checked when entries join the settled list; breaking them while committing clears the
 * tracker and drops trust.
 */
package app.ime;

import app.collections.CollectionMapper;
import app.collections.CollectionUtils;
import app.collections.EmptyItemList;
import app.collections.ListUtils;
import app.collections.MutableCollectionHelper;
import kotlin.jvm.functions.Function0;
import app.quicknote2.DefaultValueProvider;
import app.ranges.IndexIterator;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class SelectionAckTracker {
   /**
    * Read through invoke as a long; it stamps settledAtMs and sets the pruning cutoff.
    */
   @NotNull
   public final Function0 clock;
   public final int maxPendingCount;
   public final long retentionMs;
   public final int maxEntries;
   public long nextSequence;
   @NotNull
   public final ArrayList pendingEntries;
   @NotNull
   public final ArrayList settledEntries;
   /**
    * While null, every generation-checked method refuses to act; for example, acknowledgeSelection
    * returns StaleEditorIgnored.
    */
   @Nullable
   public Long editorGeneration;
   /**
    * Cleared by rollbackPending and reset; acknowledgeSelection compares it with each matching
    * entry's epoch to decide whether acknowledgedQuery changes.
    */
   @Nullable
   public Long viewEpoch;
   /**
    * False from construction and after reset; bindViewEpoch and acknowledgeSelection refuse to act
    * while it is false.
    */
   public boolean trusted;
   @Nullable
   public SelectionSnapshot acknowledgedQuery;

   public SelectionAckTracker() {
      // Limits: a committed list may hold at most 256 Pending entries and 1024 entries in all, and
      // non-pending entries expire 15 000 ms after settling.
      this.maxPendingCount = 256;
      this.retentionMs = 15_000L;
      this.maxEntries = 1024;
      this.clock = new DefaultValueProvider(29);
      this.nextSequence = 1L;
      ArrayList entries = new ArrayList();
      this.pendingEntries = entries;
      entries = new ArrayList();
      this.settledEntries = entries;
   }

   // Moves to a new view epoch; pending entries of the previous epoch are rolled back first.
   public final boolean bindViewEpoch(long currentEditorGeneration, long incomingViewEpoch) {
      Long currentGeneration = this.editorGeneration;
      // A zero or negative epoch, another generation, or an untrusted tracker leaves everything
      // unchanged.
      if (currentGeneration == null || currentGeneration.longValue() != currentEditorGeneration || incomingViewEpoch <= 0L || !this.trusted) {
         return false;
      } else {
         Long boundViewEpoch = this.viewEpoch;
         if (boundViewEpoch != null) {
            if (boundViewEpoch == null) {
               throw new IllegalArgumentException("Required value was null.");
            }

            // If the old epoch's rollback breaks the limits, the tracker has been reset and the
            // new epoch is not bound. Example: bound 3, incoming 4 moves the epoch-3 entries and
            // binds 4.
            if (!this.rollbackPending(currentEditorGeneration, boundViewEpoch.longValue())) {
               return false;
            }
         }

         this.viewEpoch = incomingViewEpoch;
         return true;
      }
   }

   /**
    * Counts only Pending entries of pendingEntries; tombstones left in place are skipped, and
    * Pending entries already moved to the settled list are not counted.
    */
   public final int countPending() {
      ArrayList pending = this.pendingEntries;
      int count = 0;
      if (!pending.isEmpty()) {
         for(Object element : pending) {
            if (((SelectionAckEntry)element).status == SuppressionState.Pending) {
               ++count;
               if (count < 0) {
                  ListUtils.throwCountOverflow();
                  throw null;
               }
            }
         }
      }

      return count;
   }

   /**
    * Drops trust, the view binding and all entries, but leaves editorGeneration and
    * acknowledgedQuery as they are.
    */
   public final void reset() {
      this.trusted = false;
      this.viewEpoch = null;
      this.pendingEntries.clear();
      this.settledEntries.clear();
   }

   // Turns pending entries of the given view epoch up to the given sequence into tombstones.
   public final void tombstonePending(ArrayList entries, long sourceViewEpoch, long throughSequence, ArrayList tombstones) {
      // Walks by index so each match is replaced in place by a stamped copy, keeping size and
      // order. Example: epoch-2 entries 5, 6 and 7, all Pending, with a limit of 6: entries 5 and
      // 6 become Tombstone and are added to tombstones, and 7 stays Pending.
      IndexIterator indices = ListUtils.indices(entries).iterator();

      while(indices.hasNext()) {
         int index = indices.nextInt();
         SelectionAckEntry entry = (SelectionAckEntry)entries.get(index);
         if (entry.viewEpoch == sourceViewEpoch) {
            long sequence = entry.sequence;
            if (sequence <= throughSequence && entry.status == SuppressionState.Pending) {
               entries.set(index, SelectionAckEntry.withStatus(entry, SuppressionState.Tombstone, ((Number)this.clock.invoke()).longValue()));
               tombstones.add(Long.valueOf(sequence));
            }
         }
      }

   }

   // Adds the candidates and checks the pending and total limits; optionally resets when they are exceeded.
   public final boolean commitIfFits(ArrayList pending, List candidate, boolean rollbackOnFailure) {
      // Candidates are added before the limits are checked and stay in the list if they fail;
      // expired entries are pruned before counting.
      MutableCollectionHelper.addAll(pending, candidate);
      this.pruneExpired(pending);
      int pendingCount;
      if (pending.isEmpty()) {
         pendingCount = 0;
      } else {
         Iterator iterator = pending.iterator();
         pendingCount = 0;

         while(iterator.hasNext()) {
            if (((SelectionAckEntry)iterator.next()).status == SuppressionState.Pending && ++pendingCount < 0) {
               ListUtils.throwCountOverflow();
               throw null;
            }
         }
      }

      // Both limits apply to the list passed in. Example: 1000 entries plus 30 added with none
      // expired gives 1030, which is over 1024, so the call fails.
      if (pendingCount <= this.maxPendingCount && pending.size() <= this.maxEntries) {
         return true;
      } else {
         // Only a committing caller resets; a dry run just reports failure.
         if (rollbackOnFailure) {
            this.reset();
         }

         return false;
      }
   }

   /**
    * Checks in order for a Pending match, a Tombstone match and a SuppressionOnly match, and
    * otherwise treats the report as an outside edit. With commitPersistentState false, the same
    * decision is computed on copies.
    */
   @NotNull
   public final SelectionAckResult acknowledgeSelection(long editorGeneration, @NotNull SelectionSnapshot optimisticExpected, boolean commitPersistentState) {
      Long currentGeneration = this.editorGeneration;
      EmptyItemList empty = EmptyItemList.INSTANCE;
      // Generation is checked before trust, so a stale caller gets StaleEditorIgnored even when
      // untrusted.
      if (currentGeneration == null || currentGeneration.longValue() != editorGeneration) {
         return new SelectionAckResult(SelectionAckOutcome.StaleEditorIgnored, empty);
      } else if (!this.trusted) {
         return new SelectionAckResult(SelectionAckOutcome.SelectionSyncUntrusted, empty);
      } else {
         // Without committing, work on copies so the tracker state stays untouched.
         ArrayList pending = this.pendingEntries;
         if (!commitPersistentState) {
            pending = CollectionUtils.toMutableList(pending);
         }

         ArrayList settled = this.settledEntries;
         if (!commitPersistentState) {
            settled = CollectionUtils.toMutableList(settled);
         }

         // Pruning before matching keeps expired entries from producing DuplicateIgnored or
         // SuppressedOldSelf; in committing mode this mutates the real lists even when no other
         // change follows.
         this.pruneExpired(pending);
         this.pruneExpired(settled);
         // Settled entries are searched too, because rollbackPending moves entries there without
         // changing their Pending status.
         ArrayList allEntries = CollectionUtils.plus(pending, settled);
         ArrayList pendingMatches = new ArrayList();

         for(Object element : allEntries) {
            SelectionAckEntry entry = (SelectionAckEntry)element;
            if (matchesExpected(entry, optimisticExpected) && entry.status == SuppressionState.Pending) {
               pendingMatches.add(element);
            }
         }

         if (!pendingMatches.isEmpty()) {
            boolean variantMatch = false;
            for(Object match : pendingMatches) {
               long matchViewEpoch = ((SelectionAckEntry)match).viewEpoch;
               Long boundViewEpoch = this.viewEpoch;
               if (boundViewEpoch != null && matchViewEpoch == boundViewEpoch.longValue()) {
                  variantMatch = true;
                  break;
               }
            }

            ArrayList tombstones = new ArrayList();
            // Grouping keeps first-seen epoch order, and one epoch's sequences never tombstone
            // another's entries.
            LinkedHashMap groupedByView = new LinkedHashMap();

            for(Object element : pendingMatches) {
               Long key = ((SelectionAckEntry)element).viewEpoch;
               Object group = groupedByView.get(key);
               if (group == null) {
                  group = new ArrayList();
                  groupedByView.put(key, group);
               }

               ((List)group).add(element);
            }

            // Per view epoch, tombstone everything up to the newest matching sequence.
            for(Map.Entry groupEntry : (Set<Map.Entry>)groupedByView.entrySet()) {
               long currentViewEpoch = ((Number)groupEntry.getKey()).longValue();
               Iterator iterator = ((List)groupEntry.getValue()).iterator();
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException();
               }

               long latestSequence = ((SelectionAckEntry)iterator.next()).sequence;

               while(iterator.hasNext()) {
                  long sequence = ((SelectionAckEntry)iterator.next()).sequence;
                  if (latestSequence < sequence) {
                     latestSequence = sequence;
                  }
               }

               // Earlier unmatched Pending entries of the epoch are swept as well. Example:
               // epoch-4 entries 10 expecting A, 11 expecting B and 12 expecting A; observing A
               // tombstones 10, 11 and 12 and returns [10, 11, 12].
               this.tombstonePending(pending, currentViewEpoch, latestSequence, tombstones);
               this.tombstonePending(settled, currentViewEpoch, latestSequence, tombstones);
            }

            this.pruneExpired(pending);
            this.pruneExpired(settled);
            if (variantMatch && commitPersistentState) {
               this.acknowledgedQuery = optimisticExpected;
            }

            return new SelectionAckResult(SelectionAckOutcome.SelfAcknowledged, CollectionUtils.sorted(CollectionUtils.distinct(tombstones)));
         } else {
            ArrayList duplicateMatches = new ArrayList();

            for(Object element : allEntries) {
               SelectionAckEntry entry = (SelectionAckEntry)element;
               if (matchesExpected(entry, optimisticExpected) && entry.status == SuppressionState.Tombstone) {
                  duplicateMatches.add(element);
               }
            }

            // A match on an already tombstoned entry changes nothing.
            if (!duplicateMatches.isEmpty()) {
               return new SelectionAckResult(SelectionAckOutcome.DuplicateIgnored, empty);
            } else {
               ArrayList roleMatches = new ArrayList();
               Iterator iterator = allEntries.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  SelectionAckEntry entry = (SelectionAckEntry)element;
                  if (matchesExpected(entry, optimisticExpected) && entry.status == SuppressionState.SuppressionOnly) {
                     roleMatches.add(element);
                  }
               }

               if (!roleMatches.isEmpty()) {
                  return new SelectionAckResult(SelectionAckOutcome.SuppressedOldSelf, empty);
               } else {
                  // An external edit: remaining pending entries only suppress old self-echoes from now on.
                  ArrayList demoted = new ArrayList(CollectionMapper.collectionSizeOrDefault(pending, 10));

                  // Pending entries become SuppressionOnly stamped with the current time;
                  // tombstones are carried over unchanged.
                  for(Object element : pending) {
                     SelectionAckEntry entry = (SelectionAckEntry)element;
                     if (entry.status == SuppressionState.Pending) {
                        entry = SelectionAckEntry.withStatus(entry, SuppressionState.SuppressionOnly, ((Number)this.clock.invoke()).longValue());
                     }

                     demoted.add(entry);
                  }

                  pending.clear();
                  // Failure resets the tracker only in committing mode; a dry run affects just the
                  // copies.
                  if (!this.commitIfFits(settled, demoted, commitPersistentState)) {
                     return new SelectionAckResult(SelectionAckOutcome.SelectionSyncUntrusted, empty);
                  }

                  if (commitPersistentState) {
                     this.acknowledgedQuery = optimisticExpected;
                  }

                  return new SelectionAckResult(SelectionAckOutcome.ExternalEdit, empty);
               }
            }
         }
      }
   }

   // Moves all pending entries of the current view epoch to the settled list.
   public final boolean rollbackPending(long currentEditorGeneration, long sourceViewEpoch) {
      // Acts only when the generation matches and sourceViewEpoch is the bound epoch; trust is not
      // checked.
      Long currentGeneration = this.editorGeneration;
      if (currentGeneration != null && currentGeneration.longValue() == currentEditorGeneration) {
         Long boundViewEpoch = this.viewEpoch;
         if (boundViewEpoch != null && boundViewEpoch.longValue() == sourceViewEpoch) {
            List snapshot = CollectionUtils.toList(this.pendingEntries);
            // The newest Pending entry's expected snapshot becomes acknowledgedQuery once the move
            // succeeds.
            ListIterator iterator = snapshot.listIterator(snapshot.size());
            Object found;

            do {
               if (!iterator.hasPrevious()) {
                  found = null;
                  break;
               }

               found = iterator.previous();
            } while(((SelectionAckEntry)found).status != SuppressionState.Pending);

            SelectionAckEntry latest = (SelectionAckEntry)found;
            SelectionSnapshot latestExpected = latest != null ? latest.expected : null;
            this.pendingEntries.clear();
            this.viewEpoch = null;
            // Entries move with their status unchanged, and the pending list and binding stay
            // cleared even if the limits fail and the tracker resets.
            if (!this.commitIfFits(this.settledEntries, snapshot, true)) {
               return false;
            } else {
               if (latestExpected != null) {
                  this.acknowledgedQuery = latestExpected;
               }

               return true;
            }
         }
      }

      return false;
   }

   // Removes the newest entry if it is the given still-pending one.
   public final void dropPendingEntry(long entryEditorGeneration, long entryViewEpoch, long entrySequence) {
      Long currentGeneration = this.editorGeneration;
      if (currentGeneration != null && currentGeneration.longValue() == entryEditorGeneration) {
         Long boundViewEpoch = this.viewEpoch;
         if (boundViewEpoch != null && boundViewEpoch.longValue() == entryViewEpoch) {
            ArrayList pending = this.pendingEntries;
            // Only the last element is examined, so a matching entry elsewhere, or one no longer
            // Pending, stays in place.
            SelectionAckEntry last = (SelectionAckEntry)CollectionUtils.lastOrNull(pending);
            if (last == null) {
               return;
            }

            if (last.sequence == entrySequence && last.status == SuppressionState.Pending) {
               pending.remove(ListUtils.lastIndex(pending));
            }
         }
      }
   }

   public final void pruneExpired(ArrayList pending) {
      // Example: at time 20 000 the cutoff is 5 000, so an entry settled at 4 000 is removed,
      // while one settled at 6 000 and one with settledAtMs 0 stay; Pending entries never expire.
      long minimumSettledAt = ((Number)this.clock.invoke()).longValue() - this.retentionMs;
      // StateUpdateLambda's kind 9: settled entries whose settledAtMs lies in 1..cutoff.
      MutableCollectionHelper.removeAll(pending, (kotlin.jvm.functions.Function1) it -> ((SelectionAckEntry) it).status != SuppressionState.Pending && 1L <= ((SelectionAckEntry) it).settledAtMs && ((SelectionAckEntry) it).settledAtMs <= minimumSettledAt);
   }

   /**
    * Status is not considered here; callers filter by it.
    */
   public static boolean matchesExpected(SelectionAckEntry entry, SelectionSnapshot observed) {
      return Intrinsics.areEqual(entry.expected, observed) || entry.alternateExpected.contains(observed);
   }
}
