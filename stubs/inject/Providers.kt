// Stands in for dagger.internal.Provider (inject.Provider) and dagger.internal.DoubleCheck (inject.CachingLazy) under invented names.
package inject

typealias Provider<T> = n3.c_2<T>

typealias CachingLazy<T> = n3.a_2<T>
