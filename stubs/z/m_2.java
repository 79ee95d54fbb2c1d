// Stand-in for the alignment lambda that Arrangement.spacedBy(space, alignment) carries (an R8 lambda class: id, arity).
package z;

public final class m_2 {
    public final int a;
    public final int b;

    public m_2(int id, int arity) {
        this.a = id;
        this.b = arity;
    }
}
