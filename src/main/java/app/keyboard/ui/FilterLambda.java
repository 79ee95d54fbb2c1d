/*
 * A function over one TypingSuggestionRequest whose job depends on mode. It can resolve the
 * session's query variant, test a map entry's rank against the session page, or ask a lexicon pack
 * for associations or candidates.
 */
package app.keyboard.ui;

import ime.session.CandidateEntry;
import app.ime.TypingSuggestionRequest;
import app.lexicon.staging.RimeLexiconPack;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Modes 0 and 1 behave alike: the Integer argument is read and ignored. Mode 3 calls the pack's
 * findAssociations (lookup), and every mode above 3 its findCandidates (matches).
 */
public final class FilterLambda implements Function1 {
   /**
    * Values 0 to 3 pick specific branches; any other value, negatives included, falls to
    * findCandidates.
    */
   public final int mode;
   public final TypingSuggestionRequest session;

   public FilterLambda(TypingSuggestionRequest session, int mode) {
      this.mode = mode;
      this.session = session;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         ((Number)value).intValue();
         return this.session.resolveQueryVariant();
      case 1:
         ((Number)value).intValue();
         return this.session.resolveQueryVariant();
      case 2: {
         Map.Entry entry = (Map.Entry)value;
         D3.l_2.f(entry, "it");
         // Used as a predicate over map entries: it returns true only when the entry's
         // CandidateEntry rank equals session.page. For example, with page 2 only entries ranked 2
         // pass.
         return ((CandidateEntry)entry.getValue()).rank == this.session.page;
      }
      case 3: {
         RimeLexiconPack pack = (RimeLexiconPack)value;
         D3.l_2.f(pack, "pack");
         return pack.lexicon.findAssociations(this.session);
      }
      default: {
         RimeLexiconPack pack = (RimeLexiconPack)value;
         D3.l_2.f(pack, "pack");
         return pack.lexicon.findCandidates(this.session);
      }
      }
   }
}
