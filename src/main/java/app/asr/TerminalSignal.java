/*
 * Three shared markers, IDLE, STREAMING and FINISHED, that differ only by instance identity.
 */
package app.asr;

import app.navigation.NoteUiUtils;

public final class TerminalSignal extends NoteUiUtils {

    public static final TerminalSignal IDLE = new TerminalSignal();

    public static final TerminalSignal STREAMING = new TerminalSignal();

    public static final TerminalSignal FINISHED = new TerminalSignal();
}
