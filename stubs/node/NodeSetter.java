// Stand-in for the ComposeUiNode setters under the invented name node.NodeSetter (C0.h_2 is one).
package node;

public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
}
