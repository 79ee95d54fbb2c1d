// Stands in for androidx.activity.result.ActivityResult under an invented name: a result code and its data.
package e;

import android.content.Intent;

public final class ClickEvent {
    public final int resultCode;
    public final Intent data;

    public ClickEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
