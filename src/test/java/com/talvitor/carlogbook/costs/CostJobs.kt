/*
 * Shared Robolectric tests for every cost kind. A concrete subclass passes a CostKind naming its
 * list, editor, export and print activities, plus a reader of its saved entries, and each test
 * runs the same flows through those screens. Two shadows stand in for services missing here:
 * RecordingPrintManager collects print job names, and ReadyGeocoder answers with a preset address,
 * both through static state. Entries are saved by driving the editor. Then settle drains
 * AsyncTask's serial executor and the main looper, so reloads and exports have finished before the
 * checks run.
 */
package com.talvitor.carlogbook.costs

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.talvitor.carlogbook.utilskotlin.PrintTools
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** One cost kind: its screens, its entries in the database and its export file's column count. */
class CostKind(
    val list: Class<out Activity>, val editor: Class<out Activity>, val export: Class<out Activity>,
    val print: Class<out Activity>, val columns: Int, val hasLiter: Boolean,
    val entries: (android.content.Context, Int) -> List<Pair<String, Double>>
)

/** Records the print jobs that PrintTools hands to the print framework (no print service here). */
@Implements(PrintManager::class)
class RecordingPrintManager {
    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
        // Only the job name is kept; callers get null instead of a PrintJob.
        jobs += name
        return null
    }

    companion object {
        /**
         * Static, so it outlives each shadow instance; addProfile clears it before every test.
         */
        val jobs = mutableListOf<String>()
    }
}

/** A geocoder that answers every position with the address a test sets (no geocoding service here). */
@Implements(Geocoder::class)
class ReadyGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(answer)

    companion object {
        // Null makes the shadow answer with an empty list.
        var answer: Address? = null
    }
}

/**
 * The jobs of one cost kind, run through the app's own screens: the list, the editor, the export
 * (CSV/XLS to a picked document or by e-mail) and the print screen. Subclasses name the kind.
 */
@Config(shadows = [RecordingPrintManager::class, ReadyGeocoder::class])
abstract class CostJobs(private val kind: CostKind) {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var profileid = 0
    /**
     * Three dates in three months; the default export range, feb to mar, should take in only the
     * last two.
     */
    private val jan = LocalDate(2024, 1, 10)
    private val feb = LocalDate(2024, 2, 15)
    private val mar = LocalDate(2024, 3, 20)

    @Before
    fun addProfile() {
        // FileProvider keeps the roots it read in a static cache; each test has its own files dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        RecordingPrintManager.jobs.clear()
        EventHelper.addProfile(ProfileModel().apply { name = "Family car"; licenseplate = "B-XY 123"; carmodel = "Estate"; description = "blue"; picture = ""; option = ""; optiontwo = "" }, app)
        // Looks the profile up by name to get the id the database assigned; first throws if the
        // profile is missing.
        profileid = EventHelper.getAllProfiles(app).first { it.name == "Family car" }.id
    }

