// Stands in for the lazy grid's item provider calculation (rememberLazyGridItemProviderLambda's derived
// step) under its minified name: the provider is the grid scope the interval content holds (its items).
package B;

public final class l_2 implements kotlin.jvm.functions.Function0<Object> {
    public final Object intervalContent;
    public final int kind;
    public final F_2 state;

    public l_2(Object intervalContent, int kind, F_2 state) {
        this.intervalContent = intervalContent;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return ((androidx.compose.runtime.State<?>) intervalContent).getValue();
    }
}
