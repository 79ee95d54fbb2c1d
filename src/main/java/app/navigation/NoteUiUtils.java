package app.navigation;

import android.database.Cursor;

import java.util.Arrays;

/**
 * Helpers the note, navigation and database files share: the column lookup of the generated DAOs,
 * the hex writer behind Uuid's text form, and the boolean state reads of the screens. Other
 * classes extend it (TerminalSignal), so it stays open.
 */
public class NoteUiUtils {

    /**
     * Index of the named column; the back-quoted name is tried too, as a query may select it that
     * way. A missing column fails with the names the cursor has.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                + Arrays.toString(cursor.getColumnNames()));
    }

    /**
     * Writes the low byteCount bytes of value as lowercase hex digits into buf, two a byte, from
     * offset on, the lowest byte last.
     */
    public static void writeLongBytes(int offset, int byteCount, long value, byte[] buf) {
        int pos = offset + byteCount * 2;
        for (int i = 0; i < byteCount; i++) {
            int b = (int) (value & 0xff);
            buf[--pos] = (byte) Character.forDigit(b & 0xf, 16);
            buf[--pos] = (byte) Character.forDigit(b >>> 4, 16);
            value >>>= 8;
        }
    }

    public static boolean isTrue(R.Z_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static boolean isTrueState(R.Z_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** The local calendar date of a time in milliseconds, as yyyy-MM-dd (a note's date in export file names). */
    public static String formatIsoDate(long timeMillis) {
        return java.time.Instant.ofEpochMilli(timeMillis).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The word a note list row shows for a note's state (its meta line's last part). */
    public static String getStatusLabel(app.quicknote2.NoteWorkflowState state) {
        switch (state) {
            case Draft:
                return "草稿";
            case Transcribing:
                return "转写中";
            case NeedsTranscription:
                return "待转写";
            case Empty:
                return "无内容";
            case Organizing:
                return "整理中";
            case Ready:
                return "已完成";
            case OrganizeFailed:
                return "整理失败";
            case Interrupted:
                return "已中断";
            default:
                return "待整理";
        }
    }

    /**
     * Hosts a settings page that can be the first screen (MainActivity's nav_target, a link from
     * the keyboard): while no page lies behind it, back goes to the settings home and takes this
     * page off the stack, as the onboarding screen's back goes home when it has nothing to return
     * to; with a page behind it, back pops as usual. The page (history, terms, proper nouns, data export and import)
     * is content under the history and lexicon lock (QuickNoteScreen, HistoryAndLexicon), whose refused or left gate
     * returns to the settings home (returnToSettingsAfterLock), as the onboarding import's route has it.
     */
    public static void ReturnToSettingsHandler(O1.C_2 navController, Z.a_2 content, R.p_2 composer, int changed) {
        composer.a0(-1226035810);
        // The entry on top is this page; an earlier one counts when its destination is a page,
        // not the graph itself (the search the onboarding route makes).
        java.util.Iterator earlierEntries = p3.n_2.Y0(navController.g).iterator();
        O1.l_2 current = earlierEntries.hasNext() ? (O1.l_2) earlierEntries.next() : null;
        boolean hasPreviousEntry = false;
        while (earlierEntries.hasNext()) {
            if (!(((O1.l_2) earlierEntries.next()).e instanceof O1.z_2)) {
                hasPreviousEntry = true;
                break;
            }
        }
        C3.a_2 backToSettings = () -> {
            O1.G_2 options = new O1.G_2();
            if (current != null) {
                options.d = current.e.id;
                options.f = true;
            }
            navController.navigate("settings", options);
            return kotlin.Unit.INSTANCE;
        };
        androidx.activity.compose.BackHandlerKt.BackHandler(!hasPreviousEntry, backToSettings, composer, 0, 0);
        Object returnToSettings = composer.O();
        if (composer.i(navController) || returnToSettings == R.l_2.a) {
            returnToSettings = new app.keyboard.BackgroundTask(0, navController, NoteUiUtils.class, "returnToSettingsAfterLock",
                    "returnToSettingsAfterLock(Landroidx/navigation/NavHostController;)V", 1, 8);
            composer.i0(returnToSettings);
        }
        app.quicknote2.QuickNoteScreenKt.QuickNoteScreen(app.quicknote2.LexiconMode.HistoryAndLexicon, (C3.a_2) returnToSettings, content,
                composer, 390);
        composer.w();
    }

    /**
     * The recording capsule's open menu (the keyboard's AI 速记 panel): the row (ComposeContent
     * kind 0) in a BoxWithConstraints, a cell per capsule action (a tap hands it to onSelect; 暂停 / 继续 under
     * the recording's state, status) and the collapse cell 收起速记操作 (onDismiss).
     */
    public static void ActionsMenu(java.util.List items, String status, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss,
            d0.q_2 modifier, R.p_2 composer, int changed) {
        z.f_2.a(C0.Nodes.mod(modifier), null, false, new app.keyboard.ui2.ComposeContent(items, onDismiss, onSelect, status, 0), composer, 3072);
    }

    /**
     * The recording capsule, closed: a clickable card (onOpen opens the capsule's menu) described by the
     * recording's state and time (StateSetter kind 7: 录音中 / 已暂停 and the elapsed time, as the holder's state
     * gives them), its indicator a canvas (SessionLambda kind 2: pause bars while recording).
     */
    public static void AudioSourceCard(app.quicknote2.ControllerStateHolder holder, C3.a_2 onOpen, d0.q_2 modifier, R.p_2 composer,
            int changed) {
        R.Z_2 status = u0.c_2.E(holder.uiState, composer, 0);
        d0.q_2 card = J0.l_2.b(androidx.compose.foundation.a_2.d(C0.Nodes.mod(modifier), true, null, null, onOpen, 14), true,
                new app.keyboard.ui2.StateSetter(status, 7));
        C0.Nodes.open("box", card);
        try {
            W2.D_2.g(androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 12), new app.asr.SessionLambda(app.ui.LocalContentColor.current(composer), status),
                    composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** The keyboard top bar's settings button: an icon button described Vime设置 (CallbackDispatcher kind 16); a tap runs onOpenSettings. */
    public static void OpenSettingsButton(C3.a_2 onOpenSettings, R.p_2 composer, int changed) {
        O.O0_2.e(onOpenSettings, J0.l_2.b(d0.n_2.a, false, new app.asr.CallbackDispatcher(16)), true, null, null,
                (kotlin.jvm.functions.Function2) (c, flags) -> {
                    O.D0_2.a(icons.MaterialIcons.get("Filled.Settings"), null, null, 0L, c, 48, 12);
                    return kotlin.Unit.INSTANCE;
                }, composer, 0, 0);
    }

    /**
     * Modifier.selectableGroup() on modifier, as the option rows and chips use it: it groups their
     * choices for accessibility only, which the screen tree does not record, so the modifier is kept.
     */
    public static d0.q_2 wrapModifier(d0.q_2 modifier) {
        return modifier;
    }

    /** painterResource(id) for a vector drawable, as L2.t_2.S gives it. */
    public static Object loadVectorPainter(int id, androidx.compose.runtime.Composer composer) {
        return L2.t_2.S(id, composer);
    }

    /**
     * The anonymous usage statistics section (onboarding's page; FlagActionLambda redraws it): the
     * section StatsScreenContent kind 2 draws over the view model's stored choice, its status row
     * following the view model's source. A null view model is the page's own.
     */
    public static void NoteViewModelContent(app.quicknote.QuickNoteViewModel viewModel, androidx.compose.runtime.Composer composer,
            int changed) {
        R.p_2 c = (R.p_2) composer;
        if (viewModel == null) {
            androidx.lifecycle.ViewModelStoreOwner owner = L1.b_2.a(c);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            j3.f_2 factory = app.quicknote2.KeyboardUtils.rememberHiltViewModelFactory((androidx.lifecycle.h0_2) owner, c);
            E2.a3_2 extras = owner instanceof androidx.lifecycle.j ? ((androidx.lifecycle.j) owner).a() : K1.a_2.b;
            viewModel = (app.quicknote.QuickNoteViewModel) app.ime.ui.SettingsComposables.obtainViewModelByClass(
                    app.quicknote.QuickNoteViewModel.class, owner, factory, extras, c);
        }
        R.Z_2 state = R.d_2.y(viewModel.settings, c, 0);
        R.Z_2 source = R.d_2.x(viewModel.stateSource, Boolean.TRUE, null, c, 0, 2);
        new app.keyboard.ui.StatsScreenContent(viewModel, (Boolean) source.getValue(), state, 2).invoke(c, 0);
    }

    /**
     * The stats choice's recovery (FlagActionLambda kind 0 redraws it): the view model's failed read
     * or save with its retry (TranscriptionStatus), which writes the choice again (commitPreference,
     * BackgroundTask kind 11, as the section's own retry).
     */
    public static void NoteRecoveryContent(app.quicknote.QuickNoteViewModel viewModel, R.p_2 composer, int changed) {
        R.Z_2 state = R.d_2.y(viewModel.settings, composer, 0);
        TranscriptionStatus((app.presence.CacheState) state.getValue(),
                new app.keyboard.BackgroundTask(0, viewModel, app.quicknote.QuickNoteViewModel.class, "retry", "retry()V", 0, 11), composer, 0);
    }

    /** The divider between two settings sections. */
    public static void sectionDivider(androidx.compose.ui.Modifier modifier, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("divider");
    }

    /** An icon tinted in the content colour at the given size (recorded; nothing is drawn). */
    public static void drawTintedIcon(d0.q_2 modifier, float size, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("icon");
    }

    /**
     * Whether the daily-presence choice can be changed now: its upload channel is open, the stored
     * choice has been read and no save is running (the stats toggle and the consent buttons).
     */
    public static boolean isReadyState(app.presence.CacheState state) {
        return state.uploadAvailable && state.loaded && !state.saving;
    }

    /**
     * Whether the daily-presence choice stands settled at the given value (the stats page hides its status
     * block then): isReadyState, no error, and the stored choice equal to it.
     */
    public static boolean isReadyWithFlag(app.presence.CacheState state, boolean selected) {
        return isReadyState(state) && state.error == null && state.disclosed == selected;
    }

    /**
     * The daily-presence choice's status under its controls (the stats toggle, the consent step): a failed
     * read or save shows its error and a retry button ("重试") that runs onRetry; otherwise nothing shows.
     */
    public static void TranscriptionStatus(app.presence.CacheState state, C3.ActionCallback onRetry, R.Composer composer, int changed) {
        if (state.error != null) {
            androidx.compose.runtime.ScreenTree.add("text", state.error);
            androidx.compose.runtime.ScreenTree.add("button", "重试").onClick = C0.Nodes.action(onRetry);
        }
    }

    /**
     * The daily-presence choice as a card (ComposableDispatcher kind 2 redraws it): SettingsScreenContent kind 1,
     * its title and text, the two choice buttons handing the choice to onChoice and the status under them
     * (TranscriptionStatus: a failed read or save with its retry, onRetry).
     */
    public static void TranscriptionStatusCard(app.presence.CacheState state, kotlin.jvm.functions.Function1 onChoice, C3.a_2 onRetry,
            R.p_2 composer, int changed) {
        new app.keyboard.ui2.SettingsScreenContent(state, onRetry, onChoice, 1).k(composer, Integer.valueOf(0));
    }

    /**
     * Foundation's LazyList (LazyColumn when isVertical, else LazyRow) as AppUtilsKt's NoteLazyColumn
     * and NoteLazyRow call it: the items the content declares go into one list node of the screen.
     */
    public static void LazyNoteList(androidx.compose.ui.Modifier modifier, lazylist.ColorSource state, z.PaddingValues contentPadding,
            boolean reverseLayout, boolean isVertical, gestures.ScrollModifier flingBehavior, boolean userScrollEnabled, int beyondBoundsItemCount,
            ui.AlignmentSpec horizontalAlignment, layout.ArrangementSpec verticalArrangement, ui.ComposeSlot verticalAlignment,
            layout.RowArrangement horizontalArrangement, kotlin.jvm.functions.Function1 content, androidx.compose.runtime.Composer composer, int changed,
            int changed1, int changed2) {
        A.LazyLists.list(isVertical ? "column" : "row", modifier, state == null ? null : state.state, content, composer);
    }

    /**
     * Where a data import leaves the user (the import route's result, AsrCallbackFunction kind 1, and the
     * settings flow's check in the keyboard's ActionCallback kind 2): from settings it pops back; from
     * an onboarding the user re-entered it returns there; otherwise a history decision still open
     * (GetBaseUrlContinuation, the state StartDestinationResolver sends to onboarding) goes on with
     * onboarding, and a decided one goes to settings.
     */
    public static NavigationOrigin resolveStartRoute(FlowKind flow, app.settings.EnabledState state, boolean reentry) {
        if (flow == FlowKind.Settings) {
            return NavigationOrigin.PopOrExit;
        }
        if (reentry) {
            return NavigationOrigin.ReentryOrigin;
        }
        return state == app.settings.GetBaseUrlContinuation.INSTANCE ? NavigationOrigin.Onboarding : NavigationOrigin.Settings;
    }

    /**
     * Leaves a locked page for the settings home: settings opens with everything above the graph's
     * start popped and as the single top entry (TermsNavigationAction 0's options), as the function
     * reference naming it runs it (BackgroundTask kind 8).
     */
    public static void returnToSettingsAfterLock(nav.NavController navController) {
        navController.addRoute("settings", new TermsNavigationAction(navController, 0));
    }

    /**
     * Waits five seconds, then runs action (a suspend function; InputBarContinuation is its frame,
     * which keeps the action across the wait and re-enters with the sign bit of its state set).
     */
    public static Object delayFiveSeconds(C3.a_2 action, s3.d_2 continuation) {
        app.keyboard.ui2.InputBarContinuation frame;
        if (continuation instanceof app.keyboard.ui2.InputBarContinuation
                && (((app.keyboard.ui2.InputBarContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            frame = (app.keyboard.ui2.InputBarContinuation) continuation;
            frame.stateBits -= Integer.MIN_VALUE;
        } else {
            frame = new app.keyboard.ui2.InputBarContinuation(continuation);
        }
        Object result = frame.result;
        switch (frame.stateBits) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                frame.action = action;
                frame.stateBits = 1;
                if (kotlinx.coroutines.DelayKt.delay(5000L, frame) == t3.a_2.COROUTINE_SUSPENDED) {
                    return t3.a_2.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                action = frame.action;
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        action.b();
        return kotlin.Unit.INSTANCE;
    }

    /** Whether a quick note without a recording can be worked on again (its result notification's retry): it has audio, or text of its own. */
    public static boolean isNoteFinished(app.quicknote2.QuickNote note, boolean hasAudio) {
        return hasAudio || !kotlin.text.StringsKt.isBlank(note.body);
    }

    /** Whether a quick note's failure is one the settings fix, a rejected key or used-up quota (its result notification then offers them). */
    public static boolean canRetry(app.quicknote2.QuickNote note) {
        return note.lastFailure == app.asr2.ProviderErrorKind.Authentication || note.lastFailure == app.asr2.ProviderErrorKind.Quota;
    }

    /**
     * The line a quick note's result notification shows when its transcription failed for a rejected key, used-up
     * quota or no network: the failure, then what helps (the settings, a retry while its audio is kept, or a look).
     */
    public static String getNoteStatusText(app.quicknote2.QuickNote note, boolean canRetry) {
        app.asr2.ProviderErrorKind failure = note.lastFailure;
        String reason = failure == app.asr2.ProviderErrorKind.Authentication ? "API Key 无效"
                : failure == app.asr2.ProviderErrorKind.Quota ? "额度已用完" : "网络不可用";
        return reason + (canRetry(note) ? " · 请检查设置" : canRetry ? " · 可重试" : " · 点按查看");
    }

    /**
     * The quick-note entry (ReplayCache's route; ScreenContentFactory redraws it): its title when there is one and
     * showTitle does not turn it off, then the quick notes' app lock (QuickNoteScreenKt.QuickNoteScreen in its
     * QuickNote mode; its back is onFinish) over the note page (SettingsPageContent kind 0: the component's
     * quick-note session, the page's note noteId, and itemId to highlight unless the route's dismissal, onDismiss,
     * has recorded that request as handled).
     */
    public static void QuickNoteEntry(Boolean showTitle, kotlin.jvm.functions.Function0 onDismiss, String title, Long itemId,
            app.nav.NavController navController, String noteId, kotlin.jvm.functions.Function0 onFinish,
            androidx.compose.runtime.Composer composer, int changed) {
        R.p_2 c = (R.p_2) composer;
        android.content.Context context = (android.content.Context) c.l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        C3.a_2 session = () -> ((app.host.ApplicationComponent) app.ui2.ComposeUtils.unwrapComponent(context.getApplicationContext(),
                app.host.ApplicationComponent.class)).controllerProvider.get();
        R.Z_2 handled = onDismiss instanceof SelectSettingsAction ? ((SelectSettingsAction) onDismiss).valueState
                : (R.Z_2) c.cache(false, () -> R.d_2.R(null, R.T_2.i));
        if (title != null && !Boolean.FALSE.equals(showTitle)) {
            androidx.compose.runtime.ScreenTree.add("text", title);
        }
        C3.a_2 back = () -> {
            onFinish.invoke();
            return kotlin.Unit.INSTANCE;
        };
        app.quicknote2.QuickNoteScreenKt.QuickNoteScreen(app.quicknote2.LexiconMode.QuickNote, back, Z.f_2.b(-1845950941,
                new SettingsPageContent(session, noteId, itemId, (O1.C_2) navController, handled), c), c, 0);
    }
}
