/*
 * Writes an inventory item into a Parcel and reads it back, the path it takes as a navigation
 * argument between screens. The test expects the copy to equal the original and to match it by
 * name and brand.
 */
package com.taldarel.ejuicemasterdiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.taldarel.ejuicemasterdiy.db.entities.InventoryItem;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An inventory item travels between screens as a navigation argument: it must survive a parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InventoryItemParcelTest {

    @Test
    public void inventoryItemSurvivesParcel() {
        InventoryItem item = new InventoryItem(3L, "Vanilla", "Acme", 25, new Date(1000L), new Date(2000L));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(item, 0);
        // Rewinds to the start; otherwise the read begins after the data that was just written.
        parcel.setDataPosition(0);
        InventoryItem back = parcel.readParcelable(InventoryItem.class.getClassLoader());
        // Recycled only once the item has been read back, so the copy no longer depends on the
        // parcel.
        parcel.recycle();
        assertEquals(item, back);
        assertTrue(back.sameNameAndBrandAs(item));
    }
}
