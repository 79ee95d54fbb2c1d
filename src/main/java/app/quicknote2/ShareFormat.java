package app.quicknote2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The ways one note can be shared, in the order the share sheet lists them (its icons follow the
 * ordinal: image, text, document): a long image, plain text, or an interactive HTML file. The MIME
 * type goes on the send intent.
 */
public enum ShareFormat {
    Image("长图", "把整篇文稿生成一张长图", "image/png"),
    Text("文字", "以纯文字分享", "text/plain"),
    Html("网页文件", "可交互的网页文稿", "text/html");

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final String displayName;
    public final String description;
    public final String mimeType;

    ShareFormat(String displayName, String description, String mimeType) {
        this.displayName = displayName;
        this.description = description;
        this.mimeType = mimeType;
    }
}
