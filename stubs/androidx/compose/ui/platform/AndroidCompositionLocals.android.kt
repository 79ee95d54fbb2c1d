// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: LocalConfiguration (a), LocalContext (b), LocalView (f) and LocalLifecycleOwner, defaulting to the running application's.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal

private fun application(): Context = android.app.ActivityThread.currentApplication()

@JvmField
val b: ProvidableCompositionLocal<Context> = ProvidableCompositionLocal { application() }

@JvmField
val a: ProvidableCompositionLocal<Configuration> = ProvidableCompositionLocal { application().resources.configuration }

@JvmField
val f: ProvidableCompositionLocal<View> = ProvidableCompositionLocal { View(application()) }

val LocalContext: ProvidableCompositionLocal<Context> get() = b

val LocalConfiguration: ProvidableCompositionLocal<Configuration> get() = a

val LocalView: ProvidableCompositionLocal<View> get() = f

/** LocalLifecycleOwner: the host gives it; by default none. */
val LocalLifecycleOwner: ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner?> = ProvidableCompositionLocal { null }
