/*
 * Labels text Mixed, English or Chinese by counting characters inside cjkRange's d and e bounds
 * and ASCII letters.
 */
package app.rewrite;

public abstract class LanguageClassifier {
    public static final I3.g_2 cjkRange = new I3.g_2('\u4e00', '\u9fff', 1);

    public static final Language classifyLanguage(String text) {
        D3.l_2.f(text, "text");
        int index = 0;
        int cjk = 0;
        int latin = 0;

        for(int length = text.length(); index < length; ++index) {
            char c = text.charAt(index);
            if (cjkRange.d <= c && c <= cjkRange.e) {
                ++cjk;
            } else if ((97 <= c && c < 123) || (65 <= c && c < 91)) {
                ++latin;
            }
        }

        if (cjk > 0 && latin > 0) {
            return Language.Mixed;
        } else if (latin > 0) {
            return Language.English;
        }
        // Text with neither kind of character, such as "123", reaches this line and counts as
        // Chinese.
        return Language.Chinese;
    }
}
