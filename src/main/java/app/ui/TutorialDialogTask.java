/*
 * Runnable posted by NudgeManager that builds the tutorial dialog with its title and file
 * arguments and shows it.
 */
package app.ui;

import android.os.Bundle;

import app.ui.dialog.TutorialDialogFragmentArgs;

import com.taldarel.ejuicemasterdiy.view.dialog.TutorialDialogFragment;

public final class TutorialDialogTask implements Runnable{
	
	public final String file;
	public final String title;
	public final NudgeManager manager;
	
	public TutorialDialogTask(NudgeManager nudgeManager, String title, String file) {
		super();
		this.manager = nudgeManager;
		this.title = title;
		this.file = file;
	}
	
	@Override
	public final void run() {
		try {
			TutorialDialogFragmentArgs args = new TutorialDialogFragmentArgs(this.title, this.file);
			Bundle result = new Bundle();
			result.putString("title", args.title);
			result.putString("file", args.file);
			TutorialDialogFragment dialogFragment = new TutorialDialogFragment();
			dialogFragment.setArguments(result);
			NudgeManager.showFragment(manager, dialogFragment, "tutorial");
			return;
		} catch (Exception exception) {
			return;
		}
	}
}
