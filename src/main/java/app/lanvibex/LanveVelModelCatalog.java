/*
 * Wraps one decoded manifest and selects the artifacts whose status is Enabled and whose
 * minVersionCode is at most 374.
 */
package app.lanvibex;

import java.util.ArrayList;

public final class LanveVelModelCatalog {

    public final LanveVelModelManifest manifest;

    public LanveVelModelCatalog(LanveVelModelManifest manifest) {
        this.manifest = manifest;
    }

    /**
     * Returns a new list in manifest order. The list is empty when no artifact passes, and an
     * artifact at exactly 374 is kept.
     */
    public static ArrayList<LanveVelModelArtifact> enabledArtifacts(LanveVelModelCatalog catalog) {
        LanveVelModelManifest lanveVelModelManifest = catalog.manifest;
        ArrayList arrayList = new ArrayList();
        // Each element of manifest.models is cast to LanveVelModelArtifact, so any other element
        // type fails with a ClassCastException.
        for (Object obj : lanveVelModelManifest.models) {
            LanveVelModelArtifact lanveVelModelArtifact = (LanveVelModelArtifact) obj;
            // artifacts that need a version code above 374 are skipped
            if (lanveVelModelArtifact.minVersionCode <= 374) {
                int ordinal = lanveVelModelArtifact.status.ordinal();
                if (ordinal == 0) {
                    arrayList.add(obj);
                } else if (ordinal != 1 && ordinal != 2) {
                    // Guarded (1) and Disabled (2) are dropped; any other ordinal throws F1.v_2,
                    // which the three-entry ArtifactStatus never produces.
                    throw new F1.v_2(0);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanveVelModelCatalog)) {
            return false;
        }
        return D3.l_2.a(this.manifest, ((LanveVelModelCatalog) obj).manifest);
    }

    @Override
    public final int hashCode() {
        return this.manifest.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("LanveVelModelCatalog(manifest=").append(this.manifest).append(')').toString();
    }
}
