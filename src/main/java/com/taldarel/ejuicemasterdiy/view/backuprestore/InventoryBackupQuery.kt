/*
 * Reads the whole inventory table for backup with a raw query on the IO dispatcher. Each cursor
 * row becomes an InventoryItem, in ascending id order.
 */
package com.taldarel.ejuicemasterdiy.view.backuprestore

import androidx.sqlite.db.SimpleSQLiteQuery
import app.model.InventoryModel
import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Every inventory row, for the backup; dates are stored as epoch milliseconds.
 */
suspend fun InventoryModel.getAllInventoryItems(): List<InventoryItem> = withContext(Dispatchers.IO) {
    // use closes the cursor even when reading a row throws; getColumnIndexOrThrow throws
    // IllegalArgumentException if a column is absent.
    database.query(SimpleSQLiteQuery("SELECT * FROM inventory ORDER BY id")).use { c ->
        val items = ArrayList<InventoryItem>(c.count)
        while (c.moveToNext()) {
            items.add(
                InventoryItem(
                    c.getLong(c.getColumnIndexOrThrow("id")),
                    c.getString(c.getColumnIndexOrThrow("name")),
                    c.getString(c.getColumnIndexOrThrow("brand")),
                    c.getInt(c.getColumnIndexOrThrow("amountMl")),
                    Date(c.getLong(c.getColumnIndexOrThrow("addedDate"))),
                    Date(c.getLong(c.getColumnIndexOrThrow("lastUpdatedDate")))
                )
            )
        }
        // The list is the value of the use block, and so also of withContext.
        items
    }
}
