package app.workspace

import app.settings.AppSettings

/**
 * Where Qwen's DashScope workspace is reached for live dictation: the service's origin, or the debug
 * origin the settings name when it is enabled; the inference socket lies under it.
 */
class QwenWorkspaceEndpoint {
    /** The inference WebSocket URL for [settings]. */
    fun inferenceSocketUrl(settings: AppSettings): String {
        val origin = if (settings.debugQwenWorkspaceEndpointEnabled && settings.debugQwenWorkspaceEndpointOrigin.isNotBlank()) {
            settings.debugQwenWorkspaceEndpointOrigin
        } else {
            "wss://dashscope.aliyuncs.com"
        }
        return origin.trimEnd('/') + "/api-ws/v1/inference"
    }
}
