package app.asr.install

/** Copies the model packaged with the app into place and verifies it (LayoutSession's packaged-model role). */
fun interface PackagedModelBootstrapper {
    fun bootstrapPackagedModel(): ModelStatus
}
