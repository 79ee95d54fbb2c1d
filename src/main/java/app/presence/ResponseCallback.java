/*
 * OkHttp callback that turns a finished call into the result of a suspended coroutine, in one of
 * two modes chosen by kind. Kind 0 reads a JSON reply of at most 1024 bytes into a CacheResult and
 * resumes only if the continuation is still active. Any other kind requires status 200 and two
 * headers with fixed values, then resumes with the whole body as a string. In both modes,
 * transport failures reported to onFailure are passed on as a Result failure.
 */
package app.presence;

import W2.L;
import W2.z0;
import java.io.IOException;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ResponseCallback implements Callback {

    /**
     * 0 selects the size-limited JSON mode; every other value selects the header-checked string
     * mode.
     */
    public final int kind;
    public final CancellableContinuation continuation;

    public ResponseCallback(CancellableContinuation digestcontinuation, int i) {
        kind = i;
        continuation = digestcontinuation;
    }

    @Override
    public final void onFailure(Call call, IOException ioexception)
    {
        switch (kind) {
        case 0:
            Intrinsics.checkNotNullParameter(call, "call");
            CancellableContinuation continuation1 = continuation;
            Object obj = ResultKt.createFailure(ioexception);
            // Skips resuming a continuation that was already cancelled or completed.
            if(continuation1.isActive())
	        {
                continuation1.resumeWith(obj);
	        }
            break;

        default:
            Intrinsics.checkNotNullParameter(call, "call");
            Object obj1 = ResultKt.createFailure(ioexception);
            // This mode resumes without checking isActive.
            continuation.resumeWith(obj1);
            break;
        }

    }

    @Override
    public final void onResponse(Call call, Response httpresponse) throws IOException {
        switch (kind)
        {
            case 0: {
                CancellableContinuation continuation1 = continuation;
                Intrinsics.checkNotNullParameter(call, "call");
                IOException failure;
                try {
                    CacheResult result;
                    try {
                        ResponseBody responsebody = httpresponse.body();
                        MediaType contentType = responsebody != null ? responsebody.contentType() : null;
                        int code = httpresponse.code();
                        // Only 200 replies whose media type is application/json have their body
                        // read; all others yield a CacheResult with no body.
                        if (code == 200 && Intrinsics.areEqual(contentType != null ? contentType.type() : null, "application")
                                && contentType.subtype().equals("json")) {
                            //  read at most one byte past the limit to detect oversized bodies
                            BufferedSource source = responsebody.source();
                            // The buffer ends up holding 1025 bytes or the whole body, whichever
                            // is smaller. So a size of at most 1024 means the whole body has been
                            // read. For example, a 300-byte body buffers 300 bytes and is
                            // returned, while a 2000-byte body buffers at least 1025 and is
                            // dropped.
                            source.request(1025L);
                            result = source.getBuffer().size() > 1024L ? new CacheResult(code, 2, null) : new CacheResult(code, 4, source.readUtf8());
                        } else {
                            result = new CacheResult(code, 2, null);
                        }
                    } catch (Throwable throwable) {
                        L.h0(httpresponse, throwable);
                        throw throwable;
                    }
                    L.h0(httpresponse, null);
                    if (continuation1.isActive()) {
                        continuation1.resumeWith(result);
                    }
                    return;
                } catch (IOException e) {
                    failure = e;
                }
                if (continuation1.isActive()) {
                    continuation1.resumeWith(ResultKt.createFailure(failure));
                }
                return;
            }

            default: {
	            Intrinsics.checkNotNullParameter(call, "call");
	            Headers headers = httpresponse.headers();
	            Object obj;
	            try {
	                try {
	                    // Every failed check throws, and the outer catch turns it into a failed
	                    // Result, so a bad status, header or body all reach the caller the same
	                    // way.
	                    if (httpresponse.code() != 200) {
	                        throw new IllegalArgumentException("Failed requirement.");
	                    }
	                    // Compares the header's complete list of values, which is empty when the
	                    // header is missing.
	                    if (!headers.values("X-Vime-Contract-Version").equals(z0.T("2"))) {
	                        throw new IllegalArgumentException("Failed requirement.");
	                    }
	                    if (!headers.values("X-Vime-Stable-Result").equals(z0.T("Ok"))) {
	                        throw new IllegalArgumentException("Failed requirement.");
	                    }
	                    ResponseBody responsebody = httpresponse.body();
	                    if (responsebody == null) {
	                        throw new IllegalStateException("Required value was null.");
	                    }
	                    // The whole body is read as a string, with no size limit in this mode.
	                    obj = responsebody.string();
	                } catch (Throwable throwable) {
	                    L.h0(httpresponse, throwable);
	                    throw throwable;
	                }
	                L.h0(httpresponse, null);
	            } catch (Exception e) {
	                obj = ResultKt.createFailure(e);
	            }
	            // obj holds either the body string or a Result failure, the boxed form that
	            // resumeWith accepts.
	            continuation.resumeWith(obj);
	            return;
            }
        }
    }
}
