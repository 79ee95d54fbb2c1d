/*
 * Value for one prompt section: a heading plus the lines placed before a voice token list. The
 * other parts that toString reports never vary: rendersVoiceTokenList is false and both trailing
 * lists are p3.v_2.d, so only heading and linesBefore differ between instances. equals, hashCode
 * and toString all treat those fixed parts as constants rather than as stored fields.
 */
package app.rewrite;

import java.util.List;
import hashing.HashHelper;

public final class PromptProjection {
    public final String heading;
    public final List linesBefore;

    public PromptProjection(String heading, List linesBefore) {
        this.heading = heading;
        this.linesBefore = linesBefore;
    }

    public boolean equals(Object other) {
                                        if (this == other) {
                                            return true;
                                        }
                                        if (!(other instanceof PromptProjection)) {
                                            return false;
                                        }
                                        PromptProjection that = (PromptProjection) other;
                                        // heading and linesBefore are the only fields that can
                                        // differ, and both must be non-null because equals and
                                        // hashCode call methods on them.
                                        if (!this.heading.equals(that.heading)) {
                                            return false;
                                        }
                                        if (!this.linesBefore.equals(that.linesBefore)) {
                                            return false;
                                        }
                                        // The trailing lists are always the same empty list
                                        p3.v_2 empty = p3.v_2.d;
                                        if (!empty.equals(empty)) {
                                            return false;
                                        }
                                        if (!empty.equals(empty)) {
                                            return false;
                                        }
                                        return true;
                                    }

                                    public int hashCode() {
                                        // The heading hash is multiplied by 31 before linesBefore
                                        // is combined through HashHelper.hashObject and the
                                        // constant tail is applied.
                                        int result = this.heading.hashCode() * 31;
                                        result = HashHelper.hashObject(this.linesBefore, result, 31);
                                        // rendersVoiceTokenList is always false; both empty lists hash to 1
                                        return ((Boolean.hashCode(false) + result) * 31 + 1) * 31 + 1;
                                    }

                                    public String toString() {
                                        p3.v_2 empty = p3.v_2.d;
                                        // The printed name and the three extra fields follow the
                                        // CleanR1PromptProjection layout, so logs show the fixed
                                        // parts even though they are not stored.
                                        return "CleanR1PromptProjection(heading=" + this.heading + ", linesBeforeVoiceTokenList=" + String.valueOf(this.linesBefore) + ", rendersVoiceTokenList=false, linesAfterVoiceTokenList=" + empty + ", naturalOutputFallbackLines=" + empty + ")";
                                    }
}
