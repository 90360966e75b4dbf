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
 * days left) and the ones still steeping. Loaded when the model is created.
 */
class BatchesListViewModel(@JvmField val database: EJuiceModel) : ViewModel() {
    @JvmField val allBatches = MutableLiveData<List<EJuiceBatch>>()
    @JvmField val readyBatches = MutableLiveData<List<EJuiceBatch>>()
    @JvmField val steepingBatches = MutableLiveData<List<EJuiceBatch>>()

    init {
        viewModelScope.launch {
            val batches = database.getSavedBatches()
            val now = System.currentTimeMillis()
            allBatches.value = batches
            readyBatches.value = batches.filter { it.calculateRemainingSteepDays(now) <= 0 }
            steepingBatches.value = batches.filter { it.calculateRemainingSteepDays(now) > 0 }
        }
    }
}
