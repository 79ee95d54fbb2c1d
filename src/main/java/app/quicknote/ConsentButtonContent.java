/*
 * Five shared a_2 instances, each pairing a fixed int with one of the five ConsentButtons
 * singletons and false.
 */
package app.quicknote;

import Z.a_2;

public abstract class ConsentButtonContent {
    public static final a_2 keepClosedContent = new a_2(-1551043040, ConsentButtons.keepClosedButton, false);

    public static final a_2 participateContent = new a_2(893174195, ConsentButtons.participateButton, false);

    public static final a_2 okContent = new a_2(350202359, ConsentButtons.okButton, false);

    public static final a_2 declineContent = new a_2(-1457308086, ConsentButtons.declineButton, false);

    public static final a_2 retryContent = new a_2(-92018975, ConsentButtons.retryButton, false);
}
