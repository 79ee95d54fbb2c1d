/*
 * Suspend block that loads the local speech-model manifest. It tries a fixed path under a
 * configurable host first, then a fallback URL. If the primary fetch throws and the fallback is
 * blank, the original throwable propagates unchanged. If both throw, an IllegalStateException
 * carrying both messages is raised. Otherwise whatever fetchManifest returned is the result.
 */
package app.asr.install;

import functions.Action2;

import strings.StringUtils;

import kotlinx.coroutines.CoroutineScope;

import core.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import tasks.SuspendLambdaBase;

public final class FetchManifestCoroutine extends SuspendLambdaBase implements Action2 {
    public final String $fallbackUrl;
    public final ManifestFetcher fetcher;

    public FetchManifestCoroutine(ManifestFetcher manifestFetcher, String str, Continuation continuation) {
        super(2, continuation);
        this.fetcher = manifestFetcher;
        this.$fallbackUrl = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body at once.
        return ((FetchManifestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchManifestCoroutine(this.fetcher, this.$fallbackUrl, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object safeCall;
        ManifestFetcher manifestFetcher = this.fetcher;
        // Rethrows if the block was resumed with a failure before starting.
        ResultKt.throwOnFailure(obj);
        try {
            // Any Throwable from the primary source triggers the fallback, not just I/O errors.
            // The list's host is a setting (vime.models.host), the models' host by default.
            safeCall = manifestFetcher.fetchManifest(System.getProperty("vime.models.host", "https://models.example") + "/android/local-asr-models.json");
        } catch (Throwable th) {
            safeCall = th;
            String str = this.$fallbackUrl;
            if (StringUtils.isBlank(str)) {
                throw th;
            }
            try {
                safeCall = manifestFetcher.fetchManifest(str);
            } catch (Throwable th2) {
                // Example: primary fails with "timeout" and fallback with "404", giving "...both
                // sources: primary=timeout; fallback=404". The primary throwable becomes the
                // cause.
                IllegalStateException illegalStateException = new IllegalStateException("Local ASR model manifest unavailable from both sources: primary=" + th.getMessage() + "; fallback=" + th2.getMessage(), th);
                // The fallback error is attached as suppressed so its stack trace is kept
                // alongside the primary cause.
                ResultKt.addSuppressed(illegalStateException, th2);
                throw illegalStateException;
            }
        }
        return safeCall;
    }
}
