/*
 * Chooses the term entries returned in a CleanupResult for a text enhancement request. clean joins
 * the transcript and the selection, then keeps dictionary terms whose canonical form, or whose
 * unambiguous value, appears in that text. In CleanV3Auto mode it also adds extracted candidates
 * that are not already covered. The entries are then deduplicated case-insensitively, those
 * starting with a mode prefix are dropped, and the rest are fitted into a 32-term, 512-byte
 * budget.
 */
package app.rewrite;

import app.collect.Checks;
import app.collections.BlankList;
import app.collections.CollectionMapper;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.collections.MapFactory;
import app.collections.MutableCollectionHelper;
import app.core.ValuePair;
import app.errors.UnmatchedBranchException;
import strings.StringUtils;
import app.text.TextCharsets;
import app.text.TextPattern;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class TranscriptCleaner {
    /**
     * UTF-8 length of the 、 separator, 3 bytes, charged between kept terms in the budget below.
     */
    public static final int separatorByteLength;

    static {
        byte[] bytes = "、".getBytes(TextCharsets.UTF8);
        Checks.checkExpression(bytes, "getBytes(...)");
        separatorByteLength = bytes.length;
    }

    public static CleanupResult clean(TextEnhancementRequest textEnhancementRequest, TranslationMode translationMode) {
        String sb;
        Iterable list;
        boolean z3;
        ValuePair matchedTerm;
        CleanupResult cleanupResult;
        // Matching runs against the transcript plus the selection joined by a newline, so a term
        // that appears only in the selected text still counts; a null selection adds nothing.
        StringBuilder on = new StringBuilder();
        String str = textEnhancementRequest.asrText;
        on.append(str);
        String str2 = textEnhancementRequest.selectedText;
        if (str2 != null) {
            on.append('\n');
            on.append(str2);
        }
        String sb2 = on.toString();
        Checks.checkExpression(sb2, "toString(...)");
        Iterable list2 = textEnhancementRequest.terms;
        // Groups entries by trimmed, lowercased value in first-seen order, so spellings that
        // differ only in case or surrounding whitespace share one bucket.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : list2) {
            String lowerCase = StringUtils.trim(((TermEntry) obj).value).toString().toLowerCase(Locale.ROOT);
            Checks.checkExpression(lowerCase, "toLowerCase(...)");
            Object obj2 = linkedHashMap.get(lowerCase);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(lowerCase, obj2);
            }
            ((List) obj2).add(obj);
        }
        // For each bucket, builds the set of distinct non-empty canonical forms, each falling back
        // to the trimmed value when blank. Example: entries k8s→Kubernetes and K8S→Kubernetes give
        // {Kubernetes}; adding k8s→Kate makes a two-element set, so the value alone no longer
        // qualifies below.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapFactory.mapCapacity(linkedHashMap.size()));
        for (Object entryObj : linkedHashMap.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            Object key = entry.getKey();
            Iterable iterable = (Iterable) entry.getValue();
            ArrayList arrayList4 = new ArrayList(CollectionMapper.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                TermEntry termEntry = (TermEntry) it.next();
                String str3 = termEntry.canonicalForm;
                String string = str3 != null ? StringUtils.trim(str3).toString() : null;
                if (string == null) {
                    string = "";
                }
                if (StringUtils.isBlank(string)) {
                    string = StringUtils.trim(termEntry.value).toString();
                }
                arrayList4.add(string);
            }
            ArrayList arrayList5 = new ArrayList();
            Iterator it2 = arrayList4.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (((String) next).length() > 0) {
                    arrayList5.add(next);
                }
            }
            linkedHashMap2.put(key, CollectionUtils.toSet(arrayList5));
        }
        ArrayList arrayList6 = new ArrayList();
        Iterator it3 = list2.iterator();
        while (true) {
            boolean hasNext = it3.hasNext();
            // This is reset on every pass, before the end check, so a value match from an earlier
            // entry never carries over to the next one.
            z3 = false;
            if (!hasNext) {
                break;
            }
            TermEntry termEntry2 = (TermEntry) it3.next();
            String obj3 = StringUtils.trim(termEntry2.value).toString();
            String str4 = termEntry2.canonicalForm;
            String obj4 = str4 != null ? StringUtils.trim(str4).toString() : null;
            if (obj4 == null) {
                obj4 = "";
            }
            if (StringUtils.isBlank(obj4)) {
                obj4 = obj3;
            }
            // Entries with a blank value or canonical form produce no match.
            if (!StringUtils.isBlank(obj3) && !StringUtils.isBlank(obj4)) {
                // The canonical form matching anywhere in the joined text is enough on its own.
                boolean a3 = TermPatterns.buildTermPattern(obj4, true).containsMatchIn(sb2);
                String lowerCase2 = obj3.toLowerCase(Locale.ROOT);
                Checks.checkExpression(lowerCase2, "toLowerCase(...)");
                Set set = (Set) linkedHashMap2.get(lowerCase2);
                // The value counts only when its bucket maps to exactly one canonical form; an
                // ambiguous value needs its canonical form to appear in the text.
                if (set != null && set.size() == 1 && TermPatterns.buildTermPattern(obj3, true).containsMatchIn(sb2)) {
                    z3 = true;
                }
                if (a3 || z3) {
                    // A match uses the canonical form as both fields of the new entry and records
                    // both value and canonical for the exclusion set below.
                    matchedTerm = new ValuePair(new TermEntry(obj4, obj4), ListUtils.listOf(new String[]{obj3, obj4}));
                } else {
                    matchedTerm = null;
                }
            } else {
                matchedTerm = null;
            }
            if (matchedTerm != null) {
                arrayList6.add(matchedTerm);
            }
        }
        // Collects every value and canonical form of the matched entries, trimmed, non-empty and
        // lowercased, into a set that excludes extracted candidates already covered.
        ArrayList arrayList7 = new ArrayList();
        Iterator it4 = arrayList6.iterator();
        while (it4.hasNext()) {
            MutableCollectionHelper.addAll(arrayList7, (List) ((ValuePair) it4.next()).second);
        }
        ArrayList arrayList8 = new ArrayList(CollectionMapper.sizeOrDefault(arrayList7, 10));
        Iterator it5 = arrayList7.iterator();
        while (it5.hasNext()) {
            arrayList8.add(StringUtils.trim((String) it5.next()).toString());
        }
        ArrayList arrayList9 = new ArrayList();
        Iterator it6 = arrayList8.iterator();
        while (it6.hasNext()) {
            Object next2 = it6.next();
            if (((String) next2).length() > 0) {
                arrayList9.add(next2);
            }
        }
        ArrayList arrayList10 = new ArrayList(CollectionMapper.sizeOrDefault(arrayList9, 10));
        Iterator it7 = arrayList9.iterator();
        while (it7.hasNext()) {
            String lowerCase3 = ((String) it7.next()).toLowerCase(Locale.ROOT);
            Checks.checkExpression(lowerCase3, "toLowerCase(...)");
            arrayList10.add(lowerCase3);
        }
        Set n1 = CollectionUtils.toSet(arrayList10);
        if (translationMode == TranslationMode.CleanV3Auto) {
            L3.n_2 regex = TermExtractor.versionPattern;
            // Only the transcript is scanned here, not the selection; candidates whose lowercase
            // form is already in the set are dropped, and each remaining one becomes an entry with
            // itself as both value and canonical form.
            Iterable candidates = TermExtractor.extractTerms(str, textEnhancementRequest.acronymCanonicals);
            ArrayList arrayList11 = new ArrayList();
            for (Object candidate : candidates) {
                String lowerCase5 = ((String) candidate).toLowerCase(Locale.ROOT);
                Checks.checkExpression(lowerCase5, "toLowerCase(...)");
                if (!n1.contains(lowerCase5)) {
                    arrayList11.add(candidate);
                }
            }
            ArrayList arrayList23 = new ArrayList(CollectionMapper.sizeOrDefault(arrayList11, 10));
            list = arrayList23;
            for (Object obj10 : arrayList11) {
                String str16 = (String) obj10;
                arrayList23.add(new TermEntry(str16, str16));
            }
        } else {
            // Other modes add no extracted candidates.
            list = BlankList.INSTANCE;
        }
        ArrayList arrayList24 = new ArrayList(CollectionMapper.sizeOrDefault(arrayList6, 10));
        Iterator it17 = arrayList6.iterator();
        while (it17.hasNext()) {
            arrayList24.add((TermEntry) ((ValuePair) it17.next()).first);
        }
        // Matched dictionary entries come first, and deduplication by lowercase value keeps the
        // first occurrence, so a dictionary entry wins over an extracted candidate with the same
        // spelling.
        ArrayList W02 = CollectionUtils.plus(arrayList24, list);
        HashSet hashSet = new HashSet();
        ArrayList arrayList25 = new ArrayList();
        Iterator it18 = W02.iterator();
        while (it18.hasNext()) {
            Object next5 = it18.next();
            String lowerCase4 = ((TermEntry) next5).value.toLowerCase(Locale.ROOT);
            Checks.checkExpression(lowerCase4, "toLowerCase(...)");
            if (hashSet.add(lowerCase4)) {
                arrayList25.add(next5);
            }
        }
        // Ordinals 0 to 5 set no prefix, ordinal 6 sets a fixed prefix, and any other ordinal
        // throws UnmatchedBranchException.
        switch (translationMode.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                sb = null;
                break;
            case 6:
                sb = "现在请整理下面这段：";
                break;
            default:
                throw new UnmatchedBranchException(0);
        }
        ArrayList arrayList26 = new ArrayList();
        Iterator it19 = arrayList25.iterator();
        while (it19.hasNext()) {
            Object next6 = it19.next();
            TermEntry termEntry3 = (TermEntry) next6;
            // With a prefix set, entries whose value starts with it are left out before budgeting.
            if (sb == null || !StringUtils.startsWith(termEntry3.value, sb, false)) {
                arrayList26.add(next6);
            }
        }
        // Keep at most 32 terms within a 512-byte budget, separators included.
        ArrayList arrayList27 = new ArrayList();
        int i8 = 0;
        for (Object obj9 : arrayList26) {
            String str15 = ((TermEntry) obj9).value;
            if (arrayList27.size() < 32) {
                byte[] bytes3 = str15.getBytes(TextCharsets.UTF8);
                Checks.checkExpression(bytes3, "getBytes(...)");
                int length5 = bytes3.length;
                // No separator is charged before the first kept term. Example: a first term of 500
                // bytes leaves i8 = 500; a following 10-byte term needs 500 + 3 + 10 = 513 and is
                // skipped, but a later 9-byte term fits at exactly 512, because the loop skips
                // rather than stops.
                int i9 = arrayList27.isEmpty() ? 0 : separatorByteLength;
                if (i8 + i9 + length5 <= 512) {
                    arrayList27.add(obj9);
                    i8 += i9 + length5;
                }
            }
        }
        // The arguments are the deduplicated count, the count not kept (floored at zero), the
        // bytes consumed, the kept list, and whether fewer were kept than deduplicated. These
        // counts are measured before the prefix filter, so entries removed by that filter also
        // count as not kept.
        cleanupResult = new CleanupResult(arrayList25.size(), Math.max(0, arrayList25.size() - arrayList27.size()), i8, arrayList27, arrayList27.size() < arrayList25.size());
        return cleanupResult;
    }
}
