/*
 * Tests the reasons list and its editor end to end for profile 1. list() returns the controller,
 * so a test can pause and resume the list to reload it after an edit. editor() opens whatever
 * intent the list just started and reads its private view binding by reflection to fill the
 * fields. The editor saves on a background thread and finishes at once, so each save is followed
 * by waitFor polling the database before the list is resumed and read. rows lays the recycler out
 * by hand so that its rows exist as child views.
 */
package com.talvitor.carlogbook.reasons

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityEditReasonsBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.utilskotlin.Prefs
import org.junit.Assert.assertEquals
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
class ReasonsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun list() = Robolectric.buildActivity(ActivityReasonsMain::class.java,
        Intent(app, ActivityReasonsMain::class.java).putExtra("profileid", 1)).setup()

    /**
     * Reflection is needed because binding is private; the pair gives the activity for lifecycle
     * checks and the binding for its fields.
     */
    private fun editor(next: Intent): Pair<ActivityEditReasons, ActivityEditReasonsBinding> {
        val a = Robolectric.buildActivity(ActivityEditReasons::class.java, next).setup().get()
        val f = ActivityEditReasons::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return a to f.get(a) as ActivityEditReasonsBinding
    }

    private fun rows(a: Activity): List<View> {
        val r = a.findViewById<RecyclerView>(R.id.recycler)
        // Measuring and laying out at 1000 by 2000 makes the recycler bind its rows as children
        // before they are counted.
        r.measure(0, 0); r.layout(0, 0, 1000, 2000)
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    private fun titles(a: Activity) = rows(a).map { it.findViewById<TextView>(R.id.reasonTitle).text.toString() }

    /** The editor writes on a background thread and finishes at once; wait for the write. */
    private fun waitFor(done: () -> Boolean) {
        // At most 200 tries of 10 ms, about two seconds, running the main looper each time so
        // posted results are delivered.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("not written")
    }

    /**
     * Fills and saves the form without checking the result; the caller checks isFinishing on the
     * returned editor to tell a refused save from an accepted one.
     */
    private fun add(main: Activity, title: String, fixed: Boolean): ActivityEditReasons {
        main.findViewById<View>(R.id.fab).performClick()
        val (ed, b) = editor(shadowOf(main).nextStartedActivity)
        b.reasonsEditContent.addreasontitle.setText(title)
        b.reasonsEditContent.reasondescription.setText("Meeting")
        b.reasonsEditContent.isfixedcheckbox.isChecked = fixed
        b.reasonsEditContent.savereason.performClick()
        return ed
    }

    @Test
    fun addEditDeleteThroughTheScreens() {
        val prefs = Prefs(app)
        val ctl = list()
        val main = ctl.get()
        val refused = add(main, "", false)
        assertEquals(app.getString(R.string.reason_enter_title), ShadowToast.getTextOfLatestToast())
        // An empty title keeps the editor open.
        assertTrue(!refused.isFinishing)
        assertTrue(add(main, "Client visit", false).isFinishing)
        // A new reason costs a free user one coin.
        waitFor { EventHelper.getReasonsCount(app) == 1 && prefs.rewardCoins == 14 }
        // Pausing and resuming makes the list reload from the database.
        ctl.pause().resume()
        assertEquals(listOf("Client visit"), titles(main))

        rows(main)[0].findViewById<View>(R.id.editReason).performClick()
        val (ed, b) = editor(shadowOf(main).nextStartedActivity)
        assertEquals("Meeting", b.reasonsEditContent.reasondescription.text.toString())
        b.reasonsEditContent.addreasontitle.setText("Customer visit")
        b.reasonsEditContent.savereason.performClick()
        assertTrue(ed.isFinishing)
        waitFor { EventHelper.getAllReasons(app)[0].title == "Customer visit" }
        ctl.pause().resume()
        assertEquals(listOf("Customer visit"), titles(main))

        // Tapping the row body opens the editor for that reason, and its menu holds the delete
        // action.
        rows(main)[0].findViewById<View>(R.id.onClickItem).performClick()
        val del = editor(shadowOf(main).nextStartedActivity).first
        shadowOf(del).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { EventHelper.getReasonsCount(app) == 0 }
        ctl.pause().resume()
        assertEquals(emptyList<String>(), titles(main))
    }

    @Test
    fun onlyOneReasonIsFixed() {
        val ctl = list()
        val main = ctl.get()
        add(main, "Commute", true)
        waitFor { EventHelper.getReasonsCount(app) == 1 }
        ctl.pause().resume()
        rows(main) // Commute's row is painted as the default; the list reuses it below.
        add(main, "Delivery", true)
        waitFor { EventHelper.getReasonsCount(app) == 2 }
        // Saving Delivery as fixed clears the flag on Commute, so only one reason stores isFixed
        // as 1.
        assertEquals(listOf("Commute" to 0, "Delivery" to 1), EventHelper.getAllReasons(app).map { it.title to it.isFixed })
        ctl.pause().resume()
        val fixedColour = ContextCompat.getColor(app, R.color.privatetrip)
        // Only the second card may carry the fixed colour, so the reused Commute row must have
        // been repainted.
        assertEquals(listOf(false, true), rows(main).map {
            (it as CardView).cardBackgroundColor.defaultColor == fixedColour })
    }

    @Test
    fun editorOfUnknownReasonOpensEmptyAndVoiceInputStarts() {
        // No reason 99 is stored; in edit mode the editor must still open, with an empty title.
        val (ed, b) = editor(Intent(app, ActivityEditReasons::class.java)
            .putExtra("reasonid", 99).putExtra("startmode", "edit"))
        assertEquals("", b.reasonsEditContent.addreasontitle.text.toString())
        b.reasonsEditContent.buttonvoicerec.performClick()
        // Speech recognition is started for a result, so the recognised text can come back to the
        // editor.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(ed).nextStartedActivityForResult.intent.action)
    }
}
