/*
 * Binds a list of recipes to rows that show the name, the VG/PG and nicotine figures, the flavor
 * names, a notes icon and the recipe icons. A tapped recipe is reported through clickRelay. While
 * recipes is null the adapter reports zero rows and binds nothing. Each bind installs a new click
 * listener, so a reused row always reports the recipe now at its position.
 */
package app.picker.coroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;

import app.development.AppUtilsKt;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import com.jakewharton.rxrelay2.PublishRelay;
import common.util.StringFormatHelper;

public final class RecipeAdapter extends RecyclerView.Adapter {

    /**
     * Emits each tapped recipe to its subscribers. A PublishRelay keeps no past values, so only
     * subscribers present at the moment of the tap receive it.
     */
    public final PublishRelay<EJuiceRecipe> clickRelay;
    public final Context context;
    public List<EJuiceRecipe> recipes;

    public static final class RecipeViewHolder extends RecyclerView.ViewHolder {
        public RecipeViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        List<EJuiceRecipe> list = this.recipes;
        return list != null ? list.size() : 0;
    }

    public RecipeAdapter(Context context) {
        super();
        this.context = context;
        PublishRelay<EJuiceRecipe> relay = PublishRelay.create();
        this.clickRelay = relay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets the same layout, inflated without attaching; RecyclerView adds the
        // row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.list_row_recipe, viewGroup, false);
        return new RecipeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecipeViewHolder recipeViewHolder = (RecipeViewHolder) viewHolder;
        List<EJuiceRecipe> list = this.recipes;
        // A null list yields no recipe, so the row is left exactly as it was.
        EJuiceRecipe eJuiceRecipe = list != null ? list.get(i) : null;
        if (eJuiceRecipe != null) {
            View view = recipeViewHolder.itemView;
            ImageView imageView = (ImageView) view.findViewById(R.id.ivNotes);
            // 0 and 8 are View.VISIBLE and View.GONE, so the notes icon shows only when the note
            // is non-empty.
            imageView.setVisibility(eJuiceRecipe.getNote().length() > 0 ? 0 : 8);
            View view2 = recipeViewHolder.itemView;
            LinearLayout linearLayout = (LinearLayout) view2.findViewById(R.id.llIcons);
            AppUtilsKt.addRecipeIcons(linearLayout, eJuiceRecipe, 2, 30, 4);
            View view3 = recipeViewHolder.itemView;
            // Clears any horizontal offset left on a reused row view.
            view3.setTranslationX(0.0f);
            View view4 = recipeViewHolder.itemView;
            TextView textView = (TextView) view4.findViewById(R.id.tvName);
            textView.setText(eJuiceRecipe.getName());
            View view5 = recipeViewHolder.itemView;
            TextView textView2 = (TextView) view5.findViewById(R.id.tvMetrics);
            // VG, PG and nicotine each go through a DecimalFormat with pattern "0", which gives
            // whole numbers. For VG 70.4, PG 29.6 and nicotine 3, the text is "70% VG / 30% PG,
            // Nicotine: 3" followed by the mg/ml unit string.
            String metrics = String.format(Locale.getDefault(), "%s%% VG / %s%% PG, Nicotine: %s %s", Arrays.copyOf(new Object[]{StringFormatHelper.formatNumber(eJuiceRecipe.getVgPercentage(), new DecimalFormat("0"), "df.format(value)"), StringFormatHelper.formatNumber(eJuiceRecipe.getPgPercentage(), new DecimalFormat("0"), "df.format(value)"), StringFormatHelper.formatNumber(eJuiceRecipe.getNicStrength(), new DecimalFormat("0"), "df.format(value)"), this.context.getString(R.string.uom_mg_ml)}, 4));
            textView2.setText(metrics);
            StringBuilder sb = new StringBuilder();
            // An empty flavor list gives the fixed text "No flavors". Otherwise each name is
            // followed by ", " and the last two characters are cut off, so Mint and Vanilla give
            // "Mint, Vanilla".
            if (eJuiceRecipe.getFlavors().isEmpty()) {
                sb.append("No flavors");
            } else {
                Iterator<FlavorModel.Flavor> it = eJuiceRecipe.getFlavors().iterator();
                while (it.hasNext()) {
                    sb.append(it.next().getName());
                    sb.append(", ");
                }
                sb.setLength(sb.length() - 2);
            }
            View view6 = recipeViewHolder.itemView;
            TextView textView3 = (TextView) view6.findViewById(R.id.tvFlavors);
            textView3.setText(sb.toString());
            View view7 = recipeViewHolder.itemView;
            ImageView imageView2 = (ImageView) view7.findViewById(R.id.ivHandle);
            // The drag handle is hidden and its touch listener cleared on every bind, so a reused
            // row never keeps either one.
            imageView2.setVisibility(8);
            View view8 = recipeViewHolder.itemView;
            ((ImageView) view8.findViewById(R.id.ivHandle)).setOnTouchListener((View.OnTouchListener) null);
            // A new listener per bind captures this row's recipe.
            recipeViewHolder.itemView.setOnClickListener(new RecipeClickListener(eJuiceRecipe, this, recipeViewHolder));
        }
    }
}
