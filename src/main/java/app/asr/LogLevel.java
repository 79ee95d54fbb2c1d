/*
 * Three severities, Info through Error, that SessionLog passes to EventLogger.log.
 */
package app.asr;

public enum LogLevel {
    Info,
    Warning,
    Error;
}
