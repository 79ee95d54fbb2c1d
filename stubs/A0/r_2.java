// Stands in for the save step of Compose's listSaver under its minified (R8-merged lambda) name: hands the value to the caller's save block.
package A0;

public final class r_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final kotlin.jvm.functions.Function2 save;

    public r_2(kotlin.jvm.functions.Function2 save) {
        this.save = save;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return save.invoke(scope, value);
    }
}
