/*
 * Checks the premium purchase flow where billing is unavailable, and how the purchase flags in
 * Prefs end up after screens start. The first test walks from the purchase hub to each purchase
 * screen and confirms that no flag becomes set. The second sets flags directly and watches what
 * ProfileActivity, OneTimePurchaseActivity and SubscriptionActivityMulti leave in isPurchased.
 * Prefs is bound to the application, so a flag written by one step is what the next activity
 * reads.
 */
package com.talvitor.carlogbook.profilemenu

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.premiumversion.OneTimePurchaseActivity
import com.talvitor.carlogbook.premiumversion.PurchaseMainActivity
import com.talvitor.carlogbook.premiumversion.SubscriptionActivityMulti
import com.talvitor.carlogbook.profile.ProfileActivity
import com.talvitor.carlogbook.utilskotlin.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    /**
     * Bound to the test application, so it reads and writes the same preferences as the activities
     * under test.
     */
    private val prefs = Prefs(RuntimeEnvironment.getApplication())
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun purchaseScreensSayBillingIsUnavailableAndStayUnpaid() {
        val hub = Robolectric.buildActivity(PurchaseMainActivity::class.java).setup().get()
        // Runs posted billing callbacks so the price text has switched to the unavailable message
        // before it is read.
        idle()
        val unavailable = hub.getString(R.string.billing_unavailable)
        assertEquals(unavailable, hub.findViewById<TextView>(R.id.priceinfo).text.toString())
        // Pairs each hub button with the buy button found on the screen that button opens.
        for ((button, buy) in listOf(R.id.ontimepurchase to R.id.premiumbutton, R.id.monthlysubscription to R.id.premiumbuttonmonthly)) {
            hub.findViewById<View>(button).performClick()
            val next = shadowOf(hub).nextStartedActivity
            // The target class comes from the started intent, so one loop covers both the one-time
            // and the subscription screen.
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className)
                .asSubclass(android.app.Activity::class.java), next).setup().get()
            idle()
            assertEquals(unavailable, screen.findViewById<TextView>(R.id.priceinfo).text.toString())
            screen.findViewById<View>(buy).performClick()
            idle()
            // A buy click while billing is unavailable must not start any activity.
            assertNull(shadowOf(screen).nextStartedActivity)
        }
        assertFalse(prefs.isPurchased || prefs.oneTimePurchase || prefs.subscriptionPurchase)
    }

    @Test
    fun onlyARecordedPurchaseCountsAsPaid() {
        // A flag without a purchase behind it (e.g. restored from a backup) is dropped at start.
        prefs.isPurchased = true
        Robolectric.buildActivity(ProfileActivity::class.java).setup()
        assertFalse(prefs.isPurchased)
        // A recorded purchase (set by this test only) makes the user paid: no second sale, no pro item.
        prefs.oneTimePurchase = true
        val oneTime = Robolectric.buildActivity(OneTimePurchaseActivity::class.java).setup().get()
        assertTrue(prefs.isPurchased)
        oneTime.findViewById<View>(R.id.premiumbutton).performClick()
        assertEquals("You have already bought the premium version !", ShadowToast.getTextOfLatestToast())
        val list = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        idle()
        assertFalse(list.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.nav_proversion).isVisible)
        prefs.oneTimePurchase = false
        // Starting the subscription screen after the one-time flag is cleared must leave
        // isPurchased false.
        Robolectric.buildActivity(SubscriptionActivityMulti::class.java).setup()
        assertFalse(prefs.isPurchased)
    }
}
