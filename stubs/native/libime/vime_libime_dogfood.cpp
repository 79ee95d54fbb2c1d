// JNI shim for com.prirofen.android.ime.typing.LibimeKeyboardNative (the app's own native library vime_libime_dogfood, not served): hands each call to Debian's libime (libIMEPinyin, libIMECore).
#include <jni.h>

#include <libime/core/historybigram.h>
#include <libime/core/languagemodel.h>
#include <libime/core/lattice.h>
#include <libime/core/prediction.h>
#include <libime/core/userlanguagemodel.h>
#include <libime/pinyin/pinyincontext.h>
#include <libime/pinyin/pinyindecoder.h>
#include <libime/pinyin/pinyindictionary.h>
#include <libime/pinyin/pinyinencoder.h>
#include <libime/pinyin/pinyinime.h>

#include <fstream>
#include <map>
#include <memory>
#include <string>
#include <sys/stat.h>
#include <vector>

namespace {

// LibimeEngineSession pages the candidates nine at a time.
constexpr size_t kPageSize = 9;
// LibimeEngine takes at most eight predictions.
constexpr size_t kMaxPredictions = 8;
// The per-query learned references go in their own sub dictionary after the system and user ones.
constexpr size_t kQueryLearnedDict = libime::PinyinDictionary::UserDict + 1;

struct Engine {
    std::unique_ptr<libime::PinyinIME> ime;
    std::map<jlong, std::unique_ptr<libime::PinyinContext>> sessions;
    std::string userDbPath;
    jlong flags = 0;
    std::string predictionKey;
    jlong predictionValue = 0;
    std::string nineGridEditKey;
    jlong nineGridEditValue = 0;
    jlong nextSelectionId = 1;
    // What each recorded selection added, so that it can be reverted.
    std::map<jlong, std::pair<std::string, std::vector<std::string>>> selections;
};

bool exists(const std::string &path) {
    struct stat st;
    return stat(path.c_str(), &st) == 0;
}

void throwState(JNIEnv *env, const char *message) {
    jclass cls = env->FindClass("java/lang/IllegalStateException");
    if (cls != nullptr) env->ThrowNew(cls, message);
}

Engine *engineOf(JNIEnv *env, jlong handle) {
    if (handle == 0) {
        throwState(env, "Check failed.");
        return nullptr;
    }
    return reinterpret_cast<Engine *>(handle);
}

std::string stringOf(JNIEnv *env, jstring s) {
    if (s == nullptr) return std::string();
    const char *chars = env->GetStringUTFChars(s, nullptr);
    std::string out(chars);
    env->ReleaseStringUTFChars(s, chars);
    return out;
}

std::string bytesOf(JNIEnv *env, jbyteArray a) {
    if (a == nullptr) return std::string();
    jsize n = env->GetArrayLength(a);
    std::string out(static_cast<size_t>(n), '\0');
    if (n > 0) env->GetByteArrayRegion(a, 0, n, reinterpret_cast<jbyte *>(&out[0]));
    return out;
}

std::vector<std::string> listOf(JNIEnv *env, jobjectArray a) {
    std::vector<std::string> out;
    if (a == nullptr) return out;
    jsize n = env->GetArrayLength(a);
    for (jsize i = 0; i < n; i++) {
        auto item = static_cast<jbyteArray>(env->GetObjectArrayElement(a, i));
        out.push_back(bytesOf(env, item));
        env->DeleteLocalRef(item);
    }
    return out;
}

jbyteArray toBytes(JNIEnv *env, const std::string &s) {
    jbyteArray out = env->NewByteArray(static_cast<jsize>(s.size()));
    if (out != nullptr && !s.empty()) {
        env->SetByteArrayRegion(out, 0, static_cast<jsize>(s.size()), reinterpret_cast<const jbyte *>(s.data()));
    }
    return out;
}

std::string quote(const std::string &s) {
    std::string out = "\"";
    for (unsigned char c : s) {
        switch (c) {
        case '"': out += "\\\""; break;
        case '\\': out += "\\\\"; break;
        case '\n': out += "\\n"; break;
        case '\r': out += "\\r"; break;
        case '\t': out += "\\t"; break;
        default:
            if (c < 0x20) {
                char buf[8];
                snprintf(buf, sizeof buf, "\\u%04x", c);
                out += buf;
            } else {
                out += static_cast<char>(c);
            }
        }
    }
    return out + "\"";
}

std::string withoutApostrophes(const std::string &s) {
    std::string out;
    for (char c : s) {
        if (c != '\'') out += c;
    }
    return out;
}

// The FuzzyPair ordinals (Z_ZH, C_CH, S_SH, N_L, EN_ENG) are the bits of the query's fuzzy mask.
libime::PinyinFuzzyFlags fuzzyOf(jint mask) {
    libime::PinyinFuzzyFlags flags = libime::PinyinFuzzyFlag::None;
    if (mask & (1 << 0)) flags |= libime::PinyinFuzzyFlag::Z_ZH;
    if (mask & (1 << 1)) flags |= libime::PinyinFuzzyFlag::C_CH;
    if (mask & (1 << 2)) flags |= libime::PinyinFuzzyFlag::S_SH;
    if (mask & (1 << 3)) flags |= libime::PinyinFuzzyFlag::L_N;
    if (mask & (1 << 4)) flags |= libime::PinyinFuzzyFlag::EN_ENG;
    return flags;
}

std::vector<std::string> predictions(Engine *engine, const std::vector<std::string> &context) {
    libime::Prediction prediction;
    prediction.setUserLanguageModel(engine->ime->model());
    std::vector<std::string> out;
    for (auto &word : prediction.predict(context, kMaxPredictions)) {
        if (!word.empty()) out.push_back(word);
    }
    return out;
}

std::string predictionJson(const std::vector<std::string> &words) {
    std::string json = "[";
    for (size_t i = 0; i < words.size(); i++) {
        if (i > 0) json += ",";
        // Each prediction is a new word after the context (WordSource.NextWord).
        json += "{\"text\":" + quote(words[i]) + ",\"source\":\"NextWord\"}";
    }
    return json + "]";
}

// Code points of a UTF-8 string, each as its own UTF-8 string.
std::vector<std::string> charsOf(const std::string &s) {
    std::vector<std::string> out;
    for (size_t i = 0; i < s.size();) {
        unsigned char c = static_cast<unsigned char>(s[i]);
        size_t n = c < 0x80 ? 1 : (c >> 5) == 0x6 ? 2 : (c >> 4) == 0xe ? 3 : 4;
        out.push_back(s.substr(i, n));
        i += n;
    }
    return out;
}

void saveHistory(Engine *engine) {
    if (engine->userDbPath.empty()) return;
    std::ofstream out(engine->userDbPath, std::ios::binary | std::ios::trunc);
    if (out) engine->ime->model()->save(out);
}

} // namespace

