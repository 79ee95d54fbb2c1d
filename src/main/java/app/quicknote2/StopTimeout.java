/*
 * Gives each stop phase a timeoutMillis value: null for None, Long.MAX_VALUE for Recording and
 * 600000 for Finishing.
 */
package app.quicknote2;

public enum StopTimeout {
    None((Long) null),
    Recording(Long.valueOf(Long.MAX_VALUE)),
    Finishing(Long.valueOf(600_000L));

    public final Long timeoutMillis;

    StopTimeout(Long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
