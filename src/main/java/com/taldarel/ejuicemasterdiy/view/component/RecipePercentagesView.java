/*
 * Builds a read-only vertical summary of an e-juice recipe as stacked rows under three section
 * headers: nicotine base, VG/PG base and flavor concentrates. populate clears the layout and
 * rebuilds it from the recipe, so it can be called again on each change without leftover rows.
 * Every row is inflated from the same row layout, with title, brand and percentage text views
 * filled through setTextOrHide and an icon set only when a resource is given. RowBuilder wraps
 * that inflation for the VG, PG and flavor rows, while the nicotine row and the empty-flavor row
 * repeat the same steps inline.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.development.AppUtilsKt;
import app.icons.FlavorIcons;
import app.icons.MixFormatKt;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class RecipePercentagesView extends LinearLayout {
   public RecipePercentagesView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Appends a section title with density-scaled padding of 8 dp left, 16 dp top and 8 dp bottom,
    * keeping the view's own right padding; the larger top padding separates each section from the
    * rows above it.
    */
   public final void addHeader(int titleRes) {
      TextView header = new TextView(this.getContext());
      Context context = this.getContext();
      int paddingLeft = AppUtilsKt.scaleByDensityDpi(8, context);
      context = this.getContext();
      int paddingTop = AppUtilsKt.scaleByDensityDpi(16, context);
      int paddingRight = header.getPaddingRight();
      Context bottomContext = this.getContext();
      header.setPadding(paddingLeft, paddingTop, paddingRight, AppUtilsKt.scaleByDensityDpi(8, bottomContext));
      header.setText((CharSequence)this.getContext().getString(titleRes));
      header.setTextAppearance(R.style.TextItem);
      this.addView((View)header);
   }

   /**
    * removeAllViews must run first so repeated calls replace rows rather than append them, and
    * headers and rows are added in display order because the layout shows children in insertion
    * order.
    */
   public final void populate(EJuiceRecipe eJuiceRecipe) {
      this.removeAllViews();
      this.setOrientation(VERTICAL);
      this.addHeader(R.string.nicotine_base);
      View nicotineRow;
      // A nicotine-free recipe gets a title-only row; tvBrand and tvPercentage are passed null,
      // the same value RowBuilder passes for unset fields.
      if (eJuiceRecipe.isNicotineFree()) {
         String title = this.getContext().getString(R.string.no_nicotine);
         Number icon = R.drawable.ic_nicotine;
         Context context = this.getContext();
         ViewGroup parent = (ViewGroup)this;
         LayoutInflater inflater = LayoutInflater.from(context);
         Integer iconRes;
         // icon is assigned a resource id just above and is never null, so iconRes is always set
         // and both nicotine branches show the nicotine icon.
         if (icon != null) {
            iconRes = ((Number)icon).intValue();
         } else {
            iconRes = null;
         }

         nicotineRow = inflater.inflate(R.layout.view_recipe_percentages_row, parent, false);
         TextView textView = (TextView)nicotineRow.findViewById(R.id.tvTitle);
         AppUtilsKt.setTextOrHide(textView, title);
         textView = (TextView)nicotineRow.findViewById(R.id.tvBrand);
         AppUtilsKt.setTextOrHide(textView, null);
         TextView percentageView = (TextView)nicotineRow.findViewById(R.id.tvPercentage);
         AppUtilsKt.setTextOrHide(percentageView, null);
         if (iconRes != null) {
            ((ImageView)nicotineRow.findViewById(R.id.ivIcon)).setImageResource(iconRes);
         }
      } else {
         // The title is the nicotine base's VG ratio, truncated to an int before formatRatio; the
         // percentage column shows the strength from formatPercent, a space, then the mg/ml unit
         // string.
         String title = MixFormatKt.formatRatio((int)eJuiceRecipe.getNicBaseVgPercentage());
         Context context = this.getContext();
         int unitRes = R.string.uom_mg_ml;
         String value = context.getString(unitRes);
         // Arrays.copyOf only copies the two-element argument array; the values fill the "%s %s"
         // pattern using the default locale.
         value = String.format(Locale.getDefault(), "%s %s", Arrays.copyOf(new Object[]{MixFormatKt.formatPercent(eJuiceRecipe.getNicStrength()), value}, 2));
         Number icon = R.drawable.ic_nicotine;
         Context rowContext = this.getContext();
         ViewGroup parent = (ViewGroup)this;
         LayoutInflater inflater = LayoutInflater.from(rowContext);
         Integer iconRes;
         if (icon != null) {
            iconRes = ((Number)icon).intValue();
         } else {
            iconRes = null;
         }

         nicotineRow = inflater.inflate(R.layout.view_recipe_percentages_row, parent, false);
         TextView textView = (TextView)nicotineRow.findViewById(R.id.tvTitle);
         AppUtilsKt.setTextOrHide(textView, title);
         textView = (TextView)nicotineRow.findViewById(R.id.tvBrand);
         AppUtilsKt.setTextOrHide(textView, null);
         textView = (TextView)nicotineRow.findViewById(R.id.tvPercentage);
         AppUtilsKt.setTextOrHide(textView, value);
         if (iconRes != null) {
            ((ImageView)nicotineRow.findViewById(R.id.ivIcon)).setImageResource(iconRes);
         }
      }

      this.addView(nicotineRow);
      this.addHeader(R.string.vg_pg_base);
      Context context = this.getContext();
      String title = context.getString(R.string.vg_extended);
      // VG and PG rows go through RowBuilder.setPercentage, so each shows two decimals and a
      // percent sign, e.g. 70 becomes "70.00 %" in a locale with a period as decimal separator.
      this.addView((new RecipePercentagesView.RowBuilder()).setTitle(title).setPercentage(eJuiceRecipe.getVgPercentage()).createView((ViewGroup)this));
      context = this.getContext();
      title = context.getString(R.string.pg_extended);
      this.addView((new RecipePercentagesView.RowBuilder()).setTitle(title).setPercentage(eJuiceRecipe.getPgPercentage()).createView((ViewGroup)this));
      this.addHeader(R.string.flavor_concentrates);
      // Each flavor gets one row with name, brand, complete percentage and an icon looked up by
      // flavor name; an empty list instead yields a single no-flavors row with brand and
      // percentage given null.
      if (!eJuiceRecipe.getFlavors().isEmpty()) {
         Iterator iterator = eJuiceRecipe.getFlavors().iterator();

         while(iterator.hasNext()) {
            FlavorModel.Flavor flavor = (FlavorModel.Flavor)iterator.next();
            RecipePercentagesView.RowBuilder builder = new RecipePercentagesView.RowBuilder();
            builder.setTitle(flavor.getName());
            // brand is assigned through the public field because RowBuilder has no setter for it.
            builder.brand = flavor.getBrand();
            builder.setPercentage(flavor.completePercentage());
            builder.setIconRes(FlavorIcons.iconFor(flavor.getName()));
            this.addView(builder.createView((ViewGroup)this));
         }
      } else {
         String emptyTitle = this.getContext().getString(R.string.no_flavors);
         Context rowContext = this.getContext();
         ViewGroup parent = (ViewGroup)this;
         LayoutInflater inflater = LayoutInflater.from(rowContext);
         View emptyRow = inflater.inflate(R.layout.view_recipe_percentages_row, parent, false);
         TextView textView = (TextView)emptyRow.findViewById(R.id.tvTitle);
         AppUtilsKt.setTextOrHide(textView, emptyTitle);
         textView = (TextView)emptyRow.findViewById(R.id.tvBrand);
         AppUtilsKt.setTextOrHide(textView, null);
         textView = (TextView)emptyRow.findViewById(R.id.tvPercentage);
         AppUtilsKt.setTextOrHide(textView, null);
         this.addView(emptyRow);
      }

   }

   /**
    * Collects the four row fields through chained setters and inflates one new row per createView
    * call; unset fields stay null, and a null iconRes leaves the layout's own icon untouched.
    */
   public static final class RowBuilder {
      public String brand;
      public Integer iconRes;
      public String percentage;
      public String title;

      public final View createView(ViewGroup parent) {
         // attachToRoot is false so the caller decides when to add the row; the parent is still
         // passed so layout params are generated for it.
         View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recipe_percentages_row, parent, false);
         TextView textView = (TextView)rowView.findViewById(R.id.tvTitle);
         AppUtilsKt.setTextOrHide(textView, this.title);
         textView = (TextView)rowView.findViewById(R.id.tvBrand);
         AppUtilsKt.setTextOrHide(textView, this.brand);
         textView = (TextView)rowView.findViewById(R.id.tvPercentage);
         AppUtilsKt.setTextOrHide(textView, this.percentage);
         if (this.iconRes != null) {
            int icon = this.iconRes;
            ((ImageView)rowView.findViewById(R.id.ivIcon)).setImageResource(icon);
         }

         return rowView;
      }

      public final RecipePercentagesView.RowBuilder setIconRes(int iconRes) {
         this.iconRes = iconRes;
         return this;
      }

      /**
       * Formats to exactly two decimals with DecimalFormat using default-locale symbols, then
       * appends a space and a literal percent sign from the doubled %% in the pattern; e.g. 5f
       * gives "5.00 %" and 33.333f gives "33.33 %".
       */
      public final RecipePercentagesView.RowBuilder setPercentage(float value) {
         DecimalFormat df = new DecimalFormat("0.00");
         String formatted = df.format((double)value);
         Locale locale = Locale.getDefault();
         this.percentage = String.format(locale, "%s %%", Arrays.copyOf(new Object[]{formatted}, 1));
         return this;
      }

      public final RecipePercentagesView.RowBuilder setTitle(String title) {
         this.title = title;
         return this;
      }
   }
}
