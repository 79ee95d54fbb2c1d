/*
 * Abstract candidate collection: withCriteria returns a set for a TypingCandidatePage,
 * getCandidates lists its candidates, and subclasses must define their own equality and hashing.
 */
package app.ime;

import java.util.ArrayList;

public abstract class CandidateSet {
   public abstract CandidateSet withCriteria(TypingCandidatePage page);

   public abstract ArrayList getCandidates();

   @Override
   public abstract boolean equals(Object other);

   @Override
   public abstract int hashCode();
}
