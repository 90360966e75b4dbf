/*
 * Base screen for a list of batches. It builds the RecyclerView with spacing and swipe support,
 * keeps its adapter in step with each list passed to onChanged, and opens the batch screen on a
 * tap. A swipe does not delete anything itself: it shows a choice dialog that carries the
 * subclass's request code and the batch id under "itemId". The red, blue and close events from
 * ChoiceDialogViewModel are each passed to ifIsDialogCode with that request code. The dialog view
 * model lives in the activity's store, while the batches list view model lives in this fragment's
 * own store.
 */
package app.batch;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;
import com.taldarel.ejuicemasterdiy.view.batch.BatchesListViewModel;
import com.taldarel.ejuicemasterdiy.view.dialog.ChoiceDialogViewModel;

import app.icons.SingleEvent;
import app.ui.base.BaseFragment;
import app.ui.dialog.ChoiceDialogFragmentArgs;
import app.calculator.view.SpacingItemDecoration;
import app.view.widgets.swipe.SwipeActionCallback;
import app.development.AppUtilsKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import common.util.StringFormatHelper;

public abstract class BatchesListFragment extends BaseFragment implements BatchListAdapter.BatchClickListener, Observer
{
    /**
     * Null until the first list arrives after a view is created, and null again after
     * onDestroyView. Every use checks it first.
     */
    public BatchListAdapter adapter;
    /**
     * Resolved lazily in the host activity's ViewModelStore with the activity's default factory.
     * Other fragments of the same activity that ask for ChoiceDialogViewModel therefore get this
     * same instance.
     */
    public final Lazy choiceDialogViewModel;
    /**
     * Bundle key under which the swiped batch's id is passed into the confirmation dialog.
     */
    public final String itemIdKey;
    /**
     * Resolved lazily in this fragment's own ViewModelStore. No factory producer is passed, so the
     * fragment's default factory is used.
     */
    public final Lazy batchesListViewModel;

    @Override
    public void onResumed() {
    }

    /**
     * Each subclass returns the code that tags its dialogs. It is put into each dialog's arguments
     * and compared by ifIsDialogCode when dialog events arrive.
     */
    public abstract int getRequestCode();

