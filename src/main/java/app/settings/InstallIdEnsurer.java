/*
 * Preference-edit step that makes sure an install subject exists and hands it back to the caller.
 * Given a PreferenceEditor receiver, it reads the value stored under
 * GrantController.INSTALL_SUBJECT_KEY. A stored value is turned back into a subject through the
 * repository's decodeToken. Otherwise a fresh random subject is built, wrapped in
 * StoredInstallSubject, JSON-encoded, passed through the repository's encoder and written under
 * that key. Either way the subject lands in subjectRef.element, which the caller reads once the
 * edit has run.
 */
package app.settings;

import java.security.SecureRandom;
import java.util.Base64;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.codec.TextEncoder;
import app.prefs.PreferenceEditor;
import app.prefs.StoreKey;
import app.serial.json.JsonCodec;

public final class InstallIdEnsurer extends SuspendLambda implements Function2 {
    public Object receiver;
    public final Ref.ObjectRef subjectRef;
    public final GrantController repository;

    public InstallIdEnsurer(Ref.ObjectRef objectRef, GrantController grantController, Continuation continuation) {
        super(2, continuation);
        this.subjectRef = objectRef;
        this.repository = grantController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InstallIdEnsurer installIdEnsurer = new InstallIdEnsurer(subjectRef, repository, continuation);
        installIdEnsurer.receiver = obj;
        return installIdEnsurer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstallIdEnsurer) create((PreferenceEditor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final PreferenceEditor mutablePreferences = (PreferenceEditor) receiver;
        final StoreKey installSubjectKey = GrantController.INSTALL_SUBJECT_KEY;
        String stored = (String) mutablePreferences.get(installSubjectKey);
        GrantController repository = this.repository;
        String subject;
        if (stored != null) {
            subject = repository.decodeToken(stored);
        } else {
            // New install subject: 16 random bytes, URL-safe Base64 without padding.
            byte[] bytes = new byte[16];
            // 16 bytes hold 128 bits, which URL-safe Base64 without padding renders as 22
            // characters.
            new SecureRandom().nextBytes(bytes);
            subject = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
            Intrinsics.checkNotNull(subject);
            StoredInstallSubject value = new StoredInstallSubject(subject);
            TextEncoder encoder = repository.encoder;
            JsonCodec json = ServiceGrant.json;
            mutablePreferences.set(installSubjectKey, encoder.encode(json.encodeToString(StoredInstallSubject.Companion.serializer(), value)));
        }
        subjectRef.element = subject;
        return Unit.INSTANCE;
    }
}
