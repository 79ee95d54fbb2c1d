/*
 * Enumerates the reasons a selection attempt can fail, from engine faults to host rejection.
 */
package app.ime;

public enum SelectionFailure {
   EngineUnavailable,
   EngineCorrupt,
   EngineOutOfMemory,
   EngineTimeout,
   NoCandidate,
   StaleLease,
   SelectionSyncUntrusted,
   HostRejected,
   HostResultUnverified;
}
