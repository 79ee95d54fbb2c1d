/*
 * Holds a decoded service grant: versions, result string, snapshot, per-service access tokens and
 * refresh token. It also holds two checks on it. validateFor enforces what one grant must satisfy
 * on its own: fixed versions and identifiers, allowed kinds, numeric ranges, balanced quota
 * arithmetic, an entitlement state consistent with that quota, and access tokens matching the
 * snapshot. isValidTransitionFrom decides whether this grant may replace an earlier one, by
 * comparing revision counters and what may change while a counter stays equal. The static block
 * sets json, knownServiceIds and typeSerializers once; GrantCodec and GrantSerializer read them.
 */
package app.settings;

import app.lexicon.staging.ValueMapper;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServiceGrant {

    public final int schemaVersion;
    public final int contractVersion;
    public final String serviceResult;
    public final app.settings.GrantSnapshot snapshot;
    /**
     * Keyed by service id with ServiceAccessToken values; validateFor requires each value's
     * serviceId to equal its key.
     */
    public final Map accessTokens;
    public final String refreshToken;
    public final long refreshTokenExpiresAt;
    /**
     * Must equal snapshot.grantRevision, which validateFor checks; isValidTransitionFrom compares
     * only the snapshot's copy.
     */
    public final long grantRevision;

    /**
     * Performs no validation; only validateFor applies the grant rules.
     */
    public ServiceGrant(int schemaVersion, int contractVersion, String serviceResult, app.settings.GrantSnapshot snapshot, Map accessTokens, String refreshToken, long refreshTokenExpiresAt, long grantRevision) {
        this.schemaVersion = schemaVersion;
        this.contractVersion = contractVersion;
        this.serviceResult = serviceResult;
        this.snapshot = snapshot;
        this.accessTokens = accessTokens;
        this.refreshToken = refreshToken;
        this.refreshTokenExpiresAt = refreshTokenExpiresAt;
        this.grantRevision = grantRevision;
    }

    /**
     * Used by GrantSerializer: the first argument is the mask of elements read, and all eight low
     * bits (255) must be set or construction fails.
     */
    public ServiceGrant(int constructorMarker, int schemaVersion, int contractVersion, String serviceResult, app.settings.GrantSnapshot snapshot, Map accessTokens, String refreshToken, long refreshTokenExpiresAt, long grantRevision) {
        if (255 != (constructorMarker & 255)) {
            b4.O_2.f(constructorMarker, 255, app.settings.GrantSerializer.INSTANCE.d());
            throw null;
        }
        this.schemaVersion = schemaVersion;
        this.contractVersion = contractVersion;
        this.serviceResult = serviceResult;
        this.snapshot = snapshot;
        this.accessTokens = accessTokens;
        this.refreshToken = refreshToken;
        this.refreshTokenExpiresAt = refreshTokenExpiresAt;
        this.grantRevision = grantRevision;
    }

    /**
     * A GrantCodec instance; GrantCodec.decode calls its serializer() to obtain GrantSerializer.
     */
    public static final GrantCodec Companion;

    /**
     * The exact set of token keys that a Valid snapshot must carry.
     */
    public static final Set knownServiceIds;

    /**
     * Used by GrantCodec both for the tree parse and for the typed decode; built once from
     * ValueMapper(19).
     */
    public static final c4.r_2 json;

    public static final X3.a_2[] typeSerializers;

    static {
        Companion = new GrantCodec();

        // Only index 4, the accessTokens element, has an entry, and GrantSerializer reads just
        // that slot.
        typeSerializers = new X3.a_2[]{null, null, null, null,
                new b4.F_2(ChineseNumberMatch.INSTANCE),
                null, null, null};

        knownServiceIds = p3.D_2.D0(new String[]{"asr", "llm-gate"});
        json = W2.v0_2.l(new ValueMapper(19));
    }

    /**
     * Accepts this grant as a successor of previous only if no revision counter went backwards
     * and, for each counter left unchanged, the fields it governs stayed the same. Revocation and
     * expiry also cannot be undone without a new grant revision. Example: previous counters (grant
     * 5, usage 10, credential 2) and these (5, 11, 2) need identical grant-level fields, and then
     * the result is true unless a revocation or expiry rule below fails.
     */
    public final boolean isValidTransitionFrom(app.settings.ServiceGrant previous) {
        D3.l_2.f(previous, "previous");
        app.settings.GrantSnapshot snapshot = this.snapshot;
        long grantRevision = snapshot.grantRevision;
        app.settings.GrantSnapshot snapshot2 = previous.snapshot;
        long grantRevision2 = snapshot2.grantRevision;
        // True when grantRevision, usageRevision and credentialGeneration are each at least their
        // previous value, so a lower counter anywhere means rejection.
        boolean sameGeneration = grantRevision >= grantRevision2 && snapshot.usageRevision >= snapshot2.usageRevision && snapshot.credentialGeneration >= snapshot2.credentialGeneration;
        String snapshotValidity = snapshot.snapshotValidity;
        String previousSnapshotValidity = snapshot2.snapshotValidity;
        long quotaCycleEndsAt = snapshot.quotaCycleEndsAt;
        long quotaCycleStartsAt = snapshot.quotaCycleStartsAt;
        long quotaCycleEndsAt2 = snapshot2.quotaCycleEndsAt;
        long quotaCycleStartsAt2 = snapshot2.quotaCycleStartsAt;

        if (!sameGeneration) {
            return false;
        }
        // At an equal grantRevision, every grant-level field from grantKind to renewalCapability,
        // including the quota cycle bounds, must be unchanged.
        if (grantRevision == grantRevision2 && !(D3.l_2.a(snapshot.grantKind, snapshot2.grantKind) && D3.l_2.a(snapshot.usageMeterKind, snapshot2.usageMeterKind) && snapshot.unlimited == snapshot2.unlimited && D3.l_2.a(snapshot.lowBalanceThresholdSeconds, snapshot2.lowBalanceThresholdSeconds) && D3.l_2.a(snapshot.limitSeconds, snapshot2.limitSeconds) && snapshot.accessValidUntil == snapshot2.accessValidUntil && quotaCycleStartsAt == quotaCycleStartsAt2 && quotaCycleEndsAt == quotaCycleEndsAt2 && D3.l_2.a(snapshot.audience, snapshot2.audience) && D3.l_2.a(snapshot.gatewayOriginId, snapshot2.gatewayOriginId) && D3.l_2.a(snapshot.renewalCapability, snapshot2.renewalCapability))) {
            return false;
        }
        // At an equal usageRevision, consumed and remaining seconds and the cycle bounds must be
        // unchanged.
        if (snapshot.usageRevision == snapshot2.usageRevision && !(D3.l_2.a(snapshot.consumedSeconds, snapshot2.consumedSeconds) && D3.l_2.a(snapshot.remainingSeconds, snapshot2.remainingSeconds) && quotaCycleStartsAt == quotaCycleStartsAt2 && quotaCycleEndsAt == quotaCycleEndsAt2)) {
            return false;
        }
        // Entering Revoked requires both a new grantRevision and a new credentialGeneration; if
        // either stayed the same, the transition is rejected.
        if (D3.l_2.a(snapshot.entitlementReason, "Revoked") && !D3.l_2.a(snapshot2.entitlementReason, "Revoked") && (grantRevision == grantRevision2 || snapshot.credentialGeneration == snapshot2.credentialGeneration)) {
            return false;
        }
        // Leaving Revoked requires a new grantRevision.
        if (D3.l_2.a(snapshot2.entitlementReason, "Revoked") && grantRevision == grantRevision2 && !D3.l_2.a(snapshot.entitlementReason, "Revoked")) {
            return false;
        }
        // Turning an Expired snapshot back to Valid likewise requires a new grantRevision.
        if (D3.l_2.a(previousSnapshotValidity, "Expired") && grantRevision == grantRevision2 && D3.l_2.a(snapshotValidity, "Valid")) {
            return false;
        }
        // Reaching this point with any counter changed means every rule above passed, so the
        // transition is accepted.
        if (grantRevision != grantRevision2 || snapshot.usageRevision != snapshot2.usageRevision || snapshot.credentialGeneration != snapshot2.credentialGeneration) {
            return true;
        }
        // With all three counters equal, only the refresh token may move on, and its expiry must
        // not go backwards; an equal expiry passes.
        if (this.refreshTokenExpiresAt < previous.refreshTokenExpiresAt) {
            return false;
        }
        // Accepted when validity, entitlementState and entitlementReason are all unchanged.
        boolean freshRefreshOnly = D3.l_2.a(snapshotValidity, previousSnapshotValidity) && D3.l_2.a(snapshot.entitlementState, snapshot2.entitlementState) && D3.l_2.a(snapshot.entitlementReason, snapshot2.entitlementReason);
        // Also accepted: a non-revoked grant turning Expired with reason GrantExpired, with the
        // same entitlementState and an empty token map.
        boolean nonRevokedToExpired = !D3.l_2.a(snapshot2.entitlementReason, "Revoked") && D3.l_2.a(snapshotValidity, "Expired") && D3.l_2.a(snapshot.entitlementReason, "GrantExpired") && D3.l_2.a(snapshot.entitlementState, snapshot2.entitlementState) && this.accessTokens.isEmpty();
        return freshRefreshOnly || nonRevokedToExpired;
    }

    /**
     * Throws IllegalArgumentException on the first broken rule and returns normally only for a
     * consistent grant; an unlisted entitlementReason throws IllegalStateException instead.
     */
    public final void validateFor(DefaultServiceIdentity identity) {
        D3.l_2.f(identity, "identity");
        // Only schema 1, contract 2 and serviceResult "Ok" are accepted.
        if (this.schemaVersion != 1 || this.contractVersion != 2 || !D3.l_2.a(this.serviceResult, "Ok")) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        app.settings.GrantSnapshot grantSnapshot = this.snapshot;
        grantSnapshot.getClass();
        // audience and gatewayOriginId must equal these exact literals.
        if (!D3.l_2.a(grantSnapshot.audience, "vime.default-service.prod.v1") || !D3.l_2.a(grantSnapshot.gatewayOriginId, "vime-qwen-proxy")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // grantKind must be Trial or Activation, and renewalCapability one of the four values in
        // the next check.
        if (!p3.D_2.D0(new String[]{"Trial", "Activation"}).contains(grantSnapshot.grantKind)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!p3.D_2.D0(new String[]{"None", "VerificationCode", "Authorization", "Both"}).contains(grantSnapshot.renewalCapability)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        long accessValidUntil = grantSnapshot.accessValidUntil;
        long quotaCycleStartsAt = grantSnapshot.quotaCycleStartsAt;
        long quotaCycleEndsAt = grantSnapshot.quotaCycleEndsAt;
        long grantRevision = grantSnapshot.grantRevision;
        long usageRevision = grantSnapshot.usageRevision;

        // Exclusive upper bound of integers that survive a round trip through a double.
        long unsignedSafeIntegerMax = 9007199254740992L;

        // Each of these five values must lie in [0, 2^53); for example, -1 or 2^53 fails.
        List timestampAndRevisionFields = p3.o_2.j0(new Long[]{accessValidUntil, quotaCycleStartsAt, quotaCycleEndsAt, grantRevision, usageRevision});
        if (!timestampAndRevisionFields.isEmpty()) {
            Iterator it = timestampAndRevisionFields.iterator();
            while (it.hasNext()) {
                long x = ((Number) it.next()).longValue();
                if (0 > x || x >= unsignedSafeIntegerMax) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        }

        long credentialGeneration = grantSnapshot.credentialGeneration;
        // credentialGeneration starts at 1, not 0, and the quota cycle must be non-empty: start
        // 100 with end 100 fails.
        if (1 > credentialGeneration || credentialGeneration >= unsignedSafeIntegerMax || quotaCycleEndsAt <= quotaCycleStartsAt) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        long limitSeconds;
        long consumedSeconds;
        long remainingSeconds;
        long lowBalanceThresholdSeconds;

        // Balance state implied by the quota figures; unlimited grants stay within budget.
        String expectedState = "WithinBudget";
        // Unlimited grants must leave all four quota figures and usageMeterKind null, so
        // expectedState stays WithinBudget.
        if (grantSnapshot.unlimited) {
            List l = p3.o_2.j0(new Long[]{grantSnapshot.lowBalanceThresholdSeconds, grantSnapshot.limitSeconds, grantSnapshot.consumedSeconds, grantSnapshot.remainingSeconds});
            if (!l.isEmpty()) {
                Iterator it = l.iterator();
                while (it.hasNext()) {
                    Long value = (Long) it.next();
                    if (value != null) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            if (grantSnapshot.usageMeterKind != null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else {
            // Metered grants need usageMeterKind TranscriptionDurationSecondsV1 and all four quota
            // figures present; a missing figure throws with the null message.
            if (!D3.l_2.a(grantSnapshot.usageMeterKind, "TranscriptionDurationSecondsV1")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (grantSnapshot.lowBalanceThresholdSeconds != null) {
                lowBalanceThresholdSeconds = grantSnapshot.lowBalanceThresholdSeconds;
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (grantSnapshot.limitSeconds != null) {
                limitSeconds = grantSnapshot.limitSeconds;
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (grantSnapshot.consumedSeconds != null) {
                consumedSeconds = grantSnapshot.consumedSeconds;
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (grantSnapshot.remainingSeconds != null) {
                remainingSeconds = grantSnapshot.remainingSeconds;
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }

            // Exclusive upper bound for the four quota figures, so the largest value accepted is
            // 315360000.
            long secondsFields = 315360001L;

            List l = p3.o_2.j0(new Long[]{lowBalanceThresholdSeconds, limitSeconds, consumedSeconds, remainingSeconds});
            if (!l.isEmpty()) {
                Iterator it = l.iterator();
                while (it.hasNext()) {
                    long value = ((Number) it.next()).longValue();
                    if (!(0 <= value && value < secondsFields)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            // The figures must balance: a limit of 3600 with 600 consumed requires exactly 3000
            // remaining, and consumed above limit fails.
            if (!(consumedSeconds <= limitSeconds && remainingSeconds == limitSeconds - consumedSeconds)) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            // The state follows remaining: 0 gives HardLimited even with a threshold of 0, 300
            // with a threshold of 600 gives SoftLimited, and 3000 with a threshold of 600 gives
            // WithinBudget.
            if (0L == remainingSeconds) {
                expectedState = "HardLimited";
            } else if (remainingSeconds <= lowBalanceThresholdSeconds) {
                expectedState = "SoftLimited";
            } else {
                expectedState = "WithinBudget";
            }
        }

        String entitlementReason = grantSnapshot.entitlementReason;
        String snapshotValidity = grantSnapshot.snapshotValidity;
        String entitlementState = grantSnapshot.entitlementState;
        // Each reason fixes the allowed validity and state; a null reason makes this String switch
        // throw NullPointerException.
        switch (entitlementReason) {
            // Revoked grants must be Expired and HardLimited whatever their quota figures say.
            case "Revoked":
                if (!D3.l_2.a(snapshotValidity, "Expired") || !D3.l_2.a(entitlementState, "HardLimited")) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                break;
            // An expired grant keeps the state that its quota implies.
            case "GrantExpired":
                if (!D3.l_2.a(snapshotValidity, "Expired") || !D3.l_2.a(entitlementState, expectedState)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                break;
            // Budget exhaustion applies only to metered grants that are Valid, HardLimited and
            // actually have 0 seconds remaining.
            case "BudgetExhausted":
                if (!D3.l_2.a(snapshotValidity, "Valid") || grantSnapshot.unlimited || !D3.l_2.a(entitlementState, "HardLimited") || !expectedState.equals("HardLimited")) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                break;
            // A Valid grant with no reason must match its implied state, and that state may not be
            // HardLimited, because that case is reported as BudgetExhausted.
            case "None":
                if (!D3.l_2.a(snapshotValidity, "Valid") || !D3.l_2.a(entitlementState, expectedState) || expectedState.equals("HardLimited")) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                break;
            default:
                throw new IllegalStateException("Unsupported grant state");
        }

        // The top-level grantRevision must match the snapshot's.
        if (this.grantRevision != grantRevision) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long refreshTokenExpiresAt = this.refreshTokenExpiresAt;
        // refreshToken must not satisfy L3.q_2.I0, and its expiry must lie in [0, 2^53) like the
        // snapshot times.
        if (L3.q_2.I0(this.refreshToken) || 0L > refreshTokenExpiresAt || refreshTokenExpiresAt >= unsignedSafeIntegerMax) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // Only a valid snapshot carries tokens, exactly one per known service.
        Set expectedServiceIds = D3.l_2.a(snapshotValidity, "Valid") ? knownServiceIds : p3.x_2.d;
        Map accessTokens = this.accessTokens;
        // The key sets must be equal, so a Valid grant holding only asr, or holding an extra id,
        // fails.
        if (!D3.l_2.a(accessTokens.keySet(), expectedServiceIds)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (Map.Entry entry : (Set<Map.Entry>) accessTokens.entrySet()) {
            String serviceId = (String) entry.getKey();
            ServiceAccessToken accessToken = (ServiceAccessToken) entry.getValue();
            // Each token must name the same service as its key and must not satisfy L3.q_2.I0.
            if (!D3.l_2.a(accessToken.serviceId, serviceId) || L3.q_2.I0(accessToken.token)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Every token must expire exactly at the snapshot's accessValidUntil.
            if (accessToken.expiresAt != accessValidUntil) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }
}
