// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under the invented name shapes.RoundedCornerShape (an F.d_2: four corner sizes).
package shapes;

public class RoundedCornerShape extends F.d_2 {
    public RoundedCornerShape(F.c_2 topStart, F.c_2 topEnd, F.c_2 bottomEnd, F.c_2 bottomStart) {
        super(topStart, topEnd, bottomEnd, bottomStart);
    }
}
