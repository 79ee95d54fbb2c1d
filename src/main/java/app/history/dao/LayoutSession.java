/*
 * Serves five roles that share five untyped fields, each role reading them as different types. The
 * paragraph constructor splits styled text into laid-out paragraphs, while getBidi, findRunIndex
 * and getOffsetHorizontal answer cursor positions on an Android Layout using cached per-paragraph
 * Bidi data. The no-argument constructor with setUrl, setMethod, addHeader and buildRequest
 * assembles an HTTP request. refreshDetection, proposeProperNouns, collectProperNouns and
 * updateState track proper-noun detection state and launch background batches.
 * bootstrapPackagedModel, verifiedSize and sha256Hex install bundled model assets and check them
 * by hash.
 */
package app.history.dao;

import app.asr.ActionLambda;
import app.asr.BatchCorrectCoroutine;
import app.asr.TranscriptDefaults;
import app.asr.TypedBatchCoroutine;
import app.asr.install.AssetOpenReference;
import app.asr.install.FailedStatus;
import app.asr.install.IsFileReference;
import app.asr.install.ModelStatus;
import app.asr.install.PackagedModelBootstrapper;
import app.asr.install.ReadyStatus;
import app.control.CancelException;
import app.ime.ui2.ImeActionSupplier;
import app.rewrite.CommonWords;
import app.rewrite.LatinTextUtils;
import app.rewrite.MinedPair;
import app.rewrite.Term;
import app.rewrite.TermText;
import app.lanvibex.ResultLambda;
import app.propernoun.Segment;
import app.propernoun.ProperNounCandidate;
import app.propernoun.TermFilter;
import app.propernoun.TermStatus;
import app.settings.AppSettings;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeUtils;
import app.ui2.ConsentCheckCoroutine;
import app.ui2.ProperNounSource;
import app.ui2.ServiceProbeRoleUiState;
import app.ui2.ServiceProbeUiState;
import app.ui2.ServiceStatus;
import app.ui2.SessionHolder;
import hashing.HashHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import android.text.Layout;
import android.text.TextUtils;

import kotlin.jvm.functions.Function1;

public final class LayoutSession implements L0.s_2, PackagedModelBootstrapper {
    /**
     * Holds the request tag map, the paragraph list, the reusable char buffer for getBidi, or the
     * staging directory, depending on the role the instance serves.
     */
    public Object output;
    /**
     * Holds the request method, the placeholder list, the cumulative paragraph end offsets, the
     * asset opener, or the time source read by refreshDetection.
     */
    public Object items;
    /**
     * Holds the header builder, the lazy value behind a(), the cached Bidi list, the detection
     * session map, the action supplier, or the expected asset path-to-hash map.
     */
    public Object store;
    /**
     * Holds the source text, the Layout, the request URL, the model root directory, or the scope
     * that background jobs are launched on.
     */
    public Object base;
    /**
     * Holds the lazy value behind c(), the per-paragraph "Bidi computed" flags, the request body,
     * the target model directory, or the observable UI state.
     */
    public Object value;

    /**
     * Leaves every field null, so a caller must fill the fields for its role before any method
     * reads them.
     */
    public LayoutSession(int capacity) {
        // capacity is ignored
    }

    /**
     * Request-building defaults: method GET, no body, an empty tag map and an empty header
     * builder; setUrl must still run before buildRequest.
     */
    public LayoutSession() {
        this.output = new LinkedHashMap<>();
        this.items = "GET";
        this.store = new G2.K_2(4);
    }

