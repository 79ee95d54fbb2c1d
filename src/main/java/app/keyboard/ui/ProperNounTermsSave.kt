package app.keyboard.ui

import app.settings.AppSettings
import app.ui2.LanveVelSetupViewModel
import app.ui2.ProperNounTermsEdit
import app.ui2.ProperNounViewModel

/*
 * The proper-noun terms page's save as ActionTask 7 runs it (in the setup view model's scope, with conflicts handed
 * to the terms view model). Written beside their one caller, on the two view models it names.
 */

/**
 * Writes the edit's terms to the settings, unless the stored terms changed since the edit began (they no longer
 * equal its original list) and overwrite is off: then onConflict gets the stored terms and nothing is written.
 * onDone runs after a save.
 */
suspend fun LanveVelSetupViewModel.saveTerms(
    edit: ProperNounTermsEdit,
    overwrite: Boolean,
    onConflict: (List<*>) -> Unit,
    onDone: Function0<*>,
) {
    val stored = (settingsState.value as AppSettings).asrProperNounTerms
    if (!overwrite && stored != edit.original) {
        onConflict(stored)
        return
    }
    // Every value but asrProperNounTerms (mask bit 31) is taken from the settings.
    updateSettings { settings ->
        AppSettings.copy(
            settings as AppSettings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, edit.edited, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, 0x7FFFFFFF, -1,
        )
    }
    onDone()
}

/**
 * A save that met changed stored terms: the pending edit is set against the stored terms (its edited list kept), so
 * the page shows the edit over what is stored now, and changedElsewhere is set to false.
 */
fun ProperNounViewModel.onTermsConflict(stored: List<*>) {
    val pending = termsDraft.value as ProperNounTermsEdit?
    termsDraft.value = ProperNounTermsEdit(stored, pending?.edited ?: stored)
    changedElsewhere.value = false
}
