// Stands in for androidx.core's font request result under an invented name: the typeface (payload) and the
// result code (code; 0 is success).
package app.events;

import android.graphics.Typeface;

public final class ResultEvent {
    public final Typeface payload;
    public final int code;

    public ResultEvent(Typeface payload, int code) {
        this.payload = payload;
        this.code = code;
    }
}
