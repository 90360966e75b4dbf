/*
 * Builds a JSON backup of whichever data sections the user picks and hands it to the UI as
 * one-shot events. Calling backup with null only asks the UI for a choice, by posting a
 * WhatToBackup with every flag on. Calling it with a choice gathers those sections through
 * collectBackup on the IO dispatcher, turns them into JSON with Gson, and posts ExportData under a
 * timestamped file name. WhatToBackup implements Parcelable so the choice can pass through a
 * Bundle or Intent.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.icons.SingleEvent
import app.model.DatabaseProvider
import app.model.EJuiceModel
import app.model.InventoryModel
import app.model.ShoppingListModel
import app.model.userFlavorsOnly
import com.taldarel.ejuicemasterdiy.json.Backup
import com.taldarel.ejuicemasterdiy.model.FlavorModel
import com.taldarel.ejuicemasterdiy.view.ExportImportViewModel
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackupRestoreViewModel(
    private val recipesModel: EJuiceModel,
    private val flavorModel: FlavorModel,
    private val shoppingListModel: ShoppingListModel,
    private val inventoryModel: InventoryModel,
    val backupRestoreModel: DatabaseProvider,
    @JvmField val gson: Gson
) : ViewModel() {

    private val _exportData = MutableLiveData<SingleEvent<ExportImportViewModel.ExportData>>()
    @JvmField val exportData: LiveData<SingleEvent<ExportImportViewModel.ExportData>> = _exportData

    private val _whatToBackup = MutableLiveData<SingleEvent<WhatToBackup?>>()
    @JvmField val whatToBackup: LiveData<SingleEvent<WhatToBackup?>> = _whatToBackup

    /**
     * restoreResult is public and mutable, and backupDone exposes that same LiveData object, so an
     * event posted to either is seen on both; nothing in this class posts to it.
     */
    val restoreResult = MutableLiveData<SingleEvent<Boolean>>()
    @JvmField val backupDone: LiveData<SingleEvent<Boolean>> = restoreResult

    fun backup(whatToBackup: WhatToBackup?) {
        if (whatToBackup == null) {
            // A null argument means no choice has been made yet, so the UI receives a default
            // WhatToBackup with all five flags true and no export runs.
            _whatToBackup.postValue(SingleEvent(WhatToBackup()))
            return
        }

        // The coroutine runs on Dispatchers.IO, so results go out with postValue, because setValue
        // may only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val model = collectBackup(whatToBackup)
            val rawData = gson.toJson(model)
            // SimpleDateFormat.getInstance() uses the device locale's short date-time pattern, so
            // the text inside the parentheses changes with the locale.
            val fileName = "EJuice Master DIY - Backup (${
                SimpleDateFormat.getInstance().format(Date())
            })"
            val exportData = ExportImportViewModel.ExportData(fileName, rawData, ExportImportViewModel.ExportFormat.JSON)
            _exportData.postValue(SingleEvent(exportData))
        }
    }

    /**
     * Sections whose flag is false keep whatever Backup() starts them with, so the JSON holds only
     * the chosen data; for example, flavors=false leaves userFlavors unset.
     */
    private suspend fun collectBackup(whatToBackup: WhatToBackup): Backup {
        val model = Backup()

        if (whatToBackup.recipes) {
            // Categories are saved under the recipes flag, so they are always included or left out
            // together with the recipes.
            model.categories = recipesModel.getAllCategories()
            model.recipes = recipesModel.getAllRecipes()
        }

        if (whatToBackup.flavors) {
            model.userFlavors = userFlavorsOnly(flavorModel)
        }

        if (whatToBackup.mixes) {
            model.mixes = recipesModel.getSavedBatches()
        }

        if (whatToBackup.shoppingList) {
            model.shoppingList = shoppingListModel.getShoppingList()
        }

        if (whatToBackup.inventory) {
            model.inventory = inventoryModel.getAllInventoryItems()
        }

        return model
    }

    @Keep
    data class WhatToBackup(
        var recipes: Boolean = true,
        var flavors: Boolean = true,
        var mixes: Boolean = true,
        var shoppingList: Boolean = true,
        var inventory: Boolean = true
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each flag is written as the int 1 or 0 in a fixed order, and createFromParcel reads them
         * back in that same order, so adding or moving a field means changing both methods.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (recipes) 1 else 0)
            dest.writeInt(if (flavors) 1 else 0)
            dest.writeInt(if (mixes) 1 else 0)
            dest.writeInt(if (shoppingList) 1 else 0)
            dest.writeInt(if (inventory) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WhatToBackup> {
                override fun createFromParcel(source: Parcel): WhatToBackup {
                    // Any int other than zero reads back as true.
                    val recipes = source.readInt() != 0
                    val flavors = source.readInt() != 0
                    val mixes = source.readInt() != 0
                    val shoppingList = source.readInt() != 0
                    val inventory = source.readInt() != 0
                    return WhatToBackup(recipes, flavors, mixes, shoppingList, inventory)
                }

                override fun newArray(size: Int): Array<WhatToBackup?> {
                    return arrayOfNulls(size)
                }

            }

        }

    }
}
