package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taldarel.ejuicemasterdiy.view.component.NudgeView;

import app.icons.Dependencies;
import app.model.PreferencesProvider;

import app.events.EventBus;

import k.l.b.c0;

import m.a.n.c;

import o.p.a.a;

/**
 * Subscribes screens to event bus keys and shows nudges, tutorials and dialogs. Every subscription
 * goes into disposable so it can be released in one call.
 */
public final class NudgeManager{
	public final Dependencies appRating;
	public final EventBus events;
	public final PreferencesProvider tutorial;
	
	public final m.a.l.b observeEvent(String key, c<Integer> callback) {
		// Observation happens on a background scheduler and the callback runs on the main thread.
		m.a.l.b subscribe = events.observe(key).l(m.a.s.a.b)
		                          .o(m.a.k.a.a.a()).m(callback, m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c);
		disposable.d(subscribe);
		o.p.b.j_2.d(subscribe, "events.observe(key)\n    \u2026so { disposable.add(it) }");
		return subscribe;
	}
	
	public final void showNudge(NudgeView nudgeView, String eventKey, int iconRes, int textRes) {
		m.a.l.b n = events.observe(eventKey).l(m.a.s.a.b)
		                    .o(m.a.k.a.a.a())
		                      .m(new NudgeShowAction<>(nudgeView, iconRes, textRes),
		                           m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c);
		disposable.d(n);
	}
	
	/**
	 * Shows each tutorial at most once per key. The filter drops events after the flag is set, and
	 * the marker sets it before the callback, so a second event arriving during the delay is also
	 * dropped.
	 */
	public final void showTutorialIfNeeded(String key, int title, String file) {
		c callback = new c() {
			
			@Override
			public void b(Object o1) {
				Integer integer = (Integer) o1;
				NudgeManager owner = NudgeManager.this;
				String string = owner.context.getString(title);
				o.p.b.j_2.d(string, "context.getString(title)");
				NudgeManager.postShowTutorial(owner, string, file);
			}
		};
		m.a.l.b r = events.observe(key).i(new TutorialNotShownFilter<>(this, key))
		                         .l(m.a.s.a.b)
		                           .o(m.a.k.a.a.a()).h(new TutorialShownMarker<>(this, key))
		                             .m(callback, m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c);
		disposable.d(r);
		o.p.b.j_2.d(r, "events.observe(key)\n    \u2026so { disposable.add(it) }");
	}
	
	public final m.a.l.a disposable;
	public final Handler handler;
	/**
	 * May stay null; showFragment then does nothing.
	 */
	public a<? extends c0> fragmentManagerProvider;
	public final Context context;
	
	public NudgeManager(EventBus eventBus, PreferencesProvider preferencesProvider,
	                                       Dependencies dependencies, Context context) {
		super();
		o.p.b.j_2.e(eventBus, "events");
		o.p.b.j_2.e(preferencesProvider, "tutorial");
		o.p.b.j_2.e(dependencies, "appRating");
		o.p.b.j_2.e(context, "context");
		this.events = eventBus;
		this.tutorial = preferencesProvider;
		this.appRating = dependencies;
		this.context = context;
		disposable = new m.a.l.a();
		// Bound to the main looper so delayed tutorials open on the UI thread.
		handler = new Handler(Looper.getMainLooper());
	}
	
	// Replaces any fragment already shown under the same tag.
	public static final void showFragment(NudgeManager nudgeManager, k.l.b.l_2 dialogFragment, String tag) {
		// Shows nothing when there is no provider or it currently supplies no fragment manager.
		a provider = nudgeManager.fragmentManagerProvider;
		if (provider != null) {
			c0 fragmentManager = (c0) provider.a();
			if (fragmentManager != null) {
				k.l.b.a transaction = new k.l.b.a(fragmentManager);
				o.p.b.j_2.d(transaction, "fragmentManager.beginTransaction()");
				k.l.b.m_2 previous = fragmentManager.I(tag);
				if (previous != null) {
					transaction.f(previous);
				}
				// Adds the dialog without a container view; k commits the transaction.
				transaction.e(0, dialogFragment, tag, 1);
				transaction.k();
			}
		}
	}
	
	public static final void postShowTutorial(NudgeManager nudgeManager, String title, String file) {
		TutorialDialogTask dialogTask = new TutorialDialogTask(nudgeManager, title, file);
		// Shows the tutorial half a second after the event instead of at once.
		nudgeManager.handler.postDelayed(dialogTask, 500L);
	}
}
