package app.ui;

import android.content.Intent;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.MainActivity;

import java.util.Objects;

/**
 * Starts the system create-document picker for an export and delivers the result under
 * exportRequestCode.
 */
public final class ExportCallback extends o.p.b.k_2 implements o.p.a.l_2<ExportImportViewModel.ExportData, o.l_2>{
	public ExportCallback(MainActivity.ExportHandler exportHandler) {
		super(1);
		this.owner = exportHandler;
	}
	
	@Override
	public Object e(Object t) {
		ExportImportViewModel.ExportData data = (ExportImportViewModel.ExportData) t;
		o.p.b.j_2.e(data, "data");
		MainActivity mainActivity = owner.activity;
		int default_code = MainActivity.DEFAULT_CODE;
		Objects.requireNonNull(mainActivity);
		Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType(data.getType().mimeType);
		// The suggested file name is the export name plus an extension chosen by type ordinal. For
		// example, a "recipes" export with ordinal 1 becomes "recipes.json".
		StringBuilder append = new StringBuilder().append(data.getName()).append('.');
		int n2 = data.getType().ordinal();
		String string;
		if (n2 != 0) {
			if (n2 != 1) {
				// Any ordinal other than 0 or 1 throws instead of picking a name.
				throw new o.d_2();
			}
			string = "json";
		} else {
			string = "txt";
		}
		intent.putExtra("android.intent.extra.TITLE", append.append(string).toString());
		mainActivity.startActivityForResult(intent, mainActivity.exportRequestCode);
		return o.l_2.a;
	}
	
	public final MainActivity.ExportHandler owner;
}
