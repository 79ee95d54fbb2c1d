/*
 * Holder that ties a File to a sealed value of type O3.l_2 and a meta value of type E2.m_2. Only
 * file and sealed go through D3.l_2.f.
 */
package app.quicknote2;

import java.io.File;

public final class QuickNoteSource {

    public final File file;
    public final O3.l_2 sealed;
    public final E2.m_2 meta;

    public QuickNoteSource(File file, O3.l_2 sealed, E2.m_2 meta) {
        D3.l_2.f(file, "file");
        D3.l_2.f(sealed, "sealed");
        this.file = file;
        this.sealed = sealed;
        this.meta = meta;
    }
}
