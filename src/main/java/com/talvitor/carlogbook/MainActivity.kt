/*
 * Shows one profile's trips in a list and hosts the drawer that leads to its other screens.
 * loadByDateorAll picks the query by priority: search text first, then all trips, then the trips
 * of mSelectedDate. It runs again on every onResume and after a search, a date pick, "show all" or
 * delete-all. Tapping a trip opens CreateEditEventActivity in edit mode, and the floating button
 * opens it for a new trip; every screen is started with the current profile id. Choosing profiles
 * in the drawer replaces this screen.
 */
package com.talvitor.carlogbook

import com.talvitor.carlogbook.addresses.ActivityAddressesMain
import com.talvitor.carlogbook.graphik.GraphMain
import com.talvitor.carlogbook.pdfexport.PdfExportActivity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talvitor.carlogbook.adapters.EventModelAdapter
import com.talvitor.carlogbook.calculation.MileageAllowance
import com.talvitor.carlogbook.databinding.ActivityMainBinding
import com.talvitor.carlogbook.databinding.FragmentDayRecyclerviewBinding
import com.talvitor.carlogbook.databinding.NavHeaderMainBinding
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.gascosts.GasMainActivity
import com.talvitor.carlogbook.generalcosts.GeneralMainActivity
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.FixedDatePickerDialog
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.notes.ActivityNotesMain
import com.talvitor.carlogbook.profile.ProfileActivity
import com.talvitor.carlogbook.reasons.ActivityReasonsMain
import com.talvitor.carlogbook.servicecosts.ServiceMainActivity
import com.talvitor.carlogbook.utilskotlin.Prefs


import org.joda.time.LocalDate

