/*
 * Replays a settings divider: k ignores the change value it receives, sets the low bit of the
 * stored changed mask through R.d_2.e0, and draws SettingsComposables.divider at the stored index.
 */
package app.onboarding;

import app.ime.ui.SettingsComposables;

import R.p_2;


public final class ContentRenderer implements C3.d_2 {
    public final int index;
    public final int changed;

    public ContentRenderer(int index, int changed) {
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        int flags = R.d_2.e0(changed | 1);
        SettingsComposables.divider(index, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
