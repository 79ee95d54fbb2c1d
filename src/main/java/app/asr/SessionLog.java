/*
 * Static helpers that turn an error into single-entry tag maps and send VImeSession events to
 * EventLogger at Error or Warning level.
 */
package app.asr;

import app.asr2.ProviderException;
import java.util.Map;

public final class SessionLog {

    public static final EventLogger logger = new EventLogger();

    public static void logSessionError(String event, Map counts, Map categories) {
        // The flags map is always the shared p3.w_2.d here.
        EventLogger.log(LogLevel.Error, "VImeSession", event, counts, p3.w_2.d, categories);
    }

    public static Map errorCategoryTags(Throwable error) {
        D3.l_2.f(error, "error");
        String category = error.getClass().getSimpleName();
        // The category is the error's simple class name, e.g. an IOException gives
        // errorCategory=IOException; when L3.q_2.I0 holds for that name, Throwable is used
        // instead.
        String value = L3.q_2.I0(category) ? "Throwable" : category;
        return p3.B_2.X(new o3.i_2("errorCategory", value));
    }

    public static Map statusCodeTags(Throwable error) {
        D3.l_2.f(error, "error");
        // Only a ProviderException yields a status code; any other Throwable returns p3.w_2.d.
        ProviderException pe = (error instanceof ProviderException) ? (ProviderException) error : null;
        Map result = null;
        if (pe != null) {
            // The status code is widened to long and boxed, so the tag value is a Long, e.g. 503
            // becomes 503L.
            Long sc = (long) pe.statusCode;
            result = p3.B_2.X(new o3.i_2("statusCode", sc));
        }
        return result != null ? result : p3.w_2.d;
    }

    /// Only checks the arguments; nothing is logged. Bits 4, 8 and 0x10 of [mask] replace
    /// counts, flags and categories with the empty map.
    public static void logInfo(String component, String event, Map counts, Map flags, Map categories, int mask) {
        Map empty = p3.w_2.d;
        Map checkedFlags = (mask & 8) != 0 ? empty : flags;
        Map checkedCategories = (mask & 0x10) != 0 ? empty : categories;
        D3.l_2.f((mask & 4) != 0 ? empty : counts, "counts");
        D3.l_2.f(checkedFlags, "flags");
        D3.l_2.f(checkedCategories, "categories");
    }

    public static void logWarning(String component, String event, Map counts, Map flags, Map categories) {
        // All four maps and the event name pass through D3.l_2.f before anything is logged;
        // component is not checked.
        D3.l_2.f(event, "event");
        D3.l_2.f(counts, "counts");
        D3.l_2.f(flags, "flags");
        D3.l_2.f(categories, "categories");
        EventLogger.log(LogLevel.Warning, component, event, counts, flags, categories);
    }

    /// Bit 4 of [mask] replaces counts with the empty map.
    public static void logSessionWarning(String event, Map counts, Map categories, int mask) {
        Map empty = p3.w_2.d;
        // Flags are always replaced with the empty map, and categories pass through unchanged
        // whatever the mask is.
        logWarning("VImeSession", event, (mask & 4) != 0 ? empty : counts, empty, categories);
    }
}
