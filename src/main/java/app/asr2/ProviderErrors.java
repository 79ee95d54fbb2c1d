/*
 * Turns provider failures into two things: a user-facing title and hint, and a ProviderErrorKind.
 * Both start from a ProviderException's status and body. parseApiError pulls an error code and
 * message out of a JSON body. toUserError and classifyCode then each let a recognised code decide
 * first and fall back to the HTTP status. toUserError uses userMessageForCode for its code table,
 * while classifyCode keeps a separate code list, so a code such as "model_not_found" has a message
 * but no kind of its own.
 */
package app.asr2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Locale;

public abstract class ProviderErrors {

    /**
     * Shared JSON parser used by parseApiError.
     */
    public static final c4.r_2 json = app.ui2.AppHelpersKt.buildJsonConfig(new app.quicknote.JsonConfigLambda(12));

    public static o3.i_2 userMessageForCode(String code) {
        // Matching is on the Locale.ROOT lower-case form, so "Invalid_API_Key" hits the same entry
        // as "invalid_api_key". code must not be null, and an unlisted code returns null so
        // callers fall back to status handling.
        return switch (code.toLowerCase(Locale.ROOT)) {
            case "rate_limit_exceeded", "rpm_limit_exceeded", "tpm_limit_exceeded" ->
                    new o3.i_2("请求频率超限", "等几秒再试；如长期触发请在 provider 后台提升配额");
            case "invalid_api_key", "authentication_error", "invalid_authentication" ->
                    new o3.i_2("API Key 无效", "Key 格式错误或已撤销，请到设置检查并重新填写");
            case "context_length_exceeded", "max_tokens_exceeded" ->
                    new o3.i_2("输入内容超过模型上限", "本次转写过长，请分段录音或换更长上下文的模型");
            case "insufficient_quota", "billing_hard_limit_reached" ->
                    new o3.i_2("余额不足", "到 provider 后台充值，或切换到有余额的 provider");
            case "invalid_request", "invalid_request_error" ->
                    new o3.i_2("请求参数错误", "通常是模型名或 Base URL 错误，请到设置检查");
            case "server_error", "service_unavailable" ->
                    new o3.i_2("服务端故障", "provider 暂时不可用，请稍后重试");
            case "content_filter", "content_policy_violation" ->
                    new o3.i_2("内容被 provider 过滤", "本条输入被 provider 判为违规，无法处理");
            case "timeout" -> new o3.i_2("请求超时", "网络慢或服务端响应慢，请重试");
            case "model_not_exist", "model_not_found" ->
                    new o3.i_2("模型不存在", "当前 provider 不支持该模型，请到设置换一个");
            case "model_not_supported" ->
                    new o3.i_2("模型与接口不匹配", "检查所选模型是否支持当前接口，并核对服务地址");
            case "model.accessdenied" ->
                    new o3.i_2("模型访问被拒", "检查所选模型的访问授权，以及服务地址、地域是否匹配");
            case "workspace.accessdenied" ->
                    new o3.i_2("工作空间访问被拒", "检查该工作空间的访问授权，以及服务地址、地域是否匹配");
            default -> null;
        };
    }

