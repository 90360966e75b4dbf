/*
 * Stream filter that lets a tutorial event through only while its key has not been marked as
 * shown.
 */
package app.ui;

import app.model.PreferencesProvider;

import java.util.Objects;

public final class TutorialNotShownFilter<T> implements io.reactivex.functions.Predicate<Integer>{
	
	public final String key;
	
	public TutorialNotShownFilter(NudgeManager nudgeManager, String key) {
		super();
		this.manager = nudgeManager;
		this.key = key;
	}
	
	@Override
	public boolean test(Integer o1) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Integer) o1, "it");
		PreferencesProvider tutorial = manager.tutorial;
		String tutorialKey = key;
		Objects.requireNonNull(tutorial);
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialKey, "key");
		// Flags are stored as tutorialShown_<key>; for example, the key "mix_started" reads
		// "tutorialShown_mix_started". An absent flag counts as false, so the event passes.
		return !tutorial.sharedPreferences.getBoolean("tutorialShown_" + tutorialKey, false);
	}
	public final NudgeManager manager;
}
