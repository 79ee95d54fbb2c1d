// Stand-in for the consumer that gathers scrollable nodes (a Function1 of NodeEntry) under an invented name.
package overlay;

public interface NodeCollector {
    void accept(NodeEntry entry);
}
