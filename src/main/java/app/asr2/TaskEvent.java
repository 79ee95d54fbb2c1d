/*
 * Seven event kinds used as QwenMessageObservation.event; as enum constants each is compared by
 * identity.
 */
package app.asr2;

public enum TaskEvent
{
    TaskStarted,
    ResultGenerated,
    Heartbeat,
    TaskFinished,
    TaskFailed,
    FinishQueued,
    Failed;

}
