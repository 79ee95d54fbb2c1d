/*
 * Pairs an f_2 image vector with integer config flags as a value key: two entries are equal when
 * l_2.a accepts their vectors and the flags match, and hashCode combines the same two fields, so
 * equal entries hash alike.
 */
package imagecache;

import D3.l_2;

import q0.f_2;

import strings.StringUtils;

public final class ImageVectorEntry {
    public final int configFlags;
    public final f_2 imageVector;

    public ImageVectorEntry(f_2 imageVector, int i) {
        this.imageVector = imageVector;
        this.configFlags = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry imageVectorEntry = (ImageVectorEntry) obj;
        return l_2.a(this.imageVector, imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the vector's hash plus the flags, so a vector hash of 2 and flags 5
        // give 67; imageVector must be non-null here.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageVectorEntry(imageVector=");
        sb.append(this.imageVector);
        sb.append(", configFlags=");
        return StringUtils.buildWithChar(sb, this.configFlags, ')');
    }
}
