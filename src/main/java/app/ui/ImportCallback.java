package app.ui;

import android.content.Intent;

import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel;
import com.taldarel.ejuicemasterdiy.view.MainActivity;

import java.util.Objects;

/**
 * Opens the system document picker filtered by the import type's MIME type; the result arrives
 * under importRequestCode.
 */
public final class ImportCallback extends o.p.b.k_2 implements o.p.a.l_2<ExportImportViewModel.ImportData, o.l_2>{
	public ImportCallback(MainActivity.ImportHandler importHandler) {
		super(1);
		this.owner = importHandler;
	}
	
	@Override
	public Object e(Object t) {
		ExportImportViewModel.ImportData data = (ExportImportViewModel.ImportData) t;
		o.p.b.j_2.e(data, "data");
		MainActivity mainActivity = owner.activity;
		int default_code = MainActivity.DEFAULT_CODE;
		Objects.requireNonNull(mainActivity);
		Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType(data.getType().mimeType);
		mainActivity
				.startActivityForResult(intent, mainActivity
						                                .importRequestCode);
		return o.l_2.a;
	}
	
	public final MainActivity.ImportHandler owner;
}
