/*
 * IOException that records a FailureReason, an HttpStatusClass and a ProviderErrorKind for a
 * failed provider call. The three-argument constructor derives the kind and then delegates to the
 * four-argument one, which stores all three.
 */
package app.asr2;

import java.io.IOException;

public final class ProviderFailureException extends IOException
{
    public final FailureReason failure;
    public final ProviderErrorKind recognitionFailure;
    public final HttpStatusClass httpStatus;

    public ProviderFailureException( final String message, final FailureReason failure, final HttpStatusClass httpStatus )
    {
        // Status is checked first: FiveXx gives Server whatever the reason. Otherwise one of the
        // seven listed reasons gives Network, and anything else gives Other. Example: Dns with
        // FiveXx is Server, and Dns with another status is Network.
        this(message, failure, httpStatus, httpStatus == HttpStatusClass.FiveXx ? ProviderErrorKind.Server : ( p3.D_2.D0( new FailureReason[] { FailureReason.Timeout, FailureReason.HandshakeTimeout, FailureReason.TransportTimeout, FailureReason.Dns, FailureReason.Connect, FailureReason.Tls, FailureReason.NetworkIo } ).contains( failure ) ? ProviderErrorKind.Network : ProviderErrorKind.Other ) );
    }

    public ProviderFailureException( final String message, final FailureReason failure, final HttpStatusClass httpStatus, final ProviderErrorKind recognitionFailure )
    {
        super(message);
        D3.l_2.f(recognitionFailure, "recognitionFailure");
        this.failure = failure;
        this.httpStatus = httpStatus;
        this.recognitionFailure = recognitionFailure;
    }
}