extern "C" {

/*
 * modelPath is the directory of the pinyin dictionary (sc.dict) and, when it has one, the language
 * model (zh_CN.lm); without one the language model installed with libime is used. userDbPath is the
 * file of the learned history, read here and written back as selections are learned. Returns 0 when
 * the dictionary or the model cannot be read.
 */
JNIEXPORT jlong JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_create(
        JNIEnv *env, jobject, jstring modelPath, jstring userDbPath, jlong flags, jlong expectedSessions) {
    std::string dir = stringOf(env, modelPath);
    std::string dictPath = dir + "/sc.dict";
    std::string lmPath = dir + "/zh_CN.lm";
    if (!exists(dictPath)) return 0;
    try {
        auto dict = std::make_unique<libime::PinyinDictionary>();
        dict->load(libime::PinyinDictionary::SystemDict, dictPath.c_str(), libime::PinyinDictFormat::Binary);
        while (dict->dictSize() <= kQueryLearnedDict) dict->addEmptyDict();
        std::unique_ptr<libime::UserLanguageModel> model;
        if (exists(lmPath)) {
            model = std::make_unique<libime::UserLanguageModel>(lmPath.c_str());
        } else {
            auto file = libime::DefaultLanguageModelResolver::instance().languageModelFileForLanguage("zh_CN");
            if (!file) return 0;
            model = std::make_unique<libime::UserLanguageModel>(file);
        }
        auto *engine = new Engine();
        engine->userDbPath = stringOf(env, userDbPath);
        engine->flags = flags;
        if (!engine->userDbPath.empty() && exists(engine->userDbPath)) {
            std::ifstream in(engine->userDbPath, std::ios::binary);
            try {
                model->load(in);
            } catch (const std::exception &) {
                // An unreadable history starts empty rather than failing the engine.
            }
        }
        engine->ime = std::make_unique<libime::PinyinIME>(std::move(dict), std::move(model));
        engine->ime->setNBest(2);
        (void) expectedSessions;
        return reinterpret_cast<jlong>(engine);
    } catch (const std::exception &) {
        return 0;
    }
}

JNIEXPORT void JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_destroy(
        JNIEnv *env, jobject, jlong handle) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return;
    saveHistory(engine);
    engine->sessions.clear();
    delete engine;
}

JNIEXPORT void JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_closeSession(
        JNIEnv *env, jobject, jlong handle, jlong session) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return;
    engine->sessions.erase(session);
}

