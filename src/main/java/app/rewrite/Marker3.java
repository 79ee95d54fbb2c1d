/*
 * One numbered marker found in text: the range it covers, the number it stands for and its token
 * text, with value equality over all three fields.
 */
package app.rewrite;

public final class Marker3 {
    public final I3.g_2 range;
    public final int number;
    public final String token;

    /**
     * The constructor takes number first but stores range first; range and token are passed to
     * D3.l_2.f with their names before being stored.
     */
    public Marker3(int number, I3.g_2 range, String token) {
        D3.l_2.f(range, "range");
        D3.l_2.f(token, "token");
        this.range = range;
        this.number = number;
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Marker3)) {
            return false;
        }

        Marker3 other = (Marker3) o;

        I3.g_2 range = other.range;

        if (!D3.l_2.a(this.range, range)) {
            return false;
        }

        if (number != other.number) {
            return false;
        }

        if (!D3.l_2.a(token, other.token)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes range, number and token in the same order equals checks them, so equal markers
        // always hash alike.
        int hash = range.hashCode() * 31;

        int combined = t.h_2.a(number, hash, 31);

        return token.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return B.a_2.o(new StringBuilder("Marker(range=").append(range).append(", number=").append(number).append(", token="), token,
                ")");
    }
}
