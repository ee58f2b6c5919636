/*
 * Drives the profile screen's toolbar menu and two of the screens it leads to, checking behaviour
 * through views, started intents and stored preferences. The menu test clicks each item and then
 * reads the next started intent from the shadow activity, so every click must be followed by
 * exactly one read before the next click. The contact test checks that the send button refuses an
 * incomplete form and otherwise builds a mail chooser. The texts test saves a trip label through
 * Prefs and reads it back on the mileage allowance screen.
 */
package com.talvitor.carlogbook.profilemenu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.SettingsSupportActivity
import com.talvitor.carlogbook.calculation.MileageAllowance
import com.talvitor.carlogbook.changetexts.ChangeTextsActivity
import com.talvitor.carlogbook.contact.Contact
import com.talvitor.carlogbook.impressum.PolicyActivity
import com.talvitor.carlogbook.premiumversion.PurchaseMainActivity
import com.talvitor.carlogbook.profile.ProfileActivity
import com.talvitor.carlogbook.utilskotlin.Prefs
import io.github.tonnyl.whatsnew.WhatsNew
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest {
    /**
     * Runs pending main-looper tasks, so posted work such as a dialog fragment commit takes effect
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun everyMenuItemOpensItsScreen() {
        val list = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Maps each menu item to the activity class its click must start; each loop pass takes one
        // intent from the started-activity queue.
        val screens = mapOf(R.id.nav_about to PolicyActivity::class.java, R.id.nav_proversion to PurchaseMainActivity::class.java,
            R.id.nav_contact to Contact::class.java, R.id.nav_changetexts to ChangeTextsActivity::class.java,
            R.id.nav_settings to SettingsSupportActivity::class.java)
        for ((item, screen) in screens) {
            shadowOf(list).clickMenuItem(item)
            val next = shadowOf(list).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            // Building the opened screen from the captured intent also checks that it starts; only
            // the policy screen gets a content check.
            val opened = Robolectric.buildActivity(screen, next).setup().get()
            if (screen == PolicyActivity::class.java) {
                assertTrue(opened.findViewById<TextView>(R.id.tv_impressum).text.contains("Privacy policy"))
            }
        }
        shadowOf(list).clickMenuItem(R.id.nav_moreapps)
        // This item opens an outside view intent, so only the action is compared, not a component.
        assertEquals(Intent.ACTION_VIEW, shadowOf(list).nextStartedActivity.action)
        shadowOf(list).clickMenuItem(R.id.nav_news)
        // The news dialog is added through the fragment manager, which commits asynchronously, so
        // the looper must run before the fragment list is read.
        idle()
        assertTrue(list.supportFragmentManager.fragments.any { it is WhatsNew && it.dialog!!.isShowing })
    }

    @Test
    fun contactRefusesAnEmptyFieldAndMailsTheDeveloper() {
        val contact = Robolectric.buildActivity(Contact::class.java).setup().get()
        contact.findViewById<EditText>(R.id.edtSubject).setText("Export question")
        contact.findViewById<View>(R.id.btnSend).performClick()
        // With only the subject filled, the send click shows the fill-in toast and starts nothing.
        assertEquals(contact.getString(R.string.contact_fill_in), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(contact).nextStartedActivity)
        contact.findViewById<EditText>(R.id.edtMessage).setText("Can the export include notes?")
        contact.findViewById<View>(R.id.btnSend).performClick()
        val chooser = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The chooser carries the mail intent in EXTRA_INTENT; the data is a bare mailto: URI, and
        // address, subject and body travel as extras.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(contact.getString(R.string.contact_mail_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Export question", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Can the export include notes?", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun changedTextsAreSavedAndShownWhereTheAppShowsThem() {
        val screen = Robolectric.buildActivity(ChangeTextsActivity::class.java).setup().get()
        val business = screen.findViewById<EditText>(R.id.texttripbusiness)
        val standard = business.text.toString()
        // Saving an empty field must keep the text shown at start, so Prefs still holds that
        // default afterwards.
        business.setText("")
        screen.findViewById<View>(R.id.savebutton).performClick()
        assertEquals(standard, Prefs(screen).businessTrip)
        business.setText("Client visit")
        screen.findViewById<View>(R.id.savebutton).performClick()
        // The allowance screen is opened for profile 1 because it is where the saved business
        // label appears.
        val allowance = Robolectric.buildActivity(MileageAllowance::class.java,
            Intent(screen, MileageAllowance::class.java).putExtra("profileid", 1)).setup().get()
        assertEquals("Client visit", allowance.findViewById<TextView>(R.id.drivetypebusinesstitle).text.toString())
    }
}
