/*
 * Drives the flavor wizard screen. It loads either a map of flavors to lists or the match
 * percentages for the flavors chosen so far, does the loading off the main thread, and fills the
 * fragment's rvFlavors list with an adapter for the result. Both loaders follow the same path:
 * they build a Callable, run it through an RxJava Single on the io scheduler, and hand the result
 * to a callback through a result observer. An empty result shows the no-more-matches state instead
 * of the list. The view passed in must be a FlavorWizardFragment, because both loaders cast it to
 * one.
 */
package app.presentation;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import app.model.FlavorCache;
import app.model.FlavorMatchPercentage;
import app.model.FlavorMatcher;
import app.model.FlavorMatchingLoader;
import app.model.ListResultObserver;
import app.model.MapResultObserver;
import app.recipe.callbacks.ImportCallback;
import app.recipe.callbacks.SortCallback;
import app.ui.flavorwizard.FlavorAdapter;
import app.ui.flavorwizard.MatchingAdapter;
import com.taldarel.ejuicemasterdiy.view.flavorwizard.FlavorWizardFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final  class FlavorWizardPresenter extends BasePresenter implements SortCallback {
    /**
     * The loading state is shown first. On a cache hit the callback below runs right away on the
     * calling thread; otherwise it runs once the background load finishes.
     */
    public void loadFlavors() {
        ((FlavorWizardFragment) this.view).showLoading();
        Context context = this.context;
        // Shows the cached or freshly loaded flavors, or the empty state when there are none.
        final class MapSuccessCallback extends Lambda<Unit> implements Function1<Map<String, ? extends List<? extends String>>, Unit> {
            @Override
            public Unit invoke(Map<String, ? extends List<? extends String>> map) {
                Intrinsics.checkNotNullParameter(map, "it");
                if (!map.isEmpty()) {
                    // Only the map's keys are shown, in the map's iteration order, and the lists
                    // held as values are ignored here. For example, a map with keys "A" and "B"
                    // gives the adapter ["A", "B"].
                    ArrayList<String> flavors = new ArrayList<>(map.size());
                    for (Map.Entry<String, ? extends List<? extends String>> entry : map.entrySet()) {
                        flavors.add(entry.getKey());
                    }
                    FlavorWizardFragment fragment = (FlavorWizardFragment) FlavorWizardPresenter.this.view;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(flavors, "flavors");
                    // showFlavors runs before the root view is checked, so when the fragment has
                    // no view the call is still made but the list is left unchanged.
                    fragment.showFlavors();
                    View rootView = fragment.getView();
                    if (rootView != null) {
                        Intrinsics.checkNotNullExpressionValue(rootView, "it");
                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rvFlavors);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "it.rvFlavors");
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        // This throws if the fragment has no activity, for instance when it is no
                        // longer attached.
                        Intrinsics.checkNotNull(activity);
                        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                        // The new adapter replaces any previous one. Scheduling the layout
                        // animation afterwards makes the new rows animate in on the next layout
                        // pass.
                        recyclerView.setAdapter(new FlavorAdapter(activity, fragment, flavors));
                        ((RecyclerView) rootView.findViewById(R.id.rvFlavors))
                                .scheduleLayoutAnimation();
                    }
                } else {
                    ((FlavorWizardFragment) FlavorWizardPresenter.this.view).showNoMoreMatches();
                }
                return Unit.INSTANCE;
            }

            public MapSuccessCallback() {
                super(1);
            }
        }
        MapSuccessCallback mapSuccessCallback = new MapSuccessCallback();
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(mapSuccessCallback, "onSuccessCallback");
        // FlavorCache.brandFlavors works as a shared cache: when it is non-null, the stored map is
        // reused and no load starts. This method only reads it.
        Map<String, ? extends List<String>> map = FlavorCache.brandFlavors;
        if (map != null) {
            Intrinsics.checkNotNull(map);
            mapSuccessCallback.invoke(map);
            return;
        }
        // The loader is the Callable that the Single runs, and its result reaches
        // mapSuccessCallback through MapResultObserver.
        FlavorMatchingLoader flavorMatchingLoader = new FlavorMatchingLoader(context);
        io.reactivex.Single single = io.reactivex.Single.fromCallable(flavorMatchingLoader);
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  \u2026SortedMap()\n            }");
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "Schedulers.io()");
        // The load runs on the io scheduler and the result is observed on the scheduler returned
        // by io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), so the callback touches views from there.
        single.subscribeOn(ioScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MapResultObserver(mapSuccessCallback));
    }

    /**
     * Unlike loadFlavors, this method does not show the loading state and has no cache, so each
     * call runs the matcher again over flavorsSoFar.
     */
    public final void loadMatchingPercentages() {
        List<String> list = this.flavorsSoFar;
        // Shows the matching percentages, or the empty state when nothing matches.
        final class ListSuccessCallback extends Lambda<Unit> implements Function1<List<? extends FlavorMatchPercentage>, Unit> {
            @Override
            public Unit invoke(List<? extends FlavorMatchPercentage> percentages) {
                Intrinsics.checkNotNullParameter(percentages, "it");
                if (!percentages.isEmpty()) {
                    FlavorWizardFragment fragment = (FlavorWizardFragment) FlavorWizardPresenter.this.view;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(percentages, "matchingPercentages");
                    fragment.showFlavors();
                    View rootView = fragment.getView();
                    if (rootView != null) {
                        Intrinsics.checkNotNullExpressionValue(rootView, "it");
                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rvFlavors);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "it.rvFlavors");
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                        // The wildcard list is cast to List<FlavorMatchPercentage> because
                        // MatchingAdapter takes that exact type. The cast converts nothing and
                        // creates no new list.
                        recyclerView.setAdapter(new MatchingAdapter(activity, fragment, (List<FlavorMatchPercentage>) percentages));
                        ((RecyclerView) rootView.findViewById(R.id.rvFlavors))
                                .scheduleLayoutAnimation();
                    }
                } else {
                    ((FlavorWizardFragment) FlavorWizardPresenter.this.view).showNoMoreMatches();
                }
                return Unit.INSTANCE;
            }

            public ListSuccessCallback() {
                super(1);
            }
        }
        ListSuccessCallback listSuccessCallback = new ListSuccessCallback();
        // The matcher is built from the same flavorsSoFar list this presenter keeps, so the
        // flavors added to it before this call decide the percentages.
        FlavorMatcher flavorMatcher = new FlavorMatcher(list);
        io.reactivex.Single single = io.reactivex.Single.fromCallable(flavorMatcher);
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  \u2026          )\n            }");
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "Schedulers.io()");
        // Matching runs on the io scheduler; the callback runs on the scheduler from
        // io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
        single.subscribeOn(ioScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ListResultObserver(listSuccessCallback));
    }

    /**
     * flavorsSoFar starts empty. Because the field is final, the list object is never replaced and
     * only its contents can change.
     */
    public FlavorWizardPresenter(Context context, ImportCallback importCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(importCallback, "view");
        this.context = context;
        this.view = importCallback;
        this.flavorsSoFar = new ArrayList();
    }

    public final Context context;

    /**
     * The field is typed as ImportCallback, but both loaders cast it to FlavorWizardFragment, so
     * any other implementation fails with a ClassCastException.
     */
    public final ImportCallback view;
    public final List<String> flavorsSoFar;
}
