// Stand-in for androidx.compose.ui.semantics.Role and SemanticsPropertyReceiver as Kotlin code sees them: J0.g_2 and J0.j.
package androidx.compose.ui.semantics

typealias Role = J0.g_2

typealias SemanticsPropertyReceiver = J0.j
