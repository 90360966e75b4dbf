/*
 * Shows the shopping list in a RecyclerView and turns gestures into view-model work and
 * confirmation dialogs. onCreateView wires the list, swipe-to-delete and the add button. onResume
 * subscribes to the adapter's tick and click streams and asks ShoppingListViewModel to load.
 * onActivityCreated observes list state, the shared ChoiceDialogViewModel answers and the sort
 * criteria. Removals never act directly: each opens a choice dialog tagged with a request code,
 * and dialog events are matched back to handlers by that code. The options menu is invalidated on
 * every state change, so its removal entries follow the current list.
 */
package com.taldarel.ejuicemasterdiy.view.shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem;
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.development.AppUtilsKt;
import app.icons.SingleEvent;
import app.ui.dialog.ChoiceDialogFragmentArgs;
import app.ui.shoppinglist.ActionToShoppingListItem;
import app.ui.shoppinglist.ItemDismissHandler;
import app.ui.shoppinglist.ItemRemoveHandler;
import app.ui.shoppinglist.ItemTickChangedContinuation;
import app.ui.shoppinglist.ShoppingListAdapter;
import app.ui.shoppinglist.ShoppingListClearHandler;
import app.ui.shoppinglist.ShoppingListFragmentBase;
import app.ui.shoppinglist.ShoppingListItemTapHandler;
import unnamed.ShoppingListLambda;
import app.ui.shoppinglist.SortingCriteriaDialogFragment;
import app.calculator.view.SpacingItemDecoration;
import app.view.widgets.swipe.SwipeActionCallback;

