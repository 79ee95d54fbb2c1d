// Stands in for kotlin.internal.jdk8.JDK8PlatformImplementations.ReflectSdkVersion (a = the Android
// SDK_INT read by reflection, null off Android).
package y3;

public final class a_2 {
    private a_2() {}

    public static final Integer a;

    static {
        Integer version;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            version = value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            version = null;
        }
        a = version;
    }
}
