/*
 * Callback taking a Bundle that builds an ImportData in JSON format with a null second value,
 * turns it into JSON with the export view model's Gson, and writes it to a file in the cache
 * directory. It then publishes that data as a one-shot SingleEvent on importDataMutable.
 * Exceptions from the file steps escape unchecked through sneakyThrow, so no event is set when the
 * write fails.
 */
package app.backuprestore.ui;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;

import app.icons.SingleEvent;

import common.util.StringFormatHelper;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImportFromBundleHandler extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final BackupRestoreFragment owner;

    @Override // Function1
    public Unit invoke(Bundle bundle) {
        try {
            // The format is fixed to ExportFormat.JSON here, and the second constructor value is
            // null.
            ExportImportViewModel.ImportData data = new ExportImportViewModel.ImportData(ExportImportViewModel.ExportFormat.JSON, null);
            BackupRestoreFragment backupRestoreFragment = this.owner;
            int REQUEST_NONE = BackupRestoreFragment.REQUEST_NONE;
            ExportImportViewModel exportImportViewModel = backupRestoreFragment.getExportImportViewModel();
            // Same cache-directory naming as the export handler, but with the suffix
            // "cachedImport", so the import and export files get different names.
            File file = new File(StringFormatHelper.appendAndBuild(new StringBuilder().append((Object) exportImportViewModel.context.getCacheDir()), File.pathSeparator, "cachedImport"));
            // Removing an existing file first lets createNewFile create a fresh empty one.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file);
            String json = exportImportViewModel.gson.toJson(data);
            exportImportViewModel.writeText(json, stream);
            exportImportViewModel.importDataMutable.setValue(new SingleEvent<>(data));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ImportFromBundleHandler(BackupRestoreFragment owner) {
        super(1);
        this.owner = owner;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
