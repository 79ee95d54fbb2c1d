// Stands in for androidx.navigation.PopUpToBuilder: whether popUpTo also pops the destination named and saves the popped state.
package app.nav;

public class PopUpToBuilder {
    public boolean inclusive;
    public boolean saveState;
}
