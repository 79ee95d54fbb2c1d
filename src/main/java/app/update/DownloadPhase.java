/*
 * Lists the stages a download's state can report, starting from Idle.
 */
package app.update;

public enum DownloadPhase {
	Idle,
	Downloading,
	Verifying,
	Ready,
	Failed
}
