/*
 * Names four fixed outcome constants that carry no data or behaviour.
 */
package app.keyboard.ui;

public enum ApplyResult
{
    Applied, 
    RejectedUntouched, 
    RejectedAfterPost, 
    Unverified;
}
