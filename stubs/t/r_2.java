// Stand-in for androidx.compose.animation.core.Animations: the float animation spec of each vector component.
package t;

public interface r_2 {
    B_2 get(int index);
}
