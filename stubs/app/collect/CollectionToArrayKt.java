// Stand-in for the Kotlin file class that the app's function references name as their owner (kotlin.jvm.internal.CollectionToArray under the invented name app.collect.CollectionToArrayKt); only its class is read.
package app.collect;

public final class CollectionToArrayKt {
    private CollectionToArrayKt() {
    }
}
