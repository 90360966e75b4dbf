package app.ui;

import app.icons.Dependencies;
import app.core.icons.RatingPromptRoutine;

import g.a.h0;
import g.a.t0;
import g.a.y;

import java.util.Objects;

import m.a.n.c;

/**
 * Receives update counts from the event stream and starts the rating prompt routine when needed.
 */
public final class RatingCheckConsumer<T> implements c{
	
	public final NudgeManager manager;
	
	@Override
	public void b(Object o1) {
		Integer integer = (Integer) o1;
		Dependencies appRating = manager.appRating;
		o.p.b.j_2.d(integer, "it");
		int updateCount = integer;
		RatingNudgeAction onRatingNeeded = new RatingNudgeAction(this);
		Objects.requireNonNull(appRating);
		o.p.b.j_2.e(onRatingNeeded, "onRatingNeeded");
		// Once the user has been asked, no further routine is launched, whatever the count.
		if (!appRating.preferences.sharedPreferences.getBoolean("ALREADY_ASKED_FOR_RATING", false)) {
			t0 scope = t0.e;
			y dispatcher = h0.a;
			// The routine decides from the count whether onRatingNeeded runs.
			m.a.r.a.D(scope, g.a.a.n_2.b, null, new RatingPromptRoutine(appRating, updateCount, onRatingNeeded, null), 2, null);
		}
	}
	
	public RatingCheckConsumer(NudgeManager owner) {
		super();
		this.manager = owner;
	}
}
