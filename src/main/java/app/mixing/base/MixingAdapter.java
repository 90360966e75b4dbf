/*
 * Shows the rows of a mix in a RecyclerView, one row per MixRow in the public components list, and
 * remembers which rows the user has ticked. getItemViewType maps each MixRow subclass to a type
 * number. onCreateViewHolder inflates the same list_row_mixing layout for every type and wraps it
 * in a holder class chosen by that number. onBindViewHolder uses the holder class to pick which
 * row fields fill the title, brand, amount, inventory, icon and checkbox views. Ticked state lives
 * in checkedItems, keyed by the title and brand text read back from the bound views, so it
 * outlasts any single binding.
 */
package app.mixing.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.mixing.MixingViewModel;

import java.text.DecimalFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.development.AppUtilsKt;
import app.icons.FlavorIcons;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class MixingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Type numbers shared by getItemViewType and onCreateViewHolder; the two methods must agree on
    * them, since any other number makes onCreateViewHolder throw.
    */
   private static final int VIEW_TYPE_VEGETABLE_GLYCERINE = 0;
   private static final int VIEW_TYPE_PROPYLENE_GLYCOL = 1;
   private static final int VIEW_TYPE_NICOTINE = 2;
   private static final int VIEW_TYPE_FLAVOR = 3;

   public final Context context;
   /**
    * Rows to show, read on every count, type and bind call; a null list behaves as empty, giving a
    * count of zero and leaving binds with nothing to do.
    */
   public List<? extends MixingViewModel.MixRow> components;
   /**
    * Title/brand pairs of the rows whose checkbox is ticked. The adapter owns this set, not any
    * view, so a row's tick is restored from here each time it is bound; two rows with the same
    * title and brand text share one entry.
    */
   public final Set<Pair<String, String>> checkedItems;

   public MixingAdapter(Context context) {
      super();

      this.context = context;

      // LinkedHashSet keeps the pairs in the order they were ticked, and ticking the same pair
      // twice adds nothing.
      Set<Pair<String, String>> mutableSetOf = new LinkedHashSet<>();
      this.checkedItems = mutableSetOf;
   }

   @Override
   public int getItemCount() {

      List<? extends  MixingViewModel.MixRow> list = this.components;
      return list != null ? list.size() : 0;
   }

   @Override
   public int getItemViewType(int position) {

      MixingViewModel.MixRow component = null;
      List<? extends  MixingViewModel.MixRow> list = this.components;
      if (list != null) {
         // getOrNull gives null for a position outside the list, which then falls through to the
         // final branch and throws.
         component = CollectionsKt.getOrNull(list, position);
      }

      if (component instanceof MixingViewModel.MixRow.MlRow) {
         return VIEW_TYPE_VEGETABLE_GLYCERINE;
      } else if (component instanceof MixingViewModel.MixRow.GramRow) {
         return VIEW_TYPE_PROPYLENE_GLYCOL;
      } else if (component instanceof MixingViewModel.MixRow.NicBaseRow) {
         return VIEW_TYPE_NICOTINE;
      } else if (component instanceof MixingViewModel.MixRow.FlavorRow) {
         return VIEW_TYPE_FLAVOR;
      } else {
         // Reached for a null list, an out-of-range position or an unmapped MixRow subclass;
         // sneakyThrow lets the checked Exception escape this override, which declares no
         // exceptions.
         throw sneakyThrow(new Exception("Unknown view type"));
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      RecyclerView.ViewHolder holder;

      LayoutInflater inflater = LayoutInflater.from(this.context);
      // Every type uses the same row layout, inflated without attaching so RecyclerView can attach
      // it; only the holder class carries the type on to onBindViewHolder.
      View view = inflater.inflate(R.layout.list_row_mixing, parent, false);
      if (viewType == VIEW_TYPE_VEGETABLE_GLYCERINE) {
         holder = new VegetableGlycerineViewHolder(view);
      } else if (viewType == VIEW_TYPE_PROPYLENE_GLYCOL) {
         holder = new PropyleneGlycolViewHolder(view);
      } else if (viewType == VIEW_TYPE_NICOTINE) {
         holder = new NicotineViewHolder(view);
      } else if (viewType == VIEW_TYPE_FLAVOR) {
         holder = new ItemViewHolder(view);
      } else {
         // Only numbers other than the four that getItemViewType returns reach here.
         throw sneakyThrow(new Exception("Unknown view type"));
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      MixingViewModel.MixRow component = null;
      List<? extends  MixingViewModel.MixRow> list = this.components;
      if (list != null) {
         component = CollectionsKt.getOrNull(list, position);
      }
      // A missing list or an out-of-range position leaves the holder's views as they are, checkbox
      // listener included.
      if (component == null)
         return;

      // Each branch casts the row to the class that getItemViewType paired with this holder type;
      // if the list changes between the type and bind calls so that the classes no longer match,
      // the cast throws ClassCastException.
      if (holder instanceof VegetableGlycerineViewHolder) {

         VegetableGlycerineViewHolder vhHolder = (VegetableGlycerineViewHolder) holder;
         MixingViewModel.MixRow.MlRow row = (MixingViewModel.MixRow.MlRow) component;
         // Marks the holder as not recyclable, so RecyclerView will not hand this row's views to
         // another position.
         vhHolder.setIsRecyclable(false);

         TextView tvTitle = vhHolder.itemView.findViewById(R.id.tvTitle);
         tvTitle.setText("Vegetable Glycerine");
         TextView tvBrand = vhHolder.itemView.findViewById(R.id.tvBrand);
         // Solvent rows have no brand line and no inventory line.
         tvBrand.setVisibility(View.GONE);
         TextView tvRequestedAmount = vhHolder.itemView.findViewById(R.id.tvRequestedAmount);
         Context context = vhHolder.itemView.getContext();
         // formatUomAmount takes both the millilitre and the gram amount together with the row's
         // unit format.
         tvRequestedAmount.setText(AppUtilsKt.formatUomAmount(context, row.amountMl, row.amountGrams, row.uomFormat));
         TextView tvAmountInInventory = vhHolder.itemView.findViewById(R.id.tvAmountInInventory);
         tvAmountInInventory.setVisibility(View.GONE);
         // A checkable row swaps the icon for the checkbox: INVISIBLE hides the icon but keeps its
         // space, while GONE removes the checkbox entirely. A row that is not checkable leaves the
         // icon as the layout gives it.
         if (row.checkable) {
            ImageView ivIcon = vhHolder.itemView.findViewById(R.id.ivIcon);
            ivIcon.setVisibility(View.INVISIBLE);
            CheckBox cbDone = vhHolder.itemView.findViewById(R.id.cbDone);
            cbDone.setVisibility(View.VISIBLE);
         } else {
            CheckBox cbDone = vhHolder.itemView.findViewById(R.id.cbDone);
            cbDone.setVisibility(View.GONE);
         }

      } else if (holder instanceof PropyleneGlycolViewHolder) {

         // Same steps as the MlRow branch, applied to the GramRow's amounts.
         PropyleneGlycolViewHolder vhHolder = (PropyleneGlycolViewHolder) holder;
         MixingViewModel.MixRow.GramRow row = (MixingViewModel.MixRow.GramRow) component;
         vhHolder.setIsRecyclable(false);

         TextView tvTitle = vhHolder.itemView.findViewById(R.id.tvTitle);
         tvTitle.setText("Propylene Glycol");
         TextView tvBrand = vhHolder.itemView.findViewById(R.id.tvBrand);
         tvBrand.setVisibility(View.GONE);
         TextView tvRequestedAmount = vhHolder.itemView.findViewById(R.id.tvRequestedAmount);
         Context context = vhHolder.itemView.getContext();
         tvRequestedAmount.setText(AppUtilsKt.formatUomAmount(context, row.amountMl, row.amountGrams, row.uomFormat));
         TextView tvAmountInInventory = vhHolder.itemView.findViewById(R.id.tvAmountInInventory);
         tvAmountInInventory.setVisibility(View.GONE);
         if (row.checkable) {
            ImageView ivIcon = vhHolder.itemView.findViewById(R.id.ivIcon);
            ivIcon.setVisibility(View.INVISIBLE);
            CheckBox cbDone = vhHolder.itemView.findViewById(R.id.cbDone);
            cbDone.setVisibility(View.VISIBLE);
         } else {
            CheckBox cbDone = vhHolder.itemView.findViewById(R.id.cbDone);
            cbDone.setVisibility(View.GONE);
         }

      } else if (holder instanceof NicotineViewHolder) {

         NicotineViewHolder vhHolder = (NicotineViewHolder) holder;
         MixingViewModel.MixRow.NicBaseRow row = (MixingViewModel.MixRow.NicBaseRow) component;
         vhHolder.setIsRecyclable(false);

         TextView tvTitle = vhHolder.itemView.findViewById(R.id.tvTitle);
         tvTitle.setText("Nicotine base");
         TextView tvBrand = vhHolder.itemView.findViewById(R.id.tvBrand);
         // DecimalFormat("0") drops the decimals with half-even rounding, so a VG ratio of 69.5
         // shows as 70 and a strength of 2.5 shows as 2.
         String vgRatio = new DecimalFormat("0").format(row.vgRatio);
         String pgRatio = new DecimalFormat("0").format(row.pgRatio);
         Context context = vhHolder.itemView.getContext();
         String strength = String.format(Locale.getDefault(), "%s %s",
                 new DecimalFormat("0").format(row.strength), context.getString(R.string.uom_mg_ml));
         // With vg 70, pg 30 and strength 100, the brand line reads 70% VG / 30% PG / 100 followed
         // by the uom_mg_ml string; %% yields a literal percent sign.
         tvBrand.setText(String.format("%s%% VG / %s%% PG / %s", vgRatio, pgRatio, strength));
         TextView tvRequestedAmount = vhHolder.itemView.findViewById(R.id.tvRequestedAmount);
         tvRequestedAmount.setText(AppUtilsKt.formatUomAmount(vhHolder.itemView.getContext(), row.amountMl, row.amountGrams, row.uomFormat));
         TextView tvAmountInInventory = vhHolder.itemView.findViewById(R.id.tvAmountInInventory);
         tvAmountInInventory.setVisibility(View.GONE);
         if (row.checkable) {
            ImageView ivIcon = vhHolder.itemView.findViewById(R.id.ivIcon);
            ivIcon.setVisibility(View.INVISIBLE);
            CheckBox cbDone = vhHolder.itemView.findViewById(R.id.cbDone);
            cbDone.setVisibility(View.VISIBLE);
         } else {
            CheckBox cbDone = vhHolder.itemView.findViewById(R.id.cbDone);
            cbDone.setVisibility(View.GONE);
            ImageView ivIcon = vhHolder.itemView.findViewById(R.id.ivIcon);
            // Unlike the solvent rows, a nicotine row that is not checkable gets an icon set
            // explicitly.
            ivIcon.setImageResource(R.drawable.ic_nicotine);
         }

      } else if (holder instanceof ItemViewHolder) {

         ItemViewHolder vhHolder = (ItemViewHolder) holder;
         MixingViewModel.MixRow.FlavorRow row = (MixingViewModel.MixRow.FlavorRow) component;
         vhHolder.setIsRecyclable(false);

         TextView tvTitle = vhHolder.itemView.findViewById(R.id.tvTitle);
         tvTitle.setText(row.name);
         TextView tvBrand = vhHolder.itemView.findViewById(R.id.tvBrand);
         AppUtilsKt.setTextOrHide(tvBrand, row.brand);

         TextView tvAmountInInventory = vhHolder.itemView.findViewById(R.id.tvAmountInInventory);
         Float inventoryAmount = row.inventoryMl;
         // The error style is the default. With 3 ml in stock against 5 ml asked it stays; with 5
         // against 5 it switches to the normal style, because the test is >=.
         int style = R.style.TextTipsSmallError;
         // Both inventory amounts must be present; if either is null, the row is shown as not
         // found.
         if (inventoryAmount != null && row.inventoryGrams != null) {
            // enough stock is shown in the normal style, too little in the error style
            if (inventoryAmount >= row.amountMl) {
               style = R.style.TextTipsSmall;
            }
            // setTextAppearance with only a style id needs API level 23 or later.
            tvAmountInInventory.setTextAppearance(style);
            Context context = vhHolder.itemView.getContext();
            String inInventory = AppUtilsKt.formatUomAmount(context, row.inventoryMl, row.inventoryGrams, row.uomFormat);
            tvAmountInInventory.setText("In inventory: " + inInventory);
         } else {
            tvAmountInInventory.setTextAppearance(R.style.TextTipsSmallError);
            tvAmountInInventory.setText("Not found in inventory");
         }

         TextView tvRequestedAmount = vhHolder.itemView.findViewById(R.id.tvRequestedAmount);
         Context context = vhHolder.itemView.getContext();
         tvRequestedAmount.setText(AppUtilsKt.formatUomAmount(context, row.amountMl, row.amountGrams, row.uomFormat));
         if (row.checkable) {
            ImageView ivIcon = vhHolder.itemView.findViewById(R.id.ivIcon);
            ivIcon.setVisibility(View.INVISIBLE);
            CheckBox cbDone = vhHolder.itemView.findViewById(R.id.cbDone);
            cbDone.setVisibility(View.VISIBLE);
         } else {
            CheckBox cbDone = vhHolder.itemView.findViewById(R.id.cbDone);
            cbDone.setVisibility(View.GONE);
            ImageView ivIcon = vhHolder.itemView.findViewById(R.id.ivIcon);
            // The flavor icon is looked up by the row's name.
            ivIcon.setImageResource(FlavorIcons.iconFor(row.name));
         }
      }

      // Runs for every holder type after its branch, so the layout must contain these three ids;
      // all four types inflate list_row_mixing.
      TextView vTitle = holder.itemView.findViewById(R.id.tvTitle);
      TextView vBrand = holder.itemView.findViewById(R.id.tvBrand);
      CheckBox cbDone = holder.itemView.findViewById(R.id.cbDone);

      // a row is identified by its title and brand text
      Pair<String, String> key = new Pair<>(vTitle.getText().toString(), vBrand.getText().toString());

      // The old listener must be removed first, because setChecked below would otherwise fire it
      // and add or remove the previous binding's key.
      cbDone.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
      cbDone.setChecked(this.checkedItems.contains(key));
      // The listener captures this binding's key: ticking adds it to checkedItems and unticking
      // removes it.
      CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
               checkedItems.add(key);
            } else {
               checkedItems.remove(key);
            }

         }
      });
      cbDone.setOnCheckedChangeListener(listener);
   }

   // throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original Throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
      // method never returns.
      throw (T) thrown;
   }
}
