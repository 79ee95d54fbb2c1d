/*
 * Lists the four states a probed service role can be in; NotConfigured is the default.
 */
package app.ui2;

public enum ServiceStatus {
   NotConfigured,
   Detecting,
   Normal,
   Unreachable
}
