/*
 * Outcome variant carrying a userMessage and a hint. Both go through D3.l_2.f in the constructor
 * and are compared, hashed and printed by value.
 */
package app.asr2;

import strings.StringUtils;

public final class Failure extends Outcome
{
    public final String hint;

    public final String userMessage;

    public Failure( String userMessage, String hint )
    {
        D3.l_2.f( userMessage, "userMessage" );
        D3.l_2.f( hint, "hint" );
        this.userMessage = userMessage;
        this.hint = hint;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof Failure ) )
            return false;
        final Failure failure = ( Failure ) o;
        // Equal only to another Failure whose userMessage and hint both match; never equal to
        // Empty or any other Outcome type.
        if ( !D3.l_2.a( this.userMessage, failure.userMessage ) )
            return false;
        if ( !D3.l_2.a( this.hint, failure.hint ) )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // userMessage's hash times 31 plus hint's hash, the same two fields equals checks.
        final int hashCode = this.userMessage.hashCode() * 31;
        return this.hint.hashCode() + hashCode;
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder( "Failure(userMessage=" );
        sb.append( this.userMessage );
        sb.append( ", hint=" );
        return StringUtils.appendAndBuild( sb, this.hint, ")" );
    }
}
