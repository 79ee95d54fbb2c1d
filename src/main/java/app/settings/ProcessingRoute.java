/*
 * Lists three processing routes, and declaration order fixes each constant's ordinal.
 */
package app.settings;

public enum ProcessingRoute {
   CloudOnly,
   LocalFirstCloudFallback,
   LocalOnly;
}
