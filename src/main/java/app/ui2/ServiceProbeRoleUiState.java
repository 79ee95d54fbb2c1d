/*
 * Holds the probe result for one service role as a ServiceStatus plus a non-null detail text, with
 * equality and hashing over both.
 */
package app.ui2;

public final class ServiceProbeRoleUiState {
    public final ServiceStatus status;

    public final String detail;

    public ServiceProbeRoleUiState(ServiceStatus status, String detail) {
        D3.l_2.f(status, "status");
        D3.l_2.f(detail, "detail");
        this.status = status;
        this.detail = detail;
    }

    /**
     * Default state: NotConfigured with a fixed prompt text; ServiceProbeUiState uses it for both
     * of its roles.
     */
    public ServiceProbeRoleUiState() {
        this(ServiceStatus.NotConfigured, "请先完成服务配置");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceProbeRoleUiState)) {
            return false;
        }
        ServiceProbeRoleUiState other = (ServiceProbeRoleUiState) o;
        if (this.status != other.status) {
            return false;
        }
        if (!D3.l_2.a(detail, other.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: the result is status.hashCode() * 31 + detail.hashCode(), so equal status and
        // detail give equal hashes.
        int hash = status.hashCode() * 31;
        return detail.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "ServiceProbeRoleUiState(status=" + this.status + ", detail=" + this.detail + ")";
    }
}
