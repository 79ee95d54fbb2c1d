/*
 * Implements C3.a_2.b as a switch of builders chosen by kind. Depending on kind it returns a
 * RimeSessionOwner on a single-thread executor, a shared c4 value, a loaded Android keystore, a
 * random UUID string, the current epoch seconds, a character-keyed pinyin table, or a
 * default-locale date formatter. Every call builds a fresh value except the c4 branches, which
 * return existing fields.
 */
package app.lexicon.staging;

import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import D3.l_2;
import L3.q_2;
import app.keyboard.ui.NamedThreadFactory;
import app.rewrite.PinyinTable;
import c4.E_2;
import c4.w_2;
import c4.t_2;
import c4.B_2;
import c4.h_2;

/**
 * Lazy initializers; {@link #kind} selects the value built.
 */
public final class RimeRuntimeFactory implements C3.a_2 {

    public final int kind;

    public RimeRuntimeFactory(int kind) {
        this.kind = kind;
    }

    public final Object b() {
        // Checked failures (e.g. from KeyStore) propagate unchanged.
        try {
            switch (kind) {
                case 0:
                        // A single-thread executor runs submitted tasks one at a time in
                        // submission order, which is what gives the owner its one thread.
                        ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));

                        l_2.e(service, "newSingleThreadExecutor(...)");

                        return new RimeSessionOwner(service);

                case 1:
                        return  E_2.b;
                case 2:
                    return  w_2.b;
                case 3:
                    return  t_2.b;
                case 4:
                    return  B_2.b;
                case 5:
                    return  h_2.b;

                case 6:
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");

                    // A KeyStore must be loaded before use; a null parameter initializes the
                    // platform keystore without an input stream.
                    keyStore.load(null);

                    return keyStore;

                case 7:
                    String uuid = UUID.randomUUID().toString();
                    return uuid;

                case 8:
                    // Integer division truncates, so 12345 ms gives 12.
                    long seconds = System.currentTimeMillis() / (long)1000;

                    return seconds;

                case 9:
                    // Initial capacity is set up front for the expected number of keys.
                    HashMap table = new HashMap(14000);

                    String[] entries = PinyinTable.pinyinEntries;

                    // Reads only the first two chunks, so pinyinEntries needs at least two
                    // elements or this throws ArrayIndexOutOfBoundsException.
                    for(int j = 0; j < 2; ++j) {
                        String chunk = entries[j];
                        Iterator lines = ((List<String>) q_2.c1(chunk, new char[] {'\n'})).iterator();

                        while(lines.hasNext()) {
                            Object line = lines.next();
                            // The first character is the key; the rest is a comma-separated list.
                            char key = ((String)line).charAt(0);

                            String rest = ((String)line).substring(1);

                            l_2.e(rest, "substring(...)");

                            List parts = q_2.c1(rest, new char[] {','});

                            // The array's runtime type is String[] even though it is held as
                            // Object[].
                            Object[] values = parts.toArray(new String[0]);

                            table.put(Character.valueOf(key), values);
                        }
                    }

                    return table;

                default:
                    // Reads the default locale on each call, so a later locale change affects only
                    // formatters built after it.
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
                    return format;
            }
        } catch (Throwable failure) {
            // Rethrows the original Throwable, whether an error, an unchecked exception or a
            // checked one, without wrapping it.
            throw sneakyThrow(failure);
        }

    }

    /** Throws {@code thrown} unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // erased cast does nothing at run time.
        throw (T) thrown;
    }
}
