/*
 * Builds one log line of the form "event=name key=value ..." from maps of counts, flags and
 * category strings, keeping only keys found in three fixed sets, and sends it to Android Log at
 * info, warn or error. The tag and event name must pass tagPattern.h and each kept category value
 * must pass valuePattern.h, or a fallback is used. Counts, then flags, then categories are
 * written, each group sorted by key.
 */
package app.asr;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Writes a single structured log line for an event, keeping only allow-listed keys
 * and replacing invalid tags, event names and category values with safe fallbacks.
 */
public final class EventLogger {

    public static final L3.n_2 tagPattern = new L3.n_2("[A-Za-z][A-Za-z0-9_.-]{0,63}");

    public static final L3.n_2 valuePattern = new L3.n_2("[A-Za-z0-9_.+:-]{0,127}");

    public static final Set countKeys = p3.D_2.D0(new String[]{"asrChars", "chunks", "idx", "newlines", "pcmBytes", "statusCode", "textChars", "wavBytes"});

    public static final Set flagKeys = W2.D_2.q0("tail");

    public static final Set categoryKeys = p3.D_2.D0(new String[]{"bucket", "errorCategory", "fallbackKind", "format", "kind", "language", "mode", "scene", "state"});

    /**
     * The three maps must be non-null; kept count values must be Long, flag values Boolean and
     * category values String, or the casts below throw ClassCastException.
     */
    public static void log(LogLevel logLevel, String str, String event, Map counts, Map flags, Map categories) {
        if (!tagPattern.h(str)) {
            str = null;
        }
        // A rejected tag was turned into null above, so this single check supplies the fallback
        // tag.
        if (str == null) {
            str = "VImeSession";
        }
        if (!tagPattern.h(event)) {
            event = null;
        }
        if (event == null) {
            // A rejected event name falls back to the same "invalid_category" text used for bad
            // category values.
            event = "invalid_category";
        }
        Set set = countKeys;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Keys outside countKeys are dropped without notice; counts {chunks=3, foo=9} keeps only
        // chunks=3.
        for (Object obj : counts.entrySet()) {
            if (set.contains((String) ((Map.Entry) obj).getKey())) {
                linkedHashMap.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
            }
        }
        Set set2 = flagKeys;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj2 : flags.entrySet()) {
            if (set2.contains((String) ((Map.Entry) obj2).getKey())) {
                linkedHashMap2.put(((Map.Entry) obj2).getKey(), ((Map.Entry) obj2).getValue());
            }
        }
        Set set3 = categoryKeys;
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        for (Object obj3 : categories.entrySet()) {
            if (set3.contains((String) ((Map.Entry) obj3).getKey())) {
                linkedHashMap3.put(((Map.Entry) obj3).getKey(), ((Map.Entry) obj3).getValue());
            }
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(p3.B_2.W(linkedHashMap3.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            Object key = entry.getKey();
            // Only the value is checked; a non-matching value such as "a b" is written as
            // invalid_category under its original key.
            String str2 = (String) entry.getValue();
            if (!valuePattern.h(str2)) {
                str2 = null;
            }
            if (str2 == null) {
                str2 = "invalid_category";
            }
            linkedHashMap4.put(key, str2);
        }
        StringBuilder sb = new StringBuilder("event=");
        sb.append(event);
        // Copying into a TreeMap sorts by key, so the output order does not depend on the caller's
        // map; {wavBytes=10, chunks=2} is written as " chunks=2 wavBytes=10".
        for (Map.Entry entry2 : (Set<Map.Entry>) new TreeMap(linkedHashMap).entrySet()) {
            String str3 = (String) entry2.getKey();
            Long l = (Long) entry2.getValue();
            sb.append(' ');
            sb.append(str3);
            sb.append('=');
            // A null Long value throws NullPointerException on unboxing here.
            sb.append(l.longValue());
        }
        for (Map.Entry entry3 : (Set<Map.Entry>) new TreeMap(linkedHashMap2).entrySet()) {
            String str4 = (String) entry3.getKey();
            Boolean bool = (Boolean) entry3.getValue();
            sb.append(' ');
            sb.append(str4);
            sb.append('=');
            sb.append(bool.booleanValue());
        }
        for (Map.Entry entry4 : (Set<Map.Entry>) new TreeMap(linkedHashMap4).entrySet()) {
            String str5 = (String) entry4.getKey();
            String str6 = (String) entry4.getValue();
            sb.append(' ');
            sb.append(str5);
            sb.append('=');
            sb.append(str6);
        }
        String sb2 = sb.toString();
        // Ordinal 0 logs info, 1 warns and 2 logs an error, so reordering the LogLevel constants
        // changes the level used.
        int ordinal = logLevel.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Log.e(str, sb2);
                    return;
                }
                throw new F1.v_2(0);
            }
            Log.w(str, sb2);
            return;
        }
        Log.i(str, sb2);
    }
}
