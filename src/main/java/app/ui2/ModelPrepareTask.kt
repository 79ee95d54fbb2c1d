package app.ui2

internal suspend fun LanveVelSetupViewModel.prepareModel() {
    // Only records the Preparing state; nothing is downloaded here.
    settingsRepository.editState { current -> current.copy(modelState = ModelState.Preparing) }
}
