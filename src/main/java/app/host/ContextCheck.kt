package app.host

import app.settings.EnabledState

/**
 * What the start destination is chosen from: whether onboarding is done, the history setup state
 * and whether quick notes are on.
 */
data class ContextCheck(
    val onboardingCompleted: Boolean,
    val state: EnabledState,
    val quickNoteEnabled: Boolean,
)
