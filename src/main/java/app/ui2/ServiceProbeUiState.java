/*
 * Pairs the probe states of the asr and llm roles into one immutable value; copy replaces either
 * one while keeping the other.
 */
package app.ui2;

public final class ServiceProbeUiState {
    public final ServiceProbeRoleUiState asr;
   public final ServiceProbeRoleUiState llm;

   public ServiceProbeUiState(ServiceProbeRoleUiState asr, ServiceProbeRoleUiState llm) {
        D3.l_2.f(asr, "asr");
        D3.l_2.f(llm, "llm");
        this.asr = asr;
        this.llm = llm;
    }

    /**
     * Each role gets its own new default instance, so both start as NotConfigured.
     */
    public ServiceProbeUiState() {
       this(new ServiceProbeRoleUiState(), new ServiceProbeRoleUiState());
    }

   // Bits of mask pick which values are taken over from state instead of the arguments.
   public static ServiceProbeUiState copy(ServiceProbeUiState state, ServiceProbeRoleUiState asr, ServiceProbeRoleUiState llm, int mask) {
      // Example: mask 2 takes asr from the argument and keeps state's llm, while mask 3 returns a
      // state equal to the old one.
      if ((mask & 1) != 0) {
         asr = state.asr;
      }

      if ((mask & 2) != 0) {
         llm = state.llm;
      }

      // Runs for every mask, so state must be non-null even when mask is 0 and neither value comes
      // from it.
      state.getClass();
      D3.l_2.f(asr, "asr");
      D3.l_2.f(llm, "llm");
      return new ServiceProbeUiState(asr, llm);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ServiceProbeUiState)) {
         return false;
      }
      ServiceProbeUiState other = (ServiceProbeUiState) o;
      if (!D3.l_2.a(this.asr, other.asr)) {
         return false;
      }
      if (!D3.l_2.a(llm, other.llm)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int hash = asr.hashCode() * 31;
      return llm.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "ServiceProbeUiState(asr=" + this.asr + ", llm=" + this.llm + ")";
   }
}
