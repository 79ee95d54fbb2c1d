/*
 * Lists the kinds of evidence that can back a host write.
 */
package app.ime;

public enum WriteProof {
   None,
   AdapterReceipt,
   VisibleReadback,
   KeyGestureAccepted;
}
