/*
 * A FrameLayout that shows transient nudge views and moves each one through four PublishRelays.
 * Callers push a view into enterRelay to show it or into dismissRelay to hide it early.
 * onFinishInflate connects each relay to NudgeAction and ChildCountPredicate steps that run on the
 * main thread. An entering view is added only while the layout is empty, and it starts fading out
 * 3000 ms later. It is taken out of the layout 300 ms after reaching removeRelay. PublishRelay
 * keeps no past values, so views pushed before inflation finishes are not shown.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import app.development.AppUtilsKt;

import com.jakewharton.rxrelay2.PublishRelay;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFilter;

public final class NudgeView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public final PublishRelay<View> dismissRelay;
    public final PublishRelay<View> enterRelay;
    public final PublishRelay<View> exitRelay;
    public final PublishRelay<View> removeRelay;
    /**
     * In milliseconds. It times the fade-in, the fade-out and the wait before a child is removed.
     */
    public final long animationDuration = 300;
    /**
     * In milliseconds. It is the time from a view's entry until its fade-out begins.
     */
    public final long displayDelay = 3000;

    public NudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PublishRelay<View> enterRelay = PublishRelay.create();
        this.enterRelay = enterRelay;
        PublishRelay<View> exitRelay = PublishRelay.create();
        this.exitRelay = exitRelay;
        PublishRelay<View> dismissRelay = PublishRelay.create();
        this.dismissRelay = dismissRelay;
        PublishRelay<View> removeRelay = PublishRelay.create();
        this.removeRelay = removeRelay;
    }

    // Slides the child out and queues its removal from the layout.
    public static final void fadeOutAndRemove(NudgeView view, View child) {
        // The animation lasts animationDuration. The view is pushed to removeRelay at once, and
        // the removal pipeline's own delay of the same length lets the animation finish first.
        child.animate().alpha(0.0F).translationYBy(child.getHeight()).setDuration(view.animationDuration)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
        view.removeRelay.accept(child);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setClipToPadding(false);
        setClipChildren(false);
        Context context = getContext();
        setElevation(AppUtilsKt.scaleByDensityDpi(2, context));
        // A nudge is shown only when none is on screen; it is then queued for its exit.
        Observable<View> entering = this.enterRelay.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread());
        // A view arriving while a child is already shown is dropped, not held for later. The
        // doOnNext step (mode 0) sends it to exitRelay before the subscriber (mode 1) adds it, so
        // the exit delay starts at entry.
        Observable h = new ObservableFilter<>(entering, new ChildCountPredicate<>(0, this)).doOnNext(new NudgeAction<>(1 - 1, this));
        h.subscribe(new LambdaObserver(new NudgeAction<>(1, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        // After displayDelay, mode 2 sends the view to removeRelay, and mode 3 then fades it out
        // through fadeOutAndRemove, which also sends it to removeRelay.
        Observable f = this.exitRelay.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).delay(this.displayDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).doOnNext(new NudgeAction<>(2, this));
        f.subscribe(new LambdaObserver(new NudgeAction<>(3, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        // Dismissal runs the same two steps as the exit path but without the displayDelay wait.
        Observable dismissed = this.dismissRelay.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new NudgeAction<>(4, this));
        dismissed.subscribe(new LambdaObserver(new NudgeAction<>(5, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        // Removal waits until the fade-out animation has finished.
        Observable<View> removing = this.removeRelay.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread());
        // The child-count check runs when the view reaches removeRelay, before the 300 ms delay,
        // so a removal request made while the layout is empty is dropped.
        Observable f2 = new ObservableFilter<>(removing, new ChildCountPredicate<>(1, this)).delay(this.animationDuration, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        f2.subscribe(new LambdaObserver(new NudgeAction<>(6, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
