/*
 * Empty interface with no methods, so implementors take on no obligations.
 */
package app.asr2;

public interface PagePlanObserver {
}
