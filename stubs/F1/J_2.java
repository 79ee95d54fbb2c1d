// Stands in for androidx.activity.result.contract.ActivityResultContracts' contracts under an R8-merged name
// (kind 1 = OpenDocument: the input is the accepted MIME types, the result the chosen document's Uri, or null).
package F1;

import android.content.Context;
import android.content.Intent;

public final class J_2 extends W2.D_2 {
    public final int kind;

    public J_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).setType("*/*");
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == android.app.Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
