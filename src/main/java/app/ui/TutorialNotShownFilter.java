package app.ui;

import app.model.PreferencesProvider;

import java.util.Objects;

/**
 * Lets an event through only if the tutorial for this key has not been marked as shown.
 */
public final class TutorialNotShownFilter<T> implements m.a.n.e{
	
	public final String key;
	
	public TutorialNotShownFilter(NudgeManager nudgeManager, String key) {
		super();
		this.manager = nudgeManager;
		this.key = key;
	}
	
	@Override
	public boolean a(Object o1) {
		o.p.b.j_2.e((Integer) o1, "it");
		PreferencesProvider tutorial = manager.tutorial;
		String tutorialKey = key;
		Objects.requireNonNull(tutorial);
		o.p.b.j_2.e(tutorialKey, "key");
		// Keys are stored as "tutorialShown_" plus the key, so key "mix" maps to
		// "tutorialShown_mix". A missing entry counts as not shown.
		return !tutorial.preferences.getBoolean("tutorialShown_" + tutorialKey, false);
	}
	public final NudgeManager manager;
}
