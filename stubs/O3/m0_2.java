// Stands in for kotlinx.coroutines' dispatched task (minified): a Runnable posted to a Handler.
package O3;

public interface m0_2 extends Runnable {
}
