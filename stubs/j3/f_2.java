// Stands in for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory: creates the @HiltViewModel classes from the view model component's providers and hands every other class to the delegate factory (d = createInternal(activity, delegate)).
package j3;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class f_2 implements androidx.lifecycle.d0_2 {
    /** The class names of the @HiltViewModel classes. */
    public final Set<String> hiltViewModelKeys;
    public final androidx.lifecycle.d0_2 delegateFactory;
    /** Given a class name, the provider of that view model in a new view model component (null when it has none). */
    public final Function1<String, n3.c_2> viewModelProviders;

    public f_2(Set<String> hiltViewModelKeys, androidx.lifecycle.d0_2 delegateFactory, Function1<String, n3.c_2> viewModelProviders) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    public androidx.lifecycle.ViewModel c(D3.f_2 modelClass, K1.b_2 extras) {
        String name = modelClass.getJClass().getName();
        if (hiltViewModelKeys.contains(name)) {
            n3.c_2 provider = viewModelProviders.invoke(name);
            if (provider == null) {
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + name
                        + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
            return (androidx.lifecycle.ViewModel) provider.get();
        }
        return delegateFactory.c(modelClass, extras);
    }

    /** createInternal(activity, delegateFactory): the activity's Hilt view models over the given delegate. */
    public static f_2 d(b.k_2 activity, androidx.lifecycle.d0_2 delegateFactory) {
        androidx.lifecycle.d0_2 activityFactory = activity.i();
        if (activityFactory instanceof f_2) {
            f_2 hilt = (f_2) activityFactory;
            return new f_2(hilt.hiltViewModelKeys, delegateFactory, hilt.viewModelProviders);
        }
        return new f_2(Collections.emptySet(), delegateFactory, name -> null);
    }
}
