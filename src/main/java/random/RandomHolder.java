/*
 * Hands each caller the Random held by its h0_2 holder, reading it again on every getRandom call.
 */
package random;

import D0.h0_2;

import D3.l_2;

import java.util.Random;

public final class RandomHolder extends RandomSource {
    public final h0_2 threadLocal = new h0_2(1);

    @Override
    public final Random getRandom() {
        Object obj = this.threadLocal.get();
        l_2.e(obj, "get(...)");
        return (Random) obj;
    }
}
