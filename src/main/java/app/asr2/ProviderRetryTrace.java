/*
 * Record of one retry step with six values: the attempt made, the attempt that follows, the status
 * code, an error category, a failure kind and the wait in milliseconds. It only stores, compares,
 * hashes and prints these values.
 */
package app.asr2;

import hashing.HashUtils;
import strings.StringUtils;

public final class ProviderRetryTrace
{

    public final int attempt;

    public final int nextAttempt;

    public final int statusCode;

    public final String errorCategory;

    public final String failureKind;

    public final long delayMs;

    /**
     * Stores all six values as given; nothing here checks that nextAttempt follows attempt or that
     * delayMs is non-negative.
     */
    public ProviderRetryTrace( int attempt, int nextAttempt, int statusCode, String errorCategory, String failureKind, long delayMs )
    {
        this.attempt = attempt;
        this.nextAttempt = nextAttempt;
        this.statusCode = statusCode;
        this.errorCategory = errorCategory;
        this.failureKind = failureKind;
        this.delayMs = delayMs;
    }

    /**
     * Compares the four numeric fields with != and the two strings with D3.l_2.a, returning false
     * at the first difference.
     */
    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof ProviderRetryTrace ) )
            return false;
        final ProviderRetryTrace providerRetryTrace = ( ProviderRetryTrace ) o;
        if ( this.attempt != providerRetryTrace.attempt )
            return false;
        if ( this.nextAttempt != providerRetryTrace.nextAttempt )
            return false;
        if ( this.statusCode != providerRetryTrace.statusCode )
            return false;
        if ( !D3.l_2.a( this.errorCategory, providerRetryTrace.errorCategory ) )
            return false;
        if ( !D3.l_2.a( this.failureKind, providerRetryTrace.failureKind ) )
            return false;
        if ( this.delayMs != providerRetryTrace.delayMs )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Folds fields in declaration order, attempt first and delayMs last, each step with
        // multiplier 31; Long.hashCode of a small delay such as 250 is just 250.
        final int hashCode = Integer.hashCode( this.attempt ) * 31;
        final int n = HashUtils.mixInt( this.nextAttempt, hashCode, 31 );
        final int c = StringUtils.mixString( StringUtils.mixString( HashUtils.mixInt( this.statusCode, n, 31 ), 31, this.errorCategory ), 31, this.failureKind );
        return Long.hashCode( this.delayMs ) + c;
    }

    @Override
    public final String toString()
    {
        // Prints every field as name=value in declaration order.
        final StringBuilder sb = new StringBuilder( "ProviderRetryTrace(attempt=" );
        sb.append( this.attempt );
        sb.append( ", nextAttempt=" );
        sb.append( this.nextAttempt );
        sb.append( ", statusCode=" );
        sb.append( this.statusCode );
        sb.append( ", errorCategory=" );
        sb.append( this.errorCategory );
        sb.append( ", failureKind=" );
        sb.append( this.failureKind );
        sb.append( ", delayMs=" );
        sb.append( this.delayMs );
        sb.append( ")" );
        return sb.toString();
    }
}
