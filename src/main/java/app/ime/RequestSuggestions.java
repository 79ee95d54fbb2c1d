/*
 * Warm-up continuation carrying one suggestion request to be sent to the engine.
 */
package app.ime;

import D3.Intrinsics;

public final class RequestSuggestions implements WarmUpContinuation {
    public final TypingSuggestionRequest request;

    public RequestSuggestions(TypingSuggestionRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestSuggestions)) return false;
        RequestSuggestions that = (RequestSuggestions) other;
        if (!Intrinsics.areEqual(request, that.request)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null request, which the constructor accepts, throws a NullPointerException here.
        int result = request.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RequestSuggestions(request=" + request + ')';
    }
}
