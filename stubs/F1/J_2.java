// Stands in for androidx.activity.result.contract.ActivityResultContracts' contracts under an R8-merged name
// (kind 1 = OpenDocument: the input is the accepted MIME types, the result the chosen document's Uri, or null;
// kind 2 = RequestMultiplePermissions: the input is the permissions, the result each one's grant by name;
// kind 3 = CreateDocument("application/octet-stream"): the input is the suggested file name, the result the new document's Uri, or null;
// kind 4 = StartActivityForResult: the input is the intent, the result its ActivityResult, e.ClickEvent;
// kind 5 = CreateDocument("text/html"): as kind 3, for a web page).
package F1;

import android.content.Context;
import android.content.Intent;

public final class J_2 extends W2.D_2 {
    private static final String PERMISSIONS_ACTION = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    private static final String PERMISSIONS_EXTRA = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String GRANTS_EXTRA = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    public final int kind;

    public J_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 2) {
            return new Intent(PERMISSIONS_ACTION).putExtra(PERMISSIONS_EXTRA, (String[]) input);
        }
        if (kind == 4) {
            return (Intent) input;
        }
        if (kind == 3 || kind == 5) {
            return new Intent(Intent.ACTION_CREATE_DOCUMENT).setType(kind == 5 ? "text/html" : "application/octet-stream")
                    .putExtra(Intent.EXTRA_TITLE, (String) input);
        }
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).setType("*/*");
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 4) {
            return new e.ClickEvent(resultCode, intent);
        }
        if (kind == 2) {
            java.util.Map<String, Boolean> granted = new java.util.LinkedHashMap<>();
            String[] names = intent == null ? null : intent.getStringArrayExtra(PERMISSIONS_EXTRA);
            int[] results = intent == null ? null : intent.getIntArrayExtra(GRANTS_EXTRA);
            for (int i = 0; resultCode == android.app.Activity.RESULT_OK && names != null && results != null && i < names.length; i++) {
                granted.put(names[i], results[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
            }
            return granted;
        }
        return resultCode == android.app.Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
