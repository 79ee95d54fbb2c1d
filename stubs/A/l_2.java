// Stands in for an R8-merged lambda under its minified name; kind 1 is the lazy grid's interval content
// (rememberLazyGridItemProviderLambda): a grid scope (B.j) that the latest content fills with its items.
package A;

public final class l_2 implements kotlin.jvm.functions.Function0<Object> {
    public final Object latestContent;
    public final int kind;

    public l_2(Object latestContent, int kind) {
        this.latestContent = latestContent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        B.j scope = new B.j();
        C0.Nodes.call(((androidx.compose.runtime.State<?>) latestContent).getValue(), scope);
        return scope;
    }
}