    public static ParsedError parseApiError(String bodyString) {
        // A null body returns null at once, and so does a body for which L3.q_2.I0 returns true,
        // before any parsing.
        if (bodyString == null || (bodyString = L3.q_2.I0(bodyString) ? null : bodyString) == null) {
            return null;
        }
        Object result;
        try {
            kotlinx.serialization.json.JsonObject root = c4.o_2.i(json.d(bodyString));
            kotlinx.serialization.json.JsonElement codeElement = (kotlinx.serialization.json.JsonElement) root.get("code");
            String code = codeElement != null ? c4.o_2.e(c4.o_2.j(codeElement)) : null;
            kotlinx.serialization.json.JsonElement messageElement = (kotlinx.serialization.json.JsonElement) root.get("message");
            String message = messageElement != null ? c4.o_2.e(c4.o_2.j(messageElement)) : null;
            // Top-level fields win: {"code":"x"} yields a message of null and a code of "x", and
            // "error" is never read. Only when both are absent does
            // {"error":{"code":"invalid_api_key","message":"bad"}} give code "invalid_api_key" and
            // message "bad".
            if (code == null && message == null) {
                // Fall back to the nested {"error": {...}} form
                kotlinx.serialization.json.JsonElement errorElement = (kotlinx.serialization.json.JsonElement) root.get("error");
                kotlinx.serialization.json.JsonObject errorObject = errorElement != null ? c4.o_2.i(errorElement) : null;
                if (errorObject != null) {
                    kotlinx.serialization.json.JsonElement nestedMessageElement = (kotlinx.serialization.json.JsonElement) errorObject.get("message");
                    String nestedMessage = nestedMessageElement != null ? c4.o_2.e(c4.o_2.j(nestedMessageElement)) : null;
                    kotlinx.serialization.json.JsonElement nestedCodeElement = (kotlinx.serialization.json.JsonElement) errorObject.get("code");
                    result = new ParsedError(nestedMessage, nestedCodeElement != null ? c4.o_2.e(c4.o_2.j(nestedCodeElement)) : null);
                } else {
                    // A body with no usable top-level fields and no "error" object gives null.
                    result = null;
                }
            } else {
                result = new ParsedError(message, code);
            }
        } catch (Throwable error) {
            result = o3.a_2.b(error);
        }
        return (ParsedError) (result instanceof kotlin.Result.Failure ? null : result);
    }

    public static FriendlyError toUserError(String serviceName, ProviderException providerException) {
        String message;
        int status = providerException.statusCode;
        // A negative status is reported as a timeout when the cause is an InterruptedIOException
        // (SocketTimeoutException is one), and as a network error otherwise; the body is not
        // consulted for either.
        if (status < 0 && (providerException.getCause() instanceof InterruptedIOException)) {
            return new FriendlyError(serviceName.concat(" 请求超时"), "服务端响应或网络传输超时，请稍后重试");
        }
        if (status < 0) {
            return new FriendlyError(serviceName.concat(" 网络错误"), "检查网络连接；若使用代理，确认可访问 provider 域名");
        }
        String body = providerException.body;
        // A recognised body code outranks the HTTP status: status 400 with code
        // "insufficient_quota" returns that code's table title as "<serviceName>: <title>" with
        // its table hint.
        ParsedError parsedError = parseApiError(body);
        if (parsedError != null) {
            String code = parsedError.code;
            if (code != null) {
                o3.i_2 userMessage = userMessageForCode(code);
                if (userMessage != null) {
                    String title = (String) userMessage.d;
                    String hint = (String) userMessage.e;
                    return new FriendlyError(textutil.StringConcat.concatThree(serviceName, ": ", title), hint);
                }
            }
        }
        // After that, 401 and 403 get fixed hints, while 404, 429, other 4xx and 5xx use the
        // parsed message as the hint when there is one, else a default. Any other status, such as
        // 0 or 302, gets an unknown-error title with a hint taken from the parsed message, then
        // from the body, then "".
        return status == 401 ? new FriendlyError(serviceName.concat(" 鉴权失败（HTTP 401）"), "请到设置检查 API Key 与服务地址、地域是否匹配") : status == 403 ? new FriendlyError(serviceName.concat(" 访问被拒（HTTP 403）"), "检查当前 Key 在所选服务地址、地域的模型访问权限") : status == 404 ? new FriendlyError(serviceName.concat(" 端点不存在（404）"), (parsedError == null || (message = parsedError.message) == null) ? "Base URL 或模型名错误" : message) : status == 429 ? new FriendlyError(serviceName.concat(" 请求频率超限"), (parsedError == null || (message = parsedError.message) == null) ? "等一会再试，或在 provider 后台提升限额" : message) : 400 <= status && status < 500 ? new FriendlyError(serviceName + " 请求被拒（HTTP " + status + "）", (parsedError == null || (message = parsedError.message) == null) ? "检查配置参数" : message) : 500 <= status && status < 600 ? new FriendlyError(serviceName + " 服务端错误（HTTP " + status + "）", (parsedError == null || (message = parsedError.message) == null) ? "provider 暂时故障，请稍后重试" : message) : new FriendlyError(serviceName + " 未知错误（HTTP " + status + "）", (parsedError == null || (message = parsedError.message) == null) ? body != null ? L3.q_2.m1(body, 160) : "" : message);
    }

