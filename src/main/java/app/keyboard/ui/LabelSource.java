/*
 * One-method interface for types that supply a String label.
 */
package app.keyboard.ui;

public interface LabelSource {
    String label();
}