    /**
     * Both lazies are created before the paragraphs exist, so a() and c() can only be read after
     * this constructor has set output.
     */
    public LayoutSession(L0.f_2 text, L0.K_2 style, List placeholders, X0.b_2 density, Q0.d_2 fontResolver) {
        this.base = text;
        this.items = placeholders;
        this.store = o3.a_2.c(o3.g_2.NONE, new L0.p_2(this, 1));
        this.value = o3.a_2.c(o3.g_2.NONE, new L0.p_2(this, 0));
        String string = text.d;
        int length = string.length();
        List list = text.f;
        // A null style list is replaced by p3.v_2.d, so the loop below runs over that list
        // instead.
        if (list == null) {
            list = p3.v_2.d;
        }
        L0.t_2 paragraphStyle = style.b;
        // Gaps between the given paragraph styles get the default style.
        ArrayList newSpanStyles = new ArrayList();
        int size = list.size();
        int i = 0;
        int end = 0;
        // Walks the style ranges in list order and fills each gap with the base paragraph style,
        // which assumes the ranges are sorted and do not overlap; text of length 10 with one range
        // [3,6) yields [0,3) base, [3,6) merged, [6,10) base.
        while (i < size) {
            L0.d_2 spanRange = (L0.d_2) list.get(i);
            L0.t_2 start = (L0.t_2) spanRange.a;
            int start2 = spanRange.b;
            if (start2 != end) {
                newSpanStyles.add(new L0.d_2(end, start2, paragraphStyle));
            }
            // The range's own style is applied through paragraphStyle.a, so the paragraph gets the
            // base style with this range's style combined in.
            L0.t_2 otherRange = paragraphStyle.a(start);
            end = spanRange.c;
            newSpanStyles.add(new L0.d_2(start2, end, otherRange));
            i++;
        }
        // Covers the tail after the last range; when there are no ranges at all and the text is
        // not empty, this adds the single range [0,length).
        if (end != length) {
            newSpanStyles.add(new L0.d_2(end, length, paragraphStyle));
        }
        // Empty text with no ranges still gets one empty range [0,0), so at least one paragraph is
        // always built.
        if (newSpanStyles.isEmpty()) {
            newSpanStyles.add(new L0.d_2(0, 0, paragraphStyle));
        }
        int size2 = newSpanStyles.size();
        ArrayList paragraphs = new ArrayList(size2);
        int size3 = newSpanStyles.size();
        for (int i2 = 0; i2 < size3; i2++) {
            L0.d_2 spanRange = (L0.d_2) newSpanStyles.get(i2);
            int start3 = spanRange.b;
            int end3 = spanRange.c;
            // An empty range gets an empty string rather than calling substring.
            String substring = start3 != end3 ? text.d.substring(start3, end3) : "";
            List b2 = L0.g_2.b(text, start3, end3);
            L0.f_2 annotatedText = new L0.f_2(substring, b2, null, null);
            Object obj = spanRange.a;
            L0.t_2 paragraphStyle2 = (L0.t_2) obj;

            // When field b of the paragraph style equals Integer.MIN_VALUE under W0.k_2.a, it is
            // rebuilt with b taken from the base style and all other fields kept.
            if (W0.k_2.a(paragraphStyle2.b, Integer.MIN_VALUE)) {
                 L0.t_2 newStyle = new L0.t_2(paragraphStyle2.a, paragraphStyle.b, paragraphStyle2.c, paragraphStyle2.d, paragraphStyle2.e, paragraphStyle2.f, paragraphStyle2.g, paragraphStyle2.h, paragraphStyle2.i);
                 paragraphStyle2 = newStyle;
            }

            L0.t_2 paragraphStyleClone = paragraphStyle.a(paragraphStyle2);
            L0.K_2 finalStyle = new L0.K_2(style.a, paragraphStyleClone);

            List spanStyles2 = annotatedText.a();
            List spanStyles3 = (List) this.items;
            // Keeps only the placeholders that L0.g_2.c reports as touching this paragraph's
            // range.
            int size5 = spanStyles3.size();
            ArrayList newFilteredSpanStyles = new ArrayList(size5);
            for (int i3 = 0; i3 < spanStyles3.size(); i3++) {
                Object obj2 = spanStyles3.get(i3);
                L0.d_2 range2 = (L0.d_2) obj2;
                if (L0.g_2.c(start3, end3, range2.b, range2.c)) {
                    newFilteredSpanStyles.add(obj2);
                }
            }

            int size6 = newFilteredSpanStyles.size();
            ArrayList newIsolatedSpanStyles = new ArrayList(size6);
            for (int i4 = 0; i4 < newFilteredSpanStyles.size(); i4++) {
                L0.d_2 range2 = (L0.d_2) newFilteredSpanStyles.get(i4);
                // A kept placeholder must lie wholly inside the paragraph and is rebased to
                // paragraph offsets; for paragraph [5,12), placeholder [7,9) becomes [2,4), while
                // [10,14) throws.
                if (start3 <= range2.b && range2.c <= end3) {
                    newIsolatedSpanStyles.add(new L0.d_2(range2.b - start3, range2.c - start3, range2.a));
                } else {
                    throw new IllegalArgumentException("placeholder can not overlap with paragraph.");
                }
            }

            T0.c_2 builder = new T0.c_2(substring, finalStyle, spanStyles2, newIsolatedSpanStyles, fontResolver, density);
            // Each paragraph keeps its absolute start and end, so offsets in the full text can be
            // mapped back to it.
            paragraphs.add(new L0.r_2(builder, start3, end3));
        }
        this.output = paragraphs;
    }

