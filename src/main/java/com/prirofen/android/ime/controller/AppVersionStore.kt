package com.prirofen.android.ime.controller

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app version the keyboard last ran with, kept in files/app_version: read when made, then
 * the current version is written for the next start.
 */
class AppVersionStore(filesDir: File, scope: CoroutineScope, val currentVersion: Long) {
    private val file = File(filesDir, "app_version")

    /** The version of the previous run, or null on a first run. */
    val previousVersion: Long? = runCatching { file.readText().trim().toLong() }.getOrNull()

    init {
        if (previousVersion != currentVersion) {
            scope.launch(Dispatchers.IO) { runCatching { file.writeText(currentVersion.toString()) } }
        }
    }

    /** True when this run is the first after an update. */
    val upgraded: Boolean get() = previousVersion != null && previousVersion != currentVersion
}