    /** Lets the background tasks (AsyncTask's serial executor) and the main looper run out. */
    private fun settle() = repeat(3) {
        val done = CountDownLatch(1)
        // This task runs only after every task queued earlier on the serial executor, so waiting
        // for it drains them. The three rounds also cover tasks queued by callbacks that the
        // looper has just run.
        AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
        // Waits at most 20 seconds; a timeout is not reported, and the round goes on.
        done.await(20, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickDate(activity: Activity, viewId: Int, date: LocalDate) {
        activity.findViewById<View>(viewId).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The dialog takes zero-based months while Joda's monthOfYear runs from 1 to 12, so
        // February 15 is set as (2024, 1, 15).
        dialog.updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: Activity, id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    /** Fills and saves the editor started by [intent]; returns the editor. */
    private fun save(intent: Intent, title: String, price: String, date: LocalDate? = null): Activity {
        val editor = Robolectric.buildActivity(kind.editor, intent).setup().get()
        // When editing, no date is passed, and the editor keeps the date it loaded.
        if (date != null) pickDate(editor, R.id.ET_StartDate, date)
        text(editor, R.id.texttitle, title)
        text(editor, R.id.priceinput, price)
        text(editor, R.id.kmmilesinput, "12000")
        text(editor, R.id.ACTV_Note, "note")
        // Litres are typed with a decimal comma, 40,5.
        if (kind.hasLiter) text(editor, R.id.literinput, "40,5")
        editor.findViewById<View>(R.id.BT_SaveTrip).performClick()
        // Saving must close the editor, so a refused save fails here.
        assertTrue(editor.isFinishing)
        settle()
        return editor
    }

    private fun newEntry(title: String, date: LocalDate) =
        save(Intent(app, kind.editor).putExtra("profileid", profileid).putExtra("startmode", "new"), title, "10.50", date)

    private fun openList(): ActivityController<out Activity> =
        Robolectric.buildActivity(kind.list, Intent(app, kind.list).putExtra("profileid", profileid)).setup().also { settle() }

    private fun shownTitles(list: Activity): List<String> {
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        // Goes by the adapter's count, so a row that was not laid out gives a null holder and
        // fails the test.
        return (0 until recycler.adapter!!.itemCount).map {
            recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textTitle).text.toString()
        }
    }

    private fun tapEntry(list: Activity): Intent {
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return shadowOf(list).nextStartedActivity
    }

    @Test
    fun addEditAndDeleteAnEntryFromTheList() {
        val list = openList()
        list.get().findViewById<View>(R.id.fab).performClick()
        // A price with a thousands separator is saved as its value.
        save(shadowOf(list.get()).nextStartedActivity, "Oil change", "1,234.56")
        list.pause().resume()
        settle()
        assertEquals(listOf("Oil change"), shownTitles(list.get()))
        // With the comma read as a thousands separator, 1,234.56 is stored as 1234.56.
        assertEquals(listOf("Oil change" to 1234.56), kind.entries(app, profileid))

        val edit = tapEntry(list.get())
        // Tapping a row opens the editor in edit mode.
        assertEquals("edit", edit.getStringExtra("startmode"))
        save(edit, "Brakes", "99.90")
        list.pause().resume()
        settle()
        assertEquals(listOf("Brakes"), shownTitles(list.get()))
        assertEquals(listOf("Brakes" to 99.90), kind.entries(app, profileid))

        val editor = Robolectric.buildActivity(kind.editor, tapEntry(list.get())).setup().get()
        shadowOf(editor).clickMenuItem(R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the main looper run whatever the confirmation posted before the list resumes.
        shadowOf(Looper.getMainLooper()).idle()
        list.pause().resume()
        settle()
        assertEquals(emptyList<String>(), shownTitles(list.get()))
        assertEquals(emptyList<Pair<String, Double>>(), kind.entries(app, profileid))
    }

    @Test
    fun addressButtonPutsTheStreetOfThePositionIntoTheTitle() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ReadyGeocoder.answer = Address(Locale.GERMANY).apply {
            thoroughfare = "Hauptstrasse"; subThoroughfare = "12"; postalCode = "20095"; locality = "Hamburg"
            setAddressLine(0, "Hauptstrasse 12, 20095 Hamburg")
        }
        val editor = Robolectric.buildActivity(kind.editor,
            Intent(app, kind.editor).putExtra("profileid", profileid).putExtra("startmode", "new")).setup().get()
        // The tap starts a location request; the simulated GPS fix comes after it, and the
        // geocoder shadow answers for that position.
        editor.findViewById<View>(R.id.buttongetaddress).performClick()
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.55; longitude = 10.0 })
        shadowOf(Looper.getMainLooper()).idle()
        // Only the thoroughfare goes into the title; house number, postcode and city are left out.
        assertEquals("Hauptstrasse", editor.findViewById<EditText>(R.id.texttitle).text.toString())
    }

    /** Opens the export screen from the list's menu and sets the range and the output format. */
    private fun startExport(format: Int, from: LocalDate = feb, to: LocalDate = mar): Activity {
        val list = openList().get()
        shadowOf(list).clickMenuItem(R.id.action_export)
        val export = Robolectric.buildActivity(kind.export, shadowOf(list).nextStartedActivity).setup().get()
        pickDate(export, R.id.tvFromDatePicker, from)
        pickDate(export, R.id.tvToDatePicker, to)
        // Spinner positions as the tests use them: 0 is CSV to a document, 1 is XLS to a document,
        // 2 is CSV by mail and 3 is XLS by mail.
        export.findViewById<Spinner>(R.id.spFormats).setSelection(format)
        export.findViewById<View>(R.id.export_btn).performClick()
        settle()
        return export
    }

    /** Exports to a picked document (format 0 CSV, 1 XLS) and returns the document's bytes. */
    private fun exportToDocument(format: Int, from: LocalDate = feb, to: LocalDate = mar): ByteArray {
        val export = startExport(format, from, to)
        val picker = shadowOf(export).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // Any content URI works, because the shadow resolver hands the export this in-memory
        // stream for that URI.
        val uri = Uri.parse("content://documents/export$format")
        val out = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(uri, out)
        shadowOf(export).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
        return out.toByteArray()
    }

    /** The rows of a CSV export: header, entries, then the profile footer. */
    private fun csvRows(bytes: ByteArray): List<List<String>> =
        String(bytes, Charsets.UTF_8).removePrefix("\uFEFF").split("\n").map { it.split(";") }

    /**
     * Each cell becomes its toString, so numbers come back in POI's own rendering.
     */
    private fun xlsRows(bytes: ByteArray): List<List<String>> = HSSFWorkbook(ByteArrayInputStream(bytes)).use { book ->
        book.getSheetAt(0).map { row -> row.map { it.toString() } }
    }

    /** Titles of the entry rows (rows with the full column count, after the header). */
    private fun titles(rows: List<List<String>>) = rows.filter { it.size == kind.columns }.drop(1).map { it[3] }

