/*
 * Turns export data from the view model into a system create-document request, whose result comes
 * back to the main activity under exportRequestCode.
 */
package app.ui;

import android.content.Intent;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.MainActivity;

import java.util.Objects;

public final class ExportCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ExportImportViewModel.ExportData, kotlin.Unit> {
	public ExportCallback(MainActivity.ExportHandler exportHandler) {
		super(1);
		this.owner = exportHandler;
	}
	
	@Override
	public kotlin.Unit invoke(ExportImportViewModel.ExportData t) {
		ExportImportViewModel.ExportData data = (ExportImportViewModel.ExportData) t;
		// Fails fast on null data, before any intent is built.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
		MainActivity mainActivity = owner.activity;
		int default_code = MainActivity.DEFAULT_CODE;
		Objects.requireNonNull(mainActivity);
		Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
		intent.addCategory("android.intent.category.OPENABLE");
		// The MIME type tells the document picker what kind of file is being created.
		intent.setType(data.getType().getMimeType());
		StringBuilder append = new StringBuilder().append(data.getName()).append('.');
		// The file extension comes from the type's ordinal: 0 gives txt, 1 gives json, and any
		// other value throws. For example, the name "recipes" with ordinal 1 suggests
		// "recipes.json" as the document title.
		int n2 = data.getType().ordinal();
		String string;
		if (n2 != 0) {
			if (n2 != 1) {
				throw new kotlin.NoWhenBranchMatchedException();
			}
			string = "json";
		} else {
			string = "txt";
		}
		intent.putExtra("android.intent.extra.TITLE", append.append(string).toString());
		// The chosen document's URI arrives in the activity's result callback, tagged with
		// exportRequestCode.
		mainActivity.startActivityForResult(intent, mainActivity.exportRequestCode);
		return kotlin.Unit.INSTANCE;
	}
	
	public final MainActivity.ExportHandler owner;
}
