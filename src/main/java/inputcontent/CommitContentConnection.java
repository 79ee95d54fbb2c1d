/*
 * Wraps an InputConnection so that commitContent first turns the committed content into a
 * clip-based operation and hands it to G_2.f with the host's a field. If G_2.f returns null, the
 * method reports true without calling the wrapped connection. Otherwise, or when the permission
 * request fails, it falls back to the wrapped commitContent. The InputContentInfo travels nested
 * in two ContentBridge objects, kinds 28 and 27, and is read back through their handler fields.
 */
package inputcontent;

import E2.b1_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.host.ContentBridge;

import m.w_2;

import q1.G_2;
import q1.c_2;
import q1.d_2;
import q1.g_2;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final b1_2 host;

    public CommitContentConnection(InputConnection inputConnection, b1_2 host) {
        // With mutable set to false, InputConnectionWrapper.setTarget cannot swap in another
        // target later.
        super(inputConnection, false);
        this.host = host;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper
    public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        ContentBridge outerWrap;
        if (info == null) {
            outerWrap = null;
        } else {
            outerWrap = new ContentBridge(28, new ContentBridge(27, info));
        }
        Bundle bundle = opts;
        b1_2 host = this.host;
        // Flag 1 asks for a read permission grant on the content URI
        if ((flags & 1) != 0) {
            // If requestPermission throws, the failure is logged and the wrapped connection gets
            // the unchanged commit.
            try {
                ((InputContentInfo) ((ContentBridge) outerWrap.handler).handler).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(info, flags, opts);
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((ContentBridge) outerWrap.handler).handler;
            // The extras are copied, or created when opts is null, so adding the InputContentInfo
            // entry leaves the caller's opts untouched.
            if (opts == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(opts);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ContentBridge contentBridge = (ContentBridge) outerWrap.handler;
        // The clip carries the description and content URI. The link URI and the extras bundle are
        // set on the builder afterward.
        ClipData clipData = new ClipData(((InputContentInfo) contentBridge.handler).getDescription(), new ClipData.Item(((InputContentInfo) contentBridge.handler).getContentUri()));
        c_2 builder;
        // From API 31 a ContentBridge builder is used; below that, a d_2 has its fields set
        // directly. Both get the clip and the value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentBridge(clipData, 2);
        } else {
            d_2 compatBuilder = new d_2();
            builder = compatBuilder;
            compatBuilder.e = clipData;
            compatBuilder.f = 2;
        }
        builder.m(((InputContentInfo) contentBridge.handler).getLinkUri());
        builder.k(bundle);
        g_2 commitContentOperation = builder.a();
        // The || short-circuits, so super.commitContent runs only when G_2.f returns non-null.
        return G_2.f((w_2) host.a, commitContentOperation) == null || super.commitContent(info, flags, opts);
    }
}
