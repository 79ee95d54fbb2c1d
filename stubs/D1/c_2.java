// Stand-in for the init callback that Compose's emoji status registers with EmojiCompat (minified): once emoji are
// loaded it sets the state it was given to true; on failure it leaves it false.
package D1;

public final class c_2 extends B1.l_2.InitCallback {
    private final R.Z_2<Boolean> loaded;
    public final Object owner;

    public c_2(R.Z_2<Boolean> loaded, Object owner) {
        this.loaded = loaded;
        this.owner = owner;
    }

    @Override
    public void a() {
        loaded.setValue(true);
    }
}
