/*
 * Loads the built-in term list from a JSON asset once per instance and reuses the first non-null
 * list for later calls. The asset text is read in full and parsed into a CandidateComparator whose
 * entries are TermEntry records. Each entry is then validated and either turned into a BuiltinTerm
 * or dropped. A read failure returns the fallback list without parsing. A parse failure gives the
 * fallback with a drop count of zero. Accepted terms keep their source order, and the drop count
 * is logged as a warning before the loaded count.
 */
package lexicon;

import android.content.Context;
import android.util.Log;

import app.lexicon.staging.ValueMapper;
import app.rewrite.BuiltinTerm;
import app.rewrite.RewritePhase;
import app.rewrite.ScriptLocale;
import app.rewrite.TermDomain;

import W2.D_2;
import W2.L;
import W2.v0_2;

import c4.c_2;
import c4.r_2;

import L3.q_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import o3.i_2;

import p3.p_2;
import p3.v_2;

public final class BuiltinLexicon {
    public final Context context;
    /**
     * Opened through the context's AssetManager and quoted in every log line.
     */
    public final String assetPath = "lexicon/builtin-terms.json";
    /**
     * Built once from v0_2.l with a ValueMapper; loadTerms calls its b method with the
     * CandidateComparator serializer.
     */
    public final r_2 json;
    /**
     * Volatile so the unlocked first read in getTerms sees a list fully published by the loading
     * thread; null means not yet loaded.
     */
    public volatile List<BuiltinTerm> terms;

    public BuiltinLexicon(Context context) {
        this.context = context;
        this.json = v0_2.l(new ValueMapper(14));
    }

