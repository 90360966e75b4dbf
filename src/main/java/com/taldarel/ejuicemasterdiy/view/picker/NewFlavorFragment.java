/*
 * Runs the new-flavor dialog. onCreateView inflates the layout, wires the close and add buttons to
 * ClickListener and each text field to a TextChangeHandler, and pre-fills the name and brand from
 * navigation arguments. Field edits reach NewFlavorViewModel, which is kept in this fragment's own
 * ViewModelStore, while PickersViewModel comes from the activity's store and is shared beyond the
 * dialog. onActivityCreated then observes the view model's saved and flavorResult events and
 * passes each one to AddButtonEnabler or NewFlavorSelectionHandler. Views looked up later by id go
 * through a map cache that onDestroyView empties.
 */
package com.taldarel.ejuicemasterdiy.view.picker;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.flavorcatalog.NewFlavorViewModel;
import com.google.android.material.button.MaterialButton;

import app.calculator.view.TextChangeWatcher;
import app.icons.SingleEvent;
import app.picker.coroutines.AddButtonEnabler;
import app.picker.coroutines.HiltNewFlavorBase;
import app.picker.coroutines.NewFlavorFragmentArgs;
import app.picker.coroutines.NewFlavorSelectionHandler;

import java.util.HashMap;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import kotlin.text.StringsKt;
import kotlin.Lazy;

