// Stands in for kotlinx.coroutines.CoroutineDispatcher (minified); Kotlin callers see the real class under this name.
package O3

typealias q_2 = kotlinx.coroutines.CoroutineDispatcher