/**
 * The trip log of one profile (extra "profileid", else the stored userIdValue): the trips of a
 * day, all trips or those matching a search. The drawer leads to the per-profile screens.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var mContext: Context
    private lateinit var binding: ActivityMainBinding
    private lateinit var content: FragmentDayRecyclerviewBinding
    private lateinit var prefs: Prefs
    /**
     * Set in onCreate, so the later !! uses rely on onCreate having run first.
     */
    private var mAdapter: EventModelAdapter? = null
    /**
     * Created on first use and reused afterwards, so it reopens at the last chosen day.
     */
    private var mDatePickerDialog: DatePickerDialog? = null
    /**
     * Used only when loadall is false.
     */
    private var mSelectedDate: LocalDate = LocalDate.now()
    /**
     * Starts true, so the screen first lists all trips.
     */
    private var loadall = true
    /**
     * A non-empty value overrides both the all mode and the day mode.
     */
    private var searchText: String? = null
    private var userid = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        prefs = Prefs(this)
        // Without a "profileid" extra, the stored default profile is shown.
        userid = intent.getIntExtra("profileid", prefs.userIdValue)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list views come from the included layout with id layoutMedia.
        content = FragmentDayRecyclerviewBinding.bind(findViewById(R.id.layoutMedia))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState draws the drawer icon to match the drawer's current state.
        toggle.syncState()

        // The profile's name appears both in the drawer header and as the title.
        val profile = EventHelper.getProfilebyUserID(this, userid)
        NavHeaderMainBinding.bind(binding.navView.getHeaderView(0)).profilename.text = profile.name
        supportActionBar!!.title = profile.name
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            onNavigationItem(item.itemId)
            true
        }

        // The adapter gets the 24-hour setting at creation. onResume passes the current setting,
        // so a change made in settings redraws the times.
        mAdapter = EventModelAdapter(mContext, DateTimeHelper.is24HourMode(mContext))
        content.recycler.layoutManager = LinearLayoutManager(mContext)
        content.recycler.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(object : EventModelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, model: Event, position: Int) {
                // The trip's ID and the profile go along, so the editor loads that row in edit
                // mode.
                startActivity(Intent(mContext, CreateEditEventActivity::class.java)
                    .putExtra("profileid", userid)
                    .putExtra("startmode", "edit")
                    .putExtra("eventid", model.ID))
            }
        })
        content.showalldata.setOnClickListener {
            // A search that is still active keeps priority over this.
            loadall = true
            loadByDateorAll()
        }
        content.showbydate.setOnClickListener { showDatePickerDialog() }
        findViewById<View>(R.id.fab).setOnClickListener {
            startActivity(Intent(mContext, CreateEditEventActivity::class.java).putExtra("profileid", userid))
        }
    }

    /**
     * The list is read again on every return, so trips added, edited or deleted in the editor show
     * at once.
     */
    override fun onResume() {
        super.onResume()
        mAdapter!!.refreshIfTimeFormatChanged(DateTimeHelper.is24HourMode(mContext))
        loadByDateorAll()
    }

    private fun loadByDateorAll() {
        // The list stays null when the query throws, so a database error shows an empty list
        // instead of closing the screen.
        var list: ArrayList<Event>? = null
        try {
            // Each query gives null when there is no trip, which leaves the list empty.
            list = if (!searchText.isNullOrEmpty()) {
                EventHelper.searchAllEvents(mContext, userid, searchText)
            } else if (loadall) {
                EventHelper.getAllEvents(mContext, userid)
            } else {
                EventHelper.getEventByDate(mContext, mSelectedDate, userid)
            }
        } catch (e: SQLiteException) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
        }
        // The subtitle follows the mode: all mode shows none, and day mode shows the chosen day,
        // also while a search is active.
        supportActionBar!!.subtitle = if (loadall) null else DateTimeHelper.convertLocalDateToString(mSelectedDate)
        mAdapter!!.dataSet = list
    }

    private fun showDatePickerDialog() {
        // Only the first call builds the dialog. Later calls just move it to mSelectedDate.
        if (mDatePickerDialog == null) {
            // Picking a day switches to day mode.
            mDatePickerDialog = FixedDatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, y, m, d ->
                loadall = false
                // The picker month is zero-based and Joda's is one-based.
                mSelectedDate = LocalDate(y, m + 1, d)
                loadByDateorAll()
            }, mSelectedDate.year, mSelectedDate.monthOfYear - 1, mSelectedDate.dayOfMonth)
            // The dialog is its own click listener, so OK still delivers the date and Cancel
            // discards it.
            mDatePickerDialog!!.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(android.R.string.ok), mDatePickerDialog)
            mDatePickerDialog!!.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), mDatePickerDialog)
        } else mDatePickerDialog!!.updateDate(mSelectedDate.year, mSelectedDate.monthOfYear - 1, mSelectedDate.dayOfMonth)
        mDatePickerDialog!!.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Every keystroke re-queries, so the list follows the search as it is typed.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = getString(R.string.query_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting does nothing more, because the list already matches the text.
                return true
            }

            // An empty query goes back to the day or all list shown before the search.
            override fun onQueryTextChange(query: String): Boolean {
                // Stored so that onResume applies the same search again after returning from the
                // editor.
                searchText = query
                loadByDateorAll()
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_deleteall) {
            showDeleteDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setCancelable(false) means only Yes or No closes the question.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(R.string.delete_all_title)
            .setMessage(R.string.delete_all_summary)
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        builder.setPositiveButton(R.string.string_yes) { _, _ ->
            try {
                // Deletes every trip of this profile. The id is widened to Long for the call.
                EventHelper.delAllEventsbyUserid(mContext, userid.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The list is read again whether the delete worked or not.
                loadByDateorAll()
            }
        }
        builder.setNegativeButton(resources.getString(R.string.string_no)) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    private fun onNavigationItem(itemId: Int) {
        // Drawer ids not listed here do nothing.
        when (itemId) {
            R.id.nav_gascosts -> startScreen(GasMainActivity::class.java)
            R.id.nav_servicecosts -> startScreen(ServiceMainActivity::class.java)
            R.id.nav_generalcosts -> startScreen(GeneralMainActivity::class.java)
            R.id.nav_notes -> startScreen(ActivityNotesMain::class.java)
            R.id.nav_addresses -> startScreen(ActivityAddressesMain::class.java)
            R.id.nav_reasons -> startScreen(ActivityReasonsMain::class.java)
            R.id.nav_export -> startScreen(ExportActivity::class.java)
            R.id.nav_pdfexport -> startScreen(PdfExportActivity::class.java)
            R.id.nav_print -> startScreen(PrintActivity::class.java)
            R.id.nav_mileage -> startScreen(MileageAllowance::class.java)
            R.id.nav_statistics -> startScreen(GraphMain::class.java)
            R.id.nav_settings -> startScreen(SettingsSupportActivity::class.java)
            R.id.nav_profiles -> {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing profile screen forward and closes the
                // activities above it. finish() also removes this screen.
                startActivity(Intent(mContext, ProfileActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
        }
    }

    /** Starts a per-profile screen for the profile shown. */
    private fun startScreen(screen: Class<*>) {
        startActivity(Intent(mContext, screen).putExtra("profileid", userid))
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the screen only on the next press.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
