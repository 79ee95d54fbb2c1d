/*
 * Static catalog of local ASR model entries, built once during class initialization. The class is
 * abstract with only static members, so it is used without instances. models holds six entries in
 * a fixed order with defaultModel first. findById scans them by modelId, and resolveEnabled adds a
 * fallback to defaultModel plus a status gate on top of that lookup. In the list as built, one
 * entry uses ModelStatus.Enabled, one GuardedCandidate and four Disabled.
 */
package app.lanvibex;

import app.collect.Checks;
import app.collections.ListUtils;
import app.ui2.ComposeUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LanveVelModels {
    public static final List models;
    /**
     * Java runs static initializers in textual order, so this is set before the static block below
     * and is non-null when placed first in models. It is also the fallback resolveEnabled uses for
     * a blank or unknown id, and it is built with ModelStatus.Enabled.
     */
    public static final LanveVelModel defaultModel = new LanveVelModel(
            "sensevoice-small-int8",
            "SenseVoice small int8",
            "sherpa-onnx",
            "2025-09-09-int8",
            "sensevoice-small-int8",
            ListUtils.listOf(new String[]{"zh", "yue", "en", "ja", "ko"}),
            ListUtils.listOf(new String[]{"model.int8.onnx", "tokens.txt"}),
            ModelStatus.Enabled,
            Constraint.MixedGeneral,
            "已验证的英/中英混合 dogfood path；后续作为 LocalFirst guarded ASR 首选模型。",
            0,
            7168);

    static {
        // Order matters because findById returns the first match, so if two entries shared a
        // modelId the earlier one would win. Each entry carries a list of language codes and a
        // list of relative file names, some inside subdirectories such as tokenizer/vocab.json.
        List listJ0 = ListUtils.listOf(new LanveVelModel[]{
                defaultModel,
                new LanveVelModel(
                        "paraformer-zh-onnx",
                        "Paraformer zh ONNX",
                        "sherpa-onnx-paraformer",
                        "2024-03-09-small-int8",
                        "paraformer-zh-onnx",
                        ListUtils.listOf(new String[]{"zh", "en"}),
                        ListUtils.listOf(new String[]{"model.int8.onnx", "tokens.txt"}),
                        ModelStatus.GuardedCandidate,
                        Constraint.ChineseHighQualityGuarded,
                        "ChineseHighQuality guarded candidate；仅在后续中文专门路径开放。",
                        1,
                        5120),
                new LanveVelModel(
                        "sherpa-zipformer-small-bilingual-zh-en-int8",
                        "Sherpa Zipformer small bilingual zh-en int8",
                        "sherpa-onnx-zipformer",
                        "2023-02-16-small-int8",
                        "sherpa-zipformer-small-bilingual-zh-en-int8",
                        ListUtils.listOf(new String[]{"zh", "en"}),
                        ListUtils.listOf(new String[]{"encoder.int8.onnx", "decoder.onnx", "joiner.int8.onnx", "tokens.txt"}),
                        ModelStatus.Disabled,
                        Constraint.MixedGeneral,
                        "继续禁用，直到单独候选 fallback gate 通过。",
                        1,
                        5120),
                new LanveVelModel(
                        "sherpa-zipformer-ctc-zh-int8",
                        "Sherpa Zipformer CTC zh int8",
                        "sherpa-onnx-zipformer-ctc",
                        "2025-07-03",
                        "sherpa-zipformer-ctc-zh-int8",
                        ComposeUtils.singletonListOf("zh"),
                        ListUtils.listOf(new String[]{"model.int8.onnx", "tokens.txt"}),
                        ModelStatus.Disabled,
                        Constraint.ChineseHighQualityGuarded,
                        "继续禁用，直到单独候选 fallback gate 通过。",
                        0,
                        7168),
                new LanveVelModel(
                        "fun-asr-nano-2512",
                        "FunASR Nano 2512",
                        "sherpa-onnx-funasr-nano",
                        "2025-12-30-int8",
                        "fun-asr-nano-2512",
                        ListUtils.listOf(new String[]{"zh", "en", "ja"}),
                        ListUtils.listOf(new String[]{"encoder_adaptor.int8.onnx", "llm.int8.onnx", "embedding.int8.onnx", "Qwen3-0.6B/tokenizer.json", "Qwen3-0.6B/merges.txt", "Qwen3-0.6B/vocab.json"}),
                        ModelStatus.Disabled,
                        Constraint.MixedGeneral,
                        "继续禁用，直到 isolated runtime gate 单独通过。M-5a 承载评测候选（2026-09-06）。",
                        2,
                        1024),
                new LanveVelModel(
                        "qwen3-asr-0.6b-int8",
                        "Qwen3-ASR 0.6B int8",
                        "sherpa-onnx-qwen3-asr",
                        "2026-03-25-int8",
                        "qwen3-asr-0.6b-int8",
                        ListUtils.listOf(new String[]{"zh", "en", "yue", "ja", "ko"}),
                        ListUtils.listOf(new String[]{"conv_frontend.onnx", "encoder.int8.onnx", "decoder.int8.onnx", "tokenizer/vocab.json", "tokenizer/merges.txt"}),
                        ModelStatus.Disabled,
                        Constraint.MixedGeneral,
                        "M-5a 承载评测候选（2026-09-06）；禁用，直到 R-4 漏斗通过。",
                        2,
                        1024)
        });
        models = listJ0;
        ArrayList arrayList = new ArrayList();
        Iterator it = listJ0.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((LanveVelModel) next).mainPackageStatus != ModelStatus.Disabled) {
                arrayList.add(next);
            }
        }
    }

    /**
     * Returns null for a null or blank id and for an id no entry carries. Otherwise it returns the
     * first entry whose modelId matches the id as given, with no trimming. Example: findById("
     * ") is null without scanning at all.
     */
    public static LanveVelModel findById(String id) {
        Object next;
        if (id != null) {
            // Turning a blank id into null lets the single null check below handle both the null
            // and the blank case.
            if (strings.StringUtils.isBlank(id)) {
                id = null;
            }
            if (id != null) {
                Iterator it = models.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // The iterator ran out without a match, so next is set to null and the
                        // cast below yields null.
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (Checks.areEqual(((LanveVelModel) next).modelId, id)) {
                        break;
                    }
                }
                return (LanveVelModel) next;
            }
        }
        return null;
    }

    /**
     * Unlike findById, this requires a non-null id, and it returns a model or throws, never null.
     * Example: resolveEnabled("") gets null from findById, falls back to defaultModel, and returns
     * it because that entry was built with ModelStatus.Enabled. The id of any of the four Disabled
     * entries ends in an AsrException instead.
     */
    public static LanveVelModel resolveEnabled(String id) {
        Checks.checkParam(id, "id");
        LanveVelModel modelConfigFindById = findById(id);
        if (modelConfigFindById == null) {
            modelConfigFindById = defaultModel;
        }
        // GuardedCandidate passes this gate just as Enabled does; only Disabled is refused.
        if (modelConfigFindById.mainPackageStatus != ModelStatus.Disabled) {
            return modelConfigFindById;
        }
        // The failure is reported as AsrErrorCode.RuntimeUnavailable with the code string
        // local_asr_model_disabled and the model's id in the message.
        throw new AsrException(AsrErrorCode.RuntimeUnavailable, "Local ASR model " + modelConfigFindById.modelId + " remains disabled for main-package runtime.", null, "local_asr_model_disabled", null, 36);
    }
}
