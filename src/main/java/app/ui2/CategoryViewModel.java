/*
 * Holds the category screen's data for grouping terms by domain. It pairs each TermDomain with a
 * Chinese display label and exposes a uiState built from a BuiltinLexicon through
 * GroupNormalizedOutputs.
 */
package app.ui2;

import java.util.List;

import lexicon.BuiltinLexicon;
import app.rewrite.TermDomain;

public final class CategoryViewModel extends androidx.lifecycle.b0_2 {
    public static final List domainLabels;
    public final R3.K_2 uiState;

    static {
        // There are six domains in a fixed order, and Generic maps to the catch-all label and
        // comes last.
        domainLabels = p3.o_2.j0(new o3.i_2[]{new o3.i_2(TermDomain.LlmAi, "AI 与大模型"), new o3.i_2(TermDomain.CodeAi, "编程语言与框架"), new o3.i_2(TermDomain.DevTools, "开发工具"), new o3.i_2(TermDomain.Cloud, "云服务与基础设施"), new o3.i_2(TermDomain.Brand, "品牌与产品"), new o3.i_2(TermDomain.Generic, "其他")});
    }

    public CategoryViewModel(BuiltinLexicon aVar) {
        D3.l_2.f(aVar, "repository");
        this.uiState = R3.P_2.q(R3.P_2.o(new R3.h_2(new GroupNormalizedOutputs(aVar)), V3.d_2.f), androidx.lifecycle.W_2.j(this), R3.U_2.a(5000L, 2), p3.v_2.d);
    }
}
