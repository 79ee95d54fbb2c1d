/*
 * Two fixed phrase lists mixing English and Chinese: request or question openers, several ending
 * in a space, and phrases in which a speaker calls itself an AI.
 */
package app.rewrite;

import java.util.List;

public abstract class ConversationPhrases {
    
    public static final List questionPrefixes = p3.o_2.j0(new String[]{"who ", "what ", "why ", "how ", "when ", "where ", "can you ", "could you ", "please ", "help me ", "你", "帮我", "请", "能不能", "可以"}); 

    public static final List aiSelfReferences = p3.o_2.j0(new String[]{"i am an ai", "i'm an ai", "i am a large language model", "i'm a large language model", "as an ai", "我是一个ai", "我是 ai", "我是人工智能", "作为一个ai", "作为 ai", "作为人工智能", "我是一个人工智能助手", "我是一个 ai 助手"});
}
