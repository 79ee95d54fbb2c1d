/*
 * Holds a fixed set of uppercase abbreviations and returns it either alone or combined with names
 * derived from a given list through a chain of rule matchers.
 */
package app.rewrite;

import java.util.List;
import java.util.Set;

public abstract class Acronyms {

    public static final Set ACRONYMS = p3.D_2.D0(new String[]{"AI", "API", "ARR", "ASR", "DB", "GPT", "HTTP", "IME", "JSON", "KPI", "KV", "LFU", "LLM", "LRU", "NPE", "OKR", "OOM", "P0", "P1", "P2", "P3", "PR", "Q1", "Q2", "Q3", "Q4", "QA", "RAM", "ROM", "SDK", "SQL", "UI", "UX", "RAG"});

    public static Set collectAcronyms(List builtins) {
        D3.l_2.f(builtins, "builtins");
        // An empty list returns the shared constant without running the matcher chain.
        if (builtins.isEmpty()) {
            return Acronyms.ACRONYMS;
        }
        K3.q_2 builtinNames = p3.n_2.A0(builtins);
        RuleMatcher isAcronym = new RuleMatcher(25);
        K3.y_2 candidates = K3.o_2.h0(new K3.i_2(builtinNames, true, isAcronym), new RuleMatcher(26));
        RuleMatcher hasLetters = new RuleMatcher(27);
        Set built = K3.o_2.o0(new K3.i_2(candidates, true, hasLetters));

        // When nothing is derived, the constant is returned unchanged.
        if (!built.isEmpty()) {
            return p3.D_2.B0(Acronyms.ACRONYMS, (Iterable) built);
        }
        return Acronyms.ACRONYMS;
    }
}
