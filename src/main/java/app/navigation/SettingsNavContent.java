/*
 * Supplies the bodies of several settings navigation routes, one per caseIndex, and each body
 * draws its screen with the shared navController and onBack callback. h casts its arguments to a
 * scope, a back-stack entry and a composer. It then either builds navigation callbacks from
 * NavigateActions and caches them in the composer, or wraps a SettingsContentBuilder or
 * AsrSettingsContent body in NoteUiUtils.ReturnToSettingsHandler. Case 2 looks up the update route
 * on the back stack and obtains an UpdateViewModel for it, and case 7 works out whether an earlier
 * entry exists before drawing the main settings screen. Both fields are final and are only read
 * after construction.
 */
package app.navigation;

import app.ime.ui.SettingsComposables;

import app.keyboard.ui.AsrSettingsContent;
import app.keyboard.ui.DeferredAction3;

import app.quicknote2.KeyboardUtils;

import app.ui2.AsrSettingsUi;
import app.ui2.UiHelpers;

import app.update.UpdateViewModel;

import androidx.lifecycle.ViewModel;

import E2.a3_2;

import O1.C_2;

import R.p_2;

import java.util.Iterator;
import java.util.ListIterator;


public final class SettingsNavContent implements C3.e_2 {
    public final int caseIndex;
    /**
     * Source of every NavigateActions callback and of the back stack that cases 2 and 7 read
     * through its g field.
     */
    public final C_2 navController;
    /**
     * Passed as the first argument to each screen drawn directly, and to the nested builders in
     * the wrapped cases.
     */
    public final C3.a_2 onBack;

    /**
     * This constructor and the next store identical fields; only the parameter order differs, so
     * either order builds the same object.
     */
    public SettingsNavContent(C3.a_2 actionCallback, C_2 navController, int i) {
        this.caseIndex = i;
        this.onBack = actionCallback;
        this.navController = navController;
    }

    public SettingsNavContent(C_2 navController, C3.a_2 actionCallback, int i) {
        this.caseIndex = i;
        this.navController = navController;
        this.onBack = actionCallback;
    }

