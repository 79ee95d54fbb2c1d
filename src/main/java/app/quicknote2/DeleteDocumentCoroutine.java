/*
 * Coroutine block that deletes one document through DocumentsContract, using the view model's
 * appContext content resolver. m makes a copy bound to the new completion and keeps the scope, and
 * k runs that copy at once. o returns a new o3.l_2 that wraps either deleteDocument's Boolean or
 * whatever o3.a_2.b builds from a caught Throwable.
 */
package app.quicknote2;

import android.net.Uri;
import android.provider.DocumentsContract;

public final class DeleteDocumentCoroutine extends u3.i_2 implements C3.d_2 {
    public Object scope;
    public final QuickNoteViewModel owner;
    public final Uri uri;

    public DeleteDocumentCoroutine(QuickNoteViewModel owner, Uri uri, s3.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((DeleteDocumentCoroutine) m((O3.u_2) scope, (s3.d_2) completion)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object scope, s3.d_2 completion) {
        DeleteDocumentCoroutine coroutine = new DeleteDocumentCoroutine(owner, uri, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object o(Object result) {
        o3.a_2.e(result);
        O3.u_2 coroutineScope = (O3.u_2) this.scope;
        QuickNoteViewModel owner = this.owner;
        Uri uri = this.uri;
        Object outcome;
        // Any failure is wrapped into the result instead of being thrown
        try {
            // The Boolean from deleteDocument is stored as is, so a false result reaches the
            // caller as an ordinary value rather than as a caught failure.
            outcome = DocumentsContract.deleteDocument(owner.appContext.getContentResolver(), uri);
        } catch (Throwable e) {
            outcome = o3.a_2.b(e);
        }
        return new o3.l_2(outcome);
    }
}