    /**
     * Builds one log line from a candidate batch: counts per status and per Segment, an event name
     * checked against a registered set, and only the registered attribute keys.
     */
    public static final void logCandidatesProduced(LayoutSession session, Segment origin, int produced, List list) {
        // Base attributes are the origin segment's name and the produced count as a string.
        Map payload = p3.B_2.Y(new o3.i_2[] {new o3.i_2("source", origin.name()), new o3.i_2("produced", String.valueOf(produced))});

        q3.e_2 state = new q3.e_2();
        // Each status count scans the whole list separately; an empty list gives "0" for pending,
        // accepted and ignored.
        int pendingInt = 0;
        if (!list.isEmpty()) {
            for (Object obj : list) {
                if (((ProperNounCandidate) obj).status == TermStatus.Pending) pendingInt++;
            }
        }
        state.put("pending", String.valueOf(pendingInt));

        int acceptedInt = 0;
        if (!list.isEmpty()) {
            for (Object obj : list) {
                if (((ProperNounCandidate) obj).status == TermStatus.Accepted) acceptedInt++;
            }
        }
        state.put("accepted", String.valueOf(acceptedInt));

        int ignoredInt = 0;
        if (!list.isEmpty()) {
            for (Object obj : list) {
                if (((ProperNounCandidate) obj).status == TermStatus.Ignored) ignoredInt++;
            }
        }
        state.put("ignored", String.valueOf(ignoredInt));

        // Adds one count for every Segment value, including segments with a count of zero, under a
        // key built by HashHelper.concat.
        for (Segment source : (Iterable<Segment>) Segment.ENTRIES) {
            String key = HashHelper.concat("source", source.name());
            int count = 0;
            if (!list.isEmpty()) {
                for (Object obj : list) {
                    if (((ProperNounCandidate) obj).source == source) count++;
                }
            }
            state.put(key, String.valueOf(count));
        }

        Map attributes = state.c();
        // Merges the base attributes with the counts before filtering, so both sets are subject to
        // the registered-key check.
        Map allAttributes = p3.B_2.Z(payload, attributes);
        Set allowedEvents = TranscriptDefaults.candidateProducers;
        String eventName = "proper_noun_candidate_produced";
        // An event name outside TranscriptDefaults.candidateProducers is logged as invalid_event
        // instead.
        if (!((Set) allowedEvents).contains(eventName)) {
            eventName = "invalid_event";
        }
        Map allowedAttributes = new LinkedHashMap();
        // Keeps only attributes whose key appears in TranscriptDefaults.candidateStatuses; the
        // rest are only counted.
        for (Iterator it = allAttributes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry attrEntry = (Map.Entry) it.next();
            String attrKey = (String) attrEntry.getKey();
            if (((Set) TranscriptDefaults.candidateStatuses).contains(attrKey)) {
                allowedAttributes.put(attrEntry.getKey(), attrEntry.getValue());
            }
        }
        // For example, 7 merged attributes with 3 allowed gives hiddenCount 4, logged as "
        // unregisteredAttributes=4".
        int hiddenCount = allAttributes.size() - allowedAttributes.size();
        StringBuilder sb = new StringBuilder();
        sb.append("event=");
        sb.append(eventName);
        // The TreeMap sorts keys, so attributes appear in key order no matter how they were
        // inserted.
        for (Iterator it = new TreeMap(allowedAttributes).entrySet().iterator(); it.hasNext(); ) {
            Map.Entry attrEntry = (Map.Entry) it.next();
            String key = (String) attrEntry.getKey();
            String value = (String) attrEntry.getValue();
            sb.append(' ');
            sb.append(key);
            sb.append('=');
            // A value that fails TranscriptDefaults.tokenPattern is written as <invalid> while its
            // key is still shown.
            boolean match = TranscriptDefaults.tokenPattern.h(value);
            sb.append(match ? value : "<invalid>");
        }
        if (hiddenCount > 0) {
            sb.append(" unregisteredAttributes=");
            sb.append(hiddenCount);
        }
        String message = sb.toString();
        TranscriptDefaults.policy.logMessage("VImeProperNoun", message);
    }

    /**
     * Gathers every canonical form and alias from the lexicon setting, each passed through
     * TermFilter.normalize, so lookups must normalize their input the same way.
     */
    public static Set getKnownNouns(AppSettings settings) {
        ArrayList terms = TermText.parseLexiconLines(settings.asrProperNounTerms);
        // An empty lexicon returns p3.x_2.d without building a set.
        if (terms.isEmpty()) return p3.x_2.d;
        q3.g_2 rawSet = new q3.g_2();
        for (Term term : (ArrayList<Term>) terms) {
             rawSet.add(TermFilter.normalize(term.canonical));
             for (String alias : (ArrayList<String>) term.aliases) {
                  rawSet.add(TermFilter.normalize(alias));
             }
        }
        // The collected set is returned through AsrSettingsUi.checkReady, not directly.
        return AsrSettingsUi.checkReady(rawSet);
    }

