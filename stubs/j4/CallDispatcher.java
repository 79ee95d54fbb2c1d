// Stands in for okhttp3.Dispatcher as an async call reports to it: finished(call) frees the call's running slot.
package j4;

public interface CallDispatcher {
    void finished(f_2 call);
}
