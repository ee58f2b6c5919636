/*
 * Tests the address screens end to end. The list activity starts the editor through intents, and
 * the test picks those up and launches them itself. The editor's fields are reached through its
 * private binding. Saved addresses go to the database through EventHelper, and the list only shows
 * changes after the activity is paused and resumed, which is why each check follows pause and
 * resume. A local ContentProvider plays the contacts provider for the import path. Prefs flags
 * decide whether either add button opens anything.
 */
package com.talvitor.carlogbook.addresses

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityEditAddressBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.utilskotlin.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Passes profile 1 as profileid; the returned controller lets tests pause and resume the list.
     */
    private fun list() = Robolectric.buildActivity(ActivityAddressesMain::class.java,
        Intent(app, ActivityAddressesMain::class.java).putExtra("profileid", 1)).setup()

    private fun editor(next: Intent): Pair<ActivityEditAddress, ActivityEditAddressBinding> {
        val a = Robolectric.buildActivity(ActivityEditAddress::class.java, next).setup().get()
        // Reads the private field named binding by reflection, so renaming that field breaks these
        // tests at run time rather than at compile time.
        val f = ActivityEditAddress::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return a to f.get(a) as ActivityEditAddressBinding
    }

    private fun rows(a: Activity): List<String> {
        val r = a.findViewById<RecyclerView>(R.id.recycler)
        // A layout at 1000x2000 makes the RecyclerView bind its rows; only children that were laid
        // out are read, which is enough for the two or three rows used here.
        r.measure(0, 0); r.layout(0, 0, 1000, 2000)
        return (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.addressTitle).text.toString() }
    }

    /**
     * Taps the add button, launches the editor it started, fills the four fields and taps save;
     * the editor is returned so callers can check whether it finished.
     */
    private fun addByHand(main: Activity, name: String, street: String, postcode: String, city: String): ActivityEditAddress {
        main.findViewById<android.view.View>(R.id.fab).performClick()
        val (ed, b) = editor(shadowOf(main).nextStartedActivity)
        b.addressEditContent.addaddresstitle.setText(name)
        b.addressEditContent.addstreet.setText(street)
        b.addressEditContent.addpostcode.setText(postcode)
        b.addressEditContent.addcity.setText(city)
        b.addressEditContent.saveaddress.performClick()
        return ed
    }

    @Test
    fun addSearchEditDeleteThroughTheScreens() {
        val ctl = list()
        val main = ctl.get()
        // An empty title is refused with a toast, and the editor stays open.
        val refused = addByHand(main, "", "Main Street 5", "12345", "Springfield")
        assertEquals(app.getString(R.string.enter_profile_name), ShadowToast.getTextOfLatestToast())
        assertTrue(!refused.isFinishing)
        assertTrue(addByHand(main, "Office", "Main Street 5", "12345", "Springfield").isFinishing)
        // An empty postcode is accepted.
        addByHand(main, "Home", "Oak Lane 1", "", "Shelbyville")
        ctl.pause().resume()
        // Office was saved first, yet Home is listed first, so rows are ordered by title rather
        // than by insertion.
        assertEquals(listOf("Home", "Office"), rows(main))
        // The stored city field joins postcode and city with a space: 12345 and Springfield give
        // 12345 Springfield.
        assertEquals("12345 Springfield", EventHelper.getAllAddresses(app)[1].city)

        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("spring", false)
        // The query spring matches only the city Springfield, despite the capital letter: the
        // filter ignores case and looks beyond the title.
        assertEquals(listOf("Office"), rows(main))

        val r = main.findViewById<RecyclerView>(R.id.recycler)
        // The edit icon of the first filtered row opens the editor filled with that address.
        r.getChildAt(0).findViewById<android.view.View>(R.id.editaddress).performClick()
        var (ed, b) = editor(shadowOf(main).nextStartedActivity)
        assertEquals("Main Street 5", b.addressEditContent.addstreet.text.toString())
        b.addressEditContent.addaddresstitle.setText("Head office")
        b.addressEditContent.saveaddress.performClick()
        ctl.pause().resume()
        // Head office now sorts ahead of Home, and both show again, so the reload after resume
        // ignores the earlier search text.
        assertEquals(listOf("Head office", "Home"), rows(main))

        // Tapping the row itself also opens the editor.
        r.getChildAt(0).findViewById<android.view.View>(R.id.onClickItem).performClick()
        ed = editor(shadowOf(main).nextStartedActivity).first
        shadowOf(ed).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the main looper run whatever the confirmation posted before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ed.isFinishing)
        ctl.pause().resume()
        assertEquals(listOf("Home"), rows(main))
    }

    /** A stand-in for the phone's contacts provider holding one contact with a postal address. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Any URI other than the Data table gets a one-row cursor holding only a lookup key. Data
         * queries are told apart by the second selection argument, the MIME type. They return a
         * phone row, the postal row or an empty cursor.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, args: Array<out String>?, o: String?): Cursor {
            if (uri != ContactsContract.Data.CONTENT_URI)
                return MatrixCursor(arrayOf(ContactsContract.Contacts.LOOKUP_KEY)).apply { addRow(arrayOf("k1")) }
            // The app's Data queries must pass at least two selection arguments; a null array or
            // one with fewer elements throws here.
            return when (args!![1]) {
                "vnd.android.cursor.item/phone_v2" -> MatrixCursor(arrayOf("has_phone_number", "display_name", "data1", "data2", "data3", "data5"))
                    .apply { addRow(arrayOf("1", "Anna Smith", "0123", 2, "Smith", null)) }
                StructuredPostal.CONTENT_ITEM_TYPE -> MatrixCursor(arrayOf(StructuredPostal.POBOX, StructuredPostal.STREET,
                    StructuredPostal.CITY, StructuredPostal.REGION, StructuredPostal.POSTCODE, StructuredPostal.COUNTRY,
                    StructuredPostal.NEIGHBORHOOD, StructuredPostal.FORMATTED_ADDRESS))
                    .apply { addRow(arrayOf(null, "Elm Road 12", "Riverton", null, "54321", null, null, null)) }
                else -> MatrixCursor(arrayOf("data1"))
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun importFromContactIsForBuyersOnly() {
        // Registers the fake under the real contacts authority, so the app's resolver queries
        // reach it.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = list().get()
        main.findViewById<android.view.View>(R.id.addcontact).performClick()
        // Without a purchase the contact button starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)

        Prefs(app).isPurchased = true
        main.findViewById<android.view.View>(R.id.addcontact).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The fake never reads the id 7 in the picked URI; it answers every query the same way.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")))
        val (ed, b) = editor(shadowOf(main).nextStartedActivity)
        assertEquals("Anna Smith", b.addressEditContent.addaddresstitle.text.toString())
        // Street and house number may be joined by one or more spaces.
        assertTrue(b.addressEditContent.addstreet.text.matches(Regex("Elm Road +12")))
        b.addressEditContent.saveaddress.performClick()
        assertTrue(ed.isFinishing)
        val saved = EventHelper.getAllAddresses(app).single()
        // Postcode 54321 and city Riverton are joined in the same way as on the manual path.
        assertEquals("54321 Riverton", saved.city)
    }

    @Test
    fun addingByHandNeedsPurchaseOrCoins() {
        val prefs = Prefs(app)
        // With no coins and no purchase, the add button opens nothing.
        prefs.rewardCoins = 0
        val main = list().get()
        main.findViewById<android.view.View>(R.id.fab).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        prefs.isPurchased = true
        main.findViewById<android.view.View>(R.id.fab).performClick()
        // A purchase alone opens the editor, even with zero coins.
        assertEquals(ActivityEditAddress::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
