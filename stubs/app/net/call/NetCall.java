// Stands in for okhttp3.Call under an invented name: the real interface.
package app.net.call;

public interface NetCall extends okhttp3.Call {
}
