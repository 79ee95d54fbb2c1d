package app.lanvibex

/**
 * The Kotlin files read a model's id under its constructor name and copy it with named arguments,
 * as a data class's copy; LanveVelModel is the Java record, so both stand here.
 */
val LanveVelModel.id: String
    get() = modelId

fun LanveVelModel.copy(
    id: String = this.modelId,
    displayName: String = this.displayName,
    runtime: String = this.runtime,
    version: String = this.version,
    directoryName: String = this.directoryName,
    languages: List<*> = this.languages,
    requiredFiles: List<*> = this.requiredFiles,
    mainPackageStatus: ModelStatus = this.mainPackageStatus,
    mainPackagePath: Constraint = this.mainPackagePath,
    notes: String = this.notes,
    checksums: Map<*, *> = this.checksums,
    inferenceThreads: Int = this.inferenceThreads,
    warmUpDecode: Boolean = this.warmUpDecode,
): LanveVelModel = LanveVelModel(
    id, displayName, runtime, version, directoryName, languages, requiredFiles, mainPackageStatus, mainPackagePath,
    notes, checksums, inferenceThreads, warmUpDecode,
)
