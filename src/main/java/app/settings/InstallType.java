/*
 * Outcomes InstallTypeDetector reports from comparing install and update timestamps.
 */
package app.settings;

public enum InstallType {
   UpdatedInstall,
   SameInstall,
   ClockAnomaly,
   Unknown;
}
