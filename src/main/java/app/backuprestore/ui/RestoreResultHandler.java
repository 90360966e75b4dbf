package app.backuprestore.ui;

import android.widget.Toast;

import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;

/**
 * Reacts to the restore outcome: an app event on success, a long toast otherwise.
 */
public final class RestoreResultHandler extends o.p.b.k_2 implements o.p.a.l_2<Boolean, o.l_2> {
    public final BackupRestoreFragment.RestoreResultCallback owner;

    @Override // o.p.a.l_2
    public o.l_2 e(Boolean bool) {
        // A null Boolean would throw here, since it is unboxed without a check.
        if (bool.booleanValue()) {
            this.owner.fragment.getEvents().b("appEvent_restoreCompleted");
        } else {
            Toast.makeText(this.owner.fragment.contextWrapper, "The selected backup file cannot be imported", Toast.LENGTH_LONG).show();
        }
        return o.l_2.a;
    }

    public RestoreResultHandler(BackupRestoreFragment.RestoreResultCallback owner) {
        super(1);
        this.owner = owner;
    }
}
