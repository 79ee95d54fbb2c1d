package app.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One platform's rule in a hosted default service offer: whether the offer is adopted there
 * ("Adopted") and the lowest client build it applies to (null when none is set).
 */
@Serializable
class DefaultServiceOfferClientBuildRule(
    @JvmField val adoption: String,
    @JvmField val minClientBuild: Long? = null,
)

/** The rule's serializer, under the name the offer policy's type serializers call it by. */
object DefaultServiceOfferClientBuildRuleSerializer :
    KSerializer<DefaultServiceOfferClientBuildRule> by DefaultServiceOfferClientBuildRule.serializer()
