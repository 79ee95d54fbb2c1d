/*
 * Value holding a TaskEvent plus a FailureReason and an HttpStatusClass. Only event goes through
 * D3.l_2.f; the other two may be null, and hashCode handles that case explicitly.
 */
package app.asr2;

public final class QwenMessageObservation
{

    public final TaskEvent event;

    public final FailureReason failure;

    public final HttpStatusClass httpStatus;

    public QwenMessageObservation( final TaskEvent event, final FailureReason failure, final HttpStatusClass httpStatus )
    {
        D3.l_2.f( event, "event" );
        this.event = event;
        this.failure = failure;
        this.httpStatus = httpStatus;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof QwenMessageObservation ) )
            return false;
        final QwenMessageObservation qwenMessageObservation = ( QwenMessageObservation ) o;
        // Reference comparison on all three fields; TaskEvent is an enum, so each constant has one
        // instance, and a null failure or status matches only null.
        if ( this.event != qwenMessageObservation.event )
            return false;
        if ( this.failure != qwenMessageObservation.failure )
            return false;
        if ( this.httpStatus != qwenMessageObservation.httpStatus )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        final int hashCode = this.event.hashCode() * 31;
        final FailureReason failure = this.failure;
        // A null failure or httpStatus adds 0, so an observation with both null hashes to event's
        // hash times 961.
        final int n = ( hashCode + ( failure == null ? 0 : failure.hashCode() ) ) * 31;
        final HttpStatusClass httpStatus = this.httpStatus;
        return n + ( httpStatus != null ? httpStatus.hashCode() : 0 );
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder( "QwenMessageObservation(event=" );
        sb.append( this.event );
        sb.append( ", failure=" );
        sb.append( this.failure );
        sb.append( ", httpStatus=" );
        sb.append( this.httpStatus );
        sb.append( ")" );
        return sb.toString();
    }
}