    /**
     * An official ASR QuotaExceeded source is Quota no matter the status. Outside
     * ProviderException, a ProviderFailureException keeps its own kind, IOException and O3.q0_2 count
     * as Network, and everything else is Other.
     */
    public static ProviderErrorKind classify(Exception exception) {
        ProviderErrorKind kind;
        if (exception instanceof ProviderException) {
            ProviderException providerException = (ProviderException) exception;
            if (providerException.asrSource == AsrSource.QuotaExceeded) {
                kind = ProviderErrorKind.Quota;
            } else {
                // The int status is boxed here, so classifyCode never gets a null status from this
                // path; a QuotaExceeded ASR source has already returned Quota before reaching it.
                Integer statusCode = providerException.statusCode;
                ParsedError parsedError = parseApiError(providerException.body);
                kind = classifyCode(statusCode, parsedError != null ? parsedError.code : null);
            }
        } else {
            kind = exception instanceof ProviderFailureException ? ((ProviderFailureException) exception).recognitionFailure
                    : !(exception instanceof IOException) && !(exception instanceof kotlinx.coroutines.TimeoutCancellationException) ? ProviderErrorKind.Other : ProviderErrorKind.Network;
        }
        return kind;
    }

    public static ProviderErrorKind classifyCode(Integer statusCode, String code) {
        // Codes compare in Locale.ROOT lower case, so "Throttling.RateQuota" counts as Quota even
        // when the status is 500.
        String lowerCase = code != null ? code.toLowerCase(Locale.ROOT) : null;
        if (lowerCase != null) {
            // A listed code decides the kind outright; any other code, such as "model_not_found",
            // falls through to the status checks.
            switch (lowerCase) {
                case "quotaexceeded":
                case "throttling":
                case "arrearage":
                case "rate_limit_exceeded":
                case "throttling.ratequota":
                case "throttling.allocationquota":
                case "tpm_limit_exceeded":
                case "rpm_limit_exceeded":
                case "billing_hard_limit_reached":
                case "insufficient_quota":
                    return ProviderErrorKind.Quota;
                case "invalid_api_key":
                case "invalid_authentication":
                case "invalidapikey":
                case "authentication_error":
                case "workspace.accessdenied":
                case "accessdenied":
                case "model.accessdenied":
                    return ProviderErrorKind.Authentication;
                case "timeout":
                    return ProviderErrorKind.Network;
                case "service_unavailable":
                case "server_error":
                    return ProviderErrorKind.Server;
            }
        }
        // Status rules: 401 and 403 are Authentication, 402 and 429 are Quota, -1 and 408 are
        // Network, and a status the range check built from 500 and 599 accepts is Server.
        if ((statusCode != null && statusCode.intValue() == 401) || (statusCode != null && statusCode.intValue() == 403)) {
            return ProviderErrorKind.Authentication;
        }
        if ((statusCode == null || statusCode.intValue() != 402) && (statusCode == null || statusCode.intValue() != 429)) {
            // Everything else, including a null status and negatives other than -1 such as -2,
            // ends as Other.
            return (statusCode == null || statusCode.intValue() != -1) && (statusCode == null || statusCode.intValue() != 408) ? (statusCode != null && new I3.g_2(500, 599, 1).d(statusCode.intValue())) ? ProviderErrorKind.Server : ProviderErrorKind.Other : ProviderErrorKind.Network;
        }
        return ProviderErrorKind.Quota;
    }
}
