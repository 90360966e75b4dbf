/*
 * Reacts to a counter event by starting the rating-prompt routine, unless the user was already
 * asked.
 */
package app.ui;

import app.icons.Dependencies;
import app.ui.RatingPromptRoutine;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class RatingCheckConsumer<T> implements Consumer<Integer>{
	
	public final NudgeManager manager;
	
	@Override
	public void accept(Integer o1) {
		Integer integer = (Integer) o1;
		Dependencies appRating = manager.appRating;
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(integer, "it");
		// The event value is handed to the routine as the update count; a null value fails here.
		int updateCount = integer;
		RatingNudgeAction onRatingNeeded = new RatingNudgeAction(this);
		Objects.requireNonNull(appRating);
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRatingNeeded, "onRatingNeeded");
		// A missing preference counts as not yet asked. The routine runs on the main dispatcher in
		// GlobalScope, so it is not tied to any screen's lifetime. It receives a RatingNudgeAction
		// to show the dialog when it decides a prompt is due.
		if (!appRating.preferenceManager.prefs.getBoolean("ALREADY_ASKED_FOR_RATING", false)) {
			GlobalScope scope = GlobalScope.INSTANCE;
			CoroutineDispatcher dispatcher = Dispatchers.getDefault();
			kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RatingPromptRoutine(appRating, updateCount, onRatingNeeded, null));
		}
	}
	
	public RatingCheckConsumer(NudgeManager owner) {
		super();
		this.manager = owner;
	}
}
