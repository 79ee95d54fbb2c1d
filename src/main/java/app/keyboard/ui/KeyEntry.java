/*
 * Pairs a fixed key with pendingText, which starts null, and committed, which starts false.
 */
package app.keyboard.ui;

public final class KeyEntry {

    public final String key;
    public String pendingText;
    public boolean committed;

    public KeyEntry(String str) {
        D3.l_2.f(str, "key");
        this.key = str;
    }
}
