package app.settings;

/**
 * A request for a hosted default service grant: its refresh, its bootstrap, or the redeeming of
 * an activation code (RedeemCode); the grant flow posts each to its own endpoint.
 */
public interface RedeemRequest {
}
