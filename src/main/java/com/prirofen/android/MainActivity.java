/*
 * Hosts the app's Compose screen while driving a fragment manager and a lifecycle registry by hand
 * from each activity callback. Each callback moves the fragment manager held by fragmentController
 * to a numbered state and reports the matching event to lifecycleRegistry: 1 on create, 4 on first
 * start and on stop, 5 on start and pause, 7 on resume. Repositories are public fields checked
 * where they are used, and reading one that is still null throws. Intents flow through
 * handleIntent, which bumps rootLaunchRequestId, cancels any earlier launchJob and starts a
 * coroutine to resolve the start destination. onDestroy bumps the id again and cancels the job,
 * and the id is saved and restored across recreation.
 */
package com.prirofen.android;

import fragment.FragmentController;

import keyboard.ComposeHostView;
import keyboard.SettingsSnapshot;

import app.keyboard.ui.ActivityReadinessCheck;

import collect.ClassRefs;
import kotlin.jvm.internal.Intrinsics;

import host.ActivityContent;
import app.host.ContentBridge;
import app.host.ActivityComponent;
import app.host.MainActivityInjector;
import app.host.NavigationCallback;
import app.host.RemoteCatalogLoader;
import app.host.StartDestinationResolver;

import app.ui2.AppHelpersKt;
import app.ui2.ComposeUtils;

import app.state2.ComposableLambda;

import app.viewmodel.StoreViewModel;

import app.presence.CacheStore;

import app.settings.ServiceStateSource;
import app.settings.SetupStateRepository;
import app.settings.TemplateLoader;

import inject.ActivityComponentManager;
import inject.ComponentViewModel;

import bindings.ActivityBindings;

import entry.ComponentFactoryLambda;
import entry.ComponentViewModelFactory;

import components.HiltAppMarker;

import fragment.ContextListener;
import fragment.FragmentManagerImpl;
import fragment.FragmentRecord;
import fragment.FragmentView;
import fragment.HostCallbacks;
import fragment.StateCallback;

import kotlinx.coroutines.Job;
import coroutines.CoroutinesKt;

import runtime.ComposeHelpers;
import runtime.EmptyMarker;
import runtime.PendingSuggestion;
import runtime.Selection2;

import viewtree.ViewTreeOwners;

import content.ActivityContentDefaults;

import b.k_2;

import collection.IndexedMap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.W_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Objects;

public final class MainActivity extends k_2 implements HiltAppMarker {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Must be set before onResume, which throws UninitializedPropertyAccessException if it is still
    * null.
    */
   public CacheStore anonymousPresence;
   public TemplateLoader repository;
   public ContentBridge componentHolder;
   public Job launchJob;
   /**
    * This and settingsRepository are read by handleIntent, which throws if either is null. Because
    * onCreate calls handleIntent, both must be set by then.
    */
   public SetupStateRepository historySaveDecisionRepository;
   public boolean resumed;
   public ServiceStateSource settingsRepository;
   /**
    * Volatile so the double-checked lazy creation in componentManager() publishes a fully built
    * manager. The lock field guards that creation.
    */
   public volatile ActivityComponentManager componentManager;
   public final FragmentController fragmentController;
   public final x_2 lifecycleRegistry;
   /**
    * Starts true in the constructor, is cleared in onStart and set again in onStop. dump prints it
    * as mStopped.
    */
   public boolean stopped;
   public final Object lock;
   public boolean isRestoring;
   public final PendingSuggestion launchState;
   /**
    * Id of the current root launch. It is saved under root_launch_request_id and read back in
    * onCreate, bumped by handleIntent for non-restoring intents and by onDestroy, and captured by
    * each launch's readiness check and navigation callback.
    */
   public final Selection2<Long> rootLaunchRequestId;
   /**
    * Guards the one-time move of fragments to state 4 on the first onStart.
    */
   public boolean created;
   public n3.a_2 statusSource;

