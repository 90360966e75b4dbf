/*
 * Hosts a native ad layout and drives when it is shown. When inflation finishes it inflates the ad
 * layout into itself and hides its container, then connects the AdsLoader start-time stream. It
 * next starts a periodic tick that hands this view to ShowAdFunction on the main thread, and feeds
 * RemoveAdsStore state to NativeAdVisibilityObserver. adsLoader and premiumBought are dereferenced
 * there, so both must be assigned before inflation finishes. Subscriptions gathered in disposables
 * are cleared when the view leaves the window.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldarel.ejuicemasterdiy.R;

import app.ads.AdsLoader;
import app.ads.ShowAdFunction;
import app.calculator.view.NativeAdContainer;
import app.calculator.view.NativeAdVisibilityObserver;
import app.development.AppUtilsKt;
import app.icons.RemoveAdsStore;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.util.ConnectConsumer;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

public final class NativeAdView extends NativeAdContainer {

    public AdsLoader adsLoader;

    public RemoveAdsStore premiumBought;
    /**
     * Created in onFinishInflate. It holds this view's tick and premium-state subscriptions.
     */
    public CompositeDisposable disposables;
    public HashMap viewCache;
    public View adView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        // The disposed flag is checked once without a lock and again under the container's own
        // lock. A container that is already disposed is skipped rather than cleared.
        CompositeDisposable aVar = this.disposables;
        // clears the subscriptions while keeping the container usable
        clear: {
            if (aVar != null && !aVar.isDisposed()) {
                synchronized (aVar) {
                    if (aVar.isDisposed()) {
                        break clear;
                    }
                }
                aVar.clear();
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
        this.disposables = new CompositeDisposable();
        LayoutInflater from = LayoutInflater.from(getContext());
        int i = R.layout.view_ad_native;
        // With attachToRoot true, inflate adds the layout to this view and returns this view, not
        // the layout's own root.
        this.adView = from.inflate(i, this, true);
        ConstraintLayout adContainer = (ConstraintLayout) findCachedView(R.id.adContainer);
        // 4 is View.INVISIBLE, so the ad container keeps its layout space while it is hidden.
        adContainer.setVisibility(4);
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            AdsLoader adsLoader = this.adsLoader;
            ConnectableObservable<Long> aVar = adsLoader.startTimes;
            ConnectConsumer bVar = new ConnectConsumer();
            // connect starts the shared start-time stream. The ConnectConsumer captures that
            // connection's Disposable so the loader's container can cut it.
            aVar.connect(bVar);
            Disposable it = bVar.disposable;
            adsLoader.disposables.add(it);
            // Ticks fire at once and then every half of adDelay milliseconds, for example every
            // 15000 ms when adDelay is 30000. Each tick is delivered on the main thread, where
            // ShowAdFunction receives the loader and this view.
            Disposable showAdDisposable = Observable.interval(0L, adsLoader.adDelay / 2, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ShowAdFunction<>(adsLoader, this)).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            adsLoader.disposables.add(showAdDisposable);
            // The same subscription sits in both the loader's container and this view's, so
            // clearing either one stops the ticks.
            disposables.add(showAdDisposable);
        }
        CompositeDisposable disposables2 = this.disposables;
        if (disposables2 != null) {
            RemoveAdsStore removeAdsStore = this.premiumBought;
            // Premium-state values are observed on the main thread and handed to
            // NativeAdVisibilityObserver together with this view.
            Disposable premiumDisposable = removeAdsStore.state.observeOn(AndroidSchedulers.mainThread()).subscribe(new NativeAdVisibilityObserver<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            disposables2.add(premiumDisposable);
        }
        setClipToPadding(false);
        setClipChildren(false);
        Context context = getContext();
        // The elevation is 2 passed through scaleByDensityDpi for this context's display.
        setElevation(AppUtilsKt.scaleByDensityDpi(2, context));
        setBackgroundResource(R.drawable.primary_element_bg);
    }

    /**
     * A lookup that finds nothing stores null, and a null entry reads back as a miss, so that id
     * is searched again next time.
     */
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
