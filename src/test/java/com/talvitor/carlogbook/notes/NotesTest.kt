/*
 * Drives the notes list and editor of one profile: adding through the floating button, refusing an
 * empty title, searching, editing and deleting. It also checks that another profile's note is
 * neither shown nor touched. editor builds ActivityEditNotes from the intent the list started and
 * reads its private binding by reflection to reach the input fields. rows forces a layout pass so
 * the RecyclerView has child views, and titles sorts their texts so the checks don't depend on
 * list order. After each change the list is paused and resumed before its titles are compared.
 */
package com.talvitor.carlogbook.notes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.databinding.ActivityEditNotesBinding
import com.talvitor.carlogbook.db.EventHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun editor(next: Intent): Pair<ActivityEditNotes, ActivityEditNotesBinding> {
        val a = Robolectric.buildActivity(ActivityEditNotes::class.java, next).setup().get()
        // binding is private, so it is reached by reflection with isAccessible set.
        val f = ActivityEditNotes::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return a to f.get(a) as ActivityEditNotesBinding
    }

    private fun rows(a: Activity): List<View> {
        val r = a.findViewById<RecyclerView>(R.id.recycler)
        // A measure with spec 0 (unspecified) and a 1000×2000 layout make the RecyclerView create
        // and bind rows for its items.
        r.measure(0, 0); r.layout(0, 0, 1000, 2000)
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    private fun titles(a: Activity) = rows(a).map { it.findViewById<TextView>(R.id.title).text.toString() }.sorted()

    private fun add(main: Activity, title: String, text: String): ActivityEditNotes {
        main.findViewById<View>(R.id.fab).performClick()
        val (ed, b) = editor(shadowOf(main).nextStartedActivity)
        b.notesEditContent.texttitle.setText(title)
        b.notesEditContent.ACTVNote.setText(text)
        // Saving finishes the editor only when the note is accepted; callers check this through
        // isFinishing.
        b.notesEditContent.BTSaveTrip.performClick()
        return ed
    }

    @Test
    fun addSearchEditDeleteNotesOfOneProfile() {
        fun list(profile: Int) = Robolectric.buildActivity(ActivityNotesMain::class.java,
            Intent(app, ActivityNotesMain::class.java).putExtra("profileid", profile)).setup()
        // Profile 3's note must stay out of profile 2's list and still exist after profile 2's
        // deletions.
        add(list(3).get(), "Other car", "Not shown for profile 2")
        val ctl = list(2)
        val main = ctl.get()
        val refused = add(main, "", "No title")
        assertEquals(app.getString(R.string.note_enter_title), ShadowToast.getTextOfLatestToast())
        assertTrue(!refused.isFinishing)
        assertTrue(add(main, "Tyres", "Winter tyres on").isFinishing)
        add(main, "Oil", "Oil changed")
        // The test relies on pause and resume to reload the list.
        ctl.pause().resume()
        assertEquals(listOf("Oil", "Tyres"), titles(main))

        val search = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            .menu.findItem(R.id.action_search).actionView as SearchView
        // "winter" appears in no title, only in the text "Winter tyres on", so the search is
        // expected to look at note text and to ignore case.
        search.setQuery("winter", false)
        assertEquals(listOf("Tyres"), titles(main))
        // An empty query brings the full list back for the row clicks that follow.
        search.setQuery("", false)

        rows(main).first { it.findViewById<TextView>(R.id.title).text == "Tyres" }.performClick()
        val (ed, b) = editor(shadowOf(main).nextStartedActivity)
        assertEquals("Winter tyres on", b.notesEditContent.ACTVNote.text.toString())
        b.notesEditContent.texttitle.setText("Summer tyres")
        b.notesEditContent.BTSaveTrip.performClick()
        assertTrue(ed.isFinishing)
        ctl.pause().resume()
        assertEquals(listOf("Oil", "Summer tyres"), titles(main))

        rows(main).first { it.findViewById<TextView>(R.id.title).text == "Oil" }.performClick()
        val del = editor(shadowOf(main).nextStartedActivity).first
        shadowOf(del).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The deletion is confirmed in a dialog; idling after the positive button lets it finish
        // before the editor is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(del.isFinishing)
        ctl.pause().resume()
        assertEquals(listOf("Summer tyres"), titles(main))
        assertEquals(listOf("Other car"), EventHelper.getAllNotesByUserid(app, 3).map { it.title })
    }
}
