/*
 * Coroutine block that receives a launch count when it is built. When invoked it compares the
 * count with PROMPT_AFTER_LAUNCHES, and if the count is high enough it stores the already-asked
 * flag and calls onRatingNeeded. It then returns Unit straight away.
 */
package app.ui;

import app.icons.Dependencies;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched by RatingCheckConsumer with the number of app launches so far. From the
 * fifth launch on it marks the user as asked (so RatingCheckConsumer launches no further routine)
 * and runs onRatingNeeded. It never suspends.
 */
public final class RatingPromptRoutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Compared with >=, so a count of 4 does nothing, while 5, 6 or any higher count prompts.
     */
    public static final int PROMPT_AFTER_LAUNCHES = 5;

    public final Dependencies appRating;
    public final int updateCount;
    public final Function0<Unit> onRatingNeeded;

    public RatingPromptRoutine(Dependencies appRating, int updateCount, Function0<Unit> onRatingNeeded,
                               Continuation<?> completion) {
        this.appRating = appRating;
        this.updateCount = updateCount;
        this.onRatingNeeded = onRatingNeeded;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        if (updateCount >= PROMPT_AFTER_LAUNCHES) {
            // apply changes the in-memory preferences at once and writes to disk in the
            // background, so the flag is set before onRatingNeeded runs.
            appRating.preferenceManager.prefs.edit().putBoolean("ALREADY_ASKED_FOR_RATING", true).apply();
            onRatingNeeded.invoke();
        }
        return Unit.INSTANCE;
    }
}