import common.util.StringFormatHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ShoppingListFragment extends ShoppingListFragmentBase {
    /**
     * Request codes put into each choice dialog's arguments; the dialog-event observers in
     * onActivityCreated compare events against these values to pick a handler, so the three must
     * stay distinct.
     */
    public final int requestDeleteAll = 1000;
    public final int requestDeleteTicked = 1001;
    public final int requestDeleteItem = 1002;
    /**
     * Bundle key under which the swiped adapter position is sent inside the delete-item dialog's
     * extras, rather than kept in fragment state.
     */
    public final String itemPositionKey = "itemPosition";
    /**
     * Must be assigned from outside this class before onCreateView; every read here and in
     * getAdapter throws an uninitialized-property exception while it is null.
     */
    public ShoppingListAdapter adapter;
    /**
     * Raw map from layout id to looked-up view, created on first use by the state observer and
     * cleared when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * The store comes from ViewModelStoreGetter kind 2 with FragmentActivityGetter(this), that is
     * this fragment's own ViewModelStore, and the null factory leaves the default; the model is
     * created on the first getShoppingListModel call.
     */
    public final Lazy shoppingListModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShoppingListViewModel.class),
            new ViewModelStoreGetter(2, new FragmentActivityGetter(this)),
            null);

    /**
     * Store and factory both come from requireActivity, so any fragment of the same activity that
     * asks for ChoiceDialogViewModel this way gets this same instance; first access must happen
     * while attached.
     */
    public final Lazy choiceDialogModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChoiceDialogViewModel.class),
            new ViewModelStoreGetter(1, this),
            new ViewModelFactoryGetter(1, this));

    /**
     * Activity-scoped in the same way as choiceDialogModel; only its criteria stream is read, in
     * onActivityCreated.
     */
    public final Lazy sortingCriteriaModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShoppingListSortingCriteriaViewModel.class),
            new ViewModelStoreGetter(0, this),
            new ViewModelFactoryGetter(0, this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_shopping_list without attaching it to container, since onCreateView
        // must return an unattached root.
        View view = StringFormatHelper.inflateView(inflater, "inflater", R.layout.fragment_shopping_list, container, false, "view");
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.rvShoppingList);
        Intrinsics.checkNotNullExpressionValue(listView, "view.rvShoppingList");
        FragmentActivity activity = getActivity();
        // LinearLayoutManager defaults to a vertical list, one row per item.
        listView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView adapterTarget = (RecyclerView) view.findViewById(R.id.rvShoppingList);
        Intrinsics.checkNotNullExpressionValue(adapterTarget, "view.rvShoppingList");
        // Reading the adapter here means it has to be set before the view is created; otherwise
        // view creation aborts with the uninitialized-property exception.
        ShoppingListAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapterTarget.setAdapter(currentAdapter);
        RecyclerView decorationTarget = (RecyclerView) view.findViewById(R.id.rvShoppingList);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The spacing decoration is added to the freshly inflated RecyclerView, so each new view
        // gets exactly one and decorations do not pile up across recreations.
        decorationTarget.addItemDecoration(new SpacingItemDecoration(context));
        Context swipeContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(swipeContext, "requireContext()");

        // Reference to the swipe action: asks for confirmation before removing the swiped item
        final class ItemSwipeHandler extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object position) {
                int intValue = ((Number) position).intValue();
                // receiver is the fragment bound in the constructor through FunctionReferenceImpl.
                ShoppingListFragment fragment = (ShoppingListFragment) receiver;
                Bundle bundle = new Bundle();
                bundle.putInt(fragment.itemPositionKey, intValue);
                String noWait = fragment.getString(R.string.no_wait);
                Intrinsics.checkNotNullExpressionValue(noWait, "getString(R.string.no_wait)");
                String yes = fragment.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.yes)");
                int requestCode = fragment.requestDeleteItem;
                DialogFragment dialog = StringFormatHelper.createChoiceDialog(new ChoiceDialogFragmentArgs("Confirm",
                        "Remove this item from the shopping list?", noWait, yes, requestCode, bundle).toBundle());
                FragmentActivity hostActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                dialog.show(hostActivity.getSupportFragmentManager(), "confirmDelete");
                return Unit.INSTANCE;
            }

            public ItemSwipeHandler(ShoppingListFragment fragment) {
                // Arity 1 and the name and signature strings only describe the referenced
                // onItemSwiped(int) for Kotlin reflection; the call itself runs invoke above.
                super(1, fragment, ShoppingListFragment.class, "onItemSwiped", "onItemSwiped(I)V", 0);
            }
        }

        ItemSwipeHandler swipeHandler = new ItemSwipeHandler(this);
        // SwipeActionCallback calls the handler with the swiped position; ItemTouchHelper attaches
        // the gesture to the list.
        SwipeActionCallback callback = new SwipeActionCallback(swipeContext, swipeHandler);
        new ItemTouchHelper(callback).attachToRecyclerView((RecyclerView) view.findViewById(R.id.rvShoppingList));
        ((FloatingActionButton) view.findViewById(R.id.fabAdd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Navigates with an action built only from constants, so no existing item's name
                // or brand is passed. The itemClicks path in onResume, by contrast, fills both.
                NavController controller = NavHostFragment.findNavController(ShoppingListFragment.this);
                int defaultsMaskLow = 8 & 1;
                int defaultsMaskHigh = 8 & 8;
                controller.navigate(new ActionToShoppingListItem(true, null, null, false));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so both subscriptions below are created anew each time and
        // collected in the base class's getDisposables(). The list load is requested last, after
        // the subscriptions exist.
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle("Shopping list");
        }

        ShoppingListAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // checkedChanges emits Pair(item, ticked); observeOn moves handling to the main thread
        // before the view model is touched.
        Observable checkedChanges = currentAdapter.checkedChanges.observeOn(AndroidSchedulers.mainThread());
        Consumer onTickChanged = new Consumer() {
            @Override
            public void accept(Object value) {
                Pair change = (Pair) value;
                ShoppingListFragment fragment = ShoppingListFragment.this;
                ShoppingListViewModel model = fragment.getShoppingListModel();
                ShoppingListItem item = (ShoppingListItem) change.getFirst();
                boolean ticked = (Boolean) change.getSecond();
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(item, "item");
                // The tick change is persisted in a coroutine on the view model's scope, so the
                // work is cancelled if that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemTickChangedContinuation(model, ticked, item, null));
            }
        };
        // No real error handler is supplied: an error on either stream goes to RxJava's global
        // error hook as an unhandled-error exception, and that stream ends.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        Disposable tickSubscription = checkedChanges.subscribe(onTickChanged, onError, onComplete, onSubscribe);
        getDisposables().add(tickSubscription);
        ShoppingListAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Each tapped item opens the item screen through action_toShoppingListItem with name and
        // brand modifiable; the destination gets the item only by name and brand, not by id.
        Disposable clickSubscription = clickAdapter.itemClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                ShoppingListItem item = (ShoppingListItem) value;
                ShoppingListFragment fragment = ShoppingListFragment.this;
                Intrinsics.checkNotNullExpressionValue(item, "it");
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                String name = item.getName();
                String brand = item.getBrand();
                Bundle bundle = new Bundle();
                bundle.putBoolean("allowNameAndBrandModify", true);
                bundle.putString("name", name);
                bundle.putString("brand", brand);
                bundle.putBoolean("forceNoAddToInventory", false);
                controller.navigate(R.id.action_toShoppingListItem, bundle, null);
            }
        }, onError, onComplete, onSubscribe);
        getDisposables().add(clickSubscription);
        getShoppingListModel().loadShoppingList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the view lifecycle owner stops the observer when the view is destroyed,
        // and a new one is added for each new view.
        getShoppingListModel().state.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                ShoppingListViewModel.ShoppingListWrapper state = (ShoppingListViewModel.ShoppingListWrapper) value;
                // Only a state flagged reloadNeeded replaces the adapter's list wholesale and
                // replays the layout animation. Every state, reloading or not, invalidates the
                // options menu so onCreateOptionsMenu recomputes the removal entries.
                if (state.reloadNeeded) {
                    ShoppingListFragment.this.getAdapter().items = state.shoppingList;
                    ShoppingListFragment.this.getAdapter().notifyDataSetChanged();
                    ShoppingListFragment fragment = ShoppingListFragment.this;
                    // Cached lookup of the list view
                    if (fragment.viewCache == null) {
                        fragment.viewCache = new HashMap<>();
                    }
                    // The list view is looked up once per view hierarchy and then reused; when
                    // getView() is null nothing is cached and listView stays null.
                    View listView = (View) fragment.viewCache.get(R.id.rvShoppingList);
                    if (listView == null) {
                        View root = fragment.getView();
                        if (root == null) {
                            listView = null;
                        } else {
                            listView = root.findViewById(R.id.rvShoppingList);
                            fragment.viewCache.put(R.id.rvShoppingList, listView);
                        }
                    }
                    ((RecyclerView) listView).scheduleLayoutAnimation();
                }

                Activity activity = ShoppingListFragment.this.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
            }
        });
        // Red answers cover all three request codes, each mapped to its own handler bound to this
        // fragment: remove-all and remove-ticked get ShoppingListLambda variants 0 and 1, and
        // remove-one gets ShoppingListItemTapHandler.
        getChoiceDialogModel().redEvent.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                SingleEvent event = (SingleEvent) value;
                Intrinsics.checkNotNullExpressionValue(event, "it");
                AppUtilsKt.ifIsDialogCode(event, ShoppingListFragment.this.requestDeleteAll, new ShoppingListLambda(0, ShoppingListFragment.this));
                AppUtilsKt.ifIsDialogCode(event, ShoppingListFragment.this.requestDeleteTicked, new ShoppingListLambda(1, ShoppingListFragment.this));
                AppUtilsKt.ifIsDialogCode(event, ShoppingListFragment.this.requestDeleteItem, new ShoppingListItemTapHandler(ShoppingListFragment.this));
            }
        });
        // Blue and close answers are only offered to requestDeleteItem handlers; the bulk-removal
        // dialogs get no blue or close handling in this fragment.
        getChoiceDialogModel().blueEvent.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                SingleEvent event = (SingleEvent) value;
                Intrinsics.checkNotNullExpressionValue(event, "it");
                AppUtilsKt.ifIsDialogCode(event, ShoppingListFragment.this.requestDeleteItem, new ItemRemoveHandler(ShoppingListFragment.this));
            }
        });
        getChoiceDialogModel().closeEvent.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                SingleEvent event = (SingleEvent) value;
                Intrinsics.checkNotNullExpressionValue(event, "it");
                AppUtilsKt.ifIsDialogCode(event, ShoppingListFragment.this.requestDeleteItem, new ItemDismissHandler(ShoppingListFragment.this));
            }
        });
        ((ShoppingListSortingCriteriaViewModel) sortingCriteriaModel.getValue()).criteria.observe(getViewLifecycleOwner(), new Observer() {
            // Each criteria event is consumed through SingleEvent.consume with a
            // ShoppingListClearHandler bound to this fragment.
            @Override
            public void onChanged(Object value) {
                ((SingleEvent) value).consume(new ShoppingListClearHandler(ShoppingListFragment.this));
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The menu is inflated with the activity's inflater rather than the one passed in, and it
        // is rebuilt whenever the state observer invalidates it.
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        activity.getMenuInflater().inflate(R.menu.shopping_list_menu, menu);
        // Two scans of the current list decide visibility: the first ticked item enables
        // remove-ticked, and the first unticked item enables remove-all. A null state or null list
        // hides both. Examples: [ticked, ticked] shows only remove-ticked; [unticked] shows only
        // remove-all; an empty list shows neither.
        ShoppingListViewModel.ShoppingListWrapper state = (ShoppingListViewModel.ShoppingListWrapper) getShoppingListModel().state.getValue();
        ShoppingListItem tickedItem;
        if (state != null) {
            List items = state.shoppingList;
            if (state.shoppingList != null) {
                Iterator iterator = items.iterator();

                // Stops at the first ticked item, so each scan is at most one pass over the list.
                while (true) {
                    if (!iterator.hasNext()) {
                        tickedItem = null;
                        break;
                    }

                    Object candidate = iterator.next();
                    if (((ShoppingListItem) candidate).getTicked()) {
                        tickedItem = (ShoppingListItem) candidate;
                        break;
                    }
                }
            } else {
                tickedItem = null;
            }
        } else {
            tickedItem = null;
        }

        boolean hasTicked = tickedItem != null;
        ShoppingListViewModel.ShoppingListWrapper currentState = (ShoppingListViewModel.ShoppingListWrapper) getShoppingListModel().state.getValue();
        Object untickedItem;
        if (currentState != null) {
            List currentItems = currentState.shoppingList;
            if (currentState.shoppingList != null) {
                Iterator iterator = currentItems.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        untickedItem = null;
                        break;
                    }

                    Object candidate = iterator.next();
                    if (!((ShoppingListItem) candidate).getTicked()) {
                        untickedItem = candidate;
                        break;
                    }
                }
            } else {
                untickedItem = null;
            }
        } else {
            untickedItem = null;
        }

        MenuItem removeTicked = menu.findItem(R.id.menu_remove_ticked_items);
        Intrinsics.checkNotNullExpressionValue(removeTicked, "menu.findItem(R.id.menu_remove_ticked_items)");
        removeTicked.setVisible(hasTicked);
        MenuItem removeAll = menu.findItem(R.id.menu_remove_all_items);
        Intrinsics.checkNotNullExpressionValue(removeAll, "menu.findItem(R.id.menu_remove_all_items)");
        boolean hasUnticked;
        if (untickedItem != null) {
            hasUnticked = true;
        } else {
            hasUnticked = false;
        }

        // Remove-all follows whether any item is still unticked, not whether the list is
        // non-empty.
        removeAll.setVisible(hasUnticked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Both removal entries only open a confirmation dialog carrying their request code; the
        // answer is routed by that code in the red-event observer.
        switch (item.getItemId()) {
            case R.id.menu_remove_all_items: {
                String noWait = getString(R.string.no_wait);
                Intrinsics.checkNotNullExpressionValue(noWait, "getString(R.string.no_wait)");
                String sure = getString(R.string.i_m_sure);
                Intrinsics.checkNotNullExpressionValue(sure, "getString(R.string.i_m_sure)");
                int requestCode = this.requestDeleteAll;
                // No extras bundle is sent here, because the request code alone identifies which
                // bulk removal was asked for.
                DialogFragment dialog = StringFormatHelper.createChoiceDialog((new ChoiceDialogFragmentArgs("Confirm", "All the items will be removed from the shopping list. Is this really what you want?", noWait, sure, requestCode, null, 32)).toBundle());
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                dialog.show(activity.getSupportFragmentManager(), "confirmDeleteAll");
                break;
            }
            case R.id.menu_remove_ticked_items: {
                String noWait = getString(R.string.no_wait);
                Intrinsics.checkNotNullExpressionValue(noWait, "getString(R.string.no_wait)");
                String sure = getString(R.string.i_m_sure);
                Intrinsics.checkNotNullExpressionValue(sure, "getString(R.string.i_m_sure)");
                int requestCode = this.requestDeleteTicked;
                DialogFragment dialog = StringFormatHelper.createChoiceDialog((new ChoiceDialogFragmentArgs("Confirm", "All the checked items will be removed from the shopping list. Is this really what you want?", noWait, sure, requestCode, null, 32)).toBundle());
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                dialog.show(activity.getSupportFragmentManager(), "confirmDeleteTicked");
                break;
            }
            case R.id.menu_sort:
                // The sort dialog goes on the child fragment manager, while the confirmation
                // dialogs use the activity's support fragment manager.
                new SortingCriteriaDialogFragment().show(getChildFragmentManager(), "sortingCriteria");
                break;
            default:
                break;
        }

        // Returns true for every id, unknown ones included, so every selection is reported as
        // handled and not passed on further.
        return true;
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the hierarchy being destroyed; clearing them makes the next view
        // look the list up again instead of reusing a dead view.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

        /**
         * Same clearing as onDestroyView, callable on its own.
         */
        public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Throws the uninitialized-property exception while adapter is unset; the state observer reads
     * the adapter through here.
     */
    public final ShoppingListAdapter getAdapter() {
        ShoppingListAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return currentAdapter;
    }

    /**
     * The first call creates or fetches the activity-scoped model through the Lazy, so it needs
     * the fragment attached.
     */
    public final ChoiceDialogViewModel getChoiceDialogModel() {
        return (ChoiceDialogViewModel) this.choiceDialogModel.getValue();
    }

    /**
     * The first call resolves the fragment-scoped model through the Lazy.
     */
    public final ShoppingListViewModel getShoppingListModel() {
        return (ShoppingListViewModel) this.shoppingListModel.getValue();
    }
}