    /**
     * Streams the file through SHA-256 in 8 KiB chunks and formats the digest with p3.l_2.z0 using
     * an empty separator and ResultLambda(12) for each byte.
     */
    public static String sha256Hex(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (InputStream input = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = input.read(buffer);
                    // The loop stops when read returns -1 at end of stream.
                    if (read <= 0) break;
                    digest.update(buffer, 0, read);
                }
            }
            byte[] bytes = digest.digest();
            return p3.l_2.z0(bytes, "", null, null, new ResultLambda(12), 30);
        } catch (Throwable throwable) {
             throw rethrow(throwable);
        }
    }

    @Override
    public float a() {
        // Valid only on an instance built by the paragraph constructor, where store holds the lazy
        // value.
        return ((Number) ((o3.f_2) this.store).getValue()).floatValue();
    }

    @Override
    public boolean b() {
        // Returns true as soon as any paragraph's builder reports b(), and false when none does or
        // the list is empty.
        List paragraphs = (ArrayList) this.output;
        for (int i = 0; i < paragraphs.size(); i++) {
             if (((L0.r_2) paragraphs.get(i)).a.b()) return true;
        }
        return false;
    }

    @Override
    public float c() {
         // Valid only on an instance built by the paragraph constructor, where value holds the
         // lazy value.
         return ((Number) ((o3.f_2) this.value).getValue()).floatValue();
    }

    /**
     * Computes a paragraph's Bidi at most once; the flag array in value marks computed entries, so
     * a cached null also skips recomputation.
     */
    public Bidi getBidi(int paragraphIndex) {
        boolean[] bidiComputed = (boolean[]) this.value;
        ArrayList<Bidi> bidis = (ArrayList<Bidi>) this.store;
        if (bidiComputed[paragraphIndex]) {
             return bidis.get(paragraphIndex);
        }

        ArrayList<Integer> lengths = (ArrayList<Integer>) this.items;
        // items holds cumulative paragraph end offsets; with ends [5,12], paragraph 1 spans [5,12)
        // and has length 7.
        int start = paragraphIndex == 0 ? 0 : ((Number)lengths.get(paragraphIndex - 1)).intValue();
        int end = ((Number)lengths.get(paragraphIndex)).intValue();
        int paragraphLength = end - start;

        char[] chars = (char[]) this.output;
        // The shared buffer is reused when it is large enough, and otherwise a new one of exactly
        // the paragraph's length is allocated.
        if (chars == null || chars.length < paragraphLength) {
            chars = new char[paragraphLength];
        }

        Layout layout = (Layout) this.base;
        TextUtils.getChars(layout.getText(), start, end, chars, 0);

        Bidi result = null;
        // Text that needs no bidirectional analysis, or that analyses to a single run, caches
        // null, and callers treat null as one uniform direction.
        if (Bidi.requiresBidi(chars, 0, paragraphLength)) {
             // The base embedding level follows the Layout's direction for the line holding the
             // paragraph start: 1 for right-to-left, otherwise 0.
             boolean isRtl = layout.getParagraphDirection(layout.getLineForOffset(getBreakStart(paragraphIndex))) == -1;

             int baseLevel = isRtl ? 1 : 0;

             Bidi bidi = new Bidi(chars, 0, null, 0, paragraphLength, baseLevel);
             if (bidi.getRunCount() != 1) {
                 result = bidi;
             }
        }
        bidis.set(paragraphIndex, result);
        bidiComputed[paragraphIndex] = true;
        if (result != null) {
            // A buffer that now backs a Bidi is no longer kept for reuse.
            if (chars == this.output) {
                chars = null;
            } else {
                chars = (char[]) this.output;
            }
        }
        // When the result is null, the buffer just used, possibly a new larger one, becomes the
        // reusable buffer.
        this.output = chars;
        return result;
    }

    /**
     * Requires setUrl to have run first, or it throws; the method, headers and body come from the
     * earlier setMethod and addHeader calls.
     */
    public okhttp3.Request buildRequest() {
        f4.p_2 url = (f4.p_2) this.base;
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.items;
        f4.n_2 headerArray = ((G2.K_2) this.store).c();
        f4.c_2 requestBody = (f4.c_2) this.value;
        Map linkedHashMap = (LinkedHashMap) this.output;
        // An empty tag map is passed as p3.w_2.d; otherwise a new LinkedHashMap copy is wrapped
        // unmodifiable, so later changes to output do not reach the built request.
        return new p2.j(url, method, headerArray, requestBody, linkedHashMap.isEmpty() ? p3.w_2.d : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap))).request;
    }

    /**
     * Synchronized because it reads and replaces entries in the shared session map and the jobs
     * they hold.
     */
    public synchronized void refreshDetection(ProperNounSource source, String identity, boolean force, Function1 fn) {
        Map sessions = (LinkedHashMap) this.store;
        SessionHolder sessionHolder = (SessionHolder) sessions.get(source);
        // Only a request with the same non-null identity as the current session can be skipped; a
        // different or null identity always tears the session down.
        if (identity != null && Objects.equals(sessionHolder != null ? sessionHolder.identity : null, identity)) {
            O3.e0_2 existing = sessionHolder.job;
            // A job that b() reports as still running is left alone, whether or not force is set.
            if (existing != null && existing.b()) return;

            Number lastUpdated = sessionHolder.lastUpdated;
            if (lastUpdated != null) {
                long last = lastUpdated.longValue();
                // A finished detection is only redone when forced and older than five minutes.
                if (!force || ((Number) ((C3.a_2) this.items).b()).longValue() - last < 300000L) {
                    return;
                }
            }
        }

        // The old session is removed and its job cancelled through a(null) before any replacement
        // is created.
        sessions.remove(source);
        if (sessionHolder != null) {
            O3.e0_2 job = sessionHolder.job;
            if (job != null) {
                job.a(null);
            }
        }

        // A null identity resets the role's UI state and starts nothing.
        if (identity == null) {
            updateState(source, new ServiceProbeRoleUiState());
            return;
        }

        // The new holder is put in the map and the UI set to Detecting before the job exists, so
        // the state already shows detection when the job begins.
        SessionHolder holder = new SessionHolder(identity);
        sessions.put(source, holder);
        updateState(source, new ServiceProbeRoleUiState(ServiceStatus.Detecting, ""));

        ConsentCheckCoroutine runner = new ConsentCheckCoroutine(fn, this, source, holder, null);
        (holder.job = O3.w_2.u((M1.a_2) this.base, null, O3.v_2.LAZY, runner, 1)).l();
    }

    /**
     * Returns null when there is no current settings object or proper-noun correction is off;
     * callers treat null as "do nothing".
     */
    public AppSettings currentSettings() {
        AppSettings settings = ((ImeActionSupplier) this.store).service.previewView;
        if (settings == null) return null;
        if (!settings.asrProperNounCorrectionEnabled) return null;
        return settings;
    }

    /**
     * Clamps the offset to the end of its line, then reads the primary horizontal when z is true
     * and the secondary horizontal otherwise.
     */
    public float getCharHorizontal(int i, boolean z) {
        Layout layout = (Layout) this.base;
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(i));
        int k = Math.min(i, lineEnd);
        if (z) {
            return layout.getPrimaryHorizontal(k);
        }
        return layout.getSecondaryHorizontal(k);
    }

    /**
     * Only an offset at a line's start or end, other than the very start or end of the text, needs
     * the bidi-run logic below; every other offset uses getCharHorizontal.
     */
    public float getOffsetHorizontal(int offset, boolean primary, boolean applyFloorAndCeil) {
        if (!applyFloorAndCeil) {
            return getCharHorizontal(offset, primary);
        }
        Layout layout = (Layout) this.base;
        int line = M0.t_2.c(layout, offset, applyFloorAndCeil);
        int start = layout.getLineStart(line);
        int end = layout.getLineEnd(line);
        if (offset != start && offset != end) {
            return getCharHorizontal(offset, primary);
        }
        if (offset == 0 || offset == layout.getText().length()) {
             return getCharHorizontal(offset, primary);
        }

        int runIndex = findRunIndex(offset, applyFloorAndCeil);
        boolean paragraphRtl = layout.getParagraphDirection(layout.getLineForOffset(getBreakStart(runIndex))) == -1;

        // Trailing spaces are left out of the line before building the line Bidi, so they do not
        // form a run of their own.
        int end2 = skipTrailingSpaces(end, start);

        int start2 = getBreakStart(runIndex);
        // The paragraph Bidi is indexed from the paragraph start, so the line bounds are shifted
        // to paragraph-relative offsets first.
        int lineStart2 = start - start2;
        int lineEnd2 = end2 - start2;
        Bidi bidi = getBidi(runIndex);
        // A null paragraph Bidi means the line is one direction, which sends control to the
        // single-run branch at the end.
        Bidi lineBidi = bidi != null ? bidi.createLineBidi(lineStart2, lineEnd2) : null;

        if (lineBidi != null && lineBidi.getRunCount() != 1) {
           int runCount = lineBidi.getRunCount();
           M0.m_2[] bidiRuns = new M0.m_2[runCount];
           for (int i = 0; i < runCount; i++) {
               // Run starts and limits come back relative to the line, so adding the line start
               // makes them absolute; an odd level marks a right-to-left run.
               bidiRuns[i] = new M0.m_2(
                   lineBidi.getRunStart(i) + start,
                   lineBidi.getRunLimit(i) + start,
                   lineBidi.getRunLevel(i) % 2 == 1
               );
           }

           int finalRunCount = lineBidi.getRunCount();
           byte[] levels = new byte[finalRunCount];
           for (int i = 0; i < finalRunCount; i++) {
                 levels[i] = (byte)lineBidi.getRunLevel(i);
           }
           // Reorders the run array into visual left-to-right order according to the run levels,
           // so array position is screen position.
           Bidi.reorderVisually(levels, 0, bidiRuns, 0, runCount);

           int index;
           // At a line start the run beginning at the offset is located; its visual neighbour
           // gives the edge unless it is first or last on screen.
           if (offset == start) {
               int idx = -1;
               for(int i=0; i<runCount; i++) {
                   if (bidiRuns[i].a == offset) {
                       idx = i;
                       break;
                   }
               }
               index = idx;
               M0.m_2 lineFirstRun = bidiRuns[index];
               boolean shouldUseStartEdge = paragraphRtl;
               // The start edge is kept when the query is primary or the run's direction matches
               // the paragraph's; otherwise the opposite edge is used.
               if (primary || paragraphRtl == lineFirstRun.c) {
                   shouldUseStartEdge = !paragraphRtl;
               }

               // The first visual run on its start edge maps to the line's left edge, and the last
               // run on its far edge maps to the line's right edge.
               if (index == 0 && shouldUseStartEdge) {
                   return layout.getLineLeft(line);
               }
               if (index == runCount - 1 && !shouldUseStartEdge) {
                   return layout.getLineRight(line);
               }
               if (shouldUseStartEdge) {
                   return layout.getPrimaryHorizontal(bidiRuns[index - 1].a);
               } else {
                   return layout.getPrimaryHorizontal(bidiRuns[index + 1].a);
               }
           } else {
               // An end offset past the trimmed line end is trimmed the same way, so it can match
               // a run limit.
               if (offset > end2) {
                   offset = skipTrailingSpaces(offset, start);
               }

               index = -1;
               for(int i=0; i<runCount; i++) {
                   if (bidiRuns[i].b == offset) {
                       index = i;
                       break;
                   }
               }
               M0.m_2 lineLastRun = bidiRuns[index];
               boolean shouldUseEndEdge = paragraphRtl;
               if (!primary && paragraphRtl != lineLastRun.c) {
                   shouldUseEndEdge = !paragraphRtl;
               }

               if (index == 0 && shouldUseEndEdge) return layout.getLineLeft(line);

               if (index == runCount - 1 && !shouldUseEndEdge) return layout.getLineRight(line);

               if (shouldUseEndEdge) {
                   return layout.getPrimaryHorizontal(bidiRuns[index - 1].b);
               } else {
                   return layout.getPrimaryHorizontal(bidiRuns[index + 1].b);
               }
           }
        }
        // Single-direction case: for a left-to-right paragraph and a primary query, use becomes
        // true, so the line start returns getLineLeft and the line end returns getLineRight.
        boolean isRtlStart = layout.isRtlCharAt(start);
        boolean use = paragraphRtl;
        if (primary || paragraphRtl == isRtlStart) {
            use = !paragraphRtl;
        }
        if (offset == start ? use : !use) {
            return layout.getLineLeft(line);
        }
        return layout.getLineRight(line);
    }

    /**
     * Maps an offset to its paragraph index using the cumulative end offsets, reading p3.o_2.g0's
     * result as a match index or as a negative insertion point.
     */
    public int findRunIndex(int offset, boolean atEnd) {
        ArrayList lengths = (ArrayList) this.items;
        int index = p3.o_2.g0(lengths, offset);
        // An exact match on an end offset belongs to the next paragraph: with ends [5,12], offset
        // 5 gives index 1 and offset 7 gives insertion point 1.
        index = (index < 0) ? -(index + 1) : (index + 1);
        // With atEnd, an offset equal to the previous paragraph's end is assigned to that
        // paragraph instead, so offset 5 gives index 0.
        if (atEnd && index > 0 && offset == ((Number) lengths.get(index - 1)).intValue()) {
            index--;
        }
        return index;
    }

    /**
     * A paragraph starts where the previous one ends, and paragraph 0 starts at 0.
     */
    public int getBreakStart(int index) {
         if (index == 0) return 0;
         return ((Number)((ArrayList)this.items).get(index - 1)).intValue();
    }

    public void addHeader(String name, String value) {
        G2.K_2 builder = (G2.K_2) this.store;
        // Name and value are checked through f4.c_2.b and f4.c_2.e before the builder is changed,
        // then y(name) runs before a(name, value).
        f4.c_2.b(name);
        f4.c_2.e(value, name);
        builder.y(name);
        builder.a(name, value);
    }

    /**
     * Installs the bundled model by copying into a staging directory, verifying it, and moving it
     * atomically onto the target; each failure point returns its own FailedStatus reason.
     */
    public ModelStatus bootstrapPackagedModel() {
        File root = (File) this.base;
        if (!root.exists() && !root.mkdirs()) {
            return new FailedStatus("packaged_model_bootstrap_root_unavailable");
        }
        File target = (File) this.value;
        // An existing target is never overwritten: it is either verified and reported ready, or
        // reported invalid.
        if (target.exists()) {
            Long existingSize = verifiedSize(target);
            if (existingSize != null) {
                return new ReadyStatus(existingSize.longValue());
            }
            return new FailedStatus("packaged_model_bootstrap_existing_target_invalid");
        }
        File staging = (File) this.output;
        // Leftover staging content from an earlier run is deleted first, and the bootstrap stops
        // if deletion fails.
        if (staging.exists() && !z3.l_2.X(staging)) {
            return new FailedStatus("packaged_model_bootstrap_staging_cleanup_failed");
        }
        // A staging directory that cannot be created is reported with the same reason as an
        // unavailable root.
        if (!staging.mkdirs()) {
            return new FailedStatus("packaged_model_bootstrap_root_unavailable");
        }
        // Copy every expected asset into the staging directory and check its hash.
        Long stagedSize;
        try {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.store).entrySet()) {
                String key = (String) entry.getKey();
                String expectedHash = (String) entry.getValue();
                // Asset keys are relative paths, so nested keys need their parent directories
                // created before the copy.
                File file = z3.l_2.a0(staging, key);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                try (InputStream input = ((AssetOpenReference) this.items).assets.open(key)) {
                    try (FileOutputStream fileOutput = new FileOutputStream(file)) {
                        AsrSettingsUi.copyTo(input, fileOutput, 8192);
                    }
                }
                // A hash mismatch throws inside the try, which the catch below turns into a null
                // size and the asset_invalid status.
                if (!sha256Hex(file).equals(expectedHash)) {
                    throw new IllegalStateException("Check failed.");
                }
            }
            // Re-verifies the whole staging tree, which also rejects any unexpected extra files.
            stagedSize = verifiedSize(staging);
        } catch (Throwable throwable) {
            stagedSize = null;
        }
        if (stagedSize == null) {
            z3.l_2.X(staging);
            return new FailedStatus("packaged_model_bootstrap_asset_invalid");
        }
        try {
            // The move is atomic, so the target either appears complete or not at all; on failure
            // the staging directory is deleted.
            Files.move(staging.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE);
        } catch (Throwable throwable) {
            z3.l_2.X(staging);
            return new FailedStatus("packaged_model_bootstrap_atomic_move_failed");
        }
        // The target is verified again after the move before it is reported ready.
        Long targetSize = verifiedSize(target);
        if (targetSize != null) {
            return new ReadyStatus(targetSize.longValue());
        }
        return new FailedStatus("packaged_model_bootstrap_target_verification_failed");
    }

    /**
     * Returns lineStart when the line is all whitespace; for "ab  " with lineStart 0 and lineEnd 4
     * it returns 2.
     */
    public int skipTrailingSpaces(int lineEnd, int lineStart) {
        Layout layout = (Layout) this.base;
        int i = lineEnd;
        while (i > lineStart) {
            char ch = layout.getText().charAt(i - 1);
            // Spaces, line feeds and the Unicode space separators except the figure space are skipped.
            if (ch != ' ' && ch != '\n' && ch != '\u1680'
                    && (ch < 8192 || ch > 8202 || ch == '\u2007')
                    && ch != '\u205f' && ch != '\u3000') {
                break;
            }
            i--;
        }
        return i;
    }

    /**
     * Fields are updated only after every check passes, so a rejected call leaves the previous
     * method and body in place.
     */
    public void setMethod(String method, f4.c_2 body) {
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (body == null) {
            // A null body is rejected for POST, PUT, PATCH, PROPPATCH and REPORT; any other method
            // may have no body.
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT")) {
                throw new IllegalArgumentException(("method " + method + " must have a request body.").toString());
            }
        } else if (!ComposeUtils.allowsRequestBody(method)) {
            throw new IllegalArgumentException(("method " + method + " must not have a request body.").toString());
        }
        this.items = method;
        this.value = body;
    }

    public void proposeProperNouns(String transcript, String finalText) {
        AppSettings settings = currentSettings();
        if (settings == null) return;
        // Both texts must pass L3.q_2.I0 as false, or nothing is proposed.
        if (L3.q_2.I0(transcript)) return;
        if (L3.q_2.I0(finalText)) return;

        // Pairs each new word of the final text with the most similar transcript word that was dropped.
        List mined = p3.v_2.d;
        List words = LatinTextUtils.latinWords(transcript);
        List finalWords = LatinTextUtils.latinWords(finalText);
        if (!words.isEmpty() && !finalWords.isEmpty()) {
            // Words are compared in lower case under Locale.ROOT, so capitalisation changes alone
            // count as neither new nor dropped.
            HashSet lowerWords = new HashSet();
            for (Object word : words) {
                lowerWords.add(((String) word).toLowerCase(Locale.ROOT));
            }
            HashSet lowerFinalWords = new HashSet();
            for (Object word : finalWords) {
                lowerFinalWords.add(((String) word).toLowerCase(Locale.ROOT));
            }
            ArrayList dropped = new ArrayList();
            for (Object word : words) {
                if (!lowerFinalWords.contains(((String) word).toLowerCase(Locale.ROOT))) {
                    dropped.add(word);
                }
            }
            // Keeps the first spelling of each dropped word, so "Foo" and "foo" give a single
            // candidate.
            HashSet seen = new HashSet();
            ArrayList distinctDropped = new ArrayList();
            for (Object word : dropped) {
                if (seen.add(((String) word).toLowerCase(Locale.ROOT))) {
                    distinctDropped.add(word);
                }
            }
            if (!distinctDropped.isEmpty()) {
                LinkedHashMap pairs = new LinkedHashMap();
                for (String word : (List<String>) finalWords) {
                    String lower = word.toLowerCase(Locale.ROOT);
                    // Keys the map by the lower-cased final word, so each new word is paired at
                    // most once, and only significant, non-short Latin words are considered.
                    if (!lowerWords.contains(lower) && !pairs.containsKey(lower) && LatinTextUtils.isSignificantLatin(word) && !LatinTextUtils.isShortOrPureLatinTerm(word)) {
                        double bestScore = -1.0;
                        String bestMatch = null;
                        for (String candidate : (ArrayList<String>) distinctDropped) {
                            // Picks the dropped word with the highest score and keeps the first
                            // one on ties; for example, editSimilarity 0.1 gives score 0.9.
                            double score = 1.0 - TermText.editSimilarity(candidate.toLowerCase(Locale.ROOT), lower);
                            if (score > bestScore) {
                                bestMatch = candidate;
                                bestScore = score;
                            }
                        }
                        // Pairs scoring below 0.8, meaning editSimilarity above 0.2, are
                        // discarded.
                        if (bestMatch == null || bestScore < 0.8) {
                            continue;
                        }
                        pairs.put(lower, new MinedPair(word, bestMatch));
                    }
                }
                mined = p3.n_2.i1((Iterable) pairs.values());
            }
        }
        if (mined.isEmpty()) return;

        Set known = getKnownNouns(settings);
        ArrayList fresh = new ArrayList();
        Iterator iterator = mined.iterator();
        while (iterator.hasNext()) {
             MinedPair pair = (MinedPair) iterator.next();
             // Pairs whose normalized canonical word is already in the lexicon are dropped, so
             // only fresh terms reach the background batch.
             if (!known.contains(TermFilter.normalize(pair.canonical))) {
                 fresh.add(pair);
             }
        }
        if (fresh.isEmpty()) return;

        BatchCorrectCoroutine coroutine = new BatchCorrectCoroutine(this, fresh, null);
        // The batch runs on the scope held in base, so this method returns before any correction
        // happens.
        O3.w_2.u((T3.c_2) this.base, null, null, coroutine, 3);
    }

    /**
     * Takes significant, uncommon Latin words from each corrected text, keeping the first spelling
     * per lower-cased word within that text, and sends those missing from the lexicon to a
     * background batch.
     */
    public void collectProperNouns(List corrected, AppSettings settings) {
        ArrayList acceptedOriginals = new ArrayList();
        Iterator iterator = corrected.iterator();
        while (iterator.hasNext()) {
            String text = (String) iterator.next();
            List words;
            if (L3.q_2.I0(text)) {
                words = p3.v_2.d;
            } else {
                LinkedHashMap unique = new LinkedHashMap();
                for (String word : (List<String>) LatinTextUtils.latinWords(text)) {
                    String lower = word.toLowerCase(Locale.ROOT);
                    if (!unique.containsKey(lower) && LatinTextUtils.isSignificantLatin(word) && !LatinTextUtils.isShortOrPureLatinTerm(word) && !CommonWords.contains(word)) {
                        unique.put(lower, word);
                    }
                }
                words = p3.n_2.i1((Iterable) unique.values());
            }
            // Words from all texts are appended in order, so a word found in two different texts
            // appears twice.
            p3.t_2.s0(acceptedOriginals, words);
        }
        if (acceptedOriginals.isEmpty()) return;

        Set stemmedHotwords = getKnownNouns(settings);
        ArrayList novel = new ArrayList();
        Iterator iterator2 = acceptedOriginals.iterator();
        while (iterator2.hasNext()) {
            Object string = iterator2.next();
            // Membership is checked on the normalized form, the same form that getKnownNouns
            // stores.
            if (!stemmedHotwords.contains(TermFilter.normalize((String) string))) {
                novel.add(string);
            }
        }
        if (novel.isEmpty()) return;

        TypedBatchCoroutine coroutine = new TypedBatchCoroutine(this, novel, null);
        O3.w_2.u((T3.c_2) this.base, null, null, coroutine, 3);
    }

    /**
     * Replaces one role's slot in the shared UI state and retries until _state.k(prev, next)
     * accepts the change, so an update made in between is not lost.
     */
    public void updateState(ProperNounSource source, ServiceProbeRoleUiState state) {
        while (true) {
            R3.e0_2 _state = (R3.e0_2) this.value;
            Object prev = _state.getValue();
            ServiceProbeUiState next;
            // Ordinal 0 fills the first role slot and ordinal 1 the second; any other source
            // throws CancelException.
            switch (source.ordinal()) {
                case 0:
                    next = ServiceProbeUiState.copy((ServiceProbeUiState) prev, state, (ServiceProbeRoleUiState) null, 2);
                    break;
                case 1:
                    next = ServiceProbeUiState.copy((ServiceProbeUiState) prev, (ServiceProbeRoleUiState) null, state, 1);
                    break;
                default:
                    throw new CancelException(0);
            }
            if (_state.k(prev, next)) return;
        }
    }

    /**
     * Turns a ws: or wss: prefix, as matched by L3.x_2.o0, into http: or https:, so "wss:" plus a
     * rest becomes "https:" plus the same rest before parsing.
     */
    public void setUrl(String str) {
        String substring;
        if (L3.x_2.o0(str, "ws:", true)) {
            substring = str.substring(3);
            str = "http:".concat(substring);
        } else if (L3.x_2.o0(str, "wss:", true)) {
            substring = str.substring(4);
            str = "https:".concat(substring);
        }
        f4.o_2 urlBuilder = new f4.o_2();
        urlBuilder.e((f4.p_2) null, str);
        // Parsing happens here, so a malformed URL fails in setUrl and not in buildRequest.
        this.base = urlBuilder.a();
    }

    /**
     * Returns the total byte size of the expected files when the directory matches the manifest
     * exactly, and null for any mismatch.
     */
    public Long verifiedSize(File directory) {
        if (!directory.isDirectory()) {
            return null;
        }
        z3.j walk = new z3.j(directory, z3.k_2.TOP_DOWN, null, Integer.MAX_VALUE);
        // Walks the tree top-down without a depth limit, keeps only files, and maps each one to a
        // key through ActionLambda(10, directory) for comparison with the manifest keys.
        Set relativePaths = K3.o_2.o0(K3.o_2.h0(new K3.i_2(walk, true, IsFileReference.INSTANCE), new ActionLambda(10, directory)));
        Map expected = (Map) this.store;
        // The directory must hold exactly the expected files.
        if (!relativePaths.equals(expected.keySet())) {
            return null;
        }
        long totalSize = 0L;
        for (Map.Entry entry : (Set<Map.Entry>) expected.entrySet()) {
            String key = (String) entry.getKey();
            String expectedHash = (String) entry.getValue();
            File file = z3.l_2.a0(directory, key);
            // Every file must exist and match its hash; for example, two valid files of 100 and
            // 250 bytes give 350, and one bad hash gives null.
            if (file.isFile() && sha256Hex(file).equals(expectedHash)) {
                totalSize += file.length();
                continue;
            }
            return null;
        }
        return totalSize;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
