package app.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The hosted default service's current offer (GET /v1/default-service/offers/current): the
 * envelope's versions and result, and the policy a grant would be issued under.
 */
@Serializable
@SerialName("com.prirofen.android.data.settings.DefaultServiceOffer")
class DefaultServiceOffer(
    @JvmField val schemaVersion: Int,
    @JvmField val contractVersion: Int,
    @JvmField val serviceResult: String,
    @Serializable(with = OfferPolicyKSerializer::class) @JvmField val policy: OfferPolicy,
) {
    companion object {
        /** The raw-JSON number check the grant codec applies (GrantCodec.requireFields). */
        fun requireNumberFields(json: JsonObject, fields: List<String>, allowExplicitNull: Boolean) =
            GrantCodec.requireFields(json, fields, allowExplicitNull)
    }
}

/** OfferPolicySerializer under the policy's type. */
@Suppress("UNCHECKED_CAST")
object OfferPolicyKSerializer : KSerializer<OfferPolicy> by (OfferPolicySerializer.INSTANCE as KSerializer<OfferPolicy>)
