/*
 * Fixed model id pattern and two id sets, built once when the class loads.
 */
package app.asr2;

import java.util.Set;

public abstract class ModelCatalog {
   public static final L3.n_2 qwenModelPattern;
   public static final Set thinkingModels;
   public static final Set deepseekModels;

   static {
      // Matches four base ids, each optionally followed by -latest or by a dash-separated group of
      // four, two and two digits.
      qwenModelPattern = new L3.n_2("(?:qwen-(?:plus|turbo|max)|qwen3\\.5-plus)(?:-latest|-\\d{4}-\\d{2}-\\d{2})?");
      thinkingModels = p3.D_2.D0(new String[] {"qwen2.5-7b-instruct", "qwen3-32b", "qwen3-235b-a22b-instruct-2507"});
      deepseekModels = p3.D_2.D0(new String[] {"deepseek-v4-flash", "deepseek-v4-pro"});
   }
}
