/*
 * ViewModel that loads one flavour by name and brand and posts its details, inventory state and
 * shopping-list state to observers through LiveEvent fields. start looks the flavour up off the
 * main thread, stores it in selectedFlavor and then posts values. The refresh helpers and add jobs
 * run in viewModelScope and receive the whole view model, so they work from its selectedFlavor and
 * fields. Before start finds a flavour, selectedFlavor is still null.
 */
package com.taldarel.ejuicemasterdiy.view.flavorcatalog

import app.model.InventoryModel
import app.model.ShoppingListModel
import app.icons.FlavorIcons
import app.icons.RemoveAdsStore
import app.catalog.ui.AddToInventoryJob
import app.catalog.ui.AddToShoppingListJob
import app.catalog.ui.updateButtons
import app.catalog.ui.updateMessage
import app.model.getFlavorByNameAndBrand
import app.model.isFlavorOnlyPreinstalled
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import com.taldarel.ejuicemasterdiy.db.entities.ShoppingListItem
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import common.liveevent.LiveEvent
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlavorViewModel(
  val flavorModel: FlavorModel,
  @JvmField val shoppingListModel: ShoppingListModel,
  val inventoryModel: InventoryModel,
  private val premiumBought: RemoveAdsStore,
) : ViewModel() {
  val flavorColorLive = LiveEvent<Int>()
  val nameLive = LiveEvent<String>()
  val brandLive = LiveEvent<String>()
  val completePercentLive = LiveEvent<Float>()
  val steepingLive = LiveEvent<Int>()
  val noteLive = LiveEvent<String>()
  val loadingLive = LiveEvent<Boolean>()
  val errorLive = LiveEvent<Boolean>()
  @JvmField val shoppingItemLive = LiveEvent<ShoppingListItem?>()
  val shoppingFlagLive = LiveEvent<Boolean>()
  val inShoppingListLive = LiveEvent<Boolean>()
  val inventoryItemLive = LiveEvent<InventoryItem?>()
  @JvmField var selectedFlavor: FlavorModel.Flavor? = null

  fun start(name: String, brand: String) {
    this.viewModelScope.launch {
      val flavor = withContext(Dispatchers.IO) {
        // Brand comes before name here, the reverse of start's parameters. A null result ends the
        // coroutine with nothing posted and selectedFlavor unchanged.
        flavorModel.getFlavorByNameAndBrand(brand, name)
      }
          ?: return@launch

      selectedFlavor = flavor
      flavorColorLive.setValue(FlavorIcons.iconFor(flavor.name))
      nameLive.setValue(flavor.name)
      brandLive.setValue(flavor.brand)
      completePercentLive.setValue(flavor.completePercentage())
      // Steeping is posted only when present, so observers may get no steeping value for this
      // flavour.
      if (flavor.steeping != null) {
        steepingLive.setValue(flavor.steeping!!.toInt())
      }

      // Each refresh launches its own coroutine and returns at once. selectedFlavor is already set
      // when they run.
      refreshInventory(this@FlavorViewModel)
      refreshShoppingList(this@FlavorViewModel)

      // The value is false whenever ads are removed. Otherwise it is true for a flavour that is
      // only preinstalled, and failing that it is the result of isFlavorUserOverlay.
      if (premiumBought.isAdsRemoved()) {
        inShoppingListLive.setValue(false)
      } else {
        if (withContext(Dispatchers.IO) {
              isFlavorOnlyPreinstalled(flavorModel, flavor)
            }) {
          inShoppingListLive.setValue(true)
        } else {
          inShoppingListLive.setValue(flavorModel.isFlavorUserOverlay(flavor))
        }
      }
    }
  }

  /** Posts a shopping-list item for the selected flavour to shoppingItemLive. */
  fun addToShoppingListRequested() {
    viewModelScope.launch { AddToShoppingListJob(this@FlavorViewModel, null).invokeSuspend(Unit) }
  }

  /** Posts the selected flavour's inventory item (a new one if none is stored) to inventoryItemLive. */
  fun addToInventoryRequested() {
    viewModelScope.launch { AddToInventoryJob(this@FlavorViewModel).run() }
  }

  companion object {
    @JvmStatic
    fun refreshShoppingList(model: FlavorViewModel) {
      model.viewModelScope
          .launch { updateButtons(model) }
    }

    @JvmStatic
    fun refreshInventory(model: FlavorViewModel) {
      model.viewModelScope
          .launch { updateMessage(model) }
    }
  }
}
