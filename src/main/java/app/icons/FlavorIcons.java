/*
 * Maps a free-text flavor name to a drawable id by scanning its words against a fixed keyword
 * table, and memoizes each answer per exact input string. iconFor is the only entry point: on a
 * miss it lowercases the name, splits it on spaces, takes the first word found in flavorIcons, and
 * falls back to ic_chemical. Both maps are static, so results are shared by every caller for the
 * life of the process.
 */
package app.icons;

import com.taldarel.ejuicemasterdiy.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FlavorIcons {
   /**
    * Keyed by the name exactly as passed in, before lowercasing, so "Vanilla" and "vanilla" get
    * separate entries holding the same id. iconFor only adds entries and never removes them.
    */
   public static final Map<String, Integer> cache = new LinkedHashMap<>();
   /**
    * Keys are single lowercase words, because iconFor looks up one split word at a time, so a
    * two-word key could never match. Where a key appears twice, mapOf keeps the later pair, so
    * "orange" resolves to ic_orange rather than ic_flavor_orange.
    */
   public static final Map<String, Integer> flavorIcons = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{ new kotlin.Pair<>("almond", R.drawable.ic_flavor_almond), new kotlin.Pair<>("apple", R.drawable.ic_flavor_apple), new kotlin.Pair<>("apricot", R.drawable.ic_flavor_apricot), new kotlin.Pair<>("banana", R.drawable.ic_banana), new kotlin.Pair<>("berries", R.drawable.ic_flavor_blueberry), new kotlin.Pair<>("biscuit", R.drawable.ic_biscuit), new kotlin.Pair<>("blackberry", R.drawable.ic_flavor_blackberry), new kotlin.Pair<>("blueberry", R.drawable.ic_flavor_blueberry), new kotlin.Pair<>("brandy", R.drawable.ic_flavor_brandy), new kotlin.Pair<>("cake", R.drawable.ic_cake), new kotlin.Pair<>("cantaloupe", R.drawable.ic_flavor_cantaloupe), new kotlin.Pair<>("caramel", R.drawable.ic_flavor_caramel), new kotlin.Pair<>("cherry", R.drawable.ic_flavor_cherry), new kotlin.Pair<>("chocolate", R.drawable.ic_chocolate_bar), new kotlin.Pair<>("cinnamon", R.drawable.ic_flavor_cinnamon), new kotlin.Pair<>("citrus", R.drawable.ic_flavor_citrus), new kotlin.Pair<>("coconut", R.drawable.ic_flavor_coconut), new kotlin.Pair<>("coffee", R.drawable.ic_coffee1), new kotlin.Pair<>("cola", R.drawable.ic_soda), new kotlin.Pair<>("cookie", R.drawable.ic_biscuit), new kotlin.Pair<>("cranberry", R.drawable.ic_flavor_cranberry), new kotlin.Pair<>("cream", R.drawable.ic_flavor_vanilla), new kotlin.Pair<>("donut", R.drawable.ic_donut), new kotlin.Pair<>("doughnut", R.drawable.ic_donut), new kotlin.Pair<>("espresso", R.drawable.ic_coffee1), new kotlin.Pair<>("fig", R.drawable.ic_flavor_fig), new kotlin.Pair<>("fruity", R.drawable.ic_ice_cream3), new kotlin.Pair<>("fruit", R.drawable.ic_apple), new kotlin.Pair<>("frutti", R.drawable.ic_ice_cream3), new kotlin.Pair<>("gelato", R.drawable.ic_ice_cream2), new kotlin.Pair<>("ginger", R.drawable.ic_flavor_ginger), new kotlin.Pair<>("grape", R.drawable.ic_flavor_grape), new kotlin.Pair<>("grape", R.drawable.ic_flavor_grape), new kotlin.Pair<>("grapefruit", R.drawable.ic_flavor_grapefruit), new kotlin.Pair<>("guava", R.drawable.ic_flavor_guava), new kotlin.Pair<>("hazelnut", R.drawable.ic_category_nuts), new kotlin.Pair<>("honey", R.drawable.ic_flavor_honey), new kotlin.Pair<>("kiwi", R.drawable.ic_flavor_kiwi), new kotlin.Pair<>("lavender", R.drawable.ic_flavor_lavender), new kotlin.Pair<>("lemon", R.drawable.ic_flavor_lemon), new kotlin.Pair<>("lemonade", R.drawable.ic_lemonade), new kotlin.Pair<>("lime", R.drawable.ic_flavor_lime), new kotlin.Pair<>("lychee", R.drawable.ic_flavor_lychee), new kotlin.Pair<>("macadamia", R.drawable.ic_category_nuts), new kotlin.Pair<>("macaron", R.drawable.ic_macaron), new kotlin.Pair<>("mango", R.drawable.ic_flavor_mango), new kotlin.Pair<>("maple", R.drawable.ic_flavor_maple), new kotlin.Pair<>("marshmallow", R.drawable.ic_marshmallow), new kotlin.Pair<>("milk", R.drawable.ic_flavor_vanilla), new kotlin.Pair<>("mint", R.drawable.ic_flavor_mint), new kotlin.Pair<>("orange", R.drawable.ic_flavor_orange), new kotlin.Pair<>("orange", R.drawable.ic_orange), new kotlin.Pair<>("papaya", R.drawable.ic_flavor_papaya), new kotlin.Pair<>("peach", R.drawable.ic_flavor_peach), new kotlin.Pair<>("pear", R.drawable.ic_flavor_pear), new kotlin.Pair<>("pie", R.drawable.ic_category_dessert), new kotlin.Pair<>("pineapple", R.drawable.ic_flavor_pineapple), new kotlin.Pair<>("plum", R.drawable.ic_flavor_plum), new kotlin.Pair<>("pomegranate", R.drawable.ic_flavor_grenade), new kotlin.Pair<>("pudding", R.drawable.ic_pudding), new kotlin.Pair<>("pumpkin", R.drawable.ic_flavor_pumpkin), new kotlin.Pair<>("raspberry", R.drawable.ic_flavor_raspberry), new kotlin.Pair<>("spearmint", R.drawable.ic_iceberg), new kotlin.Pair<>("strawberry", R.drawable.ic_flavor_strawberry), new kotlin.Pair<>("vanilla", R.drawable.ic_flavor_vanilla), new kotlin.Pair<>("watermelon", R.drawable.ic_flavor_watermelon) });
   /**
    * Example: "Strawberry Cream" becomes "strawberry cream", and "strawberry" matches first,
    * giving ic_flavor_strawberry. "Sweet Cream" skips "sweet" and matches "cream", giving
    * ic_flavor_vanilla. "Custard" matches nothing and gets ic_chemical.
    */
   public static final int iconFor(String flavorName) {
      Intrinsics.checkNotNullParameter(flavorName, "flavorName");
      if (!cache.containsKey(flavorName)) {
         // Uses the default locale's case rules, so the result can differ between devices for some
         // letters.
         String lowerCaseName = flavorName.toLowerCase();
         Intrinsics.checkNotNullExpressionValue(lowerCaseName, "(this as java.lang.String).toLowerCase()");
         // the first word of the name that has an icon decides; otherwise the generic icon
         Iterator words = kotlin.text.StringsKt.split(lowerCaseName, new String[]{" "}, false, 0).iterator();
         String keyId = null;
         while (words.hasNext()) {
            String it = (String) words.next();
            if (flavorIcons.get(it) != null) {
               keyId = it;
               break;
            }
         }

         // When no word matched, keyId is still null, the lookup returns null, and the fallback id
         // is used.
         Integer id = flavorIcons.get(keyId);
         int iconId = id != null ? id : R.drawable.ic_chemical;
         cache.put(flavorName, iconId);
      }

      // The entry is always present here, either found above or just put, so the not-null check
      // holds.
      Object cached = cache.get(flavorName);
      Intrinsics.checkNotNull(cached);
      return ((Number) cached).intValue();
   }
}
