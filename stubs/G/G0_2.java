// Stand-in for the compose-foundation state (minified; its class is not named by the files) that the symbol panel hands to its category tabs: no file calls a member of it, so it has none.
package G;

public final class G0_2 {
}
