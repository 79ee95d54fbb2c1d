/*
 * Immutable typing candidate holding text with its kind, origin, score, match details, optional
 * rank, prefix consumption, producer and pinyin keys. The 13-argument constructor is the single
 * validating path; the mask constructor and copy both end there, so every instance has passed the
 * id checks against its producer and has non-empty text, a non-negative penalty and rank, and zero
 * penalty whenever the match is Exact. copy keeps the identifying fields and replaces only scoring
 * and pinyin fields. equals and hashCode cover all fields.
 */
package app.ime;

public final class TypingCandidate {
   public final String candidateId;
   public final String candidateText;
   public final CandidateKind kind;
   public final CandidateOrigin source;
   public final int score;
   public final MatchKind matchKind;
   public final int matchPenalty;
   public final Integer logicalRank;
   public final TypingRawPrefixConsumption prefixConsumption;
   public final CandidateSource producer;
   public final String pinyinKey;
   public final String fullPinyin;
   public final String typedPinyinKey;

   public TypingCandidate(
      String id,
      String text,
      CandidateKind kind,
      CandidateOrigin source,
      int score,
      MatchKind matchKind,
      int matchPenalty,
      Integer logicalRank,
      TypingRawPrefixConsumption prefixConsumption,
      CandidateSource producer,
      String pinyinKey,
      String fullPinyin,
      String typedPinyinKey
   ) {
      D3.l_2.f(id, "");
      D3.l_2.f(text, "text");
      D3.l_2.f(matchKind, "matchKind");
      D3.l_2.f(producer, "producer");
      this.candidateId = id;
      this.candidateText = text;
      this.kind = kind;
      this.source = source;
      this.score = score;
      this.matchKind = matchKind;
      this.matchPenalty = matchPenalty;
      this.logicalRank = logicalRank;
      this.prefixConsumption = prefixConsumption;
      this.producer = producer;
      this.pinyinKey = pinyinKey;
      this.fullPinyin = fullPinyin;
      this.typedPinyinKey = typedPinyinKey;
      // Checks run in order: blank id, id against producer.pattern, text, penalty, rank, then the
      // Exact rule; the first failure throws IllegalArgumentException and later checks are not
      // reached.
      if (!L3.q_2.I0(this.candidateId)) {
         // An id the producer's pattern rejects throws with a message naming the id, the producer
         // name and its pattern, tying each id to the CandidateSource that produced it.
         if (producer.pattern.a(this.candidateId)) {
            if (!(this.candidateText.length() > 0)) {
               throw new IllegalArgumentException("candidate text must not be empty");
            } else if (matchPenalty < 0) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            } else if (logicalRank != null && logicalRank < 0) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            } else if (matchKind == MatchKind.Exact && matchPenalty != 0) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            }
         } else {
            StringBuilder message = new StringBuilder("candidate id '");
            message.append(this.candidateId);
            message.append("' does not match producer ");
            message.append(producer.name());
            message.append(" (");
            message.append(producer.pattern);
            message.append(")");
            throw new IllegalArgumentException(message.toString().toString());
         }
      } else {
         throw new IllegalArgumentException("candidate id must not be blank");
      }
   }

   // Bits of mask select defaults for the corresponding optional parameters.
   public TypingCandidate(
      String id,
      String text,
      CandidateKind kind,
      CandidateOrigin source,
      int score,
      MatchKind matchKind,
      int matchPenalty,
      Integer logicalRank,
      TypingRawPrefixConsumption prefixConsumption,
      CandidateSource producer,
      String pinyinKey,
      String fullPinyin,
      String typedPinyinKey,
      int mask
   ) {
      // Id, text, kind, source and producer are always taken as passed. Example: mask 0x70 gives
      // score 0, MatchKind.Exact and penalty 0, which together satisfy the Exact rule; setting
      // 0x20 alone with a penalty of 3 throws.
      this(
         id,
         text,
         kind,
         source,
         (mask & 0x10) != 0 ? 0 : score,
         (mask & 0x20) != 0 ? MatchKind.Exact : matchKind,
         (mask & 0x40) != 0 ? 0 : matchPenalty,
         (mask & 0x80) != 0 ? null : logicalRank,
         (mask & 0x100) != 0 ? null : prefixConsumption,
         producer,
         (mask & 0x400) != 0 ? null : pinyinKey,
         (mask & 0x800) != 0 ? null : fullPinyin,
         (mask & 0x1000) != 0 ? null : typedPinyinKey
      );
   }

   // Copies the candidate; set bits of mask keep the candidate's current values.
   public static TypingCandidate copy(
      TypingCandidate candidate,
      int score,
      MatchKind matchKind,
      int matchPenalty,
      Integer logicalRank,
      String pinyinKey,
      String fullPinyin,
      String typedPinyinKey,
      int mask
   ) {
      // Id, text, kind, source, prefix consumption and producer always come from the original.
      // Example: mask 0x1CE0 keeps match kind, penalty, rank and the three pinyin fields, so only
      // the score takes the passed value.
      String id = candidate.candidateId;
      String text = candidate.candidateText;
      CandidateKind kind = candidate.kind;
      CandidateOrigin source = candidate.source;
      int newScore = (mask & 0x10) != 0 ? candidate.score : score;
      MatchKind newMatchKind;
      if ((mask & 0x20) != 0) {
         newMatchKind = candidate.matchKind;
      } else {
         newMatchKind = matchKind;
      }

      int newPenalty = (mask & 0x40) != 0 ? candidate.matchPenalty : matchPenalty;
      Integer newRank = (mask & 0x80) != 0 ? candidate.logicalRank : logicalRank;
      TypingRawPrefixConsumption consumption = candidate.prefixConsumption;
      CandidateSource producer = candidate.producer;
      String newPinyinKey = (mask & 0x400) != 0 ? candidate.pinyinKey : pinyinKey;
      String newFullPinyin = (mask & 0x800) != 0 ? candidate.fullPinyin : fullPinyin;
      String newTypedPinyinKey = (mask & 0x1000) != 0 ? candidate.typedPinyinKey : typedPinyinKey;
      D3.l_2.f(id, "");
      D3.l_2.f(text, "text");
      D3.l_2.f(kind, "kind");
      D3.l_2.f(source, "source");
      D3.l_2.f(newMatchKind, "matchKind");
      D3.l_2.f(producer, "producer");
      // Rebuilding through the validating constructor means a copy can fail: switching matchKind
      // to Exact while keeping a penalty of 3 throws.
      return new TypingCandidate(
         id, text, kind, source, newScore, newMatchKind, newPenalty, newRank, consumption, producer, newPinyinKey, newFullPinyin, newTypedPinyinKey
      );
   }

   /**
    * The candidate's key in a list (CandidateLayouts.candidateKey). Kind and source are part of the
    * key, so equal text from different kinds or sources gets different keys.
    */
   public static String candidateKey(TypingCandidate candidate) {
      // Id, score and producer are not part of the key, so candidates differing only in those
      // share one key.
      return candidate.kind + ":" + candidate.source + ":" + candidate.candidateText;
   }

   public final String getFullPinyin() {
      return this.fullPinyin;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypingCandidate)) {
         return false;
      } else {
         TypingCandidate candidate = (TypingCandidate)other;
         // Compares all 13 fields in declaration order; kind, source, matchKind and producer are
         // compared by reference.
         if (!D3.l_2.a(this.candidateId, candidate.candidateId)) {
            return false;
         } else if (!D3.l_2.a(this.candidateText, candidate.candidateText)) {
            return false;
         } else if (this.kind != candidate.kind) {
            return false;
         } else if (this.source != candidate.source) {
            return false;
         } else if (this.score != candidate.score) {
            return false;
         } else if (this.matchKind != candidate.matchKind) {
            return false;
         } else if (this.matchPenalty != candidate.matchPenalty) {
            return false;
         } else if (!D3.l_2.a(this.logicalRank, candidate.logicalRank)) {
            return false;
         } else if (!D3.l_2.a(this.prefixConsumption, candidate.prefixConsumption)) {
            return false;
         } else if (this.producer != candidate.producer) {
            return false;
         } else {
            String key = this.pinyinKey;
            String otherKey = candidate.pinyinKey;
            boolean keysEqual;
            // For pinyinKey, two nulls are equal, exactly one null is unequal, and two non-null
            // keys go through the same comparison as the other fields; typedPinyinKey is handled
            // the same way below.
            if (key == null) {
               keysEqual = otherKey == null;
            } else if (otherKey != null) {
               keysEqual = D3.l_2.a(key, otherKey);
            } else {
               keysEqual = false;
            }

            if (!keysEqual) {
               return false;
            } else if (!D3.l_2.a(this.fullPinyin, candidate.fullPinyin)) {
               return false;
            } else {
               key = this.typedPinyinKey;
               otherKey = candidate.typedPinyinKey;
               if (key == null) {
                  return otherKey == null;
               } else if (otherKey != null) {
                  return D3.l_2.a(key, otherKey);
               } else {
                  return false;
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int idHash = this.candidateId.hashCode();
      int textHash = this.candidateText.hashCode();
      int kindHash = this.kind.hashCode();
      int sourceHash = this.source.hashCode();
      int score = this.score;
      int matchKindHash = this.matchKind.hashCode();
      int penalty = this.matchPenalty;
      Integer rank = this.logicalRank;
      int typedKeyHash = 0;
      int rankHash;
      if (rank == null) {
         rankHash = 0;
      } else {
         rankHash = rank.hashCode();
      }

      TypingRawPrefixConsumption consumption = this.prefixConsumption;
      int consumptionHash;
      if (consumption == null) {
         consumptionHash = 0;
      } else {
         // Prefix consumption contributes only its endExclusive value; a null consumption
         // contributes 0.
         consumptionHash = Integer.hashCode(consumption.endExclusive);
      }

      // Folds the first ten fields with multiplier 31 in declaration order; the trailing
      // multiplication by 31 makes room for pinyinKey.
      int result = (((((((((idHash * 31 + textHash) * 31 + kindHash) * 31 + sourceHash) * 31 + score) * 31 + matchKindHash) * 31 + penalty) * 31 + rankHash)
               * 31 + consumptionHash) * 31 + this.producer.hashCode())
         * 31;
      String value = this.pinyinKey;
      int keyHash;
      if (value == null) {
         keyHash = 0;
      } else {
         keyHash = value.hashCode();
      }

      value = this.fullPinyin;
      int fullPinyinHash;
      if (value == null) {
         fullPinyinHash = 0;
      } else {
         fullPinyinHash = value.hashCode();
      }

      value = this.typedPinyinKey;
      if (value != null) {
         typedKeyHash = value.hashCode();
      }

      // Each null pinyin field contributes 0 to the hash.
      return ((result + keyHash) * 31 + fullPinyinHash) * 31 + typedKeyHash;
   }

   @Override
   public final String toString() {
      String id = this.candidateId;
      String text = this.candidateText;
      CandidateKind kind = this.kind;
      CandidateOrigin source = this.source;
      int score = this.score;
      MatchKind matchKind = this.matchKind;
      int penalty = this.matchPenalty;
      Integer rank = this.logicalRank;
      TypingRawPrefixConsumption consumption = this.prefixConsumption;
      CandidateSource producer = this.producer;
      String key = this.pinyinKey;
      String formattedKey;
      // Both pinyin keys are shown through TypingCandidatePinyinKey.formatPinyinKey, while
      // fullPinyin is printed as stored; null keys print as "null".
      if (key == null) {
         formattedKey = "null";
      } else {
         formattedKey = TypingCandidatePinyinKey.formatPinyinKey(key);
      }

      key = this.typedPinyinKey;
      String formattedTypedKey;
      if (key != null) {
         formattedTypedKey = TypingCandidatePinyinKey.formatPinyinKey(key);
      } else {
         formattedTypedKey = "null";
      }

      return "TypingCandidate(id="
         + id
         + ", text="
         + text
         + ", kind="
         + kind
         + ", source="
         + source
         + ", score="
         + score
         + ", matchKind="
         + matchKind
         + ", matchPenalty="
         + penalty
         + ", logicalRank="
         + rank
         + ", rawPrefixConsumption="
         + consumption
         + ", producer="
         + producer
         + ", pinyinKey="
         + formattedKey
         + ", fullPinyin="
         + this.fullPinyin
         + ", typedPinyinKey="
         + formattedTypedKey
         + ")";
   }
}
