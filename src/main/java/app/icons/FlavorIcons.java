package app.icons;

import com.taldarel.ejuicemasterdiy.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import o.p.b.j_2;

/**
 * Maps free-text flavor names to drawable ids by keyword, memoizing each result per exact input
 * string.
 */
public final class FlavorIcons {
   /**
    * Keyed by the name as given, not lowercased, so "Apple" and "apple" are cached separately
    * though they resolve alike; entries are never removed and access is unsynchronized.
    */
   public static final Map<String, Integer> cache = new LinkedHashMap<>();
   /**
    * Keys must be lowercase single words, since lookup splits on spaces after lowercasing; where a
    * key repeats, such as "orange", the later pair's drawable is the one that stays.
    */
   public static final Map<String, Integer> flavorIcons = o.m.c.e(new o.e[]{ new o.e<>("almond", R.drawable.ic_flavor_almond), new o.e<>("apple", R.drawable.ic_flavor_apple), new o.e<>("apricot", R.drawable.ic_flavor_apricot), new o.e<>("banana", R.drawable.ic_banana), new o.e<>("berries", R.drawable.ic_flavor_blueberry), new o.e<>("biscuit", R.drawable.ic_biscuit), new o.e<>("blackberry", R.drawable.ic_flavor_blackberry), new o.e<>("blueberry", R.drawable.ic_flavor_blueberry), new o.e<>("brandy", R.drawable.ic_flavor_brandy), new o.e<>("cake", R.drawable.ic_cake), new o.e<>("cantaloupe", R.drawable.ic_flavor_cantaloupe), new o.e<>("caramel", R.drawable.ic_flavor_caramel), new o.e<>("cherry", R.drawable.ic_flavor_cherry), new o.e<>("chocolate", R.drawable.ic_chocolate_bar), new o.e<>("cinnamon", R.drawable.ic_flavor_cinnamon), new o.e<>("citrus", R.drawable.ic_flavor_citrus), new o.e<>("coconut", R.drawable.ic_flavor_coconut), new o.e<>("coffee", R.drawable.ic_coffee1), new o.e<>("cola", R.drawable.ic_soda), new o.e<>("cookie", R.drawable.ic_biscuit), new o.e<>("cranberry", R.drawable.ic_flavor_cranberry), new o.e<>("cream", R.drawable.ic_flavor_vanilla), new o.e<>("donut", R.drawable.ic_donut), new o.e<>("doughnut", R.drawable.ic_donut), new o.e<>("espresso", R.drawable.ic_coffee1), new o.e<>("fig", R.drawable.ic_flavor_fig), new o.e<>("fruity", R.drawable.ic_ice_cream3), new o.e<>("fruit", R.drawable.ic_apple), new o.e<>("frutti", R.drawable.ic_ice_cream3), new o.e<>("gelato", R.drawable.ic_ice_cream2), new o.e<>("ginger", R.drawable.ic_flavor_ginger), new o.e<>("grape", R.drawable.ic_flavor_grape), new o.e<>("grape", R.drawable.ic_flavor_grape), new o.e<>("grapefruit", R.drawable.ic_flavor_grapefruit), new o.e<>("guava", R.drawable.ic_flavor_guava), new o.e<>("hazelnut", R.drawable.ic_category_nuts), new o.e<>("honey", R.drawable.ic_flavor_honey), new o.e<>("kiwi", R.drawable.ic_flavor_kiwi), new o.e<>("lavender", R.drawable.ic_flavor_lavender), new o.e<>("lemon", R.drawable.ic_flavor_lemon), new o.e<>("lemonade", R.drawable.ic_lemonade), new o.e<>("lime", R.drawable.ic_flavor_lime), new o.e<>("lychee", R.drawable.ic_flavor_lychee), new o.e<>("macadamia", R.drawable.ic_category_nuts), new o.e<>("macaron", R.drawable.ic_macaron), new o.e<>("mango", R.drawable.ic_flavor_mango), new o.e<>("maple", R.drawable.ic_flavor_maple), new o.e<>("marshmallow", R.drawable.ic_marshmallow), new o.e<>("milk", R.drawable.ic_flavor_vanilla), new o.e<>("mint", R.drawable.ic_flavor_mint), new o.e<>("orange", R.drawable.ic_flavor_orange), new o.e<>("orange", R.drawable.ic_orange), new o.e<>("papaya", R.drawable.ic_flavor_papaya), new o.e<>("peach", R.drawable.ic_flavor_peach), new o.e<>("pear", R.drawable.ic_flavor_pear), new o.e<>("pie", R.drawable.ic_category_dessert), new o.e<>("pineapple", R.drawable.ic_flavor_pineapple), new o.e<>("plum", R.drawable.ic_flavor_plum), new o.e<>("pomegranate", R.drawable.ic_flavor_grenade), new o.e<>("pudding", R.drawable.ic_pudding), new o.e<>("pumpkin", R.drawable.ic_flavor_pumpkin), new o.e<>("raspberry", R.drawable.ic_flavor_raspberry), new o.e<>("spearmint", R.drawable.ic_iceberg), new o.e<>("strawberry", R.drawable.ic_flavor_strawberry), new o.e<>("vanilla", R.drawable.ic_flavor_vanilla), new o.e<>("watermelon", R.drawable.ic_flavor_watermelon) });
   public static final int iconFor(String flavorName) {
      j_2.e(flavorName, "flavorName");
      if (!cache.containsKey(flavorName)) {
         String lowerCaseName = flavorName.toLowerCase();
         j_2.d(lowerCaseName, "(this as java.lang.String).toLowerCase()");
         // the first word of the name that has an icon decides; otherwise the generic icon
         Iterator words = o.u.e.m(lowerCaseName, new String[]{" "}, false, 0, 6).iterator();
         String keyId = null;
         while (words.hasNext()) {
            String it = (String) words.next();
            if (flavorIcons.get(it) != null) {
               keyId = it;
               break;
            }
         }

         // When no word matched, keyId is null and the lookup yields nothing, so the generic
         // ic_chemical icon is used; an empty name also ends up here.
         Integer id = flavorIcons.get(keyId);
         int iconId = id != null ? id : R.drawable.ic_chemical;
         cache.put(flavorName, iconId);
      }

      // Always present, because the branch above fills the entry on any miss.
      Object cached = cache.get(flavorName);
      j_2.c(cached);
      return ((Number) cached).intValue();
   }
}
