/*
 * Supplies, through b(), either a settings-refresh step or the request headers for an LLM-gate
 * proxy call, chosen by kind at construction. Kinds 0 and any value other than 1 both pass a
 * FlagGuardLoop for the session's ConfigFetcher to O3.w_2.u with that fetcher's scope; kind 1
 * reads the session's proxy key and proxyLimit.
 */
package app.asr;

import app.asr2.LlmSource;
import app.asr2.ProviderException;
import app.settings.ConfigFetcher;
import app.settings.FlagGuardLoop;

public final class SessionAction implements C3.a_2 {
    public final int kind;
    /**
     * Read on each call, so changes to its defaultSettings or proxy key between calls are seen.
     */
    public final SpeechProviderService session;

    public SessionAction(SpeechProviderService session, int k) {
        this.kind = k;
        this.session = session;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                ConfigFetcher cfg = this.session.defaultSettings;
                // Without a ConfigFetcher nothing is started and Unit is still returned.
                if (cfg != null) {
                    FlagGuardLoop flagGuardLoop = new FlagGuardLoop(cfg);
                    O3.w_2.u(cfg.scope, null, null, (scope, completion) -> flagGuardLoop.invoke((kotlin.coroutines.Continuation) completion), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                SpeechProviderService service = this.session;
                // A missing "llm-gate" key fails at once with code -1 and source
                // LlmSource.NotPrepared.
                String entitlement = service.lookupProxyKey("llm-gate");
                if (entitlement == null) {
                    throw new ProviderException(-1, null, null, LlmSource.NotPrepared, null, 20);
                }
                o3.i_2 entitlementHeader = new o3.i_2("X-Vime-Entitlement", entitlement);
                o3.i_2 contractVersionHeader = new o3.i_2("X-Vime-Contract-Version", "2");
                o3.i_2 platformHeader = new o3.i_2("X-Vime-Platform", "android");
                Number clientBuild = service.proxyLimit;
                // Unlike the ASR headers, a null proxyLimit is rejected here with
                // IllegalStateException before any header list is returned.
                if (clientBuild == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                o3.i_2[] headers = new o3.i_2[5];
                headers[0] = entitlementHeader;
                headers[1] = contractVersionHeader;
                headers[2] = platformHeader;
                // longValue() drops any fraction, so the build header is always integer text.
                String clientBuildText = String.valueOf(clientBuild.longValue());
                headers[3] = new o3.i_2("X-Vime-Client-Build", clientBuildText);
                headers[4] = new o3.i_2("Content-Type", "application/json");
                // This header set has no operation-id or replay header, only the five pairs above.
                return p3.B_2.Y(headers);
            }
            default: {
                ConfigFetcher cfg = this.session.defaultSettings;
                if (cfg != null) {
                    FlagGuardLoop flagGuardLoop = new FlagGuardLoop(cfg);
                    O3.w_2.u(cfg.scope, null, null, (scope, completion) -> flagGuardLoop.invoke((kotlin.coroutines.Continuation) completion), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