JNIEXPORT void JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_clearLearnedHistory(
        JNIEnv *env, jobject, jlong handle) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return;
    engine->ime->model()->history().clear();
    engine->selections.clear();
    saveHistory(engine);
}

JNIEXPORT void JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_enablePrediction(
        JNIEnv *env, jobject, jlong handle, jstring enableKey, jlong removeKeys) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return;
    engine->predictionKey = stringOf(env, enableKey);
    engine->predictionValue = removeKeys;
}

JNIEXPORT void JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_enableNineGridEditWords(
        JNIEnv *env, jobject, jlong handle, jstring enableKey, jlong removeKeys) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return;
    engine->nineGridEditKey = stringOf(env, enableKey);
    engine->nineGridEditValue = removeKeys;
}

/*
 * The candidates of one page for the typed pinyin, as the JSON LibimeEngineSession.queryWords reads:
 * {"rows":[{"nativeOrdinal","key","text","end","words","pinyin","lastEncodedPinyin","typedKey"}],
 * "preedit","total"}. The learned references (pinyin, word, rank) are matched along with the
 * dictionary for this query.
 */
JNIEXPORT jbyteArray JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_query(
        JNIEnv *env, jobject, jlong handle, jlong session, jbyteArray input, jobjectArray revisionWords, jint limit,
        jint historyLimit, jboolean includeHistory, jobjectArray translation, jobjectArray annotation,
        jlongArray prepared) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return nullptr;
    std::string text = bytesOf(env, input);
    std::vector<std::string> learnedPinyin = listOf(env, translation);
    std::vector<std::string> learnedWords = listOf(env, annotation);
    (void) revisionWords;
    (void) prepared;
    (void) includeHistory;
    try {
        auto *dict = engine->ime->dict();
        dict->clear(kQueryLearnedDict);
        for (size_t i = 0; i < learnedPinyin.size() && i < learnedWords.size(); i++) {
            if (!learnedPinyin[i].empty() && !learnedWords[i].empty()) {
                dict->addWord(kQueryLearnedDict, learnedPinyin[i], learnedWords[i]);
            }
        }
        engine->ime->setFuzzyFlags(fuzzyOf(historyLimit));
        auto &slot = engine->sessions[session];
        if (!slot) slot = std::make_unique<libime::PinyinContext>(engine->ime.get());
        libime::PinyinContext &context = *slot;
        context.clear();
        context.type(text);
        const auto &candidates = context.candidates();
        size_t total = candidates.size();
        size_t first = static_cast<size_t>(limit < 0 ? 0 : limit) * kPageSize;
        std::string rows;
        for (size_t i = first; i < total && i < first + kPageSize; i++) {
            const auto &sentence = candidates[i].sentence();
            if (sentence.empty()) continue;
            std::string word;
            std::string words;
            std::string lastPinyin;
            for (size_t k = 0; k < sentence.size(); k++) {
                const auto *node = sentence[k];
                word += node->word();
                words += (k > 0 ? "," : "") + quote(node->word());
                if (k + 1 == sentence.size()) {
                    const auto *pinyinNode = static_cast<const libime::PinyinLatticeNode *>(node);
                    if (!pinyinNode->encodedPinyin().empty()) {
                        lastPinyin = libime::PinyinEncoder::decodeFullPinyin(pinyinNode->encodedPinyin());
                    }
                }
            }
            size_t end = sentence.back()->to()->index();
            std::string fullPinyin = context.candidateFullPinyin(i);
            std::string typed = text.substr(0, end);
            if (!rows.empty()) rows += ",";
            rows += "{\"nativeOrdinal\":" + std::to_string(i) + ",\"key\":" + quote(withoutApostrophes(fullPinyin)) +
                    ",\"text\":" + quote(word) + ",\"end\":" + std::to_string(end) + ",\"words\":[" + words +
                    "],\"pinyin\":" + quote(fullPinyin) + ",\"lastEncodedPinyin\":" + quote(lastPinyin) +
                    ",\"typedKey\":" + quote(withoutApostrophes(typed)) + "}";
        }
        std::string json = "{\"rows\":[" + rows + "],\"preedit\":" + quote(context.preedit()) +
                           ",\"total\":" + std::to_string(total) + "}";
        return toBytes(env, json);
    } catch (const std::exception &e) {
        throwState(env, e.what());
        return nullptr;
    }
}

/* Words libime predicts after the context words: a JSON array of {"text","source"}. */
JNIEXPORT jbyteArray JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_predict(
        JNIEnv *env, jobject, jlong handle, jobjectArray contextWords) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return nullptr;
    return toBytes(env, predictionJson(predictions(engine, listOf(env, contextWords))));
}

