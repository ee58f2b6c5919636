/*
 * Drives the trip export, print, mileage-allowance and statistics screens of profile 1 under
 * Robolectric and checks what each one produces for the range. setUp stores six trips and a
 * described profile, and makes background tasks run inline so a button's work is finished before
 * the next assertion. open starts a screen for profile 1 and sets its end date through pickTo.
 * exportToDocument then chooses a format, answers the create-document request with a temp file and
 * returns that file, which the tests parse as CSV, XLS or PDF. Printing is checked through the job
 * names RecordingPrintManager records, which setUp clears first.
 */
package com.talvitor.carlogbook.exports

import com.talvitor.carlogbook.costs.RecordingPrintManager
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.jjoe64.graphview.LineGraphView
import com.talvitor.carlogbook.ExportActivity
import com.talvitor.carlogbook.PrintActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.calculation.MileageAllowance
import com.talvitor.carlogbook.constants.Constants
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.graphik.Graph
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.pdfexport.PdfExportActivity
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.talvitor.carlogbook.utilskotlin.PrintTools
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import java.io.FileOutputStream
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellType
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast

/**
 * The trip exports of profile 1 over March 2024, run through their screens. Trips as the editor
 * stores them: in range a private, a business (driver/rego), a work and a mixed trip (30 of 100 km
 * private); out of range a trip in April and one of another profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingPrintManager::class])
class TripExportsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Settings written through this before open are the ones the screens read when they start.
     */
    private val prefs = Prefs(app)
    /**
     * End of the range: the trip on the second of April falls after it, while the mixed trip on
     * the ninth stays inside.
     */
    private val to = LocalDate(2024, 3, 31)

    /**
     * Inserts one trip from 08:00 to 09:00 with the odometer running from 1000 to 1000 + km, so
     * the 100 km mixed trip ends at 1100, the value the CSV check expects. Driver and rego are
     * filled only for type 1, and a mixed trip carries its private km as text in option1.
     */
    private fun trip(day: LocalDate, type: Int, km: Int, desc: String, user: Int = 1, mixed: String = "") =
        EventHelper.insert(app, Event().apply {
            date = day; endDate = day; time = LocalTime(8, 0); endTime = LocalTime(9, 0)
            this.type = type; userid = user; startAddress = "Home"; endAddress = "Office"
            startkilometer = 1000; endkilometer = 1000 + km; drivenkilometer = km; description = desc
            option1 = mixed; option4 = if (type == 1) "Ann" else ""; option5 = if (type == 1) "XY 9" else ""
        })

    @Before
    fun setUp() {
        // Runs AsyncTask bodies directly on the calling thread, so export and print work is done
        // once the main looper idles; the empty-range test swaps in a joined real thread.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // jobs is shared across tests, so it is cleared to keep earlier prints out of each test's
        // exact job list.
        RecordingPrintManager.jobs.clear()
        // Gives profile 1 the name, plate and description that the export footers and the print
        // header are checked for.
        EventHelper.updateProfile(EventHelper.getProfilebyUserID(app, 1).apply {
            name = "Van"; licenseplate = "AB-123"; description = "Blue van"; option = "Ann"; optiontwo = "XY 9"
        }, app)
        prefs.userIdValue = 1
        trip(LocalDate(2024, 3, 1), 0, 10, "Shop")
        trip(LocalDate(2024, 3, 5), 1, 20, "Client")
        trip(LocalDate(2024, 3, 7), 2, 5, "Work")
        trip(LocalDate(2024, 3, 9), 3, 100, "Fair", mixed = "30")
        // Outside the range by date, and the next trip by profile; the PDF and print tests assert
        // that both are absent.
        trip(LocalDate(2024, 4, 2), 0, 700, "Holiday")
        trip(LocalDate(2024, 3, 3), 0, 900, "Other car", user = 2)
    }

    /**
     * setup() takes the screen through create, start and resume before the date picker is driven,
     * so every caller gets a range that ends at to.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls,
        Intent(app, cls).putExtra("profileid", 1)).setup().get().also { pickTo(it) }

    /** Sets the "to" (or another) date through the screen's date picker. */
    private fun pickTo(activity: Activity, picker: Int = R.id.tvToDatePicker, day: LocalDate = to) {
        activity.findViewById<View>(picker).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0 and Joda from 1, so March (3) is passed as 2.
        dialog.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog posts work to the main looper; idling lets the screen show the new
        // date before the caller goes on.
        idle()
    }

    /** Picks a format, presses export and answers the document picker with a fresh file. */
    private fun exportToDocument(activity: Activity, format: Int?): File {
        // A null format keeps whatever the spinner already has selected.
        format?.let { activity.findViewById<Spinner>(R.id.spFormats).setSelection(it) }
        activity.findViewById<View>(R.id.export_btn).performClick()
        idle()
        // The export is expected to ask for a target document rather than write a file on its own;
        // the request is taken from the activity's queue of started-for-result intents.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val out = File.createTempFile("export", ".doc")
        val uri = Uri.fromFile(out)
        // The content resolver has no provider for a file Uri, so this supplier sends the screen's
        // output stream into the temp file.
        shadowOf(activity.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(out) }
        // Answers with RESULT_OK and the Uri, as a picker would; the idle that follows lets the
        // write finish.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        return out
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Strips the byte order mark at the start of the CSV and splits every line at semicolons, so
     * rows[i][j] is field j of line i.
     */
    private fun csvRows(file: File) = file.readText().removePrefix("\uFEFF").lines().map { it.split(";") }

    @Test
    fun csvAndXlsDocumentsHoldTheTripsOfTheRange() {
        // With arrival/departure on, the test expects the start and end addresses at CSV columns 4
        // and 5.
        prefs.arrivaldepartureisActivated = true
        val activity = open(ExportActivity::class.java)

        val rows = csvRows(exportToDocument(activity, 0))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The header row has 11 fields; rows 1 to 4 are the in-range trips in date order, with the
        // description last at index 10.
        assertEquals(11, rows[0].size)
        assertEquals(listOf("Shop", "Client", "Work", "Fair"), rows.subList(1, 5).map { it[10] })
        // Row 4 is the mixed trip: its addresses, start and end km 1000 and 1100, 100 driven, then
        // its type label.
        assertEquals(listOf("Home", "Office", "1000", "1100", "100", "Mixed"), rows[4].subList(4, 10))
        // The three lines after the trips carry the profile; trimEnd drops a closing quote left on
        // the field.
        assertEquals(listOf("Profile: Van", "Licence plate: AB-123", "Blue van"), rows.subList(5, 8).map { it[0].trimEnd('"') })

        // Same screen with format 1: column 8 holds the driven km as numbers, and the profile line
        // follows the four trips at row 5.
        val sheet = HSSFWorkbook(exportToDocument(activity, 1).inputStream()).getSheetAt(0)
        assertEquals(listOf(10.0, 20.0, 5.0, 100.0), (1..4).map { sheet.getRow(it).getCell(8).numericCellValue })
        assertTrue(sheet.getRow(5).getCell(0).stringCellValue.startsWith("Profile: Van"))
    }

    @Test
    fun emailedXlsIsAttachedWithTheColumnsOfTheSettings() {
        // Start/end and rego on but arrival/departure off: the sheet has no address columns and
        // still counts 11 cells, with driver and rego as the last two.
        prefs.isStartEndActive = true
        prefs.isRegoActive = true
        val activity = open(ExportActivity::class.java)
        // Format 3 writes the file into the app's diary directory and hands it to a chooser
        // instead of asking for a target.
        activity.findViewById<Spinner>(R.id.spFormats).setSelection(3)
        activity.findViewById<View>(R.id.export_btn).performClick()
        idle()

        // The started activity is a chooser; its EXTRA_INTENT is the send intent that carries the
        // type and the attachment.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/vnd.ms-excel", send.type)
        val dir = app.getExternalFilesDir(Constants.DIRECTORY_CARLOGBOOK_DIARY)
        val xls = File(dir, app.getString(R.string.export_target_excel_file))
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith(xls.name))
        val sheet = HSSFWorkbook(xls.inputStream()).getSheetAt(0)
        assertEquals(11, sheet.getRow(0).lastCellNum.toInt())
        // No address columns; driver and rego last; the mixed trip's private km under its header.
        fun cells(row: Int) = sheet.getRow(row).map { if (it.cellType == CellType.NUMERIC) it.numericCellValue.toInt().toString() else it.stringCellValue }
        assertEquals(listOf("Shop", "Client", "Work", "Fair"), (1..4).map { cells(it)[8] })
        // Client row from column 3: start 1000, end 1020, 20 driven, an empty private-km cell
        // because the trip isn't mixed, then type, description, driver and the labelled rego.
        assertEquals(listOf("1000", "1020", "20", "", "Business", "Client", "Ann", "Registration XY 9"), cells(2).subList(3, 11))
        // Fair row: 100 driven, then the 30 private km from option1, then the label Mixed.
        assertEquals(listOf("100", "30", "Mixed"), cells(4).subList(5, 8))
        assertTrue(cells(5)[0].startsWith("Profile: Van"))
        // The test expects the reward coin balance to stand at 14 after this emailed export.
        assertEquals(14, prefs.rewardCoins)
    }

    @Test
    fun pdfDocumentOpensWithTheTripsOfTheRange() {
        // With rego on, the business trip's rego must appear under the registration label and
        // never under the driver label.
        prefs.isRegoActive = true
        val activity = open(PdfExportActivity::class.java)
        val text = PDDocument.load(exportToDocument(activity, 0)).use { doc ->
            assertTrue(doc.isEncrypted)
            PDFTextStripper().getText(doc)
        }
        listOf("Shop", "Client", "Work", "Fair", "Registration: XY 9").forEach { assertTrue(it, text.contains(it)) }
        assertFalse(text.contains("Holiday") || text.contains("Other car") || text.contains("Driver: XY 9"))
        // A single successful PDF export counts once in pDFExportCount.
        assertEquals(1, prefs.pDFExportCount)
    }

    @Test
    fun emailedPdfOfAnEmptyRangeSaysSoFromItsBackgroundThread() {
        // Each AsyncTask runs on its own real thread that is joined, so the toast is raised off
        // the main thread and must still reach ShadowToast.
        ShadowPausedAsyncTask.overrideExecutor { Thread(it).apply { start(); join() } }
        val activity = open(PdfExportActivity::class.java)
        // Moving the start to the tenth leaves no profile-1 trip in the range: the last March trip
        // is on the ninth and the next one is in April.
        pickTo(activity, R.id.tvFromDatePicker, LocalDate(2024, 3, 10))
        activity.findViewById<Spinner>(R.id.spFormats).setSelection(1)
        activity.findViewById<View>(R.id.export_btn).performClick()
        idle()
        assertEquals(app.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pdfPrintStartsAPrintJobEvenForAnOldChangeRecord() {
        prefs.isPurchased = true
        // A mixed trip edited once, its change record without the private-km field.
        EventHelper.getEventByDateRange(app, LocalDate(2024, 3, 9), LocalDate(2024, 3, 9), 1)[0].apply {
            // Eleven values, v0 to v10, joined by "###" make up the shorter change record that the
            // print must cope with.
            dateChanged = "1709971200000"; textchanged = (0..10).joinToString("###") { "v$it" }
            EventHelper.update(app, this)
        }
        val activity = open(PdfExportActivity::class.java)
        activity.findViewById<View>(R.id.printbutton).performClick()
        idle()
        // Exactly one job is expected, named printfile.pdf.
        assertEquals(listOf("printfile.pdf"), RecordingPrintManager.jobs)
        // The printed file opens without a password; only changing it needs one.
        PDDocument.load(File(prefs.pdfPrintPath)).use { assertTrue(it.isEncrypted) }
    }

    @Test
    fun tripPrintPrintsTheTripsOfTheRange() {
        val activity = open(PrintActivity::class.java)
        activity.findViewById<View>(R.id.export_btn).performClick()
        // The print screen loads HTML into PrintTools.webView; the test reads the last data passed
        // to loadDataWithBaseURL, expecting the header "Van - AB-123" and the mixed trip's line
        // with its private km.
        val html = shadowOf(PrintTools.webView).lastLoadDataWithBaseURL.data
        listOf("Van - AB-123", "Shop", "Client", "Work", "Mixed (Private km: 30) -- Fair").forEach { assertTrue(it, html.contains(it)) }
        assertFalse(html.contains("Holiday") || html.contains("Other car"))
        val webView = PrintTools.webView!!
        // Robolectric never finishes loading a page, so onPageFinished is called by hand; only
        // after that is the job Car Logbook Document expected.
        shadowOf(webView).webViewClient.onPageFinished(webView, null)
        assertEquals(listOf("Car Logbook Document"), RecordingPrintManager.jobs)
    }

    @Test
    fun mileageAllowanceSplitsMixedTripsByTheirPrivateKm() {
        val activity = open(MileageAllowance::class.java)
        // The rate is typed with a decimal comma and stands for 0.30 per km.
        activity.findViewById<EditText>(R.id.mileageamount).setText("0,30")
        activity.findViewById<View>(R.id.export_btn).performClick()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Business 20 + 70 from the mixed trip = 90, private 10 + 30 = 40, work 5, total 135. At
        // 0.30 per km this gives 27.00 and 12.00, and the total 40.50 includes the 1.50 for work
        // km.
        assertEquals(listOf("90", "40", "5", "135"),
            listOf(R.id.kmbusinessvalue, R.id.kmprivatvalue, R.id.kmtoworkvalue, R.id.kmtotalvalue).map(::text))
        assertTrue(text(R.id.kmbusinessamountvalue).startsWith("27.00"))
        assertTrue(text(R.id.privateamountvalue).startsWith("12.00"))
        assertTrue(text(R.id.amounttotal).startsWith("40.50"))
    }

    @Test
    fun mileageAllowanceKeepsItsRangeWhenRecreated() {
        // Kept as a controller rather than an activity, so recreate() can destroy the screen and
        // rebuild it from saved state.
        val screen = Robolectric.buildActivity(MileageAllowance::class.java, Intent(app, MileageAllowance::class.java).putExtra("profileid", 1)).setup()
        pickTo(screen.get())
        val shown = screen.get().findViewById<TextView>(R.id.tvToDatePicker).text.toString()
        screen.recreate()
        // The rebuilt screen must show the same end date as the one picked before.
        assertEquals(shown, screen.get().findViewById<TextView>(R.id.tvToDatePicker).text.toString())
    }

    @Test
    fun statisticsShowTheGraphOfTheProfilesTrips() {
        val main = Robolectric.buildActivity(com.talvitor.carlogbook.graphik.GraphMain::class.java).setup().get()
        main.findViewById<View>(R.id.buttonthirty).performClick()
        // buttonthirty on the statistics start screen starts Graph; that intent is replayed to
        // build the graph screen.
        val next = shadowOf(main).nextStartedActivity
        val graph = Robolectric.buildActivity(Graph::class.java, next).setup().get()
        val linear = graph.findViewById<LinearLayout>(R.id.linear)
        // The graph view is expected as the last child added to the linear layout.
        assertTrue(linear.getChildAt(linear.childCount - 1) is LineGraphView)
    }
}
