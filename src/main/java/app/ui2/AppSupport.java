package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The window's system-bar appearance controller (setVisibleState / setEnabledState, one subclass a
 * platform level: app.view.insets.AppSupportApi35, Api30, Legacy) and the static helpers the files
 * call on AppSupport: text sizes, permission checks, prompt clause steps and the setting rows.
 * AppSupport.kt, the Kotlin form of this holder, stays out of the build (its rewrite planner waits
 * on the rewrite classes); the members the callers use follow it, under the names they call.
 */
public abstract class AppSupport {

    /** Light status bars on or off. */
    public abstract void setVisibleState(boolean isVisible);

    /** Light navigation bars on or off. */
    public abstract void setEnabledState(boolean isEnabled);

    /** Int.sp: value in the low 32 bits as float bits, the sp type bit above them. */
    public static long packIntBits(int value) {
        return 4294967296L | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }

    public static long sp(int value) {
        return packIntBits(value);
    }

    public static long toSp(int value) {
        return packIntBits(value);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Continuation.intercepted() */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** KSerializer.nullable: the serializer itself when its descriptor is already nullable. */
    public static X3.a_2 nullable(X3.a_2 serializer) {
        return serializer.d().g() ? serializer : new b4.M(serializer);
    }

    /**
     * ContextCompat.checkSelfPermission: before API 33 POST_NOTIFICATIONS is granted when
     * notifications are enabled; any other permission is checked for this process.
     */
    public static int checkPermissionStatus(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager != null && manager.areNotificationsEnabled() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** ActivityCompat.shouldShowRequestPermissionRationale for RECORD_AUDIO (API 31 asks the PackageManager). */
    public static boolean shouldShowRecordAudioRationale(Activity activity) {
        if (Build.VERSION.SDK_INT == 31) {
            try {
                PackageManager packageManager = activity.getApplication().getPackageManager();
                return (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class)
                        .invoke(packageManager, "android.permission.RECORD_AUDIO");
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
            }
        }
        return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
    }

    /**
     * Inserts each clause, followed by a blank line, in front of every occurrence of marker, in
     * list order: "A<M>B" with ["x", "y"] becomes "Ax\n\ny\n\n<M>B". An empty marker or a blank
     * clause is rejected.
     */
    public static String insertClausesBeforeMarker(String prompt, String marker, java.util.List<String> clauses) {
        String updated = prompt;
        if (marker.isEmpty()) {
            throw new IllegalArgumentException("prompt_input_envelope_marker_empty");
        }
        for (String text : clauses) {
            if (text.trim().isEmpty()) {
                throw new IllegalArgumentException("prompt_pre_input_clause_blank");
            }
            if (!updated.contains(marker)) {
                continue;
            }
            StringBuilder builder = new StringBuilder(updated.length() + text.length());
            int index = 0;
            while (index < updated.length()) {
                int found = updated.indexOf(marker, index);
                if (found < 0) {
                    break;
                }
                builder.append(updated, index, found).append(text).append("\n\n").append(marker);
                index = found + marker.length();
            }
            updated = builder.append(updated, index, updated.length()).toString();
        }
        return updated;
    }

    /**
     * AppSupport.kt's decideAutoLayout: auto-layout routing only with the switch on, for a Normal,
     * non-Verbatim request with the CleanTidyV2 strategy and the Auto format.
     */
    public static app.rewrite.LayoutDecision decideAutoLayout(boolean enabled, app.rewrite.RenderingProfile strategy, app.rewrite.OutputFormat format,
            app.rewrite.OutputMode mode, app.rewrite.RewriteMode kind) {
        app.rewrite.PolicyDecision reason = !enabled ? app.rewrite.PolicyDecision.SWITCH_OFF
                : kind != app.rewrite.RewriteMode.Normal ? app.rewrite.PolicyDecision.REWRITE_KIND_UNSUPPORTED
                : mode == app.rewrite.OutputMode.Verbatim ? app.rewrite.PolicyDecision.VERBATIM_MODE
                : strategy != app.rewrite.RenderingProfile.CleanTidyV2 ? app.rewrite.PolicyDecision.PROMPT_STRATEGY_UNSUPPORTED
                : format != app.rewrite.OutputFormat.Auto ? app.rewrite.PolicyDecision.OUTPUT_FORMAT_NOT_AUTO : null;
        return new app.rewrite.LayoutDecision(reason == null, reason);
    }

    /**
     * AppSupport.kt's planRewrite on the resolved context: a Normal Clean request runs CleanTidyV3
     * with the Auto layouts; the route follows kind, mode, runtime profile and strategy; the terms
     * are budgeted (TranscriptCleaner) for edit, translation and clean-v3 requests; the clauses
     * follow in render order (PromptSection's order); the finalization profile follows the route.
     */
    public static app.rewrite.RewritePlan planRewrite(app.rewrite.ResolvedRewriteContext input) {
        app.rewrite.ResolvedRewriteContext context = input;
        app.rewrite.TextEnhancementRequest request = input.request;
        app.rewrite.RewriteMode kind = request.kind;
        app.rewrite.OutputMode mode = request.enhancementMode;
        if (kind == app.rewrite.RewriteMode.Normal && mode == app.rewrite.OutputMode.Clean
                && (request.promptStrategy != app.rewrite.RenderingProfile.CleanTidyV3 || input.requestedLayout != app.rewrite.OutputFormat.Auto
                || input.effectiveLayout != app.rewrite.OutputFormat.Auto || request.outputFormat != app.rewrite.OutputFormat.Auto)) {
            request = app.rewrite.TextEnhancementRequest.copyWith(request, null, null, app.rewrite.OutputFormat.Auto, null,
                    app.rewrite.RenderingProfile.CleanTidyV3, null, 1 | 2 | 8 | 2048);
            context = new app.rewrite.ResolvedRewriteContext(request, app.rewrite.OutputFormat.Auto, app.rewrite.OutputFormat.Auto, input.targetCapability);
        }
        app.rewrite.RenderingProfile strategy = request.promptStrategy;
        boolean qwenFast = request.runtimeProfile == app.rewrite.ModelProfile.QwenFastV1;
        app.rewrite.TranslationMode route;
        switch (kind) {
            case Normal:
                route = mode == app.rewrite.OutputMode.Verbatim ? app.rewrite.TranslationMode.VerbatimPassthrough : app.rewrite.TranslationMode.CleanV3Auto;
                break;
            case Translation:
                route = qwenFast ? app.rewrite.TranslationMode.TranslationQwenFast
                        : strategy == app.rewrite.RenderingProfile.LatencyV1 ? app.rewrite.TranslationMode.TranslationLatency
                        : app.rewrite.TranslationMode.TranslationCompatible;
                break;
            default:
                route = qwenFast ? app.rewrite.TranslationMode.EditQwenFast : app.rewrite.TranslationMode.EditCompatible;
        }
        app.rewrite.CleanupResult terms;
        if (kind != app.rewrite.RewriteMode.Normal || (mode == app.rewrite.OutputMode.Clean && strategy == app.rewrite.RenderingProfile.CleanTidyV3)) {
            terms = app.rewrite.TranscriptCleaner.clean(request, route);
        } else {
            java.util.List all = request.terms;
            StringBuilder joined = new StringBuilder();
            for (Object term : all) {
                joined.append(joined.length() == 0 ? "" : "\u3001").append(((app.rewrite.TermEntry) term).value);
            }
            terms = new app.rewrite.CleanupResult(all.size(), 0, joined.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length, all, false);
        }
        request = app.rewrite.TextEnhancementRequest.copyWith(request, null, null, null, terms.terms, null, null, 1 | 2 | 4 | 64 | 2048);
        context = new app.rewrite.ResolvedRewriteContext(request, context.requestedLayout, context.effectiveLayout, context.targetCapability);
        java.util.ArrayList<app.rewrite.SignalSource> clauses = new java.util.ArrayList<>();
        clauses.add(app.rewrite.RouterPrecedence.INSTANCE);
        if (route != app.rewrite.TranslationMode.VerbatimPassthrough) {
            clauses.add(app.rewrite.InvariantCommonRules.INSTANCE);
            clauses.add(app.rewrite.CleanupPermissionsAction.INSTANCE);
            if (route == app.rewrite.TranslationMode.CleanV3Auto) {
                clauses.add(new app.rewrite.PolicySignal(request.cleanV3Policy));
                if (ComposeUtils.shouldUseCleanV3(context, route)) {
                    clauses.add(new app.rewrite.SceneDelta(request.inputScene));
                }
            }
            if (kind == app.rewrite.RewriteMode.Normal) {
                clauses.add(new app.rewrite.RequestedLayoutSignal(context.requestedLayout, context.effectiveLayout));
                clauses.add(new app.rewrite.TargetCapability(context.targetCapability));
            }
            if (qwenFast) {
                clauses.add(new app.rewrite.ProviderDeltaSignal(request.runtimeProfile));
            }
            if (!terms.terms.isEmpty()) {
                clauses.add(new app.rewrite.UserTermsSignal(terms.terms.size()));
            }
            if (kind == app.rewrite.RewriteMode.Normal && mode == app.rewrite.OutputMode.Clean) {
                String intent = request.autoFormatIntentHint == null ? null : request.autoFormatIntentHint.trim();
                if (intent != null && !intent.isEmpty()) {
                    clauses.add(new app.rewrite.AutoFormatIntent(intent));
                }
                if (request.rewriteRiskProfile == app.rewrite.CleanMode.ConservativeClean) {
                    clauses.add(new app.rewrite.RiskPrecedence(request.rewriteRiskProfile));
                }
                if (route == app.rewrite.TranslationMode.CleanV3Auto && request.inputBucket != null) {
                    clauses.add(new app.rewrite.InputBucketRule(request.inputBucket));
                }
            }
            clauses.add(app.rewrite.FinalInputEnvelopeType.INSTANCE);
            clauses.add(app.rewrite.UserPayload.INSTANCE);
        }
        clauses.sort(java.util.Comparator.comparingInt(clause -> clause.kind().ordinal()));
        correction.CorrectionChanges<app.rewrite.SignalSource> ordered = new correction.CorrectionChanges<>();
        ordered.addAll(clauses);
        java.util.ArrayList<app.rewrite.PromptSection> kinds = new java.util.ArrayList<>();
        boolean hasIntent = false;
        boolean hasRisk = false;
        for (app.rewrite.SignalSource clause : clauses) {
            kinds.add(clause.kind());
            hasIntent |= clause instanceof app.rewrite.AutoFormatIntent;
            hasRisk |= clause instanceof app.rewrite.RiskPrecedence;
        }
        app.rewrite.FillerProfiles filler = request.inputBucket;
        app.rewrite.FillerCategory bucket = filler == null ? app.rewrite.FillerCategory.None
                : filler == app.rewrite.FillerProfiles.SKIP ? app.rewrite.FillerCategory.Skip
                : filler instanceof app.rewrite.LowFillerShort ? app.rewrite.FillerCategory.LowFillerShort
                : filler instanceof app.rewrite.LowFillerMedium ? app.rewrite.FillerCategory.LowFillerMedium
                : filler instanceof app.rewrite.LowFillerLong ? app.rewrite.FillerCategory.LowFillerLong
                : filler == app.rewrite.FillerProfiles.FILLER_HEAVY ? app.rewrite.FillerCategory.FillerHeavy
                : app.rewrite.FillerCategory.SelfCorrectionHeavy;
        app.rewrite.RewritePlanIdentity identity = new app.rewrite.RewritePlanIdentity(route, kind, mode, strategy, request.cleanV3Policy,
                request.runtimeProfile, request.rewriteRiskProfile, context.requestedLayout, context.effectiveLayout,
                context.targetCapability.markdownCapability, context.targetCapability.markdownAllowed, bucket, kinds);
        app.rewrite.RendererMode renderer = route == app.rewrite.TranslationMode.VerbatimPassthrough
                ? app.rewrite.RendererMode.Passthrough : app.rewrite.RendererMode.PromptRenderer;
        app.rewrite.OutputKind finalization;
        switch (route) {
            case VerbatimPassthrough:
                finalization = app.rewrite.OutputKind.Verbatim;
                break;
            case TranslationCompatible:
            case TranslationQwenFast:
            case TranslationLatency:
                finalization = app.rewrite.OutputKind.Translation;
                break;
            case EditCompatible:
            case EditQwenFast:
                finalization = app.rewrite.OutputKind.Edit;
                break;
            default:
                finalization = app.rewrite.OutputKind.Clean;
        }
        app.rewrite.ContextSelection contextTerms = app.rewrite.ContextSelection.EMPTY;
        app.rewrite.RewritePlanObservability observability = new app.rewrite.RewritePlanObservability(route, Math.min(clauses.size(), 32),
                bucket, countCategory(terms.terms.size()), countCategory(terms.omittedTermCount), terms.termBudgetOverflowed, hasIntent, hasRisk,
                countCategory(((java.util.List) contextTerms.terms).size()));
        return new app.rewrite.RewritePlan(identity, context, route, ordered, renderer, renderer, finalization, observability, terms, contextTerms);
    }

    /** The count buckets 0, 1, 2 to 4 and more (StoreUpdate's countCategory). */
    private static app.rewrite.CountCategory countCategory(int count) {
        return count == 0 ? app.rewrite.CountCategory.Zero : count == 1 ? app.rewrite.CountCategory.One
                : 2 <= count && count < 5 ? app.rewrite.CountCategory.TwoToFour : app.rewrite.CountCategory.FiveOrMore;
    }

    /** Appends each clause and a blank line; a blank clause is rejected. */
    public static void appendClauses(StringBuilder builder, java.util.List<String> clauses) {
        for (String text : clauses) {
            if (text.trim().isEmpty()) {
                throw new IllegalArgumentException("prompt_pre_input_clause_blank");
            }
            builder.append(text).append('\n').append('\n');
        }
    }

    // Setting rows (AppSupport.kt's settingRow, actionRow, radioRow, switchRow, settingsDivider and
    // expandableValueRow). Bits of defaults mark omitted arguments, as the Kotlin compiler sets them.

    /**
     * A setting row: icon, title, subtitle and value, then the trailing content; clickable only
     * when onClick is given. Default bits: 2 subtitle, 8 value, 0x10 enabled, 0x20 onClick, 0x100 trailing.
     */
    public static void textRow(String title, String subtitle, q0.ImageVector icon, String value, boolean enabled, Function0 onClick,
            androidx.compose.ui.Modifier modifier, long iconTint, kotlin.jvm.functions.Function3 trailing, Composer composer, int changed,
            int defaults) {
        if ((defaults & 2) != 0) {
            subtitle = null;
        }
        if ((defaults & 8) != 0) {
            value = null;
        }
        if ((defaults & 0x10) != 0) {
            enabled = true;
        }
        if ((defaults & 0x20) != 0) {
            onClick = null;
        }
        if ((defaults & 0x100) != 0) {
            trailing = null;
        }
        ScreenNode row = C0.Nodes.open("row", C0.Nodes.mod(modifier));
        try {
            row.text = title;
            row.enabled = enabled;
            if (onClick != null) {
                Function0 click = onClick;
                row.onClick = enabled ? click : () -> null;
            }
            if (icon != null) {
                ScreenTree.add("icon").value = icon;
            }
            ScreenTree.add("text", title);
            if (subtitle != null && !subtitle.isEmpty()) {
                ScreenTree.add("text", subtitle);
            }
            if (value != null) {
                ScreenTree.add("text", value);
            }
            if (trailing != null) {
                trailing.invoke(z.l0_2.a, composer, 0);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * A row that runs onClick, with its trailing icon; a highlighted row is drawn in the error
     * colour. Default bits: 4 subtitle, 8 value, 0x40 enabled, 0x80 highlighted.
     */
    public static void actionButton(String title, Function0 onClick, String subtitle, String value, q0.ImageVector icon,
            q0.ImageVector trailingIcon, boolean enabled, boolean highlighted, Composer composer, int changed, int defaults) {
        if ((defaults & 0x40) != 0) {
            enabled = true;
        }
        q0.ImageVector trailingValue = trailingIcon;
        textRow(title, (defaults & 4) != 0 ? null : subtitle, icon, (defaults & 8) != 0 ? null : value, enabled, onClick, null, 0L,
                trailingValue == null ? null : new kotlin.jvm.functions.Function3() {
                    @Override
                    public Object invoke(Object scope, Object c, Object ch) {
                        ScreenTree.add("icon").value = trailingValue;
                        return kotlin.Unit.INSTANCE;
                    }
                }, composer, 0, 0);
    }

    /** A radio button with its label and description; default bits: 8 description, 0x10 enabled. */
    public static void labeledCheckbox(String label, boolean selected, Function0 onClick, String description, boolean enabled,
            Composer composer, int changed, int defaults) {
        if ((defaults & 8) != 0) {
            description = null;
        }
        if ((defaults & 0x10) != 0) {
            enabled = true;
        }
        ScreenNode row = ScreenTree.open("row");
        try {
            row.text = label;
            row.enabled = enabled;
            ScreenNode radio = ScreenTree.add("radio");
            radio.value = selected;
            radio.enabled = enabled;
            Function0 click = onClick;
            if (click != null) {
                row.onClick = enabled ? click : () -> null;
                radio.onClick = row.onClick;
            }
            ScreenTree.add("text", label);
            if (description != null && !description.trim().isEmpty()) {
                ScreenTree.add("text", description);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /** A setting row with a switch; a click toggles it. Default bits: 8 subtitle, 0x20 enabled. */
    public static void switchRow(String title, boolean checked, Function1 onCheckedChange, String subtitle, q0.ImageVector icon,
            boolean enabled, Composer composer, int changed, int defaults) {
        if ((defaults & 8) != 0) {
            subtitle = null;
        }
        if ((defaults & 0x20) != 0) {
            enabled = true;
        }
        boolean on = enabled;
        Function0 toggle = () -> onCheckedChange.invoke(!checked);
        textRow(title, subtitle, icon, null, on, toggle, null, 0L, new kotlin.jvm.functions.Function3() {
            @Override
            public Object invoke(Object scope, Object c, Object ch) {
                ScreenNode s = ScreenTree.add("switch");
                s.value = checked;
                s.enabled = on;
                if (on) {
                    s.onClick = toggle;
                    s.onValueChange = v -> onCheckedChange.invoke(v);
                }
                return kotlin.Unit.INSTANCE;
            }
        }, composer, 0, 0);
    }

    /** The same row as switchRow. */
    public static void toggleRow(String title, boolean checked, Function1 onCheckedChange, String subtitle, q0.ImageVector icon,
            boolean enabled, Composer composer, int changed, int defaults) {
        switchRow(title, checked, onCheckedChange, subtitle, icon, enabled, composer, changed, defaults);
    }

    /** The divider between setting rows, indented by startPadding (default bit 1: none). */
    public static void verticalDivider(float startPadding, Composer composer, int changed, int defaults) {
        ScreenTree.add("divider");
    }

    public static void verticalDivider2(float startPadding, Composer composer, int changed, int defaults) {
        verticalDivider(startPadding, composer, changed, defaults);
    }

    /**
     * A setting row showing value that opens and closes the content below it (closed at first,
     * remembered at this place of the screen). Default bit 4: subtitle.
     */
    public static void inputField(String title, String value, String subtitle, q0.ImageVector icon, boolean enabled,
            androidx.compose.ui.Modifier modifier, Object content, Composer composer, int changed, int defaults) {
        R.Z_2 expanded = (R.Z_2) composer.cache(false, () -> R.d_2.R(Boolean.FALSE, R.T_2.i));
        ScreenTree.open("column");
        try {
            textRow(title, (defaults & 4) != 0 ? null : subtitle, icon, value, true, () -> {
                expanded.setValue(!(Boolean) expanded.getValue());
                return kotlin.Unit.INSTANCE;
            }, null, 0L, null, composer, 0, 0);
            if ((Boolean) expanded.getValue()) {
                C0.Nodes.slot(content, null, composer, 0);
            }
        } finally {
            ScreenTree.close();
        }
    }
}
