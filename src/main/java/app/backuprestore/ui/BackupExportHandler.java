/*
 * Callback that turns received export data into JSON with the export view model's Gson instance,
 * writes it to a file under the app cache directory, and then publishes the same data as a
 * one-shot SingleEvent on the view model's exportDataMutable holder. The owning fragment supplies
 * the view model on each call. Any exception from creating or writing the file leaves the method
 * unchecked through sneakyThrow.
 */
package app.backuprestore.ui;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.backuprestore.BackupRestoreFragment;

import app.icons.SingleEvent;

import common.util.StringFormatHelper;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BackupExportHandler extends Lambda<Unit> implements Function1<ExportImportViewModel.ExportData, Unit> {
    public final BackupRestoreFragment owner;

    @Override // Function1
    public Unit invoke(ExportImportViewModel.ExportData exportData) {
        try {
            ExportImportViewModel.ExportData data = exportData;
            BackupRestoreFragment backupRestoreFragment = this.owner;
            int REQUEST_NONE = BackupRestoreFragment.REQUEST_NONE;
            ExportImportViewModel exportImportViewModel = backupRestoreFragment.getExportImportViewModel();
            // The path is the cache directory text followed by File.pathSeparator and
            // "cachedExport", so every export reuses the same name.
            File file = new File(StringFormatHelper.appendAndBuild(new StringBuilder().append((Object) exportImportViewModel.context.getCacheDir()), File.pathSeparator, "cachedExport"));
            // Deleting first lets createNewFile make a fresh empty file instead of keeping older
            // content.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file);
            String json = exportImportViewModel.gson.toJson(data);
            exportImportViewModel.writeText(json, stream);
            // Reached only after writeText returns, so observers get the event only when the write
            // did not throw.
            exportImportViewModel.exportDataMutable.setValue(new SingleEvent<>(data));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BackupExportHandler(BackupRestoreFragment owner) {
        super(1);
        this.owner = owner;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
