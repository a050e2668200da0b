/*
 * Describes a device posture by a tabletop flag and a list of hinges, and builds its equality,
 * hash and text form from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class Posture {
    public final boolean isTabletop;
    public final ArrayList hinges;
    public Posture(ArrayList arrayList, boolean z) {
        this.isTabletop = z;
        this.hinges = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Posture) {
            Posture posture = (Posture) obj;
            if (this.isTabletop == posture.isTabletop && this.hinges.equals(posture.hinges)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the hinges' hash plus 31 times the flag's hash, which is consistent with
        // equals comparing both fields.
        return this.hinges.hashCode() + (Boolean.hashCode(this.isTabletop) * 31);
    }

    @Override
    public final String toString() {
        // joinToString with limit -1 lists every hinge separated by commas, so the "..."
        // truncation marker never appears.
        return new StringBuilder("Posture(isTabletop=").append(this.isTabletop).append(", hinges=[").append(kotlin.collections.CollectionsKt.joinToString(this.hinges, ", ", "", "", -1, "...", null)).append("])").toString();
    }
}
