// Stand-in for an R8 lambda class of compose-ui's text platform under its minified name: AndroidParagraphIntrinsics'
// resolveTypeface lambda, holding the intrinsics (f) whose font family resolver and typeface trackers it uses (its
// body is inlined where the span styles are applied).
package B;

public final class i_2 {
    public final Object f;

    public i_2(Object intrinsics) {
        this.f = intrinsics;
    }
}
