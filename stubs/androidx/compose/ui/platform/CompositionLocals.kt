// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt as Kotlin code sees it; the Java side reads the same locals as D0.y0_2's fields.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal

/** LocalDensity: the display's density and font scale */
val LocalDensity: ProvidableCompositionLocal<X0.b_2> = ProvidableCompositionLocal {
    val r = android.content.res.Resources.getSystem()
    X0.c_2(r.displayMetrics.density, r.configuration.fontScale)
}

val LocalLayoutDirection: ProvidableCompositionLocal<X0.k_2> = ProvidableCompositionLocal { X0.k_2.Ltr }
