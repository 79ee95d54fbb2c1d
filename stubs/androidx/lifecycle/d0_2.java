// Stands in for androidx.lifecycle.ViewModelProvider.Factory under its minified name (c = create(KClass, extras),
// the class as the minified kotlin reference D3.f_2; a view model under either name, ViewModel or b0_2).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public interface d0_2 extends ViewModelProvider.Factory {
    ViewModel c(D3.f_2 modelClass, K1.b_2 extras);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        return (T) c(D3.x_2.a(JvmClassMappingKt.getJavaClass(modelClass)), extras instanceof K1.b_2 ? (K1.b_2) extras : new E2.a3_2(extras));
    }

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return create(JvmClassMappingKt.getKotlinClass(modelClass), extras);
    }
}
