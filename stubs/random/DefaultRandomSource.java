// Stands in for kotlin.internal.jdk8.JDK8PlatformImplementations (the platform implementations object RandomProvider keeps; none of its members is called) under the invented name random.DefaultRandomSource.
package random;

public class DefaultRandomSource {
}