    public BatchesListFragment() {
        super();
        this.itemIdKey = "itemId";
        // Kind 0 takes this fragment and returns its activity's ViewModelStore.
        this.choiceDialogViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChoiceDialogViewModel.class), new ViewModelStoreProvider(0, this), new ViewModelFactoryProvider(this));
        ActivityProvider activityProvider = new ActivityProvider(this);
        // Kind 1 calls activityProvider, which returns this fragment itself, so the store used is
        // the fragment's own.
        this.batchesListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BatchesListViewModel.class), new ViewModelStoreProvider(1, activityProvider), null);
    }

    public final ChoiceDialogViewModel getChoiceDialogViewModel()
    {
        // The first read creates or fetches the view model. This needs the fragment attached,
        // because the store provider calls requireActivity.
        return (ChoiceDialogViewModel)this.choiceDialogViewModel.getValue();
    }

    public final BatchesListViewModel getBatchesListViewModel()
    {
        return (BatchesListViewModel)this.batchesListViewModel.getValue();
    }

    @Override
    public void onChanged(Object value) {
        // The first non-null list after each view is created makes the adapter (onDestroyView
        // drops it); later lists are diffed into it.
        List list = (List) value;
        // Null lists, and lists that arrive while there is no view, are ignored.
        if (list != null) {
            View view = getView();
            if (view != null) {
                // Additions are applied before removals, each with its own notify call. For
                // example, if [A,B] is shown and [A,C] arrives, C is inserted at 1 giving [A,C,B],
                // then B is removed at 2 giving [A,C]. Membership is compared with equals, so a
                // batch present in both lists keeps its place.
                if (this.adapter != null) {
                    // batches in the new list that the adapter does not show yet
                    ArrayList<EJuiceBatch> added = new ArrayList<>();
                    for (Object item : list) {
                        EJuiceBatch batch = (EJuiceBatch) item;
                        BatchListAdapter current = this.adapter;
                        List<EJuiceBatch> shown;
                        if (current != null && (shown = current.batches) != null && !shown.contains(batch)) {
                            added.add(batch);
                        }
                    }
                    // batches the adapter shows that are gone from the new list
                    ArrayList<EJuiceBatch> removed = new ArrayList<>();
                    for (EJuiceBatch batch : this.adapter.batches) {
                        if (!list.contains(batch)) {
                            removed.add(batch);
                        }
                    }
                    for (EJuiceBatch batch : added) {
                        BatchListAdapter current = this.adapter;
                        if (current != null) {
                            // The position comes from the new list, so each added batch lands
                            // where that list has it.
                            int index = list.indexOf(batch);
                            if (index != -1) {
                                current.batches.add(index, batch);
                                current.notifyItemInserted(index);
                            }
                        }
                    }
                    for (EJuiceBatch batch : removed) {
                        BatchListAdapter current = this.adapter;
                        if (current != null) {
                            // The position is looked up before removal, because notifyItemRemoved
                            // needs the index the row had.
                            int index = current.batches.indexOf(batch);
                            if (index != -1) {
                                current.batches.remove(batch);
                                current.notifyItemRemoved(index);
                            }
                        }
                    }
                    return;
                }
                Context context = requireContext();
                Context applicationContext = context.getApplicationContext();
                // The adapter gets its own mutable copy, so the later inserts and removals change
                // that copy and not the delivered list.
                List batches = CollectionsKt.toMutableList((Collection) list);
                this.adapter = new BatchListAdapter(applicationContext, batches, this);
                RecyclerView recycler = (RecyclerView) view.findViewById(R.id.rvBatches);
                recycler.setAdapter(this.adapter);
                ((RecyclerView) view.findViewById(R.id.rvBatches)).scheduleLayoutAnimation();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup root, Bundle savedInstanceState)
    {
        // Inflated without attaching; the container only supplies layout params.
        View view = layoutInflater.inflate(R.layout.fragment_batches_list, root, false);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.rvBatches);
        FragmentActivity activity = this.getActivity();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler = (RecyclerView) view.findViewById(R.id.rvBatches);
        Context context = this.requireContext();
        // The spacing decoration is added once for each created view.
        recycler.addItemDecoration(new SpacingItemDecoration(context));
        context = this.requireContext();

        // reference to onItemSwiped: asks for confirmation before deleting the swiped batch
        final class OnItemSwipedReference extends Lambda<Unit> implements Function1<Integer, Unit> {
            /**
             * The fragment this reference calls back into when a row is swiped.
             */
            final Object receiver;

            @Override
            public Unit invoke(Integer index) {
                // The swipe callback supplies the row position, which indexes the adapter's
                // current list.
                int position = index.intValue();
                BatchesListFragment fragment = (BatchesListFragment) receiver;
                BatchListAdapter batchAdapter = fragment.adapter;
                if (batchAdapter != null) {
                    List<EJuiceBatch> batches = batchAdapter.batches;
                    if (batches != null) {
                        EJuiceBatch batch = batches.get(position);
                        if (batch != null) {
                            // The dialog arguments carry the batch id under itemIdKey plus the
                            // request code, so the answer can be traced to one batch and one list.
                            // Nothing is deleted at this point.
                            Bundle bundle = new Bundle();
                            bundle.putLong(fragment.itemIdKey, batch.getId());
                            String title = fragment.getString(R.string.delete_batch_confirm_title);
                            // The message is filled with the name of the batch's recipe.
                            Object[] formatArgs = {batch.getRecipe().getName()};
                            String message = fragment.getResources().getString(R.string.delete_batch_confirm_message, formatArgs);
                            String negative = fragment.getString(R.string.no_wait);
                            String positive = fragment.getString(R.string.i_m_sure);
                            int requestCode = fragment.getRequestCode();
                            StringFormatHelper.createChoiceDialog(new ChoiceDialogFragmentArgs(title, message, negative, positive, requestCode, bundle).toBundle()).show(fragment.getChildFragmentManager(), "confirmDelete");
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public OnItemSwipedReference(BatchesListFragment fragment) {
                super(1);
                this.receiver = fragment;
            }
        }

        // Swipes report the row position to OnItemSwipedReference.
        SwipeActionCallback swipeActionCallback = new SwipeActionCallback(context, new OnItemSwipedReference(this));
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeActionCallback);
        // Attached to the same recycler that onChanged later gives the adapter to.
        itemTouchHelper.attachToRecyclerView((RecyclerView) view.findViewById(R.id.rvBatches));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // All three observers are tied to the view lifecycle owner, so they go away with the view
        // and are added again for each new view. Each one hands its event, this fragment's request
        // code and the matching action to ifIsDialogCode.
        this.getChoiceDialogViewModel().redEvent.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                SingleEvent it = (SingleEvent)value;
                AppUtilsKt.ifIsDialogCode(it, BatchesListFragment.this.getRequestCode(), new RedEventAction(BatchesListFragment.this));
            }
        });
        this.getChoiceDialogViewModel().blueEvent.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                SingleEvent it = (SingleEvent)value;
                AppUtilsKt.ifIsDialogCode(it, BatchesListFragment.this.getRequestCode(), new BlueEventAction(BatchesListFragment.this));
            }
        });
        this.getChoiceDialogViewModel().closeEvent.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                SingleEvent it = (SingleEvent)value;
                AppUtilsKt.ifIsDialogCode(it, BatchesListFragment.this.getRequestCode(), new CloseEventAction(BatchesListFragment.this));
            }
        });
    }

    @Override
    public void onBatchClick(final EJuiceBatch eJuiceBatch)
    {
        NavController controller;
        controller = NavHostFragment.findNavController(this);
        Bundle bundle = new Bundle();
        int actionId = R.id.action_showBatch;
        // Writes the batch under "batch", the key that BatchFragmentArgs.fromBundle reads.
        // Parcelable is tried first, then Serializable; any other type throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(EJuiceBatch.class)) {
            bundle.putParcelable("batch", (Parcelable)eJuiceBatch);
        } else {
            if (!Serializable.class.isAssignableFrom(EJuiceBatch.class)) {
                throw new UnsupportedOperationException(StringFormatHelper.appendClassName(EJuiceBatch.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("batch", (Serializable)(Object)eJuiceBatch);
        }

        // Navigates with action_showBatch and no extra NavOptions.
        controller.navigate(actionId, bundle, (NavOptions)null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter dropped, the next list after a new view builds a fresh adapter bound to
        // that view's recycler.
        this.adapter = null;
        // onResumed is empty in this class; subclasses can override it.
        onResumed();
    }

    /**
     * Holders that give the dialog answer handlers (BatchRestoreAction, ScrollToBatchAction,
     * SelectBatchAction) this fragment.
     */
    public static final class RestoreHost {
        /**
         * A strong reference to the fragment, kept for as long as this holder lives.
         */
        public final BatchesListFragment outer;

        public RestoreHost(BatchesListFragment outer) {
            this.outer = outer;
        }
    }

    public static final class ScrollHost {
        public final BatchesListFragment outer;

        public ScrollHost(BatchesListFragment outer) {
            this.outer = outer;
        }
    }

    public static final class SelectHost {
        public final BatchesListFragment outer;

        public SelectHost(BatchesListFragment outer) {
            this.outer = outer;
        }
    }

}
