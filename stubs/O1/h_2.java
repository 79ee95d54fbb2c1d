// Stands in for androidx.navigation.NavArgumentBuilder: the receiver of navArgument's block (a = its NavArgument.Builder).
package O1;

public class h_2 {
    public final f_2 a = new f_2();
}
