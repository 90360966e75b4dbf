/*
 * Collects the RxJava subscriptions a ViewModel makes into one CompositeDisposable, so they all
 * end when the ViewModel is cleared. Each of the three subscribe helpers moves delivery to the
 * Android main thread, wraps the Kotlin callback in a small Consumer adapter, and adds the
 * resulting Disposable to the shared container. onCleared disposes that container. The container
 * is final and never replaced, so once it is cleared it stays disposed.
 */
package app.ui.base;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.ViewModel;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel that keeps every subscription in a single container, which is cleared in onCleared().
 */
public class RxViewModel extends ViewModel {
    /**
     * Shared by all three helpers. After dispose, CompositeDisposable.add disposes anything added
     * to it, so a subscription made after onCleared ends at once.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * No error callback is supplied, so an error from the source goes to RxJava's missing-error
     * handler, and completion and subscription events do nothing.
     */
    public final <T> void subscribe(io.reactivex.Observable<T> observable, Function1<? super T, kotlin.Unit> onNext) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        // Items are delivered on the scheduler returned by io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), and the consumer is
        // added to the container so that onCleared() disposes it.
        disposables.add(observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ObservableConsumer<>(onNext), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    public final <T> void subscribeSingle(Single<T> single, Function1<? super T, kotlin.Unit> onNext, Function1<? super Throwable, kotlin.Unit> onError) {
        Intrinsics.checkNotNullParameter(single, "single");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        Intrinsics.checkNotNullParameter(onError, "onError");

        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        // The success and error callbacks run on the scheduler from io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
        Single<T> observed = single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SingleSuccessConsumer<T> successConsumer = new SingleSuccessConsumer<>(onNext);
        SingleErrorConsumer<T> errorConsumer = new SingleErrorConsumer<>(onError);
        // The observer is itself a Disposable, which is why the observer is what goes into the
        // container.
        io.reactivex.internal.observers.ConsumerSingleObserver<T> observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(successConsumer, errorConsumer);
        observed.subscribe(observer);
        // This add runs after subscribing. If the container was already disposed, add disposes the
        // observer immediately.
        disposables.add(observer);
    }

    public final <T> void subscribeDelayed(io.reactivex.Observable<T> observable, long delay, Function1<? super T, kotlin.Unit> onNext) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        Intrinsics.checkNotNullParameter(onNext, "onNext");

        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        // The delay is in milliseconds; for example, 500 means half a second. It is scheduled on
        // io.reactivex.schedulers.Schedulers.computation() and then observed on io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Debounce delivers an item only after delay milliseconds pass with no newer item. With
        // delay 500, items at 0 ms and 300 ms yield only the second one, at about 800 ms.
        disposables.add(new io.reactivex.internal.operators.observable.ObservableDebounceTimed<>(observable, delay, unit, scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DelayedConsumer<>(onNext), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
