// Stand-in for an R8-merged class in androidx.compose.ui.input.key that the app's input filters extend (they add no members to it).
package u0;

public class c_2 {
}
