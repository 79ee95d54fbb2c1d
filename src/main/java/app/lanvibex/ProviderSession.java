/*
 * Runs offline speech recognition through the sherpa-onnx Java classes, which it loads and drives
 * purely by reflection, and then grades each transcript with signal and text heuristics. recognize
 * converts 16-bit PCM to floats and gets a recognizer from getOrCreateRecognizer. It then runs the
 * stream steps createStream, acceptWaveform, decode, getResult, getText and getLang, and releases
 * the stream. After that it scores the audio and text against SpeechHeuristics. The recognizer,
 * model and language fields form one cache entry, which is reused while model and language match
 * and released before it is replaced. Each native step is logged as a start, done or failed event
 * with its elapsed milliseconds.
 */
package app.lanvibex;

import chars.CharChecks;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tracing.Action2;

/**
 * Holds at most one native recognizer at a time, together with the model and language it was built
 * for; warmUp, recognize and release all read and replace that same trio.
 */
public final class ProviderSession {
    /**
     * Receives every structured event; all keys and values passed to it are strings produced by
     * toParamMap.
     */
    public final Action2 logger;
    /**
     * Resolves a model to a verified on-disk directory before any recognizer is built from it.
     */
    public final LanveVelModelVerifier locator;
    /**
     * Passed to every model config through setNumThreads and also logged with each recognizer
     * creation.
     */
    public final int numThreads;
    /**
     * Set to false in the constructor and never changed; forwarded to setDebug on each model
     * config.
     */
    public final boolean debug;
    /**
     * Thresholds for the quality verdict; a fresh default instance is created per session and read
     * on every recognize call.
     */
    public final SpeechHeuristics qualityConfig;
    /**
     * The live sherpa-onnx OfflineRecognizer, or null when nothing is loaded; it is only non-null
     * together with a matching model and language.
     */
    public Object recognizer;
    /**
     * Model the cached recognizer was built for; compared with equals when deciding whether it can
     * be reused.
     */
    public LanveVelModel model;
    /**
     * Language the cached recognizer was built with; reset to Auto whenever the recognizer is
     * dropped.
     */
    public SpeechLanguage language;

    /**
     * Starts empty: no recognizer, language Auto, debug off. The first recognize or warmUp call
     * builds the native object.
     */
    public ProviderSession(LanveVelModelVerifier modelLocator, int numThreads, Action2 trace) {
        this.locator = modelLocator;
        this.numThreads = numThreads;
        this.debug = false;
        this.logger = trace;
        this.language = SpeechLanguage.Auto;
        this.qualityConfig = new SpeechHeuristics();
    }

