/*
 * Deferred zero-argument action whose b() runs one of six jobs chosen by kind, casting payload and
 * target to the types that job uses, so a kind paired with the wrong objects fails with
 * ClassCastException. Kinds 0 and 1 pass a string taken from target to the Function1 in payload,
 * kind 2 and the default set a value on target, kind 3 reads frames and reports the outcome to a
 * connection, and kind 4 hands text to HistoryScreenKt.copyToClipboard. Every path returns Unit
 * except when kind 3 rethrows.
 */
package app.keyboard.ui;

import android.content.Context;

import app.history.dao.ConfigEntry;
import app.ime.TypingCandidate;
import history.HistoryScreenKt;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class DeferredAction4 implements C3.a_2 {
    public final int kind;
    public final Object payload;
    public final Object target;

    public DeferredAction4(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Always sets kind 3, with the connection as target and the reader as payload.
     */
    public DeferredAction4(m4.m_2 target, m4.q_2 payload) {
        kind = 3;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    String text = ((TypingCandidate) target).candidateText;
                    ((Function1) payload).invoke(text);
                    return unit;
                }
            case 1:
                {
                    String syllable = ((CandidateSyllableRailItem) target).queryInput;
                    ((Function1) payload).invoke(syllable);
                    return unit;
                }
            case 2:
                ((R.Z_2) target).setValue((String) payload);
                return unit;
            case 3:
                {
                    m4.m_2 connection = (m4.m_2) target;
                    m4.q_2 reader = (m4.q_2) payload;
                    // Reads frames until the stream ends, then reports how it was closed.
                    try {
                        // The first read passes true and must succeed, or the IOException thrown
                        // here takes the same path as any other read error.
                        if (!reader.a(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        while (reader.a(false, this)) {}
                    } catch (IOException e) {
                        // Each of the three exits passes reader to g4.b_2.d, and each passes a
                        // different pair of codes to connection.a; only the non-IO case rethrows.
                        connection.a(2, 2, e);
                        g4.b_2.d(reader);
                        return unit;
                    } catch (Throwable e) {
                        connection.a(3, 3, null);
                        g4.b_2.d(reader);
                        throw e;
                    }
                    connection.a(1, 9, null);
                    g4.b_2.d(reader);
                    return unit;
                }
            case 4:
                {
                    ConfigEntry entry = (ConfigEntry) payload;
                    String value = entry.value;
                    // An empty value falls back to the name: a value of "" with name "font" copies
                    // "font", while any non-empty value, even spaces, is copied as is.
                    String text = value.length() == 0 ? entry.name : value;
                    HistoryScreenKt.copyToClipboard((Context) target, text);
                    return unit;
                }
            default:
                {
                    o3.n_2 historyLazy = HistoryScreenKt.historyLazy;
                    ((R.Z_2) target).setValue((ConfigEntry) payload);
                    return unit;
                }
        }
    }
}