   @Override
   public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
      // Fragment views get first chance at inflation through the fragment manager's
      // layoutInflaterFactory. Only a null result falls back to the framework's onCreateView.
      FragmentView view2 = (FragmentView) ((HostCallbacks) this.fragmentController.target).fragmentManager.layoutInflaterFactory.onCreateView(view, str, context, attributeSet);
      View view3 = view2;
      if (view3 == null) {
         view3 = super.onCreateView(view, str, context, attributeSet);
      }
      return view3;
   }

   @Override
   public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
      // Same lookup as the four-argument overload, with no parent view passed.
      FragmentView view = (FragmentView) ((HostCallbacks) this.fragmentController.target).fragmentManager.layoutInflaterFactory.onCreateView(null, str, context, attributeSet);
      View view2 = view;
      if (view2 == null) {
         view2 = super.onCreateView(str, context, attributeSet);
      }
      return view2;
   }

   public MainActivity() {
      HostCallbacks hostCallbacks = new HostCallbacks(this);
      this.fragmentController = new FragmentController(hostCallbacks);
      this.lifecycleRegistry = new x_2(this);
      // Starts as stopped, so dump reports mStopped=true until the first onStart.
      this.stopped = true;
      ((U1.e_2) g.c).registerSavedStateProvider("android:support:lifecycle", new SettingsSnapshot(1, this));
      k(new StateCallback(this, 0));
      final StateCallback intentCallback = new StateCallback(this, 1);
      this.n.add(intentCallback);
      l(new ContextListener(this, 0));
      this.lock = new Object();
      this.isRestoring = false;
      l(new MainActivityInjector(this));
      // Launch state starts with no value and the request id at 0. onCreate overwrites the id with
      // the saved one when there is one.
      PendingSuggestion pendingState = ComposeHelpers.createState((Object) null, EmptyMarker.INSTANCE);
      this.launchState = pendingState;
      Selection2 requestIdState = ComposeHelpers.createLongState(0L);
      this.rootLaunchRequestId = requestIdState;
   }

   // Moves every started fragment, nested ones included, back to CREATED; true if any changed.
   public static boolean markFragmentsCreated(FragmentManagerImpl fragmentManager) {
      o_2 createdState = o_2.CREATED;
      Iterator iterator = fragmentManager.fragmentStore.getActiveFragments().iterator();
      boolean changed = false;

      while (iterator.hasNext()) {
         FragmentRecord fragment = (FragmentRecord) iterator.next();
         if (fragment == null) {
            continue;
         }
         HostCallbacks host = fragment.host;
         // Child fragments are walked only while this fragment's host has an activity. A change in
         // any child also sets changed.
         if ((host == null ? null : host.activity) != null) {
            changed |= markFragmentsCreated(fragment.getChildFragmentManager());
         }

         o_2 startedState = o_2.STARTED;
         // Fragments at STARTED or above drop to CREATED, and those below STARTED are left alone.
         // So a pass that finds nothing at STARTED or above returns false.
         if (fragment.lifecycleRegistry.d.compareTo(startedState) >= 0) {
            fragment.lifecycleRegistry.g(createdState);
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
      super.dump(prefix, fd, writer, args);
      // Arguments handled by the framework skip the local state dump.
      label108: {
         // Dispatch is by string hash with an equals check to rule out collisions. --autofill
         // always returns; --contentcapture returns on SDK 29+, --translation on SDK 31+, and
         // --dump-dumpable or --list-dumpables on SDK 33+. Any other first argument, an older SDK,
         // or no arguments falls through to printing local state.
         if (args != null && args.length != 0) {
            String command = args[0];
            switch (command.hashCode()) {
               case -645125871:
                  if (!command.equals("--translation") || Build.VERSION.SDK_INT < 31) {
                     break label108;
                  }
                  return;
               case 100470631:
                  if (!command.equals("--dump-dumpable")) {
                     break label108;
                  }
                  break;
               case 472614934:
                  if (!command.equals("--list-dumpables")) {
                     break label108;
                  }
                  break;
               case 1159329357:
                  if (!command.equals("--contentcapture") || Build.VERSION.SDK_INT < 29) {
                     break label108;
                  }
                  return;
               case 1455016274:
                  if (!command.equals("--autofill")) {
                     break label108;
                  }
                  return;
               default:
                  break label108;
            }

            if (Build.VERSION.SDK_INT >= 33) {
               return;
            }
         }
      }

      // Prints a header with this activity's identity hash in hex, then the created, resumed and
      // stopped flags indented two spaces deeper than prefix.
      writer.print(prefix);
      writer.print("Local FragmentActivity ");
      writer.print(Integer.toHexString(System.identityHashCode(this)));
      writer.println(" State:");
      String innerPrefix = prefix + "  ";
      writer.print(innerPrefix);
      writer.print("mCreated=");
      writer.print(this.created);
      writer.print(" mResumed=");
      writer.print(this.resumed);
      writer.print(" mStopped=");
      writer.print(this.stopped);
      if (this.getApplication() != null) {
         g0_2 viewModelStore = this.g();
         IndexedMap loaders = ((StoreViewModel) new A.w_2(viewModelStore, StoreViewModel.dispatcher).w(D3.x_2.a(StoreViewModel.class))).items;
         if (loaders.size() > 0) {
            writer.print(innerPrefix);
            writer.println("Loaders:");
            if (loaders.size() > 0) {
               if (loaders.valueAt(0) != null) {
                  throw new ClassCastException();
               }

               writer.print(innerPrefix);
               writer.print("  #");
               writer.print(loaders.keyAt(0));
               writer.print(": ");
               throw null;
            }
         }
      }

      ((HostCallbacks) this.fragmentController.target).fragmentManager.dump(prefix, fd, writer, args);
   }

   @Override
   public final d0_2 i() {
      // Wraps the default factory in a ComponentViewModelFactory that also carries the activity
      // component's bindings and a ContentBridge built from its application and retained
      // components. requireNonNull throws if the default factory is null.
      d0_2 defaultFactory = (d0_2) this.t.getValue();
      ActivityComponent component = (ActivityComponent) ComposeUtils.unwrapComponent(this, ActivityComponent.class);
      ActivityBindings bindings = component.getBindings();
      ContentBridge bridge = new ContentBridge(component.applicationComponent, component.retainedComponent);
      return new ComponentViewModelFactory(bindings, Objects.requireNonNull(defaultFactory), bridge);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The fragment controller is flushed before the framework delivers the result, the same
      // order used in onRequestPermissionsResult and onStart.
      this.fragmentController.flush();
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      boolean restored = true;
      // inject must run first: through performCreate it runs super.onCreate and moves fragments to
      // state 1, all before the content is set and the intent handled.
      this.inject(savedInstanceState);
      // Takes the id written by onSaveInstanceState, or 0 on a fresh start.
      long requestId = savedInstanceState != null ? savedInstanceState.getLong("root_launch_request_id") : 0L;
      this.rootLaunchRequestId.setValue(requestId);
      AppHelpersKt.setLightStatusBars(this.getWindow(), false);
      ActivityContent content = new ActivityContent(this, 1);
      ComposableLambda composable = new ComposableLambda(981591593, content, true);
      ViewGroup.LayoutParams layoutParams = ActivityContentDefaults.layoutParams;
      // An existing ComposeHostView at the top of the content frame is reused by swapping its
      // content. A new host is created and attached only when none is found.
      View childAt = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeHostView existingView;
      if (childAt instanceof ComposeHostView) {
         existingView = (ComposeHostView) childAt;
      } else {
         existingView = null;
      }
      if (existingView != null) {
         existingView.setParentCompositionContext(null);
         existingView.setContent(composable);
      } else {
         ComposeHostView hostView = new ComposeHostView(this);
         hostView.setParentCompositionContext(null);
         hostView.setContent(composable);
         View decorView = this.getWindow().getDecorView();
         // Each view tree owner is set on the decor view only if absent, so owners already present
         // are kept.
         if (W_2.f(decorView) == null) {
            W_2.l(decorView, this);
         }
         if (W_2.g(decorView) == null) {
            decorView.setTag(2131296445, this);
         }
         if (ViewTreeOwners.get(decorView) == null) {
            ViewTreeOwners.set(decorView, this);
         }
         this.setContentView(hostView, ActivityContentDefaults.layoutParams);
      }
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      // Passing true when recreating from saved state keeps the restored id. A fresh start passes
      // false, so handleIntent bumps the id, for example from 0 to 1.
      this.handleIntent(intent, savedInstanceState == null ? false : restored);
   }

   @Override
   public final void onDestroy() {
      Selection2<Long> requestIdState = this.rootLaunchRequestId;
      // Bumping the id makes it differ from the id the running launch captured. This happens
      // before the job is cancelled and the activity torn down.
      requestIdState.setValue(requestIdState.getValue() + 1L);
      Job job = this.launchJob;
      if (job != null) {
         job.cancel(null);
      }

      this.destroyActivity();
   }

   @Override
   public final boolean onMenuItemSelected(int featureId, MenuItem item) {
      boolean handled;
      // Feature id 6 goes to the fragment manager's options handler, but only if the framework did
      // not already handle it. Any other unhandled id returns false.
      if (super.onMenuItemSelected(featureId, item)) {
         handled = true;
      } else if (featureId != 6) {
         handled = false;
      } else {
         handled = ((HostCallbacks) this.fragmentController.target).fragmentManager.dispatchOptionsItemSelected();
      }

      return handled;
   }

   @Override
   public final void onNewIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.onNewIntent(intent);
      // setIntent makes later getIntent calls return the new intent. handleIntent then treats it
      // as a new launch and bumps the request id.
      this.setIntent(intent);
      this.handleIntent(intent, false);
   }

   @Override
   public final void onPause() {
      super.onPause();
      // resumed is cleared and fragments move to state 5 before ON_PAUSE is reported, the reverse
      // of onPostResume's order.
      this.resumed = false;
      ((HostCallbacks) this.fragmentController.target).fragmentManager.moveToState(5);
      this.lifecycleRegistry.d(n_2.ON_PAUSE);
   }

   @Override
   public final void onPostResume() {
      super.onPostResume();
      // ON_RESUME is reported first. The fragment manager's saved, stopped and pending flags are
      // then reset before it moves to state 7.
      this.lifecycleRegistry.d(n_2.ON_RESUME);
      FragmentManagerImpl fragmentManager = ((HostCallbacks) this.fragmentController.target).fragmentManager;
      fragmentManager.stateSaved = false;
      fragmentManager.stopped = false;
      fragmentManager.transitionState.pending = false;
      fragmentManager.moveToState(7);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      this.fragmentController.flush();
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   @Override
   public final void onResume() {
      // performResume runs super.onResume and any pending fragment actions. Then anonymousPresence
      // is started and a RemoteCatalogLoader coroutine is launched, a new one on every resume.
      this.performResume();
      CacheStore presence = this.anonymousPresence;
      if (presence == null) {
         Intrinsics.throwUninitializedPropertyAccessException("anonymousPresence");
         throw null;
      }

      presence.start();
      CoroutinesKt.launch(W_2.h(this), null, null, new RemoteCatalogLoader(this), 3);
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      // The id is written before super so it survives recreation; onCreate reads the same key.
      outState.putLong("root_launch_request_id", this.rootLaunchRequestId.getValue());
      super.onSaveInstanceState(outState);
   }

   @Override
   public final void onStart() {
      this.fragmentController.flush();
      super.onStart();
      this.stopped = false;
      // Only the first start moves fragments to state 4, tracked by created. Every start then runs
      // pending actions, reports ON_START and moves fragments to 5.
      if (!this.created) {
         this.created = true;
         FragmentManagerImpl fragmentManager = ((HostCallbacks) this.fragmentController.target).fragmentManager;
         fragmentManager.stateSaved = false;
         fragmentManager.stopped = false;
         fragmentManager.transitionState.pending = false;
         fragmentManager.moveToState(4);
      }

      ((HostCallbacks) this.fragmentController.target).fragmentManager.execPendingActions(true);
      this.lifecycleRegistry.d(n_2.ON_START);
      FragmentManagerImpl fragmentManager = ((HostCallbacks) this.fragmentController.target).fragmentManager;
      fragmentManager.stateSaved = false;
      fragmentManager.stopped = false;
      fragmentManager.transitionState.pending = false;
      fragmentManager.moveToState(5);
   }

   @Override
   public final void onStateNotSaved() {
      this.fragmentController.flush();
   }

   @Override
   public final void onStop() {
      super.onStop();
      this.stopped = true;

      // Repeats whole passes until one finds no fragment at STARTED or above. Only then is the
      // manager marked stopped and moved to state 4, before ON_STOP is reported.
      while (markFragmentsCreated(((HostCallbacks) this.fragmentController.target).fragmentManager)) {
      }

      FragmentManagerImpl fragmentManager = ((HostCallbacks) this.fragmentController.target).fragmentManager;
      fragmentManager.stopped = true;
      fragmentManager.transitionState.pending = true;
      fragmentManager.moveToState(4);
      this.lifecycleRegistry.d(n_2.ON_STOP);
   }

   public final ActivityComponentManager componentManager() {
      // The unlocked read covers the common case, and the second check under lock stops two
      // threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   public final void performCreate(Bundle inst) {
      super.onCreate(inst);
      this.lifecycleRegistry.d(n_2.ON_CREATE);
      FragmentManagerImpl fragmentManager = ((HostCallbacks) this.fragmentController.target).fragmentManager;
      fragmentManager.stateSaved = false;
      fragmentManager.stopped = false;
      fragmentManager.transitionState.pending = false;
      fragmentManager.moveToState(1);
   }

   public final void inject(Bundle inst) {
      this.performCreate(inst);
      // Component wiring happens only when the application implements HiltAppMarker. Otherwise
      // componentHolder stays null, which destroyActivity handles.
      if (this.getApplication() instanceof HiltAppMarker) {
         ActivityComponentManager manager = (ActivityComponentManager) this.componentManager().delegate;
         k_2 owner = manager.owner;
         k_2 activity = (k_2) manager.delegate;
         // The holder is taken from a ComponentViewModel fetched through the manager's owner,
         // using a factory over the manager's delegate activity.
         ContentBridge holder = ((ComponentViewModel) new A.w_2(owner, new ComponentFactoryLambda(1, activity)).w(D3.x_2.a(ComponentViewModel.class))).holder;
         this.componentHolder = holder;
         // The handler is filled only when empty, so an existing one is kept; destroyActivity
         // clears it again.
         if ((E2.a3_2) holder.handler == null) {
            holder.handler = this.a();
         }
      }
   }

   public final void performDestroy() {
      super.onDestroy();
      ((HostCallbacks) this.fragmentController.target).fragmentManager.dispatchDestroy();
      this.lifecycleRegistry.d(n_2.ON_DESTROY);
   }

   public final void destroyActivity() {
      this.performDestroy();
      ContentBridge holder = this.componentHolder;
      if (holder != null) {
         // Clears the handler that inject may have set on the holder.
         holder.handler = null;
      }
   }

   public final void performResume() {
      this.fragmentController.flush();
      super.onResume();
      this.resumed = true;
      ((HostCallbacks) this.fragmentController.target).fragmentManager.execPendingActions(true);
   }

   /**
    * clearTop true keeps the current request id, as used when restoring. false increments it, so
    * each new intent gets a fresh id, for example 3 becomes 4.
    */
   public final void handleIntent(Intent intent, boolean clearTop) {
      Selection2<Long> requestIdState = this.rootLaunchRequestId;
      if (!clearTop) {
         requestIdState.setValue(requestIdState.getValue() + 1L);
      }

      long requestId = requestIdState.getValue();
      Job previousJob = this.launchJob;
      if (previousJob != null) {
         // Any earlier launch coroutine is cancelled before a new one replaces it in launchJob.
         previousJob.cancel(null);
      }

      q_2 lifecycleOfActivity = W_2.h(this);
      String navTarget = intent.getStringExtra("nav_target");
      ComponentName component = intent.getComponent();
      // An intent aimed at InputMethodSettingsActivity always opens "settings". Otherwise the
      // nav_target extra is used, and it may be null.
      String destination = Intrinsics.areEqual(component != null ? component.getClassName() : null,
            "com.prirofen.android.InputMethodSettingsActivity") ? "settings" : navTarget;

      ServiceStateSource settings = this.settingsRepository;
      if (settings == null) {
         // Both repositories must be set; a null one throws UninitializedPropertyAccessException
         // naming the field.
         Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
         throw null;
      }

      SetupStateRepository historyDecisions = this.historySaveDecisionRepository;
      if (historyDecisions == null) {
         Intrinsics.throwUninitializedPropertyAccessException("historySaveDecisionRepository");
         throw null;
      }

      ActivityReadinessCheck isReady = new ActivityReadinessCheck(requestId, this);
      NavigationCallback setDestination = new NavigationCallback(intent, this, requestId);
      // The readiness check and navigation callback both carry requestId, the id this launch
      // started with, and the new job becomes launchJob.
      this.launchJob = CoroutinesKt.launch(lifecycleOfActivity, null, null, new StartDestinationResolver(isReady, settings, historyDecisions, destination, setDestination), 3);
   }
}