    /**
     * Double-checked lazy load: the fast path returns the cached list without locking, and only
     * the first callers contend for the monitor on this.
     */
    public final List<BuiltinTerm> getTerms() {
        List<BuiltinTerm> cached = this.terms;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            List<BuiltinTerm> current = this.terms;
            // The re-check under the lock makes threads that both saw null load the asset only
            // once. A fallback returned after a failed read is cached like real data, so the asset
            // is not reread unless that result is null.
            if (current == null) {
                current = loadTerms();
                this.terms = current;
            }
            return current;
        }
    }

    public final List<BuiltinTerm> loadTerms() {
        List fallback = v_2.d;
        String path = this.assetPath;
        String readAllText;
        try {
            InputStream stream = this.context.getAssets().open(path);
            // Decodes the asset bytes with the charset held in L3.a_2.a, through an 8192-char
            // buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, L3.a_2.a), 8192);
            try {
                readAllText = v0_2.T(reader);
            } catch (Throwable failure) {
                // On a read failure, L.h0 gets the reader and the failure before the failure is
                // rethrown to the outer catch; on success it gets null.
                L.h0(reader, failure);
                throw failure;
            }
            L.h0(reader, null);
        } catch (Throwable failure) {
            // Any Throwable from opening or reading ends here; the early return means the "Loaded"
            // info line is not written in this case.
            Log.w("VImeBuiltinLexicon", "Failed to read builtin lexicon asset " + path + ": " + failure.getMessage());
            return fallback;
        }

        c_2 json = this.json;
        i_2 parseResult;
        parse: {
            CandidateComparator lexiconFile;
            try {
                // The whole text is parsed at once; any Throwable, such as malformed JSON, yields
                // the fallback paired with a drop count of 0, so no drop warning follows.
                lexiconFile = (CandidateComparator) json.b(CandidateComparator.Companion.serializer(), readAllText);
            } catch (Throwable e) {
                parseResult = new i_2(fallback, 0);
                break parse;
            }
            List entries = lexiconFile.entries;
            ArrayList mapped = new ArrayList();
            // Counts every rejected entry: canonical caught by q_2.I0, empty or unknown phases, or
            // a CJK character in an alias.
            int dropped = 0;
            for (TermEntry entry : (Iterable<TermEntry>) entries) {
                BuiltinTerm term;
                Set phases;
                String canonical = entry.canonical;
                // A canonical that satisfies q_2.I0 becomes null, which skips every later check
                // and counts the entry as dropped.
                String canonical2 = q_2.I0(canonical) ? null : canonical;
                term = null;
                if (canonical2 != null) {
                    List<String> phaseStrings = entry.phases;
                    // A missing phases list defaults to OutputNormalization alone, while an
                    // explicitly empty list rejects the entry.
                    if (phaseStrings == null) {
                        phases = D_2.q0(RewritePhase.OutputNormalization);
                    } else if (phaseStrings.isEmpty()) {
                        phases = null;
                    } else {
                        // LinkedHashSet keeps first-seen order and collapses repeats, so
                        // ["trace-only", "TraceOnly"] yields the single phase TraceOnly.
                        LinkedHashSet parsed = new LinkedHashSet();
                        Iterator<String> iterator = phaseStrings.iterator();
                        while (iterator.hasNext()) {
                            String phaseString = (String) iterator.next();
                            // Lower-casing with Locale.ROOT after q_2.s1 makes
                            // "Output-Normalization" match the output-normalization case whatever
                            // the device locale.
                            String lowerCase = q_2.s1(phaseString).toString().toLowerCase(Locale.ROOT);
                            // Starting value: the input-normalization and acronym-preservation
                            // spellings break without reassigning it, so they yield
                            // InputNormalization.
                            RewritePhase rewritePhase = RewritePhase.InputNormalization;
                            // Dispatches on the string's hashCode, and each case confirms with
                            // equals, so an unrelated string with a colliding hash still ends as
                            // null. Hyphenated and joined spellings are accepted, plus an
                            // underscore form for trace.
                            switch (lowerCase.hashCode()) {
                                case -1739529569:
                                    if (!lowerCase.equals("acronympreservation")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    break;
                                case -99534383:
                                    if (!lowerCase.equals("output-normalization")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    rewritePhase = RewritePhase.OutputNormalization;
                                    break;
                                case 250816019:
                                    if (!lowerCase.equals("inputnormalization")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    break;
                                case 725083761:
                                    if (!lowerCase.equals("traceonly")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    rewritePhase = RewritePhase.TraceOnly;
                                    break;
                                case 941839156:
                                    if (!lowerCase.equals("trace-only")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    rewritePhase = RewritePhase.TraceOnly;
                                    break;
                                case 988015206:
                                    if (!lowerCase.equals("trace_only")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    rewritePhase = RewritePhase.TraceOnly;
                                    break;
                                case 1266509018:
                                    if (!lowerCase.equals("input-normalization")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    break;
                                case 1312498982:
                                    if (!lowerCase.equals("acronym-preservation")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    break;
                                case 1453676092:
                                    if (!lowerCase.equals("outputnormalization")) {
                                        rewritePhase = null;
                                        break;
                                    }
                                    rewritePhase = RewritePhase.OutputNormalization;
                                    break;
                                default:
                                    rewritePhase = null;
                                    break;
                            }
                            if (rewritePhase == null) {
                                // An unrecognised phase invalidates the whole entry.
                                parsed = null;
                                break;
                            }
                            parsed.add(rewritePhase);
                        }
                        // Example: ["trace_only", "bogus"] sets parsed to null at "bogus", so the
                        // entry is dropped even though its first phase was valid.
                        phases = parsed != null && !parsed.isEmpty() ? parsed : null;
                    }
                    if (phases != null) {
                        // The stored canonical is the q_2.s1 form, while the q_2.I0 check above
                        // ran on the raw string.
                        String trimmed = q_2.s1(canonical2).toString();
                        List<String> list = entry.aliases;
                        Iterable aliasSource = list;
                        // entry.aliases is iterated without a null check, so every surviving entry
                        // needs an alias list.
                        ArrayList trimmedAliases = new ArrayList(p_2.q0(aliasSource, 10));
                        Iterator<String> iterator2 = aliasSource.iterator();
                        while (iterator2.hasNext()) {
                            trimmedAliases.add(q_2.s1((String) iterator2.next()).toString());
                        }
                        ArrayList aliases = new ArrayList();
                        for (Object element : trimmedAliases) {
                            // Aliases that are empty after q_2.s1 are removed; the rest keep their
                            // order and are not de-duplicated.
                            if (((String) element).length() > 0) {
                                aliases.add(element);
                            }
                        }
                        String pronunciation = entry.pronunciation;
                        // Pronunciation becomes null when it is missing or empty after q_2.s1;
                        // otherwise the processed text is kept.
                        String normalizedPronunciation = (pronunciation == null || (pronunciation = q_2.s1(pronunciation).toString()) == null || pronunciation.length() <= 0) ? null : pronunciation;
                        String preferredLocale = entry.locale;
                        // The locale is upper-cased with Locale.ROOT, so "zh" and "Zh" both select
                        // ZH, but it skips q_2.s1, so " zh" falls back to EN.
                        if (preferredLocale != null) {
                            preferredLocale = preferredLocale.toUpperCase(Locale.ROOT);
                        }
                        // EN is the default: null, empty, "EN" and any unrecognised value leave it
                        // unchanged; only "ZH" and "MIXED" change it.
                        ScriptLocale scriptLocale = ScriptLocale.EN;
                        if (preferredLocale != null) {
                            switch (preferredLocale.hashCode()) {
                                case 0:
                                    if (preferredLocale.equals("")) {
                                        break;
                                    }
                                    break;
                                case 2217:
                                    if (preferredLocale.equals("EN")) {
                                        break;
                                    }
                                    break;
                                case 2862:
                                    if (!preferredLocale.equals("ZH")) {
                                        break;
                                    } else {
                                        scriptLocale = ScriptLocale.ZH;
                                        break;
                                    }
                                case 73372635:
                                    if (!preferredLocale.equals("MIXED")) {
                                        break;
                                    } else {
                                        scriptLocale = ScriptLocale.MIXED;
                                        break;
                                    }
                            }
                        }
                        // Domains match case-sensitively against the exact spellings Brand, Cloud,
                        // LlmAi, DevTools and CodeAi; anything else, such as "brand" or null,
                        // stays Generic.
                        TermDomain domain = TermDomain.Generic;
                        String rawDomain = entry.domain;
                        if (rawDomain != null) {
                            switch (rawDomain.hashCode()) {
                                case 0:
                                    if (rawDomain.equals("")) {
                                        break;
                                    }
                                    break;
                                case 64445287:
                                    if (!rawDomain.equals("Brand")) {
                                        break;
                                    }
                                    domain = TermDomain.Brand;
                                    break;
                                case 65203733:
                                    if (!rawDomain.equals("Cloud")) {
                                        break;
                                    }
                                    domain = TermDomain.Cloud;
                                    break;
                                case 73511893:
                                    if (!rawDomain.equals("LlmAi")) {
                                        break;
                                    }
                                    domain = TermDomain.LlmAi;
                                    break;
                                case 1154809574:
                                    if (!rawDomain.equals("DevTools")) {
                                        break;
                                    }
                                    domain = TermDomain.DevTools;
                                    break;
                                case 2023742229:
                                    if (!rawDomain.equals("CodeAi")) {
                                        break;
                                    }
                                    domain = TermDomain.CodeAi;
                                    break;
                            }
                        }
                        int priority = F3.a_2.t(entry.priority, 0, 5);
                        // The term is built before the alias scan so the scan reads its filtered
                        // alias list; a term rejected by the scan is simply discarded.
                        BuiltinTerm builtinTerm = new BuiltinTerm(trimmed, aliases, normalizedPronunciation, scriptLocale, domain, priority, phases);
                        term = builtinTerm;
                        // Terms whose aliases contain a CJK character are dropped.
                        List list2 = builtinTerm.aliases;
                        // Stops at the first alias character that app.ui2.SharedHelpersKt.isCjk
                        // accepts; the canonical and pronunciation are not scanned, so a CJK
                        // canonical with Latin aliases is kept.
                        if (!list2.isEmpty()) {
                            Iterator<String> iterator3 = list2.iterator();
                            loop7:
                            while (iterator3.hasNext()) {
                                String alias = (String) iterator3.next();
                                int i = 0;
                                while (i < alias.length()) {
                                    char it = alias.charAt(i);
                                    boolean isCjk = app.ui2.SharedHelpersKt.isCjk(it);
                                    i++;
                                    if (isCjk) {
                                        term = null;
                                        break loop7;
                                    }
                                }
                            }
                        }
                    }
                }
                // Every rejection path leaves term null, so this is the only place where drops are
                // counted.
                if (term == null) {
                    dropped++;
                    term = null;
                }
                if (term != null) {
                    mapped.add(term);
                }
            }
            // Pairs the accepted terms with the drop count; the parse-failure branch builds the
            // same shape with the fallback and 0.
            parseResult = new i_2(mapped, Integer.valueOf(dropped));
        }

        List<BuiltinTerm> parsed = (List) parseResult.d;
        int dropped = ((Number) parseResult.e).intValue();
        // Warns only when at least one entry was rejected; the info line below reports the
        // returned list's size, which after a parse failure is the fallback's size.
        if (dropped > 0) {
            Log.w("VImeBuiltinLexicon", "Dropped " + dropped + " malformed / CJK-alias entries from " + path);
        }
        Log.i("VImeBuiltinLexicon", "Loaded " + parsed.size() + " builtin terms from " + path);
        return parsed;
    }
}
