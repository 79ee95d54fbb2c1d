/*
 * Picks a ComposedText scene from an editor's input type bits, its options and the host package
 * name, and the first rule that matches wins. The order is search first, then form-like classes
 * and variations, then the chat variation, then listed chat packages, then multi-line drafting in
 * note packages or chat webviews, and Generic otherwise.
 */
package app.rewrite;

import java.util.Set;

public abstract class InputSceneClassifier {
    public static final Set chatPackages = p3.D_2.D0(
        new String[]{"com.tencent.mm", "com.tencent.mobileqq", "org.telegram.messenger", "com.whatsapp",
            "com.alibaba.android.rimet", "com.ss.android.lark", "com.larksuite.suite", "com.discord", "com.Slack",
            "com.openai.chatgpt", "com.deepseek.chat", "com.anthropic.claude"});

    public static final Set notePackages = p3.D_2.D0(new String[]{"com.evernote", "md.obsidian",
        "com.google.android.keep", "notion.id", "com.ticktick.task"});

    public static final Set formFieldTypes = p3.D_2.D0(new Integer[]{0x00000020, 0x000000D0, 0x00000060,
        0x00000070, 0x00000080, 0x00000090, 0x000000E0});

    public static ComposedText classifyScene(int inputType, int imeOptions, String packageName) {
        // A name for which L3.q_2.I0 holds is treated like null, so no package lookup can match
        // it.
        if (packageName == null || L3.q_2.I0(packageName)) {
            packageName = null;
        }

        // The low four bits give the class and bits 4 to 11 the variation; inputType 0x21 yields
        // class 1 and variation 0x20, which formFieldTypes contains, so the result is FormField.
        int inputClass = inputType & 0xf;
        boolean textClass = inputClass == 1;
        int variation = inputType & 0xff0;
        boolean isMultiLine = (inputType & 0x60000) != 0;

        if ((imeOptions & 255) == 3) {
            return ComposedText.SearchQuery;
        }

        if (textClass && variation == 0x00000010) {
            return ComposedText.SearchQuery;
        }

        if (p3.D_2.D0(new Integer[]{0x00000002, 0x00000003, 0x00000004}).contains(inputClass)) {
            return ComposedText.FormField;
        }

        if (textClass && formFieldTypes.contains(variation)) {
            return ComposedText.FormField;
        }

        if (textClass && variation == 0x00000040) {
            return ComposedText.ChatMessage;
        }

        // In a chat package, variation 0xA0 skips ChatMessage and falls through to the multi-line
        // check.
        boolean isWebView = textClass && variation == 0x000000A0;
        boolean isChatPackage = packageName != null && chatPackages.contains(packageName);

        if (isChatPackage && !isWebView) {
            return ComposedText.ChatMessage;
        }

        if (isMultiLine) {
            boolean isNotePackage = packageName != null && notePackages.contains(packageName);
            if (isNotePackage || (isChatPackage && isWebView)) {
                return ComposedText.NoteDrafting;
            }
        }

        return ComposedText.Generic;
    }
}
