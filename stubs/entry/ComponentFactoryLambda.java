// Stands in for the factory of Hilt's ActivityRetainedComponentManager under an invented name; j3.c_2 does the work.
package entry;

public class ComponentFactoryLambda extends j3.c_2 {
    public ComponentFactoryLambda(int kind, b.k_2 owner) {
        super(kind, owner);
    }
}
