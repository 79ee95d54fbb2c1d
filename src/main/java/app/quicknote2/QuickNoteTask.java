/*
 * Deferred UI action whose kind selects one of four behaviours, with six untyped slots whose
 * meaning changes per kind. The general constructor takes the kind from its caller and is the only
 * way to get kind 0 or any kind above 2. Two typed constructors fix kind 2 for update downloads
 * and kind 1 for provider setup. invoke casts the slots back according to kind, so a slot filled
 * with the wrong type only fails when invoke runs.
 */
package app.quicknote2;

import androidx.lifecycle.W_2;
import androidx.lifecycle.b0_2;
import app.keyboard.ui.ActionTask;
import app.settings.AppSettings;
import app.settings.ProviderId;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.ProperNounSource;
import app.ui2.ProperNounSourceFilter;
import app.ui2.ProperNounTermsEdit;
import app.ui2.ProperNounViewModel;
import app.update.DownloadPhase;
import app.update.LaunchDownloadJob;
import app.update.UpdateChannelInfo;
import app.update.UpdateDownloadState;
import app.update.UpdateDownloadViewModel;
import app.voiceinput.VoiceInputUtils;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuickNoteTask implements Function0 {
    public final int kind;
    public final Object state;
    public final Object holder;
    public final Object payload;
    public final Object target;
    public final Object callback;
    public final Object sink;

    /**
     * holder receives the view model and sink receives obj4; callback is always a Function0 here.
     */
    public QuickNoteTask(Object obj, b0_2 viewModel, Object obj2, Object obj3, Object obj4, Function0 function0, int i) {
        this.kind = i;
        this.state = obj;
        this.holder = viewModel;
        this.payload = obj2;
        this.target = obj3;
        this.sink = obj4;
        this.callback = function0;
    }

    /**
     * callback holds the UpdateDownloadViewModel rather than a function, and state holds the
     * Function1 that receives the finished file.
     */
    public QuickNoteTask(Function1 function1, UpdateChannelInfo updateChannelInfo, R.Z_2 mutableState, R.Z_2 mutableState2, UpdateDownloadViewModel updateDownloadViewModel, R.Z_2 mutableState3) {
        this.kind = 2;
        this.state = function1;
        this.holder = updateChannelInfo;
        this.payload = mutableState;
        this.target = mutableState2;
        this.callback = updateDownloadViewModel;
        this.sink = mutableState3;
    }

    /**
     * state holds the chosen ProviderId, and holder holds the ProperNounSource that invoke passes
     * to invoke$launchSetup.
     */
    public QuickNoteTask(R.Z_2 mutableState, ProperNounSource properNounSource, LanveVelSetupViewModel lanveVelSetupViewModel, Function1 function1, AppSettings appSettings, ProviderId providerId) {
        this.kind = 1;
        this.state = providerId;
        this.holder = properNounSource;
        this.target = lanveVelSetupViewModel;
        this.sink = appSettings;
        this.callback = function1;
        this.payload = mutableState;
    }

    /**
     * OpenAI goes through VoiceInputUtils.onProviderSelected with every slot. Any other provider
     * becomes a ProperNounSourceFilter whose second argument is the source's ordinal, 0 or 1.
     */
    private final Object invoke$launchSetup(ProperNounSource properNounSource) {
        ProviderId providerId = ProviderId.OpenAI;
        LanveVelSetupViewModel lanveVelSetupViewModel = (LanveVelSetupViewModel) this.target;
        ProviderId providerId2 = (ProviderId) this.state;
        if (providerId2 == providerId) {
            VoiceInputUtils.onProviderSelected((R.Z_2) this.payload, properNounSource, lanveVelSetupViewModel, (Function1) this.callback, (AppSettings) this.sink, providerId2);
        } else {
            int ordinal = properNounSource.ordinal();
            if (ordinal == 0) {
                Intrinsics.checkNotNullParameter(providerId2, "id");
                lanveVelSetupViewModel.updateSettings(new ProperNounSourceFilter(providerId2, 0));
            } else if (ordinal != 1) {
                // A source with ordinal 2 or higher throws F1.v_2.
                throw new F1.v_2(0);
            } else {
                Intrinsics.checkNotNullParameter(providerId2, "id");
                lanveVelSetupViewModel.updateSettings(new ProperNounSourceFilter(providerId2, 1));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        Object obj2 = this.sink;
        Object obj3 = this.payload;
        int i = this.kind;
        Object obj4 = this.holder;
        switch (i) {
            case 0:
                RecordViewModel recordViewModel = (RecordViewModel) obj4;
                R.Z_2 shareState = (R.Z_2) obj2;
                // The share state is only touched when VoiceNoteScreens.isShareIdle accepts the
                // view model and the payload and target states.
                if (VoiceNoteScreens.isShareIdle(recordViewModel, (R.Z_2) obj3, (R.Z_2) obj)) {
                    QuickNote quickNote = (QuickNote) this.state;
                    // Passes the note id with UiAction.SharePanel, a null argument and 16 as the
                    // trailing int.
                    VoiceNoteScreens.ensureShareState(shareState, (Function0) this.callback, UiAction.SharePanel, quickNote.id, null, 16);
                }
                return Unit.INSTANCE;
            case 1:
                return invoke$launchSetup((ProperNounSource) obj4);
            case 2:
                R.Z_2 mutableState = (R.Z_2) obj3;
                // The payload state is cleared to null first, on both branches.
                mutableState.setValue(null);
                R.Z_2 mutableState2 = (R.Z_2) obj;
                // A Ready phase hands a non-null file to the state function; any other phase
                // starts a download only when channel info exists.
                if (((UpdateDownloadState) mutableState2.getValue()).phase == DownloadPhase.Ready) {
                    File file = ((UpdateDownloadState) mutableState2.getValue()).file;
                    if (file != null) {
                        ((Function1) this.state).invoke(file);
                    }
                } else {
                    UpdateChannelInfo updateChannelInfo = (UpdateChannelInfo) obj4;
                    if (updateChannelInfo != null) {
                        ((R.Z_2) obj2).setValue(Boolean.FALSE);
                        UpdateDownloadViewModel updateDownloadViewModel = (UpdateDownloadViewModel) this.callback;
                        // When started is true nothing more is launched. Otherwise progress is
                        // reset with null, and a LaunchDownloadJob goes to O3.w_2.u with the scope
                        // from W_2.j.
                        if (!updateDownloadViewModel.started) {
                            updateDownloadViewModel.mutableProgress.l(null);
                            LaunchDownloadJob launchDownloadJob = new LaunchDownloadJob(updateDownloadViewModel, updateChannelInfo, null);
                            O3.w_2.u(W_2.j(updateDownloadViewModel), null, null, launchDownloadJob, 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                LanveVelSetupViewModel lanveVelSetupViewModel = (LanveVelSetupViewModel) obj4;
                // The ActionTask is only built and given to the state function; invoke does not
                // run it itself.
                ActionTask actionTask = new ActionTask(lanveVelSetupViewModel, (Boolean) obj3, (ProperNounTermsEdit) obj, (ProperNounViewModel) obj2, (Function0) this.callback);
                ((Function1) this.state).invoke(actionTask);
                return Unit.INSTANCE;
        }
    }
}
