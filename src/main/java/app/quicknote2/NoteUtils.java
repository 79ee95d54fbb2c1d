package app.quicknote2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import app.quicknote.JsonConfigLambda;
import app.ui2.AppHelpersKt;

public abstract class NoteUtils {

    public static final c4.r_2 lazyHolder = AppHelpersKt.buildJsonConfig(new JsonConfigLambda(26));

    public static String stripLeadingHeading(String str) {
        List lines = K3.o_2.n0(L3.q_2.O0(L3.x_2.k0(L3.q_2.S0("\ufeff", str), "\r\n", "\n", false)));
        String first = (String) p3.n_2.K0(lines);
        return L3.q_2.s1(p3.n_2.P0(p3.n_2.E0(lines, first != null && L3.x_2.o0(first, "# ", false) ? 1 : 0), "\n", null, null, null, 62)).toString();
    }

    public static ArrayList filterActive(List activeNotes) {
        D3.l_2.f(activeNotes, "notes");
        ArrayList filtered = new ArrayList();
        Iterator iterator = activeNotes.iterator();

        while(true) {
            Object element;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return filtered;
                    }

                    element = iterator.next();
                } while(L3.q_2.I0(((QuickNote)element).body));
            } while(((QuickNote)element).deleting);

            filtered.add(element);
        }
    }

    // Key made of the trimmed title, the timestamp and the SHA-256 hex digest of the trimmed body.
    public static String buildCacheKey(long updatedAt, String title, String body) throws NoSuchAlgorithmException {
        D3.l_2.f(title, "title");
        D3.l_2.f(body, "body");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        String s = L3.q_2.s1(body).toString();
        byte[] bytes = s.getBytes(L3.a_2.a);
        D3.l_2.e(bytes, "getBytes(...)");
        byte[] digestBytes = digest.digest(bytes);
        String trimmedTitle = L3.q_2.s1(title).toString();
        D3.l_2.c(digestBytes);
        return trimmedTitle + "\u0000" + updatedAt + "\u0000" + p3.l_2.z0(digestBytes, "", null, null, new JsonConfigLambda(27), 30);
    }

    public static String formatNote(QuickNote note) {
        D3.l_2.f(note, "note");
        String trimmedTitle = L3.q_2.s1(note.title).toString();
        Pattern pattern = Pattern.compile("\\s+");
        D3.l_2.e(pattern, "compile(...)");
        D3.l_2.f(trimmedTitle, "input");
        String title = pattern.matcher(trimmedTitle).replaceAll(" ");
        D3.l_2.e(title, "replaceAll(...)");
        return "# " + title + "\n\n" + L3.q_2.s1(note.body).toString() + "\n";
    }

    // Reads the whole entry, keeping the bytes only while within keepLimit; stops with null bytes once maxBytes is exceeded.
    public static o3.i_2 readEntryBounded(ZipInputStream stream, long keepLimit, long maxBytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];

        long totalBytes;
        int bytesRead;
        for(totalBytes = 0L; (bytesRead = stream.read(buffer)) >= 0; ) {
            totalBytes += (long)bytesRead;
            if (totalBytes > maxBytes) {
                return new o3.i_2(null, totalBytes);
            }

            if (totalBytes <= keepLimit) {
                out.write(buffer, 0, bytesRead);
            }
        }

        byte[] bytes = totalBytes <= keepLimit ? out.toByteArray() : null;
        return new o3.i_2(bytes, totalBytes);
    }

    public static boolean isSafeEntryName(String name) {
        D3.l_2.f(name, "name");
        if (!L3.q_2.I0(name) && !L3.q_2.t0(name, '/') && !L3.q_2.t0(name, '\\') && !name.equals(".") && !name.equals("..") && !L3.q_2.t0(name, ':')) {
            int idx = 0;

            for(int length = name.length(); idx < length; ++idx) {
                if (name.charAt(idx) < ' ') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
