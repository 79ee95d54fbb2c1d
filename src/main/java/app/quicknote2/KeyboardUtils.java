/*
 * Static helpers for text layout, icons, transcript checks and keyboard UI, plus an interval
 * lookup for subclasses. Four icons are built on first request and kept in the public static
 * fields. resolveCachedTextStyle shares its last result through the static J.b_2.h, so both kinds
 * of state outlive a single call. evaluateTranscriptQuality judges a transcript with the help of
 * normalizeForMatching, and toReportMap turns its result into a string map;
 * applyCollectionItemInfo relies on isLaidOutHorizontally, and resolveCachedTextStyle relies on
 * resolveTextStyle. The composable functions share one shape: fold per-argument bits into $dirty,
 * either skip or build their nodes and remembered objects, then store an object carrying every
 * argument in the scope's d field. D and z map a global index to an interval taken from the
 * abstract C().
 */
package app.quicknote2;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.LocaleList;
import android.text.Layout;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.ExtractedText;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.asr.ConsistencyStatus;
import app.asr.FailureReason;
import app.asr.DefaultValueProvider;
import app.asr.Diverged;
import app.asr.NoPreview;
import app.asr.TooFast;
import app.callout.InlineMarkdown;
import app.callout.MatchCollector;
import app.callout.NotePage;
import app.callout.NotePageBlock;
import app.callout.NotePageSourceText;
import app.callout.SourceCharacter;
import app.keyboard.ui.AsrSettingsContent;
import app.keyboard.ui.ComposeLambdaStorage;
import app.keyboard.ui.PanelRenderer;
import app.keyboard.ui.RailPanelContent;
import app.keyboard.ui2.AnchoredPositionProvider;
import app.keyboard.ui2.SymbolPanelOffsetLambda;
import app.keyboard.ui2.ComponentsKt;
import app.keyboard.ui2.KeyColors;
import app.keyboard.ui2.ToolbarFunction;
import app.keyboard.ui2.KeyPreviewGeometry;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.KeypadContent;
import app.keyboard.ui2.NumpadPanel;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.keyboard.ui2.StateSetter;
import app.keyboard.ui2.SuggestionLauncher;
import app.recording.RecordingStatus;
import app.voiceinput.QuickNoteUiKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * Abstract only because of C(); every other member except D and z is static.
 */
public abstract class KeyboardUtils {
    /**
     * Icon caches: each stays null until its getter first builds the icon, and being public and
     * non-final they can be read or replaced from anywhere.
     */
    public static q0.f_2 _arrowUpwardIcon;
    public static q0.f_2 _spaceBarIcon;
    public static q0.f_2 _addIcon;
    public static q0.f_2 _keyboardArrowDownIcon;

