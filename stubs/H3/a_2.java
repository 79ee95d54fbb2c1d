// Stands in for kotlin.random.jdk8.PlatformThreadLocalRandom: the default Random on API 34 and later, over ThreadLocalRandom.
package H3;

public final class a_2 extends random.RandomSource {
    @Override
    public java.util.Random getRandom() {
        return java.util.concurrent.ThreadLocalRandom.current();
    }
}
