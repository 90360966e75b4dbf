/*
 * Binds a list of e-juice recipes to RecyclerView rows, each showing name, VG/PG/nicotine metrics,
 * flavor names, a notes icon and recipe icons. The constructor sorts every recipe's flavor list in
 * place by descending percentage before any row is bound. The dragEnabled flag picks between two
 * row modes when a row is bound: drag mode shows a handle whose touch calls the listener's
 * onStartDrag, and normal mode wires click and long-click listeners instead. The same listener
 * object receives all row events through the RecipeListener interface.
 */
package app.recipe.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.development.AppUtilsKt;
import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceRecipe;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import common.util.StringFormatHelper;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RecipeAdapter extends RecyclerView.Adapter<RecipeViewHolder> {
   public final Context context;
   public final List<EJuiceRecipe> recipes;
   public final RecipeAdapter.RecipeListener listener;
   /**
    * Read only in onBindViewHolder, so changing it affects a row only when that row is bound
    * again.
    */
   public boolean dragEnabled;

   @Override
   public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because the RecyclerView adds the row view itself.
      View view = LayoutInflater.from(this.context).inflate(R.layout.list_row_recipe, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      view.setClipToOutline(true);
      return new RecipeViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecipeViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Rows are recycled, so each branch resets the handle visibility and all three listeners,
      // clearing whatever the row's previous mode had set.
      if (this.dragEnabled) {
         this.bindRecipeRow(holder);
         ImageView handle = (ImageView)holder.itemView.findViewById(R.id.ivHandle);
         Intrinsics.checkNotNullExpressionValue(handle, "holder.itemView.ivHandle");
         handle.setVisibility(View.VISIBLE);
         ((ImageView)holder.itemView.findViewById(R.id.ivHandle)).setOnTouchListener(new DragHandleTouchListener(this, holder));
         // In drag mode, taps and long presses on the row do nothing, and only the handle reacts.
         holder.itemView.setOnClickListener(null);
         holder.itemView.setOnLongClickListener(null);
      } else {
         this.bindRecipeRow(holder);
         ImageView handle = (ImageView)holder.itemView.findViewById(R.id.ivHandle);
         Intrinsics.checkNotNullExpressionValue(handle, "holder.itemView.ivHandle");
         handle.setVisibility(View.GONE);
         ((ImageView)holder.itemView.findViewById(R.id.ivHandle)).setOnTouchListener(null);
         holder.itemView.setOnClickListener(new RecipeClickListener(this, holder));
         holder.itemView.setOnLongClickListener(new RecipeLongClickListener(this, holder));
      }

   }

   /**
    * Looks up the recipe by the holder's adapter position rather than a passed index, so it may
    * run only while that position is non-negative.
    */
   public final void bindRecipeRow(RecipeViewHolder holder) {
      int position = holder.getAdapterPosition();
      ImageView notesIcon = (ImageView)holder.itemView.findViewById(R.id.ivNotes);
      Intrinsics.checkNotNullExpressionValue(notesIcon, "holder.itemView.ivNotes");
      boolean hasNote;
      // An empty note hides the notes icon, and any non-empty note shows it.
      if (this.recipes.get(position).getNote().length() > 0) {
         hasNote = true;
      } else {
         hasNote = false;
      }

      int visibility;
      if (hasNote) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      notesIcon.setVisibility(visibility);
      LinearLayout icons = (LinearLayout)holder.itemView.findViewById(R.id.llIcons);
      Intrinsics.checkNotNullExpressionValue(icons, "holder.itemView.llIcons");
      AppUtilsKt.addRecipeIcons(icons, (EJuiceRecipe)this.recipes.get(position), 2, 30, 4);
      // Resets any sideways offset so a reused row that was shifted appears in place.
      holder.itemView.setTranslationX(0.0F);
      TextView name = (TextView)holder.itemView.findViewById(R.id.tvName);
      Intrinsics.checkNotNullExpressionValue(name, "holder.itemView.tvName");
      name.setText(((EJuiceRecipe)this.recipes.get(position)).getName());
      TextView metrics = (TextView)holder.itemView.findViewById(R.id.tvMetrics);
      Intrinsics.checkNotNullExpressionValue(metrics, "holder.itemView.tvMetrics");
      Locale locale = Locale.getDefault();
      String unit = context.getString(R.string.uom_mg_ml);
      // Each VG, PG and nicotine value is passed with a DecimalFormat("0") pattern, which has no
      // fraction digits, so 70.0 is written as "70".
      Object[] formatArgs = new Object[]{StringFormatHelper.formatNumber(((EJuiceRecipe)this.recipes.get(position)).getVgPercentage(), new DecimalFormat("0"), "df.format(value)"), StringFormatHelper.formatNumber(((EJuiceRecipe)this.recipes.get(position)).getPgPercentage(), new DecimalFormat("0"), "df.format(value)"), StringFormatHelper.formatNumber(((EJuiceRecipe)this.recipes.get(position)).getNicStrength(), new DecimalFormat("0"), "df.format(value)"), unit};
      // With VG 70, PG 30 and nicotine 3, this gives "70% VG / 30% PG, Nicotine: 3 <unit>", where
      // %% writes a literal percent sign.
      String metricsText = String.format(locale, "%s%% VG / %s%% PG, Nicotine: %s %s", Arrays.copyOf(formatArgs, 4));
      Intrinsics.checkNotNullExpressionValue(metricsText, "java.lang.String.format(locale, format, *args)");
      metrics.setText(metricsText);
      StringBuilder flavorNames = new StringBuilder();
      // A recipe with no flavors shows the text "No flavors" instead of an empty line.
      if (((EJuiceRecipe)this.recipes.get(position)).getFlavors().isEmpty()) {
         flavorNames.append("No flavors");
      } else {
         Iterator iterator = ((EJuiceRecipe)this.recipes.get(position)).getFlavors().iterator();

         while(iterator.hasNext()) {
            FlavorModel.Flavor flavor = (FlavorModel.Flavor)iterator.next();
            flavorNames.append(flavor.getName()).append(", ");
         }

         // drop the trailing ", "
         int length = flavorNames.length();
         // The list is non-empty here, so at least one name plus ", " was appended and the length
         // is at least 2.
         flavorNames.setLength(length - 2);
      }

      TextView flavors = (TextView)holder.itemView.findViewById(R.id.tvFlavors);
      Intrinsics.checkNotNullExpressionValue(flavors, "holder.itemView.tvFlavors");
      flavors.setText(flavorNames.toString());
   }

   @Override
   public int getItemCount() {
      return this.recipes.size();
   }

   /**
    * Sorting mutates the flavor lists held by the passed recipes, and only recipes present at
    * construction are sorted; lists of zero or one flavor are skipped.
    */
   public RecipeAdapter(Context context, List<EJuiceRecipe> recipes, RecipeAdapter.RecipeListener listener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(recipes, "recipes");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.context = context;
      this.recipes = recipes;
      this.listener = listener;
      Iterator iterator = this.recipes.iterator();

      while(iterator.hasNext()) {
         EJuiceRecipe recipe = (EJuiceRecipe)iterator.next();
         List flavors = recipe.getFlavors();
         if (flavors.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(flavors, new FlavorPercentageComparator<>());
         }
      }

   }

   /**
    * onStartDrag is called from the drag handle in drag mode, and onRecipeClicked is called from
    * row taps in normal mode.
    */
   public interface RecipeListener {
      void onStartDrag(RecyclerView.ViewHolder holder);

      void onRecipeClicked(EJuiceRecipe recipe);

      void onRecipeLongClicked(EJuiceRecipe recipe);
   }
}
