/*
 * Connects named event streams from the event bus to on-screen reactions: small nudge banners,
 * tutorial dialogs shown half a second later, and arbitrary handlers. Every subscription is
 * collected in one CompositeDisposable, so an owner can drop them together. Tutorial events pass
 * through TutorialNotShownFilter and TutorialShownMarker, which read and write a per-key flag in
 * the tutorial preferences, and end in a TutorialDialogTask run by the main-looper handler.
 * Dialogs reach the screen only through showFragment, which needs fragmentManagerProvider to have
 * been assigned by the caller; until it is, nothing is shown.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taldarel.ejuicemasterdiy.view.component.NudgeView;

import app.icons.Dependencies;
import app.model.PreferencesProvider;

import app.events.EventBus;

import androidx.fragment.app.FragmentManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

public final class NudgeManager{
	/**
	 * Read by RatingCheckConsumer, whose preference manager decides whether a rating prompt may
	 * run.
	 */
	public final Dependencies appRating;
	public final EventBus events;
	/**
	 * Holds the shared preferences that store each tutorial key's shown flag.
	 */
	public final PreferencesProvider tutorial;
	
	/**
	 * Subscribes callback to the events of key, with upstream work on the IO scheduler and
	 * delivery on the main thread. The subscription is added to disposable and also returned, so
	 * the caller can cancel just this one. A stream error is not handled here and goes to RxJava's
	 * global error handler.
	 */
	public final io.reactivex.disposables.Disposable registerHandler(String key, Consumer<Integer> callback) {
		io.reactivex.disposables.Disposable subscribe = events.observe(key).subscribeOn(io.reactivex.schedulers.Schedulers.io())
		                          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
		disposable.add(subscribe);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribe, "events.observe(key)\n    \u2026so { disposable.add(it) }");
		return subscribe;
	}
	
	/**
	 * Each event on eventKey inflates and shows one nudge in nudgeView through NudgeShowAction;
	 * the event's integer value is not used. iconRes and textRes are Android resource ids.
	 */
	public final void registerNudge(NudgeView nudgeView, String eventKey, int iconRes, int textRes) {
		io.reactivex.disposables.Disposable n = events.observe(eventKey).subscribeOn(io.reactivex.schedulers.Schedulers.io())
		                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
		                      .subscribe(new NudgeShowAction<>(nudgeView, iconRes, textRes),
		                           io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
		disposable.add(n);
	}
	
	/**
	 * title is a string resource id that is resolved only when an event arrives; file is passed
	 * unchanged to the tutorial dialog.
	 */
	public final void registerTutorial(String key, int title, String file) {
		Consumer callback = new Consumer() {
			
			@Override
			public void accept(Object o1) {
				// The emitted integer is ignored; only the arrival of an event matters.
				Integer integer = (Integer) o1;
				NudgeManager owner = NudgeManager.this;
				String string = owner.context.getString(title);
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(title)");
				NudgeManager.postShowTutorial(owner, string, file);
			}
		};
		// Subscribed at once on the calling (main) thread, not on a background scheduler: a screen
		// started right after onCreate posts its "_started" event before a deferred subscription
		// would be in place, and its tutorial was then missed.
		io.reactivex.disposables.Disposable r = events.observe(key).filter(new TutorialNotShownFilter<>(this, key))
		                           .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new TutorialShownMarker<>(this, key))
		                             .subscribe(callback, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
		// The order in the chain matters. The filter drops events once the key's flag is set, and
		// the marker sets that flag on the main thread before this callback posts the dialog.
		// Later events for the same key are therefore filtered out, even after a restart, since
		// the flag lives in shared preferences.
		disposable.add(r);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(r, "events.observe(key)\n    \u2026so { disposable.add(it) }");
	}
	
	/**
	 * Owns every subscription made by the register methods.
	 */
	public final io.reactivex.disposables.CompositeDisposable disposable;
	/**
	 * Bound to the main looper, so delayed dialog tasks run on the UI thread whatever thread posts
	 * them.
	 */
	public final Handler handler;
	/**
	 * Assigned from outside; while it is null, or while it returns null, showFragment does
	 * nothing.
	 */
	public Function0<? extends FragmentManager> fragmentManagerProvider;
	/**
	 * Used to resolve tutorial title resources when events arrive.
	 */
	public final Context context;
	
	public NudgeManager(EventBus eventBus, PreferencesProvider preferencesProvider,
	                                       Dependencies dependencies, Context context) {
		super();
		// Each argument is checked for null before anything is stored.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBus, "events");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesProvider, "tutorial");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dependencies, "appRating");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
		this.events = eventBus;
		this.tutorial = preferencesProvider;
		this.appRating = dependencies;
		this.context = context;
		disposable = new io.reactivex.disposables.CompositeDisposable();
		handler = new Handler(Looper.getMainLooper());
	}
	
	// Replaces any fragment already shown under the same tag.
	public static final void showFragment(NudgeManager nudgeManager, androidx.fragment.app.DialogFragment dialogFragment, String tag) {
		// The provider is invoked on each show, so the fragment manager it returns at that moment
		// is the one used.
		Function0 provider = nudgeManager.fragmentManagerProvider;
		if (provider != null) {
			FragmentManager fragmentManager = (FragmentManager) provider.invoke();
			if (fragmentManager != null) {
				androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
				androidx.fragment.app.Fragment previous = fragmentManager.findFragmentByTag(tag);
				if (previous != null) {
					transaction.remove(previous);
				}
				// Adds the dialog without a container view; commit commits the transaction.
				transaction.add(dialogFragment, tag);
				transaction.commit();
			}
		}
	}
	
	/**
	 * Defers the dialog by 500 ms through the main-looper handler. The task catches its own
	 * exceptions, so a failed show does not crash the app.
	 */
	public static final void postShowTutorial(NudgeManager nudgeManager, String title, String file) {
		TutorialDialogTask dialogTask = new TutorialDialogTask(nudgeManager, title, file);
		nudgeManager.handler.postDelayed(dialogTask, 500L);
	}
}
