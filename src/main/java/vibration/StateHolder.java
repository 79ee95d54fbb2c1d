/*
 * Bundles two untyped slots, owner and registry, plus an attached flag, whose contents depend on
 * which constructor ran, and each method casts the slots to the types that one of those
 * constructors stored. Kind 4 serves commit and cancel, other kinds serve setStack, the o_2 and
 * l_2 pair serves isActive, the U1.f_2 owner serves attach, restore and save, and the scope form
 * serves cancelBack.
 */
package vibration;

import app.text.PrivateEvalState;

import O3.n0_2;
import O3.w_2;

import Q3.g_2;

import R.T_2;
import R.g0_2;

import W2.A0_2;

import android.os.Bundle;

import androidx.lifecycle.x_2;

import app.ime.text.ComposingSession;
import app.progress.ProgressCollector;


import app.ime.text.l_2;


import i0.q_2;
import i0.r_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import app.voice.Alignment;

import p3.n_2;
import p3.v_2;

import q.C_2;
import q.I_2;
import q.o_2;

public final class StateHolder {
    public final Object owner;
    public final Object registry;
    public boolean attached;

    public StateHolder(int kind) {
        switch (kind) {
            case 4:
                {
                    long[] emptyMetadata = I_2.a;
                    this.owner = new C_2();
                    this.registry = new T.d_2(new C3.a_2[16]);
                    return;
                }
            default:
                this.owner = R.d_2.R(v_2.d, T_2.i);
                this.registry = new PrivateEvalState(1);
                return;
        }
    }

    public StateHolder(o_2 changes, l_2 event) {
        this.owner = changes;
        this.registry = event;
    }

    public StateHolder(U1.f_2 owner) {
        this.owner = owner;
        this.registry = new U1.e_2();
    }

    public StateHolder(T3.c_2 scope, boolean show, C3.d_2 onHide, ComposingSession source) {
        this.attached = show;
        this.owner = n4.l_2.b(-2, 4, Q3.a_2.SUSPEND);
        this.registry = w_2.u(scope, null, null, new ProgressCollector(source, onHide, this), 3);
    }