    private fun addJanToMar() {
        newEntry("January", jan)
        newEntry("February", feb)
        // Each date goes through the editor's picker, so the entries carry January 10, February 15
        // and March 20 of 2024.
        newEntry("March", mar)
    }

    @Test
    fun exportsTheRangeAsCsvAndXlsToAPickedDocument() {
        addJanToMar()
        val csv = csvRows(exportToDocument(0))
        // Header and footer rows have fewer or more fields than the column count, or are the first
        // full row, so they are dropped; column 3 holds the title. CSV rows are split on newlines
        // and semicolons once a leading byte order mark is removed.
        assertEquals(setOf("February", "March"), titles(csv).toSet())
        // The footer has a line that starts with the licence plate.
        assertTrue(csv.any { it[0].startsWith("Licence plate: B-XY 123") })
        assertEquals(setOf("February", "March"), titles(xlsRows(exportToDocument(1))).toSet())
    }

    @Test
    fun sendsTheRangeAsCsvAndXlsByMail() {
        addJanToMar()
        // Mail exports are written into this folder under a fixed file name taken from resources.
        val dir = app.getExternalFilesDir("CarlogbookDiary/")
        for ((format, name) in listOf(2 to R.string.export_csv_filename, 3 to R.string.export_target_excel_file)) {
            val export = startExport(format)
            val chooser = shadowOf(export).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // The attachment is shared through the app's FileProvider, whose cached roots were
            // cleared before this test.
            assertEquals("com.talvitor.carlogbook.fileprovider", stream.authority)
            val file = File(dir, app.getString(name))
            // The shared URI points at the same file that is read back below.
            assertTrue(stream.path!!.endsWith(file.name))
            val rows = if (format == 2) csvRows(file.readBytes()) else xlsRows(file.readBytes())
            assertEquals(setOf("February", "March"), titles(rows).toSet())
        }
    }

    @Test
    fun printsTheRangeAsAnHtmlTable() {
        addJanToMar()
        val list = openList().get()
        shadowOf(list).clickMenuItem(R.id.action_print)
        val print = Robolectric.buildActivity(kind.print, shadowOf(list).nextStartedActivity).setup().get()
        pickDate(print, R.id.tvFromDatePicker, feb)
        pickDate(print, R.id.tvToDatePicker, mar)
        print.findViewById<View>(R.id.export_btn).performClick()
        // PrintTools keeps its WebView in a static field while the page loads.
        val page = PrintTools.webView!!
        val html = shadowOf(page).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("February") && html.contains("March") && !html.contains("January"))
        // The page has loaded: the WebView calls its client, whose callback starts the print job.
        shadowOf(page).webViewClient.onPageFinished(page, null)
        assertEquals(1, RecordingPrintManager.jobs.size)
        // The field is cleared once the job has been handed over.
        assertNull(PrintTools.webView)
    }

    @Test
    fun anEmptyRangeExportsOnlyHeaderAndFooter() {
        addJanToMar()
        val from = LocalDate(2023, 5, 1)
        val to = LocalDate(2023, 6, 1)
        // Format 2 writes the mail file even though no entry falls in May 2023.
        startExport(2, from, to)
        val mailed = csvRows(File(app.getExternalFilesDir("CarlogbookDiary/"), app.getString(R.string.export_csv_filename)).readBytes())
        for (rows in listOf(mailed, csvRows(exportToDocument(0, from, to)))) {
            assertEquals(emptyList<String>(), titles(rows))
            // The header still has full width, and the footer still names the profile.
            assertTrue(rows[0].size == kind.columns && rows.any { it[0].startsWith("Profile: Family car") })
        }
    }

    @Test
    fun theHeaderFollowsTheMilesAndCurrencySettings() {
        addJanToMar()
        val kmHeader = csvRows(exportToDocument(0))[0]
        // With default settings the header uses kilometres and the euro sign.
        assertTrue(kmHeader.contains("Kilometres") && kmHeader.contains("Price \u20ac"))
        Prefs(app).apply { showMiles = true; currencySign = "$" }
        val milesHeader = csvRows(exportToDocument(0))[0]
        // Both settings are read at export time, with no restart needed.
        assertTrue(milesHeader.contains("Miles") && milesHeader.contains("Price $") && !milesHeader.contains("Kilometres"))
    }

    @Test
    fun exportAndPrintKeepTheirRangeWhenRecreated() {
        addJanToMar()
        val list = openList().get()
        for (item in listOf(R.id.action_export, R.id.action_print)) {
            shadowOf(list).clickMenuItem(item)
            val next = shadowOf(list).nextStartedActivity
            // Either screen class is built from the started intent's component.
            val controller = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            pickDate(controller.get(), R.id.tvFromDatePicker, feb)
            // Recreating runs a full teardown and rebuild, and the picked from-date must still be
            // shown afterwards.
            controller.recreate()
            assertEquals(DateTimeHelper.convertLocalDateToString(feb), controller.get().findViewById<TextView>(R.id.tvFromDatePicker).text.toString())
        }
    }
}
