/*
 * Buys premium through the products screen with BillingClient switched to paying, then checks what
 * premium changes: the products menu entry hides, the new-recipe screen's ad slot is gone and
 * Backup Now reaches the document picker. A second test ages the stored purchase time by four days
 * and relaunches, so the start-up re-check runs, shows the premiumCancelled dialog and turns
 * premium off. The pay switch is set on the BillingClient class itself, so the @After hook resets
 * it for later tests.
 */
package com.taldarel.ejuicemasterdiy.view.product

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.android.billingclient.api.BillingClient
import com.taldarel.ejuicemasterdiy.AppRun
import com.taldarel.ejuicemasterdiy.R
import com.taldarel.ejuicemasterdiy.view.MainActivity
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.current
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.launch
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.openTab
import com.taldarel.ejuicemasterdiy.view.shoppinglist.TabDriver.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Premium bought (billing stand-in switched to paid by the test), then taken back. */
@RunWith(RobolectricTestRunner::class)
class PremiumPurchaseTest {

    @After
    fun unpaid() = BillingClient.setUserPays(false)

    /** Opens the products screen from the categories menu and taps Buy. */
    private fun buy(main: MainActivity) {
        AppRun.perform(main, "menu menu_products")
        // The menu action only records the intent, so the products activity is built from that
        // intent by hand.
        val products = Robolectric.buildActivity(ProductsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The test waits until Buy is actually shown before clicking it.
        assertTrue(settle { products.findViewById<View>(R.id.btBuy)?.isShown == true })
        products.findViewById<View>(R.id.btBuy).performClick()
        settle()
    }

    @Test
    fun paidPurchaseTurnsPremiumOnHidesAdsAndOpensBackup() {
        BillingClient.setUserPays(true)
        val main = launch()
        buy(main)
        assertTrue(main.adsRemoveBoughtSubject.isAdsRemoved())
        // The options menu is rebuilt so that visibility reflects the new premium state.
        main.invalidateOptionsMenu()
        settle()
        assertFalse(main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_products).isVisible)
        AppRun.perform(main, "menu menu_new_recipe")
        settle()
        // The ad container's grandparent is the slot that premium hides.
        val slot = current(main).requireView().findViewById<View>(R.id.adContainer).parent.parent as View
        assertEquals(View.GONE, slot.visibility)
        // Back returns to the categories screen before the tab switch.
        main.onBackPressed()
        settle()
        openTab(main, R.id.nav_graph_tab_more)
        AppRun.perform(main, "tap Backup / Restore")
        settle()
        AppRun.perform(main, "tap btBackup")
        settle()
        AppRun.perform(main, "tap btBackupNow")
        settle()
        // Backup Now goes straight to the create-document picker and not to the products screen.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(main).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun revokedPurchaseShowsPremiumDeactivated() {
        BillingClient.setUserPays(true)
        val main = launch()
        buy(main)
        assertTrue(main.adsRemoveBoughtSubject.isAdsRemoved())
        // Four days on, the start-up re-check asks the verification server, which does not confirm it.
        val store = main.adsRemoveBoughtSubject
        // 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, computed as Long because of the 4L; commit()
        // writes synchronously, so the next activity reads the aged time.
        store.preferences.edit().putLong(store.timeKey, Date().time - 4L * 24 * 60 * 60 * 1000).commit()
        // A new MainActivity runs the start-up check against the aged time.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(settle { again.supportFragmentManager.findFragmentByTag("premiumCancelled") != null })
        assertFalse(again.adsRemoveBoughtSubject.isAdsRemoved())
    }
}
