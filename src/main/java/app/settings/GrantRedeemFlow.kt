/*
 * Sends a POST to the default-service grants endpoint chosen by the request kind, reading
 * credentials on the IO dispatcher, then decodes the reply against the service identity and stores
 * the issued grant. It returns false without any network call when the base URL or a needed
 * credential is missing; otherwise it returns storeGrant's result.
 */
package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GrantRedeemFlow(
    private val service: ConfigFetcher,
    private val grant: RedeemRequest
) {
    suspend operator fun invoke(): Boolean {
        val baseUrl = service.baseUrl() ?: return false
        val urlBuilder = baseUrl.f()
        // Any other RedeemRequest kind throws IllegalStateException here, before any credentials
        // are read.
        urlBuilder.c("/v1/default-service/grants/" + when (grant) {
            AsrPhase -> "refresh"
            QualityReason -> "bootstrap"
            is RedeemCode -> "redeem-code"
            else -> error("Unknown grant request $grant")
        })
        val endpoint = urlBuilder.a()
        val request = j2.j()
        request.a = endpoint
        request.m("X-Vime-Contract-Version", "2")
        request.m("X-Vime-Platform", "android")
        request.m("X-Vime-Client-Build", service.buildInfo.clientBuild.toString())
        val requestBody = when (grant) {
            AsrPhase -> {
                // Refresh puts "Bearer" plus the access token under Authorization and uses an
                // empty string as the body text.
                val clientKey = withContext(Dispatchers.IO) { service.credentials.accessToken() } ?: return false
                request.m("Authorization", "Bearer $clientKey")
                ""
            }
            QualityReason -> {
                // Bootstrap reads no access token, and its body carries only the installation id.
                val installationId = withContext(Dispatchers.IO) { service.credentials.installationId() } ?: return false
                ServiceGrant.json.encodeToString(ClientInfo.Companion.serializer(), ClientInfo(installationId))
            }
            is RedeemCode -> {
                val clientKey = withContext(Dispatchers.IO) { service.credentials.accessToken() } ?: return false
                request.m("Authorization", "Bearer $clientKey")
                // The key comes from the grant itself, so the same RedeemCode always sends the
                // same key.
                request.m("X-Vime-Idempotency-Key", grant.idempotencyKey)
                ServiceGrant.json.encodeToString(RedeemBody.Companion.serializer(), RedeemBody(grant.code))
            }
            else -> error("Unknown grant request $grant")
        }
        request.q("POST", f4.c_2.k(requestBody, f4.c_2.s("application/json; charset=utf-8")))
        val result = service.execute(request.f())
        val issued = GrantCodec.decode(result, service.identity)
        return withContext(Dispatchers.IO) { service.credentials.storeGrant(issued) }
    }
}
