/*
 * Opens a sherpa-onnx streaming recognizer for the zipformer transducer model stored under
 * filesDir/local-asr/probes, building every configuration object by reflection. The chain runs
 * from the transducer file paths to the model config, then the feature and recognizer configs,
 * then the recognizer's two-argument constructor, and finally one stream. The recognizer and
 * stream are returned together as a PcmRecognizer. A recognizer whose stream cannot be created is
 * released before the error propagates, and every throwable leaves the method unchanged.
 */
package app.asr3;

import app.lanvibex.AsrModel;

import app.lanvibex.PcmRecognizer;

import app.runtime.RuntimeHelpers;

import android.content.Context;

import com.k2fsa.sherpa.onnx.OnlineRecognizer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.NoSuchElementException;

import app.ui2.ComposeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StreamingRecognizerFactory {
    public final Context context;

    public StreamingRecognizerFactory(Context context) {
        this.context = context;
    }

    // Builds the sherpa-onnx configuration objects by reflection and opens a recognizer with one stream.
    public final PcmRecognizer createRecognizer() {
        try {
            File file = new File(this.context.getFilesDir(), "local-asr/probes/zipformer-small-e2382758");
            // Checked first, so a missing or incomplete model ends with
            // IllegalStateException("streaming_model_unavailable") before any sherpa object is
            // built.
            if (!AsrModel.isModelInstalled(file)) {
                throw new IllegalStateException("streaming_model_unavailable");
            }
            Object transducerConfig = ComposeUtils.createSherpaInstance("OnlineTransducerModelConfig");
            // Relies on the order of requiredModelFiles: index 0 is used as the encoder, 1 as the
            // decoder and 2 as the joiner. Reordering that list swaps the model parts.
            Object[] objArr = {new File(file, (String) AsrModel.requiredModelFiles.get(0)).getAbsolutePath()};
            ComposeUtils.invokeMethodByName(transducerConfig, "setEncoder", objArr);
            List list = AsrModel.requiredModelFiles;
            ComposeUtils.invokeMethodByName(transducerConfig, "setDecoder", new File(file, (String) list.get(1)).getAbsolutePath());
            ComposeUtils.invokeMethodByName(transducerConfig, "setJoiner", new File(file, (String) list.get(2)).getAbsolutePath());
            Object modelConfig = ComposeUtils.createSherpaInstance("OnlineModelConfig");
            ComposeUtils.invokeMethodByName(modelConfig, "setTransducer", transducerConfig);
            // tokens.txt is named directly rather than taken from requiredModelFiles.
            ComposeUtils.invokeMethodByName(modelConfig, "setTokens", new File(file, "tokens.txt").getAbsolutePath());
            ComposeUtils.invokeMethodByName(modelConfig, "setNumThreads", 2);
            ComposeUtils.invokeMethodByName(modelConfig, "setProvider", "cpu");
            ComposeUtils.invokeMethodByName(modelConfig, "setModelType", "zipformer");
            Object featureConfig = ComposeUtils.createSherpaInstance("FeatureConfig");
            // The feature config is set for 16000 Hz input and 80-dimensional features.
            ComposeUtils.invokeMethodByName(featureConfig, "setSampleRate", 16000);
            ComposeUtils.invokeMethodByName(featureConfig, "setFeatureDim", 80);
            Object recognizerConfig = ComposeUtils.createSherpaInstance("OnlineRecognizerConfig");
            ComposeUtils.invokeMethodByName(recognizerConfig, "setFeatConfig", featureConfig);
            ComposeUtils.invokeMethodByName(recognizerConfig, "setModelConfig", modelConfig);
            ComposeUtils.invokeMethodByName(recognizerConfig, "setEnableEndpoint", Boolean.FALSE);
            ComposeUtils.invokeMethodByName(recognizerConfig, "setDecodingMethod", "greedy_search");
            // Reading the static field makes sure the class is initialized before it is constructed.
            int classMarker = OnlineRecognizer.c;
            Constructor[] constructors = OnlineRecognizer.class.getConstructors();
            Intrinsics.checkNotNullExpressionValue(constructors, "getConstructors(...)");
            // Exactly one two-argument constructor is expected.
            Constructor constructor = null;
            boolean found = false;
            for (Constructor candidate : constructors) {
                if (candidate.getParameterCount() == 2) {
                    // Zero matches throw NoSuchElementException and a second match throws
                    // IllegalArgumentException, so adding another two-argument constructor would
                    // break creation.
                    if (found) {
                        throw new IllegalArgumentException("Array contains more than one matching element.");
                    }
                    found = true;
                    constructor = candidate;
                }
            }
            if (!found) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            // null goes to the first constructor parameter and the built config to the second. An
            // exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            Object recognizer = constructor.newInstance(null, recognizerConfig);
            try {
                Intrinsics.checkNotNull(recognizer);
                Object stream = ComposeUtils.invokeMethodByName(recognizer, "createStream", "");
                // A null stream is turned into an IllegalStateException so that the catch below
                // releases the recognizer.
                if (stream == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return new PcmRecognizer(recognizer, stream);
            } catch (Throwable th) {
                try {
                    Intrinsics.checkNotNull(recognizer);
                    ComposeUtils.invokeMethodByName(recognizer, "release");
                } catch (Throwable th2) {
                    // A failure while releasing is attached to the original error instead of
                    // replacing it.
                    RuntimeHelpers.addSuppressed(th, th2);
                }
                throw th;
            }
        } catch (Throwable th) {
            // Everything, including checked reflection exceptions, leaves the method as it was
            // thrown, without being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // method never returns normally, and its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
