package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import app.development.AppUtilsKt;

import d.f.a.a;

import java.util.concurrent.TimeUnit;

import m.a.b;
import m.a.o.d.d_2;
import m.a.o.e.a.g_2;

/**
 * Shows one transient child view at a time: it fades in, stays for displayDelay ms, fades out over
 * animationDuration ms and is then removed.
 */
public final class NudgeView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public final a<View> dismissRelay;
    public final a<View> enterRelay;
    public final a<View> exitRelay;
    public final a<View> removeRelay;
    public final long animationDuration = 300;
    public final long displayDelay = 3000;

    public NudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a<View> enterRelay = new a<>();
        this.enterRelay = enterRelay;
        a<View> exitRelay = new a<>();
        this.exitRelay = exitRelay;
        a<View> dismissRelay = new a<>();
        this.dismissRelay = dismissRelay;
        a<View> removeRelay = new a<>();
        this.removeRelay = removeRelay;
    }

    // Slides the child out and queues its removal from the layout.
    public static final void fadeOutAndRemove(NudgeView view, View child) {
        child.animate().alpha(0.0F).translationYBy(child.getHeight()).setDuration(view.animationDuration)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
        view.removeRelay.b(child);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setClipToPadding(false);
        setClipChildren(false);
        Context context = getContext();
        setElevation(AppUtilsKt.scaleByDensityDpi(2, context));
        // A nudge is shown only when none is on screen; it is then queued for its exit.
        b<View> entering = this.enterRelay.l(m.a.k.a.a.a()).o(m.a.k.a.a.a());
        // Enter requests are dropped while a nudge is on screen; an accepted one is first queued
        // on exitRelay so its timed exit starts.
        b h = new g_2<>(entering, new ChildCountPredicate<>(0, this)).h(new NudgeAction<>(1 - 1, this));
        h.c(new d_2(new NudgeAction<>(1, this), m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c));
        // After 3000 ms the nudge is sent for removal and its fade-out starts.
        b f = this.exitRelay.l(m.a.k.a.a.a()).o(m.a.k.a.a.a()).f(this.displayDelay, TimeUnit.MILLISECONDS, m.a.k.a.a.a()).h(new NudgeAction<>(2, this));
        f.c(new d_2(new NudgeAction<>(3, this), m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c));
        // A dismiss skips the wait and starts the same fade-out and removal at once.
        b dismissed = this.dismissRelay.l(m.a.k.a.a.a()).o(m.a.k.a.a.a()).h(new NudgeAction<>(4, this));
        dismissed.c(new d_2(new NudgeAction<>(5, this), m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c));
        // Removal waits until the fade-out animation has finished.
        b<View> removing = this.removeRelay.l(m.a.k.a.a.a()).o(m.a.k.a.a.a());
        // Removal only goes ahead if there is a child, and is delayed 300 ms so the fade-out can
        // finish first.
        b f2 = new g_2<>(removing, new ChildCountPredicate<>(1, this)).f(this.animationDuration, TimeUnit.MILLISECONDS, m.a.k.a.a.a());
        f2.c(new d_2(new NudgeAction<>(6, this), m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c));
    }
}
