package app.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One access token of a hosted default service grant: the service it opens (the grant's map key),
 * the bearer token and the time it expires at (the grant snapshot's accessValidUntil).
 */
@Serializable
class ServiceAccessToken(
    @JvmField val serviceId: String,
    @JvmField val token: String,
    @JvmField val expiresAt: Long,
)

/** The access token's serializer, under the name the grant's type serializers call it by. */
object ChineseNumberMatch : KSerializer<ServiceAccessToken> by ServiceAccessToken.serializer()
