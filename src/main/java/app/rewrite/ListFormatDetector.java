/*
 * Decides from a speech transcript whether a rewrite should stay plain prose or be laid out as a
 * list, a checklist or prose with a local list. It then turns that decision into a format choice
 * and an instruction text. classify trims the input and applies a fixed order of rules built from
 * the shared static cue lists and regexes. Each rule returns through buildDecision, which attaches
 * the frame words a list-like layout should keep. The has/count helpers are pure text tests over
 * those lists, which are assigned once at class initialization. buildFormatHint sits on top: it
 * maps the classified style to Bullets or Mixed and picks a hint string by output mode and
 * strictness.
 */
package app.rewrite;

import app.collect.Intrinsics;
import app.ui2.ComposeUtils;
import text.Regex;
import text.RegexMatch;
import text.StringMatchers;
import strings.StringUtils;
import sequences.MatchIterator;
import sequences.MatchSequence;
import sequences.SequenceUtils;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.ListUtils;
import errors.CancelException;
import strings.StringConcat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ListFormatDetector {
    /**
     * Matches P plus one digit as a standalone tag. It must open the text or follow whitespace or
     * a listed ASCII or full-width separator, and be followed by end, whitespace, a colon or a
     * separator. So "P0 修复，P1 文档" yields two matches, while "MP3" yields none.
     */
    public static final Regex PRIORITY_MARKER = new Regex("(?i)(?:^|[\\s,，、;；/])P\\d(?=$|[\\s:：,，、;；/])");
    /**
     * Chinese ordinals one to five, skipped when the next character is one of the listed measure
     * words, so 第一次 does not count but 第一…第二 counts twice.
     */
    public static final Regex ORDINAL_MARKER = new Regex("第[一二三四五](?![次个种类轮版天])");
    public static final Regex ORDINAL_WORDS = new Regex("(?i)\\b(first|second|third|fourth|fifth)\\b");
    public static final Regex COUNT_PHRASE = new Regex("(?i)\\b(three things|three items|three points|two directions)\\b");

    /**
     * countOrdinalMarkers counts each of these at most once per text, however often it repeats.
     */
    public static final List SEQUENCE_WORDS = ListUtils.listOf(new String[]{"一是", "二是", "三是", "四是", "首先", "其次"});

    /**
     * These are plain substring tests, so 先 also matches inside words such as 首先.
     */
    public static final List SEQUENCE_ADVERBS = ListUtils.listOf(new String[]{"先", "再", "然后", "最后"});

    public static final List COUNT_CUES;
    public static final List ENUMERATION_CUES;
    public static final List CHECKLIST_CUES;
    /**
     * hasRepeatedCheckCue wants one of these to occur at least twice; occurrences of different
     * entries are not added together.
     */
    public static final List CHECK_CUES = ListUtils.listOf(new String[]{"有没有", "检查"});
    /**
     * classify counts how many different words from this list appear, to tell a long argued
     * utterance from a merely long one.
     */
    public static final List CONTRAST_WORDS = ListUtils.listOf(new String[]{"不是", "而是", "因为", "所以", "但"});

    // Collects the frame words a list-like layout should keep; other layouts get none.
    public static AutoFormatClassification buildDecision(String str, ListStyle2 need, Level2 confidence, String reason) {
        List frameTokens;
        // Only the three list-like styles carry frame tokens; NONE and SOFT_PARAGRAPH get an empty
        // list.
        if (need != ListStyle2.EXPLICIT_LIST && need != ListStyle2.EXPLICIT_CHECKLIST && need != ListStyle2.MIXED) {
            frameTokens = EmptyList.d;
        } else {
            ArrayList tokens = new ArrayList();
            // Captures up to six leading characters plus 待办, so "今天的待办：买菜" keeps "今天的待办" as one
            // token; a 待办 further into the text is ignored.
            Pattern todoPattern = Pattern.compile("^(.{0,6}待办)");
            Intrinsics.e(todoPattern, "compile(...)");
            Intrinsics.f(str, "input");
            Matcher matcher = todoPattern.matcher(str);
            Intrinsics.e(matcher, "matcher(...)");
            RegexMatch next = ComposeUtils.nextMatch(matcher, 0, str);
            if (next != null) {
                String todoPrefix = (String) CollectionUtils.getOrNull(1, next.groupValues());
                if (todoPrefix != null) {
                    tokens.add(todoPrefix);
                }
            }
            // Every checklist cue contained in the text is added in list order, so overlapping
            // cues add several tokens: "三类问题" contributes both 三类 and 三类问题.
            for (String cue : (List<String>) CHECKLIST_CUES) {
                if (StringUtils.contains(str, cue, false)) {
                    tokens.add(cue);
                }
            }
            // Adds only the word 风险, and only when 包括 follows within four characters, as in
            // 风险主要包括.
            Pattern riskPattern = Pattern.compile("风险.{0,4}包括");
            Intrinsics.e(riskPattern, "compile(...)");
            if (riskPattern.matcher(str).find()) {
                tokens.add("风险");
            }
            // This word is kept as a token only at the very start or right after a space or
            // full-width comma.
            if (StringMatchers.startsWith(str, "阿里", false) || StringUtils.contains(str, " 阿里", false) || StringUtils.contains(str, "，阿里", false)) {
                tokens.add("阿里");
            }
            // Each count-phrase match is added again in lower case after the cue pass, so an
            // English phrase found by both passes can appear twice in the tokens.
            MatchSequence matches = COUNT_PHRASE.d(0, str);
            MatchIterator it = new MatchIterator(matches);
            while (it.hasNext()) {
                String matchText = ((RegexMatch) it.next()).value();
                Locale locale = Locale.ROOT;
                String lowerCase = matchText.toLowerCase(locale);
                Intrinsics.e(lowerCase, "toLowerCase(...)");
                tokens.add(lowerCase);
            }
            // Tokens keep insertion order: to-do prefix, checklist cues, 风险, the fixed word, then
            // count phrases.
            frameTokens = CollectionUtils.toList(tokens);
        }
        return new AutoFormatClassification(need, confidence, reason, frameTokens);
    }

    // Rules are checked in order; the first one that matches decides the layout.
    public static AutoFormatClassification classify(String str) {
        Intrinsics.f(str, "input");
        // All later rules and the frame-token pass see the trimmed text, so whitespace-only input
        // counts as empty.
        String text = StringUtils.trim(str).toString();
        if (text.length() == 0) {
            return buildDecision(text, ListStyle2.NONE, Level2.LOW, "empty input");
        }
        // Two tags decide the result before any other cue, so "P0 登录，P1 文档" becomes a
        // high-confidence checklist.
        if (SequenceUtils.count(PRIORITY_MARKER.d(0, text)) >= 2) {
            return buildDecision(text, ListStyle2.EXPLICIT_CHECKLIST, Level2.HIGH, "priority markers");
        }
        int todoIndex = StringUtils.indexOf(text, "待办", 0, false, 6);
        // There are three routes to a checklist. 待办 must start within the first seven characters
        // and two sequence adverbs must appear, as in "待办：先改配置再跑测试". Otherwise the word checklist
        // needs two ordinal markers, or 要做三件事 needs 检查 to occur twice.
        if ((todoIndex >= 0 && todoIndex < 7 && hasSequenceAdverbs(text)) || ((StringUtils.contains(text, "checklist", true) && countOrdinalMarkers(text) >= 2) || (StringUtils.contains(text, "要做三件事", false) && SequenceUtils.count(new Regex("检查").d(0, text)) >= 2))) {
            return buildDecision(text, ListStyle2.EXPLICIT_CHECKLIST, Level2.HIGH, "checklist cue with sequencing");
        }
        // Example or deferral framing wins over every plain list rule below, so a text with 比如 and
        // 所以 becomes MIXED even if it also has ordinals.
        if (hasExampleCue(text)) {
            Level2 confidence = Level2.MEDIUM;
            if (hasExampleCue(text)) {
                // Confidence rises to HIGH when the prose frame also carries local items. These
                // are a count phrase, an enumeration cue, a repeated check word, two ideographic
                // commas or two ordinal markers; otherwise MIXED stays MEDIUM.
                if (hasCountPhrase(text) || hasEnumerationCue(text) || hasRepeatedCheckCue(text)) {
                    confidence = Level2.HIGH;
                } else {
                    int i2 = 0;
                    // 12289 is U+3001, the ideographic comma 、; the same count is repeated below
                    // for the plain-list rule.
                    for (int i3 = 0; i3 < text.length(); i3++) {
                        if (text.charAt(i3) == 12289) {
                            i2++;
                        }
                    }
                    if (i2 >= 2 || countOrdinalMarkers(text) >= 2) {
                        confidence = Level2.HIGH;
                    }
                }
            }
            return buildDecision(text, ListStyle2.MIXED, confidence, confidence == Level2.HIGH ? "strong prose frame with local structure" : "prose frame with local structure");
        }
        // Reached only without example framing; for example, 首先…其次… gives two distinct sequence
        // words and so a list.
        if (countOrdinalMarkers(text) >= 2) {
            return buildDecision(text, ListStyle2.EXPLICIT_LIST, Level2.HIGH, "ordered list markers");
        }
        int i4 = 0;
        for (int i5 = 0; i5 < text.length(); i5++) {
            if (text.charAt(i5) == 12289) {
                i4++;
            }
        }
        // Two ideographic commas, as in 苹果、香蕉、橙子, are enough to mean parallel items.
        if (i4 >= 2) {
            return buildDecision(text, ListStyle2.EXPLICIT_LIST, Level2.HIGH, "parallel separators");
        }
        // A count phrase alone is not enough. It needs two sequence adverbs, a 一边/另一边 pair, an
        // enumeration cue or a repeated check word.
        if (hasCountPhrase(text) && (hasSequenceAdverbs(text) || (StringUtils.contains(text, "一边", false) && StringUtils.contains(text, "另一边", false)) || hasEnumerationCue(text) || hasRepeatedCheckCue(text))) {
            return buildDecision(text, ListStyle2.EXPLICIT_LIST, Level2.HIGH, "count phrase with list cue");
        }
        // This weakest list rule gives only MEDIUM: an enumeration cue plus any sign of several
        // items. In strict mode this result does not change the format.
        if (hasEnumerationCue(text) && (StringUtils.contains(text, "还有", false) || StringUtils.contains(text, "、", false) || hasSequenceAdverbs(text) || (StringUtils.contains(text, "一边", false) && StringUtils.contains(text, "另一边", false)) || hasCountPhrase(text) || hasRepeatedCheckCue(text))) {
            return buildDecision(text, ListStyle2.EXPLICIT_LIST, Level2.MEDIUM, "weak list cue with multiple items");
        }
        List contrastWords = CONTRAST_WORDS;
        int contrastCount = 0;
        if (contrastWords == null || !contrastWords.isEmpty()) {
            Iterator it = contrastWords.iterator();
            while (it.hasNext()) {
                if (StringUtils.contains(text, (String) it.next(), false)) {
                    contrastCount++;
                    if (contrastCount < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // Falls back to NONE for text under 36 characters. Text of 36 to 49 characters also gets
        // NONE unless at least two contrast words appear. So a 40-character text with 因为 and 所以
        // becomes SOFT_PARAGRAPH, and text of 50 or more characters always does.
        if (text.length() < 50 && (text.length() < 36 || contrastCount < 2)) {
            return buildDecision(text, ListStyle2.NONE, Level2.LOW, "no explicit format signal");
        }
        return buildDecision(text, ListStyle2.SOFT_PARAGRAPH, Level2.LOW, "long single-topic utterance");
    }

    /**
     * True as soon as any count cue is a substring; short cues such as 两点 or 三步 also match inside
     * longer phrases.
     */
    public static boolean hasCountPhrase(String str) {
        List list = COUNT_CUES;
        if (list.isEmpty()) {
            return false;
        }
        for (Object cue : list) {
            if (StringUtils.contains(str, (String) cue, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detects a closing decision or wrap-up phrase; hasExampleCue requires one alongside every
     * example or deferral cue.
     */
    public static boolean hasDecisionCue(String str) {
        return StringUtils.contains(str, "所以", false) || StringUtils.contains(str, "这些", false) || StringUtils.contains(str, "然后再", false) || StringUtils.contains(str, "再决定", false) || StringUtils.contains(str, "改默认", false) || StringUtils.contains(str, "再讨论", false) || StringUtils.contains(str, "最后给", false) || StringUtils.contains(str, "最后看", false) || StringUtils.contains(str, "发不发包", false) || StringUtils.contains(str, "then decide", true) || StringUtils.contains(str, "decide later", true);
    }

    /**
     * True for 比如 or "for example" together with a decision cue, or for a count phrase plus a
     * decision cue plus one of the wait-first phrases. A lone 比如 without a decision cue does not
     * count.
     */
    public static boolean hasExampleCue(String str) {
        boolean deferCue = false;
        boolean exampleCue = StringUtils.contains(str, "比如", false) && hasDecisionCue(str);
        boolean englishExampleCue = StringUtils.contains(str, "for example", true) && hasDecisionCue(str);
        if (hasCountPhrase(str) && hasDecisionCue(str) && (StringUtils.contains(str, "先别急", false) || StringUtils.contains(str, "先不要", false) || StringUtils.contains(str, "先放到评估里", false) || StringUtils.contains(str, "先放到", false) || StringUtils.contains(str, "先做观察", false) || StringUtils.contains(str, "先发", false) || StringUtils.contains(str, "我建议先", false) || StringUtils.contains(str, "这个报告", false) || StringUtils.contains(str, "报告先", false) || StringUtils.contains(str, "我们可以先", false) || StringUtils.contains(str, "先试", false) || StringUtils.contains(str, "小范围", false) || StringUtils.contains(str, "还行但是", false) || StringUtils.contains(str, "for now", true) || StringUtils.contains(str, "let's keep", true))) {
            deferCue = true;
        }
        return exampleCue || englishExampleCue || deferCue;
    }

    /**
     * Builds a regex from each cue, so the cues must stay free of regex metacharacters. 检查…检查
     * qualifies; one 检查 plus one 有没有 does not.
     */
    public static boolean hasRepeatedCheckCue(String str) {
        List list = CHECK_CUES;
        if (list.isEmpty()) {
            return false;
        }
        for (Object cue : list) {
            if (SequenceUtils.count(new Regex((String) cue).d(0, str)) >= 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts how many different adverbs occur, so 先…先 scores one and 先…再 reaches the threshold of
     * two.
     */
    public static boolean hasSequenceAdverbs(String str) {
        List list = SEQUENCE_ADVERBS;
        int i = 0;
        if (list == null || !list.isEmpty()) {
            Iterator it = SEQUENCE_ADVERBS.iterator();
            while (it.hasNext()) {
                if (StringUtils.contains(str, (String) it.next(), false)) {
                    i++;
                    if (i < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return i >= 2;
    }

    public static boolean hasEnumerationCue(String str) {
        List list = ENUMERATION_CUES;
        if (list.isEmpty()) {
            return false;
        }
        for (Object cue : list) {
            if (StringUtils.contains(str, (String) cue, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds every regex match of the Chinese and English ordinals to the number of distinct
     * sequence words present, so "first … second … 首先" scores 3.
     */
    public static int countOrdinalMarkers(String str) {
        int markerCount = SequenceUtils.count(ORDINAL_MARKER.d(0, str)) + SequenceUtils.count(ORDINAL_WORDS.d(0, str));
        List list = SEQUENCE_WORDS;
        int i = 0;
        if (list == null || !list.isEmpty()) {
            Iterator it = SEQUENCE_WORDS.iterator();
            while (it.hasNext()) {
                if (StringUtils.contains(str, (String) it.next(), false)) {
                    i++;
                    if (i < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return markerCount + i;
    }

    static {
        // Entries overlap across the three lists; 四类输入, for example, is a count cue, an
        // enumeration cue and a checklist cue, so one phrase can satisfy several rules at once.
        List countCues = ListUtils.listOf(new String[]{"两个方向", "两个点", "两点", "两块", "两件事", "两项", "三类", "三类问题", "三个点", "三件事", "三件小事", "三块", "三项", "四类", "四类输入", "分三步", "三步", "几个点", "几个方向", "three things", "three items", "three points", "two directions"});
        COUNT_CUES = countCues;
        ENUMERATION_CUES = ListUtils.listOf(new String[]{"包括", "包含", "清单包含", "确认三项", "验证四类", "四类输入", "请记一下", "要做三件事", "主要有", "有两个方向", "我说三个点", "我关心三块", "计划分三步", "check three things", "compare three"});
        CHECKLIST_CUES = ListUtils.listOf(new String[]{"两个方向", "两件事", "两项", "三类", "三类问题", "三件事", "三件小事", "三块", "三项", "四类", "四类输入", "几个点", "分三步", "三步", "弱列表", "checklist", "three things", "three items", "three points", "two directions"});
    }

    // In strict mode only high-confidence results change the format, and the shorter hints are used.
    public static AutoFormatPlan buildFormatHint(String str, OutputMode mode, OutputFormat format, RewriteMode kind, boolean autoFormat, boolean strict) {
        String hint;
        OutputFormat resolvedFormat = format;
        Intrinsics.f(str, "asrText");
        Intrinsics.f(kind, "kind");
        // Classification runs only when auto-formatting is on, the rewrite is Normal, the caller
        // asked for Auto and the mode is not Verbatim; otherwise the plan keeps the requested
        // format.
        if (autoFormat && kind == RewriteMode.Normal && format == OutputFormat.Auto && mode != OutputMode.Verbatim) {
            AutoFormatClassification classify = classify(str);
            Level2 confidence = classify.confidence;
            // In strict mode a MEDIUM or LOW result is ignored, which means no format change and a
            // null hint.
            boolean applies = !strict || confidence == Level2.HIGH;
            ListStyle2 need = classify.need;
            if (applies) {
                // Ordinals 2 and 3 map to Bullets and 4 to Mixed; 0 and 1 leave the format as
                // requested.
                int ordinal = need.ordinal();
                if (ordinal == 2 || ordinal == 3) {
                    resolvedFormat = OutputFormat.Bullets;
                } else if (ordinal == 4) {
                    resolvedFormat = OutputFormat.Mixed;
                } else if (ordinal != 0 && ordinal != 1) {
                    throw new CancelException(0);
                }
            }
            int ordinal2;
            // A hint is built only for style ordinals 2 to 4; the others get a null hint.
            if (applies && (ordinal2 = need.ordinal()) != 0 && ordinal2 != 1) {
                if (ordinal2 != 2 && ordinal2 != 3 && ordinal2 != 4) {
                    throw new CancelException(0);
                }
                List frameTokens = classify.frameTokens;
                String reason = classify.reason;
                if (strict) {
                    String lowerCase = confidence.name().toLowerCase(Locale.ROOT);
                    Intrinsics.e(lowerCase, "toLowerCase(...)");
                    // Produces a label such as "(high; priority markers)" from the lowercased
                    // level name and the reason.
                    String label = StringConcat.appendAndBuild(new StringBuilder("(").append(lowerCase).append("; "), reason, ")");
                    // An empty token list becomes null, so the hint drops the keep-these-words
                    // clause instead of listing nothing.
                    if (frameTokens.isEmpty()) {
                        frameTokens = null;
                    }
                    // Tokens are joined with 、, giving for example 三件事、checklist.
                    String joinedTokens = frameTokens != null ? CollectionUtils.joinToString(frameTokens, "、", null, null, null, 62) : null;
                    int modeOrdinal = mode.ordinal();
                    // Only mode ordinal 2 gets a written hint. Ordinals 0 and 1 get an empty
                    // string, which still counts as a hint in the plan's changed flag.
                    if (modeOrdinal == 0 || modeOrdinal == 1) {
                        hint = "";
                    } else if (modeOrdinal != 2) {
                        throw new CancelException(0);
                    } else {
                        int needOrdinal = need.ordinal();
                        if (needOrdinal == 0 || needOrdinal == 1) {
                            hint = "";
                        } else {
                            // Default ending is a plain full stop; with tokens it becomes a clause
                            // asking to keep the frame words.
                            String ending = "。";
                            if (needOrdinal == 2) {
                                if (joinedTokens != null) {
                                    ending = StringConcat.concat3("，并保留框架词：", joinedTokens, "。");
                                }
                                hint = "格式 hint " + label + "：显式列表/步骤。每个实质 item 独立成行，用 -；保留顺序、计数词、技术词" + ending;
                            } else if (needOrdinal == 3) {
                                if (joinedTokens != null) {
                                    ending = StringConcat.concat3("；保留框架词：", joinedTokens, "。");
                                }
                                hint = "格式 hint " + label + "：待办/优先级清单。每项独立成 - 行；P0/P1/P2 仅原文出现时保留" + ending;
                            } else if (needOrdinal == 4) {
                                if (joinedTokens != null) {
                                    ending = StringConcat.concat3("；保留框架词：", joinedTokens, "。");
                                }
                                hint = "格式 hint " + label + "：正文 + 局部列表 + 收尾。只把中间并列项拆成 - 行，不加标题总结" + ending;
                            } else {
                                throw new CancelException(0);
                            }
                        }
                    }
                } else {
                    // Non-strict hints are longer. They spell out how count words map to line
                    // counts and which sentences stay prose.
                    String lowerCase = confidence.name().toLowerCase(Locale.ROOT);
                    Intrinsics.e(lowerCase, "toLowerCase(...)");
                    String label = StringConcat.appendAndBuild(new StringBuilder("(").append(lowerCase).append("; "), reason, ")");
                    if (frameTokens.isEmpty()) {
                        frameTokens = null;
                    }
                    String joinedTokens = frameTokens != null ? CollectionUtils.joinToString(frameTokens, "、", null, null, null, 62) : null;
                    int modeOrdinal = mode.ordinal();
                    if (modeOrdinal == 0 || modeOrdinal == 1) {
                        hint = "";
                    } else if (modeOrdinal != 2) {
                        throw new CancelException(0);
                    } else {
                        int needOrdinal = need.ordinal();
                        if (needOrdinal == 0) {
                            hint = StringConcat.concat3("格式意图 hint ", label, "：无显式排版需求。保持自然转写正文，不加标题、不列表化。");
                        } else if (needOrdinal == 1) {
                            hint = StringConcat.concat3("格式意图 hint ", label, "：长单主题口述。只做自然断句/分段，不加标题、不列表化。");
                        } else if (needOrdinal == 2) {
                            // Without tokens the list hint omits the instruction to keep a lead-in
                            // line containing the frame words.
                            if (joinedTokens == null) {
                                hint = StringConcat.concat3("格式意图 hint ", label, "：显式列表/步骤/并列项。每项必须独立成行，行首用“- ”；计数词要兑现为对应条数（三块/三步/三件事/three things=3条，两个方向/two directions=2条）；包括/包含/还有/and 分隔的同组项也要拆行；不要只用顿号、逗号或冒号串成一整句。保留原顺序、计数框架词、技术词和 provider/model id。");
                            } else {
                                hint = StringConcat.concat5("格式意图 hint ", label, "：显式列表/步骤/并列项。先保留一行包含框架词的引导正文（", joinedTokens, "），再列 item；每个实质 item 必须独立成行，行首用“- ”。计数词要兑现为对应条数（三块/三步/三件事/three things=3条，两个方向/two directions=2条）；包括/包含/还有/and 分隔的同组项也要拆行；不要只输出 item 而丢掉框架词，也不要为了保留上下文把多项压回一行；保留原顺序、技术词和 provider/model id。");
                            }
                        } else if (needOrdinal == 3) {
                            if (joinedTokens != null) {
                                hint = StringConcat.concat5("格式意图 hint ", label, "：待办/优先级清单。保留清单框架词：", joinedTokens, "；输出成“框架句 + 局部 - 列表”，局部每项必须独立成行，行首用“- ”。不要把清单框架词吸收到列表符号或删掉；原文有 P0/P1/P2 时才保留，不能新加优先级标签；保留技术词和 provider/model id。");
                            } else {
                                hint = StringConcat.concat3("格式意图 hint ", label, "：待办/优先级清单。每项必须独立成行，行首用“- ”；原文有 P0/P1/P2 时才保留，不能新加优先级标签；保留技术词和 provider/model id。");
                            }
                        } else if (needOrdinal == 4) {
                            // With tokens, the mixed hint ends by naming the structure words that
                            // must survive the rewrite.
                            if (joinedTokens != null) {
                                hint = StringConcat.concat5("格式意图 hint ", label, "：正文 + 局部列表 + 收尾。首行和收尾必须保留为非列表正文；中间每个并列项必须另起一行，行首用“- ”，局部计数词（三块/三项/three things）和比如/比如说/for example 后的多个样本要兑现为对应条数；形如“比如/比如说 A B C 这些...”时，A/B/C 都是局部列表项，“这些...”是收尾正文；还有/and/本地模型先不动这类同组样本也放进局部列表，只有然后/最后/再决定/then decide 等决策句作为收尾；不要只输出一整句冒号/逗号串联，也不要把全文变成纯列表；不加标题/总结。保留结构框架词：", joinedTokens, "；不要把这些词吸收到列表符号或删掉。");
                            } else {
                                hint = StringConcat.concat3("格式意图 hint ", label, "：正文 + 局部列表 + 收尾。首行和收尾必须保留为非列表正文；中间每个并列项必须另起一行，行首用“- ”，局部计数词（三块/三项/three things）和比如/比如说/for example 后的多个样本要兑现为对应条数；形如“比如/比如说 A B C 这些...”时，A/B/C 都是局部列表项，“这些...”是收尾正文；还有/and/本地模型先不动这类同组样本也放进局部列表，只有然后/最后/再决定/then decide 等决策句作为收尾；不要只输出一整句冒号/逗号串联，也不要把全文变成纯列表；不加标题/总结。");
                            }
                        } else {
                            throw new CancelException(0);
                        }
                    }
                }
            } else {
                hint = null;
            }
            // The flag is true when the format moved off the request or any hint, even an empty
            // one, was produced.
            return new AutoFormatPlan(resolvedFormat, classify, hint, (resolvedFormat != format) || hint != null);
        }
        // Classification still runs here so the plan carries its result, but it affects neither
        // the format nor the hint.
        return new AutoFormatPlan(format, classify(str), null, false);
    }
}
