/*
 * Holds a required service name, an optional label and an O3.X_2 note. At construction it also
 * builds the session, an O3.m_2 created with true and given the note through U.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceHolder {
    public ServiceHolder(String service, String label, O3.X_2 note) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        this.label = label;
        this.note = note;
        O3.m_2 logger = new O3.m_2(true);
        logger.U(note);
        this.session = logger;
    }
    public final String label;
    public final O3.m_2 session;
    public final O3.X_2 note;
    public final String service;
}
