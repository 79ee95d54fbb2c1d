// Stands in for androidx.activity.result.ActivityResult under an invented name: a result code and its data (the files'
// other name for it, result.ChangeEvent, is its supertype, its value the data).
package e;

import android.content.Intent;

public final class ClickEvent extends result.ChangeEvent {
    public final int resultCode;
    public final Intent data;

    public ClickEvent(int resultCode, Intent data) {
        super(data);
        this.resultCode = resultCode;
        this.data = data;
    }
}
