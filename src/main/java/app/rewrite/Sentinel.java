/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.rewrite;

public interface Sentinel {
}
