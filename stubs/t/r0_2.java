// Stand-in for androidx.compose.animation.core.Transition (no transition runs here: animations jump to their target).
package t;

public class r0_2 {
}
