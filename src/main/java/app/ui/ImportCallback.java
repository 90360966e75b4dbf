/*
 * Turns an import request from the view model into a system open-document picker, filtered by the
 * data type's MIME type.
 */
package app.ui;

import android.content.Intent;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.MainActivity;

import java.util.Objects;

public final class ImportCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ExportImportViewModel.ImportData, kotlin.Unit> {
	public ImportCallback(MainActivity.ImportHandler importHandler) {
		super(1);
		this.owner = importHandler;
	}
	
	@Override
	public kotlin.Unit invoke(ExportImportViewModel.ImportData t) {
		ExportImportViewModel.ImportData data = (ExportImportViewModel.ImportData) t;
		// Fails fast on null data, before any intent is built.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
		MainActivity mainActivity = owner.activity;
		int default_code = MainActivity.DEFAULT_CODE;
		Objects.requireNonNull(mainActivity);
		Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
		// OPENABLE limits the picker to documents that can be opened as a stream.
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType(data.getType().getMimeType());
		// The picked document comes back to the activity's result callback under
		// importRequestCode.
		mainActivity
				.startActivityForResult(intent, mainActivity
						                                .importRequestCode);
		return kotlin.Unit.INSTANCE;
	}
	
	public final MainActivity.ImportHandler owner;
}
