/*
 * Fetches the current default-service offer with a GET and accepts it only if it passes two rounds
 * of checks. First the raw JSON tree is inspected so that numbers, strings and booleans have the
 * expected JSON kinds. Then the same text is decoded into DefaultServiceOffer, and its values are
 * checked against fixed versions, identifiers, ranges and platform rules. Any failed check throws,
 * so callers get a fully checked offer, null when no base URL exists, or an exception.
 */
package app.settings

import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class OfferFetcher(
    private val service: ConfigFetcher
) {
    suspend operator fun invoke(): DefaultServiceOffer? {
        val baseUrl = service.baseUrl() ?: return null
        val urlBuilder = baseUrl.f()
        urlBuilder.c("/v1/default-service/offers/current")
        val endpoint = urlBuilder.a()
        val request = j2.j()
        request.a = endpoint
        request.m("X-Vime-Contract-Version", "2")
        request.m("X-Vime-Platform", "android")
        request.m("X-Vime-Client-Build", service.buildInfo.clientBuild.toString())
        request.q("GET", null)
        val data = service.execute(request.f())

        // Check the raw JSON types first so the decoder cannot coerce strings and numbers.
        val payload = ServiceGrant.json.parseToJsonElement(data).jsonObject
        DefaultServiceOffer.requireNumberFields(payload, listOf("schemaVersion", "contractVersion"), false)
        require(payload.getValue("serviceResult").jsonPrimitive.isString)
        val policyJson = payload.getValue("policy").jsonObject
        DefaultServiceOffer.requireNumberFields(
            policyJson,
            listOf("accessValiditySeconds", "quotaCycleSeconds", "policyRevision"),
            false
        )
        // limitSeconds and minClientBuild get true here, unlike the other numeric fields, and both
        // may be null under the checks further down.
        DefaultServiceOffer.requireNumberFields(policyJson, listOf("limitSeconds"), true)
        for (key in listOf(
            "policyId", "environment", "audience", "gatewayOriginId",
            "renewalCapability", "accessWindowKind", "usageMeterKind"
        )) {
            require(policyJson.getValue(key).jsonPrimitive.isString)
        }
        val unlimited = policyJson.getValue("unlimited").jsonPrimitive
        // unlimited must be a bare JSON true or false, so the string "true" is rejected.
        require(!unlimited.isString && unlimited.content in setOf("true", "false"))
        for (ruleJson in policyJson.getValue("clientBuildRules").jsonObject.values) {
            val rule = ruleJson.jsonObject
            require(rule.getValue("adoption").jsonPrimitive.isString)
            DefaultServiceOffer.requireNumberFields(rule, listOf("minClientBuild"), true)
        }

        val offer = ServiceGrant.json.decodeFromString(DefaultServiceOffer.serializer(), data)
        require(offer.schemaVersion == 1 && offer.contractVersion == 2 && offer.serviceResult == "Ok")
        val policy = offer.policy
        require(policy.policyId.length in 1..128)
        require(
            policy.environment == "production" &&
                policy.audience == "vime.default-service.prod.v1" &&
                policy.gatewayOriginId == "vime-qwen-proxy"
        )
        val limitSeconds = policy.limitSeconds
        // unlimited and limitSeconds exclude each other: an unlimited policy must have no limit,
        // and any other policy needs a limit from 0 up to 315360000.
        if (policy.unlimited) {
            require(limitSeconds == null)
        } else {
            requireNotNull(limitSeconds)
            require(limitSeconds in 0L..315360000L)
        }
        // Unlike the limit, validity and cycle lengths must be at least 1.
        require(policy.accessValiditySeconds in 1L..315360000L)
        require(policy.quotaCycleSeconds in 1L..315360000L)
        require(policy.renewalCapability in setOf("None", "VerificationCode", "Authorization", "Both"))
        require(policy.accessWindowKind == "FixedValidity" && policy.usageMeterKind == "TranscriptionDurationSecondsV1")
        val capabilities = policy.allowedRoles
        val supported = ServiceGrant.knownServiceIds
        // Set equality alone would accept duplicates. With supported {a, b}, the list [a, a, b]
        // matches as a set but fails the size check.
        require(capabilities.size == supported.size && capabilities.toSet() == supported)
        // Upper bound is 2^53, the largest range of exactly representable integers in JSON numbers.
        require(policy.policyRevision in 0L until 9007199254740992L)
        // Exactly these three platforms are allowed, with no extra or missing keys.
        require(policy.clientBuildRules.keys == setOf("android", "macos", "ios"))
        for (rule in policy.clientBuildRules.values) {
            val minClientBuild = rule.minClientBuild
            // Adopted needs a minimum build from 1 up to just below 2^53, NotAdopted needs none,
            // and any other adoption value throws IllegalStateException.
            if (rule.adoption == "Adopted") {
                requireNotNull(minClientBuild)
                require(minClientBuild in 1L until 9007199254740992L)
                continue
            }
            if (rule.adoption != "NotAdopted") {
                error("Unsupported platform adoption")
            }
            require(minClientBuild == null)
        }
        return offer
    }
}
