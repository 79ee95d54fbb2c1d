/*
 * Packs several single-argument callbacks into one Function1 class. The int kind chosen at
 * construction picks the branch of invoke, and the captured target, flag and extra are cast to
 * whatever that branch needs. Kind 0 rebuilds a session snapshot from new settings. Kind 1 acts on
 * an O1.C_2 value according to the start route that NoteUiUtils resolves. Kinds 2 and 3 turn an
 * HTTP response into an Outcome or a transcript string, and any other kind stores a string into a
 * state holder and may forward it. Each kind must be paired with argument types that match its
 * branch, or the casts fail when invoke runs.
 */
package app.asr;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.lanvibex.ResultLambda;
import app.rewrite.RenderingProfile;
import app.voice.Alignment;
import app.settings.AppSettings;
import app.settings.EnabledState;
import app.asr2.AsrSource;
import app.asr2.Failure;
import app.asr2.FriendlyError;
import app.asr2.Empty;
import app.asr2.Outcome;
import app.asr2.ProviderErrors;
import app.asr2.ProviderException;
import app.asr2.SpeechClient;
import app.asr2.TranscriptPipelineKt;
import app.navigation.FlowKind;
import app.navigation.NoteUiUtils;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class AsrCallbackFunction implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 3 have their own cases, and every other value
     * falls to the default string-forwarding case.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: the new AppSettings for 0, the O1.C_2 value for 1, the
     * SpeechClient for 2, the value handed to O3.w_2.j on a read failure for 3, and the Function1
     * to forward to in the default case.
     */
    public final Object target;
    /**
     * For 0 it keeps the snapshot's own rendering profile. For 2 it enables the 2xx body check and
     * sends every 4xx to the friendly path. For 3 it picks the header-and-JSON contract path. In
     * the default case it decides whether target is called.
     */
    public final boolean flag;
    /**
     * Carries the VoiceSessionController for 0, the C3.a_2 callback for 1, the provider name for
     * 2, the PagePlanClient for 3 and the R.Z_2 state for the default case.
     */
    public final Object extra;

    public AsrCallbackFunction(Object target, boolean flag, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Sets the same four fields as the other constructor, but takes the boolean first. Kind still
     * decides how each field is read.
     */
    public AsrCallbackFunction(boolean flag, Object target, Object extra, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                SessionSnapshot it = (SessionSnapshot) value;
                AppSettings newSettings = (AppSettings) target;
                long debounceMs = newSettings.longPressThresholdMs;
                boolean isEditClean = flag;
                // The snapshot keeps its current profile when flag is set or the profile is
                // pinned. Only when both are false does the rewrite prompt strategy from the new
                // settings replace it.
                RenderingProfile speedMode = (isEditClean || it.renderingProfilePinned)
                        ? it.renderingProfile
                        : newSettings.rewritePromptStrategy;
                Alignment alignment = it.alignment;
                PendingVoiceRetryUi processingState = it.pendingRetry;
                PendingVoiceRetryUi updatedProcessingState;
                // A pending retry is checked again against the new settings. The settings copy
                // takes the retry's own lanveVelMode, and isSessionUsable's answer for the
                // snapshot's network and the retry reason is written into a copy of the retry.
                if (processingState != null) {
                    AppSettings mergedSettingsBase = AppSettings.copy(newSettings, null, null, null, null, null, null,
                            null, null, null, null, null,
                            null, null, null, null, null, null, false, false, false, false, false, false, false,
                            null, false, false, false, false, false, null, false, false, false, false, false, false,
                            false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L,
                            0L, false, false, processingState.lanveVelMode, null, false, null, -1, -134217729);
                    updatedProcessingState = PendingVoiceRetryUi.copy(processingState, null,
                            ((VoiceSessionController) extra).isSessionUsable(mergedSettingsBase, it.network,
                                    processingState.reason), 31);
                } else {
                    updatedProcessingState = null;
                }
                // Debounce (the long-press threshold) and showPreview (the voice preview switch) always
                // come from the new settings, whatever the flag says; the settings name no keepScreenOn.
                return SessionSnapshot.copy(it, null, null, 0.0, false, false, null, speedMode, false, null, null,
                        false, debounceMs, false, null, alignment, updatedProcessingState, null, null, false, false,
                        newSettings.experimentalVoicePreviewEnabled, it.keepScreenOn, false, false, false, 30357439);
            }

            case 1: {
                EnabledState state = (EnabledState) value;
                O1.C_2 navController = (O1.C_2) target;
                // The start route is resolved for the onboarding flow from the emitted
                // EnabledState and flag, and the route's ordinal picks the action.
                switch (NoteUiUtils.resolveStartRoute(FlowKind.Onboarding, state,
                        flag).ordinal()) {
                    case 0:
                        // For ordinal 0, O1.C_2.n is called for the onboarding route only when
                        // O1.C_2.p with false returns false.
                        if (!O1.C_2.p(navController, "onboarding", false)) {
                            O1.C_2.n(navController, "onboarding", null, 6);
                        }
                        return kotlin.Unit.INSTANCE;
                    case 1:
                        // Ordinal 1 goes to the settings route through m, passing a ResultLambda
                        // of kind 21.
                        navController.m("settings",
                                new ResultLambda(21));
                        return kotlin.Unit.INSTANCE;
                    case 2:
                        // Ordinal 2 runs extra's b only when O1.C_2.p for onboarding with true
                        // returns false.
                        if (!O1.C_2.p(navController, "onboarding", true)) {
                            ((C3.a_2) extra).b();
                        }
                        return kotlin.Unit.INSTANCE;
                    case 3:
                        // Ordinal 3 is treated as impossible here, and any other ordinal ends in
                        // F1.v_2.
                        throw new IllegalStateException("unreachable onboarding import exit");
                    default:
                        throw new F1.v_2(0);
                }
            }

            case 2: {
                okhttp3.Response resp = (okhttp3.Response) value;
                // Empty.INSTANCE is the result when nothing is wrong, and each detected problem
                // replaces it with a Failure that has a message and a recovery hint. For example,
                // flag false with status 200 returns Empty. Flag false with 204 reaches the
                // unexpected-response Failure, because 204 is neither 4xx nor 5xx.
                Outcome resultError = Empty.INSTANCE;
                okhttp3.ResponseBody body = resp.body();
                int status = resp.code();
                // With flag set, any 2xx body must yield text. A missing body is parsed as an
                // empty string. A parse exception goes through o3.a_2.b, and a
                // kotlin.Result.Failure result counts as no text, so parsing never throws out of
                // this branch.
                if (flag && 200 <= status && status < 300) {//校验响应
                    String bodyText;
                    if (body != null) {
                        bodyText = bodyText(body);
                    } else {
                        bodyText = null;
                    }
                    Object parsed;
                    try {
                        parsed = TranscriptPipelineKt.parseFunAsrText(bodyText != null ? bodyText : "", status);
                    } catch (Throwable parseError) {
                        parsed = o3.a_2.b(parseError);
                    }
                    String text = (String) (!(parsed instanceof kotlin.Result.Failure) ? parsed : null);
                    // Missing text, or text for which L3.q_2.I0 holds, turns into the
                    // detection-not-passed Failure.
                    if (text == null || L3.q_2.I0(text)) {
                        resultError = new Failure("语音识别检测未通过", "服务未返回有效识别结果");
                    }
                } else if (status != 200) {//非 200 时，按精确状态码分类
                    SpeechClient outer = (SpeechClient) target;
                    String provider = (String) extra;
                    // With flag set, every 4xx takes this friendly path. Without flag, only codes
                    // listed in knownStatusCodes do, so flag false with an unlisted 418 goes to
                    // clientError below.
                    if (400 <= status && status < 500 && (flag || outer.knownStatusCodes.contains(status))) {
                        String sanitized;
                        if (body != null) {
                            // The body text goes through L3.q_2.m1 with 8192 before it is used as
                            // detail, and a missing body gives an empty detail.
                            sanitized = L3.q_2.m1(bodyText(body), 8192);
                        } else {
                            sanitized = null;
                        }

                        String detail = sanitized == null ? "" : sanitized;

                        // The status and detail are wrapped in a ProviderException so that
                        // ProviderErrors can map them to this provider's user message and recovery
                        // hint.
                        FriendlyError friendlyError = ProviderErrors.toUserError(provider,
                                new ProviderException(status, detail, null, null, null, 28));
                        resultError = new Failure(friendlyError.userMessage, friendlyError.recoveryHint);
                    } else if (400 <= status && status < 500) {
                        String sanitized;
                        if (body != null) {
                            sanitized = L3.q_2.m1(bodyText(body), 8192);
                        } else {
                            sanitized = null;
                        }

                        String detail = sanitized != null ? sanitized : "";

                        resultError = SpeechClient.clientError(status, provider, detail);
                    } else if (500 <= status && status < 600) {
                        // This branch, like the unexpected-response one below, names the provider
                        // and the numeric status in the message. The unexpected one catches 1xx,
                        // 3xx, and 2xx other than 200 when flag is false.
                        resultError = new Failure(provider + " 服务端错误（HTTP " + status + "）", "provider 暂时故障，请稍后再试");
                    } else {
                        resultError = new Failure(provider + " 未预期响应（HTTP " + status + "）", "请检查配置");
                    }
                }

                return resultError;
            }

            case 3: {
                okhttp3.Response response = (okhttp3.Response) value;
                // flag picks the contract. True requires versioned headers and a JSON envelope,
                // and false reads a plain response parsed by parseFunAsrText.
                boolean needsBytes = flag;
                String transcript = "";

                String body;
                try {
                    // Lets the catch below see the IOException that reading the body may raise.
                    if (false) {
                        throw (IOException) null;
                    }

                    okhttp3.ResponseBody rb = response.body();
                    if (rb != null) {
                        body = rb.string();
                    } else {
                        body = null;
                    }
                } catch (IOException readError) {
                    // On both paths, a failed body read calls O3.w_2.j with target before any
                    // error is thrown.
                    O3.w_2.j((s3.i_2) target);
                    if (!needsBytes) {
                        // On the plain path the status is reported if the response was
                        // unsuccessful, and -1 otherwise, with the read error as the cause.
                        throw new ProviderException(response.isSuccessful() ? -1 : response.code(), null, readError, null, null, 24);
                    }

                    // On the contract path the status is always -1, and the cause is a fresh
                    // exception of the same kind (an InterruptedIOException stays one). The
                    // original read error is not attached.
                    IOException cause = readError instanceof InterruptedIOException
                            ? new InterruptedIOException("Official ASR response interrupted")
                            : new IOException("Official ASR response interrupted");
                    throw new ProviderException(-1, null, cause, null, null, 24);
                }

                // A missing body is read as empty text, which the JSON parse or parseFunAsrText
                // then receives.
                if (body == null) {
                    body = "";
                }
                int status = response.code();
                if (needsBytes) {
                    String contractVersion = response.header("X-Vime-Contract-Version");
                    String stableResult = response.header("X-Vime-Stable-Result");
                    // The contract-version header must pass D3.l_2.a against "2", and the body
                    // must parse into a JSON object. Failing either gives InvalidResponse before
                    // the status is looked at.
                    if (!D3.l_2.a(contractVersion, "2")) {
                        throw TranscriptPipelineKt.errorFor(AsrSource.InvalidResponse);
                    }
                    kotlinx.serialization.json.JsonObject payload;
                    try {
                        payload = c4.o_2.i(c4.c_2.d.d(body));
                    } catch (Exception parseError) {
                        throw TranscriptPipelineKt.errorFor(AsrSource.InvalidResponse);
                    }

                    // A non-200 status, or a stable-result header other than "Ok", is an error. A
                    // specific AsrSource is thrown only when its httpStatus equals the status and
                    // its name matches the header, and the body also has schemaVersion 1,
                    // contractVersion 2 and a string serviceResult equal to the header. Any
                    // mismatch, such as a matching header with a different serviceResult, gives
                    // InvalidResponse.
                    if (status != 200 || !D3.l_2.a(stableResult, "Ok")) {
                        AsrSource matched = null;
                        Iterator iterator = AsrSource.entries.iterator();
                        while (iterator.hasNext()) {
                            AsrSource candidate = (AsrSource) iterator.next();
                            if (candidate.httpStatus == status && D3.l_2.a(candidate.name(), stableResult)
                                    && status > 0) {
                                matched = candidate;
                                break;
                            }
                        }

                        if (matched == null) {
                            throw TranscriptPipelineKt.errorFor(AsrSource.InvalidResponse);
                        }

                        Object serviceResult = payload.get("serviceResult");
                        kotlinx.serialization.json.JsonPrimitive serviceText = serviceResult instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) serviceResult : null;
                        if (TranscriptPipelineKt.hasLongValue(payload, "schemaVersion", 1L)
                                && TranscriptPipelineKt.hasLongValue(payload, "contractVersion", 2L)
                                && serviceText != null
                                && serviceText.isString() && D3.l_2.a(serviceText.getContent(), stableResult)) {
                            throw TranscriptPipelineKt.errorFor(matched);
                        }
                        throw TranscriptPipelineKt.errorFor(AsrSource.InvalidResponse);
                    }

                    // On success the text comes from output.text. Only when that is absent or not
                    // a primitive is output.output.sentence.text tried. A JSON null or number in
                    // output.text is a primitive, so it skips the fallback and ends as
                    // InvalidResponse.
                    Object output = payload.get("output");
                    kotlinx.serialization.json.JsonObject outputObject = output instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) output : null;
                    if (outputObject == null) {
                        throw TranscriptPipelineKt.errorFor(AsrSource.InvalidResponse);
                    }
                    Object textValue = outputObject.get("text");
                    kotlinx.serialization.json.JsonPrimitive text = textValue instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) textValue : null;
                    if (text == null) {
                        // Fall back to output.output.sentence.text
                        Object nestedOutput = outputObject.get("output");
                        kotlinx.serialization.json.JsonObject nestedObject = nestedOutput instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) nestedOutput : null;
                        kotlinx.serialization.json.JsonElement sentence = nestedObject != null ? (kotlinx.serialization.json.JsonElement) nestedObject.get("sentence") : null;
                        kotlinx.serialization.json.JsonObject sentenceObject = sentence instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) sentence : null;
                        kotlinx.serialization.json.JsonElement sentenceText = sentenceObject != null ? (kotlinx.serialization.json.JsonElement) sentenceObject.get("text") : null;
                        if (sentenceText instanceof kotlinx.serialization.json.JsonPrimitive) {
                            text = (kotlinx.serialization.json.JsonPrimitive) sentenceText;
                        }
                    }

                    if (text == null || !text.isString()) {
                        throw TranscriptPipelineKt.errorFor(AsrSource.InvalidResponse);
                    }
                    // The official consumption is completed only on this success path; every failure above throws
                    // before reaching it.
                    transcript = text.getContent();
                    ((app.asr2.PagePlanClient) extra).onOfficialConsumptionCompleted.invoke();
                } else {
                    // On the plain path, an unsuccessful response is inspected further only for
                    // status 400 with a JSON object body. Everything else, including a 400 body
                    // that will not parse, throws ProviderException with the status and the raw
                    // body.
                    if (!response.isSuccessful()) {
                        if (status == 400) {
                            Object errorObject;
                            try {
                                errorObject = c4.o_2.i(c4.c_2.d.d(body));
                            } catch (Throwable parseError) {
                                errorObject = o3.a_2.b(parseError);
                            }

                            kotlinx.serialization.json.JsonObject error = (kotlinx.serialization.json.JsonObject) (errorObject instanceof kotlin.Result.Failure ? null : errorObject);
                            if (error != null) {
                                kotlinx.serialization.json.JsonElement codeElement = (kotlinx.serialization.json.JsonElement) error.get("code");
                                String code;
                                if (codeElement != null) {
                                    // code and message are read through
                                    // c4.o_2.j(...).getContent(), and an absent field becomes
                                    // empty text.
                                    code = c4.o_2.j(codeElement).getContent();
                                } else {
                                    code = null;
                                }
                                if (code == null) {
                                    code = "";
                                }

                                kotlinx.serialization.json.JsonElement messageElement = (kotlinx.serialization.json.JsonElement) error.get("message");
                                String message;
                                if (messageElement != null) {
                                    message = c4.o_2.j(messageElement).getContent();
                                } else {
                                    message = null;
                                }
                                if (message == null) {
                                    message = "";
                                }

                                // The message is lower-cased with Locale.ROOT after L3.q_2.s1, so
                                // code InvalidParameter with message "No valid speech detected"
                                // still matches.
                                String preview = L3.q_2.s1(message).toString().toLowerCase(Locale.ROOT);
                                // Empty speech is reported as an empty transcript, not as an error.
                                if (code.equals("CLIENT_ERROR") && preview.equals("asr_response_have_no_words")
                                        || code.equals("InvalidParameter") && preview.equals("no valid speech detected")) {
                                    return transcript;
                                }
                            }
                        }

                        throw new ProviderException(response.code(), body, null, null, null, 28);
                    }
                    // On plain-path success the text comes from parseFunAsrText with the body and
                    // status, and any exception it raises reaches the caller.
                    transcript = TranscriptPipelineKt.parseFunAsrText(body, status);
                }
                return transcript;
            }

            default: {
                // The string is stored into the R.Z_2 state first, then forwarded to target only
                // when flag is set.
                String txtContent = (String) value;
                R.Z_2 state = (R.Z_2) extra;
                state.setValue(txtContent);
                if (flag) {
                    Function1 onBody = (Function1) target;
                    onBody.invoke(txtContent);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /** The body as text; its read failure (an IOException) goes on to the caller unchecked, as the Kotlin callers see it. */
    private static String bodyText(okhttp3.ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw AsrCallbackFunction.<RuntimeException>sneaky(e);
        }
    }

    /**
     * The unchecked cast lets a checked exception leave a method that declares only T. At the call
     * site T is RuntimeException, so no throws clause is needed, but the original IOException is
     * what actually propagates.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
