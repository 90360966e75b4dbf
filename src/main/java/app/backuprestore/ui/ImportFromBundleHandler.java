package app.backuprestore.ui;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;

import app.icons.SingleEvent;

import support.StringFormatHelper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Ignores the incoming Bundle and caches a fresh JSON-format import descriptor, then publishes it
 * as a one-shot import event.
 */
public final class ImportFromBundleHandler extends o.p.b.k_2 implements o.p.a.l_2<Bundle, o.l_2> {
    public final BackupRestoreFragment.ImportBundleCallback owner;

    @Override // o.p.a.l_2
    public o.l_2 e(Bundle bundle) {
        try {
            ExportImportViewModel.ImportData data = new ExportImportViewModel.ImportData(ExportImportViewModel.ExportFormat.JSON, null, 2, null);
            BackupRestoreFragment backupRestoreFragment = this.owner.fragment;
            int REQUEST_NONE = BackupRestoreFragment.REQUEST_NONE;
            ExportImportViewModel exportImportViewModel = backupRestoreFragment.getExportImportViewModel();
            // File.pathSeparator makes this a sibling name next to the cache dir, matching how the
            // export handler names its file.
            File file = new File(StringFormatHelper.joinPath(new StringBuilder().append((Object) exportImportViewModel.context.getCacheDir()), File.pathSeparator, "cachedImport"));
            // Recreating the file means no bytes from an earlier, longer write survive.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file);
            String json = exportImportViewModel.gson.f(data);
            exportImportViewModel.writeText(json, stream);
            // Fires only after a successful write; failures are rethrown unchecked before this
            // point.
            exportImportViewModel.importResultMutable.j(new SingleEvent<>(data));
            return o.l_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ImportFromBundleHandler(BackupRestoreFragment.ImportBundleCallback owner) {
        super(1);
        this.owner = owner;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
