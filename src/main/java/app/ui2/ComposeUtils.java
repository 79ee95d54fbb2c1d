package app.ui2;

import app.nav.NavGraphBuilder;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Shared helpers of the app's screens and engines: navigation destinations, one-element lists,
 * reflection onto the speech engine's config classes, and small text steps.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** The package of the on-device speech engine's classes, built by name. */
    private static final String SHERPA_PACKAGE = "com.k2fsa.sherpa.onnx.";

    /**
     * NavGraphBuilder.composable(route, arguments, content) with Kotlin's default mask: bit 4 set
     * means no arguments were given.
     */
    public static void addNavDestination(NavGraphBuilder builder, String route, List arguments, Object content, int mask) {
        builder.composable(route, (mask & 4) != 0 ? null : arguments, content);
    }

    /**
     * The provider wizard's connection test (app.probe.probeProvider) in the Java callers' static form;
     * SuspendContinuation is its frame.
     */
    public static Object validateConfig(app.asr2.SpeechClient client, app.settings.AppSettings draft,
            app.settings.ProviderId providerId, RecognitionMode mode, String credential, kotlin.coroutines.Continuation continuation) {
        return app.probe.ProviderProbeKt.probeProvider(client, draft, providerId, mode, credential, continuation);
    }

    public static <T> List<T> singletonListOf(T value) {
        return Collections.singletonList(value);
    }

    public static List<String> listOf(String value) {
        return Collections.singletonList(value);
    }

    public static List<String> listOfOne(String value) {
        return Collections.singletonList(value);
    }

    /** A new instance of the speech engine's class with that simple name. */
    public static Object createSherpaInstance(String simpleName) {
        try {
            return Class.forName(SHERPA_PACKAGE + simpleName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sherpa-onnx class unavailable: " + simpleName, e);
        }
    }

    /** Calls the public method of that name whose parameter count matches the arguments. */
    public static Object invokeMethodByName(Object target, String name, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("sherpa-onnx call failed: " + name, e);
                }
            }
        }
        throw new IllegalStateException("sherpa-onnx method unavailable: " + name);
    }

    public static String trimWhitespace(String s) {
        return StringsKt.trim(s).toString();
    }

    public static int codePointLength(String s) {
        return s.codePointCount(0, s.length());
    }

    public static boolean isWhitespaceChar(char c) {
        return CharsKt.isWhitespace(c);
    }

    /** ASCII punctuation, the characters that a backslash may escape in Markdown. */
    public static boolean isAsciiPunctuation(char c) {
        return (c >= '!' && c <= '/') || (c >= ':' && c <= '@') || (c >= '[' && c <= '`') || (c >= '{' && c <= '~');
    }

    /** The index of the next backtick from start, or -1. */
    public static int indexOfClosingBacktick(String s, int start) {
        return s.indexOf('`', start);
    }

    /** Whether an HTTP method may carry a request body (GET and HEAD may not). */
    public static boolean allowsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /** SHA-256 of the parts joined by NUL, as lowercase hex: a fingerprint of a configuration. */
    public static String sha256Hash(String... parts) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.join("\u0000", parts).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides SHA-256.
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /** A list to fill, as buildList starts one. */
    public static builders.CorrectionChanges createBuffer() {
        return new builders.CorrectionChanges();
    }

    /** Finishes a list filled from createBuffer; the list itself is the result, as buildList gives it. */
    public static builders.CorrectionChanges finalizeCursor(builders.CorrectionChanges buffer) {
        return buffer;
    }

    /** The first match of matcher's pattern in input at or after from, or null (Regex.find's step over a Matcher). */
    public static text.RegexMatch nextMatch(java.util.regex.Matcher matcher, int from, String input) {
        kotlin.text.MatchResult result = new kotlin.text.Regex(matcher.pattern()).find(input, from);
        return result == null ? null : new textutil.TextMatch(result);
    }

    /** Hilt's EntryPoints.get: the entry point of that type from a component or a component holder. */
    public static Object unwrapComponent(Object holder, Class entryPoint) {
        return W2.z0.L(holder, entryPoint);
    }

    /**
     * A pinyin spelling as the keyboard's ASCII key: lower-cased, 'ü' written 'v', syllable
     * separators (apostrophes, spaces) dropped; null when nothing is left or anything but a-z remains.
     */
    public static String normalizeAsciiKey(String pinyin) {
        String lower = pinyin.toLowerCase(java.util.Locale.ROOT);
        StringBuilder key = new StringBuilder(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (c == '\u00fc') {
                c = 'v';
            }
            if (c == '\'' || c == ' ') {
                continue;
            }
            if (c < 'a' || c > 'z') {
                return null;
            }
            key.append(c);
        }
        return key.length() == 0 ? null : key.toString();
    }
    /**
     * The phonetic (metaphone) key of a Latin term, at most four characters, built with
     * app.rewrite.PhoneticEncoder: letters only, upper case; silent initial pairs (KN, GN, PN, WR,
     * PS) drop their first letter, an initial vowel gives A, TH gives 0, SH/CH/TIO/SIO give X, soft
     * C gives S, soft G gives J (K in Slavo-Germanic words), PH and V give F, Q gives K, X gives KS,
     * doubled letters count once and other vowels are dropped.
     */
    public static String encode(String term) {
        StringBuilder letters = new StringBuilder(term.length());
        for (int i = 0; i < term.length(); i++) {
            char c = Character.toUpperCase(term.charAt(i));
            if (c >= 'A' && c <= 'Z') {
                letters.append(c);
            }
        }
        app.rewrite.PhoneticEncoder e = new app.rewrite.PhoneticEncoder(letters.toString());
        int i = 0;
        if (e.matchesAt(0, 2, "KN", "GN", "PN", "WR", "PS")) {
            i = 1;
        } else if (e.charAt(0) == 'X') {
            e.appendCode("S");
            i = 1;
        } else if (e.isVowel(0)) {
            e.appendCode("A");
            i = 1;
        }
        while (i < e.length && e.code.length() < 4) {
            char c = e.charAt(i);
            int next = i + 1;
            if (c != 'C' && c == e.charAt(i - 1)) {
                i = next;
                continue;
            }
            switch (c) {
                case 'B':
                    e.appendCode("P");
                    break;
                case 'C':
                    if (e.matchesAt(i, 2, "CH") || e.matchesAt(i, 3, "CIA")) {
                        e.appendCode("X");
                        next = i + 2;
                    } else if (e.matchesAt(i, 2, "CI", "CE", "CY")) {
                        e.appendCode("S");
                    } else {
                        e.appendCode("K");
                        if (e.matchesAt(i, 2, "CK", "CQ", "CC")) {
                            next = i + 2;
                        }
                    }
                    break;
                case 'D':
                    if (e.matchesAt(i, 3, "DGE", "DGI", "DGY")) {
                        e.appendCode("J");
                        next = i + 3;
                    } else {
                        e.appendCode("T");
                    }
                    break;
                case 'G':
                    if (e.charAt(i + 1) == 'H') {
                        if (!e.isVowel(i + 2) && i > 0) {
                            next = i + 2;
                            break;
                        }
                        e.appendCode("K");
                        next = i + 2;
                    } else if (e.charAt(i + 1) == 'N') {
                        e.appendCode("N");
                        next = i + 2;
                    } else if ("EIY".indexOf(e.charAt(i + 1)) >= 0) {
                        e.appendCode(e.isSlavoGermanic ? "K" : "J");
                    } else {
                        e.appendCode("K");
                    }
                    break;
                case 'H':
                    if ((i == 0 || e.isVowel(i - 1)) && e.isVowel(i + 1)) {
                        e.appendCode("H");
                    }
                    break;
                case 'P':
                    if (e.charAt(i + 1) == 'H') {
                        e.appendCode("F");
                        next = i + 2;
                    } else {
                        e.appendCode("P");
                    }
                    break;
                case 'Q':
                    e.appendCode("K");
                    break;
                case 'S':
                    if (e.matchesAt(i, 2, "SH") || e.matchesAt(i, 3, "SIO", "SIA")) {
                        e.appendCode("X");
                        next = i + 2;
                    } else {
                        e.appendCode("S");
                    }
                    break;
                case 'T':
                    if (e.matchesAt(i, 2, "TH")) {
                        e.appendCode("0");
                        next = i + 2;
                    } else if (e.matchesAt(i, 3, "TIO", "TIA")) {
                        e.appendCode("X");
                    } else {
                        e.appendCode("T");
                    }
                    break;
                case 'V':
                    e.appendCode("F");
                    break;
                case 'W':
                    if (e.isVowel(i + 1)) {
                        e.appendCode("W");
                    }
                    break;
                case 'X':
                    e.appendCode("KS");
                    break;
                case 'Z':
                    e.appendCode("S");
                    break;
                case 'F':
                case 'J':
                case 'K':
                case 'L':
                case 'M':
                case 'N':
                case 'R':
                    e.appendCode(String.valueOf(c));
                    break;
                default:
                    break;
            }
            i = next;
        }
        return e.code.toString();
    }

    /** androidx.biometric AuthenticatorUtils: whether this authenticator combination is supported on this API level. */
    public static boolean isSupportedCombination(int authenticators) {
        switch (authenticators) {
            case 0:
            case 15:
            case 255:
            case 33023:
                return true;
            case 32768:
                return android.os.Build.VERSION.SDK_INT >= 30;
            case 32783:
                return android.os.Build.VERSION.SDK_INT < 28 || android.os.Build.VERSION.SDK_INT > 29;
            default:
                return false;
        }
    }

    /** androidx.biometric AuthenticatorUtils: whether DEVICE_CREDENTIAL is among the authenticators. */
    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }
    /**
     * The app screens' status-bar style: dark status-bar icons under the light theme, light ones under the dark
     * theme, on the window of the activity that composes it; then its content.
     */
    public static void StatusBarStyle(kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        Object context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        if (context instanceof android.app.Activity) {
            android.view.WindowInsetsController controller = ((android.app.Activity) context).getWindow().getInsetsController();
            if (controller != null) {
                int light = android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                controller.setSystemBarsAppearance(UiHelpers.isDarkTheme(composer) ? 0 : light, light);
            }
        }
        content.invoke(composer, 0);
    }

    /** A choice chip: its label, shown selected or not; a click runs onClick (TextContentLambda kind 0 redraws it). */
    public static void SelectableChip(String text, boolean selected, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenNode chip = androidx.compose.runtime.ScreenTree.add("button", text);
        chip.value = selected;
        chip.onClick = onClick;
    }

    /**
     * An option chip of a settings row (the silence timeouts of ExpandableRowContent2): its label, highlighted
     * when it is the stored choice; a click runs onClick (TextContentLambda's other kind redraws it).
     */
    public static void HighlightChip(String text, boolean selected, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenNode chip = androidx.compose.runtime.ScreenTree.add("button", text);
        chip.value = selected;
        chip.onClick = onClick;
    }

    /** The explanation under a settings row (ComposeActionLambda kind 1 redraws it). */
    public static void SubtitleText(String text, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", text);
    }

    /** The label naming where an entry comes from (ComposeActionLambda's other kinds redraw it). */
    public static void SourceLabel(String text, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", text);
    }

    public static q0.f_2 getDeleteIcon() {
        return icons.MaterialIcons.get("Filled.Delete");
    }

    public static q0.f_2 getRefreshIcon() {
        return icons.MaterialIcons.get("Filled.Refresh");
    }

    public static q0.f_2 getContentCopyIcon() {
        return icons.MaterialIcons.get("Filled.ContentCopy");
    }

    public static q0.f_2 getOpenInNewIcon() {
        return icons.MaterialIcons.get("AutoMirrored.Filled.OpenInNew");
    }

    /**
     * A round icon key of the voice bar (space, backspace, collapse): its icon named by contentDescription; a tap
     * runs onClick, holding it repeats onRepeat (recorded: one click runs whichever is given); with neither it is
     * disabled. ComposableInvoker redraws it.
     */
    public static void ServiceCard(kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onRepeat,
            androidx.compose.ui.graphics.vector.ImageVector icon, String contentDescription, boolean highlighted,
            float size, boolean filled, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.ScreenNode key = androidx.compose.runtime.ScreenTree.add("button", contentDescription);
        key.onClick = onClick != null ? onClick : onRepeat;
        key.enabled = key.onClick != null;
    }

    /**
     * The voice bar's cursor key between space and backspace: its two arrows move the cursor back
     * (onBack) and on (onForward) (recorded as two keys).
     */
    public static void CursorKey(app.actions.Action imeAction, C3.a_2 onBack, C3.a_2 onForward, boolean vertical,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.open("row");
        try {
            androidx.compose.runtime.ScreenNode back = androidx.compose.runtime.ScreenTree.add("button", "←");
            back.onClick = C0.Nodes.action(onBack);
            androidx.compose.runtime.ScreenNode forward = androidx.compose.runtime.ScreenTree.add("button", "→");
            forward.onClick = C0.Nodes.action(onForward);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** A hint below a setting: its text (recorded). */
    public static void hintText(String text, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", text);
    }

    /** A one-line label of the given size and colour (a key or rail cell's text; recorded). */
    public static void MeasuredLabel(String text, long fontSize, long color, d0.q_2 modifier, R.p_2 composer, int changed,
            int defaults) {
        androidx.compose.runtime.ScreenTree.add("text", text);
    }

    /**
     * A keyboard rail's cell (a symbol or syllable): a box width wide holding its label, clicked through
     * its modifier (recorded: the box with its modifier's click and tag, then the label).
     */
    public static void railCell(Object interactionSource, float width, boolean spaced, boolean selected, Object modifier,
            Object content, Object composer, int changed) {
        C0.Nodes.within("box", modifier, content, composer, 6);
    }

    /** The voice header's network banner: "网络不可用" while the default network is not available (recorded). */
    public static void NetworkStatusBanner(com.prirofen.android.ime.connectivity.NetworkStatus status,
            androidx.compose.runtime.Composer composer, int changed) {
        if (status != null && !status.isAvailable()) {
            androidx.compose.runtime.ScreenTree.add("text", "网络不可用");
        }
    }

    /** The voice header's cloud-off banner: the latest reason the rewrite failed, while failures run (recorded). */
    public static void render(app.asr.LlmFailureAlertUi alert, androidx.compose.runtime.Composer composer, int changed) {
        if (alert != null && alert.consecutiveFailures > 0) {
            androidx.compose.runtime.ScreenTree.add("text", alert.latestReason);
        }
    }

    /** IntSize(width, height) packed: width in the high 32 bits, height in the low 32. */
    public static long packLongFromInts(int width, int height) {
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    /** IntSize.toSize(): the packed whole-pixel size (width high, height low) as a packed float Size. */
    public static long normalizeLongPair(long intSize) {
        return j0.f_2.a((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    /**
     * The file name a shared note goes by (the label of the share's clip, NotePageActionHandler): the
     * note's title and date as NoteHtml.htmlFileName gives them, with the format's extension (.html,
     * .png for the long image, .txt for text).
     */
    public static String buildExportFileName(app.quicknote2.QuickNote note, app.quicknote2.ShareFormat format) {
        String html = app.quicknote2.NoteHtml.htmlFileName(note.title, app.navigation.NoteUiUtils.formatIsoDate(note.createdAt));
        String base = html.substring(0, html.length() - ".html".length());
        switch (format) {
            case Image:
                return base + ".png";
            case Text:
                return base + ".txt";
            default:
                return html;
        }
    }

    /** rememberScrollState(): a scroll state at 0 kept in this place of the composition. */
    public static u.D0_2 rememberPreferenceState(androidx.compose.runtime.Composer composer) {
        return W2.z0.Z(composer);
    }

    /** Modifier.horizontalScroll(state): a row of choices that scrolls sideways (recorded). */
    public static d0.q_2 applyScrollable(androidx.compose.ui.Modifier modifier, u.D0_2 scrollState) {
        return d0.a_2.b(C0.Nodes.mod(modifier), new androidx.compose.foundation.f_2(scrollState, false, null, true, false));
    }

    /** Modifier.verticalScroll(state): a page's column that scrolls (recorded). */
    public static d0.q_2 applyScrollableFlag(androidx.compose.ui.Modifier modifier, u.D0_2 scrollState) {
        return d0.a_2.b(C0.Nodes.mod(modifier), new androidx.compose.foundation.f_2(scrollState, false, null, true, true));
    }

    /**
     * The default clean-v3 prompt applies: the CleanV3Auto route for a Normal, Clean, CleanTidyV3
     * request whose requested and effective layouts are both Auto (StoreUpdate's
     * usesDefaultCleanV3Auto).
     */
    public static boolean isAutoCleanTidyV3(app.rewrite.ResolvedRewriteContext context, app.rewrite.TranslationMode route) {
        app.rewrite.TextEnhancementRequest request = context.request;
        return route == app.rewrite.TranslationMode.CleanV3Auto && request.kind == app.rewrite.RewriteMode.Normal
                && request.enhancementMode == app.rewrite.OutputMode.Clean && request.promptStrategy == app.rewrite.RenderingProfile.CleanTidyV3
                && context.requestedLayout == app.rewrite.OutputFormat.Auto && context.effectiveLayout == app.rewrite.OutputFormat.Auto;
    }

    /** The scene's clean-v3 prompt applies: the default one, with the scene prompt on and a scene known (StoreUpdate's canUseCleanV3Auto). */
    public static boolean shouldUseCleanV3(app.rewrite.ResolvedRewriteContext context, app.rewrite.TranslationMode route) {
        return isAutoCleanTidyV3(context, route) && context.request.cleanR1ScenePromptEnabled && context.request.inputScene != null;
    }

    /**
     * The application a context belongs to (Hilt's Contexts.getApplication, as StoreUpdate.getApplication, out with the
     * loop, has it): itself, or the first Application down its ContextWrapper chain; none throws.
     */
    public static android.app.Application findApplication(android.content.Context context) {
        if (context instanceof android.app.Application) {
            return (android.app.Application) context;
        }
        android.content.Context baseContext = context;
        while (baseContext instanceof android.content.ContextWrapper) {
            baseContext = ((android.content.ContextWrapper) baseContext).getBaseContext();
            if (baseContext instanceof android.app.Application) {
                return (android.app.Application) baseContext;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /** The set-up wizard's step (RestartLambda kind 1 redraws it), shown in plain words (its labels are held here only). */
    public static void SetupStepContent(SetupStep step, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", new String[] {"1 用途", "2 服务商", "3 API Key", "4 确认"}[step.ordinal()]);
    }

    /** A settings row: its title and summary, and a switch showing checked that hands the new value to onChange while enabled. */
    public static void ToggleRow(String title, String summary, boolean checked, boolean enabled, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", title);
        if (summary != null) {
            androidx.compose.runtime.ScreenTree.add("text", summary);
        }
        androidx.compose.runtime.ScreenNode toggle = androidx.compose.runtime.ScreenTree.add("switch", title);
        toggle.value = checked;
        toggle.enabled = enabled;
        if (enabled && onChange != null) {
            toggle.onClick = () -> onChange.invoke(!checked);
            toggle.onValueChange = v -> onChange.invoke(v);
        }
    }

    /**
     * The wizard's provider step: a chip per provider serving the use (speech, the language model, or both; onSelect gets
     * it), back to the use (onBack) and on to the key (onNext, once one is picked).
     */
    public static void ProviderList(RecognitionMode mode, app.settings.ProviderId selected, kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onNext, androidx.compose.runtime.Composer composer, int changed) {
        for (app.settings.ProviderId provider : app.settings.ProviderId.values()) {
            if ((mode == RecognitionMode.LlmOnly || app.settings.ProviderRegistry.supportsAsr(provider))
                    && (mode == RecognitionMode.AsrOnly || app.settings.ProviderRegistry.isConfigured(provider))) {
                SelectableChip(app.settings.ProviderRegistry.displayName(provider), provider == selected, () -> onSelect.invoke(provider), composer, 0);
            }
        }
        NavButtons(onBack, selected != null ? onNext : () -> null, "下一步", composer, 0);
    }

    /**
     * The wizard's usage step: the recognition mode's expandable row (its choices the navigation
     * SettingsRowContent kind 1, handed to onModeChange) and Next (onNext).
     */
    public static void UsageStep(RecognitionMode mode, kotlin.jvm.functions.Function1 onModeChange, kotlin.jvm.functions.Function0 onNext,
            androidx.compose.runtime.Composer composer, int changed) {
        R.p_2 c = (R.p_2) composer;
        String[] titles = {"只配置语音识别", "只配置文本整理", "语音识别 + 文本整理"};
        W2.A0_2.e("用途", titles[mode.ordinal()], null, null, false, null,
                Z.f_2.b(-1557967209, new app.navigation.SettingsRowContent(mode, 1, onModeChange), c), c, 1572870, 52);
        androidx.compose.runtime.ScreenTree.add("button", "下一步").onClick = C0.Nodes.action(onNext);
    }

    /** A wizard's footer: back (onBack) and a button with the given label (onNext). */
    public static void NavButtons(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onNext, String nextLabel,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("button", "返回").onClick = C0.Nodes.action(onBack);
        androidx.compose.runtime.ScreenTree.add("button", nextLabel).onClick = C0.Nodes.action(onNext);
    }

    /**
     * A provider's default-service section (ClaimScreenContent redraws it; no file held it): the provider, its probe
     * status and detail and the message when there is one, and the claim and redeem buttons (claimAction, redeemAction) while
     * allowed, not while loading.
     */
    public static void ProviderConfigSection(app.settings.ProviderId provider, ServiceProbeRoleUiState state, boolean canClaim,
            boolean canRedeem, boolean loading, kotlin.jvm.functions.Function1 onClaim, kotlin.jvm.functions.Function1 onRedeem,
            String message, kotlin.jvm.functions.Function0 claimAction, kotlin.jvm.functions.Function0 redeemAction,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", app.settings.ProviderRegistry.displayName(provider));
        if (state != null) {
            // Plain words for the probe's status (its labels are held here only).
            androidx.compose.runtime.ScreenTree.add("text", new String[] {"未配置", "检测中…", "正常", "无法连接"}[state.status.ordinal()]);
        }
        if (state != null && !state.detail.isEmpty()) {
            androidx.compose.runtime.ScreenTree.add("text", state.detail);
        }
        if (message != null) {
            androidx.compose.runtime.ScreenTree.add("text", message);
        }
        if (canClaim) {
            androidx.compose.runtime.ScreenNode claim = androidx.compose.runtime.ScreenTree.add("button", "领取");
            claim.enabled = !loading;
            claim.onClick = loading ? () -> null : C0.Nodes.action(claimAction);
        }
        if (canRedeem) {
            androidx.compose.runtime.ScreenNode redeem = androidx.compose.runtime.ScreenTree.add("button", "兑换");
            redeem.enabled = !loading;
            redeem.onClick = loading ? () -> null : C0.Nodes.action(redeemAction);
        }
    }

    /**
     * The model picker's key step (ServiceScreenContent redraws it, ModelPickerSheetContent draws it; no file held
     * it): the provider, the key field (onKeyChange), the link to the provider's key page, for a provider whose draft configurations the save reads (OpenAI,
     * Qwen) the base URL and model of each role the use takes (onDraftChange gets the draft with the role's selected
     * configuration changed, or a new one selected for it), back (onBack) and next (onNext).
     */
    public static void ServiceConfigSection(app.settings.ProviderId provider, RecognitionMode mode, app.settings.AppSettings draft,
            kotlin.jvm.functions.Function1 onDraftChange, String key, kotlin.jvm.functions.Function1 onKeyChange, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onNext, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", provider != null ? app.settings.ProviderRegistry.displayName(provider) : "");
        androidx.compose.runtime.ScreenNode field = androidx.compose.runtime.ScreenTree.add("field", "API Key");
        field.value = key;
        field.onValueChange = v -> onKeyChange.invoke(String.valueOf(v));
        String keyPage = provider != null ? app.settings.ProviderRegistry.configFor(provider).signupUrl : null;
        if (keyPage != null) {
            // 获取 API Key (ImeContentLambda kind 3 over the provider's key page) opens the provider's key page.
            android.content.Context context = (android.content.Context) ((R.p_2) composer).l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
            O.O0_2.i((C3.a_2) () -> {
                context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(keyPage)));
                return kotlin.Unit.INSTANCE;
            }, null, false, null, null, null, null, null, null,
                    Z.f_2.b(-1557967210, new app.quicknote2.ImeContentLambda(3, new X2.ApiKeyHolder(keyPage)), (R.p_2) composer), composer, 805306368, 510);
        }
        if (provider == app.settings.ProviderId.OpenAI || provider == app.settings.ProviderId.Qwen) {
            for (String role : mode == RecognitionMode.AsrOnly ? listOf("asr") : mode == RecognitionMode.LlmOnly ? listOf("llm")
                    : java.util.Arrays.asList("asr", "llm")) {
                app.settings.LocalProviderConfiguration config = AsrSettingsUi.configForRole(draft, role);
                boolean own = config != null && config.providerId.equals(AsrSettingsUi.providerKey(provider));
                String baseUrl = own ? config.baseUrl : "";
                String model = own ? config.model : "";
                androidx.compose.runtime.ScreenNode url = androidx.compose.runtime.ScreenTree.add("field", role + " Base URL");
                url.value = baseUrl;
                url.onValueChange = v -> onDraftChange.invoke(withRoleConfig(draft, provider, role, String.valueOf(v), model));
                androidx.compose.runtime.ScreenNode name = androidx.compose.runtime.ScreenTree.add("field", role + " 模型");
                name.value = model;
                name.onValueChange = v -> onDraftChange.invoke(withRoleConfig(draft, provider, role, baseUrl, String.valueOf(v)));
            }
        }
        NavButtons(onBack, onNext, "下一步", composer, 0);
    }

    /** The draft with the role's selected configuration of the provider given the base URL and model, or a new one made and selected. */
    static app.settings.AppSettings withRoleConfig(app.settings.AppSettings draft, app.settings.ProviderId provider, String role, String baseUrl, String model) {
        app.settings.LocalProviderConfiguration config = AsrSettingsUi.configForRole(draft, role);
        if (config != null && config.providerId.equals(AsrSettingsUi.providerKey(provider))) {
            return AsrSettingsUi.copyWithModelConfig(draft, role, baseUrl, model, null, 8);
        }
        String id = java.util.UUID.randomUUID().toString();
        List configs = new java.util.ArrayList(draft.localProviderConfigurations);
        configs.add(new app.settings.LocalProviderConfiguration(id, app.settings.ProviderRegistry.displayName(provider),
                AsrSettingsUi.providerKey(provider), role, baseUrl, model, AsrSettingsUi.resolveProviderId(role, provider)));
        boolean asr = role.equals("asr");
        return app.settings.AppSettings.copy(draft, null, null, null, null, null, configs, asr ? id : null, asr ? null : id, null, null,
                null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false,
                false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null,
                false, false, false, null, 0L, 0L, false, false, null, null, false, null, asr ? ~0x60 : ~0xa0, -1);
    }
}
