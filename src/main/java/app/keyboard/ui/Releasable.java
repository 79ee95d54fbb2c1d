/*
 * Declares a single close() method that throws no checked exceptions.
 */
package app.keyboard.ui;

public interface Releasable {
    void close();
}
