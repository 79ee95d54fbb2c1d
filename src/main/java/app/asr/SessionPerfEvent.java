/*
 * Names a performance event with its elapsed milliseconds and an attribute map; equality and
 * hashing cover all three fields.
 */
package app.asr;

import java.util.Map;

public final class SessionPerfEvent {
    public final String name;
    public final long elapsedMs;
    public final Map attributes;

    /**
     * In the arguments, elapsedMs comes before name, while the fields and toString put name first;
     * only name goes through D3.l_2.f.
     */
    public SessionPerfEvent(long elapsedMs, String name, Map attributes) {
        D3.l_2.f(name, "name");
        this.name = name;
        this.elapsedMs = elapsedMs;
        this.attributes = attributes;
    }

    public String toString() {
        return "SessionPerfEvent(name=" + this.name + ", elapsedMs=" + this.elapsedMs + ", attributes=" + this.attributes + ")";
    }

    public int hashCode() {
        int result = this.name.hashCode();
        result = result * 31 + Long.hashCode(this.elapsedMs);
        result = result * 31 + this.attributes.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionPerfEvent)) {
            return false;
        }
        SessionPerfEvent that = (SessionPerfEvent) other;
        return D3.l_2.a(this.name, that.name) && this.elapsedMs == that.elapsedMs && D3.l_2.a(this.attributes, that.attributes);
    }
}
