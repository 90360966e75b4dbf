/*
 * Loads saved batches into three LiveData lists and splits them by remaining steep days. Whenever
 * any one list gains its first active observer, all three are reloaded.
 */
package com.taldarel.ejuicemasterdiy.view.batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.development.calculateRemainingSteepDays
import app.model.EJuiceModel
import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch
import kotlinx.coroutines.launch

/**
 * The saved batches for the three pages of the batches tab: all of them, the ready ones (no steep
 * days left) and the ones still steeping. A list is loaded again each time its page starts
 * watching it, so batches mixed, changed or deleted on other screens show up.
 */
class BatchesListViewModel(@JvmField val database: EJuiceModel) : ViewModel() {
    @JvmField val allBatches = BatchesLiveData()
    @JvmField val readyBatches = BatchesLiveData()
    @JvmField val steepingBatches = BatchesLiveData()

    fun reload() {
        viewModelScope.launch {
            val batches = database.getSavedBatches()
            // One instant for both filters, so each batch lands in exactly one of ready and
            // steeping: 0 or fewer remaining days is ready, 1 or more is steeping.
            val now = System.currentTimeMillis()
            // viewModelScope runs on the main dispatcher, where setting LiveData values is
            // allowed.
            allBatches.value = batches
            readyBatches.value = batches.filter { it.calculateRemainingSteepDays(now) <= 0 }
            steepingBatches.value = batches.filter { it.calculateRemainingSteepDays(now) > 0 }
        }
    }

    inner class BatchesLiveData : MutableLiveData<List<EJuiceBatch>>() {
        override fun onActive() {
            reload()
        }
    }
}
