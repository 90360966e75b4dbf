/*
 * Displays the premium product and ties its controls to ProductsViewModel. The view model is
 * created lazily in this fragment's own ViewModelStore. onCreateView builds the layout in a
 * loading state and wires retry, buy and pull-to-refresh. onActivityCreated attaches observers for
 * error and SKU events, each passing its SingleEvent to consume with a lambda built from this
 * fragment, and then requests the premium SKU details.
 */
package com.taldarel.ejuicemasterdiy.view.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.icons.SingleEvent;
import app.product.hilt.ProductDetailsLambda;
import app.product.hilt.ProductsFragmentBase;
import app.product.hilt.ShowErrorLambda;

import com.taldarel.ejuicemasterdiy.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProductsFragment
  extends ProductsFragmentBase
{
  public static final int DEFAULT_INDEX = 0;
  /**
   * Nothing is created until getViewModel first reads this; StoreProvider then fetches this
   * fragment's ViewModelStore.
   */
  public final Lazy viewModel$delegate;
  
  public ProductsFragment()
  {
    OwnerProvider ownerProvider = new OwnerProvider(this);
    // OwnerProvider feeding StoreProvider scopes the view model to this fragment's store rather
    // than the activity's; the null factory producer selects the default factory.
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProductsViewModel.class), new StoreProvider(ownerProvider), null);
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Observers are bound to the view lifecycle, so LiveData stops delivering once the view is
    // destroyed.
    getViewModel().error.observe(getViewLifecycleOwner(), new Observer()
    {
      @Override
      public void onChanged(Object it)
      {
        ((SingleEvent)it).consume(new ShowErrorLambda(ProductsFragment.this));
      }
    });
    getViewModel().skuDetails.observe(getViewLifecycleOwner(), new Observer()
    {
      @Override
      public void onChanged(Object it)
      {
        ((SingleEvent)it).consume(new ProductDetailsLambda(ProductsFragment.this));
      }
    });
    // Starts the first load; its outcome reaches the two observers attached above.
    getViewModel().loadSkuDetails("ejuicemasterdiy_premium");
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    Activity localActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(localActivity, "requireActivity()");
    // Set on every resume, so the title is restored when the user returns to this screen.
    localActivity.setTitle("Premium");
  }
  
    public void clearFindViewByIdCache() {}
  
  public final ProductsViewModel getViewModel()
  {
    // The first call creates the ProductsViewModel, or reuses the one already in this fragment's
    // store.
    return (ProductsViewModel)this.viewModel$delegate.getValue();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_products, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.refreshLayout);
    Intrinsics.checkNotNullExpressionValue(refreshLayout, "view.refreshLayout");
    // The layout starts in a loading state: the spinner is on, and the error and product sections
    // are hidden (8 is View.GONE).
    refreshLayout.setRefreshing(true);
    LinearLayout llError = (LinearLayout)view.findViewById(R.id.llError);
    Intrinsics.checkNotNullExpressionValue(llError, "view.llError");
    llError.setVisibility(8);
    LinearLayout llProduct = (LinearLayout)view.findViewById(R.id.llProduct);
    Intrinsics.checkNotNullExpressionValue(llProduct, "view.llProduct");
    llProduct.setVisibility(8);
    ((MaterialButton)view.findViewById(R.id.btRetry)).setOnClickListener((View.OnClickListener)new ProductButtonClickListener(0, this));
    ((SwipeRefreshLayout)view.findViewById(R.id.refreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
    {
      @Override
      public final void onRefresh()
      {
        // Pull-to-refresh reloads the same premium SKU as retry and the initial load.
        ProductsFragment fragment = ProductsFragment.this;
        int defaultIndex = ProductsFragment.DEFAULT_INDEX;
        ProductsViewModel localProductsViewModel = fragment.getViewModel();
        String str = "ejuicemasterdiy_premium";
        localProductsViewModel.loadSkuDetails(str);
      }
    });
    ((MaterialButton)view.findViewById(R.id.btBuy)).setOnClickListener((View.OnClickListener)new ProductButtonClickListener(1, this));
    return view;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
  }
}