    /**
     * For each node key in the owner map, copies the value that e returns for it, from the map
     * i0.d_2.F gives for that node, into node.s; then calls a() on the map, clears attached and
     * calls h() on the registry.
     */
    public static final void commit(StateHolder holder) {
        C_2 map = (C_2) holder.owner;
        Object[] objArr = map.b;
        long[] jArr = map.a;
        int length = jArr.length - 2;
        if (length >= 0) {
            // Walk the occupied slots of each metadata group.
            for (int i = 0; ; i++) {
                long j = jArr[i];
                if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // Every group before the last scans all 8 slots; when i equals length, ~0
                    // shifted right by 31 gives 1, so the last group scans 7.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A low byte under 128 marks an occupied slot, and j shifts right by 8
                        // after each slot to bring the next byte down.
                        if ((255 & j) < 128) {
                            // Group i, slot i3 maps to index i*8 + i3, so group 2, slot 3 reads
                            // entry 19.
                            r_2 node = (r_2) objArr[(i << 3) + i3];
                            node.getClass();
                            q_2 focusState = (q_2) ((C_2) i0.d_2.F(node).b).e(node);
                            // A node with no recorded state aborts the commit, leaving earlier
                            // nodes updated and the map and flag untouched.
                            if (focusState == null) {
                                A0_2.P("committing a node that was not updated in the current transaction");
                                throw null;
                            }
                            node.s = focusState;
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
            }
        }
        map.a();
        holder.attached = false;
        ((T.d_2) holder.registry).h();
    }

    /**
     * Discards instead of copying into nodes: calls a() on the owner map, clears attached, then
     * runs the first f callbacks in index order before h(); with f at 0 none runs.
     */
    public static final void cancel(StateHolder holder) {
        ((C_2) holder.owner).a();
        holder.attached = false;
        T.d_2 callbacks = (T.d_2) holder.registry;
        int i = callbacks.f;
        if (i > 0) {
            Object[] objArr = callbacks.d;
            int i2 = 0;
            do {
                ((C3.a_2) objArr[i2]).b();
                i2++;
            } while (i2 < i);
        }
        callbacks.h();
    }

    /**
     * Scans the registry's change list in order for the first entry whose a matches j under
     * w0.o_2.a and returns its h; no match yields false.
     */
    public boolean isActive(long j) {
        Object obj;
        ArrayList arrayList = (ArrayList) ((l_2) this.registry).e;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                obj = null;
                break;
            }
            Object obj2 = arrayList.get(i);
            if (w0.o_2.a(((w0.r_2) obj2).a, j)) {
                obj = obj2;
                break;
            }
            i++;
        }
        w0.r_2 change = (w0.r_2) obj;
        if (change != null) {
            return change.h;
        }
        return false;
    }

    public void cancelBack() {
        ((g_2) this.owner).k(new CancellationException("onBack cancelled"), true);
        ((n0_2) this.registry).a(null);
    }

    /**
     * Null resets the stack to v_2.d and a layer already on top leaves it as it is; otherwise,
     * when attached and the layer sits second from top, n_2.F0 gives the new list, and any other
     * case adds the layer through n_2.X0 and n_2.f1 with 8. attached is then cleared whichever
     * branch ran.
     */
    public void setStack(Alignment layer) {
        g0_2 stackState = (g0_2) this.owner;
        List list = (List) stackState.getValue();
        boolean z = this.attached;
        D3.l_2.f(list, "stack");
        List list2 = v_2.d;
        if (layer == null) {
            list = list2;
        } else if (n_2.R0(list) != layer) {
            if (z && list.size() >= 2 && list.get(list.size() - 2) == layer) {
                list = n_2.F0(list);
            } else if (n_2.R0(list) != layer) {
                list = n_2.f1(8, n_2.X0(list, layer));
            }
        }
        stackState.setValue(list);
        this.attached = false;
        // Symbols keeps the current page and position; every other layer, null included, resets
        // the page to 1 and the row and column to 0.
        if (layer == Alignment.Symbols) {
            return;
        }
        PrivateEvalState privateEvalState = (PrivateEvalState) this.registry;
        ((g0_2) privateEvalState.pageState).setValue(1);
        privateEvalState.rowIndex = 0;
        privateEvalState.columnIndex = 0;
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED and at most once per registry; it
     * adds the U1.b_2 observer, then the M2.h_2 observer for the registry, before marking both
     * registry and holder attached.
     */
    public void attach() {
        U1.f_2 lifecycleOwner = (U1.f_2) this.owner;
        x_2 lifecycle = lifecycleOwner.h();
        androidx.lifecycle.o_2 currentState = lifecycle.d;
        androidx.lifecycle.o_2 initialized = androidx.lifecycle.o_2.INITIALIZED;
        if (currentState != initialized) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new U1.b_2(0, lifecycleOwner));
        U1.e_2 stateRegistry = (U1.e_2) this.registry;
        stateRegistry.getClass();
        if (stateRegistry.a) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.a(new M2.h_2(2, stateRegistry));
        stateRegistry.a = true;
        this.attached = true;
    }

    /**
     * Attaches lazily on first use, so a first restore must also happen during initialization; it
     * further needs the lifecycle below STARTED, an attached registry and no prior restore.
     */
    public void restore(Bundle bundle) {
        if (!this.attached) {
            attach();
        }
        x_2 lifecycle = ((U1.f_2) this.owner).h();
        if (lifecycle.d.compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.d).toString());
        }
        U1.e_2 stateRegistry = (U1.e_2) this.registry;
        if (!stateRegistry.a) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        if (stateRegistry.b) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, or one without the key, leaves no restored state but still counts as
        // restored.
        stateRegistry.e = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        stateRegistry.b = true;
    }

    /**
     * Merges the still-held restored bundle with a fresh bundle from each registered provider,
     * with provider entries replacing restored ones under the same key, and writes the result
     * under the registry key only when it is non-empty.
     */
    public void save(Bundle bundle) {
        D3.l_2.f(bundle, "outBundle");
        U1.e_2 stateRegistry = (U1.e_2) this.registry;
        stateRegistry.getClass();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = (Bundle) stateRegistry.e;
        if (bundle3 != null) {
            bundle2.putAll(bundle3);
        }
        o.f_2 providers = (o.f_2) stateRegistry.d;
        providers.getClass();
        o.d_2 iterator = new o.d_2(providers);
        providers.f.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundle2.putBundle((String) entry.getKey(), ((U1.d_2) entry.getValue()).a());
        }
        if (bundle2.isEmpty()) {
            return;
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
    }
}
