/*
 * Implements three different UI callbacks in one class, chosen by kind, which each constructor
 * fixes. Kind 0 dismisses organization consent and reroutes the screen, kind 1 opens the share
 * panel for a note, and kind 2 builds a UserTerm from a canonical form, aliases and note, then
 * launches an UpsertWithParamsTask. The eight generic fields mean different things for each kind,
 * so each invoke branch casts them back to the types its own constructor stored. b() forwards to
 * invoke so the object can also be passed as a C3.a_2.
 */
package app.quicknote2;

import app.lexicon.UserTerm;
import app.ui2.UpsertWithParamsTask;
import app.ui2.UserTermsViewModel;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

    public final class QuickNoteAction2 implements C3.a_2 {

    public final Object target;
    public final int kind;
    public final MutableState state;
    public final Object source;
    public final MutableState busy;
    public final MutableState error;
    public final Object field;
    public final Object extra;

    /**
     * For kind 2, state holds the UserTerm being edited, or null to create one. field holds the
     * canonical text, source the aliases and extra the optional note text, while busy and error
     * are the states reset at the end. Parameters land in fields whose names differ from theirs,
     * so go by the assignments.
     */
    public QuickNoteAction2(UserTermsViewModel vm, String target, List source, String field, MutableState busy, MutableState createState, MutableState titleState) {
        this.kind = 2;
        this.target = vm;
        this.field = target;
        this.source = source;
        this.extra = field;
        this.state = busy;
        this.busy = createState;
        this.error = titleState;
    }

    /**
     * For kind 1, target is the note to share and source is the RecordViewModel. busy and error
     * are the states checked by isShareIdle, field is the share state, and extra is the callback
     * passed on to ensureShareState.
     */
    public QuickNoteAction2(QuickNote source, MutableState target, RecordViewModel vm, MutableState state, MutableState exportPicker, MutableState shareState, Function0 callback) {
        this.kind = 1;
        this.target = source;
        this.state = target;
        this.source = vm;
        this.busy = state;
        this.error = exportPicker;
        this.field = shareState;
        extra = callback;
    }

    /**
     * For kind 0, busy holds the current ScreenRoute and error is cleared on the Edit route.
     * field, source and extra are the states handed to the rerouting helpers.
     */
    public QuickNoteAction2(NoteSessionManager manager, MutableState busy, MutableState pickerState, MutableState call, MutableState editLockState, MutableState note, MutableState viewModel) {
        this.kind = 0;
        this.target = manager;
        this.state = busy;
        this.busy = pickerState;
        this.error = call;
        this.field = editLockState;
        source = note;
        extra = viewModel;
    }

    @Override // C3.a_2: the action is handed on as a C3.a_2 (the lock's guarded-action runner takes one)
    public final Object b() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0: {
                NoteSessionManager noteSessionManager = (NoteSessionManager)target;
                noteSessionManager.dismissOrganizationConsent();

                state.setValue(null);
                if ((ScreenRoute) busy.getValue() == ScreenRoute.Edit) {
                    error.setValue(null);
                }

                int ordinal = ((ScreenRoute) busy.getValue()).ordinal();
                MutableState editLockState = (MutableState) field;
                MutableState viewModel = (MutableState) extra;
                MutableState note = (MutableState) source;
                // Routes with ordinal 4 or 5 call updateSelection toward Product, using the string
                // in editLockState; any other route goes through resetToHome.
                if ((ordinal != 4) && (ordinal != 5)) {
                    VoiceNoteScreens.resetToHome(
                            noteSessionManager,
                            editLockState,
                            busy,
                            note,
                            viewModel);

                } else {
                    VoiceNoteScreens.updateSelection(
                            noteSessionManager,
                            editLockState,
                            busy,
                            note,
                            viewModel,
                            ScreenRoute.Product,
                            (String) editLockState.getValue());
                }

                return Unit.INSTANCE;
            }
            case 1: {
                state.setValue(null);
                RecordViewModel localRecordingScope = (RecordViewModel) source;
                MutableState shareState = (MutableState) field;
                QuickNote updateSelection = (QuickNote) target;

                // Only when isShareIdle returns true is ensureShareState asked for the SharePanel
                // action on this note's id; otherwise the click just clears state.
                if (VoiceNoteScreens.isShareIdle(localRecordingScope, busy, error)) {
                    UiAction action = UiAction.SharePanel;
                    VoiceNoteScreens.ensureShareState(
                            shareState,
                            (Function0) extra,
                            action,
                            updateSelection.id,
                            null,
                            16);
                }

                return Unit.INSTANCE;
            }
            default: {
                UserTerm value = (UserTerm) state.getValue();
                UserTermsViewModel viewModel = (UserTermsViewModel) target;
                String canonical = (String) field;
                Intrinsics.checkNotNullParameter(canonical, "canonical");
                Iterable aliases = (List) source;
                Intrinsics.checkNotNullParameter(aliases, "aliases");
                String matchedkw = StringsKt.trim(canonical).toString();
                // A blank canonical form skips building and saving the term, but busy and error
                // are still reset at the end of the branch.
                if (matchedkw.length() != 0) {
                    ArrayList trimmedAliases = new ArrayList(CollectionsKt.collectionSizeOrDefault(aliases, 10));
                    for (Object alias : aliases) {
                        trimmedAliases.add(StringsKt.trim((String) alias).toString());
                    }

                    // Drop empty aliases and ones equal to the canonical form
                    ArrayList filteredAliases = new ArrayList();
                    // Example: canonical " Foo " and aliases [" foo", "Foo", ""] trim to "Foo" and
                    // ["foo", "Foo", ""], which leaves ["foo"]. The comparison is case-sensitive.
                    for (Object item : trimmedAliases) {
                        String alias = (String) item;
                        if (alias.length() > 0 && !alias.equals(matchedkw)) {
                            filteredAliases.add(item);
                        }
                    }
                    List cleanedAliases = p3.n_2.D0(filteredAliases);

                    String noteText = (String) extra;
                    String str;
                    // A null or whitespace-only note becomes null rather than an empty string, so
                    // "  " is stored as null.
                    if (noteText == null || (str = StringsKt.trim(noteText).toString()) == null || str.length() <= 0) {
                        str = null;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    UserTerm updated;
                    // An existing term is copied with the new canonical form, aliases, note and
                    // current time. A new term gets a random UUID, with the current time in both
                    // of its first two timestamp slots.
                    if (value != null) {
                        updated = UserTerm.copy$default(value, null, matchedkw, cleanedAliases, str, currentTimeMillis, null, null, null, null, 262097);
                    } else {
                        String termId = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(termId, "toString(...)");
                        updated = new UserTerm(
                                termId,
                                matchedkw,
                                cleanedAliases,
                                str,
                                currentTimeMillis,
                                currentTimeMillis, 0L,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                0L,
                                0L, null,
                                262080);
                    }
                    O3.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new UpsertWithParamsTask(viewModel, updated, null), 3);
                }
                // busy goes to false and error to null on every path through this branch,
                // including a blank canonical form.
                busy.setValue(Boolean.FALSE);
                error.setValue(null);

                return Unit.INSTANCE;
            }
        }
    }
}