/** Dialog to create a new flavor. */
public final class NewFlavorFragment extends HiltNewFlavorBase {
  /**
   * Taken from the activity's ViewModelStore with the activity's default factory, so every
   * fragment of that activity asking for this class gets the same instance.
   */
  public final Lazy pickersViewModel;
  /**
   * Resolved on the first getFlavorViewModel call from this fragment's own store. No factory
   * producer is given, so the fragment's default factory builds it.
   */
  public final Lazy flavorViewModel;
  /**
   * Parsed into NewFlavorFragmentArgs on the first getValue. Reading it when the fragment has no
   * arguments bundle throws from ArgumentsProvider.
   */
  public final NavArgsLazy args;
  /**
   * Maps a view id to the view found under getView(). It is created on the first findCachedView
   * call and cleared when the view is destroyed, so views from an earlier hierarchy are not handed
   * out.
   */
  public HashMap _$_findViewCache;
  /**
   * Root of the inflated layout. It is null until onCreateView sets it, and the repeated checks
   * below turn a null into an UninitializedPropertyAccessException.
   */
  public View dialogView;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {

    // The flag is set before the observers are attached; both observers are bound to getViewLifecycleOwner(), so they
    // stop delivering when that owner's lifecycle ends.
    super.onActivityCreated(savedInstanceState);
    // Each saved value is a SingleEvent consumed with an AddButtonEnabler bound to this fragment.
    // No code in onCreateView re-enables the add button it disables.
    getFlavorViewModel().saved.observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public final void onChanged(Object value) {
        ((SingleEvent) value).consume(new AddButtonEnabler(NewFlavorFragment.this));
      }
    });
    // Each flavorResult value is consumed with a NewFlavorSelectionHandler that receives this
    // fragment.
    this.getFlavorViewModel().flavorResult.observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public final void onChanged(Object value) {
        ((SingleEvent) value).consume(new NewFlavorSelectionHandler(NewFlavorFragment.this));
      }
    });
  }

  /**
   * Returns null while the fragment has no view; otherwise it searches under getView() and caches
   * the result. A null result from findViewById is stored, but a stored null reads as a miss, so
   * that id is searched again on every call.
   */
  public View findCachedView(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    // The int id is boxed to an Integer key, matching the key used by put below.
    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // DEFAULT_INDEX (0) goes in as the style argument and NewFlavorDialogStyle as the theme;
    // setStyle has to run here, before the dialog is created.
    setStyle(DEFAULT_INDEX, R.style.NewFlavorDialogStyle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The inflater is built from requireContext() rather than the supplied one, so the dialog theme set in u0
    // applies.
    LayoutInflater layoutInflater = LayoutInflater.from(this.requireContext());
    // attachToRoot is false because the fragment framework attaches the returned view itself.
    View view = layoutInflater.inflate(R.layout.fragment_dialog_add_flavor, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater\n         \u2026flavor, container, false)");
    this.dialogView = view;

    TextView tvTitle = view.findViewById(R.id.tvTitle);
    Intrinsics.checkNotNullExpressionValue(tvTitle, "dialogView.tvTitle");
    tvTitle.setText((CharSequence)"New flavor");

    View root = this.dialogView;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogView");
      throw null;
    }


    ((ImageView)root.findViewById(R.id.ivClose)).setOnClickListener(new ClickListener(DEFAULT_INDEX, this));

    root = this.dialogView;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogView");
      throw null;
    }
    ((EditText)root.findViewById(R.id.etFlavorName)).addTextChangedListener(new TextChangeWatcher(new TextChangeHandler(DEFAULT_INDEX, this)));
    root = this.dialogView;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogView");
      throw null;
    }

    ((EditText)root.findViewById(R.id.etBrand)).addTextChangedListener(new TextChangeWatcher(new TextChangeHandler(1, this)));
    root = this.dialogView;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogView");
      throw null;
    }


    ((EditText)root.findViewById(R.id.etSuggestedPercent)).addTextChangedListener(new TextChangeWatcher(new TextChangeHandler(2, this)));
    root = this.dialogView;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogView");
      throw null;
    }
    ((EditText)root.findViewById(R.id.etSteepTime)).addTextChangedListener(new TextChangeWatcher(new TextChangeHandler(3, this)));

    root = this.dialogView;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogView");
      throw null;
    }
    ((MaterialButton)root.findViewById(R.id.btAdd)).setEnabled(false);
    root = this.dialogView;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogView");
      throw null;
    }
    ((MaterialButton)root.findViewById(R.id.btAdd)).setOnClickListener(new ClickListener(1, this));


    // A supplied name is capitalized before display, so "mango" shows as "Mango". setText notifies
    // the name watcher registered above.
    if (((NewFlavorFragmentArgs)this.args.getValue()).flavorName != null) {
      root = this.dialogView;
      if (root == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
        throw null;
      }
      EditText etFlavorName = root.findViewById(R.id.etFlavorName);
      String flavorName = StringsKt.capitalize(((NewFlavorFragmentArgs)this.args.getValue()).flavorName);
      etFlavorName.setText((CharSequence)flavorName);
    }

    // A supplied brand is shown and the field is then disabled so it cannot be edited. A null
    // brand leaves the field editable and empty.
    String brandStr = ((NewFlavorFragmentArgs)this.args.getValue()).brandName;
    if (brandStr != null) {
      root = this.dialogView;
      if (root == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
        throw null;
      }
      ((EditText)root.findViewById(R.id.etBrand)).setText(brandStr);
      root = this.dialogView;
      if (root == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
        throw null;
      }
      EditText eBrand = root.findViewById(R.id.etBrand);
      Intrinsics.checkNotNullExpressionValue(eBrand, "dialogView.etBrand");
      eBrand.setEnabled(false);
    }
    root = this.dialogView;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogView");
      throw null;
    }

    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, and after a new onCreateView the old entries would point
    // at detached views.
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }

  }

    /**
     * Clears the same cache as onDestroyView, without tearing down the view.
     */
    public void clearFindViewByIdCache() {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }

  }

  public NewFlavorFragment() {
    // ViewModelStoreProvider case 0 calls requireActivity(), which only works once the fragment is
    // attached; the lazy delays that call until first access.
    this.pickersViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PickersViewModel.class), new ViewModelStoreProvider(DEFAULT_INDEX, this), new DefaultFactoryProvider(this));
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // Case 1 asks the FragmentProvider for the store owner, which is this fragment, so
    // NewFlavorViewModel is scoped to the dialog.
    this.flavorViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NewFlavorViewModel.class), new ViewModelStoreProvider(1, fragmentProvider), null);
    this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NewFlavorFragmentArgs.class), new ArgumentsProvider(this));
  }

  /**
   * Forces the lazy on the first call. ClickListener and TextChangeHandler call this on every
   * click or edit and get the same instance each time.
   */
  public final NewFlavorViewModel getFlavorViewModel() {
    Lazy lazy = this.flavorViewModel;

    NewFlavorViewModel model = (NewFlavorViewModel)lazy.getValue();

    return model;
  }


  /**
   * Used as the close-click index, the name-handler index, the activity-store case in
   * ViewModelStoreProvider and the setStyle style value.
   */
  public static final int DEFAULT_INDEX = 0;
}