/*
 * Predictions after the context words, the last of which was typed as the given pinyin (the
 * candidate's pinyin LibimeEngine kept; libime predicts from the words alone).
 */
JNIEXPORT jbyteArray JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_predictPinyin(
        JNIEnv *env, jobject, jlong handle, jobjectArray contextWords, jbyteArray input) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return nullptr;
    (void) input;
    return toBytes(env, predictionJson(predictions(engine, listOf(env, contextWords))));
}

/*
 * The last one or two words of the text before the cursor, as the language model knows them: a JSON
 * array of strings that together spell the end of the text.
 */
JNIEXPORT jbyteArray JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_contextSeedWords(
        JNIEnv *env, jobject, jlong handle, jbyteArray utf8) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return nullptr;
    std::vector<std::string> chars = charsOf(bytesOf(env, utf8));
    const auto *model = engine->ime->model();
    std::vector<std::string> words;
    size_t end = chars.size();
    while (end > 0 && words.size() < 2) {
        // Longest known word ending here, at most eight characters; a single character otherwise.
        size_t best = 1;
        for (size_t len = end < 8 ? end : 8; len > 1; len--) {
            std::string candidate;
            for (size_t i = end - len; i < end; i++) candidate += chars[i];
            if (!model->isUnknown(model->index(candidate), candidate)) {
                best = len;
                break;
            }
        }
        std::string word;
        for (size_t i = end - best; i < end; i++) word += chars[i];
        words.insert(words.begin(), word);
        end -= best;
    }
    std::string json = "[";
    for (size_t i = 0; i < words.size(); i++) json += (i > 0 ? "," : "") + quote(words[i]);
    return toBytes(env, json + "]");
}

/*
 * Learns a chosen candidate: its words (contextTokens, a JSON array of strings or one plain word)
 * go into the history, and a single word typed as the given pinyin into the user dictionary.
 * Returns the id that revertLearnedSelection takes.
 */
JNIEXPORT jlong JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_recordLearnedSelection(
        JNIEnv *env, jobject, jlong handle, jbyteArray input, jbyteArray contextTokens) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return 0;
    std::string pinyin = bytesOf(env, input);
    std::string tokens = bytesOf(env, contextTokens);
    std::vector<std::string> words;
    if (!tokens.empty() && tokens[0] == '[') {
        size_t i = 0;
        while ((i = tokens.find('"', i)) != std::string::npos) {
            std::string word;
            for (i++; i < tokens.size() && tokens[i] != '"'; i++) {
                if (tokens[i] == '\\' && i + 1 < tokens.size()) i++;
                word += tokens[i];
            }
            i++;
            if (!word.empty()) words.push_back(word);
        }
    } else if (!tokens.empty()) {
        words.push_back(tokens);
    }
    if (words.empty()) return 0;
    engine->ime->model()->history().add(words);
    std::string userWord;
    if (words.size() == 1 && !pinyin.empty()) {
        userWord = words[0];
        engine->ime->dict()->addWord(libime::PinyinDictionary::UserDict, pinyin, userWord);
    }
    jlong id = engine->nextSelectionId++;
    engine->selections[id] = {pinyin, words};
    saveHistory(engine);
    return id;
}

JNIEXPORT void JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_revertLearnedSelection(
        JNIEnv *env, jobject, jlong handle, jlong selectionId) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return;
    auto it = engine->selections.find(selectionId);
    if (it == engine->selections.end()) return;
    const auto &pinyin = it->second.first;
    const auto &words = it->second.second;
    for (const auto &word : words) engine->ime->model()->history().forget(word);
    if (words.size() == 1 && !pinyin.empty()) {
        engine->ime->dict()->removeWord(libime::PinyinDictionary::UserDict, pinyin, words[0]);
    }
    engine->selections.erase(it);
    saveHistory(engine);
}

/* The learned words (pinyin and word arrays, parallel by index) replace the user dictionary. */
JNIEXPORT void JNICALL Java_com_prirofen_android_ime_typing_LibimeKeyboardNative_replaceLearnedWords(
        JNIEnv *env, jobject, jlong handle, jobjectArray oldWords, jobjectArray newWords) {
    Engine *engine = engineOf(env, handle);
    if (engine == nullptr) return;
    std::vector<std::string> pinyin = listOf(env, oldWords);
    std::vector<std::string> words = listOf(env, newWords);
    auto *dict = engine->ime->dict();
    dict->clear(libime::PinyinDictionary::UserDict);
    for (size_t i = 0; i < pinyin.size() && i < words.size(); i++) {
        if (!pinyin[i].empty() && !words[i].empty()) {
            dict->addWord(libime::PinyinDictionary::UserDict, pinyin[i], words[i]);
        }
    }
}

} // extern "C"
