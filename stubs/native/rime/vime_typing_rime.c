// JNI shim for com.prirofen.android.typing.rime.RimeNativeBridge (the app's own native library, not served): hands each call to Debian's librime through rime_get_api().
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <rime_api.h>

/* Status codes of app.lexicon.staging.ScoreResult. */
enum { OK = 0, NOT_INITIALIZED = 1, INVALID_ARGUMENT = 2, SCHEMA_NOT_FOUND = 4, SESSION_NOT_FOUND = 5,
       DEPLOY_FAILED = 7, INTERNAL_FAILURE = 10, OUT_OF_MEMORY = 11 };

#define MAX_CANDIDATES 64
#define MAX_STRING 4096

static RimeApi *rime;
static int set_up;
static int initialized;
static char *shared_dir;
static char *user_dir;

static RimeApi *api(void) {
    if (rime == NULL) rime = rime_get_api();
    return rime;
}

/* librime keeps the traits' pointers, so the directories are kept for the life of the process. */
static int fill_traits(JNIEnv *env, RimeTraits *traits, jstring shared, jstring user) {
    if (shared == NULL || user == NULL) return INVALID_ARGUMENT;
    const char *s = (*env)->GetStringUTFChars(env, shared, NULL);
    const char *u = (*env)->GetStringUTFChars(env, user, NULL);
    free(shared_dir);
    free(user_dir);
    shared_dir = strdup(s);
    user_dir = strdup(u);
    (*env)->ReleaseStringUTFChars(env, shared, s);
    (*env)->ReleaseStringUTFChars(env, user, u);
    RIME_STRUCT_INIT(RimeTraits, *traits);
    traits->shared_data_dir = shared_dir;
    traits->user_data_dir = user_dir;
    traits->distribution_name = "vime";
    traits->distribution_code_name = "vime";
    traits->distribution_version = "1";
    traits->app_name = "rime.vime";
    if (!set_up) {
        api()->setup(traits);
        set_up = 1;
    }
    return OK;
}

static jbyteArray bytes_of(JNIEnv *env, const char *s) {
    jsize n = s == NULL ? 0 : (jsize) strlen(s);
    jbyteArray out = (*env)->NewByteArray(env, n);
    if (out != NULL && n > 0) (*env)->SetByteArrayRegion(env, out, 0, n, (const jbyte *) s);
    return out;
}

JNIEXPORT jint JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeInitialize(
        JNIEnv *env, jobject self, jstring shared, jstring user) {
    RimeTraits traits = {0};
    int code = fill_traits(env, &traits, shared, user);
    if (code != OK) return code;
    if (initialized) api()->finalize();
    api()->initialize(&traits);
    /* Builds what the data directories need before the first session. */
    if (api()->start_maintenance(False)) api()->join_maintenance_thread();
    initialized = 1;
    return OK;
}

JNIEXPORT jint JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeDeploy(
        JNIEnv *env, jobject self, jstring shared, jstring user) {
    RimeTraits traits = {0};
    int code = fill_traits(env, &traits, shared, user);
    if (code != OK) return code;
    api()->deployer_initialize(&traits);
    return api()->deploy() ? OK : DEPLOY_FAILED;
}

JNIEXPORT jint JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeCreateSession(
        JNIEnv *env, jobject self, jlongArray result) {
    if (result == NULL || (*env)->GetArrayLength(env, result) < 1) return INVALID_ARGUMENT;
    if (!initialized) return NOT_INITIALIZED;
    jlong id = (jlong) api()->create_session();
    if (id == 0) return INTERNAL_FAILURE;
    (*env)->SetLongArrayRegion(env, result, 0, 1, &id);
    return OK;
}

JNIEXPORT jint JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeDestroySession(
        JNIEnv *env, jobject self, jlong session) {
    if (!initialized) return NOT_INITIALIZED;
    return api()->destroy_session((RimeSessionId) session) ? OK : SESSION_NOT_FOUND;
}

JNIEXPORT jint JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeClearComposition(
        JNIEnv *env, jobject self, jlong session) {
    if (!initialized) return NOT_INITIALIZED;
    if (!api()->find_session((RimeSessionId) session)) return SESSION_NOT_FOUND;
    api()->clear_composition((RimeSessionId) session);
    return OK;
}

JNIEXPORT jbyteArray JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeCurrentSchema(
        JNIEnv *env, jobject self, jlong session) {
    char schema[256] = {0};
    if (!initialized || !api()->get_current_schema((RimeSessionId) session, schema, sizeof schema)) schema[0] = 0;
    return bytes_of(env, schema);
}

JNIEXPORT jint JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeSelectSchema(
        JNIEnv *env, jobject self, jlong session, jstring schemaId) {
    if (schemaId == NULL) return INVALID_ARGUMENT;
    if (!initialized) return NOT_INITIALIZED;
    if (!api()->find_session((RimeSessionId) session)) return SESSION_NOT_FOUND;
    const char *id = (*env)->GetStringUTFChars(env, schemaId, NULL);
    Bool ok = api()->select_schema((RimeSessionId) session, id);
    (*env)->ReleaseStringUTFChars(env, schemaId, id);
    return ok ? OK : SCHEMA_NOT_FOUND;
}

JNIEXPORT jint JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeResetForRecovery(
        JNIEnv *env, jobject self) {
    if (initialized) api()->cleanup_all_sessions();
    return OK;
}

