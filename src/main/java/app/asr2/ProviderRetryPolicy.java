/*
 * Retry settings for provider calls: an attempt limit, base and maximum delays in milliseconds,
 * and a set of retryable HTTP status codes. The only constructor fixes these at 2 attempts, 250 ms
 * base, 1500 ms cap and DEFAULT_RETRYABLE_HTTP_STATUSES. equals, hashCode and toString all treat
 * the four fields as one value.
 */
package app.asr2;

import hashing.HashHelper;
import java.util.Set;

public final class ProviderRetryPolicy
{

    /**
     * Holds the six codes 408, 429, 500, 502, 503 and 504, shared by every policy the constructor
     * builds.
     */
    public static final Set DEFAULT_RETRYABLE_HTTP_STATUSES = p3.D_2.D0( new Integer[] { 408, 429, 500, 502, 503, 504 } );

    public final int maxAttempts;

    public final long baseDelayMs;

    public final long maxDelayMs;

    public final Set retryableHttpStatuses;

    public ProviderRetryPolicy()
    {
        Set retryableHttpStatuses = DEFAULT_RETRYABLE_HTTP_STATUSES;
        D3.l_2.f( retryableHttpStatuses, "retryableHttpStatuses" );
        // No parameter changes these values, so every instance equals every other.
        this.maxAttempts = 2;
        this.baseDelayMs = 250L;
        this.maxDelayMs = 1500L;
        this.retryableHttpStatuses = retryableHttpStatuses;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof ProviderRetryPolicy ) )
            return false;
        final ProviderRetryPolicy providerRetryPolicy = ( ProviderRetryPolicy ) o;
        if ( this.maxAttempts != providerRetryPolicy.maxAttempts )
            return false;
        if ( this.baseDelayMs != providerRetryPolicy.baseDelayMs )
            return false;
        if ( this.maxDelayMs != providerRetryPolicy.maxDelayMs )
            return false;
        if ( !D3.l_2.a( this.retryableHttpStatuses, providerRetryPolicy.retryableHttpStatuses ) )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        final int hashCode = Integer.hashCode( this.maxAttempts ) * 31;
        // Starts from maxAttempts times 31, mixes in both delays with multiplier 31, then adds the
        // set's hash, covering the same four fields as equals.
        final int mixed = HashHelper.mixLong( HashHelper.mixLong( hashCode, 31, this.baseDelayMs ), 31, this.maxDelayMs );
        final Set retryableHttpStatuses = this.retryableHttpStatuses;
        return retryableHttpStatuses.hashCode() + mixed;
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder( "ProviderRetryPolicy(maxAttempts=" );
        sb.append( this.maxAttempts );
        sb.append( ", baseDelayMs=" );
        sb.append( this.baseDelayMs );
        sb.append( ", maxDelayMs=" );
        sb.append( this.maxDelayMs );
        sb.append( ", retryableHttpStatuses=" );
        sb.append( this.retryableHttpStatuses );
        sb.append( ")" );
        return sb.toString();
    }
}
