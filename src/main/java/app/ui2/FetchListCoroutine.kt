package app.ui2

/**
 * Loads a model list through the settings store and hands it to [onLoaded], or calls [onFailure]
 * when nothing was produced.
 */
internal suspend fun fetchListCoroutine(
    vm: LanveVelSetupViewModel,
    onFailure: () -> Unit,
    onLoaded: (List<Any?>) -> Unit,
    request: ModelListRequest,
    refresh: Boolean?,
) {
    var result: List<Any?>? = null
    // The load runs inside the store's edit block.
    vm.settingsStore.edit { result = request.load(refresh) }
    val models = result
    // An empty list still counts as loaded; only null calls onFailure.
    if (models == null) onFailure() else onLoaded(models)
}
