// Stands in for okhttp3.Callback under an invented name: its call is NetCall, its response HttpResponse.
package app.net;

import java.io.IOException;

import app.net.call.NetCall;

public interface NetCallback {
    void onFailure(NetCall call, IOException e);

    void onResponse(NetCall call, HttpResponse response);
}
