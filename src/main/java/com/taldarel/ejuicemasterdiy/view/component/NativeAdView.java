package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldarel.ejuicemasterdiy.R;

import app.main.core.ads.AdsLoader;
import app.main.core.ads.ShowAdFunction;
import app.calculator.view.NativeAdContainer;
import app.calculator.view.NativeAdVisibilityObserver;
import app.development.AppUtilsKt;
import app.icons.RemoveAdsStore;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import m.a.l.b;
import m.a.o.h.e;

/**
 * Native ad slot that stays hidden until the ad loader shows it, and follows the premium state for
 * visibility.
 */
public final class NativeAdView extends NativeAdContainer {

    public AdsLoader adsLoader;

    public RemoveAdsStore premiumBought;
    public m.a.l.a disposables;
    public HashMap viewCache;
    public View adView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        m.a.l.a aVar = this.disposables;
        // clears the subscriptions while keeping the container usable
        clear: {
            if (aVar != null && !aVar.f) {
                e<b> resources;
                synchronized (aVar) {
                    // Checked again under the lock because the container may have been disposed
                    // between the outer check and entering the block.
                    if (aVar.f) {
                        break clear;
                    }
                    resources = aVar.e_3;
                    aVar.e_3 = null;
                }
                // Disposed outside the lock so callbacks run by disposal cannot block other
                // threads on the container.
                aVar.e(resources);
            }
        }
        super.onDetachedFromWindow();
    }

    public final AdsLoader getAdsLoader() {
        return this.adsLoader;
    }

    public final void setAdsLoader(AdsLoader adsLoader) {
        this.adsLoader = adsLoader;
    }

    public final RemoveAdsStore getPremiumBought() {
        return this.premiumBought;
    }

    public final void setPremiumBought(RemoveAdsStore removeAdsStore) {
        this.premiumBought = removeAdsStore;
    }

    @Override // app.calculator.view.NativeAdContainer
    public void onFinishInflate() {
        super.onFinishInflate();
        this.disposables = new m.a.l.a();
        LayoutInflater from = LayoutInflater.from(getContext());
        int i = R.layout.view_ad_native;
        this.adView = from.inflate(i, this, true);
        ConstraintLayout adContainer = (ConstraintLayout) findCachedView(R.id.adContainer);
        // 4 is View.INVISIBLE: the container keeps its space until an ad is shown.
        adContainer.setVisibility(4);
        m.a.l.a disposables = this.disposables;
        if (disposables != null) {
            AdsLoader adsLoader = this.adsLoader;
            m.a.p.a<Long> aVar = adsLoader.startTimes;
            m.a.o.h.b bVar = new m.a.o.h.b();
            aVar.p(bVar);
            m.a.l.b it = bVar.e;
            adsLoader.disposables.d(it);
            // Polls at half the ad delay starting at once, on a background scheduler, and handles
            // results on the main thread. With a delay of 60000 ms it checks every 30000 ms.
            m.a.l.b showAdDisposable = m.a.b.k(0L, adsLoader.adDelay / 2, TimeUnit.MILLISECONDS).o(m.a.s.a.b).l(m.a.k.a.a.a()).h(new ShowAdFunction<>(adsLoader, this)).m(m.a.o.b.a.c, m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c);
            adsLoader.disposables.d(showAdDisposable);
            // Added to both sets so either the loader or this view detaching stops the polling.
            disposables.d(showAdDisposable);
        }
        m.a.l.a disposables2 = this.disposables;
        if (disposables2 != null) {
            RemoveAdsStore removeAdsStore = this.premiumBought;
            m.a.l.b premiumDisposable = removeAdsStore.premiumState.l(m.a.k.a.a.a()).m(new NativeAdVisibilityObserver<>(this), m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c);
            disposables2.d(premiumDisposable);
        }
        setClipToPadding(false);
        setClipChildren(false);
        Context context = getContext();
        setElevation(AppUtilsKt.scaleByDensityDpi(2, context));
        setBackgroundResource(R.drawable.primary_element_bg);
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            HashMap hashMap2 = this.viewCache;
            hashMap2.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
