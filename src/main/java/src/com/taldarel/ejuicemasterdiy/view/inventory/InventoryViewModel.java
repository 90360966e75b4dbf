package com.taldarel.ejuicemasterdiy.view.inventory;

import androidx.lifecycle.LiveData;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import app.ui.base.RxViewModel;
import app.db.dao.InventoryByAmountAscFactory;
import app.db.dao.InventoryByAmountDescFactory;
import app.db.dao.InventoryByLastUpdatedFactory;
import app.db.dao.InventoryDaoImpl;
import app.db.dao.InventorySearchByAmountAscFactory;
import app.db.dao.InventorySearchByAmountDescFactory;
import app.db.dao.InventorySearchByLastUpdatedFactory;
import app.db.dao.InventoryByNameFactory;
import app.model.InventoryModel;
import d.e.a.a;

import k.s.e;
import k.s.h;
import k.u.r_2;

import o.p.b.j_2;

/**
 * Supplies the paged inventory list for the current search filter and the sort mode stored in
 * preferences.
 */
public final class InventoryViewModel extends RxViewModel {

    public final InventoryModel model;
    public final a<InventoryItem> pendingItem;
    public LiveData<h<InventoryItem>> items;
    /**
     * An empty filter lists the whole inventory; any other text switches to the name-or-brand
     * search queries.
     */
    public String filter;

    public InventoryViewModel(InventoryModel inventoryModel) {
        model = inventoryModel;
        filter = "";
        this.pendingItem = new a<>();
    }

    // Sort modes: 0 name, 1 amount ascending, 2 amount descending, 3 last updated first.
    public final LiveData<h<InventoryItem>> queryItems() {
        LiveData<h<InventoryItem>> liveData = null;
        int i = 1;
        // i is 0 only when the filter is empty, which selects the unfiltered branch below.
        if (filter.length() == 0) {
            i = 0;
        }
        if (i == 0) {
            InventoryModel inventoryModel = model;
            int sortMode = inventoryModel.preferences.getSortMode();
            e.a<Integer, InventoryItem> factory;
            if (sortMode == 0) {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.inventoryDao();
                r_2 statement = r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY name", 0);
                factory = new InventoryByNameFactory(dao, statement);
            } else if (sortMode == 3) {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.inventoryDao();
                r_2 statement = r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY lastUpdatedDate DESC", 0);
                factory = new InventoryByLastUpdatedFactory(dao, statement);
            } else if (sortMode == 1) {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.inventoryDao();
                r_2 statement = r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY amountMl ASC", 0);
                factory = new InventoryByAmountAscFactory(dao, statement);
            } else if (sortMode == 2) {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.inventoryDao();
                r_2 statement = r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY amountMl DESC", 0);
                factory = new InventoryByAmountDescFactory(dao, statement);
            } else {
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel.database.inventoryDao();
                r_2 statement = r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory ORDER BY name", 0);
                factory = new InventoryByNameFactory(dao, statement);
            }
            // Page size comes from itemLimit; the other arguments keep their defaults.
            liveData = k.o.i0.a.q(factory, inventoryModel.itemLimit, null, null, null, 14);
        } else {
            InventoryModel inventoryModel2 = model;
            String str = filter;
            j_2.e(str, "filter");
            int sortMode2 = inventoryModel2.preferences.getSortMode();
            e.a<Integer, InventoryItem> factory;
            if (sortMode2 == 0) {
                // Name order while searching goes through the DAO's own search query, not an
                // inline statement.
                factory = ((InventoryDaoImpl) inventoryModel2.database.inventoryDao()).searchInventory(str);
            } else if (sortMode2 == 3) {
                // The filter is bound to both placeholders, so a row matches when its name or its
                // brand contains the text. The filter is bound as a parameter, so quotes in it
                // cannot alter the SQL, but % and _ in it still act as LIKE wildcards.
                r_2 statement = r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%' ORDER BY lastUpdatedDate DESC", 2);
                statement.o(1, str);
                statement.o(2, str);
                InventoryDaoImpl dao = (InventoryDaoImpl) inventoryModel2.database.inventoryDao();
                factory = new InventorySearchByLastUpdatedFactory(dao, statement);
            } else if (sortMode2 == 1) {
                r_2 statement2 = r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%' ORDER BY amountMl ASC", 2);
                statement2.o(1, str);
                statement2.o(2, str);
                InventoryDaoImpl dao2 = (InventoryDaoImpl) inventoryModel2.database.inventoryDao();
                factory = new InventorySearchByAmountAscFactory(dao2, statement2);
            } else if (sortMode2 == 2) {
                r_2 statement3 = r_2.h("SELECT `inventory`.`id` AS `id`, `inventory`.`name` AS `name`, `inventory`.`brand` AS `brand`, `inventory`.`amountMl` AS `amountMl`, `inventory`.`addedDate` AS `addedDate`, `inventory`.`lastUpdatedDate` AS `lastUpdatedDate` FROM inventory WHERE name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%' ORDER BY amountMl DESC", 2);
                statement3.o(1, str);
                statement3.o(2, str);
                InventoryDaoImpl dao3 = (InventoryDaoImpl) inventoryModel2.database.inventoryDao();
                factory = new InventorySearchByAmountDescFactory(dao3, statement3);
            } else {
                // Unknown sort values in search mode also fall back to the name-ordered search.
                factory = ((InventoryDaoImpl) inventoryModel2.database.inventoryDao()).searchInventory(str);
            }
            liveData = k.o.i0.a.q(factory, inventoryModel2.itemLimit, null, null, null, 14);
        }
        this.items = liveData;
        return liveData;
    }
}
