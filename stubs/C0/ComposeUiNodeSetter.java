// Stand-in for the ComposeUiNode setters under the invented name C0.ComposeUiNodeSetter (C0.h_2 is one).
package C0;

public interface ComposeUiNodeSetter extends kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
}
