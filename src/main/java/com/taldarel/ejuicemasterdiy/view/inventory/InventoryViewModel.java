/*
 * Backs the inventory list. queryItems builds a paged, observable list of inventory rows from the
 * stored sorting preference and the current filter, and removeInventoryItemFromDbById deletes a
 * row through a coroutine task. An empty filter lists the whole table with a fixed SQL ordering,
 * and a non-empty one searches name and brand. The built LiveData is also kept in items, and each
 * call replaces it with a new instance, so after filter or the sort preference changes, observers
 * must switch to the newly returned list.
 */
package com.taldarel.ejuicemasterdiy.view.inventory;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import app.ui.base.RxViewModel;
import app.db.dao.InventoryDataSourceFactory2;
import app.db.dao.InventoryDataSourceFactoryB;
import app.db.dao.InventoryItemFactory;
import app.db.dao.InventoryDaoImpl;
import app.db.dao.InventoryPagingFactoryA;
import app.db.dao.InventoryPagingFactoryB;
import app.db.dao.InventoryPagingFactoryC;
import app.db.dao.InventoryDataSourceFactory;
import app.model.InventoryModel;
import common.liveevent.LiveEvent;

import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.inventory.callbacks.DeleteInventoryItemTaskKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InventoryViewModel extends RxViewModel {

    public final InventoryModel model;
    public final LiveEvent<InventoryItem> pendingItem;
    /**
     * Null until queryItems first runs.
     */
    public LiveData<PagedList<InventoryItem>> items;
    /**
     * Search text; it must not be null, and an empty string means no filtering.
     */
    public String filter;

    public InventoryViewModel(InventoryModel inventoryModel) {
        model = inventoryModel;
        // Starting empty makes the first queryItems call list every item.
        filter = "";
        this.pendingItem = new LiveEvent<>();
    }

    // Sort modes: 0 name, 1 amount ascending, 2 amount descending, 3 last updated first.
    public final LiveData<PagedList<InventoryItem>> queryItems() {
        LiveData<PagedList<InventoryItem>> liveData = null;
        // i ends as 0 for an empty filter and 1 otherwise; only 0 takes the unfiltered branch.
        int i = 1;
        if (filter.length() == 0) {
            i = 0;
        }
        if (i == 0) {
            InventoryModel inventoryModel = model;
            // The preference is read on every call, so a changed sort mode takes effect only when
            // queryItems runs again.
            int sortMode = inventoryModel.preferences.getInventorySortingCriteria();
            DataSource.Factory<Integer, InventoryItem> factory;
            if (sortMode == 0) {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.getInventoryDao();
                // The second acquire argument is the number of bind parameters, 0 here because the
                // unfiltered queries take none.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY name", 0);
                factory = new InventoryDataSourceFactory(dao, statement);
            } else if (sortMode == 3) {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.getInventoryDao();
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY lastUpdatedDate DESC", 0);
                factory = new InventoryItemFactory(dao, statement);
            } else if (sortMode == 1) {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.getInventoryDao();
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY amountMl ASC", 0);
                factory = new InventoryDataSourceFactory2(dao, statement);
            } else if (sortMode == 2) {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.getInventoryDao();
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY amountMl DESC", 0);
                factory = new InventoryDataSourceFactoryB(dao, statement);
            } else {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.getInventoryDao();
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY name", 0);
                factory = new InventoryDataSourceFactory(dao, statement);
            }
            // The model's itemLimit is used as the page size of the paged list.
            liveData = new LivePagedListBuilder<>(factory, inventoryModel.itemLimit).build();
        } else {
            InventoryModel inventoryModel2 = model;
            String str = filter;
            Intrinsics.checkNotNullParameter(str, "filter");
            int sortMode2 = inventoryModel2.preferences.getInventorySortingCriteria();
            DataSource.Factory<Integer, InventoryItem> factory;
            if (sortMode2 == 0) {
                // Name ordering with a filter goes through the DAO's searchInventory instead of
                // the inline SQL used for the other modes.
                factory = ((InventoryDaoImpl) inventoryModel2.database.getInventoryDao()).searchInventory(str);
            } else if (sortMode2 == 3) {
                // The same filter is bound to both placeholders, so "mint" becomes LIKE '%mint%'
                // on name or brand and a row matches if either contains it; any % or _ inside the
                // filter acts as a LIKE wildcard.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%' ORDER BY lastUpdatedDate DESC", 2);
                statement.bindString(1, str);
                statement.bindString(2, str);
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel2.database.getInventoryDao();
                factory = new InventoryPagingFactoryC(dao, statement);
            } else if (sortMode2 == 1) {
                RoomSQLiteQuery statement2 = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%' ORDER BY amountMl ASC", 2);
                statement2.bindString(1, str);
                statement2.bindString(2, str);
                InventoryDaoImpl dao2 = (InventoryDaoImpl) inventoryModel2.database.getInventoryDao();
                factory = new InventoryPagingFactoryA(dao2, statement2);
            } else if (sortMode2 == 2) {
                RoomSQLiteQuery statement3 = RoomSQLiteQuery.acquire("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%' ORDER BY amountMl DESC", 2);
                statement3.bindString(1, str);
                statement3.bindString(2, str);
                InventoryDaoImpl dao3 = (InventoryDaoImpl) inventoryModel2.database.getInventoryDao();
                factory = new InventoryPagingFactoryB(dao3, statement3);
            } else {
                // Unknown sort modes with a filter also use searchInventory.
                factory = ((InventoryDaoImpl) inventoryModel2.database.getInventoryDao()).searchInventory(str);
            }
            liveData = new LivePagedListBuilder<>(factory, inventoryModel2.itemLimit).build();
        }
        // Stored so other code can reach the current list; the previous LiveData is replaced, not
        // updated.
        this.items = liveData;
        return liveData;
    }

    /**
     * Deletes the item with this id (swipe, after the confirm dialog); the paged list reloads on its own.
     */
    public final void removeInventoryItemFromDbById(Long id) {
        // Launched in viewModelScope with DEFAULT start, so the call returns at once and the
        // deletion is cancelled if the view model is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteInventoryItemTaskKt.deleteInventoryItem(this, id, continuation));
    }
}
