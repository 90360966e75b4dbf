/*
 * Callback that reports a restore outcome. True posts "appEvent_restoreCompleted" on the owning
 * fragment's events, and false shows a long toast saying the selected backup file cannot be
 * imported.
 */
package app.backuprestore.ui;

import android.widget.Toast;

import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RestoreResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BackupRestoreFragment owner;

    @Override // Function1
    public Unit invoke(Boolean bool) {
        // Unboxing means a null result throws NullPointerException here.
        if (bool.booleanValue()) {
            this.owner.events.post("appEvent_restoreCompleted");
        } else {
            Toast.makeText(this.owner.contextWrapper, "The selected backup file cannot be imported", Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }

    public RestoreResultHandler(BackupRestoreFragment owner) {
        super(1);
        this.owner = owner;
    }
}
