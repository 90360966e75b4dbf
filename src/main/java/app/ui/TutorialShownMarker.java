/*
 * Side-effect step that records a tutorial key as shown before the dialog is posted.
 */
package app.ui;

import app.model.PreferencesProvider;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class TutorialShownMarker<T> implements Consumer{
	
	public final String key;
	public final NudgeManager manager;
	
	@Override
	public void accept(Object o1) {
		Integer integer = (Integer) o1;
		PreferencesProvider tutorial = manager.tutorial;
		String tutorialKey = key;
		Objects.requireNonNull(tutorial);
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialKey, "key");
		// Writes the same tutorialShown_<key> name that the filter reads. apply saves to disk in
		// the background, but the in-memory preferences change at once, so the filter sees the new
		// value on the next event.
		tutorial.sharedPreferences.edit().putBoolean("tutorialShown_" + tutorialKey, true).apply();
	}
	
	public TutorialShownMarker(NudgeManager nudgeManager, String key) {
		super();
		this.manager = nudgeManager;
		this.key = key;
	}
}
