/*
 * Immutable stored state of one day's presence record: the record, whether it is sealed, its
 * attempt count and its next attempt time. Equality covers all four fields, which
 * DisclosureController relies on to tell whether a ticket still matches the stored bucket. One
 * constructor serves the serializer and takes a bitmask of the fields actually present. The copy
 * helper takes a mask of fields to keep.
 */
package app.presence;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import hashing.HashUtils;

public final class PresenceBucket {

    public static final PresenceBucketCompanion Companion = new PresenceBucketCompanion();
    public final int attempts;
    public final long nextAttemptMillis;
    public final CacheRecord record;
    public final boolean sealed;

    /**
     * Bit 1 marks record as present and is required; without it a missing-field exception is
     * thrown. Bits 2, 4 and 8 mark sealed, attempts and nextAttemptMillis, which default to false,
     * 0 and 0 when absent.
     */
    public PresenceBucket(int on, CacheRecord cacherecord, boolean flag, int i, long l){
        if(1 == (on & 1)) {
	    record = cacherecord;
	    if((on & 2) == 0) {
		sealed = false;
	    } else {
		sealed = flag;
	    }
	    if((on & 4) == 0) {
		attempts = 0;
	    } else {
		attempts = i;
	    }
	    if((on & 8) == 0) {
		nextAttemptMillis = 0L;
	    } else {
		nextAttemptMillis = l;
	    }
	} else {
	    PluginExceptionsKt.throwMissingFieldException(on, 1, PresenceBucketSerializer.INSTANCE.getDescriptor());
	    throw null;
	}
    }

    public PresenceBucket(CacheRecord record, boolean sealed, int attempts, long nextAttemptMillis) {
        this.record = record;
        this.sealed = sealed;
        this.attempts = attempts;
        this.nextAttemptMillis = nextAttemptMillis;
    }

    /**
     * Set bits in i keep the old value: 2 for sealed, 4 for attempts and 8 for nextAttemptMillis,
     * while the record is always kept. For example, mask 13 keeps attempts and the next time but
     * takes the new sealed.
     */
    public static PresenceBucket copy(PresenceBucket presencebucket, boolean sealed, int attempts, long nextAttemptMillis, final int i)
    {
        if((i & 2) != 0)
        {
            sealed = presencebucket.sealed;
        }
        if((i & 4) != 0)
        {
            attempts = presencebucket.attempts;
        }

        if((i & 8) != 0)
        {
            nextAttemptMillis = presencebucket.nextAttemptMillis;
        }
        CacheRecord record = presencebucket.record;
        Intrinsics.checkNotNullParameter(record, "record");
        return new PresenceBucket(record, sealed, attempts, nextAttemptMillis);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof PresenceBucket))
        {
            return false;
        }
        obj = (PresenceBucket)obj;
        if(!Intrinsics.areEqual(record, ((PresenceBucket) (obj)).record))
        {
            return false;
        }
        if(sealed != ((PresenceBucket) (obj)).sealed)
        {
            return false;
        }
        if(attempts != ((PresenceBucket) (obj)).attempts)
        {
            return false;
        }
        return nextAttemptMillis == ((PresenceBucket) (obj)).nextAttemptMillis;
    }

    @Override
    public final int hashCode()
    {
        int i = record.hashCode();
        return Long.hashCode(nextAttemptMillis) + HashUtils.combineInt(attempts, HashHelper.combineBoolean(i * 31, 31, sealed), 31);
    }

    @Override
    public final String toString()
    {
        return "PresenceBucket(record=" + record + ", sealed=" + sealed + ", attempts=" + attempts + ", nextAttemptMillis=" + nextAttemptMillis + ")";
    }
}
