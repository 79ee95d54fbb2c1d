// Stand-in for compose-runtime's PersistentMap.Builder (a = build).
package U;

public interface c_2 {
    W.c_2 a();
}
