package app.util

import app.asr.install.ManifestFetcher
import app.lanvibex.LanveVelModelCatalog
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The local models' catalog (AppUtilsKt.fetchLocalModels, a Java suspend function) in the receiver's form, an extension of its fetcher. */
suspend fun ManifestFetcher.fetchLanveVelModels(): LanveVelModelCatalog =
    suspendCoroutineUninterceptedOrReturn<Any?> { AppUtilsKt.fetchLocalModels(this, it) } as LanveVelModelCatalog
