/*
 * Immutable pair of I3.g_2 values, value and particles, with value equality over both.
 */
package app.rewrite;

public final class Evidence {
  public final I3.g_2 value;
  public final I3.g_2 particles;

  public Evidence(I3.g_2 value, I3.g_2 particles) {
    this.value = value;
    this.particles = particles;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Evidence)) {
      return false;
    }
    Evidence other = (Evidence) obj;
    if (!D3.l_2.a(this.value, other.value)) {
      return false;
    }
    if (!D3.l_2.a(this.particles, other.particles)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // value is dereferenced directly, while particles may be null and then adds 0, which makes
    // particles the optional half of the pair.
    int hash = this.value.hashCode() * 31;
    I3.g_2 particles = this.particles;
    return hash + (particles == null ? 0 : particles.hashCode());
  }

  public final String toString() {
    return "Evidence(value=" + this.value + ", particles=" + this.particles + ")";
  }
}
