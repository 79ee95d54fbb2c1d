/*
 * Holds an input helper and a layout session in volatile fields, so a write is seen by other
 * threads.
 */
package app.asr;

import app.history.dao.LayoutSession;
import app.ime.text.InputConnectionHelper;

public final class EngineHolder {
    public volatile InputConnectionHelper inputHelper;
    public volatile LayoutSession layoutSession;
}
