/*
 * Acts as one of two one-argument lambdas, chosen by the caseIndex that the constructor sets. With
 * caseIndex 0 it is the NavHost builder body: it registers the app's routes on the
 * NavGraphBuilder, each wrapped in a ComposableLambda built from the captured controller,
 * callbacks and state, and returns Unit. With any other index it is a DisposableEffect body: it
 * reports the current route and text to the NoteSessionManager, installs a focus-change handler on
 * it and returns a SessionTeardown. The generic fields are shared slots whose meaning depends on
 * which constructor ran.
 */
package app.navigation;

import android.content.Context;

import app.action.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import app.compose.runtime.DisposableScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.ime.ui.SettingsComposables;
import app.keyboard.ui.ActionFunction;
import app.lanvibex.ResultLambda;
import app.nav.NavController;
import app.nav.NavGraphBuilder;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.RecordViewModel;
import app.quicknote2.ScreenRoute;
import app.quicknote2.SessionTeardown;
import app.state2.ComposableLambda;
import app.ui2.AsrSettingsViewModel;
import app.ui2.ComposeUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AppNavGraph implements Function1 {
   /**
    * Set to 0 by the builder constructor and 1 by the effect constructor; invoke treats any value
    * other than 0 as the effect.
    */
   public final int caseIndex;
   /**
    * The builder uses first, second, third and fourth for the controller and the back, import and
    * finish callbacks. The effect uses them for the manager, the text state, the transcript state
    * and the view model.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Likewise flag, id, label and extra hold the builder's Boolean, Long, String and ASR view
    * model, or the effect's sheet state, editing state, delete-target state and Context.
    */
   public final Object flag;
   /**
    * Builder: state shared by the quicknote and settings screens. Effect: holds the ScreenRoute
    * that is read each time the effect runs.
    */
   public final MutableState state;
   public final Object id;
   public final Object fourth;
   public final Object label;
   public final Object extra;

   public AppNavGraph(NavController navController, ActionCallback onBack, ActionCallback onImport, Boolean flag, MutableState state, Long id, ActionCallback onFinish, String label, AsrSettingsViewModel asrViewModel) {
      this.caseIndex = 0;
      this.first = navController;
      this.second = onBack;
      this.third = onImport;
      this.flag = flag;
      this.state = state;
      this.id = id;
      this.fourth = onFinish;
      this.label = label;
      this.extra = asrViewModel;
   }

   /**
    * The parameter-to-field mapping differs from the builder constructor, so invoke's default
    * branch reads each slot with its own cast.
    */
   public AppNavGraph(NoteSessionManager manager, MutableState state, MutableState text, MutableState third, RecordViewModel viewModel, MutableState flag, MutableState id, MutableState label, Context context) {
      this.caseIndex = 1;
      this.first = manager;
      this.state = state;
      this.second = text;
      this.third = third;
      this.fourth = viewModel;
      this.flag = flag;
      this.id = id;
      this.label = label;
      this.extra = context;
   }

   @Override
   public final Object invoke(Object value) {
      Object inv;
      switch(this.caseIndex) {
         case 0:
            // checkNotNullParameter throws on a null receiver before any destination is added.
            NavGraphBuilder NavHost = (NavGraphBuilder)value;
            Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
            O1.C_2 navController = (O1.C_2)this.first;
            ActionCallback onBack = (ActionCallback)this.second;
            // Each addNavDestination call pairs a route with a ComposableLambda; routes without
            // query arguments pass a null argument list.
            ComposeUtils.addNavDestination(NavHost, "onboarding", null, new ComposableLambda(717984460, new SettingsNavContent(navController, onBack::invoke, 7), true), 254);
            // Declares the reentry argument for the import route below. NavigationSideEffect case
            // 0 fills it, so enabled true produces onboarding/data/import?reentry=true.
            List reentryArguments = app.ui2.ComposeUtils.singletonListOf(SettingsComposables.navArgument("reentry", new ResultLambda(17)));
            ActionCallback onImport = (ActionCallback)this.third;
            // The onboarding import screen receives both onBack and onImport, while the settings
            // screens here get only onBack.
            ComposeUtils.addNavDestination(NavHost, "onboarding/data/import?reentry={reentry}", reentryArguments, new ComposableLambda(874185909, new SettingsContentLambda(navController, onBack, onImport, 0), true), 252);
            ActionCallback onFinish = (ActionCallback)this.fourth;
            String txt = (String)this.label;
            Boolean bool = (Boolean)this.flag;
            MutableState state = this.state;
            Long id = (Long)this.id;
            // quicknote and settings both receive the same flag, state and id, so both see the
            // values captured at construction.
            ComposeUtils.addNavDestination(NavHost, "quicknote", null, new ComposableLambda(637568084, new ReplayCache(bool, navController, state, id, onFinish, txt), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings", null, new ComposableLambda(400950259, new MatchCandidate(bool, state, id, navController, onBack), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/voice-experience", null, new ComposableLambda(164332434, new SettingsNavContent(onBack::invoke, navController, 11), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/keyboard-input", null, new ComposableLambda(-72285391, new SettingsNavContent(onBack::invoke, navController, 12), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/keyboard-input/try-and-validate", null, new ComposableLambda(-308903216, new SettingsDialogNavContent(onBack::invoke, 2), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/data-privacy", null, new ComposableLambda(-545521041, new SettingsNavContent(onBack::invoke, navController, 0), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/about-update", null, new ComposableLambda(-782138866, new SettingsNavContent(onBack::invoke, navController, 1), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/about-update/version", null, new ComposableLambda(-1018756691, new SettingsNavContent(navController, onBack::invoke, 2), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/data/export", null, new ComposableLambda(214329665, new SettingsNavContent(navController, onBack::invoke, 3), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/data/import", null, new ComposableLambda(-22288160, new SettingsNavContent(navController, onBack::invoke, 4), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/terms", null, new ComposableLambda(-258905985, new SettingsNavContent(navController, onBack::invoke, 5), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/builtin-lexicon", null, new ComposableLambda(-495523810, new SettingsDialogNavContent(onBack::invoke, 0), true), 254);
            // TermsNavigationAction fills the source argument with a URL-encoded value. The plain
            // settings/terms route stays registered for navigation without a source.
            List sourceArguments = app.ui2.ComposeUtils.singletonListOf(SettingsComposables.navArgument("source", new ResultLambda(18)));
            ComposeUtils.addNavDestination(NavHost, "settings/terms?source={source}", sourceArguments, new ComposableLambda(-732141635, new SettingsNavContent(navController, onBack::invoke, 6), true), 252);
            AsrSettingsViewModel asrViewModel = (AsrSettingsViewModel)this.extra;
            // The services screen is the only destination given the AsrSettingsViewModel.
            ComposeUtils.addNavDestination(NavHost, "settings/services", null, new ComposableLambda(-968759460, new SettingsRowContent(onBack, 0, asrViewModel), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/local-asr", null, new ComposableLambda(-1205377285, new SettingsDialogNavContent(onBack::invoke, 1), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/proper-noun", null, new ComposableLambda(-1441995110, new SettingsNavContent(navController, onBack::invoke, 8), true), 254);
            ComposeUtils.addNavDestination(NavHost, "settings/experimental", null, new ComposableLambda(-1678612935, new SettingsNavContent(onBack::invoke, navController, 9), true), 254);
            ComposeUtils.addNavDestination(NavHost, "history", null, new ComposableLambda(-1915230760, new SettingsNavContent(navController, onBack::invoke, 10), true), 254);
            inv = Unit.INSTANCE;
            return inv;
         default:
            // Effect case: the receiver is the DisposableEffect scope, and a null receiver throws.
            DisposableScope DisposableEffect = (DisposableScope)value;
            Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
            // Route and text are read when the effect runs, so the manager gets the values current
            // at that moment rather than those present at construction.
            ScreenRoute route = (ScreenRoute)this.state.getValue();
            String ime = (String)((MutableState)this.second).getValue();
            NoteSessionManager onNavigate = (NoteSessionManager)this.first;
            onNavigate.onNavigate(null, route, ime);
            app.runtime.StateHolder recordTranscript = (app.runtime.StateHolder)this.third;
            RecordViewModel viewModel = (RecordViewModel)this.fourth;
            MutableState openSheet = (MutableState)this.flag;
            MutableState itemToDelete = (MutableState)this.label;
            app.runtime.StateHolder isEditing = (app.runtime.StateHolder)this.id;
            // The new focus handler is installed only after onNavigate returns. It is bound to
            // this composition's transcript, view model, sheet, editing and delete-target states.
            onNavigate.onFocusChanged = new ActionFunction(recordTranscript, viewModel, openSheet, isEditing, itemToDelete, 3);
            Context context = (Context)this.extra;
            // The SessionTeardown is the effect's result and carries the context, manager, view
            // model, editing state and transcript state.
            return new SessionTeardown(context, onNavigate, viewModel, isEditing, recordTranscript);
      }
   }
}
