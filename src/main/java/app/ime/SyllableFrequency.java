/*
 * Pairs a summed weight with an entry count as an immutable value with field-wise equality and
 * hashing.
 */
package app.ime;

import strings.StringUtils;

public final class SyllableFrequency {
    public final int weightSum;
    public final int entryCount;

    /**
     * Neither value is range-checked; zero and negative numbers are stored as given.
     */
    public SyllableFrequency(int weightSum, int entryCount) {
        this.weightSum = weightSum;
        this.entryCount = entryCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyllableFrequency)) {
            return false;
        }
        SyllableFrequency syllableFrequency = (SyllableFrequency) obj;
        if (this.weightSum != syllableFrequency.weightSum) {
            return false;
        }
        return this.entryCount == syllableFrequency.entryCount;
    }

    /**
     * For example, weightSum 10 and entryCount 3 hash to 10*31+3 = 313.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.weightSum);
        return Integer.hashCode(this.entryCount) + (hashCode * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SyllableFrequency(weightSum=");
        sb.append(this.weightSum);
        sb.append(", entryCount=");
        return StringUtils.appendIntAndSuffix(sb, this.entryCount, ")");
    }
}
