/*
 * Bundles several one-argument callbacks in one class, with classId choosing the branch and the
 * two stored values reused by each branch. Branches 0 and 1 copy a ChunkTelemetry with the stored
 * time and the action's length. Branch 2 draws a named line icon on a canvas, reading the long
 * field as the colour and the string as the icon name. Branches 3, 4 and every other id apply
 * Accepted, Pending or Ignored status to a term in a list through TermFilter.withStatus.
 */
package app.asr;

import app.quicknote2.VoiceNoteScreens;
import app.propernoun.TermFilter;
import app.propernoun.TermStatus;
import app.ui2.AppHelpersKt;
import app.ui2.ComposeHelpers;
import app.ui2.SizeHelpers;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IconPainter implements Function1 {
    /**
     * Values 0 to 4 pick a named branch. Every other value lands in the default branch, which
     * marks the term Ignored.
     */
    public final int classId;
    /**
     * Holds a time for the telemetry and term branches but a colour for the drawing branch.
     */
    public final long $timestamp;
    /**
     * Depending on classId, this is text whose length is recorded, an icon name, or the term to
     * update.
     */
    public final String action;

    public IconPainter(long timestamp, String action, int classId) {
        this.classId = classId;
        this.$timestamp = timestamp;
        this.action = action;
    }

    /**
     * Sets the same fields as the other constructor; only the order of the time and string
     * arguments differs, so both call forms build equal state.
     */
    public IconPainter(String action, long timestamp, int classId) {
        this.classId = classId;
        this.action = action;
        this.$timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ChunkTelemetry telemetry = (ChunkTelemetry) obj;
                // Cases 0 and 1 run identical code. For an action of "hello", the copy receives
                // the stored time and 5.
                return ChunkTelemetry.copy(telemetry, null, null, this.$timestamp, this.action.length(), null, null, 1663);
            case 1:
                ChunkTelemetry otherTelemetry = (ChunkTelemetry) obj;
                return ChunkTelemetry.copy(otherTelemetry, null, null, this.$timestamp, this.action.length(), null, null, 1663);
            case 2:
                m0.d_2 drawScope = (m0.d_2) obj;
                D3.l_2.f(drawScope, "$this$Canvas");
                long color = this.$timestamp;
                // Icons are drawn on a 24x24 grid scaled to the canvas size.
                float scaleX = j0.f_2.d(drawScope.h()) / 24.0f;
                // The two factors are computed independently, so the axes can stretch differently.
                // With values 48 and 36 the factors are 2 and 1.5, and grid point (12,12) lands at
                // (24,18).
                float scaleY = j0.f_2.b(drawScope.h()) / 24.0f;
                String icon = this.action;
                // Each case value is the String.hashCode of the name tested inside it. The hash
                // only narrows the choice and equals confirms it, so any name that misses breaks
                // out to the fallback drawing.
                switch (icon.hashCode()) {
                    case 3443508:
                        if (icon.equals("play")) {
                            // Triangle outline; the last point repeats the first so the path
                            // closes.
                            VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(8.0f), Float.valueOf(4.0f)), new o3.i_2(Float.valueOf(19.0f), Float.valueOf(12.0f)), new o3.i_2(Float.valueOf(8.0f), Float.valueOf(20.0f)), new o3.i_2(Float.valueOf(8.0f), Float.valueOf(4.0f)));
                            return kotlin.Unit.INSTANCE;
                        }
                        break;
                    case 3556653:
                        if (icon.equals("text")) {
                            // Three text lines across x 5 to 19, with the bottom one shorter and
                            // ending at 15.
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 5.0f, 6.0f, 19.0f, 6.0f);
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 5.0f, 11.0f, 19.0f, 11.0f);
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 5.0f, 16.0f, 15.0f, 16.0f);
                            return kotlin.Unit.INSTANCE;
                        }
                        break;
                    case 96417:
                        if (icon.equals("add")) {
                            // Plus sign made of a vertical and a horizontal stroke crossing at the
                            // grid centre (12,12).
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 12.0f, 4.0f, 12.0f, 20.0f);
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 4.0f, 12.0f, 20.0f, 12.0f);
                            return kotlin.Unit.INSTANCE;
                        }
                        break;
                    case 100313435:
                        if (icon.equals("image")) {
                            // The frame starts at (4,4) and is 16 units square, so it spans 4 to
                            // 20 on both axes. Both corner values use scaleX.
                            long imageTopLeft = AppHelpersKt.offset(4 * scaleX, 4 * scaleY);
                            long imageSize = SizeHelpers.size(16 * scaleX, 16 * scaleY);
                            long imageCorner = ComposeHelpers.cornerRadius(3 * scaleX, 3 * scaleX);
                            m0.h_2 imageStroke = new m0.h_2(1.7f * scaleX, 0.0f, 0, 0, 30);
                            m0.d_2.p0(drawScope, color, imageTopLeft, imageSize, imageCorner, imageStroke, 224);
                            // Two open peaks inside the frame, with apexes at (9,11) and (16,11).
                            VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(4.0f), Float.valueOf(16.0f)), new o3.i_2(Float.valueOf(9.0f), Float.valueOf(11.0f)), new o3.i_2(Float.valueOf(14.0f), Float.valueOf(16.0f)));
                            VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(13.0f), Float.valueOf(14.0f)), new o3.i_2(Float.valueOf(16.0f), Float.valueOf(11.0f)), new o3.i_2(Float.valueOf(20.0f), Float.valueOf(15.0f)));
                            m0.d_2.P(drawScope, color, 1.5f * scaleX, AppHelpersKt.offset(15.5f * scaleX, 8.5f * scaleY), null, 120);
                            return kotlin.Unit.INSTANCE;
                        }
                        break;
                    case 106440182:
                        if (icon.equals("pause")) {
                            // Two vertical bars at x 8 and 16, running from y 5 to 19.
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 8.0f, 5.0f, 8.0f, 19.0f);
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 16.0f, 5.0f, 16.0f, 19.0f);
                            return kotlin.Unit.INSTANCE;
                        }
                        break;
                    case 108103:
                        if (icon.equals("mic")) {
                            // The mic body spans x 9 to 15 and y 3 to 15 on the grid.
                            long micTopLeft = AppHelpersKt.offset(9 * scaleX, 3 * scaleY);
                            long micSize = SizeHelpers.size(6 * scaleX, 12 * scaleY);
                            long micCorner = ComposeHelpers.cornerRadius(3 * scaleX, 3 * scaleX);
                            m0.h_2 micStroke = new m0.h_2(1.7f * scaleX, 0.0f, 0, 0, 30);
                            m0.d_2.p0(drawScope, color, micTopLeft, micSize, micCorner, micStroke, 224);
                            // U-shaped cradle from (6,10) round to (18,10), passing under the body
                            // at y 18.
                            VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(6.0f), Float.valueOf(10.0f)), new o3.i_2(Float.valueOf(6.0f), Float.valueOf(15.0f)), new o3.i_2(Float.valueOf(9.0f), Float.valueOf(18.0f)), new o3.i_2(Float.valueOf(15.0f), Float.valueOf(18.0f)), new o3.i_2(Float.valueOf(18.0f), Float.valueOf(15.0f)), new o3.i_2(Float.valueOf(18.0f), Float.valueOf(10.0f)));
                            // Stem from the cradle bottom at y 18 down to 22, then a base from x 8
                            // to 16.
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 12.0f, 18.0f, 12.0f, 22.0f);
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 8.0f, 22.0f, 16.0f, 22.0f);
                            return kotlin.Unit.INSTANCE;
                        }
                        break;
                    case 109400031:
                        if (icon.equals("share")) {
                            // Open-topped box from (5,10) down to y 21 and back up at x 19.
                            VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(5.0f), Float.valueOf(10.0f)), new o3.i_2(Float.valueOf(5.0f), Float.valueOf(21.0f)), new o3.i_2(Float.valueOf(19.0f), Float.valueOf(21.0f)), new o3.i_2(Float.valueOf(19.0f), Float.valueOf(10.0f)));
                            // Arrow shaft from y 15 up to 3, with a head meeting at (12,3).
                            VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 12.0f, 3.0f, 12.0f, 15.0f);
                            VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(7.0f), Float.valueOf(8.0f)), new o3.i_2(Float.valueOf(12.0f), Float.valueOf(3.0f)), new o3.i_2(Float.valueOf(17.0f), Float.valueOf(8.0f)));
                            return kotlin.Unit.INSTANCE;
                        }
                        break;
                    case 94627080:
                        if (icon.equals("check")) {
                            // Tick mark through (5,12), (10,17) and (20,6).
                            VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(5.0f), Float.valueOf(12.0f)), new o3.i_2(Float.valueOf(10.0f), Float.valueOf(17.0f)), new o3.i_2(Float.valueOf(20.0f), Float.valueOf(6.0f)));
                            return kotlin.Unit.INSTANCE;
                        }
                        break;
                }
                // Unknown icon names fall back to a document icon.
                VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(6.0f), Float.valueOf(3.0f)), new o3.i_2(Float.valueOf(15.0f), Float.valueOf(3.0f)), new o3.i_2(Float.valueOf(19.0f), Float.valueOf(7.0f)), new o3.i_2(Float.valueOf(19.0f), Float.valueOf(21.0f)), new o3.i_2(Float.valueOf(5.0f), Float.valueOf(21.0f)), new o3.i_2(Float.valueOf(5.0f), Float.valueOf(3.0f)), new o3.i_2(Float.valueOf(6.0f), Float.valueOf(3.0f)));
                // Folded corner: a notch from (14,3) down to (14,8) and across to (19,8), matching
                // the cut corner of the outline above.
                VoiceNoteScreens.drawScaledPath(drawScope, color, scaleX, scaleY, new o3.i_2(Float.valueOf(14.0f), Float.valueOf(3.0f)), new o3.i_2(Float.valueOf(14.0f), Float.valueOf(8.0f)), new o3.i_2(Float.valueOf(19.0f), Float.valueOf(8.0f)));
                // Two text lines inside the page, the lower one shorter.
                VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 8.0f, 12.0f, 16.0f, 12.0f);
                VoiceNoteScreens.drawScaledLine(drawScope, color, scaleX, scaleY, 8.0f, 16.0f, 14.0f, 16.0f);
                return kotlin.Unit.INSTANCE;
            case 3:
                List acceptedList = (List) obj;
                D3.l_2.f(acceptedList, "it");
                L3.n_2 acceptedPattern = TermFilter.pattern;
                String acceptedTerm = this.action;
                D3.l_2.f(acceptedTerm, "term");
                // Returns whatever withStatus produces for the list, the term, Accepted status and
                // the stored time. The list passed in is not reassigned here.
                return TermFilter.withStatus(acceptedList, acceptedTerm, TermStatus.Accepted, this.$timestamp);
            case 4:
                List pendingList = (List) obj;
                D3.l_2.f(pendingList, "it");
                L3.n_2 pendingPattern = TermFilter.pattern;
                String pendingTerm = this.action;
                D3.l_2.f(pendingTerm, "term");
                // Same as the accepted branch but with Pending status.
                return TermFilter.withStatus(pendingList, pendingTerm, TermStatus.Pending, this.$timestamp);
            default:
                // Reached for any classId outside 0 to 4.
                List ignoredList = (List) obj;
                D3.l_2.f(ignoredList, "it");
                L3.n_2 ignoredPattern = TermFilter.pattern;
                String ignoredTerm = this.action;
                D3.l_2.f(ignoredTerm, "term");
                return TermFilter.withStatus(ignoredList, ignoredTerm, TermStatus.Ignored, this.$timestamp);
        }
    }
}