    /**
     * The fourth argument must be a Number, or the cast throws. Its value is read and discarded.
     * Every case returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        // Indices 0 to 11 have their own branches; 12 and any other value fall to the default,
        // which draws ApiKeyValidationScreen.
        switch (this.caseIndex) {
            case 0:
                s.g_2 scope = (s.g_2) obj;
                O1.l_2 navBackStackEntry = (O1.l_2) obj2;
                p_2 composer = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope, "$this$composable");
                D3.l_2.f(navBackStackEntry, "it");
                // Each Y(key) call here is followed by q(false) before the next key opens, so the
                // six groups stay paired and each has its own key.
                composer.Y(-1037549365);
                // Each callback below is cached in the composer. A new NavigateActions is built
                // only when the check on navController reports true or the slot still holds the
                // R.l_2.a marker, so unchanged recompositions reuse the same instance.
                boolean changed1 = composer.i(this.navController);
                Object remembered1 = composer.O();
                if (changed1 || remembered1 == R.l_2.a) {
                    // This case uses NavigateActions indices 0 to 5, one per callback, in the
                    // order DataPrivacyScreen receives them.
                    remembered1 = new NavigateActions(this.navController, 0);
                    composer.i0(remembered1);
                }
                C3.a_2 actionCallback = (C3.a_2) remembered1;
                composer.q(false);
                composer.Y(-1037546863);
                boolean changed2 = composer.i(this.navController);
                Object remembered2 = composer.O();
                if (changed2 || remembered2 == R.l_2.a) {
                    remembered2 = new NavigateActions(this.navController, 1);
                    composer.i0(remembered2);
                }
                C3.a_2 actionCallback2 = (C3.a_2) remembered2;
                composer.q(false);
                composer.Y(-1037543878);
                boolean changed3 = composer.i(this.navController);
                Object remembered3 = composer.O();
                if (changed3 || remembered3 == R.l_2.a) {
                    remembered3 = new NavigateActions(this.navController, 2);
                    composer.i0(remembered3);
                }
                C3.a_2 actionCallback3 = (C3.a_2) remembered3;
                composer.q(false);
                composer.Y(-1037540746);
                boolean changed4 = composer.i(this.navController);
                Object remembered4 = composer.O();
                if (changed4 || remembered4 == R.l_2.a) {
                    remembered4 = new NavigateActions(this.navController, 3);
                    composer.i0(remembered4);
                }
                C3.a_2 actionCallback4 = (C3.a_2) remembered4;
                composer.q(false);
                composer.Y(-1037537738);
                boolean changed5 = composer.i(this.navController);
                Object remembered5 = composer.O();
                if (changed5 || remembered5 == R.l_2.a) {
                    remembered5 = new NavigateActions(this.navController, 4);
                    composer.i0(remembered5);
                }
                C3.a_2 actionCallback5 = (C3.a_2) remembered5;
                composer.q(false);
                composer.Y(-1037534730);
                boolean changed6 = composer.i(this.navController);
                Object remembered6 = composer.O();
                if (changed6 || remembered6 == R.l_2.a) {
                    remembered6 = new NavigateActions(this.navController, 5);
                    composer.i0(remembered6);
                }
                composer.q(false);
                // onBack comes first, then the six cached callbacks; the sixth is cast inline
                // because it has no local of its own. The trailing nulls and zeros are forwarded
                // as written.
                AsrSettingsUi.DataPrivacyScreen(this.onBack, actionCallback, actionCallback2, actionCallback3, actionCallback4, actionCallback5, (C3.a_2) remembered6, null, null, null, null, null, composer, 0, 0);
                break;
            case 1:
                s.g_2 scope2 = (s.g_2) obj;
                O1.l_2 navBackStackEntry2 = (O1.l_2) obj2;
                p_2 composer2 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope2, "$this$composable");
                D3.l_2.f(navBackStackEntry2, "it");
                // Same caching pattern with NavigateActions indices 6, 7 and 8 for the three
                // AboutScreen callbacks.
                composer2.Y(-1037526866);
                boolean changed7 = composer2.i(this.navController);
                Object remembered7 = composer2.O();
                if (changed7 || remembered7 == R.l_2.a) {
                    remembered7 = new NavigateActions(this.navController, 6);
                    composer2.i0(remembered7);
                }
                C3.a_2 actionCallback6 = (C3.a_2) remembered7;
                composer2.q(false);
                composer2.Y(-1037524172);
                boolean changed8 = composer2.i(this.navController);
                Object remembered8 = composer2.O();
                if (changed8 || remembered8 == R.l_2.a) {
                    remembered8 = new NavigateActions(this.navController, 7);
                    composer2.i0(remembered8);
                }
                C3.a_2 actionCallback7 = (C3.a_2) remembered8;
                composer2.q(false);
                composer2.Y(-1037521363);
                boolean changed9 = composer2.i(this.navController);
                Object remembered9 = composer2.O();
                if (changed9 || remembered9 == R.l_2.a) {
                    remembered9 = new NavigateActions(this.navController, 8);
                    composer2.i0(remembered9);
                }
                composer2.q(false);
                AsrSettingsUi.AboutScreen(this.onBack, actionCallback6, actionCallback7, (C3.a_2) remembered9, null, null, composer2, 0);
                break;
            case 2:
                s.g_2 scope3 = (s.g_2) obj;
                O1.l_2 navBackStackEntry3 = (O1.l_2) obj2;
                p_2 composer3 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope3, "$this$composable");
                D3.l_2.f(navBackStackEntry3, "it");
                composer3.Y(-1037516648);
                // Unlike the other cases, this one checks navController with composer3.g rather
                // than composer3.i before reusing the cached entry.
                boolean changed10 = composer3.g(this.navController);
                Object remembered10 = composer3.O();
                if (changed10 || remembered10 == R.l_2.a) {
                    p3.k_2 backStack = this.navController.g;
                    // The iterator starts at the position backStack.c() returns and moves only
                    // backward, through previous().
                    ListIterator backStackIterator = backStack.listIterator(backStack.c());
                    Object matchingEntry = null;
                    // Search the back stack from the top for the update route
                    while (backStackIterator.hasPrevious()) {
                        Object candidate = backStackIterator.previous();
                        O1.l_2 candidateEntry = (O1.l_2) candidate;
                        // The first entry whose destination e answers true to d, given the route
                        // string and the entry's own d(), wins, and no further entries are tested.
                        // For entries A, U and B with the scan starting after B, it tests B, then
                        // U, and stops there if U matches.
                        if (candidateEntry.e.d("settings/about-update", candidateEntry.d())) {
                            matchingEntry = candidate;
                            break;
                        }
                    }
                    remembered10 = (O1.l_2) matchingEntry;
                    if (remembered10 == null) {
                        // No entry matched. The message names the current destination from
                        // navController.g(), and nothing is cached, so the search runs again on
                        // the next pass.
                        throw new IllegalArgumentException(("No destination with route settings/about-update is on the NavController's back stack. The current destination is " + this.navController.g()).toString());
                    }
                    // Only a found entry is stored, so later passes reuse it until composer3.g
                    // reports a change.
                    composer3.i0(remembered10);
                }
                O1.l_2 navBackStackEntry4 = (O1.l_2) remembered10;
                composer3.q(false);
                // The two groups opened here are closed by the pair of q(false) calls after the
                // view model is obtained; the q(false) above closes the earlier Y group.
                composer3.Z(1890788296);
                // The factory and the extras both come from the entry found on the back stack, not
                // from navBackStackEntry3, so the UpdateViewModel is requested against the update
                // route's entry.
                j3.f_2 viewModelFactory = KeyboardUtils.rememberHiltViewModelFactory(navBackStackEntry4, composer3);
                composer3.Z(1729797275);
                a3_2 creationExtras = navBackStackEntry4 != null ? navBackStackEntry4.a() : K1.a_2.b;
                ViewModel viewModel = SettingsComposables.obtainViewModelByClass(UpdateViewModel.class, navBackStackEntry4, viewModelFactory, creationExtras, composer3);
                composer3.q(false);
                composer3.q(false);
                // The view model is held as ViewModel and cast to UpdateViewModel here; the cast
                // relies on UpdateViewModel.class being the class passed above.
                AsrSettingsUi.UpdateScreen(this.onBack, (UpdateViewModel) viewModel, null, composer3, 0);
                break;
            case 3:
                s.g_2 scope4 = (s.g_2) obj;
                O1.l_2 navBackStackEntry5 = (O1.l_2) obj2;
                p_2 composer4 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope4, "$this$composable");
                D3.l_2.f(navBackStackEntry5, "it");
                // Cases 3, 4, 5 and 8 wrap SettingsContentBuilder with indices 0, 1, 2 and 3, so
                // they draw ProcessScreen, ImportScreen, UserTermsScreen and PersonalNameScreen
                // inside ReturnToSettingsHandler; each Z.f_2.b call has its own fixed key.
                NoteUiUtils.ReturnToSettingsHandler(this.navController, Z.f_2.b(-191443824, new SettingsContentBuilder(this.onBack, 0), composer4), composer4, 48);
                break;
            case 4:
                s.g_2 scope5 = (s.g_2) obj;
                O1.l_2 navBackStackEntry6 = (O1.l_2) obj2;
                p_2 composer5 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope5, "$this$composable");
                D3.l_2.f(navBackStackEntry6, "it");
                NoteUiUtils.ReturnToSettingsHandler(this.navController, Z.f_2.b(-428061649, new SettingsContentBuilder(this.onBack, 1), composer5), composer5, 48);
                break;
            case 5:
                s.g_2 scope6 = (s.g_2) obj;
                O1.l_2 navBackStackEntry7 = (O1.l_2) obj2;
                p_2 composer6 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope6, "$this$composable");
                D3.l_2.f(navBackStackEntry7, "it");
                NoteUiUtils.ReturnToSettingsHandler(this.navController, Z.f_2.b(-664679474, new SettingsContentBuilder(this.onBack, 2), composer6), composer6, 48);
                break;
            case 6:
                s.g_2 scope7 = (s.g_2) obj;
                O1.l_2 navBackStackEntry8 = (O1.l_2) obj2;
                p_2 composer7 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope7, "$this$composable");
                // Only this case forwards the back-stack entry and the scope to its body; the
                // label passed here differs from the other cases to match that use.
                D3.l_2.f(navBackStackEntry8, "backEntry");
                NoteUiUtils.ReturnToSettingsHandler(this.navController, Z.f_2.b(-1137915124, new AsrSettingsContent(navBackStackEntry8, this.onBack, scope7), composer7), composer7, 48);
                break;
            case 7:
                s.g_2 scope8 = (s.g_2) obj;
                O1.l_2 navBackStackEntry9 = (O1.l_2) obj2;
                p_2 composer8 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope8, "$this$composable");
                D3.l_2.f(navBackStackEntry9, "it");
                // The first item this iterator yields is skipped before the search, so the entry
                // at that end of the sequence is never counted.
                Iterator reversedIterator = p3.n_2.Y0(this.navController.g).iterator();
                if (reversedIterator.hasNext()) {
                    reversedIterator.next();
                }
                Iterator earlierEntries = ((K3.a_2) K3.o_2.W(reversedIterator)).iterator();
                Object previousEntry = null;
                while (earlierEntries.hasNext()) {
                    Object entry = earlierEntries.next();
                    // Entries whose destination e is an O1.z_2 are passed over, and the first
                    // other entry ends the loop. For example, a sequence yielding current, a z_2
                    // entry and then a settings entry skips current, passes the z_2 entry and
                    // picks the settings entry, giving true; a sequence holding only current gives
                    // false.
                    if (!(((O1.l_2) entry).e instanceof O1.z_2)) {
                        previousEntry = entry;
                        break;
                    }
                }
                boolean hasPreviousEntry = previousEntry != null;
                composer8.Y(-1037765725);
                C_2 navController = this.navController;
                // The plain | runs both checks on every pass, so the h check on hasPreviousEntry
                // still runs when i reports true.
                boolean changed11 = composer8.i(navController) | composer8.h(hasPreviousEntry);
                Object remembered11 = composer8.O();
                if (changed11 || remembered11 == R.l_2.a) {
                    // A new NavigationSideEffect is made only when either check reports true or
                    // the slot holds the marker; it captures the hasPreviousEntry computed on this
                    // pass.
                    remembered11 = new NavigationSideEffect(0, navController, hasPreviousEntry);
                    composer8.i0(remembered11);
                }
                C3.a_2 actionCallback8 = (C3.a_2) remembered11;
                composer8.q(false);
                composer8.Y(-1037756580);
                // Three checks feed this decision, including one on onBack; if any reports true,
                // or the slot holds the marker, a new DeferredAction3 replaces the cached one.
                boolean changed12 = composer8.h(hasPreviousEntry) | composer8.g(this.onBack) | composer8.i(this.navController);
                Object remembered12 = composer8.O();
                if (changed12 || remembered12 == R.l_2.a) {
                    remembered12 = new DeferredAction3(hasPreviousEntry, this.onBack, this.navController, 1);
                    composer8.i0(remembered12);
                }
                composer8.q(false);
                // The same flag is also passed directly, alongside both cached callbacks and
                // onBack.
                SettingsComposables.settingsScreen(actionCallback8, (C3.a_2) remembered12, this.onBack, hasPreviousEntry, null, composer8, 0);
                break;
            case 8:
                s.g_2 scope9 = (s.g_2) obj;
                O1.l_2 navBackStackEntry10 = (O1.l_2) obj2;
                p_2 composer9 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope9, "$this$composable");
                D3.l_2.f(navBackStackEntry10, "it");
                NoteUiUtils.ReturnToSettingsHandler(this.navController, Z.f_2.b(-1847768599, new SettingsContentBuilder(this.onBack, 3), composer9), composer9, 48);
                break;
            case 9:
                s.g_2 scope10 = (s.g_2) obj;
                O1.l_2 navBackStackEntry11 = (O1.l_2) obj2;
                p_2 composer10 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope10, "$this$composable");
                D3.l_2.f(navBackStackEntry11, "it");
                composer10.Y(-1037429285);
                boolean changed13 = composer10.i(this.navController);
                Object remembered13 = composer10.O();
                if (changed13 || remembered13 == R.l_2.a) {
                    // NavigateActions index 9 supplies the single extra callback that
                    // ExperimentScreen receives.
                    remembered13 = new NavigateActions(this.navController, 9);
                    composer10.i0(remembered13);
                }
                composer10.q(false);
                app.ui2.VoiceBridgeKt.ExperimentScreen(this.onBack, (C3.a_2) remembered13, null, composer10, 0);
                break;
            case 10:
                s.g_2 scope11 = (s.g_2) obj;
                O1.l_2 navBackStackEntry12 = (O1.l_2) obj2;
                p_2 composer11 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope11, "$this$composable");
                D3.l_2.f(navBackStackEntry12, "it");
                // Wraps an AsrSettingsContent built from onBack, index 4 and navController, rather
                // than a SettingsContentBuilder.
                NoteUiUtils.ReturnToSettingsHandler(this.navController, Z.f_2.b(1973963047, new AsrSettingsContent(this.onBack, 4, this.navController), composer11), composer11, 48);
                break;
            case 11:
                s.g_2 scope12 = (s.g_2) obj;
                O1.l_2 navBackStackEntry13 = (O1.l_2) obj2;
                p_2 composer12 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope12, "$this$composable");
                D3.l_2.f(navBackStackEntry13, "it");
                composer12.Y(-1037569388);
                boolean changed14 = composer12.i(this.navController);
                Object remembered14 = composer12.O();
                if (changed14 || remembered14 == R.l_2.a) {
                    // This case and the default use NavigateActions indices 19 and 20; together
                    // with cases 0, 1 and 9, the indices used in this class are 0 to 9, 19 and 20.
                    remembered14 = new NavigateActions(this.navController, 19);
                    composer12.i0(remembered14);
                }
                C3.a_2 actionCallback9 = (C3.a_2) remembered14;
                composer12.q(false);
                AsrSettingsUi.SpeechSettingsPage(this.onBack, actionCallback9, null, composer12, 0);
                break;
            default:
                s.g_2 scope13 = (s.g_2) obj;
                O1.l_2 navBackStackEntry14 = (O1.l_2) obj2;
                p_2 composer13 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope13, "$this$composable");
                D3.l_2.f(navBackStackEntry14, "it");
                composer13.Y(-1037561318);
                boolean changed15 = composer13.i(this.navController);
                Object remembered15 = composer13.O();
                if (changed15 || remembered15 == R.l_2.a) {
                    remembered15 = new NavigateActions(this.navController, 20);
                    composer13.i0(remembered15);
                }
                C3.a_2 actionCallback10 = (C3.a_2) remembered15;
                composer13.q(false);
                AsrSettingsUi.ApiKeyValidationScreen(this.onBack, actionCallback10, null, composer13, 0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
