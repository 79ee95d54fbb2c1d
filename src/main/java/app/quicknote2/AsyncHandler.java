/*
 * Declares handle, which takes three values and an s3.d_2 and returns Object.
 */
package app.quicknote2;

public interface AsyncHandler {
    Object handle(w7 first, x7 second, v2_2 third, s3.d_2 continuation);
}