    /**
     * Returns the horizontal shift for a left-to-right line that is ellipsized and starts left of
     * 0, and 0.0F for any other line. The shift is |lineLeft| plus the room left after the text up
     * to the ellipsis and one ellipsis glyph: half of that room for ALIGN_CENTER, all of it
     * otherwise. Example: width 100, lineLeft -20, ellipsis start at x 60 and a glyph 10 wide give
     * ellipsisStart 80, ellipsisRight 90, offset 10 and a result of 30; when centered, the offset
     * is 5 and the result 25.
     */
    public static final float getEllipsizedLineLeft(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        M0.x_2 textLayoutDefaults = M0.z_2.a;
        // Direction 1 is Layout.DIR_LEFT_TO_RIGHT, and all three conditions must hold, so an
        // unellipsized line, a right-to-left line or one with lineLeft of 0 or more returns 0.0F.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            // getEllipsisStart is relative to the line start, so lineStart is added before asking
            // for the x position; subtracting lineLeft then measures from the line's own left
            // edge.
            float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float ellipsisRight = paint.measureText("\u2026") + ellipsisStart;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float shift;
            float offset;
            // Both branches compute the same shift; only the share of the free width differs.
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                shift = Math.abs(lineLeft);
                offset = (layout.getWidth() - ellipsisRight) / 2.0F;
            } else {
                shift = Math.abs(lineLeft);
                offset = layout.getWidth() - ellipsisRight;
            }
            return offset + shift;
        }
        return 0.0F;
    }

    /**
     * Mirror of getEllipsizedLineLeft for right-to-left lines (direction -1) whose right edge goes
     * past the layout width; any other line gives 0.0F. The result is the negative overflow minus
     * the free width left after the ellipsized text and one ellipsis glyph, halved for
     * ALIGN_CENTER. Example: width 100, lineRight 130, ellipsis start at x 60 and a glyph 10 wide
     * give ellipsisWidth 70, ellipsisRight 80 and overflow -30; offset 20 gives -50, and a
     * centered offset of 10 gives -40.
     */
    public static final float getEllipsizedLineRight(Layout layout, int line, Paint paint) {
        M0.x_2 textLayoutDefaults = M0.z_2.a;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float ellipsisLeft = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                // Measured from the ellipsis start to the line's right edge, whereas the left-hand
                // version measures from lineLeft.
                float ellipsisWidth = layout.getLineRight(line) - ellipsisLeft;
                float ellipsisRight = paint.measureText("\u2026") + ellipsisWidth;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - ellipsisRight) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - ellipsisRight;
                }
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    /**
     * Builds the icon once and keeps it in _keyboardArrowDownIcon, so later calls return that same
     * object. The builder gets the name string and four 24.0F values, and one path made from the
     * node list below is added with a fill from k0.t_2.b.
     */
    public static final q0.f_2 getKeyboardArrowDownIcon() {
        q0.f_2 icon = _keyboardArrowDownIcon;
        if (icon != null) {
            return icon;
        }
        q0.e_2 builder = new q0.e_2("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = q0.G_2.a;
        graphics.Q_2 fill = new graphics.Q_2(k0.t_2.b);
        // Nodes are added in order, ending with q0.j.c, and the list is passed as it is to
        // q0.e_2.a.
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new q0.n_2(7.41F, 8.59F));
        nodes.add(new q0.m_2(12.0F, 13.17F));
        nodes.add(new q0.u_2(4.59F, -4.58F));
        nodes.add(new q0.m_2(18.0F, 10.0F));
        nodes.add(new q0.u_2(-6.0F, 6.0F));
        nodes.add(new q0.u_2(-6.0F, -6.0F));
        nodes.add(new q0.u_2(1.41F, -1.41F));
        nodes.add(q0.j.c);
        q0.e_2.a(builder, nodes, "", fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
        // Assignment and return happen in one expression, so the cached field and the returned
        // object are the same instance.
        return _keyboardArrowDownIcon = builder.b();
    }

    /**
     * Same build-once pattern as getKeyboardArrowDownIcon, caching in _spaceBarIcon; here the path
     * is recorded through G2.K_2 calls, and its e list is what q0.e_2.a receives.
     */
    public static final q0.f_2 getSpaceBarIcon() {
        q0.f_2 icon = _spaceBarIcon;
        if (icon != null) {
            return icon;
        }
        q0.e_2 builder = new q0.e_2("Filled.SpaceBar", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = q0.G_2.a;
        graphics.Q_2 fill = new graphics.Q_2(k0.t_2.b);
        G2.K_2 path = new G2.K_2(6);
        path.s(18.0F, 9.0F);
        path.B(4.0F);
        path.n(6.0F);
        path.A(9.0F);
        path.n(4.0F);
        path.B(6.0F);
        path.o(16.0F);
        path.A(9.0F);
        path.e();
        // path.e is read only after every call above, path.e() included.
        q0.e_2.a(builder, path.e, "", fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
        return _spaceBarIcon = builder.b();
    }

    /**
     * Creates a K3.n_2 and stores in its f field what W2.A0_2.p returns for block, passing the new
     * object as both of the last two arguments; the object comes back with f already set.
     */
    public static K3.n_2 newMatchState(C3.d_2 block) {
        K3.n_2 iterator = new K3.n_2();
        iterator.f = W2.A0_2.p(block, iterator, iterator);
        return iterator;
    }

    /**
     * Classifies a final transcript in three steps, each able to return early: a rate check
     * (TooFast), a preview check (NoPreview) and an edit-distance check (Diverged or CONSISTENT).
     * The rate check runs first, so a too-fast transcript is reported even when no usable preview
     * exists. terminalText goes to D3.l_2.f with its name before any other use.
     */
    public static FailureReason evaluateTranscriptQuality(long durationMs, String terminalText, String previewText) {
        D3.l_2.f(terminalText, "terminalText");
        String normalizedTerminal = normalizeForMatching(terminalText);
        // A zero or negative duration, or a transcript with no letters or digits after
        // normalizing, skips the rate check; this also keeps the division below from using zero.
        if (durationMs > 0L && normalizedTerminal.length() > 0) {
            int index = 0;
            int units = 0;
            // inWord makes a run of letters or digits count once, and any other code point, a CJK
            // one included, ends the run. Example: "ab中cd e" counts ab, 中, cd and e as 4 units.
            boolean inWord = false;
            // CJK characters count one unit each; other letter/digit runs count as one word
            while (index < terminalText.length()) {
                // Iterates by code point, so a character outside the basic plane is read whole and
                // index moves on by two chars.
                int codePoint = terminalText.codePointAt(index);
                index += Character.charCount(codePoint);
                Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
                if (script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                        || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL) {
                    units++;
                } else if (Character.isLetterOrDigit(codePoint)) {
                    if (!inWord) {
                        units++;
                        inWord = true;
                    }
                    // continue skips the reset below, which is how a run stays open.
                    continue;
                }
                inWord = false;
            }
            // Example: 4 units in 400 ms give 10.0 units per second, above 8.0, so TooFast(10.0)
            // is returned; 4 units in 1000 ms give 4.0 and checking goes on.
            double unitsPerSecond = units * 1000.0 / durationMs;
            if (unitsPerSecond > 8.0) {
                return new TooFast(unitsPerSecond);
            }
        }
        String reference;
        // A null preview and a normalized preview shorter than 6 characters both end in NoPreview.
        if (previewText != null) {
            reference = normalizeForMatching(previewText);
        } else {
            reference = null;
        }
        if (reference == null) {
            reference = "";
        }
        if (reference.length() < 6) {
            return NoPreview.INSTANCE;
        }
        // Both sides go through L3.q_2.m1 with 300 before comparing, and the distance and its
        // divisor use these results, not the full strings.
        String a = L3.q_2.m1(reference, 300);
        String b = L3.q_2.m1(normalizedTerminal, 300);
        int distance;
        // With one side empty the distance is the other side's length, so an empty b against a
        // non-empty a gives a rate of 1.0 and therefore Diverged.
        if (a.length() == 0 || b.length() == 0) {
            distance = Math.max(a.length(), b.length());
        } else {
            // Levenshtein distance with two rolling rows
            int size = b.length() + 1;
            // curr starts as 0..n, the distances from an empty prefix of a; each outer pass swaps
            // the rows first, so prev holds the previous row and curr is overwritten.
            int[] curr = new int[size];
            for (int j = 0; j < size; j++) {
                curr[j] = j;
            }
            int[] prev = new int[b.length() + 1];
            for (int i = 1; i <= a.length(); i++) {
                int[] tmp = curr;
                curr = prev;
                prev = tmp;
                curr[0] = i;
                for (int j = 1; j <= b.length(); j++) {
                    // Each cell takes the cheapest of delete (prev[j]+1), insert (curr[j-1]+1) and
                    // keep-or-substitute (prev[j-1] plus 0 or 1). Example: kitten against sitting
                    // ends at 3.
                    curr[j] = Math.min(prev[j] + 1,
                            Math.min(curr[j - 1] + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1)));
                }
            }
            distance = curr[b.length()];
        }
        // The rate is relative to a, the preview side. Example: distance 3 over a 6-char preview
        // is 0.5, not above 0.6, so CONSISTENT; distance 4 gives about 0.67 and therefore
        // Diverged.
        double cer = (double) distance / a.length();
        return cer > 0.6 ? new Diverged(cer) : ConsistencyStatus.CONSISTENT;
    }

    /**
     * Passes both arguments to D3.l_2.f with their names, then hands the query to db.k with null
     * as the second argument and returns the cursor it gives back.
     */
    public static final Cursor queryCursor(R1.r_2 db, V1.c_2 sqLiteQuery) {
        D3.l_2.f(db, "db");
        D3.l_2.f(sqLiteQuery, "sqLiteQuery");
        return db.k(sqLiteQuery, null);
    }

    /**
     * Returns a new L0.K_2 in which every span and paragraph field the input leaves unset is
     * replaced by a default; each field is tested on its own, and set fields are copied as they
     * are. The layout direction is read only when the text direction is 3 or Integer.MIN_VALUE.
     * The platform style style.c is carried over untouched.
     */
    public static final L0.K_2 resolveTextStyle(L0.K_2 style, X0.k_2 direction) {
        Object defaultStyle = L0.K_2.d;
        L0.C_2 spanStyle = style.a;
        W0.m_2 defaultForeground = L0.D_2.d;
        W0.m_2 spanForeground = spanStyle.a;
        // A foreground equal to W0.l_2.a is swapped for L0.D_2.d; sizes and spacing use W2.A0_2.y
        // as the unset test, and nullable fields fall back when null.
        W0.m_2 foreground = spanForeground.equals(W0.l_2.a) ? L0.D_2.d : spanForeground;
        long spanFontSize = spanStyle.b;
        long fontSize = W2.A0_2.y(spanFontSize) ? L0.D_2.a : spanFontSize;
        Q0.k_2 spanFontWeight = spanStyle.c;
        Q0.k_2 fontWeight = spanFontWeight == null ? Q0.k_2.f : spanFontWeight;
        Q0.i_2 spanFontStyle = spanStyle.d;
        // A missing font style becomes 0 and missing synthesis becomes 1; both are wrapped in new
        // objects even when present.
        int fontStyleValue = spanFontStyle != null ? spanFontStyle.a : 0;
        Q0.i_2 fontStyle = new Q0.i_2(fontStyleValue);
        Q0.j spanSynthesis = spanStyle.e;
        int synthesisValue = spanSynthesis != null ? spanSynthesis.a : 1;
        Q0.j fontSynthesis = new Q0.j(synthesisValue);
        Q0.q_2 spanFontFamily = spanStyle.f;
        Q0.q_2 fontFamily = spanFontFamily == null ? Q0.q_2.a : spanFontFamily;
        String spanFeatures = spanStyle.g;
        String fontFeatures = spanFeatures == null ? "" : spanFeatures;
        long letterSpacing = spanStyle.h;
        if (W2.A0_2.y(letterSpacing)) {
            letterSpacing = L0.D_2.b;
        }
        W0.a_2 spanBaselineShift = spanStyle.i;
        float baselineShiftValue = spanBaselineShift != null ? spanBaselineShift.a : 0.0F;
        W0.a_2 baselineShift = new W0.a_2(baselineShiftValue);
        W0.n_2 spanGeometricTransform = spanStyle.j;
        W0.n_2 geometricTransform = spanGeometricTransform == null ? W0.n_2.c : spanGeometricTransform;
        S0.b_2 localeList = spanStyle.k;
        // With no locale list set, the platform default list is turned into an S0.b_2 and kept in
        // S0.c_2.a; the lock on localeCache.g makes the read, compare and store one step.
        if (localeList == null) {
            S0.b_2 emptyLocales = S0.b_2.f;
            B1.w_2 localeCache = S0.c_2.a;
            LocaleList platformLocales = LocaleList.getDefault();
            synchronized ((B1.d_2) localeCache.g) {
                localeList = (S0.b_2) localeCache.f;
                // The cached list is rebuilt when absent, or when LocaleList.getDefault() returned
                // a different object from the stored one; the test is by reference, so an equal
                // but new LocaleList also causes a rebuild.
                if (localeList == null || platformLocales != (LocaleList) localeCache.e) {
                    int size = platformLocales.size();
                    ArrayList locales = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        Locale locale = platformLocales.get(i);
                        locales.add(new S0.a_2(locale));
                    }
                    localeList = new S0.b_2(locales);
                    localeCache.e = platformLocales;
                    localeCache.f = localeList;
                }
            }
        }
        long spanBackground = spanStyle.l;
        // A background of exactly 16L is replaced by L0.D_2.c; any other value is kept.
        long background = spanBackground == 16L ? L0.D_2.c : spanBackground;
        W0.j spanDecoration = spanStyle.m;
        W0.j textDecoration = spanDecoration == null ? W0.j.b : spanDecoration;
        graphics.N_2 spanShadow = spanStyle.n;
        graphics.N_2 shadow = spanShadow == null ? graphics.N_2.d : spanShadow;
        m0.e_2 spanDrawStyle = spanStyle.p;
        m0.e_2 drawStyle = spanDrawStyle == null ? m0.g_2.a : spanDrawStyle;
        L0.w_2 platformSpanStyle = spanStyle.o;
        L0.C_2 resolvedSpan = new L0.C_2(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatures, letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration,
                shadow, platformSpanStyle, drawStyle);
        int defaultParagraphValue = L0.u_2.b;
        L0.t_2 paragraphStyle = style.b;
        boolean unspecifiedAlign = W0.i_2.a(paragraphStyle.a, Integer.MIN_VALUE);
        // fallbackDirection serves both as the unset text-align value 5 and as the result for
        // layout ordinal 1 when the text direction is 3; the Integer.MIN_VALUE branch overwrites
        // it with 2 before use.
        int fallbackDirection = 5;
        int textAlign = unspecifiedAlign ? 5 : paragraphStyle.a;
        int textDirection = paragraphStyle.b;
        // Text direction 3 maps to 4 for layout ordinal 0 and to 5 for ordinal 1; unset
        // (Integer.MIN_VALUE) maps to 1 or 2; any other ordinal throws F1.v_2. Example: an unset
        // direction with ordinal 1 yields 2.
        if (W0.k_2.a(textDirection, 3)) {
            int ordinal = direction.ordinal();
            if (ordinal == 0) {
                textDirection = 4;
            } else {
                if (ordinal != 1) {
                    throw new F1.v_2(0);
                }
                textDirection = fallbackDirection;
            }
        } else if (W0.k_2.a(textDirection, Integer.MIN_VALUE)) {
            int ordinal = direction.ordinal();
            if (ordinal == 0) {
                textDirection = 1;
            } else {
                if (ordinal != 1) {
                    throw new F1.v_2(0);
                }
                fallbackDirection = 2;
                textDirection = fallbackDirection;
            }
        }
        long paragraphLineHeight = paragraphStyle.c;
        // Unset line height, null indent, line break 0, unset hyphens (which become 1) and null
        // motion get defaults; platformParagraphStyle and lineHeightStyle pass through even when
        // null.
        long lineHeight = W2.A0_2.y(paragraphLineHeight) ? L0.u_2.a : paragraphLineHeight;
        W0.o_2 paragraphIndent = paragraphStyle.d;
        W0.o_2 textIndent = paragraphIndent == null ? W0.o_2.c : paragraphIndent;
        int paragraphLineBreak = paragraphStyle.g;
        int lineBreak = paragraphLineBreak == 0 ? W0.e_2.b : paragraphLineBreak;
        int paragraphHyphens = paragraphStyle.h;
        int hyphens = W0.d_2.a(paragraphHyphens, Integer.MIN_VALUE) ? 1 : paragraphHyphens;
        W0.p_2 paragraphMotion = paragraphStyle.i;
        W0.p_2 textMotion = paragraphMotion == null ? W0.p_2.c : paragraphMotion;
        L0.v_2 platformParagraphStyle = paragraphStyle.e;
        W0.g_2 lineHeightStyle = paragraphStyle.f;
        L0.t_2 resolvedParagraph = new L0.t_2(textAlign, textDirection, lineHeight, textIndent, platformParagraphStyle,
                lineHeightStyle, lineBreak, hyphens, textMotion);
        L0.x_2 platformStyle = style.c;
        return new L0.K_2(resolvedSpan, resolvedParagraph, platformStyle);
    }

    /**
     * Keeps parent as a view tag under the fixed id, replacing any earlier value there;
     * getCompositionContext reads that same type back.
     */
    public static final void setCompositionContext(View view, U1.f_2 parent) {
        D3.l_2.f(view, "<this>");
        view.setTag(2131296444, parent);
    }

    /**
     * Sets collection item info on info only for a node holding the J0.s_2.A property under a
     * parent marked with J0.s_2.e, and only when the checks below pass. Siblings holding the A
     * property form the group, and the node's place in it is the count of those with a smaller
     * c.t() value.
     */
    public static final void applyCollectionItemInfo(r1.d_2 info, J0.p_2 semanticsNode) {
        J0.j config = semanticsNode.i();
        J0.v_2 collectionInfoKey = J0.s_2.g;
        Object collectionInfo = config.d.get(collectionInfoKey);
        Object missing = null;
        if (collectionInfo != null) {
            throw new ClassCastException();
        }
        J0.p_2 parent = semanticsNode.j();
        if (parent == null) {
            return;
        }
        J0.j parentConfig = parent.i();
        J0.v_2 selectableGroupKey = J0.s_2.e;
        Object selectableGroup = parentConfig.d.get(selectableGroupKey);
        if (selectableGroup != null) {
            J0.j parentInfoConfig = parent.i();
            J0.v_2 parentInfoKey = J0.s_2.f;
            Object parentInfoValue = parentInfoConfig.d.get(parentInfoKey);
            J0.b_2 parentInfo = (J0.b_2) (parentInfoValue != null ? parentInfoValue : missing);
            // A parent J0.b_2 with a negative a or b ends the call without setting anything, while
            // a missing value lets it go on.
            if (parentInfo != null && (parentInfo.a < 0 || parentInfo.b < 0)) {
                return;
            }
            J0.j nodeConfig = semanticsNode.i();
            J0.v_2 selectedKey = J0.s_2.A;
            if (!nodeConfig.d.containsKey(selectedKey)) {
                return;
            }
            ArrayList candidates = new ArrayList<>();
            // Children come from J0.p_2.h(parent, true, 4), and only those holding J0.s_2.A become
            // candidates.
            List children = J0.p_2.h(parent, true, 4);
            int size = children.size();
            int positionInGroup = 0;
            for (int i = 0; i < size; i++) {
                J0.p_2 sibling = (J0.p_2) children.get(i);
                J0.j siblingConfig = sibling.i();
                J0.v_2 siblingSelectedKey = J0.s_2.A;
                if (siblingConfig.d.containsKey(siblingSelectedKey)) {
                    candidates.add(sibling);
                    // The comparison is strict, so the node does not count itself and equal t()
                    // values do not count either.
                    if (sibling.c.t() < semanticsNode.c.t()) {
                        positionInGroup++;
                    }
                }
            }
            if (!candidates.isEmpty()) {
                // A horizontal group puts the position in the column index with row 0; otherwise
                // it goes in the row index with column 0. Example: a horizontal row where two
                // siblings have a smaller t() gives row 0, column 2.
                boolean horizontal = isLaidOutHorizontally(candidates);
                int rowIndex = horizontal ? 0 : positionInGroup;
                int columnIndex = horizontal ? positionInGroup : 0;
                J0.j selectedConfig = semanticsNode.i();
                J0.v_2 selectedStateKey = J0.s_2.A;
                Object selected = selectedConfig.d.get(selectedStateKey);
                // Both spans are 1 and heading is false; selected is the node's A value, or FALSE
                // when absent, and a non-Boolean value would fail the cast.
                AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo
                        .obtain(rowIndex, 1, columnIndex, 1, false,
                                ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
                info.a.setCollectionItemInfo(collectionItemInfo);
            }
        }
    }

    /**
     * Passes name to D3.l_2.f, then wraps it in a new A1.h_2.
     */
    public static final A1.h_2 createNameHolder(String name) {
        D3.l_2.f(name, "name");
        return new A1.h_2(name);
    }

    /**
     * Reports the whole field: startOffset 0, partialStartOffset -1 (ExtractedText's full-text
     * form) and partialEndOffset equal to the text length.
     */
    public static final ExtractedText toExtractedText(R0.A_2 value) {
        ExtractedText extractedText = new ExtractedText();
        String text = value.a.d;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = value.b;
        // The packed selection long is split by L0.J_2.e and L0.J_2.d into start and end.
        extractedText.selectionStart = L0.J_2.e(selection);
        extractedText.selectionEnd = L0.J_2.d(selection);
        // flags is 1, ExtractedText.FLAG_SINGLE_LINE, when L3.q_2.t0 returns false for the text
        // and '\n', and 0 otherwise.
        extractedText.flags = !L3.q_2.t0(value.a.d, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Always puts "consistency" from status.reason; Diverged and TooFast each add one more entry
     * whose value comes from F3.a_2.O and is turned into a string. Example: Diverged with cer
     * 0.734 passes 73.4 for cerVsPreviewPct, and TooFast at 9.25 units per second passes 92.5 for
     * ups10. The map returned is report.c(), not report itself.
     */
    public static q3.e_2 toReportMap(FailureReason status) {
        q3.e_2 report = new q3.e_2();
        report.put("consistency", (String) status.reason);
        if (status instanceof Diverged) {
            report.put("cerVsPreviewPct", String.valueOf(F3.a_2.O(((Diverged) status).cer * 100)));
        }
        if (status instanceof TooFast) {
            report.put("ups10", String.valueOf(F3.a_2.O(((TooFast) status).unitsPerSecond * 10)));
        }
        return report.c();
    }

    /**
     * Modes 1, 2 and 3 give Clip, Ellipsis and Visible; every other int gives Invalid.
     */
    public static String describeOverflowMode(int mode) {
        return isOverflowMode(mode, 1) ? "Clip" : isOverflowMode(mode, 2) ? "Ellipsis"
                : isOverflowMode(mode, 3) ? "Visible" : "Invalid";
    }

    /**
     * Draws a key-press bubble as two nested nodes plus a label. The outer node's modifier takes
     * geometry.width and outlineHeight through density.q0, plus the shape and a background; the
     * inner node takes width and bubbleHeight, and the label sits inside it. The shape comes from
     * SpeechPipeline(geometry) when geometry.connected is set, and from F.e_2.a with the corner
     * radius otherwise. When w() returns a scope, a ComposeLambdaStorage holding $changed, label
     * and geometry is stored in its d field.
     */
    public static final void KeyPressBubble(String label, KeyPreviewGeometry geometry, R.p_2 $composer, int $changed) {
        $composer.a0(-1884628055);
        int $dirty;
        // Each argument has a slot in $dirty (label 0x6, geometry 0x30). A slot already set in
        // $changed is copied; otherwise it gets 4 or 2 (32 or 16 for geometry) from the g call on
        // the argument.
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(geometry) ? 32 : 16;
        }
        // 0x13 masks bit 0 and the low bit of each slot, so 18 means both slots hold their low
        // values 2 and 16 and bit 0 is clear; only then, with E() true, is the body replaced by
        // S().
        if (($dirty & 0x13) == 18 && $composer.E()) {
            $composer.S();
        } else {
            X0.b_2 density = (X0.b_2) $composer.l(D0.y0_2.f);
            graphics.O_2 shape;
            if (geometry.connected) {
                shape = new app.speech.SpeechPipeline(geometry);
            } else {
                shape = F.e_2.a(density.q0(geometry.cornerRadius));
            }
            float width;
            // Base size choices: 44 for labels longer than one char, 72 for a digit, 86 for a
            // lowercase char, and 82 for anything else, including a null result from z0. Example:
            // "a" with scale 0.5 gives fontSize 43.
            if (label.length() > 1) {
                width = 44.0F;
            } else {
                Character first = L3.q_2.z0(label);
                if (first != null && Character.isDigit(first.charValue())) {
                    width = 72.0F;
                } else {
                    Character firstLetter = L3.q_2.z0(label);
                    width = firstLetter != null && Character.isLowerCase(firstLetter.charValue()) ? 86.0F : 82.0F;
                }
            }
            // The same fontSize feeds both the font size and the line height of the label after
            // density.d0.
            float fontSize = width * geometry.scale;
            d0.n_2 companion = d0.n_2.a;
            d0.q_2 outline = androidx.compose.ui.platform.a_2.a(companion, "keyPressBubbleOutline");
            float bubbleWidth = geometry.width;
            d0.q_2 shadow = W2.v0_2.Z(androidx.compose.foundation.layout.c_2.l(outline, density.q0(bubbleWidth),
                    density.q0(geometry.outlineHeight)), ComponentsKt.BorderWidth, shape, 24);
            O.Q_2 themeDefaults = KeyColors.primaryScheme;
            d0.q_2 bubbleBackground = androidx.compose.foundation.a_2.a(shadow,
                    graphics.J_2.d(W2.p0_2.J($composer) ? 4284440415L : 4294769916L), shape);
            A0.H_2 outerPolicy = z.r_2.e(d0.b_2.d, false);
            int outerHash = $composer.P;
            R.j0_2 outerLocals = $composer.n();
            d0.q_2 outerModifier = d0.a_2.d($composer, bubbleBackground);
            C0.i_2 constructor = C0.j.b;
            // Both nested nodes are set up in the same order: c0, then m(constructor) when O is
            // true or l0 otherwise, then policy, locals, the composite hash (written only when O
            // is true or the stored value differs) and finally the modifier.
            $composer.c0();
            if ($composer.O) {
                $composer.m(constructor);
            } else {
                $composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, $composer, outerPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, $composer, outerLocals);
            C0.h_2 setCompositeKeyHash = C0.j.g;
            if ($composer.O || !D3.l_2.a($composer.O(), outerHash)) {
                c1.a_2.s(outerHash, $composer, outerHash, setCompositeKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, $composer, outerModifier);
            d0.q_2 bubble = androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.platform.a_2.a(companion,
                    "keyPressBubble"), density.q0(bubbleWidth), density.q0(geometry.bubbleHeight));
            A0.H_2 innerPolicy = z.r_2.e(d0.b_2.h, false);
            int innerHash = $composer.P;
            R.j0_2 innerLocals = $composer.n();
            d0.q_2 innerModifier = d0.a_2.d($composer, bubble);
            $composer.c0();
            if ($composer.O) {
                $composer.m(constructor);
            } else {
                $composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, $composer, innerPolicy);
            R.d_2.a0(setLocals, $composer, innerLocals);
            if ($composer.O || !D3.l_2.a($composer.O(), innerHash)) {
                c1.a_2.s(innerHash, $composer, innerHash, setCompositeKeyHash);
            }
            R.d_2.a0(setModifier, $composer, innerModifier);
            d0.q_2 labelModifier = androidx.compose.ui.platform.a_2.a(companion, "keyPressBubbleLabel");
            long labelColor = KeyColors.contentColor($composer);
            // The label uses text-align 3, weight Q0.k_2.f and the color from
            // KeyColors.contentColor; $dirty & 0xe forwards the label's slot, with 0x30 added.
            W0.i_2 textAlign = new W0.i_2(3);
            long fontSizeSp = density.d0(fontSize);
            long lineHeightSp = density.d0(fontSize);
            Q0.k_2 fontWeight = Q0.k_2.f;
            L0.x_2 platformStyle = new L0.x_2();
            O.e3_2.b(label, labelModifier, labelColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                    null, new L0.K_2(0L, fontSizeSp, fontWeight, 0L, 0, lineHeightSp, platformStyle, 16121849),
                    $composer, $dirty & 0xe | 0x30, 0, 65016);
            // As many q(true) calls as there are c0 calls above.
            $composer.q(true);
            $composer.q(true);
        }
        R.n0_2 scope = $composer.w();
        if (scope != null) {
            scope.d = new ComposeLambdaStorage($changed, 1, label, geometry);
        }
    }

    /**
     * Draws the key content and, once a label is captured and sizes are measured, a popup bubble
     * above it. With text null, only a plain box around toolbarLeading is drawn and the call
     * returns early. Otherwise the modifier gains a measuring callback that fills three remembered
     * floats and a gesture handler that can set the captured label, and the bubble geometry is
     * derived from those floats.
     */
    public static final void KeyPressText(String text, d0.q_2 modifier, String cerReporterId, float cerDebugRandom,
            boolean showCapturedLabel, boolean showPreviewLabel, C3.a_2 onEditAction, float bubbleOffset,
            float railStart, float railEnd, Z.a_2 toolbarLeading, R.p_2 $composer, int $changed, int $changed1,
            int $default) {
        $composer.a0(-1211965482);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(modifier) ? 32 : 16;
        }
        // Defaulted arguments (bits 0x4 to 0x200 of $default) get both bits of their slot set
        // instead of a g, d, h or i call.
        int reporterDefault = $default & 4;
        if (reporterDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer.g(cerReporterId) ? 256 : 128;
        }
        int randomDefault = $default & 8;
        if (randomDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.d(cerDebugRandom) ? 2048 : 1024;
        }
        int capturedDefault = $default & 0x10;
        if (capturedDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.h(showCapturedLabel) ? 16384 : 8192;
        }
        int previewDefault = $default & 0x20;
        if (previewDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= $composer.h(showPreviewLabel) ? 131072 : 65536;
        }
        int actionDefault = $default & 0x40;
        if (actionDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer.i(onEditAction) ? 1048576 : 524288;
        }
        // bubbleOffset has no default bit, so its slot is always filled from $changed or from
        // d(bubbleOffset).
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.d(bubbleOffset) ? 8388608 : 4194304;
        }
        int railStartDefault = $default & 0x100;
        if (railStartDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.d(railStart) ? 67108864 : 33554432;
        }
        int railEndDefault = $default & 0x200;
        if (railEndDefault != 0) {
            $dirty |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.d(railEnd) ? 536870912 : 268435456;
        }
        int $dirty1;
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer.i(toolbarLeading) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        String reporterId;
        C3.a_2 editAction;
        // 0x12492493 picks bit 0 and the low bit of every slot, so 306783378 (0x12492492) means
        // every slot holds its low value and bit 0 is clear. In this skip path the raw
        // cerReporterId and onEditAction go into the stored call.
        if (($dirty & 0x12492493) == 306783378 && ($dirty1 & 3) == 2 && $composer.E()) {
            $composer.S();
            reporterId = cerReporterId;
            editAction = onEditAction;
        } else {
            String resolvedReporterId;
            // Defaults are a null reporter, a 0 random offset, both labels off and rails of 0. The
            // edit action defaults to a DefaultValueProvider(5), created only when O() gives the
            // empty marker and otherwise reused.
            if (reporterDefault != 0) {
                resolvedReporterId = null;
            } else {
                resolvedReporterId = cerReporterId;
            }
            if (randomDefault != 0) {
                cerDebugRandom = 0;
            }
            if (capturedDefault != 0) {
                showCapturedLabel = false;
            }
            if (previewDefault != 0) {
                showPreviewLabel = false;
            }
            R.T_2 empty = R.l_2.a;
            if (actionDefault != 0) {
                $composer.Y(-1436408666);
                Object cached = $composer.O();
                if (cached == empty) {
                    cached = new DefaultValueProvider(5);
                    $composer.i0(cached);
                }
                editAction = (C3.a_2) cached;
                $composer.q(false);
            } else {
                editAction = onEditAction;
            }
            if (railStartDefault != 0) {
                railStart = 0;
            }
            if (railEndDefault != 0) {
                railEnd = 0;
            }
            $composer.Y(-1436398367);
            d0.i_2 topStart = d0.b_2.d;
            // With null text there is only a box around toolbarLeading; a ToolbarFunction with
            // last argument 0 is stored before returning, so the store at the end is not reached.
            if (text == null) {
                A0.H_2 policy = z.r_2.e(topStart, false);
                int hash = $composer.P;
                R.j0_2 locals = $composer.n();
                d0.q_2 materialized = d0.a_2.d($composer, modifier);
                C0.i_2 constructor = C0.j.b;
                $composer.c0();
                if ($composer.O) {
                    $composer.m(constructor);
                } else {
                    $composer.l0();
                }
                R.d_2.a0(C0.j.f, $composer, policy);
                R.d_2.a0(C0.j.e, $composer, locals);
                C0.h_2 setCompositeKeyHash = C0.j.g;
                if ($composer.O || !D3.l_2.a($composer.O(), hash)) {
                    c1.a_2.s(hash, $composer, hash, setCompositeKeyHash);
                }
                R.d_2.a0(C0.j.d, $composer, materialized);
                toolbarLeading.k($composer, $dirty1 & 0xe);
                $composer.q(true);
                $composer.q(false);
                R.n0_2 scope = $composer.w();
                if (scope != null) {
                    scope.d = new ToolbarFunction(text, modifier, resolvedReporterId, cerDebugRandom,
                            showCapturedLabel, showPreviewLabel, editAction, bubbleOffset, railStart, railEnd,
                            toolbarLeading, $changed, $changed1, $default, 0);
                }
                return;
            }
            // Four remembered states: the captured label (starting null) and the key width, key
            // left and container width (starting 0.0F); the measuring callback writes the last
            // three.
            Object cachedCapture = B.a_2.e($composer, false, -1436394610);
            R.T_2 statePolicy = R.T_2.i;
            if (cachedCapture == empty) {
                cachedCapture = R.d_2.R(null, statePolicy);
                $composer.i0(cachedCapture);
            }
            R.Z_2 capturedLabelState = (R.Z_2) cachedCapture;
            $composer.q(false);
            X0.b_2 density = (X0.b_2) $composer.l(D0.y0_2.f);
            // cerDebugRandom and bubbleOffset go through density.Q, while the rails go through
            // density.n.
            float randomPx = density.Q(cerDebugRandom);
            float offsetPx = density.Q(bubbleOffset);
            float railStartPx = density.n(railStart);
            float railEndPx = density.n(railEnd);
            $composer.Y(-1436382397);
            Object cachedKeyWidth = $composer.O();
            if (cachedKeyWidth == empty) {
                cachedKeyWidth = R.d_2.R(0.0F, statePolicy);
                $composer.i0(cachedKeyWidth);
            }
            R.Z_2 keyWidthState = (R.Z_2) cachedKeyWidth;
            Object cachedKeyLeft = B.a_2.e($composer, false, -1436380701);
            if (cachedKeyLeft == empty) {
                cachedKeyLeft = R.d_2.R(0.0F, statePolicy);
                $composer.i0(cachedKeyLeft);
            }
            R.Z_2 keyLeftState = (R.Z_2) cachedKeyLeft;
            Object cachedContainerWidth = B.a_2.e($composer, false, -1436378877);
            if (cachedContainerWidth == empty) {
                cachedContainerWidth = R.d_2.R(0.0F, statePolicy);
                $composer.i0(cachedContainerWidth);
            }
            R.Z_2 containerWidthState = (R.Z_2) cachedContainerWidth;
            $composer.q(false);
            $composer.Y(-1436375773);
            // The measuring callback is rebuilt only when either rail pixel value changes or
            // nothing is stored yet.
            boolean measureInvalid = $composer.d(railStartPx) | $composer.d(railEndPx);
            Object cachedMeasure = $composer.O();
            if (measureInvalid || cachedMeasure == empty) {
                cachedMeasure = new SymbolPanelOffsetLambda(railStartPx, railEndPx, keyWidthState, keyLeftState,
                        containerWidthState);
                $composer.i0(cachedMeasure);
            }
            Function1 onMeasured = (Function1) cachedMeasure;
            $composer.q(false);
            d0.q_2 measuredModifier = androidx.compose.ui.layout.a_2.d(modifier, onMeasured);
            $composer.Y(-1436362279);
            Object cachedSetter = $composer.O();
            if (cachedSetter == empty) {
                cachedSetter = new StateSetter(capturedLabelState, 0);
                $composer.i0(cachedSetter);
            }
            Function1 onCapture = (Function1) cachedSetter;
            $composer.q(false);
            // text, the reporter id and the random offset are passed as keys, together with the
            // SuggestionLauncher, to w0.u_2.c.
            Object[] keys = {text, resolvedReporterId, randomPx};
            R.Q0_2 capturedLabel = capturedLabelState;
            reporterId = resolvedReporterId;
            d0.q_2 gestureModifier = w0.u_2.c(measuredModifier, keys,
                    new SuggestionLauncher(text, editAction, onCapture, reporterId, randomPx, null));
            A0.H_2 policy = z.r_2.e(topStart, false);
            int hash = $composer.P;
            R.j0_2 locals = $composer.n();
            d0.q_2 materialized = d0.a_2.d($composer, gestureModifier);
            C0.i_2 constructor = C0.j.b;
            $composer.c0();
            if ($composer.O) {
                $composer.m(constructor);
            } else {
                $composer.l0();
            }
            R.d_2.a0(C0.j.f, $composer, policy);
            R.d_2.a0(C0.j.e, $composer, locals);
            C0.h_2 setCompositeKeyHash = C0.j.g;
            if ($composer.O || !D3.l_2.a($composer.O(), hash)) {
                c1.a_2.s(hash, $composer, hash, setCompositeKeyHash);
            }
            R.d_2.a0(C0.j.d, $composer, materialized);
            toolbarLeading.k($composer, $dirty1 & 0xe);
            String bubbleLabel;
            // With a captured label, showPreviewLabel wins and shows the reporter id; otherwise
            // showCapturedLabel shows the captured text; with neither flag, or with no captured
            // label, there is no bubble.
            if ((String) capturedLabel.getValue() != null) {
                if (showPreviewLabel) {
                    bubbleLabel = reporterId;
                } else if (showCapturedLabel) {
                    bubbleLabel = (String) capturedLabel.getValue();
                } else {
                    bubbleLabel = null;
                }
            } else {
                bubbleLabel = null;
            }
            $composer.Y(1935758684);
            if (bubbleLabel != null) {
                $composer.Y(1935759511);
                // Both width states must be above 0, so nothing shows until the measuring callback
                // has stored real sizes.
                if (((Number) keyWidthState.getValue()).floatValue() > 0.0F
                        && ((Number) containerWidthState.getValue()).floatValue() > 0.0F) {
                    float keyWidth = ((Number) keyWidthState.getValue()).floatValue();
                    float keyLeft = ((Number) keyLeftState.getValue()).floatValue();
                    float containerWidth = ((Number) containerWidthState.getValue()).floatValue();
                    // Sizes are specified against a 1080px-wide container
                    float scale = containerWidth / 1080.0F;
                    KeyPreviewGeometry geometry;
                    float popupOffset;
                    // Without showCapturedLabel, the bubble is 132 by 146 scaled, centered on the
                    // key and then bounded by F3.a_2.s and F3.a_2.n. Example: containerWidth 540
                    // gives scale 0.5, a 66 by 73 bubble, outline height 78 and corner 12; a key
                    // at left 100 with width 50 gives a centered left of 92 before bounding.
                    if (!showCapturedLabel) {
                        float bubbleWidth = scale * 132.0F;
                        float bubbleHeight = scale * 146.0F;
                        float bubbleLeft = F3.a_2.s((keyWidth - bubbleWidth) / 2.0F + keyLeft, 0.0F,
                                F3.a_2.n(containerWidth - bubbleWidth, 0.0F));
                        geometry = new KeyPreviewGeometry(scale, bubbleWidth, bubbleHeight, bubbleHeight,
                                10.0F * scale + bubbleHeight, keyLeft - bubbleLeft, 0.0F, scale * 24.0F, false);
                        popupOffset = offsetPx;
                    } else {
                        // The connected shape spans the key plus a scaled 36 inset on each side,
                        // with the inset dropped to 0 on any side where the key is closer than
                        // that to the container edge. Example: scale 0.5 gives insets of 18, and a
                        // key at left 10 loses its left inset, so the width is keyWidth + 18 and
                        // the tail is 81.
                        float rightInset = 36.0F * scale;
                        float leftInset;
                        if (keyLeft < rightInset) {
                            leftInset = 0.0F;
                        } else {
                            leftInset = rightInset;
                        }
                        if (containerWidth - keyLeft - keyWidth < rightInset) {
                            rightInset = 0.0F;
                        }
                        float tailHeight = scale * 162.0F;
                        popupOffset = offsetPx;
                        geometry = new KeyPreviewGeometry(scale, keyWidth + leftInset + rightInset,
                                popupOffset + tailHeight, scale * 146.0F, tailHeight, leftInset, rightInset,
                                scale * 24.0F, true);
                    }
                    $composer.Y(-1496658496);
                    // The position provider is rebuilt when the geometry, popupOffset or the rail
                    // start changes.
                    boolean positionInvalid = $composer.g(geometry) | $composer.d(popupOffset)
                            | $composer.d(railStartPx);
                    Object cachedPosition = $composer.O();
                    if (positionInvalid || cachedPosition == empty) {
                        cachedPosition = new AnchoredPositionProvider(railStartPx, geometry, popupOffset);
                        $composer.i0(cachedPosition);
                    }
                    AnchoredPositionProvider positionProvider = (AnchoredPositionProvider) cachedPosition;
                    $composer.q(false);
                    // The popup content is an AsrSettingsContent carrying the label and geometry.
                    b1.k_2.a(positionProvider, null, new b1.x_2(262680, true, false, false, true, false),
                            Z.f_2.b(717798535, new AsrSettingsContent(bubbleLabel, 2, geometry), $composer),
                            $composer, 3072, 2);
                }
                $composer.q(false);
            }
            $composer.q(false);
            $composer.q(true);
        }
        // The stored call carries the resolved reporterId and editAction, with last argument 1,
        // while the null-text branch uses 0.
        R.n0_2 scope = $composer.w();
        if (scope != null) {
            scope.d = new ToolbarFunction(text, modifier, reporterId, cerDebugRandom, showCapturedLabel,
                    showPreviewLabel, editAction, bubbleOffset, railStart, railEnd, toolbarLeading, $changed,
                    $changed1, $default, 1);
        }
    }

    /**
     * Composes a vertically oriented layout from state. The item provider is built from the latest
     * onScrollTriggered and state, the semantics and beyond-bounds objects from state, and a B.r_2
     * measure policy from every layout argument plus a remembered coroutine scope and the graphics
     * context. Each remembered object is rebuilt only when the slots of the arguments it uses call
     * for it, or on first use.
     */
    public static final void renderPanel(d0.q_2 $this$renderPanel, B.F_2 state, B.d_2 callbacks,
            z.b0_2 contentPadding, boolean isDarkMode, w.Y_2 autoCapitalize, boolean enableRubberBandScroll,
            z.l_2 horizontalArrangement, z.i_2 verticalArrangement, Function1 onScrollTriggered, R.p_2 $composer,
            int $changed, int $changed1) {
        $composer.a0(-649686062);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.g($this$renderPanel) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(state) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // callbacks is checked with i instead of g when bit 0x200 of $changed is set.
            $dirty |= (($changed & 0x200) == 0 ? $composer.g(callbacks) : $composer.i(callbacks)) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(contentPadding) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.h(isDarkMode) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            // This slot is filled from h(true), a constant, rather than from an argument.
            $dirty |= $composer.h(true) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            $dirty |= $composer.g(autoCapitalize) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.h(enableRubberBandScroll) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.g(horizontalArrangement) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.g(verticalArrangement) ? 536870912 : 268435456;
        }
        int $dirty1;
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer.i(onScrollTriggered) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        if (($dirty & 0x12492493) == 306783378 && ($dirty1 & 3) == 2 && $composer.E()) {
            $composer.S();
        } else {
            $composer.U();
            R.T_2 empty = R.l_2.a;
            if (($changed & 1) != 0 && !$composer.C()) {
                $composer.S();
            }
            $composer.r();
            // stateBits moves state's slot from 0x30 down to 0x6, so the checks written for a
            // first argument apply to it.
            int shifted3 = $dirty >> 3;
            int stateBits = shifted3 & 0xe;
            int providerBits = stateBits | $dirty1 << 3 & 0x70;
            R.Z_2 latestContent = R.d_2.W(onScrollTriggered, $composer);
            // Each term is true when the slot holds the value set after a true check call, or when
            // the slot is 0 and a fresh g(state) call returns true. The provider depends on state
            // only, and onScrollTriggered reaches it through latestContent.
            boolean providerInvalid = (providerBits & 0xe ^ 6) > 4 && $composer.g(state) || (providerBits & 6) == 4;
            Object cachedProvider = $composer.O();
            if (providerInvalid || cachedProvider == empty) {
                Class<R.Q0_2> stateClass = R.Q0_2.class;
                R.T_2 referentialPolicy = R.T_2.g;
                R.D_2 intervalContent = R.d_2.H(new A.l_2(latestContent, 1), referentialPolicy);
                R.D_2 itemProviderState = R.d_2.H(new B.l_2(intervalContent, 0, state), referentialPolicy);
                cachedProvider = new A.k_2(0, 1, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;");
                $composer.i0(cachedProvider);
            }
            J3.c_2 itemProvider = (J3.c_2) cachedProvider;
            int shifted9 = $dirty >> 9;
            // semanticsBits puts isDarkMode's slot (0x6000) at 0x30 by shifting 9, next to state's
            // slot.
            int semanticsBits = stateBits | shifted9 & 0x70;
            boolean semanticsStateChanged = (semanticsBits & 0xe ^ 6) > 4 && $composer.g(state)
                    || (semanticsBits & 6) == 4;
            boolean semanticsInvalid = ((semanticsBits & 0x70 ^ 0x30) > 32 && $composer.h(isDarkMode)
                    || (semanticsBits & 0x30) == 32) | semanticsStateChanged;
            Object cachedSemantics = $composer.O();
            if (semanticsInvalid || cachedSemantics == empty) {
                cachedSemantics = new B.H_2(state);
                $composer.i0(cachedSemantics);
            }
            B.H_2 semanticsState = (B.H_2) cachedSemantics;
            Object cachedScope = $composer.O();
            if (cachedScope == empty) {
                // The coroutine scope is taken once from R.d_2.C and kept in an R.x_2 holder; no
                // input is checked for it.
                T3.c_2 coroutineScope = R.d_2.C($composer);
                R.x_2 scopeHolder = new R.x_2(coroutineScope);
                $composer.i0(scopeHolder);
                cachedScope = scopeHolder;
            }
            T3.c_2 coroutineScope = ((R.x_2) cachedScope).d;
            k0.z_2 graphicsContext = (k0.z_2) $composer.l(D0.y0_2.e);
            // measureBits keeps the slots of state, callbacks, contentPadding, isDarkMode and the
            // constant in place. It moves verticalArrangement's slot (0x30000000) down 9 bits to
            // 0x180000 and horizontalArrangement's (0x6000000) down 3 bits to 0xc00000;
            // autoCapitalize's slot is masked out.
            int measureBits = $dirty & 0x7fff0 | shifted9 & 0x380000 | shifted3 & 0x1c00000;
            boolean measureStateChanged = (measureBits & 0x70 ^ 0x30) > 32 && $composer.g(state)
                    || (measureBits & 0x30) == 32;
            boolean measureInputsChanged = ((measureBits & 0x380 ^ 0x180) > 256 && $composer.g(callbacks)
                    || (measureBits & 0x180) == 256) | measureStateChanged
                    | ((measureBits & 0x1c00 ^ 0xc00) > 2048 && $composer.g(contentPadding)
                    || (measureBits & 0xc00) == 2048)
                    | ((0xe000 & measureBits ^ 0x6000) > 16384 && $composer.h(isDarkMode)
                    || (measureBits & 0x6000) == 16384)
                    | ((0x70000 & measureBits ^ 0x30000) > 131072 && $composer.h(true)
                    || (measureBits & 0x30000) == 131072)
                    | ((measureBits & 0x380000 ^ 0x180000) > 1048576 && $composer.g(verticalArrangement)
                    || (measureBits & 0x180000) == 1048576);
            boolean measureInvalid = ((0x1c00000 & measureBits ^ 0xc00000) > 8388608
                    && $composer.g(horizontalArrangement) || (measureBits & 0xc00000) == 8388608)
                    | measureInputsChanged | $composer.g(graphicsContext);
            Object cachedMeasurePolicy = $composer.O();
            if (measureInvalid || cachedMeasurePolicy == empty) {
                B.r_2 measurePolicy = new B.r_2(state, contentPadding, isDarkMode, itemProvider, callbacks,
                        horizontalArrangement, verticalArrangement, coroutineScope, graphicsContext);
                $composer.i0(measurePolicy);
                cachedMeasurePolicy = measurePolicy;
            }
            C3.d_2 measurePolicy = (C3.d_2) cachedMeasurePolicy;
            // The orientation is fixed to Vertical for every part below.
            w.b0_2 orientation = w.b0_2.Vertical;
            d0.q_2 semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    $this$renderPanel.h(state.i).h(state.j), itemProvider, semanticsState, orientation,
                    enableRubberBandScroll, isDarkMode);
            // The beyond-bounds object depends on state only.
            boolean beyondBoundsInvalid = (stateBits ^ 6) > 4 && $composer.g(state) || (shifted3 & 6) == 4;
            Object cachedBeyondBounds = $composer.O();
            if (beyondBoundsInvalid || cachedBeyondBounds == empty) {
                cachedBeyondBounds = new B.e_2(state);
                $composer.i0(cachedBeyondBounds);
            }
            B.e_2 beyondBoundsState = (B.e_2) cachedBeyondBounds;
            X0.k_2 layoutDirection = (X0.k_2) $composer.l(D0.y0_2.l);
            u0.c_2.h(itemProvider,
                    W2.A0_2.H(F3.a_2.J(semanticsModifier, beyondBoundsState, state.l, isDarkMode, layoutDirection,
                            orientation, enableRubberBandScroll, $composer,
                            shifted3 & 0x1c00 | 0x200 | shifted3 & 0x380000).h(state.k.i), state, orientation,
                            enableRubberBandScroll, isDarkMode, autoCapitalize, state.d, $composer),
                    state.m, measurePolicy, $composer, 0);
        }
        R.n0_2 scope = $composer.w();
        if (scope != null) {
            scope.d = new B.n_2($this$renderPanel, state, callbacks, contentPadding, isDarkMode, autoCapitalize,
                    enableRubberBandScroll, horizontalArrangement, verticalArrangement, onScrollTriggered, $changed,
                    $changed1);
        }
    }

    /**
     * Lays out a rail wide enough for three symbols and two visible rail widths, with an offset
     * that leaves room for one symbol minus its gap. Example: symbolWidth 40, gapToRail 8 and
     * railVisibleWidth 12 give railWidth 144 and railOffset 144 - 32 = 112.
     */
    public static final void NumericSymbolRail(float symbolWidth, float gapToRail, float railVisibleWidth,
            Function1 function1, R.p_2 $composer, int $changed) {
        $composer.a0(1050618895);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.d(symbolWidth) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.d(gapToRail) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.d(railVisibleWidth) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.i(function1) ? 2048 : 1024;
        }
        // 0x493 masks bit 0 and the low bit of each of the four slots, so 1170 means all four hold
        // their low value.
        if (($dirty & 0x493) == 1170 && $composer.E()) {
            $composer.S();
        } else {
            float railWidth = 3.0F * symbolWidth + 2.0F * railVisibleWidth;
            float railOffset = railWidth - (symbolWidth - gapToRail);
            A.E_2 railState = A.H_2.a(0, 0, $composer, 3);
            $composer.Y(-475656367);
            // The content is rebuilt when function1's slot reads 2048, the value set when
            // i(function1) returned true, or when d(railOffset) returns true.
            boolean invalid = ($dirty & 0x1c00) == 2048 | $composer.d(railOffset);
            Object cached = $composer.O();
            if (invalid || cached == R.l_2.a) {
                cached = new RailPanelContent(railOffset, function1, 1);
                $composer.i0(cached);
            }
            Function1 railContent = (Function1) cached;
            $composer.q(false);
            // railState from A.H_2.a(0, 0, ...) is passed on with both widths and the tag string
            // numericSymbolRail.
            u0.c_2.l(railState, railWidth, railOffset, "numericSymbolRail", null, 0.0F, railContent, $composer, 3072, 48);
        }
        R.n0_2 scope = $composer.w();
        if (scope != null) {
            scope.d = new PanelRenderer(symbolWidth, gapToRail, railVisibleWidth, function1, $changed, 1);
        }
    }

    /**
     * A provider card (DeferredContentRenderer mode 2 redraws it): its title, a chip per provider of the list
     * (the selected one marked; onSelect gets the one picked) and a button per provider that hands it to
     * onEdit.
     */
    public static final void ProviderCard(String title, app.settings.ProviderId selected, List providers, Function1 onSelect,
            Function1 onEdit, R.p_2 $composer, int $changed) {
        // The title entry is added first, so it comes before every chip, and an empty list leaves
        // only the title.
        androidx.compose.runtime.ScreenTree.add("text", title);
        for (Object item : providers) {
            app.settings.ProviderId provider = (app.settings.ProviderId) item;
            // provider == selected compares by reference, and each lambda captures its own loop
            // value, so a chip or button reports the provider it was drawn for.
            app.ui2.ComposeUtils.SelectableChip(provider.name(), provider == selected, () -> onSelect.invoke(provider), $composer, 0);
            // The button's onClick is set on the entry that add returns, right after the chip for
            // the same provider.
            androidx.compose.runtime.ScreenTree.add("button", "编辑").onClick = () -> onEdit.invoke(provider);
        }
    }

    /**
     * Merges mergedStyle into the current value of O.e3_2.a via d, then provides it together with
     * color, wrapped as k0.t_2, to content; both values go in one call.
     */
    public static final void ProvideTextStyle(long color, L0.K_2 mergedStyle, C3.d_2 content, R.p_2 $composer,
            int $changed) {
        $composer.a0(-716124955);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(color) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(mergedStyle) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.i(content) ? 256 : 128;
        }
        // 0x93 masks bit 0 and the low bit of three slots, so 146 means all three are low.
        if (($dirty & 0x93) == 146 && $composer.E()) {
            $composer.S();
        } else {
            R.m0_2[] values = new R.m0_2[2];
            R.y_2 localTextStyle = O.e3_2.a;
            L0.K_2 style = ((L0.K_2) $composer.l(localTextStyle)).d(mergedStyle);
            values[0] = O.d0_2.a.a(new k0.t_2(color));
            values[1] = localTextStyle.a(style);
            // $dirty >> 3 & 0x70 moves content's slot from 0x180 to 0x30, and 8 is added to the
            // flags.
            R.d_2.b(values, content, $composer, $dirty >> 3 & 0x70 | 8);
        }
        R.n0_2 scope = $composer.w();
        if (scope != null) {
            scope.d = new P.H_2(color, mergedStyle, content, $changed, 0);
        }
    }

    /**
     * Checks six callbacks with D3.l_2.f and folds every argument into two flag words. It then
     * draws a NumpadPanel inside KeyColors.KeyboardTheme with all callbacks, both specs, a
     * remembered showEmoji flag starting TRUE, and the icon and label derived from action.
     */
    public static final void VoiceInputPanel(Function1 onCharCommit, C3.a_2 onBackspace, C3.a_2 onBackToVoice,
            Function1 onSelectMode, C3.a_2 onSpace, C3.a_2 onRestartSegment, C3.a_2 onCursorLeft,
            C3.a_2 onCursorRight, app.actions.Action action, C3.a_2 onAction, C3.a_2 onActionLongPress, d0.q_2 modifier,
            QuickPanelLayoutSpec layoutSpec, KeyboardGestureSpec gestureSpec, boolean swipeEnabled, C3.e_2 content,
            R.p_2 $composer, int $changed, int $changed1) {
        D3.l_2.f(onCharCommit, "onCharCommit");
        D3.l_2.f(onBackspace, "onBackspace");
        D3.l_2.f(onBackToVoice, "onBackToVoice");
        D3.l_2.f(onSelectMode, "onSelectMode");
        D3.l_2.f(onAction, "onAction");
        D3.l_2.f(onActionLongPress, "onActionLongPress");
        $composer.a0(1898332795);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.i(onCharCommit) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.i(onBackspace) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.i(onBackToVoice) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.i(onSelectMode) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.i(onSpace) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty |= $composer.i(onRestartSegment) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            $dirty |= $composer.i(onCursorLeft) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.i(onCursorRight) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.i(action) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.i(onAction) ? 536870912 : 268435456;
        }
        // The modifier's slot (0x30 of $dirty1) is always set to both bits, so it is never
        // checked.
        int $dirty1 = (($changed1 & 6) == 0 ? ($composer.i(onActionLongPress) ? 4 : 2) | $changed1 : $changed1) | 0x30;
        if (($changed1 & 0x180) == 0) {
            $dirty1 |= $composer.g(layoutSpec) ? 256 : 128;
        }
        if (($changed1 & 0xc00) == 0) {
            $dirty1 |= $composer.g(gestureSpec) ? 2048 : 1024;
        }
        if (($changed1 & 0x6000) == 0) {
            $dirty1 |= $composer.h(swipeEnabled) ? 16384 : 8192;
        }
        if (($changed1 & 0x30000) == 0) {
            $dirty1 |= $composer.i(content) ? 131072 : 65536;
        }
        d0.q_2 resolvedModifier;
        // 74898 is 0x12492: under the 0x12493 mask it requires the low bit in each checked $dirty1
        // slot and bit 0 clear, alongside the same all-low test on $dirty.
        if (($dirty & 0x12492493) == 306783378 && (0x12493 & $dirty1) == 74898 && $composer.E()) {
            $composer.S();
            resolvedModifier = modifier;
        } else {
            $composer.U();
            R.T_2 empty = R.l_2.a;
            if (($changed & 1) != 0 && !$composer.C()) {
                $composer.S();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = d0.n_2.a;
            }
            $composer.r();
            // The d field of the o3.i_2 from u0.c_2.T(action) is used as the icon and its e field
            // as the label.
            o3.i_2 actionButton = u0.c_2.T(action);
            q0.f_2 actionIcon = (q0.f_2) actionButton.d;
            String actionLabel = (String) actionButton.e;
            $composer.Y(1340874672);
            Object cached = $composer.O();
            if (cached == empty) {
                cached = R.d_2.R(Boolean.TRUE, R.T_2.i);
                $composer.i0(cached);
            }
            // showEmoji is created only when O() gives the empty marker, and it is handed to
            // NumpadPanel rather than read here.
            R.Z_2 showEmoji = (R.Z_2) cached;
            $composer.q(false);
            float keyRowHeight = layoutSpec.keyRowHeight;
            KeyColors.KeyboardTheme(Z.f_2.b(829150151,
                    new NumpadPanel(resolvedModifier, layoutSpec, content, swipeEnabled, onCharCommit, onBackToVoice,
                            onSelectMode, onRestartSegment, onCursorLeft, onCursorRight, showEmoji, keyRowHeight,
                            layoutSpec.keyVisualHeight, onSpace, onBackspace, gestureSpec, action, actionIcon, actionLabel,
                            onAction, onActionLongPress), $composer), $composer, 6);
        }
        R.n0_2 scope = $composer.w();
        if (scope != null) {
            scope.d = new KeypadContent(onCharCommit, onBackspace, onBackToVoice, onSelectMode, onSpace,
                    onRestartSegment, onCursorLeft, onCursorRight, action, onAction, onActionLongPress,
                    resolvedModifier, layoutSpec, gestureSpec, swipeEnabled, content, $changed, $changed1);
        }
    }

    /**
     * If D3.l_2.f returns for the null argument, throw null raises a NullPointerException, so the
     * declared int is never returned.
     */
    public static int nullReceiver() {
        D3.l_2.f(null, "<this>");
        throw null;
    }

    // Sums the offsets between consecutive nodes and reports whether they spread more along x than along y
    public static final boolean isLaidOutHorizontally(ArrayList list) {
        int size = list.size();
        boolean horizontal = true;
        if (size < 2) {
            return true;
        }
        List offsets;
        if (list.size() != 0 && list.size() != 1) {
            ArrayList deltas = new ArrayList<>();
            offsets = deltas;
            Object previous = list.get(0);
            int lastIndex = p3.o_2.i0(list);
            int index = 0;
            while (index < lastIndex) {
                index++;
                Object current = list.get(index);
                J0.p_2 node = (J0.p_2) current;
                J0.p_2 previousNode = (J0.p_2) previous;
                // Taking absolute values keeps back-and-forth placement from cancelling out in the
                // sum.
                long delta = W2.v0_2.m(Math.abs(j0.c_2.d(previousNode.e().b()) - j0.c_2.d(node.e().b())),
                        Math.abs(j0.c_2.e(previousNode.e().b()) - j0.c_2.e(node.e().b())));
                deltas.add(new j0.c_2(delta));
                previous = current;
            }
        } else {
            offsets = p3.v_2.d;
        }
        long total;
        if (offsets.size() == 1) {
            total = ((j0.c_2) p3.n_2.I0(offsets)).a;
        } else {
            if (offsets.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object accumulator = p3.n_2.I0(offsets);
            int lastIndex = p3.o_2.i0(offsets);
            for (int i = 1; i <= lastIndex; i++) {
                long next = ((j0.c_2) offsets.get(i)).a;
                long sum = j0.c_2.h(((j0.c_2) accumulator).a, next);
                accumulator = new j0.c_2(sum);
            }
            total = ((j0.c_2) accumulator).a;
        }
        float x = j0.c_2.d(total);
        return !(j0.c_2.e(total) < x) ? false : horizontal;
    }

    /**
     * Keeps only letters and digits, one UTF-16 char at a time, and lowercases only ASCII A to Z
     * ('[' follows 'Z'), so other letters keep their case. A lone surrogate half is not a letter
     * or digit, so characters outside the basic plane are dropped. Example: "Hello, World 42!"
     * gives "helloworld42".
     */
    public static String normalizeForMatching(String text) {
        D3.l_2.f(text, "text");
        int length = text.length();
        StringBuilder sb = new StringBuilder(length);
        int textLength = text.length();
        for (int i = 0; i < textLength; i++) {
            char ch = text.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                if ('A' <= ch && ch < '[') {
                    ch = Character.toLowerCase(ch);
                }
                sb.append(ch);
            }
        }
        String result = sb.toString();
        D3.l_2.e(result, "toString(...)");
        return result;
    }

    /**
     * Returns the state R.d_2.R makes from Unit with policy R.T_2.f.
     */
    public static R.Z_2 rememberDefaultState() {
        return R.d_2.R(kotlin.Unit.INSTANCE, R.T_2.f);
    }

    /**
     * Returns null unless owner is an androidx.lifecycle.j. In that case it unwraps the
     * composition's Context through getBaseContext until it reaches a b.k_2, then builds the
     * factory from that context and the owner's i() factory.
     */
    public static final j3.f_2 rememberHiltViewModelFactory(androidx.lifecycle.h0_2 owner, R.p_2 $composer) {
        $composer.Z(1770922558);
        j3.f_2 factory;
        if (owner instanceof androidx.lifecycle.j) {
            Context context = (Context) $composer.l(AndroidCompositionLocals_androidKt.b);
            androidx.lifecycle.d0_2 delegateFactory = ((androidx.lifecycle.j) owner).i();
            D3.l_2.f(context, "context");
            D3.l_2.f(delegateFactory, "delegateFactory");
            while (true) {
                // The ContextWrapper test comes first, so reaching any non-wrapper context before
                // a b.k_2 throws IllegalStateException naming that context.
                if (!(context instanceof ContextWrapper)) {
                    throw new IllegalStateException(
                            "Expected an activity context for creating a HiltViewModelFactory but instead found: "
                                    + context);
                }
                if (context instanceof b.k_2) {
                    factory = j3.f_2.d((b.k_2) context, delegateFactory);
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
                D3.l_2.e(context, "ctx.baseContext");
            }
        } else {
            factory = null;
        }
        $composer.q(false);
        return factory;
    }

    /**
     * Creates a model through its no-argument constructor by reflection. The three listed
     * exceptions are wrapped in RuntimeException with the class in the message. Any other
     * Throwable, such as InvocationTargetException from a throwing constructor, and the wrapped
     * ones too, leave through sneakyThrow unchanged and undeclared.
     */
    public static androidx.lifecycle.b0_2 createViewModel(Class modelClass) {
        try {
            try {
                Object instance = modelClass.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                D3.l_2.e(instance, "{\n            modelClass\u2026).newInstance()\n        }");
                return (androidx.lifecycle.b0_2) instance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean areIntsEqual(int a, int b) {
        return a == b;
    }

    public static final boolean isOverflowMode(int mode, int other) {
        return mode == other;
    }

    /**
     * Two-level lookup: first the passed cached value, then the shared static J.b_2.h. Either is
     * returned when the direction and resolver are the same objects, the style is equal and the
     * density value matches. On a miss, the style is resolved with resolveTextStyle and the new
     * J.b_2 replaces J.b_2.h, so the next caller with the same inputs reuses it.
     */
    public static J.b_2 resolveCachedTextStyle(J.b_2 cached, X0.k_2 layoutDirection, L0.K_2 style,
            X0.b_2 density, Q0.d_2 fontFamilyResolver) {
        if (cached != null && layoutDirection == cached.a && D3.l_2.a(style, cached.b)
                && density.c() == cached.c.d && fontFamilyResolver == cached.d) {
            return cached;
        }
        J.b_2 last = J.b_2.h;
        if (last != null && layoutDirection == last.a && D3.l_2.a(style, last.b)
                && density.c() == last.c.d && fontFamilyResolver == last.d) {
            return last;
        }
        L0.K_2 resolvedStyle = resolveTextStyle(style, layoutDirection);
        float densityValue = density.c();
        float fontScale = density.u();
        X0.c_2 resolvedDensity = new X0.c_2(densityValue, fontScale);
        // The density value and font scale are captured in a new X0.c_2 for the stored entry.
        return J.b_2.h = new J.b_2(layoutDirection, resolvedStyle, resolvedDensity, fontFamilyResolver);
    }

    /**
     * Casts the result of a K3.o_2 chain seeded with the view, U1.g_2.f and U1.g_2.g to U1.f_2,
     * the type that setCompositionContext stores.
     */
    public static final U1.f_2 getCompositionContext(View view) {
        D3.l_2.f(view, "<this>");
        return (U1.f_2) K3.o_2.c0(K3.o_2.i0(K3.o_2.e0(view, U1.g_2.f), U1.g_2.g));
    }

    /**
     * Same build-once pattern, cached in _addIcon.
     */
    public static final q0.f_2 getAddIcon() {
        q0.f_2 icon = _addIcon;
        if (icon != null) {
            return icon;
        }
        q0.e_2 builder = new q0.e_2("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = q0.G_2.a;
        graphics.Q_2 fill = new graphics.Q_2(k0.t_2.b);
        G2.K_2 path = new G2.K_2(6);
        path.s(19.0F, 13.0F);
        path.o(-6.0F);
        path.B(6.0F);
        path.o(-2.0F);
        path.B(-6.0F);
        path.n(5.0F);
        path.B(-2.0F);
        path.o(6.0F);
        path.A(5.0F);
        path.o(2.0F);
        path.B(6.0F);
        path.o(6.0F);
        path.B(2.0F);
        path.e();
        q0.e_2.a(builder, path.e, "", fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
        return _addIcon = builder.b();
    }

    /**
     * Returns 0, 1, 2 or 3: 1 when D3.l_2.g on the weight values gives 0 or more against Q0.k_2.e,
     * 2 when Q0.i_2.a matches fontStyle with 1, 3 when both hold, and 0 otherwise. Example: a
     * weight at or above Q0.k_2.e with style 1 gives 3.
     */
    public static final int computeTextAlignment(Q0.k_2 fontWeight, int fontStyle) {
        Q0.k_2 boldWeight = Q0.k_2.e;
        int comparison = D3.l_2.g(fontWeight.d, boldWeight.d);
        int result = 0;
        int isBold;
        if (comparison >= 0) {
            isBold = 1;
        } else {
            isBold = 0;
        }
        boolean isItalic = Q0.i_2.a(fontStyle, 1);
        if (isItalic && isBold != 0) {
            result = 3;
        } else if (isBold != 0) {
            result = 1;
        } else if (isItalic) {
            result = 2;
        }
        return result;
    }

    /**
     * Same build-once pattern, cached in _arrowUpwardIcon.
     */
    public static final q0.f_2 getArrowUpwardIcon() {
        q0.f_2 icon = _arrowUpwardIcon;
        if (icon != null) {
            return icon;
        }
        q0.e_2 builder = new q0.e_2("Filled.ArrowUpward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = q0.G_2.a;
        graphics.Q_2 fill = new graphics.Q_2(k0.t_2.b);
        G2.K_2 path = new G2.K_2(6);
        path.s(4.0F, 12.0F);
        path.q(1.41F, 1.41F);
        path.p(11.0F, 7.83F);
        path.A(20.0F);
        path.o(2.0F);
        path.A(7.83F);
        path.q(5.58F, 5.59F);
        path.p(20.0F, 12.0F);
        path.q(-8.0F, -8.0F);
        path.q(-8.0F, 8.0F);
        path.e();
        q0.e_2.a(builder, path.e, "", fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
        return _arrowUpwardIcon = builder.b();
    }

    /**
     * Supplies the intervals that D and z search; each call to them calls C() again.
     */
    public abstract C.Y_2 C();

    /**
     * Finds the interval holding index and asks its key function for the key, using the index
     * relative to the interval start. A missing function or a null key falls back to a C.f_2 built
     * from the global index. Example: an interval starting at 10 and index 13 pass 3 to the key
     * function.
     */
    public Object D(int index) {
        C.h_2 interval = C().g(index);
        int localIndex = index - interval.a;
        Function1 key = interval.c.getKey();
        Object result;
        if (key != null) {
            result = key.invoke(localIndex);
            if (result != null) {
                return result;
            }
        }
        result = new C.f_2(index);
        return result;
    }

    /**
     * Same lookup as D, returning interval.c.a().l(localIndex) with no fallback.
     */
    public Object z(int index) {
        C.h_2 interval = C().g(index);
        int localIndex = index - interval.a;
        return interval.c.a().l(localIndex);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown without
     * being declared; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
