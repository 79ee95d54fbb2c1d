/*
 * One class with three roles chosen by the constructor: a header-line reader over a t4.C_2 source,
 * a BackendTask wrapping a BackendCall, and a touch-slop tracker for an orientation. source and
 * headerLimit change meaning with the role. For header reading, headerLimit is the remaining
 * length budget; in the backend form it is 100; for slop tracking it is the packed accumulated
 * pointer offset. readHeaders and consumeTouchSlop cast source to the type their role needs, so
 * calling one on an instance built for another role fails the cast.
 */
package app.quicknote2;

import app.keyboard.ui.CandidateList;

import java.io.IOException;

public final class HeaderReader implements BackendTask {
    public final Object source;
    public long headerLimit;

    public HeaderReader(okio.BufferedSource source) {
        D3.l_2.f(source, "source");
        this.source = source;
        // 0x40000 is 262144, the starting budget that readHeaders draws down by each line's
        // length.
        this.headerLimit = 0x40000L;
    }

    public HeaderReader(Backend backend, boolean enabled) {
        D3.l_2.f(backend, "backend");
        BackendCall backendCall = new BackendCall(enabled, backend, null);
        this.source = backendCall;
        this.headerLimit = 100L;
    }

    public HeaderReader(w.b0_2 orientation) {
        this.source = orientation;
        // Starts at 0, the packed form of a zero offset, which consumeTouchSlop adds into; a null
        // orientation means movement on both axes counts.
        this.headerLimit = 0L;
    }

    @Override
    public Object execute(TaskInput input, TaskConfig config, TaskProgress progress, s3.d_2 continuation) {
        // Hands the work to a BackendTaskBlock with this instance, run by O3.w_2.D on V3.d_2.f,
        // with the caller's continuation.
        return O3.w_2.D(V3.d_2.f, new BackendTaskBlock(input, this, config, progress, null), continuation);
    }

    // Accumulates the pointer movement and returns the part beyond the touch slop, or null while still within it.
    public j0.c_2 consumeTouchSlop(w0.p_2 change, float touchSlop) {
        // Adds this change's movement to the running total kept in headerLimit, so the slop is
        // measured from the gesture start rather than from the last event.
        long position = change.g;
        long delta = j0.c_2.g(change.c, position);
        long total = j0.c_2.h(this.headerLimit, delta);
        this.headerLimit = total;
        w.b0_2 horizontal = w.b0_2.Horizontal;
        w.b0_2 orientation = (w.b0_2) this.source;
        j0.c_2 result;
        // With no orientation the whole distance is tested; otherwise only the absolute main-axis
        // component is tested. For example, a total of (6, 8) has distance 10, which passes a slop
        // of 8.
        if ((orientation == null ? j0.c_2.c(total) : Math.abs(orientation == horizontal ? j0.c_2.d(total) : j0.c_2.e(total))) >= touchSlop) {
            long adjusted;
            if (orientation == null) {
                long accumulated = this.headerLimit;
                float distance = j0.c_2.c(accumulated);
                // Divides by the distance to get the direction and scales it by the slop; for (6,
                // 8) with slop 8 that is (4.8, 6.4), leaving (1.2, 1.6) as the part beyond the
                // slop.
                float x = Float.intBitsToFloat((int) (accumulated >> 32)) / distance;
                float y = Float.intBitsToFloat((int) (accumulated & 0xffffffffL)) / distance;
                long xBits = Float.floatToRawIntBits(x);
                long slop = j0.c_2.i(touchSlop, Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
                adjusted = j0.c_2.g(this.headerLimit, slop);
            } else {
                long accumulated = this.headerLimit;
                float main = orientation == horizontal ? j0.c_2.d(accumulated) : j0.c_2.e(accumulated);
                long accumulated1 = this.headerLimit;
                // The main axis moves toward zero by touchSlop on the side of its sign, so -12
                // with a slop of 8 becomes -4; the cross axis is kept as it is.
                float mainAdjusted = main - Math.signum(orientation == horizontal ? j0.c_2.d(accumulated1) : j0.c_2.e(accumulated1)) * touchSlop;
                long accumulated2 = this.headerLimit;
                float cross;
                if (orientation == horizontal) {
                    cross = j0.c_2.e(accumulated2);
                } else {
                    cross = j0.c_2.d(accumulated2);
                }
                adjusted = orientation == horizontal ? W2.v0_2.m(mainAdjusted, cross) : W2.v0_2.m(cross, mainAdjusted);
            }
            result = new j0.c_2(adjusted);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Reads lines until an empty one, each limited by the remaining headerLimit, and subtracts
     * each line's length from that budget. A line splits at the colon F0 finds, for example
     * "Host:x" gives ("Host", "x"). When none is found, a leading colon yields an empty name with
     * the rest as the value, and any other line becomes a value with an empty name.
     */
    public f4.n_2 readHeaders() throws IOException {
        String line;
        CandidateList candidateList = new CandidateList(4);
        while ((line = ((okio.BufferedSource) this.source).readUtf8LineStrict(this.headerLimit)).length() != 0) {
            long len = this.headerLimit;
            long lineLength = line.length();
            this.headerLimit = len - lineLength;
            int colonIndex = L3.q_2.F0(line, ':', 1, false, 4);
            if (colonIndex != -1) {
                String string = line.substring(0, colonIndex);
                D3.l_2.e(string, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String string2 = line.substring(colonIndex + 1);
                D3.l_2.e(string2, "this as java.lang.String).substring(startIndex)");
                candidateList.addHeader(string, string2);
                continue;
            }
            if (line.charAt(0) == ':') {
                String string3 = line.substring(1);
                D3.l_2.e(string3, "this as java.lang.String).substring(startIndex)");
                candidateList.addHeader("", string3);
                continue;
            }
            candidateList.addHeader("", line);
        }
        return candidateList.buildHeaders();
    }
}
