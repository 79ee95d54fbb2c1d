// Stands in for an R8-merged class: androidx.compose.ui.graphics.drawscope.DrawContext under its minified name, compose-ui text's TypefaceDirtyTrackerLinkedList (g = typeface), and androidx.lifecycle's ViewModelProviderImpl (store, factory, default extras; v = getViewModel). The DrawContext: j = canvas, u = size, L = setSize, e = transform (size packed as j0.f_2 does).
package B1;

public class w_2 {
    // As androidx.lifecycle.ViewModelProviderImpl: the store, the factory and the default extras a provider reads.
    public androidx.lifecycle.ViewModelStore store;
    public androidx.lifecycle.ViewModelProvider.Factory factory;
    public androidx.lifecycle.viewmodel.CreationExtras defaultExtras;

    public w_2() {
    }

    /** As androidx.biometric.BiometricManager over its injector (the context the checks ask). */
    private p_2 injector;

    /** TypefaceDirtyTrackerLinkedList(resolveResult, next): g = the typeface the result holds now. */
    public w_2(Object resolveResult, Object next) {
        this.g = resolveResult instanceof androidx.compose.runtime.State ? ((androidx.compose.runtime.State) resolveResult).getValue() : resolveResult;
        this.next = next;
    }

    /** the tracker before this one */
    public Object next;

    public w_2(p_2 injector) {
        this.injector = injector;
    }

    /**
     * BiometricManager.canAuthenticate(authenticators): the machine has no biometric sensor, so only
     * DEVICE_CREDENTIAL (32768) can pass, and only with a secure lock screen; 0 is BIOMETRIC_SUCCESS,
     * 11 BIOMETRIC_ERROR_NONE_ENROLLED, 12 BIOMETRIC_ERROR_NO_HARDWARE.
     */
    public int c(int authenticators) {
        if ((authenticators & 32768) == 0) {
            return 12;
        }
        android.app.KeyguardManager keyguard = injector.context.getSystemService(android.app.KeyguardManager.class);
        return keyguard != null && keyguard.isDeviceSecure() ? 0 : 11;
    }

    public w_2(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory,
            androidx.lifecycle.viewmodel.CreationExtras defaultExtras) {
        this.store = store;
        this.factory = factory;
        this.defaultExtras = defaultExtras;
    }

    /**
     * getViewModel(modelClass, key): the store's view model under key when it is of that class (the
     * factory told of the requery), else a new one from the factory, with the key in its extras, kept
     * under key.
     */
    public androidx.lifecycle.ViewModel v(kotlin.reflect.KClass modelClass, String key) {
        androidx.lifecycle.ViewModel existing = store.get(key);
        if (kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass).isInstance(existing)) {
            if (factory instanceof androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                ((androidx.lifecycle.ViewModelProvider.OnRequeryFactory) factory).onRequery(existing);
            }
            return existing;
        }
        androidx.lifecycle.viewmodel.MutableCreationExtras extras = new androidx.lifecycle.viewmodel.MutableCreationExtras(defaultExtras);
        extras.set(androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY, key);
        androidx.lifecycle.ViewModel created = factory.create(modelClass, extras);
        store.put(key, created);
        return created;
    }
    public k0.q_2 canvas;
    public long size;
    /**
     * transform: the DrawTransform (f2.i_2) over this context. As Compose text's locale-list cache
     * (S0.c_2.a), e is the platform LocaleList last converted, f the list made from it and g the lock.
     */
    public Object e = new f2.i_2(this);
    public Object f;
    public Object g;

    public k0.q_2 j() {
        return canvas;
    }

    public long u() {
        return size;
    }

    public void L(long size) {
        this.size = size;
    }
}
