package app.ui2

import app.asr.install.PackagedModelBootstrapState
import app.asr.install.PackagedModelBootstrapStatus

/**
 * The local engine's runtime as the settings page sees it: it ships inside this package, so the
 * page state always says runtimeIncluded=true, and the callers only check that it is there.
 */
object LanveVelRuntimeAvailability

/**
 * The private evaluation model's bridge: this package is no private evaluation build, so the page
 * state's privateEvalPackage is false, and the callers only check that it is there.
 */
object LanveVelPrivateEvalBridge

/**
 * The model packaged with the app, copied into place at first use. This package carries no
 * packaged model, so its state stays Disabled.
 */
class PackagedModelBootstrap {
    fun currentState(): PackagedModelBootstrapStatus =
        PackagedModelBootstrapStatus(PackagedModelBootstrapState.Disabled, "")
}
