package app.ui.base;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k.o.d0;

import m.a.g_2;
import m.a.h;

import o.p.a.l_2;
import o.p.b.j_2;

/**
 * ViewModel that keeps every subscription in a single container, which is cleared in b().
 */
public class RxViewModel extends d0 {
    public final m.a.l.a disposables = new m.a.l.a();

    public final <T> void subscribe(m.a.b<T> observable, l_2<? super T, o.l_2> onNext) {
        j_2.e(observable, "observable");
        j_2.e(onNext, "onNext");
        // Items are delivered on the scheduler returned by m.a.k.a.a.a(), and the consumer is
        // added to the container so that b() disposes it.
        disposables.d(observable.l(m.a.k.a.a.a()).m(new ObservableConsumer<>(onNext), m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c));
    }

    public final <T> void subscribeSingle(h<T> single, l_2<? super T, o.l_2> onNext, l_2<? super Throwable, o.l_2> onError) {
        j_2.e(single, "single");
        j_2.e(onNext, "onNext");
        j_2.e(onError, "onError");

        m.a.l.a disposables = this.disposables;
        // The success and error callbacks run on the scheduler from m.a.k.a.a.a().
        h<T> observed = single.c(m.a.k.a.a.a());
        SingleSuccessConsumer<T> successConsumer = new SingleSuccessConsumer<>(onNext);
        SingleErrorConsumer<T> errorConsumer = new SingleErrorConsumer<>(onError);
        m.a.o.d.c<T> observer = new m.a.o.d.c<>(successConsumer, errorConsumer);
        observed.a(observer);
        // The observer is added to the container only after subscribing, so a result delivered
        // synchronously arrives before it is tracked.
        disposables.d(observer);
    }

    public final <T> void subscribeDelayed(m.a.b<T> observable, long delay, l_2<? super T, o.l_2> onNext) {
        j_2.e(observable, "observable");
        j_2.e(onNext, "onNext");

        m.a.l.a disposables = this.disposables;
        // The delay is in milliseconds; for example, 500 means half a second. It is scheduled on
        // m.a.s.a.a_4 and then observed on m.a.k.a.a.a().
        TimeUnit unit = TimeUnit.MILLISECONDS;
        g_2 scheduler = m.a.s.a.a_4;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        disposables.d(new m.a.o.e.a.c<>(observable, delay, unit, scheduler).l(m.a.k.a.a.a())
                .m(new DelayedConsumer<>(onNext), m.a.o.b.a.d_4, m.a.o.b.a.b, m.a.o.b.a.c));
    }

    @Override
    public void b() {
        disposables.b();
    }
}
