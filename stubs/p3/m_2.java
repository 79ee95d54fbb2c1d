// Stands in for kotlin.collections.CharIterator; extends it.
package p3;

public abstract class m_2 extends kotlin.collections.CharIterator {
}
