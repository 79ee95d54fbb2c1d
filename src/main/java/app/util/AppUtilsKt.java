/*
 * Collects static helpers used across the app; the only state they share is the three icon caches
 * and NavigatorRegistry's name cache. The largest helper reads note page-plan lines one at a time.
 * It splits each line into a command, positional arguments and key=value options, and a single
 * PagePlanner gathers the accepted directives into a NotePagePlan with one verdict per line. The
 * Compose functions wrap lazy lists, pinnable items, lifecycle observers and a conditional click
 * modifier; they must run during composition and always pair their group starts and ends. Other
 * helpers check dictation provider settings, run database transactions through coroutines, and
 * clamp, round and bound-check numbers and indexes.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import animation.FlingBehavior;

import app.navigation.NoteUiUtils;

import app.rime.runtime.RimeEntry;

import app.settings.AsrTransport;
import asr.CredentialBinding;
import app.settings.LocalProviderConfiguration;
import app.settings.PolicyOrigin;
import app.settings.ProviderId;
import app.settings.ResolvedAsrConfig;

import chars.TextChars;

import checks.NullChecks;

import collections.ArrayUtils;
import collections.CollectionMapper;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import collections.MapFactory;
import collections.SetFactory;

import graphics.ColorValues;
import graphics.SolidColorBrush;

import content.ComposableContent;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

import coroutines.CoroutinesKt;
import coroutines.DispatcherRegistry;
import coroutines.SuspendedContinuation;

import database.DatabaseHandle;
import database.TransactionBlock;
import database.TransactionElement;
import database.TransactionExecutor;
import database.TransactionRunnable;

import decay.DecayDefaults;

import dispatch.CoroutineDispatcherRef;
import dispatch.IoDispatcher;

import errors.CancelException;

import fonts.FontResolver;

import foundation.ClickableElement;
import foundation.IndicationSpec;
import foundation.InteractionSource;
import foundation.PinnableItemHandle;
import foundation.PinnableItemRestart;
import foundation.PinnedItemList;

import functions.Action2;
import functions.ActionCallback;

import geometry.DensityInfo;
import geometry.IntBounds;
import geometry.SemanticRole;

import gestures.ClickAction;
import gestures.DefaultScrollModifier;
import gestures.ScrollModifier;

import graphics.ColorConstants;
import androidx.compose.ui.graphics.vector.ImageVector;
import graphics.ImageVectorBuilder;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import java.util.stream.Stream;

import app.asr.SessionPhase;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function1;

import layout.ArrangementSpec;
import layout.Arrangements;
import z.PaddingValues;
import layout.RowArrangement;
import layout.SpacedArrangement;
import layout.UniformPadding;

import layoutnode.LayoutCoordinator;

import lazylist.ColorSource;
import lazylist.ColorSourceDefaults;
import lazylist.LazyListRestart;
import lazylist.ObserverLambda;
import lazylist.SwitchLambda;

import app.lexicon.staging.LexiconStateException;

import lifecyclecompose.LifecycleLocal;
import lifecyclecompose.ObserverHolder;

import app.asr.install.FetchManifestCoroutine;
import app.asr.install.ManifestFetcher;

import mutable.MutableVector;

import navigation.NavigationController;
import navigation.NavigatorName;
import navigation.NavigatorRegistry;

import navigators.GraphNavigator;
import navigators.PopupNavigator;
import navigators.ScreenNavigator;

import app.callout.BlockKind;
import app.callout.CalloutClassifier;
import app.callout.ColumnWidth;
import app.callout.DiagramKind;
import app.callout.DocumentLayout;
import app.callout.HeroStyle;
import app.callout.InlineMarkdown;
import app.callout.NotePage;
import app.callout.NotePageBlock;
import app.callout.NotePageItem;
import app.callout.NotePagePlan;
import app.callout.PagePlanner;
import app.callout.PlanVocabulary;
import app.callout.SectionStyle;
import app.callout.SurfaceKind;
import app.callout.TextDensity;
import app.callout.Verdict;

import app.quicknote2.FormType;
import app.quicknote2.NoteEntry;
import app.quicknote2.NoteWorkflowState;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteStore;
import app.quicknote2.ScreenRoute;

import overlay.NodeCollector;
import overlay.NodeEntry;

import paragraph.TextParagraph;
import paragraph.TextStyleSpec;

import ranges.FloatSpan;
import ranges.IntSpan;
import ranges.SteppedSpan;

import rects.FloatRect;

import kotlin.Result.Failure;
import kotlin.Pair;
import results.ResultKt;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionLocalKey;
import runtime.EmptyMarker;
import runtime.IntStateHolder;
import androidx.compose.runtime.MutableState;
import runtime.RecomposeScope;
import runtime.SnapshotValue;

import app.ime.SelectionFailure;

import semantics.AccessibilityAction;
import semantics.ActionKeys;
import semantics.SemanticsConfig;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsNode;

import semanticsfilter.SemanticsFilter;

import shortcuts.Shortcuts;

import snapshot.SnapshotFrame;
import snapshot.Snapshots;

import strings.StringBuilderUtils;
import strings.StringMatchers;
import strings.StringUtils;
import strings.TextCharsets;
import strings.TextPattern;

import app.ui2.AppSupport;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeUtils;

import textlayout.ParagraphMeasure;

import ui.AlignmentSpec;
import ui.AlignmentValue;
import ui.Alignments;
import ui.ComposeSlot;
import androidx.compose.ui.Modifier;

import uiplatform.CoordinatorBounds;
import uiplatform.LocalPins;
import uiplatform.RecompositionCallback;

import app.keyboard.ui.ContextScope;
import vectors.VectorPathBuilder;

public abstract class AppUtilsKt {
    /**
     * Lazily filled caches, one per icon getter. Each stays null until its getter first runs, then
     * holds the built ImageVector that later calls return. The fields are public and writable, so
     * assigning null makes the next getter call build the icon again.
     */
    public static ImageVector micIcon;
    public static ImageVector editIcon;
    public static ImageVector searchIcon;

    /**
     * Returns the cached edit icon, or builds it on the first call and stores it. The builder gets
     * a square 24-unit canvas. One black-filled path is made of two closed subpaths, each opened
     * by moveTo and ended by close().
     */
    public static final ImageVector getEditIcon() {
        ImageVector cached = AppUtilsKt.editIcon;
        if (cached != null) {
            return cached;
        }
        // Every 24.0F size argument is the same, so the path coordinates below sit inside a 24 by
        // 24 square. The mic and search getters use the same constructor arguments apart from the
        // name.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fill = ColorConstants.defaultFill;
        SolidColorBrush brush = new SolidColorBrush(ColorValues.black);
        VectorPathBuilder path = new VectorPathBuilder(6);
        // The first subpath mixes absolute and relative moves. After lineTo(17.81, 9.94),
        // lineToRelative(-3.75, -3.75) lands at (14.06, 6.19), and lineTo(3, 17.25) returns to the
        // starting point before close().
        path.moveTo(3.0F, 17.25F);
        path.verticalLineTo(21.0F);
        path.horizontalLineToRelative(3.75F);
        path.lineTo(17.81F, 9.94F);
        path.lineToRelative(-3.75F, -3.75F);
        path.lineTo(3.0F, 17.25F);
        path.close();
        // moveTo begins a separate subpath, so the shape starting at (20.71, 7.04) is not joined
        // to the first one by a connecting line. Its relative curves and lines step around and end
        // back at the start before close().
        path.moveTo(20.71F, 7.04F);
        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
        path.lineToRelative(-2.34F, -2.34F);
        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
        path.lineToRelative(-1.83F, 1.83F);
        path.lineToRelative(3.75F, 3.75F);
        path.lineToRelative(1.83F, -1.83F);
        path.close();
        // The brush and the argument list here are identical in all three icon getters, so the
        // icons differ only in name and path nodes. Only path.nodes collected above is read from
        // the path builder.
        ImageVectorBuilder.addPath(builder, path.nodes, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
        // The assignment sits inside the return expression, so the instance stored in editIcon is
        // exactly the one handed back to this first caller and to every caller after it.
        return AppUtilsKt.editIcon = builder.build();
    }

    // Reads the platform emoji consistency set reflectively; any failure yields an empty set.
    public static Set loadEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            // getEmojiConsistencySet is a static method, so it is invoked with a null receiver. A
            // null return is treated the same as a platform without the method.
            if (result == null) {
                return Collections.emptySet();
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // The loop walks the whole set and returns it only if every element is an int[]. The
            // first element of another type ends the walk, and an empty set is returned instead,
            // so callers never receive a set with mixed element types. An empty platform set
            // passes the check unchanged.
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.emptySet();
            return set;
        } catch (Throwable error) {
            return Collections.emptySet();
        }
    }

    /**
     * Maps a selection failure to the scope it affects by the constant's position in
     * SelectionFailure, not by its name, so inserting or reordering constants silently changes the
     * mapping. Positions 0 and 1 give Process, 2 gives Session, 4 gives None, and 3 and 5 through
     * 8 give Composition. A constant at position 9 or later reaches the default branch and throws
     * CancelException.
     */
    public static final ContextScope toContextScope(SelectionFailure failure) {
        NullChecks.checkParameter(failure, "<this>");
        ContextScope scope;
        switch (failure.ordinal()) {
            case 0:
            case 1:
                scope = ContextScope.Process;
                break;
            case 2:
                scope = ContextScope.Session;
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                scope = ContextScope.Composition;
                break;
            case 4:
                scope = ContextScope.None;
                break;
            default:
                throw new CancelException(0);
        }
        return scope;
    }

    /**
     * Returns the cached mic icon, or builds it once with the same builder settings as
     * getEditIcon. Its first point comes from Shortcuts.startPath, and it uses reflective curves
     * as well as ordinary ones.
     */
    public static final ImageVector getMicIcon() {
        ImageVector cached = AppUtilsKt.micIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Mic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fill = ColorConstants.defaultFill;
        SolidColorBrush brush = new SolidColorBrush(ColorValues.black);
        VectorPathBuilder path = Shortcuts.startPath(12.0F, 14.0F);
        path.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
        path.lineTo(15.0F, 5.0F);
        path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
        // reflectiveCurveTo takes only the second control point and the end point. Its first
        // control point is the previous curve's second control point reflected through the current
        // point, which keeps the join between the two curves smooth.
        path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
        path.verticalLineToRelative(6.0F);
        path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
        path.close();
        // The second subpath starts at (17.3, 11) and closes on its own. Both subpaths go into the
        // same node list and receive the same black fill.
        path.moveTo(17.3F, 11.0F);
        path.curveToRelative(0.0F, 3.0F, -2.54F, 5.1F, -5.3F, 5.1F);
        path.reflectiveCurveTo(6.7F, 14.0F, 6.7F, 11.0F);
        path.lineTo(5.0F, 11.0F);
        // From (5, 11), this relative curve ends at (11, 17.72). The following lineTo(11, 21) then
        // runs straight down from there.
        path.curveToRelative(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
        path.lineTo(11.0F, 21.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(-3.28F);
        path.curveToRelative(3.28F, -0.48F, 6.0F, -3.3F, 6.0F, -6.72F);
        // The previous steps end at (19, 11): (11, 21), then h+2 to (13, 21), v-3.28 to (13,
        // 17.72), and a curve of (6, -6.72). Moving -1.7 returns to x 17.3, the subpath's starting
        // point, before close().
        path.horizontalLineToRelative(-1.7F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
        return AppUtilsKt.micIcon = builder.build();
    }

    /**
     * Returns the name a navigator class declares through its NavigatorName annotation and
     * memoizes it in NavigatorRegistry.nameCache, keyed by class. A class without the annotation,
     * or with an empty value, throws IllegalArgumentException and is not cached, so every later
     * call for that class repeats the reflective lookup and fails the same way.
     */
    public static String getNavigatorName(Class navigatorClass) {
        LinkedHashMap cache = NavigatorRegistry.nameCache;
        String name = (String) cache.get(navigatorClass);
        if (name == null) {
            NavigatorName annotation = (NavigatorName) navigatorClass.getAnnotation(NavigatorName.class);
            if (annotation != null) {
                name = annotation.value();
            } else {
                name = null;
            }
            // A missing annotation and an empty value both reach this test. The error message
            // names only the simple class name, so two classes with the same simple name in
            // different packages give the same message.
            if (name == null || name.length() <= 0) {
                String message = "No @Navigator.Name annotation found for ".concat(navigatorClass.getSimpleName());
                throw new IllegalArgumentException(message.toString());
            }
            // Only a non-empty name is stored, so a cache hit never returns a value that this test
            // would have rejected.
            cache.put(navigatorClass, name);
        }
        NullChecks.checkNotNull(name);
        return name;
    }

    /**
     * Returns the cached search icon, or builds it once with the same builder settings as the
     * other two getters. Its path is an outer closed outline followed by a separate inner subpath,
     * both drawn with the same fill.
     */
    public static final ImageVector getSearchIcon() {
        ImageVector cached = AppUtilsKt.searchIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fill = ColorConstants.defaultFill;
        SolidColorBrush brush = new SolidColorBrush(ColorValues.black);
        VectorPathBuilder path = new VectorPathBuilder(6);
        path.moveTo(15.5F, 14.0F);
        path.horizontalLineToRelative(-0.79F);
        path.lineToRelative(-0.28F, -0.27F);
        // curveTo takes absolute control points, while curveToRelative takes offsets. Mixing the
        // two works because every call starts from the current point left by the previous call.
        path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
        path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
        path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
        path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
        path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
        path.lineToRelative(0.27F, 0.28F);
        path.verticalLineToRelative(0.79F);
        path.lineToRelative(5.0F, 4.99F);
        path.lineTo(20.49F, 19.0F);
        path.lineToRelative(-4.99F, -5.0F);
        path.close();
        // The inner subpath passes through (9.5, 14), (5, 9.5), (9.5, 5) and (14, 9.5). All four
        // points are 4.5 units from (9.5, 9.5), joined by one curve and three reflective curves.
        path.moveTo(9.5F, 14.0F);
        path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
        path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
        path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
        path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, "", brush, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
        return AppUtilsKt.searchIcon = builder.build();
    }

    /**
     * Wraps a note entry as a storage record. The entry's form, title, timestamps, duration and
     * body are copied into a new QuickNote in the Ready state under a freshly generated random
     * UUID. That note is JSON-encoded with the shared QuickNoteStore format, and the method
     * returns a RimeEntry of id, updatedAt and the JSON text. Because the id is new on every call,
     * serializing the same entry twice produces two records with different ids.
     */
    public static RimeEntry serializeRecord(NoteEntry noteEntry) {
        Object companion = QuickNote.Companion;
        String id = UUID.randomUUID().toString();
        NullChecks.checkExpression(id, "toString(...)");
        NoteWorkflowState state = NoteWorkflowState.Ready;
        FormType form = noteEntry.form;
        String title = noteEntry.title;
        long createdAt = noteEntry.createdAt;
        long updatedAt = noteEntry.updatedAt;
        long durationMs = noteEntry.durationMs;
        String body = noteEntry.body;
        // Only title, the three time values, body and form come from the entry. The id and state
        // are set just above, and the remaining arguments are the same for every record this
        // method builds.
        QuickNote quickNote = new QuickNote(id, title, createdAt, updatedAt, durationMs, body, true, null, state, form, 514944);
        Json jsonFormat = QuickNoteStore.json;
        jsonFormat.getClass();
        // The encoded JSON string, not the QuickNote object, becomes the record payload.
        // fitsInRecord therefore measures the UTF-8 size of this text.
        String encoded = jsonFormat.encodeToString(QuickNote.Companion.serializer(), quickNote);
        // The record key is the same UUID that is embedded in the JSON, so the outer id and the
        // note's own id always agree.
        return new RimeEntry(id, updatedAt, encoded);
    }

    // Whether the dictation setup can take OpenAI's realtime connection: its selected configuration is
    // the official OpenAI one (isOfficialOpenAiMultipart); without a selected configuration it cannot.
    public static boolean supportsRealtimeAsr(app.settings.AppSettings settings, ResolvedAsrConfig config) {
        LocalProviderConfiguration provider = AsrSettingsUi.configForRole(settings, "asr");
        // The && keeps isOfficialOpenAiMultipart from running with a null provider, whose
        // transport and baseUrl it reads directly.
        return provider != null && isOfficialOpenAiMultipart(config, provider);
    }

    // True only for a user-configured OpenAI multipart endpoint that points at the official API host.
    public static boolean isOfficialOpenAiMultipart(ResolvedAsrConfig config, LocalProviderConfiguration provider) {
        PolicyOrigin origin = config.origin;
        PolicyOrigin userConfigured = PolicyOrigin.UserConfigured;
        boolean official = false;
        // The tests run in a fixed order, and any failure leaves official false. Origin must be
        // UserConfigured, the provider must be ProviderId.OpenAI, and the transport must be
        // OpenAiMultipart before any credential or URL is examined.
        if (origin == userConfigured) {
            ProviderId openAi = ProviderId.OpenAI;
            if (config.provider == openAi) {
                AsrTransport multipart = AsrTransport.OpenAiMultipart;
                if (provider.transport == multipart) {
                    String credentialId = config.credentialId;
                    Object none = null;
                    // With no credentialId, the binding check is skipped. With one, the binding
                    // found for the asr role must carry the same provider key as
                    // ProviderId.OpenAI. A missing binding compares null against that key and so
                    // returns false.
                    if (credentialId != null) {
                        CredentialBinding binding = AsrSettingsUi.findBinding(config, "asr");
                        if (!NullChecks.areEqual(binding != null ? binding.providerName : null, AsrSettingsUi.providerKey(openAi))) {
                            return false;
                        }
                    }
                    Object parsed;
                    // A malformed or null baseUrl makes the URI constructor throw. The catch keeps
                    // the error as a Result failure, and the next line turns it into a null URI,
                    // so the method returns false instead of propagating the exception.
                    try {
                        parsed = new URI(provider.baseUrl);
                    } catch (Throwable error) {
                        parsed = ResultKt.createFailure(error);
                    }
                    URI uri = (URI) (!(parsed instanceof Failure) ? parsed : none);
                    if (uri == null) {
                        return false;
                    }
                    // The official API's origin is a setting (vime.openai.host), OpenAI's by default.
                    URI host = URI.create(System.getProperty("vime.openai.host", "https://api.openai.com"));
                    // The URL counts as official only when all of these hold: scheme and host
                    // match case-insensitively; the port is equal, or is an explicit 443 against a
                    // host given without a port; there is no user info, query or fragment; and the
                    // raw path is exactly /v1 or /v1/. On the official https host, a base with
                    // :443 and /v1/ passes, while /v1/audio, ?a=1 or a user@ prefix fails. A
                    // baseUrl without a host fails the host comparison.
                    if (host.getScheme().equalsIgnoreCase(uri.getScheme()) && host.getHost().equalsIgnoreCase(uri.getHost())
                            && (uri.getPort() == host.getPort() || host.getPort() == -1 && uri.getPort() == 443) && uri.getRawUserInfo() == null
                            && uri.getRawQuery() == null && uri.getRawFragment() == null
                            && (NullChecks.areEqual(uri.getRawPath(), "/v1") || NullChecks.areEqual(uri.getRawPath(), "/v1/"))) {
                        official = true;
                    }
                }
            }
        }
        return official;
    }

    /**
     * True when the code point's general category is one of Java's seven punctuation categories:
     * connector, dash, start, end, initial-quote, final-quote or other punctuation. Symbol
     * categories are excluded, so '_', '-', '(' and '!' return true while '+' and '$' return
     * false.
     */
    public static boolean isPunctuationType(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Adds a ClickableElement to modifier only while condition is true; when it is false the
     * modifier comes back unchanged. Both branches open and close a replace group, each with its
     * own key, so flipping condition between recompositions replaces the remembered slot instead
     * of reading one written by the other branch. In the true branch the element is remembered and
     * rebuilt only when one of its five inputs differs from the last composition.
     */
    public static final Modifier clickableIf(Modifier modifier, InteractionSource interactionSource, IndicationSpec indication,
            boolean enabled, SemanticRole role, ClickAction onClick, boolean condition, Composer composer, int changed) {
        if (!condition) {
            composer.startReplaceGroup(-1890658823);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1890632411);
            // For each of the five inputs, the caller's bits in changed either already mark the
            // value as changed or leave it uncertain. In the uncertain case the composer compares
            // the value itself. OR-ing the five results means a change to any single input
            // invalidates the remembered element.
            int invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(interactionSource) || (changed & 0x30) == 32 ? 1 : 0)
                    | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(indication) || (changed & 0x180) == 256 ? 1 : 0)
                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(enabled) || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changed(role) || (changed & 0x6000) == 16384 ? 1 : 0)
                    | (((0x70000 & changed ^ 0x30000) <= 131072 || !composer.changed(onClick)) && (changed & 0x30000) != 131072 ? 0 : 1);
            Object remembered = composer.rememberedValue();
            // EMPTY marks a slot that holds nothing remembered yet. The first composition
            // therefore always builds the element, even when no input is reported as changed.
            if (invalid != 0 || remembered == ComposerCompanion.EMPTY) {
                remembered = new ClickableElement(interactionSource, indication, enabled, role, onClick);
                composer.updateRememberedValue(remembered);
            }
            modifier = modifier.then((ClickableElement) remembered);
            composer.endGroup(false);
        }
        return modifier;
    }

    // Formats a millisecond duration as mm:ss, or hh:mm:ss from one hour on.
    public static final String formatDuration(long millis) {
        // Negative durations are clamped to zero first, and the part below one second is dropped
        // by integer division. So -5 ms gives 00:00 and 1999 ms gives 00:01.
        long seconds = coerceAtLeastLong(millis, 0L) / 1000;
        String formatted;
        // From 3600 seconds on, an hour field is added. Example: 3725000 ms is 3725 s, giving 3725
        // / 3600 = 1 hour, 3725 / 60 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so 01:02:05.
        // Hours are not wrapped, and %02d only pads, so 100 hours prints as 100:00:00.
        if (seconds >= 3600L) {
            // Locale.ROOT keeps ASCII digits and the same output whatever the device locale is.
            Locale locale = Locale.ROOT;
            Object[] args = new Object[3];
            args[0] = seconds / 3600;
            long sixty = 60;
            args[1] = seconds / sixty % sixty;
            args[2] = seconds % sixty;
            formatted = String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(args, 3));
        } else {
            Locale locale = Locale.ROOT;
            Object[] args = new Object[2];
            long sixty = 60;
            args[0] = seconds / sixty;
            args[1] = seconds % sixty;
            formatted = String.format(locale, "%02d:%02d", Arrays.copyOf(args, 2));
        }
        return formatted;
    }

    /**
     * A refresh is due only when enabled and either there has been no refresh yet (null) or at
     * least 300000 units have passed. Example: lastRefresh 1000 and now 301000 differ by exactly
     * 300000, so a refresh is due; now 300999 is not due. A now earlier than lastRefresh gives a
     * negative difference and is never due.
     */
    public static final boolean isRefreshDue(boolean enabled, Long lastRefresh, long now) {
        return enabled && (lastRefresh == null || now - lastRefresh >= 300000L);
    }

    /**
     * Keeps productId only on the Product route when suppressed is false. Any other route, or a
     * suppressed Product route, yields null whatever productId holds.
     */
    public static final String productIdFor(ScreenRoute page, String productId, boolean suppressed) {
        NullChecks.checkParameter(page, "page");
        return page != ScreenRoute.Product || suppressed ? null : productId;
    }

    /**
     * Sends the caller Home when forceHome is set, unless allowCurrent is also set and the page is
     * not Live. With forceHome false, every page is kept. With forceHome true and allowCurrent
     * false, the result is always Home. With both true, every page is kept except Live, which
     * becomes Home.
     */
    public static final ScreenRoute resolvePage(ScreenRoute page, boolean forceHome, boolean allowCurrent) {
        NullChecks.checkParameter(page, "page");
        return forceHome && (!allowCurrent || page == ScreenRoute.Live) ? ScreenRoute.Home : page;
    }

    /**
     * NaN has no integer result, so it throws. Values beyond the int range are clamped before
     * rounding, so 3e9 gives Integer.MAX_VALUE. Inside the range, Math.round rounds halves up, so
     * 2.5 gives 3 and -2.5 gives -2, and its long result always fits the int cast.
     */
    public static int roundDoubleToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > 2.147483647E09 ? Integer.MAX_VALUE : value < -2.147483648E09 ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    /**
     * Only NaN needs rejecting here. Math.round(float) already saturates out-of-range and infinite
     * values to Integer.MIN_VALUE or MAX_VALUE, and rounds halves up, so 0.5F gives 1 and -0.5F
     * gives 0.
     */
    public static int roundFloatToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Same NaN rule as the int version. Math.round(double) saturates to the long range by itself,
     * so 1e30 gives Long.MAX_VALUE.
     */
    public static long roundDoubleToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Returns a span with the same first and last values and a new step size, keeping the span's
     * direction: a span whose step is zero or negative gets -step. Example: a span from 10 to 1
     * with step -1, stepped by 3, becomes 10 to 1 with step -3. A step of 0 or less throws before
     * anything is built.
     */
    public static SteppedSpan stepBy(int step, IntSpan span) {
        NullChecks.checkParameter(span, "<this>");
        int positive = step > 0 ? 1 : 0;
        Integer boxedStep = step;
        if (positive == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int signedStep = span.step <= 0 ? -step : step;
        return new SteppedSpan(span.first, span.last, signedStep);
    }

    /**
     * Reads one attribute from the platform Animation_Activity style and returns the resource id
     * it refers to, or -1 when the attribute has no resource value. The TypedArray is recycled
     * right after the single read, so it must not be used afterwards.
     */
    public static int resolveAnimationResource(Context context, int attribute) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    public static final SelectionFailure toSelectionFailure(Throwable error) {
        // A LexiconStateException carries its own failure and an OutOfMemoryError maps to
        // EngineOutOfMemory; a timeout is EngineTimeout and any other failure leaves the engine
        // unavailable (as FallbackTypingEngine.classifyFailure).
        return error instanceof LexiconStateException ? ((LexiconStateException) error).error
                : error instanceof OutOfMemoryError ? SelectionFailure.EngineOutOfMemory
                : error instanceof kotlinx.coroutines.TimeoutCancellationException ? SelectionFailure.EngineTimeout
                : SelectionFailure.EngineUnavailable;
    }

    public static IntSpan rangeUntil(int start, int end) {
        // When end is Integer.MIN_VALUE, no int lies below it, and end - 1 would wrap around to
        // Integer.MAX_VALUE. That single case returns the shared empty span instead of computing
        // end - 1.
        if (end <= Integer.MIN_VALUE) {
            IntSpan empty = IntSpan.EMPTY;
            return IntSpan.EMPTY;
        }
        // kotlin's IntRange under its minified name, which the range names' chain ends in, so
        // callers that read it as I3.g_2 (the note's word edit) get one.
        return new I3.g_2(start, end - 1, 1);
    }

    // Classifies each plan line: blank, fenced and heading lines are ignored, recognised directives are accepted.
    public static NotePagePlan parseLines(List lines, NotePage document) {
        NullChecks.checkParameter(lines, "lines");
        NullChecks.checkParameter(document, "document");
        // One PagePlanner per call holds the archetype, hero, lede, density, sections, groups,
        // counters and mode flags. These accumulate as lines are read, and the returned plan is
        // built from them. Directive order therefore matters: a second archetype line is refused
        // because the first one already set it.
        PagePlanner planner = new PagePlanner(document);
        // verdicts gets exactly one entry per input line, in input order, so each verdict can be
        // matched to its line by index.
        ArrayList verdicts = new ArrayList<>(CollectionMapper.sizeOrDefault(lines, 10));
        Iterator iterator = lines.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            LinkedHashMap sections = planner.sections;
            if (!hasNext) {
                // The plan is built only after the last line, so it reflects every accepted
                // directive, with the planner's sections and groups passed in as they stand.
                return new NotePagePlan(verdicts, planner.archetype, planner.hero, planner.heroRef, planner.density, planner.lede, sections, planner.groups);
            }
            // Lines are trimmed before any test, so indented directives, fences and headings are
            // recognised the same as ones that start at the margin.
            String line = TextChars.trimWhitespace((String) iterator.next());
            Verdict verdict;
            // Blank lines, code fences and headings get the ignored verdict and never touch
            // planner state. They are not counted in countedLines, so a plan line after a heading can
            // still be the first counted line.
            if (line.length() == 0 || StringMatchers.startsWith(line, "```", false) || StringMatchers.startsWith(line, "#", false)) {
                verdict = Verdict.ignored;
            } else {
                // countedLines counts every non-ignored line, this one included. It is already 1 while
                // the first real directive is handled, which is what the plan case tests.
                planner.countedLines++;
                boolean hidden = planner.hidden;
                // dropped is the default verdict for a counted line. It stays when the planner is
                // hidden, when the line yields no tokens, or when the command is unknown or
                // refused; only a successful directive replaces it with accepted.
                verdict = Verdict.dropped;
                // Once hidden is set, every later counted line is dropped without being tokenised,
                // although countedLines keeps rising.
                if (!hidden) {
                    // The tokenizer splits on whitespace outside quotes. The straight double quote
                    // and both curly double quotes toggle one shared flag and are themselves
                    // discarded, so an opening curly quote can be closed by a straight one.
                    // Example: figure, then curly-quoted two words, then x gives the tokens
                    // figure, two words and x.
                    ArrayList tokens = new ArrayList<>();
                    StringBuilder current = new StringBuilder();
                    int length = line.length();
                    int inQuote = 0;
                    for (int i = 0; i < length; i++) {
                        char charAt = line.charAt(i);
                        if (charAt != '"' && charAt != '\u201c' && charAt != '\u201d') {
                            if (TextChars.isWhitespaceChar(charAt) && inQuote == 0) {
                                if (current.length() > 0) {
                                    tokens.add(current.toString());
                                    StringBuilderUtils.clear(current);
                                }
                            } else {
                                current.append(charAt);
                            }
                        } else {
                            inQuote ^= 1;
                        }
                    }
                    // The last token has no trailing whitespace to end it, so it is added here. An
                    // unclosed quote simply keeps the rest of the line inside this token.
                    if (current.length() > 0) {
                        tokens.add(current.toString());
                    }
                    // A line made only of quote marks yields no tokens. directive is then null,
                    // and the counted line stays dropped.
                    String directive = (String) CollectionUtils.firstOrNull(tokens);
                    if (directive != null) {
                        // A first token containing = is split at its first = only when the
                        // lowercased key is in PlanVocabulary.planKeys, which turns key=value into
                        // a command plus a first argument. Otherwise the whole token, = included,
                        // becomes the command and matches no case. With plan in planKeys, plan=1
                        // behaves like plan 1.
                        int eq = StringUtils.indexOf(directive, '=', 0, false, 6);
                        List head;
                        if (eq >= 0) {
                            Set planKeys = PlanVocabulary.planKeys;
                            String rawKey = directive.substring(0, eq);
                            NullChecks.checkExpression(rawKey, "substring(...)");
                            String lowerKey = rawKey.toLowerCase(Locale.ROOT);
                            NullChecks.checkExpression(lowerKey, "toLowerCase(...)");
                            if (planKeys.contains(lowerKey)) {
                                String[] pair = new String[2];
                                NullChecks.checkExpression(pair[0] = directive.substring(0, eq), "substring(...)");
                                NullChecks.checkExpression(pair[1] = directive.substring(eq + 1), "substring(...)");
                                head = ListUtils.listOf(pair);
                            } else {
                                head = ComposeUtils.listOfOne(directive);
                            }
                        } else {
                            head = ComposeUtils.listOfOne(directive);
                        }
                        // Commands are matched in lowercase, so Figure and FIGURE select the same
                        // case. Arguments and option values keep their case, and the enum names
                        // compared below must match exactly.
                        String command = ((String) head.get(0)).toLowerCase(Locale.ROOT);
                        NullChecks.checkExpression(command, "toLowerCase(...)");
                        // rest is the value split off the head, if any, followed by the remaining
                        // tokens. Both options and positional arguments are drawn from this one
                        // list.
                        ArrayList rest = CollectionUtils.plus(CollectionUtils.drop(head, 1), CollectionUtils.drop(tokens, 1));
                        LinkedHashMap options = new LinkedHashMap<>();
                        // Each key=value part becomes an option with a lowercased key. Only the
                        // first occurrence of a key is kept, so variant=a variant=b leaves variant
                        // as a. A part that starts with = produces an empty key.
                        for (String part : (ArrayList<String>) rest) {
                            int partEq = StringUtils.indexOf(part, '=', 0, false, 6);
                            if (partEq >= 0) {
                                String partKey = part.substring(0, partEq);
                                NullChecks.checkExpression(partKey, "substring(...)");
                                String optionKey = partKey.toLowerCase(Locale.ROOT);
                                NullChecks.checkExpression(optionKey, "toLowerCase(...)");
                                if (options.get(optionKey) == null) {
                                    String optionValue = part.substring(partEq + 1);
                                    NullChecks.checkExpression(optionValue, "substring(...)");
                                    options.put(optionKey, optionValue);
                                }
                            }
                        }
                        // Positional arguments are the parts with no = at all, in their original
                        // order. argument is the first of them, and some directives read the
                        // second through getOrNull(1, positional).
                        ArrayList positional = new ArrayList<>();
                        for (Object token : rest) {
                            Object candidate;
                            Object kept = candidate = token;
                            if (!StringUtils.containsChar((String) candidate, '=')) {
                                positional.add(kept);
                            }
                        }
                        String argument = (String) CollectionUtils.firstOrNull(positional);
                        // Cases are chosen by hashCode, and each case also tests equals. A
                        // different command whose hash happens to collide is therefore rejected
                        // rather than handled as the wrong directive.
                        int hashCode = command.hashCode();
                        LinkedHashMap sectionIndex = planner.sectionIndex;
                        LinkedHashSet seen = planner.seen;
                        BlockKind paragraph = BlockKind.paragraph;
                        BlockKind rule = BlockKind.rule;
                        BlockKind heading = BlockKind.heading;
                        BlockKind listKind = BlockKind.list;
                        List blocks = planner.blocks;
                        boolean accepted;
                        // Three labels decide the outcome. break decided leaves with accepted
                        // already set, and break rejected sets accepted to false. break approved
                        // sets it to true, as does running past the switch for kv, tags and quote
                        // once the shared handling succeeds.
                        decided: {
                            rejected: {
                                approved: {
                                    switch (hashCode) {
                                        case -1669674359:
                                            {
                                                // archetype is accepted only once per plan. The
                                                // argument must equal a DocumentLayout name exactly;
                                                // a missing or unknown name refuses the line without
                                                // changing the planner.
                                                if (!command.equals("archetype") || planner.archetype != null) {
                                                    break rejected;
                                                }
                                                DocumentLayout[] layouts = DocumentLayout.values();
                                                int layoutCount = layouts.length;
                                                int index = 0;
                                                DocumentLayout layout;
                                                while (true) {
                                                    if (index >= layoutCount) {
                                                        layout = null;
                                                        break;
                                                    }
                                                    layout = layouts[index];
                                                    if (NullChecks.areEqual(layout.name(), argument)) {
                                                        break;
                                                    }
                                                    index++;
                                                }
                                                if (layout == null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                planner.archetype = layout;
                                                accepted = true;
                                                break decided;
                                            }
                                        case -1274639644:
                                            {
                                                // figure needs a DiagramKind name as its first
                                                // positional argument and a block reference as its
                                                // second, resolved by planner.resolveRange. An
                                                // unknown kind or an unresolvable reference refuses
                                                // the line.
                                                if (!command.equals("figure")) {
                                                    break rejected;
                                                }
                                                DiagramKind[] kinds = DiagramKind.values();
                                                int kindCount = kinds.length;
                                                int index = 0;
                                                DiagramKind kind;
                                                while (true) {
                                                    if (index >= kindCount) {
                                                        kind = null;
                                                        break;
                                                    }
                                                    kind = kinds[index];
                                                    if (NullChecks.areEqual(kind.name(), argument)) {
                                                        break;
                                                    }
                                                    index++;
                                                }
                                                if (kind == null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                List figureBlocks = planner.resolveRange((String) CollectionUtils.getOrNull(1, positional));
                                                if (figureBlocks == null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                // Without a variant option, the kind's first cue is
                                                // used. The figure is also refused once figureCount
                                                // has reached figureLimit, or when the variant is
                                                // not among the kind's cues.
                                                String variant = (String) options.get("variant");
                                                String[] cues = kind.cues;
                                                if (variant == null) {
                                                    variant = (String) ArrayUtils.first(cues);
                                                }
                                                if (planner.figureCount < planner.figureLimit && ArrayUtils.contains(cues, variant)) {
                                                    // Each anchor key from PlanVocabulary.anchors that
                                                    // appears as an option is trimmed and kept as a
                                                    // key/value pair. Keys that were not given are
                                                    // simply absent from the anchors map.
                                                    Iterable anchorKeys = PlanVocabulary.anchors;
                                                    ArrayList anchorPairs = new ArrayList<>();
                                                    for (String anchorKey : (Iterable<String>) anchorKeys) {
                                                        String raw = (String) options.get(anchorKey);
                                                        String trimmed;
                                                        Pair pair;
                                                        if (raw != null && (trimmed = TextChars.trimWhitespace(raw)) != null) {
                                                            pair = new Pair(anchorKey, trimmed);
                                                        } else {
                                                            pair = null;
                                                        }
                                                        if (pair != null) {
                                                            anchorPairs.add(pair);
                                                        }
                                                    }
                                                    Map anchors = MapFactory.toMap(anchorPairs);
                                                    Iterable anchorValues = (Iterable) anchors.values();
                                                    anchorsChecked: {
                                                        // Every anchor value must be non-empty, at most 24
                                                        // code points long and present in planner.text; the
                                                        // first value that fails any test refuses the
                                                        // figure. With no anchors, the loop has nothing to
                                                        // check and the figure passes.
                                                        if (!(anchorValues instanceof Collection)
                                                                || !((Collection) anchorValues).isEmpty()) {
                                                            Iterator valueIterator = anchorValues.iterator();
                                                            String value;
                                                            do {
                                                                if (!valueIterator.hasNext()) {
                                                                    break anchorsChecked;
                                                                }
                                                                value = (String) valueIterator.next();
                                                            } while (value.length() != 0 && TextChars.codePointLength(value) <= 24
                                                                    && StringUtils.containsText(planner.text, value, false));
                                                            accepted = false;
                                                            break decided;
                                                        }
                                                    }
                                                    boolean fits;
                                                    shapeChecked: {
                                                        shapeRejected: {
                                                            // Shape checks first refuse any range that contains
                                                            // a heading or rule block. Then, unless the variant
                                                            // is tree, a list item with child items refuses the
                                                            // figure, since only tree accepts nesting.
                                                            if (!figureBlocks.isEmpty()) {
                                                                Iterator blockIterator = figureBlocks.iterator();
                                                                while (blockIterator.hasNext()) {
                                                                    BlockKind blockKind = ((NotePageBlock) blockIterator.next()).kind;
                                                                    if (blockKind == heading || blockKind == rule) {
                                                                        break shapeRejected;
                                                                    }
                                                                }
                                                            }
                                                            if (!NullChecks.areEqual(variant, "tree") && !figureBlocks.isEmpty()) {
                                                                Iterator blockIterator = figureBlocks.iterator();
                                                                nextBlock: while (blockIterator.hasNext()) {
                                                                    List items = ((NotePageBlock) blockIterator.next()).items;
                                                                    if (items.isEmpty()) {
                                                                        continue;
                                                                    }
                                                                    Iterator itemIterator = items.iterator();
                                                                    do {
                                                                        if (!itemIterator.hasNext()) {
                                                                            continue nextBlock;
                                                                        }
                                                                    } while (((NotePageItem) itemIterator.next()).childItems().isEmpty());
                                                                    break shapeRejected;
                                                                }
                                                            }
                                                            // itemTexts is what the kind tests inspect. For a
                                                            // single block it holds the plain text of each item,
                                                            // with inline markdown removed. For several blocks
                                                            // it holds one rendered string per block, but only
                                                            // when every block is a paragraph; otherwise it is
                                                            // an empty list.
                                                            List itemTexts;
                                                            itemsResolved: {
                                                                ArrayList mapped;
                                                                if (figureBlocks.size() == 1) {
                                                                    Iterable items = ((NotePageBlock) figureBlocks.get(0)).items;
                                                                    mapped = new ArrayList<>(CollectionMapper.sizeOrDefault(items, 10));
                                                                    itemTexts = mapped;
                                                                    for (NotePageItem item : (Iterable<NotePageItem>) items) {
                                                                        List rules = InlineMarkdown.emphasisRules;
                                                                        mapped.add(InlineMarkdown.toPlainText(item.text));
                                                                    }
                                                                } else {
                                                                    if (!figureBlocks.isEmpty()) {
                                                                        Iterator blockIterator = figureBlocks.iterator();
                                                                        while (blockIterator.hasNext()) {
                                                                            if (((NotePageBlock) blockIterator.next()).kind != paragraph) {
                                                                                itemTexts = EmptyList.INSTANCE;
                                                                                break itemsResolved;
                                                                            }
                                                                        }
                                                                    }
                                                                    mapped = new ArrayList<>(CollectionMapper.sizeOrDefault(figureBlocks, 10));
                                                                    itemTexts = mapped;
                                                                    Iterator blockIterator = figureBlocks.iterator();
                                                                    while (blockIterator.hasNext()) {
                                                                        mapped.add(((NotePageBlock) blockIterator.next()).render());
                                                                    }
                                                                }
                                                            }
                                                            // The test depends on the kind's position in
                                                            // DiagramKind. Position 0 needs 2 to 8 item texts.
                                                            // Position 1 needs a key-value list. Position 2
                                                            // needs numeric items plus either variant numbers or
                                                            // a uniform unit. Position 3 needs a table (one
                                                            // table block with at least 2 rows and a header) or
                                                            // two list blocks of 1 to 8 items. Position 4 needs
                                                            // a pyramid of 3 to 6 items, a one-block nested
                                                            // tree, or a paragraph followed by a list of 2 to 6
                                                            // items. Later positions throw.
                                                            int ordinal = kind.ordinal();
                                                            shapeFailed: {
                                                                if (ordinal != 0) {
                                                                    if (ordinal == 1) {
                                                                        fits = CalloutClassifier.isKeyValueList(itemTexts);
                                                                        break shapeChecked;
                                                                    }
                                                                    if (ordinal != 2) {
                                                                        if (ordinal != 3) {
                                                                            if (ordinal != 4) {
                                                                                throw new CancelException(0);
                                                                            }
                                                                            if (NullChecks.areEqual(variant, "pyramid")) {
                                                                                int size = itemTexts.size();
                                                                                if (3 <= size && size < 7) {
                                                                                    fits = true;
                                                                                    break shapeChecked;
                                                                                }
                                                                                fits = false;
                                                                                break shapeChecked;
                                                                            }
                                                                            if (NullChecks.areEqual(variant, "tree")) {
                                                                                if (figureBlocks.size() == 1) {
                                                                                    text.Regex pattern = CalloutClassifier.numberPattern;
                                                                                    if (CalloutClassifier.isNestedItemList(((NotePageBlock) figureBlocks.get(0)).items)) {
                                                                                        fits = true;
                                                                                        break shapeChecked;
                                                                                    }
                                                                                }
                                                                                fits = false;
                                                                                break shapeChecked;
                                                                            }
                                                                            if (figureBlocks.size() == 2 && (((NotePageBlock) figureBlocks.get(0)).kind
                                                                                    == paragraph
                                                                                    && ((NotePageBlock) figureBlocks.get(1)).kind == listKind)) {
                                                                                int size = ((NotePageBlock) figureBlocks.get(1)).items.size();
                                                                                if (2 <= size && size < 7) {
                                                                                    fits = true;
                                                                                    break shapeChecked;
                                                                                }
                                                                            }
                                                                        } else if (NullChecks.areEqual(variant, "table")) {
                                                                            NotePageBlock only = (NotePageBlock) CollectionUtils.singleOrNull(figureBlocks);
                                                                            if (only != null) {
                                                                                BlockKind table = BlockKind.table;
                                                                                if (only.kind == table && only.rows.size() >= 2
                                                                                        && !only.header.isEmpty()) {
                                                                                    fits = true;
                                                                                    break shapeChecked;
                                                                                }
                                                                            }
                                                                        } else if (figureBlocks.size() == 2) {
                                                                            if (!figureBlocks.isEmpty()) {
                                                                                for (NotePageBlock block : (List<NotePageBlock>) figureBlocks) {
                                                                                    if (block.kind == listKind) {
                                                                                        int size = block.items.size();
                                                                                        if (1 <= size && size < 9) {
                                                                                            continue;
                                                                                        }
                                                                                    }
                                                                                    break shapeFailed;
                                                                                }
                                                                            }
                                                                            fits = true;
                                                                            break shapeChecked;
                                                                        }
                                                                    } else if (CalloutClassifier.isNumericItemList(itemTexts)
                                                                            && (NullChecks.areEqual(variant, "numbers") || CalloutClassifier.hasUniformUnit(itemTexts))) {
                                                                        fits = true;
                                                                        break shapeChecked;
                                                                    }
                                                                } else {
                                                                    int size = itemTexts.size();
                                                                    if (2 <= size && size < 9) {
                                                                        fits = true;
                                                                        break shapeChecked;
                                                                    }
                                                                }
                                                            }
                                                            fits = false;
                                                            break shapeChecked;
                                                        }
                                                        fits = false;
                                                    }
                                                    if (!fits) {
                                                        accepted = false;
                                                        break decided;
                                                    }
                                                    // figureCount is raised before addGroup runs, so a
                                                    // figure that addGroup then refuses still counts
                                                    // toward figureLimit.
                                                    planner.figureCount++;
                                                    // The group key joins the kind name and the variant,
                                                    // for example figure.K.pyramid for a kind named K.
                                                    // The group lists the id of every block in the
                                                    // range, in range order.
                                                    String groupKey = "figure." + kind.name() + "." + variant;
                                                    ArrayList groupIds = new ArrayList<>(CollectionMapper.sizeOrDefault(figureBlocks, 10));
                                                    Iterator blockIterator = figureBlocks.iterator();
                                                    while (blockIterator.hasNext()) {
                                                        groupIds.add(((NotePageBlock) blockIterator.next()).id);
                                                    }
                                                    accepted = PagePlanner.addGroup(planner, groupKey, groupIds, false, anchors, 4);
                                                    break decided;
                                                }
                                                break rejected;
                                            }
                                        case 3435:
                                            // kv, like tags and quote, only confirms its command
                                            // here and breaks out of the switch into the shared
                                            // single-block handling that follows it.
                                            if (!command.equals("kv")) {
                                                break rejected;
                                            }
                                            break;
                                        case 3198970:
                                            {
                                                if (!command.equals("hero")) {
                                                    break rejected;
                                                }
                                                // hero is accepted only once, and its first
                                                // positional argument must name a HeroStyle exactly.
                                                if (planner.hero != null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                HeroStyle[] styles = HeroStyle.values();
                                                int styleCount = styles.length;
                                                int index = 0;
                                                HeroStyle style;
                                                while (true) {
                                                    if (index >= styleCount) {
                                                        style = null;
                                                        break;
                                                    }
                                                    style = styles[index];
                                                    if (NullChecks.areEqual(style.name(), argument)) {
                                                        break;
                                                    }
                                                    index++;
                                                }
                                                if (style == null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                String heroRef = (String) CollectionUtils.getOrNull(1, positional);
                                                // The tags style needs a second positional block
                                                // reference that is not already in seen and that
                                                // planner.claim accepts; the reference is then added
                                                // to seen. Every other style must come without a
                                                // reference, so adding one refuses the line.
                                                if (style == HeroStyle.tags) {
                                                    if (heroRef == null || seen.contains(heroRef) || !planner.claim(heroRef, "hero tags")) {
                                                        accepted = false;
                                                        break decided;
                                                    }
                                                    seen.add(heroRef);
                                                } else if (heroRef != null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                planner.hero = style;
                                                planner.heroRef = heroRef;
                                                break approved;
                                            }
                                        case 3317690:
                                            if (!command.equals("lede")) {
                                                break rejected;
                                            }
                                            // lede is accepted only once. It needs an argument
                                            // that is not yet in seen and that planner.claim
                                            // accepts. The argument is stored as the lede and
                                            // added to seen, so a later hero tags line cannot
                                            // reuse the same reference.
                                            if (planner.lede == null && argument != null && !seen.contains(argument) && planner.claim(argument, "lede")) {
                                                seen.add(argument);
                                                planner.lede = argument;
                                                break approved;
                                            }
                                            accepted = false;
                                            break decided;
                                        case 3443497:
                                            if (command.equals("plan")) {
                                                // Only the argument 1 counts as a version. If the
                                                // first counted line is plan with anything else,
                                                // including no argument, hidden is set: that line is
                                                // dropped, and every later counted line is dropped
                                                // without being tokenised. plan 1 switches listMode
                                                // on once, and a repeated plan 1 is refused.
                                                boolean isVersionOne = NullChecks.areEqual(argument, "1");
                                                if (planner.countedLines == 1 && !isVersionOne) {
                                                    planner.hidden = true;
                                                }
                                                if (isVersionOne && !planner.listMode) {
                                                    planner.listMode = true;
                                                    break approved;
                                                }
                                                accepted = false;
                                                break decided;
                                            }
                                            break rejected;
                                        case 3552281:
                                            if (!command.equals("tags")) {
                                                break rejected;
                                            }
                                            break;
                                        case 93111608:
                                            {
                                                if (!command.equals("aside")) {
                                                    break rejected;
                                                }
                                                // aside takes a single block as its reference and
                                                // pairs it with the block just before it in blocks,
                                                // whose position comes from sectionIndex. That
                                                // earlier block must exist, must not be a heading or
                                                // rule, and must not be in seen. The aside must be a
                                                // paragraph, quote or list, and the group lists the
                                                // earlier block first, then the aside.
                                                List asideBlocks = planner.resolveRange(argument);
                                                if (asideBlocks != null) {
                                                    NotePageBlock aside = (NotePageBlock) CollectionUtils.singleOrNull(asideBlocks);
                                                    if (aside != null) {
                                                        String asideId = aside.id;
                                                        NotePageBlock previous = (NotePageBlock) CollectionUtils.getOrNull(((Number) MapFactory.getValue(asideId, sectionIndex)).intValue() - 1,
                                                                blocks);
                                                        if (previous != null) {
                                                            BlockKind previousKind = previous.kind;
                                                            if (previousKind != heading && previousKind != rule) {
                                                                String previousId = previous.id;
                                                                if (!seen.contains(previousId)) {
                                                                    BlockKind[] allowed = new BlockKind[3];
                                                                    BlockKind quote = BlockKind.quote;
                                                                    allowed[0] = paragraph;
                                                                    allowed[1] = quote;
                                                                    allowed[2] = listKind;
                                                                    if (SetFactory.setOf(allowed).contains(aside.kind) && PagePlanner.addGroup(planner,
                                                                            "aside", ListUtils.listOf(new String[]{previousId, asideId}), true,
                                                                            null, 8)) {
                                                                        break approved;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                accepted = false;
                                                break decided;
                                            }
                                        case 94005370:
                                            if (!command.equals("brief")) {
                                                break rejected;
                                            }
                                            // brief switches tableMode on at most once. It needs
                                            // the type, purpose and relation options to be found
                                            // in PlanVocabulary.archetypes, verbs and relations
                                            // respectively.
                                            if (!planner.tableMode && CollectionUtils.contains((Iterable) PlanVocabulary.archetypes, options.get("type"))
                                                    && CollectionUtils.contains((Iterable) PlanVocabulary.verbs, options.get("purpose"))
                                                    && CollectionUtils.contains((Iterable) PlanVocabulary.relations, options.get("relation"))) {
                                                planner.tableMode = true;
                                                break approved;
                                            }
                                            accepted = false;
                                            break decided;
                                        case 94431075:
                                            {
                                                if (!command.equals("cards")) {
                                                    break rejected;
                                                }
                                                // cards needs a resolvable range. The variant
                                                // defaults to grid and must be in
                                                // PlanVocabulary.layouts, giving the group key
                                                // cards.grid or cards plus the variant given.
                                                List cardBlocks = planner.resolveRange(argument);
                                                if (cardBlocks == null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                String layout = (String) options.get("variant");
                                                if (layout == null) {
                                                    layout = "grid";
                                                }
                                                // When the range is a single list block, that list
                                                // must have 2 to 6 items. Otherwise the range itself
                                                // must hold 2 to 6 blocks, none of them a heading or
                                                // rule. A single paragraph is therefore refused: it
                                                // is one block and not a list.
                                                NotePageBlock listBlock = (NotePageBlock) CollectionUtils.singleOrNull(cardBlocks);
                                                if (listBlock == null || listBlock.kind != listKind) {
                                                    listBlock = null;
                                                }
                                                int sized;
                                                sizeChecked: {
                                                    sizeRejected: {
                                                        if (listBlock != null) {
                                                            int size = listBlock.items.size();
                                                            if (2 > size || size >= 7) {
                                                                break sizeRejected;
                                                            }
                                                        } else {
                                                            int size = cardBlocks.size();
                                                            if (2 > size || size >= 7) {
                                                                break sizeRejected;
                                                            }
                                                            if (!cardBlocks.isEmpty()) {
                                                                Iterator blockIterator = cardBlocks.iterator();
                                                                while (blockIterator.hasNext()) {
                                                                    BlockKind blockKind = ((NotePageBlock) blockIterator.next()).kind;
                                                                    if (blockKind == heading || blockKind == rule) {
                                                                        break sizeRejected;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        sized = 1;
                                                        break sizeChecked;
                                                    }
                                                    sized = 0;
                                                }
                                                if (PlanVocabulary.layouts.contains(layout) && sized != 0) {
                                                    String groupKey = "cards.".concat(layout);
                                                    ArrayList groupIds = new ArrayList<>(CollectionMapper.sizeOrDefault(cardBlocks, 10));
                                                    Iterator blockIterator = cardBlocks.iterator();
                                                    while (blockIterator.hasNext()) {
                                                        groupIds.add(((NotePageBlock) blockIterator.next()).id);
                                                    }
                                                    if (PagePlanner.addGroup(planner, groupKey, groupIds, false, null, 12)) {
                                                        break approved;
                                                    }
                                                }
                                                accepted = false;
                                                break decided;
                                            }
                                        case 107953788:
                                            if (!command.equals("quote")) {
                                                break rejected;
                                            }
                                            break;
                                        case 109761319:
                                            {
                                                if (!command.equals("steps")) {
                                                    break rejected;
                                                }
                                                // steps takes a single block with an id. Without a
                                                // variant, it claims the block under the label steps
                                                // and adds a steps group. variant=checklist claims
                                                // it under its own label and adds steps.checklist;
                                                // any other variant is refused.
                                                List stepBlocks = planner.resolveRange(argument);
                                                if (stepBlocks != null) {
                                                    NotePageBlock stepBlock = (NotePageBlock) CollectionUtils.singleOrNull(stepBlocks);
                                                    if (stepBlock != null) {
                                                        String stepId = stepBlock.id;
                                                        if (stepId != null) {
                                                            String variant = (String) options.get("variant");
                                                            if (variant == null
                                                                    ? planner.claim(stepId, "steps")
                                                                    && PagePlanner.addGroup(planner, "steps", ComposeUtils.listOfOne(stepId), false, null, 12)
                                                                    : variant.equals("checklist")
                                                                    && planner.claim(stepId, "steps variant=checklist") && PagePlanner.addGroup(planner,
                                                                    "steps.checklist", ComposeUtils.listOfOne(stepId), false, null, 12)) {
                                                                break approved;
                                                            }
                                                        }
                                                    }
                                                }
                                                accepted = false;
                                                break decided;
                                            }
                                        case 548646960:
                                            if (!command.equals("callout")) {
                                                break rejected;
                                            }
                                            // callout accepts only key or caution as its kind, and
                                            // its second positional argument must be a reference
                                            // without a hyphen. The last block of the resolved
                                            // range is claimed. The line is refused under the
                                            // essay archetype, but an archetype line that comes
                                            // later does not revoke a callout that was already
                                            // accepted.
                                            if (argument != null) {
                                                if (!argument.equals("key") && !argument.equals("caution")) {
                                                    argument = null;
                                                }
                                                if (argument != null) {
                                                    String calloutRef = (String) CollectionUtils.getOrNull(1, positional);
                                                    if (calloutRef != null) {
                                                        if (StringUtils.containsChar(calloutRef, '-')) {
                                                            calloutRef = null;
                                                        }
                                                        if (calloutRef != null) {
                                                            List calloutBlocks = planner.resolveRange(calloutRef);
                                                            if (calloutBlocks != null) {
                                                                NotePageBlock calloutBlock = (NotePageBlock) CollectionUtils.lastOrNull(calloutBlocks);
                                                                if (calloutBlock != null) {
                                                                    String calloutId = calloutBlock.id;
                                                                    if (calloutId != null && planner.archetype != DocumentLayout.essay
                                                                            && planner.claim(calloutId, "callout ".concat(argument))
                                                                            && PagePlanner.addGroup(planner, "callout.".concat(argument),
                                                                            ComposeUtils.listOfOne(calloutId), true, null, 8)) {
                                                                        break approved;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            accepted = false;
                                            break decided;
                                        case 1552717032:
                                            {
                                                if (!command.equals("density")) {
                                                    break rejected;
                                                }
                                                // density is set only once, and its argument must
                                                // name a TextDensity exactly.
                                                if (planner.density != null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                TextDensity[] densities = TextDensity.values();
                                                int densityCount = densities.length;
                                                int index = 0;
                                                TextDensity density;
                                                while (true) {
                                                    if (index >= densityCount) {
                                                        density = null;
                                                        break;
                                                    }
                                                    density = densities[index];
                                                    if (NullChecks.areEqual(density.name(), argument)) {
                                                        break;
                                                    }
                                                    index++;
                                                }
                                                if (density == null) {
                                                    accepted = false;
                                                    break decided;
                                                }
                                                planner.density = density;
                                                break approved;
                                            }
                                        case 1970241253:
                                            if (!command.equals("section")) {
                                                break rejected;
                                            }
                                            // Each section id can be styled once, and it must
                                            // index a block whose isHeading() is true.
                                            if (argument != null && !sections.containsKey(argument)) {
                                                Number position = (Integer) sectionIndex.get(argument);
                                                if (position != null && ((NotePageBlock) blocks.get(position.intValue())).isHeading()) {
                                                    // Section options default to width measure, one
                                                    // column and surface plain. Width and surface must
                                                    // name ColumnWidth and SurfaceKind constants
                                                    // exactly, and cols accepts only 1 or 2, so cols=3
                                                    // refuses the line whatever the other options are.
                                                    String widthName = (String) options.get("width");
                                                    if (widthName == null) {
                                                        widthName = "measure";
                                                    }
                                                    ColumnWidth[] widths = ColumnWidth.values();
                                                    int widthCount = widths.length;
                                                    int widthIndex = 0;
                                                    ColumnWidth width;
                                                    while (true) {
                                                        if (widthIndex >= widthCount) {
                                                            width = null;
                                                            break;
                                                        }
                                                        width = widths[widthIndex];
                                                        if (NullChecks.areEqual(width.name(), widthName)) {
                                                            break;
                                                        }
                                                        widthIndex++;
                                                    }
                                                    styleRejected: {
                                                        if (width != null) {
                                                            String colsValue = (String) options.get("cols");
                                                            int columns;
                                                            if (colsValue != null && !colsValue.equals("1")) {
                                                                if (!colsValue.equals("2")) {
                                                                    break styleRejected;
                                                                }
                                                                columns = 2;
                                                            } else {
                                                                columns = 1;
                                                            }
                                                            String surfaceName = (String) options.get("surface");
                                                            if (surfaceName == null) {
                                                                surfaceName = "plain";
                                                            }
                                                            SurfaceKind[] surfaces = SurfaceKind.values();
                                                            int surfaceCount = surfaces.length;
                                                            int surfaceIndex = 0;
                                                            SurfaceKind surface;
                                                            while (true) {
                                                                if (surfaceIndex >= surfaceCount) {
                                                                    surface = null;
                                                                    break;
                                                                }
                                                                surface = surfaces[surfaceIndex];
                                                                if (NullChecks.areEqual(surface.name(), surfaceName)) {
                                                                    break;
                                                                }
                                                                surfaceIndex++;
                                                            }
                                                            if (surface != null) {
                                                                sections.put(argument, new SectionStyle(width, columns, surface));
                                                                break approved;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            accepted = false;
                                            break decided;
                                        default:
                                            break rejected;
                                    }
                                    // kv, tags and quote share the single-block group handling.
                                    List targetBlocks = planner.resolveRange(argument);
                                    if (targetBlocks == null) {
                                        accepted = false;
                                        break decided;
                                    }
                                    // The reference must resolve to exactly one block that has an
                                    // id. The command itself serves as both the claim label and
                                    // the group key, and only quote passes true as addGroup's
                                    // fourth argument.
                                    NotePageBlock targetBlock = (NotePageBlock) CollectionUtils.singleOrNull(targetBlocks);
                                    if (targetBlock == null) {
                                        accepted = false;
                                        break decided;
                                    }
                                    String targetId = targetBlock.id;
                                    if (targetId == null || !planner.claim(targetId, command)
                                            || !PagePlanner.addGroup(planner, command, ComposeUtils.listOfOne(targetId), command.equals("quote"), null, 8)) {
                                        accepted = false;
                                        break decided;
                                    }
                                }
                                // Reached through break approved and through the shared kv, tags
                                // and quote path once its group has been added.
                                accepted = true;
                                break decided;
                            }
                            accepted = false;
                        }
                        if (accepted) {
                            verdict = Verdict.accepted;
                        }
                    }
                }
            }
            // Exactly one verdict is appended per line, whichever branch ran, which keeps verdicts
            // aligned with lines.
            verdicts.add(verdict);
        }
    }

    // Walks the semantics tree and reports scrollable nodes with a positive scroll range, nested by depth.
    public static final void collectOverlayNodes(SemanticsNode node, int depth, NodeCollector collector) {
        // pending works as a stack: children are pushed at the end and popped from the end, so the
        // last sibling is examined first.
        MutableVector pending = new MutableVector(new SemanticsNode[16]);
        List children = node.children(false, false, false);
        outer: while (true) {
            pending.addAll(pending.size, children);
            // A child is skipped together with its whole subtree when it is not traversable,
            // carries the invisible property, or rounds to zero width or height. A visible child
            // with area but no usable scroll goes back to the outer loop, which pushes its
            // children so they are searched at the same depth.
            while (pending.isNotEmpty()) {
                SemanticsNode child = (SemanticsNode) pending.removeAt(pending.size - 1);
                if (SemanticsFilter.isTraversable(child)) {
                    SemanticsKey invisibleKey = SemanticsKeys.invisible;
                    SemanticsConfig config = child.config;
                    LinkedHashMap props = config.props;
                    if (props.containsKey(invisibleKey)) {
                        continue;
                    }
                    LayoutCoordinator coordinator = child.findCoordinator();
                    Object range = null;
                    // A traversable, visible node without a coordinator makes throwIllegalState
                    // raise an error, and the throw null after it is never reached.
                    if (coordinator == null) {
                        AppSupport.throwIllegalState("Expected semantics node to have a coordinator.");
                        throw null;
                    }
                    FloatRect rect = CoordinatorBounds.boundsInRoot(coordinator);
                    int left;
                    int top;
                    int right;
                    int bottom;
                    // Root bounds are rounded to whole pixels before the area test. A node
                    // spanning 10.0 to 10.4 horizontally rounds to equal left and right and is
                    // skipped.
                    IntBounds bounds = new IntBounds(left = Math.round(rect.left), top = Math.round(rect.top),
                            right = Math.round(rect.right), bottom = Math.round(rect.bottom));
                    if (left < right && top < bottom) {
                        SemanticsKey scrollKey = ActionKeys.scrollBy;
                        Object scrollValue = config.props.get(scrollKey);
                        if (scrollValue == null) {
                            scrollValue = null;
                        }
                        Action2 scrollAction = (Action2) scrollValue;
                        Object rangeValue = props.get(SemanticsKeys.scrollRange);
                        if (rangeValue != null) {
                            range = rangeValue;
                        }
                        AccessibilityAction axisRange = (AccessibilityAction) range;
                        // A node is reported only if it has a scrollBy action and a scroll range
                        // whose callback, invoked right here during the walk, returns more than 0.
                        // It is reported at depth + 1, and a recursive call walks its subtree with
                        // that depth, so nested scrollables get increasing depths while this loop
                        // goes on popping siblings.
                        if (scrollAction != null && axisRange != null && ((Number) ((ActionCallback) axisRange.action).invoke()).floatValue() > 0.0F) {
                            int nextDepth = depth + 1;
                            collector.accept(new NodeEntry(child, nextDepth, bounds, coordinator));
                            collectOverlayNodes(child, nextDepth, collector);
                            continue;
                        }
                        children = child.children(false, false, false);
                        continue outer;
                    }
                }
            }
            return;
        }
    }

    /**
     * Runs block as a database transaction without blocking the caller. If the coroutine context
     * already carries a TransactionElement with a dispatcher, the block runs through withContext
     * on that dispatcher. Otherwise the coroutine suspends and a TransactionRunnable goes to the
     * database's transaction executor, which later resumes the coroutine with the outcome.
     */
    public static final Object runTransaction(DatabaseHandle database, Function1 block, Continuation continuation) {
        TransactionBlock transaction = new TransactionBlock(database, block, null);
        TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
        ContinuationInterceptor dispatcher;
        if (element != null) {
            dispatcher = element.dispatcher;
        } else {
            dispatcher = null;
        }
        if (dispatcher != null) {
            return CoroutinesKt.withContext(dispatcher, transaction, continuation);
        }
        CoroutineContext context = continuation.getContext();
        // The continuation is intercepted and made cancellable before the runnable is submitted.
        // It can therefore be resumed by the runnable, or cancelled, as soon as the task exists.
        SuspendedContinuation suspended = new SuspendedContinuation(1, AppSupport.intercepted(continuation));
        suspended.initCancellability();
        try {
            TransactionExecutor executor = database.transactionExecutor;
            // An unset executor throws the uninitialized-property error before anything is
            // submitted.
            if (executor == null) {
                NullChecks.throwUninitialized("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new TransactionRunnable(context, suspended, database, transaction));
        } catch (RejectedExecutionException error) {
            suspended.resumeWithError(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", error));
        }
        // getResult returns the suspension marker while the transaction is still pending, or the
        // outcome directly if the runnable has already resumed the coroutine.
        return suspended.getResult();
    }

    /**
     * Vertical lazy list that delegates to NoteUiUtils.LazyNoteList, passing true as the fifth
     * argument where NoteLazyRow passes false. Bits 2, 4 and 16 of defaults select the remembered
     * ColorSource default, zero padding and Arrangements.top. Its restart scope is a
     * LazyListRestart with kind 0, so a recomposition calls it again with the original arguments.
     */
    public static final void NoteLazyColumn(Modifier modifier, ColorSource colorSource, PaddingValues paddingValues, boolean reverseLayout,
            ArrangementSpec arrangementSpec, AlignmentSpec alignmentSpec, ScrollModifier scrollModifier, boolean userScrollEnabled,
            Function1 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-740714857);
        int dirty;
        // Each parameter has its own bits in changed. When the caller left them clear, the
        // composer compares the value and records 4 for changed or 2 for unchanged in the
        // modifier's slot; later parameters repeat the pattern with wider masks.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        ColorSource stateArg;
        if ((changed & 0x30) == 0) {
            int stateBits;
            if ((defaults & 2) == 0) {
                stateArg = colorSource;
                if (composer.changed(colorSource)) {
                    stateBits = 32;
                } else {
                    stateBits = 16;
                }
            } else {
                stateArg = colorSource;
                stateBits = 16;
            }
            dirty |= stateBits;
        } else {
            stateArg = colorSource;
        }
        int paddingDefault = defaults & 4;
        PaddingValues paddingArg;
        if (paddingDefault != 0) {
            dirty |= 0x180;
            paddingArg = paddingValues;
        } else if ((changed & 0x180) == 0) {
            paddingArg = paddingValues;
            dirty |= composer.changed(paddingValues) ? 256 : 128;
        } else {
            paddingArg = paddingValues;
        }
        int dirtyWithReverse = dirty | 0xc00;
        ArrangementSpec arrangementArg;
        if ((changed & 0x6000) == 0) {
            int arrangementBits;
            if ((defaults & 0x10) == 0) {
                arrangementArg = arrangementSpec;
                if (composer.changed(arrangementSpec)) {
                    arrangementBits = 16384;
                } else {
                    arrangementBits = 8192;
                }
            } else {
                arrangementArg = arrangementSpec;
                arrangementBits = 8192;
            }
            dirtyWithReverse |= arrangementBits;
        } else {
            arrangementArg = arrangementSpec;
        }
        int dirtyAll = 0xc00000 | ((0x180000 & changed) == 0 ? 0xb0000 | dirtyWithReverse : 0x30000 | dirtyWithReverse);
        if ((0x6000000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        AlignmentSpec alignmentArg;
        ScrollModifier scrollArg;
        // When the composer is skipping and the masked dirty bits show every tracked argument
        // unchanged, the body is skipped and the previous output stays. The restart scope is still
        // set below.
        if ((0x2492493 & dirtyAll) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            alignmentArg = alignmentSpec;
            scrollArg = scrollModifier;
        } else {
            composer.startDefaults();
            int dirtyFinal;
            // Bit 1 of changed together with valid defaults means the defaults were computed in an
            // earlier pass. The defaults group is skipped, and only the dirty bits of the
            // defaulted parameters are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
                dirtyFinal = ((defaults & 0x10) != 0 ? dirtyAll & ~0xe000 : dirtyAll) & ~0x380000;
                alignmentArg = alignmentSpec;
                scrollArg = scrollModifier;
            } else {
                if ((defaults & 2) != 0) {
                    // Defaults are evaluated between startDefaults and endDefaults.
                    // ColorSourceDefaults.remember keeps its value in this group's slots, so it
                    // has to run in the same position on every composition.
                    stateArg = ColorSourceDefaults.remember(0, 0, composer, 3);
                    dirtyAll &= ~0x70;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    paddingArg = new UniformPadding(zero, zero, zero, zero);
                }
                if ((defaults & 0x10) != 0) {
                    SpacedArrangement top = Arrangements.top;
                    dirtyAll &= ~0xe000;
                    arrangementArg = top;
                }
                AlignmentValue start = Alignments.start;
                // The default scroll modifier is remembered and rebuilt only when the remembered
                // decay behavior changes, so recompositions keep reusing one DefaultScrollModifier
                // instance.
                FlingBehavior decay = DecayDefaults.rememberDecay(composer);
                boolean decayChanged = composer.changed(decay);
                Object remembered = composer.rememberedValue();
                if (decayChanged || remembered == ComposerCompanion.EMPTY) {
                    remembered = new DefaultScrollModifier(decay);
                    composer.updateRememberedValue(remembered);
                }
                DefaultScrollModifier defaultScroll = (DefaultScrollModifier) remembered;
                dirtyFinal = dirtyAll & ~0x380000;
                alignmentArg = start;
                scrollArg = defaultScroll;
                userScrollEnabled = true;
                reverseLayout = false;
            }
            composer.endDefaults();
            // The last three arguments repack this function's dirty bits into the argument order
            // LazyNoteList takes, so its own skip checks can see which arguments changed.
            NoteUiUtils.LazyNoteList(modifier, stateArg, paddingArg, reverseLayout, true, scrollArg, userScrollEnabled, 0, alignmentArg, arrangementArg, null, null, content, composer,
                    dirtyFinal & 0xe | 0x6000 | dirtyFinal & 0x70 | dirtyFinal & 0x380 | dirtyFinal & 0x1c00 | dirtyFinal >> 3 & 0x380000 | dirtyFinal << 9 & 0xe000000
                    | dirtyFinal << 15 & 0x70000000, dirtyFinal >> 18 & 0x380, 3200);
        }
        // A non-null scope receives a LazyListRestart holding the original changed and defaults
        // values, so a restart evaluates the defaults the same way again.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new LazyListRestart(modifier, stateArg, paddingArg, reverseLayout, arrangementArg, alignmentArg, scrollArg, userScrollEnabled, content, changed, defaults, 0);
        }
    }

    /**
     * Gives an item a pinnable handle that follows its key and pin list across recompositions and
     * is linked to the enclosing item's handle. While the item is pinned, a change of parent
     * releases the old parent's pin and pins the new parent, so a pin on an inner item keeps the
     * enclosing pinnable items pinned too. The handle is provided to itemContent through
     * LocalPins.localPinnableHandle, which is how nested items find it as their parent.
     */
    public static final void PinnableItem(Object key, int index, PinnedItemList pinnedItems, ComposableContent itemContent, Composer composer, int changed) {
        composer.startRestartGroup(-2079116560);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(pinnedItems) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(itemContent) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new handle is made only when key or pinnedItems changes. The index is written into
            // the existing handle's state on every pass that is not skipped.
            boolean invalid = composer.changed(key) | composer.changed(pinnedItems);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (invalid || remembered == empty) {
                remembered = new PinnableItemHandle(key, pinnedItems);
                composer.updateRememberedValue(remembered);
            }
            PinnableItemHandle handle = (PinnableItemHandle) remembered;
            IntStateHolder indexState = handle.index;
            SnapshotValue parentPin = handle.parentPin;
            SnapshotValue parentItem = handle.parentItem;
            indexState.setIntValue(index);
            CompositionLocalKey localHandle = LocalPins.localPinnableHandle;
            PinnableItemHandle parent = (PinnableItemHandle) composer.consume(localHandle);
            SnapshotFrame snapshot = Snapshots.current();
            Function1 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.readObserver();
            } else {
                readObserver = null;
            }
            // The parent update runs with the current snapshot made current, and the finally block
            // always restores the previous snapshot and the saved read observer, even if pin or
            // release throws.
            SnapshotFrame previous = Snapshots.makeCurrent(snapshot);
            try {
                if (parent != (PinnableItemHandle) parentItem.getValue()) {
                    parentItem.setValue(parent);
                    if (handle.pinCount.getIntValue() > 0) {
                        PinnableItemHandle value = (PinnableItemHandle) parentPin.getValue();
                        if (value != null) {
                            value.release();
                        }
                        if (parent != null) {
                            parent.pin();
                        } else {
                            parent = null;
                        }
                        parentPin.setValue(parent);
                    }
                }
            } finally {
                Snapshots.restore(snapshot, previous, readObserver);
            }
            boolean handleChanged = composer.changed(handle);
            Object disposer = composer.rememberedValue();
            if (handleChanged || disposer == empty) {
                // SwitchLambda(4, handle) is the callback for the disposable effect keyed on
                // handle. It is rebuilt only when the handle changes, so the effect restarts only
                // for a new handle.
                disposer = new SwitchLambda(4, handle);
                composer.updateRememberedValue(disposer);
            }
            ComposeHelpers.disposableEffect(handle, (Function1) disposer, composer);
            // The handle becomes the local value seen by itemContent, so a PinnableItem composed
            // inside it reads this handle as its parent.
            ComposeHelpers.provideLocal(localHandle.provides(handle), itemContent, composer, dirty >> 6 & 0x70 | 8);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new PinnableItemRestart(key, index, pinnedItems, itemContent, changed);
        }
    }

    /**
     * Horizontal counterpart of NoteLazyColumn with the same default handling for padding and
     * arrangement, using Arrangements.start here. It passes composeSlot where the column passes an
     * alignment, false as LazyNoteList's fifth argument, and kind 1 for its restart. Unlike the
     * column, its ColorSource has no default and is always compared.
     */
    public static final void NoteLazyRow(Modifier modifier, ColorSource colorSource, PaddingValues paddingValues, boolean reverseLayout,
            RowArrangement rowArrangement, ComposeSlot composeSlot, ScrollModifier scrollModifier, boolean userScrollEnabled,
            Function1 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1724297413);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(colorSource) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        PaddingValues paddingArg;
        if (paddingDefault != 0) {
            dirty |= 0x180;
            paddingArg = paddingValues;
        } else if ((changed & 0x180) == 0) {
            paddingArg = paddingValues;
            dirty |= composer.changed(paddingValues) ? 256 : 128;
        } else {
            paddingArg = paddingValues;
        }
        int dirtyWithReverse = dirty | 0xc00;
        RowArrangement arrangementArg;
        if ((changed & 0x6000) == 0) {
            int arrangementBits;
            if ((defaults & 0x10) == 0) {
                arrangementArg = rowArrangement;
                if (composer.changed(rowArrangement)) {
                    arrangementBits = 16384;
                } else {
                    arrangementBits = 8192;
                }
            } else {
                arrangementArg = rowArrangement;
                arrangementBits = 8192;
            }
            dirtyWithReverse |= arrangementBits;
        } else {
            arrangementArg = rowArrangement;
        }
        if ((0x30000 & changed) == 0) {
            dirtyWithReverse |= composer.changed(composeSlot) ? 131072 : 65536;
        }
        int dirtyAll = ((0x180000 & changed) == 0 ? dirtyWithReverse | 0x80000 : dirtyWithReverse) | 0xc00000;
        if ((0x6000000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        ScrollModifier scrollArg;
        if ((0x2492493 & dirtyAll) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            scrollArg = scrollModifier;
        } else {
            composer.startDefaults();
            int dirtyFinal;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyFinal = ((defaults & 0x10) != 0 ? dirtyAll & ~0xe000 : dirtyAll) & ~0x380000;
                scrollArg = scrollModifier;
            } else {
                if (paddingDefault != 0) {
                    float zero = 0;
                    paddingArg = new UniformPadding(zero, zero, zero, zero);
                }
                if ((defaults & 0x10) != 0) {
                    arrangementArg = Arrangements.start;
                    dirtyAll &= ~0xe000;
                }
                FlingBehavior decay = DecayDefaults.rememberDecay(composer);
                boolean decayChanged = composer.changed(decay);
                Object remembered = composer.rememberedValue();
                if (decayChanged || remembered == ComposerCompanion.EMPTY) {
                    remembered = new DefaultScrollModifier(decay);
                    composer.updateRememberedValue(remembered);
                }
                DefaultScrollModifier defaultScroll = (DefaultScrollModifier) remembered;
                dirtyFinal = dirtyAll & ~0x380000;
                scrollArg = defaultScroll;
                reverseLayout = false;
                userScrollEnabled = true;
            }
            composer.endDefaults();
            NoteUiUtils.LazyNoteList(modifier, colorSource, paddingArg, reverseLayout, false, scrollArg, userScrollEnabled, 0, null, null, composeSlot, arrangementArg, content, composer,
                    dirtyFinal & 0xe | 0x6000 | dirtyFinal & 0x70 | dirtyFinal & 0x380 | dirtyFinal & 0x1c00 | dirtyFinal >> 3 & 0x380000,
                    dirtyFinal >> 15 & 0xe | dirtyFinal >> 9 & 0x70 | dirtyFinal >> 18 & 0x380, 896);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new LazyListRestart(modifier, colorSource, paddingArg, reverseLayout, arrangementArg, composeSlot, scrollArg, userScrollEnabled, content, changed, defaults, 1);
        }
    }

    /**
     * Registers an ObserverLambda built from the owner, the event and the latest onEvent through a
     * disposable effect keyed on the owner. ON_DESTROY is refused with an exception. The owner
     * defaults to LifecycleLocal.localOwner when defaults are computed. onEvent is passed through
     * rememberUpdated, and the observer is rebuilt when the event, the owner or that state holder
     * changes.
     */
    public static final void LifecycleEventEffect(Lifecycle.Event event, LifecycleOwner lifecycleOwner, ActionCallback onEvent, Composer composer, int changed) {
        composer.startRestartGroup(-709389590);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(event) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The owner's slot is marked unchanged without any comparison, so the owner never
            // prevents the body from being skipped.
            dirty |= 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocal.localOwner);
            }
            int dirtyFinal = dirty & ~0x70;
            composer.endDefaults();
            // This check runs only when the body is not skipped, so the exception surfaces on the
            // first composition that passes ON_DESTROY.
            if (event == Lifecycle.Event.ON_DESTROY) {
                throw new IllegalArgumentException("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.");
            }
            MutableState currentOnEvent = ComposeHelpers.rememberUpdated(onEvent, composer);
            // A 4 in the event's bits means the comparison above found a new event. That forces a
            // new ObserverLambda, as does a changed state holder or owner.
            boolean invalid = (dirtyFinal & 0xe) == 4 | composer.changed(currentOnEvent) | composer.changedInstance(lifecycleOwner);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new ObserverLambda(lifecycleOwner, event, currentOnEvent, 4);
                composer.updateRememberedValue(remembered);
            }
            ComposeHelpers.disposableEffect(lifecycleOwner, (Function1) remembered, composer);
        }
        LifecycleOwner ownerArg = lifecycleOwner;
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new RecompositionCallback(event, ownerArg, onEvent, changed, 4);
        }
    }

    /**
     * Keeps an ObserverHolder for the owner's Lifecycle, remembered per key and owner, and hands
     * it with effects to LifecycleStartEffectImpl, which registers the observer. A new key or
     * owner therefore creates a fresh holder. The owner defaults to LifecycleLocal.localOwner when
     * defaults are computed.
     */
    public static final void LifecycleStartEffect(Object key, LifecycleOwner lifecycleOwner, Function1 effects, Composer composer, int changed) {
        composer.startRestartGroup(-1408314671);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(effects) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocal.localOwner);
            }
            int dirtyFinal = dirty & ~0x70;
            composer.endDefaults();
            boolean invalid = composer.changed(key) | composer.changed(lifecycleOwner);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new ObserverHolder(lifecycleOwner.getLifecycle());
                composer.updateRememberedValue(remembered);
            }
            // Only the effects bits are passed on, masked to their slot. The owner and the holder
            // are compared by the inner function itself.
            LifecycleStartEffectImpl(lifecycleOwner, (ObserverHolder) remembered, effects, composer, dirtyFinal & 0x380);
        }
        LifecycleOwner ownerArg = lifecycleOwner;
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new RecompositionCallback(key, ownerArg, effects, changed, 5);
        }
    }

    /**
     * Builds an ObserverLambda from the owner, the holder and effects, and registers it through a
     * disposable effect keyed on both owner and holder. A change to either key disposes the old
     * registration before the new one is made. A new effects lambda rebuilds the ObserverLambda
     * but, with the same keys, does not by itself restart the effect.
     */
    public static final void LifecycleStartEffectImpl(LifecycleOwner lifecycleOwner, ObserverHolder observerHolder, Function1 effects, Composer composer, int changed) {
        composer.startRestartGroup(228371534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(lifecycleOwner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(observerHolder) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(effects) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // (dirty & 0x380) == 256 means the effects comparison above found a new lambda.
            boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(observerHolder) | composer.changedInstance(lifecycleOwner);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new ObserverLambda(lifecycleOwner, observerHolder, effects, 5);
                composer.updateRememberedValue(remembered);
            }
            ComposeHelpers.disposableEffect2(lifecycleOwner, observerHolder, (Function1) remembered, composer);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new RecompositionCallback(lifecycleOwner, observerHolder, effects, changed, 6);
        }
    }

    /**
     * Measures text as a paragraph. Bit 0x20 of defaults replaces spanStyles with the empty list,
     * the placeholder list is always empty, and maxLines and constraints go to TextParagraph with
     * false as its third argument.
     */
    public static TextParagraph createParagraph(String text, TextStyleSpec style, long constraints, DensityInfo density,
            FontResolver fontResolver, EmptyList spanStyles, int maxLines, int defaults) {
        EmptyList empty = EmptyList.INSTANCE;
        EmptyList spans = (defaults & 0x20) != 0 ? empty : spanStyles;
        return new TextParagraph(new ParagraphMeasure(text, style, spans, empty, fontResolver, density), maxLines, false, constraints);
    }

    /**
     * Valid indexes run from 0 to size - 1. With a 3-element list, both 3 and -1 throw, and the
     * message reports the size.
     */
    public static final void checkElementIndex(int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    /**
     * Checks a half-open range: order first, then the lower bound, then the upper bound. So
     * fromIndex 5 with toIndex 2 reports the order error even when 5 exceeds the size. Equal
     * indexes are an allowed empty range, and toIndex may equal size: on a 4-element list, 4 to 4
     * passes while 2 to 5 throws the size error.
     */
    public static final void checkRangeIndexes(List list, int fromIndex, int toIndex) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex
                    + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException(Shortcuts.wrap(fromIndex, "fromIndex (", ") is less than 0."));
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    /**
     * Creates a controller and registers three navigators on its provider. The graph navigator is
     * constructed from that same registry; the screen and popup navigators are added after it.
     */
    public static final NavigationController createNavController(Context context) {
        NullChecks.checkParameter(context, "context");
        NavigationController controller = new NavigationController(context);
        NavigatorRegistry registry = controller.navigatorProvider;
        registry.addNavigator(new GraphNavigator(registry));
        controller.navigatorProvider.addNavigator(new ScreenNavigator());
        controller.navigatorProvider.addNavigator(new PopupNavigator());
        return controller;
    }

    /**
     * True for the phases at positions 2, 3 and 4 of SessionPhase. Because the test uses
     * positions, reordering the enum changes which phases count as in progress.
     */
    public static final boolean isInProgress(SessionPhase phase) {
        NullChecks.checkParameter(phase, "<this>");
        int ordinal = phase.ordinal();
        return ordinal == 2 || ordinal == 3 || ordinal == 4;
    }

    /**
     * Appends one element. When transform is given, it decides the text. Otherwise null and
     * CharSequence values are appended directly, a Character as a single char, and anything else
     * through String.valueOf. A null element without transform appends the four characters null,
     * which is how Appendable treats a null CharSequence.
     */
    public static void appendElement(StringBuilder builder, Object element, Function1 transform) throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
        } else if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
        } else {
            ((Appendable) builder).append((CharSequence) String.valueOf(element));
        }
    }

    /**
     * Closes stream after use. With no pending error, a failure in close propagates to the caller.
     * With one, the close failure is attached to cause as suppressed, so the original error is
     * what callers see. A null stream is ignored.
     */
    public static final void closeFinally(Stream stream, Throwable cause) throws Exception {
        if (stream != null) {
            if (cause == null) {
                stream.close();
            } else {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    ResultKt.addSuppressed(cause, closeError);
                }
            }
        }
    }

    /**
     * Raises value to minimum. NaN fails the comparison and comes back unchanged, so
     * coerceAtLeastFloat(NaN, 0) is NaN.
     */
    public static float coerceAtLeastFloat(float value, float minimum) {
        return value < minimum ? minimum : value;
    }

    /**
     * Raises 0 and every negative value to 1; values of 1 or more are returned as they are.
     */
    public static int coerceAtLeastOne(int value) {
        return value < 1 ? 1 : value;
    }

    /**
     * formatDuration uses this to treat negative durations as zero.
     */
    public static long coerceAtLeastLong(long value, long minimum) {
        return value < minimum ? minimum : value;
    }

    /**
     * Lowers value to maximum. NaN fails the comparison and stays NaN.
     */
    public static float coerceAtMostFloat(float value, float maximum) {
        return value > maximum ? maximum : value;
    }

    /**
     * Clamps value into the closed range from minimum to maximum, throwing when the bounds are
     * reversed. In 0 to 5, 5.5 gives 5 and -1 gives 0. Equal bounds are allowed and return that
     * bound for any ordinary value.
     */
    public static double coerceInDouble(double value, double minimum, double maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Float version with the same rules. A NaN value is returned unchanged because both
     * comparisons fail.
     */
    public static float coerceInFloat(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Int version: coerceInInt(12, 0, 10) gives 10, and coerceInInt(3, 5, 1) throws because 5 is
     * greater than 1.
     */
    public static int coerceInInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Long version with the same order of checks and the same messages as the other coerceIn
     * variants.
     */
    public static long coerceInLong(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Clamps a boxed Float with FloatSpan.lessOrEqual. The value moves to start only when
     * lessOrEqual holds from value to start but not back, and to end only when it holds from end
     * to value but not back. Values that compare equal to a bound, or lie between the bounds, are
     * returned as given. An empty range throws before either test.
     */
    public static Comparable coerceInRange(Float value, FloatSpan range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        float start = range.start;
        if (FloatSpan.lessOrEqual(value, start) && !FloatSpan.lessOrEqual(start, value)) {
            value = start;
        } else {
            float end = range.endInclusive;
            if (FloatSpan.lessOrEqual(end, value) && !FloatSpan.lessOrEqual(value, end)) {
                value = end;
            }
        }
        return value;
    }

    /**
     * All four edges count as inside. On a rect from (0, 0) to (10, 10), the points (10, 10) and
     * (0, 5) are contained, while (10.01, 5) is not.
     */
    public static final boolean containsPoint(FloatRect rect, float x, float y) {
        float left = rect.left;
        return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y;
    }

    public static final boolean isSame(int first, int second) {
        return first == second;
    }

    /**
     * Runs a FetchManifestCoroutine for the repository on the shared IO dispatcher. The document
     * it fetches lives at the configured mirror base plus a fixed path, and the result comes back
     * through continuation.
     */
    public static Object fetchLocalModels(ManifestFetcher repository, Continuation continuation) {
        CoroutineDispatcherRef defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        IoDispatcher io = IoDispatcher.shared;
        // getClass() only forces a NullPointerException for a null repository before any coroutine
        // starts.
        repository.getClass();
        return CoroutinesKt.withContext(io,
                new FetchManifestCoroutine(repository,
                // The fallback list's host is a setting (vime.models.mirror), the releases' host by default.
                System.getProperty("vime.models.mirror", "https://releases.example") + "/android/local-asr-models.json",
                null), continuation);
    }

    // A record fits when its encoded payload, key and 8 bytes of overhead stay within 1 MiB.
    public static boolean fitsInRecord(RimeEntry record) {
        // Sizes are counted in UTF-8 bytes, not characters, so a payload of ten two-byte
        // characters counts as 20. Example: 1048560 payload bytes plus an 8-byte id plus the 8
        // counted here total 1048576, which fits; one more byte does not.
        Charset utf8 = TextCharsets.utf8;
        byte[] payloadBytes = record.payload.getBytes(utf8);
        NullChecks.checkExpression(payloadBytes, "getBytes(...)");
        long size = payloadBytes.length;
        byte[] keyBytes = record.id.getBytes(utf8);
        NullChecks.checkExpression(keyBytes, "getBytes(...)");
        return size + keyBytes.length + 8 <= 1048576L;
    }
}
