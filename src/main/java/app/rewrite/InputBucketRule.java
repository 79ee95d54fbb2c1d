package app.rewrite;

import D3.l_2;

/**
 * scope is always PromptSection.InputBucket, so equals and hashCode look only at bucket. Two rules
 * with equal buckets are equal.
 */
public final class InputBucketRule implements SignalSource {
    public final FillerProfiles bucket;
    public final PromptSection scope;

    public InputBucketRule(FillerProfiles bucket) {
        l_2.f(bucket, "bucket");
        this.bucket = bucket;
        this.scope = PromptSection.InputBucket;
    }

    @Override
    public final PromptSection kind() {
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
