// Stand-in for Compose's platform key mapping holder (androidx.compose.foundation.text, minified): a = the platform
// default key mapping, the app's merged mapping (SpeechPipeline's n: the ctrl/shift/alt commands) over a common mapping.
// The stand-in's common mapping maps no key (0: none), as the stand-in text fields edit nothing by key commands.
package G;

public final class W_2 {
    public static final S_2 a = new app.speech.SpeechPipeline((T_2) event -> 0);

    private W_2() {
    }
}