    /**
     * Returns the transcript, a language code, the decode time in milliseconds and a quality
     * verdict. Any throwable, checked or not, escapes unchanged through sneakyThrow rather than
     * being wrapped.
     */
    public final LanveVelResult recognize(LanveVelRequest request) {
        try {
            // Logs the requested language before it may be overridden below, so this event can
            // show a language that the recognizer never receives.
            LinkedHashMap startParams = toParamMap(new Pair[]{
                    new Pair("modelId", request.model.modelId),
                    new Pair("runtime", request.model.runtime),
                    new Pair("language", request.language.name()),
                    new Pair("sampleRateHz", request.sampleRateHz),
                    new Pair("pcmSamples", request.pcm16.length)
            });
            logger.log("recognize_start", startParams);
            LanveVelModel model = request.model;
            SpeechLanguage language = request.language;
            // Only the plain "sherpa-onnx" (SenseVoice) runtime takes a language hint
            if (!Intrinsics.areEqual(model.runtime, "sherpa-onnx")) {
                // Because the overridden value is also the cache key, recognizers for the other
                // runtimes are always stored under Auto, and a change of requested language never
                // forces a rebuild for them.
                language = SpeechLanguage.Auto;
            }
            // Either returns the cached recognizer or releases it and builds a new one, so this
            // call can take as long as a full model load.
            Object recognizer = getOrCreateRecognizer(model, language);
            int pcmLength = request.pcm16.length;
            float[] floats = new float[pcmLength];
            for (int i = 0; i < pcmLength; i++) {
                // Scales signed 16-bit samples into roughly [-1, 1): -32768 becomes -1.0, 16384
                // becomes 0.5 and 32767 becomes about 0.99997.
                floats[i] = ((float) request.pcm16[i]) / 32768.0f;
            }
            // Starts after the recognizer is ready and the floats are built, so the reported
            // elapsedMs covers only the stream steps and excludes model loading.
            long decodeStartedAt = System.currentTimeMillis();
            LinkedHashMap decodeStartParams = toParamMap(new Pair[]{
                    new Pair("modelId", model.modelId),
                    new Pair("runtime", model.runtime),
                    new Pair("sampleRateHz", request.sampleRateHz),
                    new Pair("floatSamples", floats.length)
            });
            // Each native step below follows the same pattern: a start event, then a done event
            // with elapsedMs, or a failed event that adds the exception's simple class name and
            // message (empty if null) before rethrowing.
            logEvent("offline_create_stream_start", toPairArray(decodeStartParams));
            long stepStartedAt = System.currentTimeMillis();
            Object createStream;
            try {
                // The stream is created on the recognizer and later passed back to its decode and
                // getResult methods.
                createStream = invokeMethod(recognizer, "createStream");
                logger.log("offline_create_stream_done", MapsKt.plus(decodeStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt)))));
            } catch (Throwable th) {
                String message = th.getMessage();
                logger.log("offline_create_stream_failed", MapsKt.plus(decodeStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt)), new Pair("error", th.getClass().getSimpleName()), new Pair("message", message == null ? "" : message))));
                throw th;
            }
            // Checked before the try/finally, so a null stream is never passed to release.
            if (createStream == null) throw new AsrException(AsrErrorCode.RuntimeUnavailable, "sherpa-onnx createStream returned null", null, null, null, 60);
            String str;
            String languageCode;
            // From here on the stream exists, so the finally block releases it whether decoding
            // succeeds or any step throws.
            try {
                LinkedHashMap acceptWaveformStartParams = toParamMap(new Pair[]{
                        new Pair("modelId", model.modelId),
                        new Pair("runtime", model.runtime),
                        new Pair("sampleRateHz", request.sampleRateHz),
                        new Pair("floatSamples", floats.length)
                });
                logEvent("offline_accept_waveform_start", toPairArray(acceptWaveformStartParams));
                long stepStartedAt2 = System.currentTimeMillis();
                try {
                    // The sample rate is boxed so that it can travel through the Object varargs;
                    // invokeMethod picks the method by name and argument count only, and
                    // reflection unboxes it for an int parameter.
                    invokeMethod(createStream, "acceptWaveform", floats, Integer.valueOf(request.sampleRateHz));
                    logger.log("offline_accept_waveform_done", MapsKt.plus(acceptWaveformStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt2)))));
                } catch (Throwable th2) {
                    String message = th2.getMessage();
                    logger.log("offline_accept_waveform_failed", MapsKt.plus(acceptWaveformStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt2)), new Pair("error", th2.getClass().getSimpleName()), new Pair("message", message == null ? "" : message))));
                    throw th2;
                }
                LinkedHashMap decodeStartParams2 = toParamMap(new Pair[]{
                        new Pair("modelId", model.modelId),
                        new Pair("runtime", model.runtime),
                        new Pair("sampleRateHz", request.sampleRateHz),
                        new Pair("floatSamples", floats.length)
                });
                logEvent("offline_decode_start", toPairArray(decodeStartParams2));
                long stepStartedAt3 = System.currentTimeMillis();
                try {
                    // Decoding runs on the recognizer with the stream as its argument; the
                    // transcript is read from the stream afterwards.
                    invokeMethod(recognizer, "decode", createStream);
                    logger.log("offline_decode_done", MapsKt.plus(decodeStartParams2, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt3)))));
                } catch (Throwable th) {
                    String message = th.getMessage();
                    logger.log("offline_decode_failed", MapsKt.plus(decodeStartParams2, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt3)), new Pair("error", th.getClass().getSimpleName()), new Pair("message", message == null ? "" : message))));
                    throw th;
                }
                LinkedHashMap getResultStartParams = toParamMap(new Pair[]{
                        new Pair("modelId", model.modelId),
                        new Pair("runtime", model.runtime),
                        new Pair("sampleRateHz", request.sampleRateHz),
                        new Pair("floatSamples", floats.length)
                });
                logEvent("offline_get_result_start", toPairArray(getResultStartParams));
                long stepStartedAt4 = System.currentTimeMillis();
                Object result;
                try {
                    result = invokeMethod(recognizer, "getResult", createStream);
                    logger.log("offline_get_result_done", MapsKt.plus(getResultStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt4)))));
                } catch (Throwable th) {
                    String message = th.getMessage();
                    logger.log("offline_get_result_failed", MapsKt.plus(getResultStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt4)), new Pair("error", th.getClass().getSimpleName()), new Pair("message", message == null ? "" : message))));
                    throw th;
                }
                // A null result throws inside the try, so the stream is still released by the
                // finally block.
                if (result == null) throw new AsrException(AsrErrorCode.RuntimeUnavailable, "sherpa-onnx getResult returned null", null, null, null, 60);
                LinkedHashMap getTextStartParams = toParamMap(new Pair[]{
                        new Pair("modelId", model.modelId),
                        new Pair("runtime", model.runtime),
                        new Pair("sampleRateHz", request.sampleRateHz),
                        new Pair("floatSamples", floats.length)
                });
                logEvent("offline_result_get_text_start", toPairArray(getTextStartParams));
                long stepStartedAt5 = System.currentTimeMillis();
                try {
                    Object text = invokeMethod(result, "getText");
                    // A non-String or null text becomes the empty string, which the quality checks
                    // then report as EmptyTranscript.
                    str = text instanceof String ? (String) text : null;
                    if (str == null) {
                        str = "";
                    }
                    logger.log("offline_result_get_text_done", MapsKt.plus(getTextStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt5)))));
                } catch (Throwable th) {
                    String message = th.getMessage();
                    logger.log("offline_result_get_text_failed", MapsKt.plus(getTextStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt5)), new Pair("error", th.getClass().getSimpleName()), new Pair("message", message == null ? "" : message))));
                    throw th;
                }
                LinkedHashMap getLangStartParams = toParamMap(new Pair[]{
                        new Pair("modelId", model.modelId),
                        new Pair("runtime", model.runtime),
                        new Pair("sampleRateHz", request.sampleRateHz),
                        new Pair("floatSamples", floats.length)
                });
                logEvent("offline_result_get_lang_start", toPairArray(getLangStartParams));
                long stepStartedAt6 = System.currentTimeMillis();
                try {
                    // getLang may be missing on some runtimes; fall back to the requested language
                    Object lang;
                    try {
                        lang = invokeMethod(result, "getLang", new Object[0]);
                    } catch (Throwable failure) {
                        // Any throwable is captured as a Result.Failure instead of propagating,
                        // for example the NoSuchMethodException from invokeMethod when the result
                        // class has no zero-argument getLang.
                        lang = ResultKt.createFailure(failure);
                    }
                    // A failure turns into null, and so does a non-String value on the next line;
                    // both fall through to the requested language.
                    if (lang instanceof Result.Failure) lang = null;
                    String str2 = lang instanceof String ? (String) lang : null;
                    languageCode = str2;
                    if (languageCode != null && StringsKt.isBlank(languageCode)) {
                        languageCode = null;
                    }
                    if (languageCode == null) {
                        // Uses the effective language, so runtimes other than plain sherpa-onnx
                        // fall back to Auto's code. Because this code may be null, the returned
                        // result can carry a null language code.
                        languageCode = language.code;
                    }
                    logger.log("offline_result_get_lang_done", MapsKt.plus(getLangStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt6)))));
                } catch (Throwable th) {
                    String message = th.getMessage();
                    logger.log("offline_result_get_lang_failed", MapsKt.plus(getLangStartParams, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt6)), new Pair("error", th.getClass().getSimpleName()), new Pair("message", message == null ? "" : message))));
                    throw th;
                }
            } finally {
                // Runs on both the success and the failure path, and it releases the stream only;
                // the recognizer stays cached for the next call.
                LinkedHashMap streamReleaseStartParams2 = toParamMap(new Pair[]{
                        new Pair("modelId", model.modelId),
                        new Pair("runtime", model.runtime),
                        new Pair("sampleRateHz", request.sampleRateHz),
                        new Pair("floatSamples", floats.length)
                });
                logEvent("offline_stream_release_start", toPairArray(streamReleaseStartParams2));
                long stepStartedAt8 = System.currentTimeMillis();
                try {
                    invokeMethod(createStream, "release");
                    logger.log("offline_stream_release_done", MapsKt.plus(streamReleaseStartParams2, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt8)))));
                } catch (Throwable th3) {
                    String message = th3.getMessage();
                    logger.log("offline_stream_release_failed", MapsKt.plus(streamReleaseStartParams2, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt8)), new Pair("error", th3.getClass().getSimpleName()), new Pair("message", message == null ? "" : message))));
                    throw th3;
                }
            }
            // Measured after the stream release, so it includes the time spent in the finally
            // block.
            long elapsedMs = System.currentTimeMillis() - decodeStartedAt;
            SpeechHeuristics heuristics = this.qualityConfig;
            short[] pcm = request.pcm16;
            int sampleRateHz = request.sampleRateHz;
            long durationMs;
            // A non-positive rate yields a duration of zero instead of a division by zero, which
            // then fails the TooShort check unless minDurationMs is zero or less.
            if (sampleRateHz <= 0) {
                durationMs = 0L;
            } else {
                // The multiplication is done in long arithmetic; for example 24000 samples at
                // 16000 Hz give 24000*1000/16000 = 1500 ms, and the fraction is truncated.
                durationMs = pcm.length * 1000L / sampleRateHz;
            }
            int activeAmplitude = heuristics.activeAmplitude;
            double activeRatio;
            if (pcm.length == 0) {
                activeRatio = 0.0;
            } else {
                int activeSamples = 0;
                for (short sample : pcm) {
                    // Math.abs is applied to the sample after promotion to int, so -32768 becomes
                    // 32768 rather than overflowing.
                    if (Math.abs(sample) >= activeAmplitude) {
                        activeSamples++;
                    }
                }
                // For example, 4000 loud samples out of 16000 give an activeRatio of 0.25.
                activeRatio = (double) activeSamples / pcm.length;
            }
            LanveVelQuality quality;
            // The checks run in a fixed order and the first one that fails decides the reason:
            // TooShort, MostlySilence, EmptyTranscript, LowSignalLongTranscript, NonSpeechAudio,
            // RepeatedLoop. Only a transcript that passes all of them is Accepted.
            evaluation:
            {
                // Short clips are rejected before their content is looked at, so they report
                // TooShort even when they also contain no speech.
                if (durationMs < heuristics.minDurationMs) {
                    quality = new LanveVelQuality(false, QualityReason.TooShort, durationMs, activeRatio);
                    break evaluation;
                }
                if (activeRatio < heuristics.minActiveRatio) {
                    quality = new LanveVelQuality(false, QualityReason.MostlySilence, durationMs, activeRatio);
                    break evaluation;
                }
                // Checked only after the audio checks, so silent clips report MostlySilence rather
                // than EmptyTranscript.
                if (StringsKt.isBlank(str)) {
                    quality = new LanveVelQuality(false, QualityReason.EmptyTranscript, durationMs, activeRatio);
                    break evaluation;
                }
                // Applies only to weak audio: a long transcript produced from a mostly quiet
                // signal is treated as suspect.
                if (activeRatio < heuristics.lowSignalActiveRatio) {
                    // Transcript without whitespace and punctuation
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < str.length(); i++) {
                        char charAt = str.charAt(i);
                        if (!CharChecks.isWhitespace(charAt)
                                && !StringsKt.contains("\uff0c\u3002\uff01\uff1f\u3001,.!?", charAt, false)) {
                            builder.append(charAt);
                        }
                    }
                    String stripped = builder.toString();
                    // Counts characters after whitespace and the listed punctuation have been
                    // removed; for example, with a limit of 20, a 25-character string of words and
                    // commas may drop below it once the commas are stripped.
                    if (stripped.length() >= heuristics.lowSignalTranscriptChars) {
                        quality = new LanveVelQuality(false, QualityReason.LowSignalLongTranscript, durationMs, activeRatio);
                        break evaluation;
                    }
                }
                nonSpeech:
                {
                    // The non-speech analysis needs a valid rate, a long enough clip and at least
                    // nonSpeechMinActiveRatio of loud samples; if any of these is missing, the
                    // analysis is skipped and the loop check runs next.
                    if (sampleRateHz > 0 && durationMs >= heuristics.nonSpeechMinDurationMs
                            && !(activeRatio < heuristics.nonSpeechMinActiveRatio)) {
                        // The frame length in samples comes from frameMs; for example 20 ms at
                        // 16000 Hz gives 320. The result is raised to at least 64 samples so that
                        // low rates still get usable frames.
                        int frameSize = heuristics.frameMs * sampleRateHz / 1000;
                        if (frameSize < 64) {
                            frameSize = 64;
                        }
                        // Integer division drops any trailing partial frame; 10000 samples with
                        // 320-sample frames give 31 frames, and the last 80 samples are ignored.
                        int frameCount = pcm.length / frameSize;
                        // With fewer than 12 whole frames the statistics are considered too thin
                        // and this check is skipped.
                        if (frameCount >= 12) {
                            // Per-frame RMS level and zero-crossing rate of the loud frames
                            ArrayList<Double> frameRms = new ArrayList<>(frameCount);
                            ArrayList<Double> crossingRates = new ArrayList<>(frameCount);
                            for (int frame = 0; frame < frameCount; frame++) {
                                int index = frame * frameSize;
                                int end = index + frameSize;
                                // The sign of the last loud sample in the frame; it restarts at
                                // zero for every frame, so crossings are never counted across a
                                // frame boundary.
                                int lastSign = 0;
                                double sumSquares = 0.0;
                                int crossings = 0;
                                for (; index < end; index++) {
                                    short sample = pcm[index];
                                    double value = sample;
                                    sumSquares = value * value + sumSquares;
                                    int sign;
                                    // Samples inside the band between -activeAmplitude and
                                    // +activeAmplitude get sign 0 and are skipped, so low-level
                                    // noise around zero does not count as crossings.
                                    if (sample >= activeAmplitude) {
                                        sign = 1;
                                    } else if (sample <= -activeAmplitude) {
                                        sign = -1;
                                    } else {
                                        sign = 0;
                                    }
                                    if (sign != 0) {
                                        // A crossing is a change between loud positive and loud
                                        // negative samples, even when quiet samples lie between
                                        // them.
                                        if (lastSign != 0 && sign != lastSign) {
                                            crossings++;
                                        }
                                        lastSign = sign;
                                    }
                                }
                                double frameLength = frameSize;
                                double rms = Math.sqrt(sumSquares / frameLength);
                                // Quiet frames are left out of both lists, so the two lists stay
                                // the same length and position i in each refers to the same frame.
                                if (rms >= activeAmplitude) {
                                    frameRms.add(Double.valueOf(rms));
                                    // Converts crossings per frame into crossings per second; for
                                    // example 10 crossings in a 320-sample frame at 16000 Hz give
                                    // 10*16000/320 = 500.
                                    crossingRates.add(Double.valueOf((double) crossings * sampleRateHz / frameLength));
                                }
                            }
                            // At least 80% of the frames must be loud; with 31 frames that means
                            // 24.8, so 25 or more are required.
                            if (!(frameRms.size() < frameCount * 0.8)) {
                                double meanCrossingRate = CollectionsKt.averageOfDouble(crossingRates);
                                // The audio is treated as steady non-speech sound only if the mean
                                // crossing rate lies between 80 and 3200 per second and both the
                                // level and the crossing rate stay within their allowed variation
                                // as computed by SpeechHeuristics.variation.
                                if (80.0 <= meanCrossingRate && meanCrossingRate <= 3200.0
                                        && SpeechHeuristics.variation(frameRms) <= heuristics.maxRmsVariation
                                        && SpeechHeuristics.variation(crossingRates) <= heuristics.maxCrossingRateVariation) {
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < str.length(); i++) {
                                        char charAt = str.charAt(i);
                                        if (!CharChecks.isWhitespace(charAt)
                                                && !StringsKt.contains("\uff0c\u3002\uff01\uff1f\u3001,.!?", charAt, false)) {
                                            builder.append(charAt);
                                        }
                                    }
                                    // Lower-cases with Locale.ROOT so that the set lookup does not
                                    // depend on the device locale.
                                    String normalized = builder.toString().toLowerCase(Locale.ROOT);
                                    // A transcript made only of punctuation ends up blank here and
                                    // skips the non-speech verdict, moving on to the loop check.
                                    if (!StringsKt.isBlank(normalized)) {
                                        // A transcript found in the known non-speech set is
                                        // rejected at once; otherwise it is rejected only if it is
                                        // short and made of a single repeated character.
                                        if (!SpeechHeuristics.nonSpeechTranscripts.contains(normalized)) {
                                            // A normalized transcript longer than 4 characters
                                            // that is not in the set is kept as possible speech.
                                            if (normalized.length() > 4) {
                                                break nonSpeech;
                                            }
                                            // For example "aaa" has every character equal to the
                                            // first and is rejected, while "ab" exits here and is
                                            // kept.
                                            for (int i = 0; i < normalized.length(); i++) {
                                                if (normalized.charAt(i) != StringsKt.first(normalized)) {
                                                    break nonSpeech;
                                                }
                                            }
                                        }
                                        quality = new LanveVelQuality(false, QualityReason.NonSpeechAudio, durationMs, activeRatio);
                                        break evaluation;
                                    }
                                }
                            }
                        }
                    }
                }
                // A transcript that starts with one short unit repeated many times is a decoder loop
                StringBuilder compactBuilder = new StringBuilder();
                // Only whitespace is removed here; punctuation stays, so "ha! ha! ha!" becomes
                // "ha!ha!ha!" with the unit "ha!".
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    if (!CharChecks.isWhitespace(charAt)) {
                        compactBuilder.append(charAt);
                    }
                }
                String compact = compactBuilder.toString();
                int repeatCount = heuristics.repeatCount;
                if (compact.length() >= repeatCount) {
                    // Every unit length up to length / repeatCount is tried; for example a
                    // 10-character compact string with repeatCount 4 tries units of length 1 and
                    // 2.
                    int maxUnitLength = compact.length() / repeatCount;
                    for (int unitLength = 1; unitLength <= maxUnitLength; unitLength++) {
                        String unit = StringsKt.take(compact, unitLength);
                        // Only the start of the transcript is tested; for example with repeatCount
                        // 4, "hahahahaok" matches the unit "ha" because it begins with "hahahaha",
                        // and is rejected.
                        if (!StringsKt.isBlank(unit) && StringsKt.startsWith(compact, StringsKt.repeat(unit, repeatCount), false)) {
                            quality = new LanveVelQuality(false, QualityReason.RepeatedLoop, durationMs, activeRatio);
                            break evaluation;
                        }
                    }
                }
                // Reached only when no earlier branch has set the quality and left the block.
                quality = new LanveVelQuality(true, QualityReason.Accepted, durationMs, activeRatio);
            }
            // textChars counts the raw transcript, including whitespace and punctuation.
            LinkedHashMap doneParams = toParamMap(new Pair[]{
                    new Pair("modelId", model.modelId),
                    new Pair("runtime", model.runtime),
                    new Pair("elapsedMs", Long.valueOf(elapsedMs)),
                    new Pair("textChars", str.length()),
                    new Pair("quality", quality.reason.name()),
                    new Pair("accepted", quality.accepted)
            });
            logger.log("recognize_done", doneParams);
            // The transcript is returned as the runtime produced it; the stripped and lower-cased
            // forms are used only for the checks.
            return new LanveVelResult(str, languageCode, elapsedMs, quality);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged, including the checked exceptions that
            // reflection can raise.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Frees the cached recognizer, if any, and resets the cache to empty so that the next call
     * builds a new one.
     */
    public final void release() {
        if (this.recognizer != null) {
            LanveVelModel lanveVelModel = this.model;
            // Uses "unknown" in the log when no model was recorded.
            String modelId = lanveVelModel != null ? lanveVelModel.modelId : null;
            if (modelId == null) {
                modelId = "unknown";
            }
            LinkedHashMap params = toParamMap(new Pair[]{
                    new Pair("modelId", modelId)
            });
            logEvent("recognizer_release_start", toPairArray(params));
            long stepStartedAt = System.currentTimeMillis();
            try {
                invokeMethod(this.recognizer, "release");
                logger.log("recognizer_release_done", MapsKt.plus(params, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt)))));
            } catch (Throwable th) {
                String message = th.getMessage();
                logger.log("recognizer_release_failed", MapsKt.plus(params, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - stepStartedAt)), new Pair("error", th.getClass().getSimpleName()), new Pair("message", message == null ? "" : message))));
                // If the native release throws, the exception propagates before the fields below
                // are cleared, so the session still holds the old trio.
                throw th;
            }
        }
        // Also runs when nothing was loaded, so calling release twice is harmless.
        this.recognizer = null;
        this.model = null;
        this.language = SpeechLanguage.Auto;
    }

    /**
     * Builds or reuses the recognizer ahead of time under Auto. A later sherpa-onnx request with a
     * specific language will not match this key and causes a rebuild.
     */
    public final void warmUp(LanveVelModel model) {
        LinkedHashMap params = toParamMap(new Pair[]{
                new Pair("modelId", model.modelId),
                new Pair("runtime", model.runtime)
        });
        logger.log("warm_up_start", params);
        getOrCreateRecognizer(model, SpeechLanguage.Auto);
        logger.log("warm_up_done", toParamMap(new Pair[]{
                new Pair("modelId", model.modelId),
                new Pair("runtime", model.runtime)
        }));
    }

    /**
     * Returns a recognizer for this model and language, reusing the cached one when both match.
     * Otherwise it releases the old one, verifies the model directory, builds the config objects
     * for the model's runtime and constructs a new OfflineRecognizer.
     */
    public final Object getOrCreateRecognizer(LanveVelModel model, SpeechLanguage language) {
        try {
            Object obj = this.recognizer;
            LinkedHashMap reuseParams;
            // All three must match: a recognizer exists, the models are equal by equals, and the
            // language is the same enum constant.
            if (obj != null && Intrinsics.areEqual(this.model, model) && this.language == language) {
                reuseParams = toParamMap(new Pair[]{
                        new Pair("modelId", model.modelId),
                        new Pair("runtime", model.runtime),
                        new Pair("language", language.name())
                });
                logger.log("recognizer_reuse", reuseParams);
                // Read again from the field so that the return value is non-null.
                Object current = this.recognizer;
                if (current == null) {
                    throw new IllegalStateException("recognizer unexpectedly null");
                }
                return current;
            }
            Object obj2 = this.recognizer;
            // The old recognizer is released before the new one is built, so two native models are
            // never held at once.
            if (obj2 != null) {
                LanveVelModel lanveVelModel = this.model;
                String previousModelId = lanveVelModel != null ? lanveVelModel.modelId : null;
                if (previousModelId == null) {
                    previousModelId = "unknown";
                }
                LinkedHashMap paramMap = toParamMap(new Pair[]{
                        new Pair("modelId", previousModelId)
                });
                logEvent("recognizer_release_before_replace_start", toPairArray(paramMap));
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    invokeMethod(obj2, "release");
                    logger.log("recognizer_release_before_replace_done", MapsKt.plus(paramMap, MapsKt.mapOf(
                            new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)))));
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    String message = th.getMessage();
                    logger.log("recognizer_release_before_replace_failed", MapsKt.plus(paramMap, MapsKt.mapOf(
                            new Pair("elapsedMs", String.valueOf(currentTimeMillis2)),
                            new Pair("error", th.getClass().getSimpleName()),
                            new Pair("message", message != null ? message : ""))));
                    // When the release fails, the exception propagates with the old fields still
                    // set.
                    throw th;
                }
                // Cleared before the new build starts, so if verification or construction fails
                // below, the session is left empty and not pointing at a released object.
                this.recognizer = null;
                this.model = null;
                this.language = SpeechLanguage.Auto;
            }
            // Runs only on the rebuild path; it returns the verified directory that all model file
            // paths below are built from.
            Ready requireVerified = this.locator.requireVerified(model);
            // Strips every trailing slash so that the "/file" suffixes join cleanly; for example
            // "/models/x//" becomes "/models/x".
            String trimEnd = StringsKt.trimEnd(requireVerified.directory, '/');
            String runtime = model.runtime;
            LinkedHashMap linkedHashMap;
            long currentTimeMillis;
            // Selects on the hash code and confirms with equals; a runtime that matches no case,
            // or only matches the hash, breaks out to the unsupported-runtime error.
            switch (runtime.hashCode()) {
                case 317398555:
                    if (runtime.equals("sherpa-onnx-paraformer")) {
                        // The Paraformer setup takes a single int8 model file plus tokens.txt from
                        // the model directory.
                        Object createInstance = createInstance("OfflineParaformerModelConfig");
                        invokeMethod(createInstance, "setModel", trimEnd + "/model.int8.onnx");
                        Object createInstance2 = createInstance("OfflineModelConfig");
                        invokeMethod(createInstance2, "setParaformer", createInstance);
                        invokeMethod(createInstance2, "setTokens", trimEnd + "/tokens.txt");
                        invokeMethod(createInstance2, "setNumThreads", this.numThreads);
                        invokeMethod(createInstance2, "setDebug", this.debug);
                        Object createInstance3 = createInstance("OfflineRecognizerConfig");
                        invokeMethod(createInstance3, "setModelConfig", createInstance2);
                        // The decoding method is set only for Paraformer; the other runtimes keep
                        // the config's default.
                        invokeMethod(createInstance3, "setDecodingMethod", "greedy_search");
                        // Takes the first public constructor with two parameters, whatever their
                        // types; if none exists, NoSuchMethodException is thrown.
                        Constructor<?>[] constructors = loadNativeClass("OfflineRecognizer").getConstructors();
                        int length = constructors.length;
                        int i = 0;
                        Constructor<?> constructor = null;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            Constructor<?> constructor2 = constructors[i];
                            if (constructor2.getParameterTypes().length == 2) {
                                constructor = constructor2;
                                break;
                            }
                            i++;
                        }
                        if (constructor == null) {
                            throw new NoSuchMethodException("OfflineRecognizer(assetManager, config)");
                        }
                        linkedHashMap = toParamMap(new Pair[]{new Pair("modelDir", trimEnd), new Pair("numThreads", this.numThreads)});
                        logEvent("offline_paraformer_recognizer_create_start", toPairArray(linkedHashMap));
                        currentTimeMillis = System.currentTimeMillis();
                        Object result;
                        try {
                            // Passes null as the first of the two arguments and the recognizer
                            // config as the second.
                            result = constructor.newInstance(null, createInstance3);
                            logger.log("offline_paraformer_recognizer_create_done", MapsKt.plus(linkedHashMap, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)))));
                        } catch (Throwable th) {
                            String message = th.getMessage();
                            logger.log("offline_paraformer_recognizer_create_failed", MapsKt.plus(
                                    linkedHashMap, MapsKt.mapOf(
                                            new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)),
                                            new Pair("error", th.getClass().getSimpleName()),
                                            new Pair("message", message == null ? "" : message))));
                            throw th;
                        }
                        // The cache is updated only after the constructor succeeds, so a failed
                        // build leaves all three fields cleared.
                        this.recognizer = result;
                        this.model = model;
                        this.language = language;
                        LinkedHashMap doneParams = toParamMap(new Pair[]{
                                new Pair("modelId", model.modelId),
                                new Pair("runtime", runtime),
                                new Pair("language", language.name())
                        });
                        logger.log("recognizer_ready", doneParams);
                        return result;
                    }
                    break;
                case -1362736573:
                    if (runtime.equals("sherpa-onnx")) {
                        // SenseVoice is the only runtime here that receives the requested language
                        // and inverse text normalization.
                        Object createInstance4 = createInstance("OfflineSenseVoiceModelConfig");
                        invokeMethod(createInstance4, "setModel", trimEnd + "/model.int8.onnx");
                        String languageCode = language.code;
                        // A language with a null code is passed to SenseVoice as "auto".
                        invokeMethod(createInstance4, "setLanguage", languageCode == null ? "auto" : languageCode);
                        invokeMethod(createInstance4, "setUseInverseTextNormalization", Boolean.TRUE);
                        Object createInstance5 = createInstance("OfflineModelConfig");
                        invokeMethod(createInstance5, "setSenseVoice", createInstance4);
                        invokeMethod(createInstance5, "setTokens", trimEnd + "/tokens.txt");
                        invokeMethod(createInstance5, "setNumThreads", this.numThreads);
                        invokeMethod(createInstance5, "setDebug", this.debug);
                        Object createInstance6 = createInstance("OfflineRecognizerConfig");
                        invokeMethod(createInstance6, "setModelConfig", createInstance5);
                        Constructor<?>[] constructors2 = loadNativeClass("OfflineRecognizer").getConstructors();
                        int length2 = constructors2.length;
                        int i2 = 0;
                        Constructor<?> constructor3 = null;
                        while (true) {
                            if (i2 >= length2) {
                                break;
                            }
                            Constructor<?> constructor4 = constructors2[i2];
                            if (constructor4.getParameterTypes().length == 2) {
                                constructor3 = constructor4;
                                break;
                            }
                            i2++;
                        }
                        if (constructor3 == null) {
                            throw new NoSuchMethodException("OfflineRecognizer(assetManager, config)");
                        }
                        // The language is logged only for this runtime, the only one that uses it.
                        linkedHashMap = toParamMap(new Pair[]{new Pair("modelDir", trimEnd), new Pair("language", language.name()), new Pair("numThreads", this.numThreads)});
                        logEvent("offline_sensevoice_recognizer_create_start", toPairArray(linkedHashMap));
                        currentTimeMillis = System.currentTimeMillis();
                        Object result2;
                        try {
                            result2 = constructor3.newInstance(null, createInstance6);
                            logger.log("offline_sensevoice_recognizer_create_done", MapsKt.plus(linkedHashMap, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)))));
                        } catch (Throwable th) {
                            String message = th.getMessage();
                            logger.log("offline_sensevoice_recognizer_create_failed", MapsKt.plus(
                                    linkedHashMap, MapsKt.mapOf(
                                            new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)),
                                            new Pair("error", th.getClass().getSimpleName()),
                                            new Pair("message", message == null ? "" : message))));
                            throw th;
                        }
                        this.recognizer = result2;
                        this.model = model;
                        this.language = language;
                        LinkedHashMap doneParams2 = toParamMap(new Pair[]{
                                new Pair("modelId", model.modelId),
                                new Pair("runtime", runtime),
                                new Pair("language", language.name())
                        });
                        logger.log("recognizer_ready", doneParams2);
                        return result2;
                    }
                    break;
                case -281518122:
                    if (runtime.equals("sherpa-onnx-funasr-nano")) {
                        // FunASR Nano uses separate encoder-adaptor, LLM and embedding files and a
                        // tokenizer directory instead of a tokens.txt file.
                        Object createInstance7 = createInstance("OfflineFunAsrNanoModelConfig");
                        invokeMethod(createInstance7, "setEncoderAdaptor", trimEnd + "/encoder_adaptor.int8.onnx");
                        invokeMethod(createInstance7, "setLlm", trimEnd + "/llm.int8.onnx");
                        invokeMethod(createInstance7, "setEmbedding", trimEnd + "/embedding.int8.onnx");
                        invokeMethod(createInstance7, "setTokenizer", trimEnd + "/Qwen3-0.6B");
                        // Turns inverse text normalization on through this config's own setItn
                        // setter.
                        invokeMethod(createInstance7, "setItn", Boolean.TRUE);
                        Object createInstance8 = createInstance("OfflineModelConfig");
                        invokeMethod(createInstance8, "setFunasrNano", createInstance7);
                        invokeMethod(createInstance8, "setNumThreads", this.numThreads);
                        invokeMethod(createInstance8, "setDebug", this.debug);
                        Object createInstance9 = createInstance("OfflineRecognizerConfig");
                        invokeMethod(createInstance9, "setModelConfig", createInstance8);
                        Constructor<?>[] constructors3 = loadNativeClass("OfflineRecognizer").getConstructors();
                        int length3 = constructors3.length;
                        int i3 = 0;
                        Constructor<?> constructor5 = null;
                        while (true) {
                            if (i3 >= length3) {
                                break;
                            }
                            Constructor<?> constructor6 = constructors3[i3];
                            if (constructor6.getParameterTypes().length == 2) {
                                constructor5 = constructor6;
                                break;
                            }
                            i3++;
                        }
                        if (constructor5 == null) {
                            throw new NoSuchMethodException("OfflineRecognizer(assetManager, config)");
                        }
                        linkedHashMap = toParamMap(new Pair[]{new Pair("modelDir", trimEnd), new Pair("numThreads", this.numThreads)});
                        logEvent("offline_funasr_nano_recognizer_create_start", toPairArray(linkedHashMap));
                        currentTimeMillis = System.currentTimeMillis();
                        Object result3;
                        try {
                            result3 = constructor5.newInstance(null, createInstance9);
                            logger.log("offline_funasr_nano_recognizer_create_done", MapsKt.plus(linkedHashMap, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)))));
                        } catch (Throwable th) {
                            String message = th.getMessage();
                            logger.log("offline_funasr_nano_recognizer_create_failed", MapsKt.plus(
                                    linkedHashMap, MapsKt.mapOf(
                                            new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)),
                                            new Pair("error", th.getClass().getSimpleName()),
                                            new Pair("message", message == null ? "" : message))));
                            throw th;
                        }
                        this.recognizer = result3;
                        this.model = model;
                        this.language = language;
                        LinkedHashMap doneParams3 = toParamMap(new Pair[]{
                                new Pair("modelId", model.modelId),
                                new Pair("runtime", runtime),
                                new Pair("language", language.name())
                        });
                        logger.log("recognizer_ready", doneParams3);
                        return result3;
                    }
                    break;
                case -855285011:
                    if (runtime.equals("sherpa-onnx-qwen3-asr")) {
                        // Qwen3 ASR uses a convolution front end, an int8 encoder and decoder, and
                        // a tokenizer directory; no tokens file is set.
                        Object createInstance10 = createInstance("OfflineQwen3AsrModelConfig");
                        invokeMethod(createInstance10, "setConvFrontend", trimEnd + "/conv_frontend.onnx");
                        invokeMethod(createInstance10, "setEncoder", trimEnd + "/encoder.int8.onnx");
                        invokeMethod(createInstance10, "setDecoder", trimEnd + "/decoder.int8.onnx");
                        invokeMethod(createInstance10, "setTokenizer", trimEnd + "/tokenizer");
                        Object createInstance11 = createInstance("OfflineModelConfig");
                        invokeMethod(createInstance11, "setQwen3Asr", createInstance10);
                        invokeMethod(createInstance11, "setNumThreads", this.numThreads);
                        invokeMethod(createInstance11, "setDebug", this.debug);
                        Object createInstance12 = createInstance("OfflineRecognizerConfig");
                        invokeMethod(createInstance12, "setModelConfig", createInstance11);
                        Constructor<?>[] constructors4 = loadNativeClass("OfflineRecognizer").getConstructors();
                        int length4 = constructors4.length;
                        int i4 = 0;
                        Constructor<?> constructor7 = null;
                        while (true) {
                            if (i4 >= length4) {
                                break;
                            }
                            Constructor<?> constructor8 = constructors4[i4];
                            if (constructor8.getParameterTypes().length == 2) {
                                constructor7 = constructor8;
                                break;
                            }
                            i4++;
                        }
                        if (constructor7 == null) {
                            throw new NoSuchMethodException("OfflineRecognizer(assetManager, config)");
                        }
                        linkedHashMap = toParamMap(new Pair[]{new Pair("modelDir", trimEnd), new Pair("numThreads", this.numThreads)});
                        logEvent("offline_qwen3_asr_recognizer_create_start", toPairArray(linkedHashMap));
                        currentTimeMillis = System.currentTimeMillis();
                        Object result4;
                        try {
                            result4 = constructor7.newInstance(null, createInstance12);
                            logger.log("offline_qwen3_asr_recognizer_create_done", MapsKt.plus(linkedHashMap, MapsKt.mapOf(new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)))));
                        } catch (Throwable th) {
                            String message = th.getMessage();
                            logger.log("offline_qwen3_asr_recognizer_create_failed", MapsKt.plus(
                                    linkedHashMap, MapsKt.mapOf(
                                            new Pair("elapsedMs", String.valueOf(System.currentTimeMillis() - currentTimeMillis)),
                                            new Pair("error", th.getClass().getSimpleName()),
                                            new Pair("message", message == null ? "" : message))));
                            throw th;
                        }
                        this.recognizer = result4;
                        this.model = model;
                        this.language = language;
                        LinkedHashMap doneParams4 = toParamMap(new Pair[]{
                                new Pair("modelId", model.modelId),
                                new Pair("runtime", runtime),
                                new Pair("language", language.name())
                        });
                        logger.log("recognizer_ready", doneParams4);
                        return result4;
                    }
                    break;
            }
            // By this point any previous recognizer has already been released and the cache
            // cleared, so an unsupported runtime also leaves the session empty.
            throw new AsrException(AsrErrorCode.RuntimeUnavailable, "Unsupported sherpa-onnx local ASR runtime: " + runtime, null, null, null, 60);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rebuilds a string map from the pairs and forwards it to the logger.
     */
    public final void logEvent(String str, Pair... pairArr) {
        this.logger.log(str, toParamMap(pairArr));
    }

    /**
     * Turns pairs into an insertion-ordered map of strings. A duplicate key keeps its first
     * position but takes the later value.
     */
    public static LinkedHashMap toParamMap(Pair[] pairs) {
        int capacity = MapsKt.mapCapacity(pairs.length);
        // Never allocates fewer than 16 buckets, whatever the pair count.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Pair pair : pairs) {
            // Values are rendered with String.valueOf, so numbers become decimal text and a null
            // value becomes the string "null". Keys must already be Strings, or the cast throws.
            linkedHashMap.put((String) pair.getFirst(), String.valueOf(pair.getSecond()));
        }
        return linkedHashMap;
    }

    /**
     * Builds a sherpa-onnx object through its no-argument constructor.
     */
    public static final Object createInstance(String str) {
        try {
            return loadNativeClass(str).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Throwable th) {
            // Any failure, whether the class is missing, the constructor is missing or the
            // constructor throws, becomes an AsrException with the original as its cause.
            throw new AsrException(AsrErrorCode.RuntimeUnavailable, "sherpa-onnx class " + str + " is unavailable", th, null, null, 56);
        }
    }

    /**
     * Prefixes the short class name with the sherpa-onnx Java package, so "OfflineRecognizer"
     * resolves to com.k2fsa.sherpa.onnx.OfflineRecognizer.
     */
    public static Class<?> loadNativeClass(String str) throws ClassNotFoundException {
        return Class.forName("com.k2fsa.sherpa.onnx.".concat(str));
    }

    /**
     * Turns a param map back into pairs in map order so that logEvent can take it as varargs.
     */
    public static Pair[] toPairArray(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            arrayList.add(new Pair(key, value));
        }
        return (Pair[]) arrayList.toArray(new Pair[0]);
    }

    /**
     * Calls a public method chosen by name and argument count only, without checking argument
     * types.
     */
    public static Object invokeMethod(Object obj, String str, Object... objArr) {
        try {
            Method method = null;
            // getMethods includes inherited public methods. The first name and arity match is
            // used, so same-arity overloads depend on the order reflection returns.
            for (Method candidate : obj.getClass().getMethods()) {
                if (Intrinsics.areEqual(candidate.getName(), str)) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    if (parameterTypes.length == objArr.length) {
                        method = candidate;
                        break;
                    }
                }
            }
            if (method != null) {
                // Reflection unboxes boxed primitives for primitive parameters. An exception
                // thrown inside the target arrives wrapped in InvocationTargetException, and
                // failure logs report that wrapper's class name.
                return method.invoke(obj, Arrays.copyOf(objArr, objArr.length));
            }
            // The message takes the form class.method/arity, for example
            // "com.k2fsa.sherpa.onnx.OfflineStream.getLang/0".
            throw new NoSuchMethodException(obj.getClass().getName() + "." + str + "/" + objArr.length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked at run time, so the original throwable
        // is thrown as it is. The declared RuntimeException return type only lets callers write
        // "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
