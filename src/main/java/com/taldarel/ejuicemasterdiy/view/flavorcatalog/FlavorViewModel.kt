package com.taldarel.ejuicemasterdiy.view.flavorcatalog

import app.model.InventoryModel
import app.model.ShoppingListModel
import app.icons.FlavorIcons
import app.icons.RemoveAdsStore
import app.catalog.ui.UpdateButtonsTask
import app.catalog.ui.UpdateMessageTask
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import d.e.a.a
import g.a.h0
import k.i.b.e
import k.o.d0
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlavorViewModel(
  private val flavorModel: FlavorModel,
  private val shoppingListModel: ShoppingListModel,
  private val inventoryModel: InventoryModel,
  private val premiumBought: RemoveAdsStore,
) : d0() {
  val flavorColorLive = a<Int>()
  val nameLive = a<String>()
  val brandLive = a<String>()
  val completePercentLive = a<Float>()
  val steepingLive = a<Int>()
  val noteLive = a<String>()
  val loadingLive = a<Boolean>()
  val errorLive = a<Boolean>()
  val shoppingItemLive = a<ShoppingListItem?>()
  val shoppingFlagLive = a<Boolean>()
  val inShoppingListLive = a<Boolean>()
  val inventoryItemLive = a<InventoryItem?>()
  var selectedFlavor: FlavorModel.Flavor? = null

  fun start(name: String, brand: String) {
    e.w(this).launch {
      // The lookup runs off the main thread; a missing flavor ends the coroutine with no LiveData
      // updated, not even errorLive.
      val flavor = withContext(h0.b_4) {
        // Arguments are passed brand first, the reverse of start's own parameter order.
        flavorModel.getFlavorByNameAndBrand(brand, name)
      }
          ?: return@launch

      selectedFlavor = flavor
      flavorColorLive.j(FlavorIcons.iconFor(flavor.name))
      nameLive.j(flavor.name)
      brandLive.j(flavor.brand)
      completePercentLive.j(flavor.completePercentage())
      // Steeping is posted only when present, so steepingLive keeps any earlier value for a flavor
      // without one.
      if (flavor.steeping != null) {
        steepingLive.j(flavor.steeping!!.toInt())
      }

      // Each refresh launches its own coroutine in the same scope, so they are not awaited before
      // the flag below is set.
      refreshInventory(this@FlavorViewModel)
      refreshShoppingList(this@FlavorViewModel)

      // When ads are removed the flag is always false; otherwise it is true for preinstalled-only
      // flavors, else whether the flavor is a user overlay.
      if (premiumBought.isAdsRemoved()) {
        inShoppingListLive.j(false)
      } else {
        if (withContext(h0.b_4) {
              flavorModel.isFlavorOnlyPreinstalled(flavor)
            }) {
          inShoppingListLive.j(true)
        } else {
          inShoppingListLive.j(flavorModel.isFlavorUserOverlay(flavor))
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun refreshShoppingList(model: FlavorViewModel) {
      e.w(model)
          .launch(block = UpdateButtonsTask(model, null))
    }

    @JvmStatic
    fun refreshInventory(model: FlavorViewModel) {
      e.w(model)
          .launch(block = UpdateMessageTask(model, null))
    }
  }
}
