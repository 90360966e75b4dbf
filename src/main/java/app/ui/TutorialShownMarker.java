package app.ui;

import app.model.PreferencesProvider;

import java.util.Objects;

import m.a.n.c;

/**
 * Writes the shown flag as a side effect just before delivery, using the same key scheme as the
 * filter.
 */
public final class TutorialShownMarker<T> implements c{
	
	public final String key;
	public final NudgeManager manager;
	
	@Override
	public void b(Object o1) {
		Integer integer = (Integer) o1;
		PreferencesProvider tutorial = manager.tutorial;
		String tutorialKey = key;
		Objects.requireNonNull(tutorial);
		o.p.b.j_2.e(tutorialKey, "key");
		// apply writes asynchronously; the value is visible to later reads in this process
		// straight away.
		tutorial.preferences.edit().putBoolean("tutorialShown_" + tutorialKey, true).apply();
	}
	
	public TutorialShownMarker(NudgeManager nudgeManager, String key) {
		super();
		this.manager = nudgeManager;
		this.key = key;
	}
}
