/*
 * Three ASR transport choices, held by Capabilities and derived by LocalProviderConfiguration.
 */
package app.settings;

public enum AsrTransport {
   OpenAiMultipart,
   DashScopeFunAsrFlash,
   VolcengineBigAsrFlash;
}