JNIEXPORT jint JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeShutdownForTests(
        JNIEnv *env, jobject self) {
    if (initialized) api()->finalize();
    initialized = 0;
    return OK;
}

JNIEXPORT jbyteArray JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeVersion(
        JNIEnv *env, jobject self) {
    return bytes_of(env, api()->get_version());
}

/* librime has no language-model scoring call: there is nothing to hand the batch to. */
JNIEXPORT jbyteArray JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeScoreLanguageModelBatch(
        JNIEnv *env, jobject self, jlong engine, jbyteArray payload) {
    return NULL;
}

/* The wire format RimeSupport.parseWireResult reads: little-endian ints, strings as length + UTF-8. */
typedef struct { unsigned char *data; size_t size, cap; int failed; } Wire;

static void put_bytes(Wire *w, const void *p, size_t n) {
    if (w->failed) return;
    if (w->size + n > w->cap) {
        size_t cap = (w->cap == 0 ? 256 : w->cap);
        while (cap < w->size + n) cap *= 2;
        unsigned char *d = realloc(w->data, cap);
        if (d == NULL) { w->failed = 1; return; }
        w->data = d;
        w->cap = cap;
    }
    memcpy(w->data + w->size, p, n);
    w->size += n;
}

static void put_int(Wire *w, int32_t v) {
    unsigned char b[4] = { v & 0xff, (v >> 8) & 0xff, (v >> 16) & 0xff, (v >> 24) & 0xff };
    put_bytes(w, b, 4);
}

static void put_string(Wire *w, const char *s) {
    size_t n = s == NULL ? 0 : strlen(s);
    if (n > MAX_STRING) n = MAX_STRING;
    put_int(w, (int32_t) n);
    put_bytes(w, s, n);
}

static jbyteArray wire_page(JNIEnv *env, int status, int page, int last, int highlighted, const char *preedit,
                            int count, const char **texts, const char **comments, int input_length) {
    Wire w = {0};
    put_bytes(&w, "VTR1", 4);
    put_int(&w, 4);
    put_int(&w, status);
    put_int(&w, page);
    put_int(&w, last);
    put_int(&w, highlighted);
    put_string(&w, preedit);
    put_int(&w, count);
    for (int i = 0; i < count; i++) {
        put_string(&w, texts[i]);
        put_string(&w, comments[i]);
        put_int(&w, 0);
        put_int(&w, input_length);
        put_int(&w, 0);
        /* Rime's table translators mark a completion with a comment starting with '~'. */
        put_int(&w, comments[i] != NULL && comments[i][0] == '~');
    }
    put_int(&w, 0);
    jbyteArray out = NULL;
    if (!w.failed) {
        out = (*env)->NewByteArray(env, (jsize) w.size);
        if (out != NULL) (*env)->SetByteArrayRegion(env, out, 0, (jsize) w.size, (const jbyte *) w.data);
    }
    free(w.data);
    return out;
}

/* Types input into a cleared composition and returns page number page of limit candidates (the
 * engine's query asks for page n of 64 and checks that the same page comes back). */
JNIEXPORT jbyteArray JNICALL Java_com_prirofen_android_typing_rime_RimeNativeBridge_nativeQuery(
        JNIEnv *env, jobject self, jlong session, jstring input, jint page, jint limit) {
    RimeSessionId id = (RimeSessionId) session;
    if (input == NULL || page < 0 || limit < 0)
        return wire_page(env, INVALID_ARGUMENT, 0, 1, 0, "", 0, NULL, NULL, 0);
    if (!initialized) return wire_page(env, NOT_INITIALIZED, 0, 1, 0, "", 0, NULL, NULL, 0);
    if (!api()->find_session(id)) return wire_page(env, SESSION_NOT_FOUND, 0, 1, 0, "", 0, NULL, NULL, 0);
    const char *keys = (*env)->GetStringUTFChars(env, input, NULL);
    int input_length = (*env)->GetStringLength(env, input);
    api()->clear_composition(id);
    api()->simulate_key_sequence(id, keys);
    (*env)->ReleaseStringUTFChars(env, input, keys);

    RIME_STRUCT(RimeContext, context);
    int has_context = api()->get_context(id, &context);
    const char *preedit = has_context && context.composition.preedit != NULL ? context.composition.preedit : "";

    const char *texts[MAX_CANDIDATES];
    const char *comments[MAX_CANDIDATES];
    char *owned[2 * MAX_CANDIDATES];
    int wanted = limit < MAX_CANDIDATES ? limit : MAX_CANDIDATES;
    int count = 0, owned_count = 0, last = 1;
    RimeCandidateListIterator it = {0};
    if (api()->candidate_list_from_index(id, &it, page * limit)) {
        while (count < wanted && api()->candidate_list_next(&it)) {
            if (it.candidate.text == NULL || it.candidate.text[0] == 0) continue;
            texts[count] = owned[owned_count++] = strdup(it.candidate.text);
            comments[count] = owned[owned_count++] = strdup(it.candidate.comment != NULL ? it.candidate.comment : "");
            count++;
        }
        last = !api()->candidate_list_next(&it);
        api()->candidate_list_end(&it);
    }
    jbyteArray out = wire_page(env, OK, page, last, 0, preedit, count, texts, comments, input_length);
    for (int i = 0; i < owned_count; i++) free(owned[i]);
    if (has_context) api()->free_context(&context);
    return out;
}
