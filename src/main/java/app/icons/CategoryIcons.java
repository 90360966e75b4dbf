/*
 * Holds one fixed, ordered list of drawable resource ids for category pictures, built once when
 * the class loads and read through the static field.
 */
package app.icons;

import com.taldarel.ejuicemasterdiy.R;

import java.util.List;

public final class CategoryIcons {
   /**
    * The ids sit in the order written, from ic_category_0 first to ic_category_experimental last,
    * so an id's position depends on this order and moves if entries are inserted or removed ahead
    * of it. One id can appear at more than one position (ic_chemical and ic_iceberg each appear
    * twice), so a lookup by value such as indexOf returns the earliest of them. Some ids here,
    * such as ic_chemical, are also used by FlavorIcons.
    */
   public static final List<Integer> iconIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{ R.drawable.ic_category_0, R.drawable.ic_pineapple, R.drawable.ic_category_12, R.drawable.ic_pancake2, R.drawable.ic_category_13, R.drawable.ic_category_milkshake, R.drawable.ic_ice_cream4, R.drawable.ic_iceberg, R.drawable.ic_caramelized, R.drawable.ic_category_nuts, R.drawable.ic_category_tobacco, R.drawable.ic_chemical, R.drawable.ic_category_dessert, R.drawable.ic_category_drinks, R.drawable.ic_category_14, R.drawable.ic_category_15, R.drawable.ic_category_16, R.drawable.ic_ice_cream, R.drawable.ic_ice_cream2, R.drawable.ic_ice_cream3, R.drawable.ic_category_ice_cream, R.drawable.ic_flavor_apricot, R.drawable.ic_flavor_grapefruit, R.drawable.ic_flavor_honey, R.drawable.ic_flavor_mango, R.drawable.ic_flavor_papaya, R.drawable.ic_flavor_pear, R.drawable.ic_flavor_vanilla, R.drawable.ic_flavor_grape, R.drawable.ic_flavor_raspberry, R.drawable.ic_flavor_coffee, R.drawable.ic_coffee1, R.drawable.ic_coffee3, R.drawable.ic_flavor_lavender, R.drawable.ic_flavor_peach, R.drawable.ic_flavor_caramel, R.drawable.ic_flavor_cantaloupe, R.drawable.ic_flavor_plum, R.drawable.ic_flavor_kiwi, R.drawable.ic_flavor_coconut, R.drawable.ic_flavor_blueberry, R.drawable.ic_flavor_pineapple, R.drawable.ic_flavor_cinnamon, R.drawable.ic_flavor_ginger, R.drawable.ic_flavor_grenade, R.drawable.ic_flavor_watermelon, R.drawable.ic_flavor_lemon, R.drawable.ic_flavor_blackberry, R.drawable.ic_flavor_cranberry, R.drawable.ic_flavor_guava, R.drawable.ic_flavor_cherry, R.drawable.ic_flavor_lychee, R.drawable.ic_flavor_lime, R.drawable.ic_flavor_fig, R.drawable.ic_flavor_pumpkin, R.drawable.ic_flavor_chocolate, R.drawable.ic_flavor_apple, R.drawable.ic_flavor_citrus, R.drawable.ic_orange, R.drawable.ic_flavor_strawberry, R.drawable.ic_flavor_maple, R.drawable.ic_flavor_blood_orange, R.drawable.ic_flavor_banana, R.drawable.ic_banana, R.drawable.ic_banana2, R.drawable.ic_strawberry, R.drawable.ic_category_fruit, R.drawable.ic_flavor_mint, R.drawable.ic_flavor_almond, R.drawable.ic_flavor_brandy, R.drawable.ic_apple, R.drawable.ic_biscuit, R.drawable.ic_biscuit2, R.drawable.ic_burger, R.drawable.ic_cake, R.drawable.ic_candies1, R.drawable.ic_category_candy, R.drawable.ic_macaron, R.drawable.ic_chemical, R.drawable.ic_cherry, R.drawable.ic_chocolate_bar, R.drawable.ic_donut, R.drawable.ic_wafer, R.drawable.ic_waffle, R.drawable.ic_iceberg, R.drawable.ic_kebab, R.drawable.ic_lime_juice, R.drawable.ic_pancake, R.drawable.ic_category_breakfast, R.drawable.ic_pudding, R.drawable.ic_soda, R.drawable.ic_soft_drink, R.drawable.ic_watermelon, R.drawable.ic_category_cool_mint, R.drawable.ic_electron, R.drawable.ic_category_experimental });
}
