/*
 * One Function1 whose kind picks among drawing callbacks, state updaters and predicates, all keyed
 * by a long stamp except kind 29, which uses a text. Drawing kinds pass the stamp to their draw
 * calls; updater kinds return a changed copy of download metadata or app settings; predicate kinds
 * compare timestamps or map values against the stamp. Kinds not listed, including 11 to 28 and
 * negatives, use the map-entry test.
 */
package app.keyboard.ui;

import app.ime.SelectionAckEntry;
import app.ime.SuppressionState;
import app.lanvibex.DownloadState;
import app.settings.ActivationMode;
import app.settings.AppSettings;
import app.settings.LanveVelModelInstallMetadata;
import app.ui2.AppHelpersKt;
import app.ui2.ComposeHelpers;
import app.ui2.SharedHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda implements Function1 {
    public final int kind;
    public final long stamp;

    /**
     * Leaves text null, so kind 29 must come from the String constructor.
     */
    public StateUpdateLambda(long stamp, int i) {
        this.kind = i;
        this.stamp = stamp;
        this.text = null;
    }

    /** Kind 29 captures the RIME engine's raw input instead of a stamp. */
    public final String text;

    /**
     * Sets the stamp to 0, which is what any stamp-based kind would then use.
     */
    public StateUpdateLambda(String text, int i) {
        this.kind = i;
        this.stamp = 0L;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        long j = this.stamp;
        switch (i) {
            case 0:
                m0.d_2 drawBehind = (m0.d_2) obj;
                D3.l_2.f(drawBehind, "$this$drawBehind");
                // The extent is whatever F3.a_2.q yields from Q(40) and the size's b component; an
                // offset of half the leftover space centres the shape on that axis, and a corner
                // radius of half the extent rounds its ends. For b 100 and extent 40: offset 30,
                // radius 20.
                float minFloat = F3.a_2.q(drawBehind.Q(40), j0.f_2.b(drawBehind.h()));
                long floatPair = AppHelpersKt.packFloatPair(0.0f, (j0.f_2.b(drawBehind.h()) - minFloat) / 2.0f);
                long floats = ComposeHelpers.packFloats(j0.f_2.d(drawBehind.h()), minFloat);
                float f = minFloat / 2.0f;
                m0.d_2.p0(drawBehind, j, floatPair, floats, SharedHelpersKt.packFloats(f, f), null, 240);
                return unit;
            case 1:
                m0.d_2 drawBehind2 = (m0.d_2) obj;
                D3.l_2.f(drawBehind2, "$this$drawBehind");
                // Draws exactly as kind 0 does.
                float minFloat2 = F3.a_2.q(drawBehind2.Q(40), j0.f_2.b(drawBehind2.h()));
                long floatPair2 = AppHelpersKt.packFloatPair(0.0f, (j0.f_2.b(drawBehind2.h()) - minFloat2) / 2.0f);
                long floats2 = ComposeHelpers.packFloats(j0.f_2.d(drawBehind2.h()), minFloat2);
                float f2 = minFloat2 / 2.0f;
                m0.d_2.p0(drawBehind2, j, floatPair2, floats2, SharedHelpersKt.packFloats(f2, f2), null, 240);
                return unit;
            case 2:
                m0.d_2 Canvas = (m0.d_2) obj;
                D3.l_2.f(Canvas, "$this$Canvas");
                // The circle is centred at half of each size component, with a radius of half the
                // c component.
                m0.d_2.P(Canvas, k0.t_2.b(0.22f, j), j0.f_2.c(Canvas.h()) / 2.0f, AppHelpersKt.packFloatPair(j0.f_2.d(Canvas.h()) / 2.0f, j0.f_2.b(Canvas.h()) / 2.0f), null, 120);
                return unit;
            case 3:
                LanveVelModelInstallMetadata update = (LanveVelModelInstallMetadata) obj;
                D3.l_2.f(update, "current");
                // Only metadata whose lastDownloadId equals the stamp moves to Verifying; a
                // mismatched id returns the input unchanged.
                return update.lastDownloadId == j ? LanveVelModelInstallMetadata.copy$default(update, null, null, null, 0L, 0L, 0L, null, null, null, null, null, false, DownloadState.Verifying, null, "", 12287) : update;
            case 4:
                LanveVelModelInstallMetadata update2 = (LanveVelModelInstallMetadata) obj;
                D3.l_2.f(update2, "current");
                // Same id test as kind 3, moving the matching download to Installing.
                return update2.lastDownloadId == j ? LanveVelModelInstallMetadata.copy$default(update2, null, null, null, 0L, 0L, 0L, null, null, null, null, null, false, DownloadState.Installing, null, "", 12287) : update2;
            case 5:
                LanveVelModelInstallMetadata metadata = (LanveVelModelInstallMetadata) obj;
                D3.l_2.f(metadata, "current");
                if (metadata.lastDownloadId != j) {
                    return metadata;
                }
                // A matching download is reset: -1 and empty strings are written, activation
                // becomes None, and the state falls back to Installed or NotInstalled according to
                // isInstalledComplete.
                long j2 = -1;
                String str = "";
                return LanveVelModelInstallMetadata.copy$default(metadata, null, null, null, 0L, 0L, j2, str, str, str, str, str, false, metadata.isInstalledComplete ? DownloadState.Installed : DownloadState.NotInstalled, ActivationMode.None, null, 18463);
            case 6:
                long j3 = this.stamp;
                m0.d_2 drawScope = (m0.d_2) obj;
                D3.l_2.f(drawScope, "$this$Canvas");
                // Fits a 144 by 134 design into the canvas keeping its aspect ratio; with d 288
                // and b 402 the scales are 2 and 3, so 2 is used.
                float min = Math.min(j0.f_2.d(drawScope.h()) / 144.0f, j0.f_2.b(drawScope.h()) / 134.0f);
                B1.w_2 drawContext = drawScope.b0();
                long previousSize = drawContext.u();
                drawContext.j().c();
                try {
                    f2.i_2 transform = (f2.i_2) drawContext.e;
                    B1.w_2 transformContext = (B1.w_2) transform.e;
                    // The leftover space is split evenly: with the sizes above the translation is
                    // 0 horizontally and (402 - 268) / 2 = 67 vertically.
                    transform.C((j0.f_2.d(transformContext.u()) - (144.0f * min)) / 2.0f, (j0.f_2.b(transformContext.u()) - (134.0f * min)) / 2.0f);
                    transform.A(min, min, 0L);
                    // Each triple gives x, top y and height of a 12-wide bar with corner radius 6;
                    // the six bars mirror around x = 72, since 0 and 132, 21 and 111, 42 and 90
                    // each sum to 132.
                    for (Object item : p3.o_2.j0(new o3.o_2[]{new o3.o_2(Float.valueOf(0.0f), Float.valueOf(6.0f), Float.valueOf(44.0f)), new o3.o_2(Float.valueOf(21.0f), Float.valueOf(16.0f), Float.valueOf(60.0f)), new o3.o_2(Float.valueOf(42.0f), Float.valueOf(26.0f), Float.valueOf(76.0f)), new o3.o_2(Float.valueOf(90.0f), Float.valueOf(26.0f), Float.valueOf(76.0f)), new o3.o_2(Float.valueOf(111.0f), Float.valueOf(16.0f), Float.valueOf(60.0f)), new o3.o_2(Float.valueOf(132.0f), Float.valueOf(6.0f), Float.valueOf(44.0f))})) {
                        o3.o_2 bar = (o3.o_2) item;
                        m0.d_2.p0(drawScope, j3, AppHelpersKt.packFloatPair(((Number) bar.d).floatValue(), ((Number) bar.e).floatValue()), ComposeHelpers.packFloats(12.0f, ((Number) bar.f).floatValue()), SharedHelpersKt.packFloats(6.0f, 6.0f), null, 240);
                    }
                    // A radius 10 circle at (72, 10) and a 16 wide, 108 tall rounded bar from x 64
                    // sit on the same x = 72 axis as the bars.
                    m0.d_2.P(drawScope, graphics.J_2.d(4293216333L), 10.0f, AppHelpersKt.packFloatPair(72.0f, 10.0f), null, 120);
                    m0.d_2.p0(drawScope, graphics.J_2.d(4283071743L), AppHelpersKt.packFloatPair(64.0f, 26.0f), ComposeHelpers.packFloats(16.0f, 108.0f), SharedHelpersKt.packFloats(8.0f, 8.0f), null, 240);
                    // Returning inside try still runs the restore in finally.
                    return unit;
                } finally {
                    // Restore the canvas and the size saved before the transform
                    c1.a_2.v(drawContext, previousSize);
                }
            case 7:
                AppSettings settings = (AppSettings) obj;
                D3.l_2.f(settings, "it");
                // Puts the stamp into one long field of the copy; kind 8 writes the neighbouring
                // long instead, and each kind passes its own trailing int arguments.
                return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, j, false, false, null, null, false, null, -1, -16777217);
            case 8:
                AppSettings settings2 = (AppSettings) obj;
                D3.l_2.f(settings2, "it");
                return AppSettings.copy(settings2, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, j, 0L, false, false, null, null, false, null, -1, -8388609);
            case 9:
                SelectionAckEntry it = (SelectionAckEntry) obj;
                D3.l_2.f(it, "it");
                z = false;
                if (it.status != SuppressionState.Pending) {
                    long j4 = it.settledAtMs;
                    // With stamp 100, a settled time of 0 or 150 gives false and 50 gives true;
                    // Pending entries are false whatever the time.
                    if (1 <= j4 && j4 <= j) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 10:
                Map.Entry it2 = (Map.Entry) obj;
                D3.l_2.f(it2, "it");
                // Matches entries whose value, read as a long, equals the stamp; the default
                // branch applies the same test.
                z = ((Number) it2.getValue()).longValue() == j;
                return Boolean.valueOf(z);
            // For text "ab" and position 1 this gives "aab", "abb" up to "azb"; position must lie
            // from 0 to the text length or substring throws.
            case 29:
                // A position of the raw input: the input with one letter a..z put in before it.
                int position = (Integer) obj;
                java.util.ArrayList<String> inserted = new java.util.ArrayList<>(26);
                for (char letter = 'a'; letter <= 'z'; letter++) {
                    inserted.add(this.text.substring(0, position) + letter + this.text.substring(position));
                }
                return inserted;
            default:
                Map.Entry it3 = (Map.Entry) obj;
                D3.l_2.f(it3, "it");
                z = ((Number) it3.getValue()).longValue() == j;
                return Boolean.valueOf(z);
        }
    }
}
