package app.ui2;

import java.util.List;

import app.keyboard.ui.SwitchingFlowCollector;
import app.propernoun.ProperNounRepository;
import app.propernoun.ProperNounRepositoryImpl;

public final class ProperNounViewModel extends androidx.lifecycle.b0_2 {
    public final ProperNounRepository repository;
    public final R.g0_2 enabledDraft;
    public final R.g0_2 termsDraft;
    public final R.g0_2 changedElsewhere;
    public final R3.K_2 state;

    public ProperNounViewModel(ProperNounRepository bVar) {
        D3.l_2.f(bVar, "repository");
        this.repository = bVar;
        R.T_2 policy = R.T_2.i;
        this.enabledDraft = R.d_2.R(null, policy);
        this.termsDraft = R.d_2.R(null, policy);
        this.changedElsewhere = R.d_2.R(Boolean.FALSE, policy);
        // The repository is cast to ProperNounRepositoryImpl, so any other ProperNounRepository
        // implementation throws ClassCastException here.
        R3.f_2 source = ((ProperNounRepositoryImpl) bVar).flowSource.flow();
        SwitchingFlowCollector collector = new SwitchingFlowCollector(source, 5);
        // Each list is mapped to the review state as SettingsMapper mode 8 does.
        // Until the first emission arrives, state holds a ProperNounCandidatesState with
        // foldedCount 0.
        this.state = R3.P_2.q((R3.f_2) (c, k) -> collector.b(R3.g_2.of(new app.asr.SettingsMapper(c, 8)), k), androidx.lifecycle.W_2.j(this), R3.U_2.a(5000L, 2), new ProperNounCandidatesState(p3.v_2.d, 0, p3.v_2.d));
    }

    public final void applyChanges(List list, List list2) {
        ProperNounTermsEdit properNounTermsEdit;
        D3.l_2.f(list, "persisted");
        D3.l_2.f(list2, "next");
        // If next equals persisted, the pending edit is dropped and set to null.
        if (list2.equals(list)) {
            properNounTermsEdit = null;
        } else {
            // Keep the original list of an edit that is already pending.
            ProperNounTermsEdit current = (ProperNounTermsEdit) this.termsDraft.getValue();
            // An edit from A to B followed by a change to C is stored as A to C, not B to C.
            if (current != null) {
                List list3 = current.original;
                if (list3 != null) {
                    list = list3;
                }
            }
            properNounTermsEdit = new ProperNounTermsEdit(list, list2);
        }
        this.termsDraft.setValue(properNounTermsEdit);
        // changedElsewhere is always reset to false, whether or not an edit remains pending.
        this.changedElsewhere.setValue(Boolean.FALSE);
    }
}
