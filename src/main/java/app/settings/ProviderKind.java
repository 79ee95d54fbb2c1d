/*
 * Four provider kinds: three fixed named choices plus Custom.
 */
package app.settings;

public enum ProviderKind {
   OpenAI,
   Groq,
   SiliconFlow,
   Custom;
}
