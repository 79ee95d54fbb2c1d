package app.rewrite;

import D3.l_2;
import app.ui2.UiHelpers;

/**
 * scope is always EnvelopeKind.InputBucket, so equals and hashCode look only at bucket. Two rules
 * with equal buckets are equal.
 */
public final class InputBucketRule implements Kind {
    public final UiHelpers bucket;
    public final EnvelopeKind scope;

    public InputBucketRule(UiHelpers bucket) {
        l_2.f(bucket, "bucket");
        this.bucket = bucket;
        this.scope = EnvelopeKind.InputBucket;
    }

    @Override
    public final EnvelopeKind kind() {
        return this.scope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InputBucketRule) && l_2.a(this.bucket, ((InputBucketRule) obj).bucket);
    }

    @Override
    public final int hashCode() {
        return this.bucket.hashCode();
    }

    @Override
    public final String toString() {
        return "InputBucket(bucket=" + this.bucket + ")";
    }
}
