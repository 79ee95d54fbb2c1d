// Stands in for androidx.activity.result.ActivityResultRegistry under its minified name: each registered
// key gets a request code; a launch starts the contract's intent for a result, and the result comes back
// through dispatchResult to the key's callback, parsed by its contract. A key whose launch awaits its result
// keeps its request code through an unregister (a composable re-registers its launcher when it recomposes).
package b;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;
import java.util.Map;

public abstract class i_2 {
    private static final int INITIAL_REQUEST_CODE = 0x00010000;
    private final Map<String, Integer> keyToRc = new HashMap<>();
    private final Map<Integer, String> rcToKey = new HashMap<>();
    private final Map<String, Entry> keyToCallback = new HashMap<>();
    private final java.util.Set<String> launchedKeys = new java.util.HashSet<>();
    private int nextRequestCode = INITIAL_REQUEST_CODE;

    private static final class Entry {
        final ActivityResultContract<Object, Object> contract;
        final e.b_2 callback;

        Entry(ActivityResultContract<Object, Object> contract, e.b_2 callback) {
            this.contract = contract;
            this.callback = callback;
        }
    }

    /** Starts the intent for a result; the activity's registry calls startActivityForResult. */
    public abstract void onLaunch(int requestCode, ActivityResultContract<Object, Object> contract, Object input);

    @SuppressWarnings("unchecked")
    public final <I> activity.ResultLauncher<I> register(String key, ActivityResultContract<I, ?> contract, e.b_2 callback) {
        Integer requestCode = keyToRc.get(key);
        if (requestCode == null) {
            requestCode = nextRequestCode++;
            keyToRc.put(key, requestCode);
            rcToKey.put(requestCode, key);
        }
        ActivityResultContract<Object, Object> any = (ActivityResultContract<Object, Object>) contract;
        keyToCallback.put(key, new Entry(any, callback));
        int rc = requestCode;
        return new activity.ResultLauncher<I>() {
            @Override
            public void launch(I input) {
                launchedKeys.add(key);
                onLaunch(rc, any, input);
            }

            @Override
            public void unregister() {
                i_2.this.unregister(key);
            }
        };
    }

    public final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Integer requestCode = keyToRc.remove(key);
            if (requestCode != null) {
                rcToKey.remove(requestCode);
            }
        }
        keyToCallback.remove(key);
    }

    /** Hands a result to the callback registered for the request code; false if none is. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        Entry entry = keyToCallback.get(key);
        if (entry != null) {
            entry.callback.a(entry.contract.parseResult(resultCode, data));
        }
        return true;
    }
}
