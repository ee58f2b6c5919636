/*
 * Lists the saved addresses, filters them as the user types in the toolbar search box, and opens
 * ActivityEditAddress either to edit a tapped row or to add a new entry. A new entry can start
 * blank or be prefilled from a picked phone contact. onCreate builds the adapter and wires the
 * contact button. onResume, clearing or closing the search, and loadfromActivity all rebuild the
 * full list through loadByDateorAll, while each typed query swaps in search results. A contact
 * pick goes through a purchase check, a runtime permission request on newer Android versions, and
 * the system picker; onActivityResult then splits the street into text and digits for the editor.
 */
package com.talvitor.carlogbook.addresses

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.adapters.AddressModelAdapter
import com.talvitor.carlogbook.backups.SyncCheck
import com.talvitor.carlogbook.customdialog.Dialogs
import com.talvitor.carlogbook.databinding.ActivityAddressMainBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.db.TripsDataSource
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.models.AddressModel
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.phonecontacts.Contact
import com.talvitor.carlogbook.phonecontacts.ContactFunctions
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.syncdrivenew.DriveServiceHelperGdrive
import com.talvitor.carlogbook.utilskotlin.ConnectionDetector
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import org.joda.time.LocalDate

class ActivityAddressesMain : AppCompatActivity(), SyncCheck {
    var cd: ConnectionDetector? = null
    var isInternetPresent = false
    var dialog: AlertDialog? = null
    var account: GoogleSignInAccount? = null
    var client: GoogleSignInClient? = null
    private lateinit var mContext : Context
    var writebackupffile: Uri? = null
    var importbackupfile: Uri? = null
    private var mDatePickerDialog: DatePickerDialog? = null
    /**
     * Replaced by a fresh instance on every loadByDateorAll call, so any reference to an older
     * adapter stops being the one on screen.
     */
    private var mAdapter: AddressModelAdapter? = null
    /**
     * Set to true just before contacts permissions are requested; the requestMultiplePermissions
     * callback opens the picker only while this is true.
     */
    private var permcontact = false
    lateinit var mRecyclerView: RecyclerView
    var searchView: SearchView? = null
    private var mDate: LocalDate? = null
    private var mSelectedDate: LocalDate? = null
    private lateinit var binding : ActivityAddressMainBinding
    var model: AddressModel? = null
    /**
     * Taken from the saved state under "theuserid" and written back in onSaveInstanceState; on a
     * fresh launch it stays 0. showDeleteDialog uses it to choose whose events are deleted.
     */
    private var userid = 0
    private var coinsTools: CoinsTools? = null
    private var context: Context? = null
    private var prefs: Prefs? = null
    private var menu: Menu? = null
    private var syncCheck: SyncCheck? = null

    private var mDriveServiceHelper: DriveServiceHelperGdrive? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle is non-null only when the activity is recreated, so the user id is restored
        // only then.
        if (savedInstanceState!=null){
            userid = savedInstanceState.getInt("theuserid")
        }

        mContext = this
        binding = ActivityAddressMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = Prefs(this)
        coinsTools = CoinsTools(mContext, this)


        Log.d(TAG, "onCreate $mDate")

        mSelectedDate = LocalDate.now()


        // The activity acts as its own SyncCheck listener; its three callbacks below have empty
        // bodies.
        syncCheck = this as SyncCheck

        // Number of profiles from EventHelper, which is only logged.
        count = EventHelper.getProfilesCount(this)

        Log.e("Carlogbook", "Profile count is $count" )


        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        val is24HourMode =
            DateTimeHelper.is24HourMode(mContext)

        mAdapter = AddressModelAdapter(mContext, is24HourMode)


        // Initial fill; loadItems hands over null on a database error and the adapter receives
        // that null as is.
        mAdapter!!.setDataSet(loadItems())

        mRecyclerView = findViewById(R.id.recycler)
        mRecyclerView.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = mAdapter
        // A tapped row opens the editor in "edit" mode with that address id. loadByDateorAll
        // attaches the same listener again because it builds a new adapter.
        mAdapter!!.setOnItemClickListener(object : AddressModelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, model: AddressModel?, pos: Int) {
                val intent = Intent(view!!.context, ActivityEditAddress::class.java)
                    .putExtra("addressid", model!!.id)
                    .putExtra("startmode", "edit")
                Log.e("Carlogbook", " edit address clicked")
                startActivity(intent)
            }

        })


        // Users without a purchase get an info dialog and the handler returns before any
        // permission request or picker launch.
        binding.addcontact.setOnClickListener {


            val oldauthentication = prefs!!.isPurchased
            if (!oldauthentication) {
                val notice = resources.getString(R.string.pro_version_only_title)
                val message = resources.getString(R.string.google_service_not_free)
                Dialogs.ShowInfoDialog(
                    notice,
                    message,
                    mContext,
                    this,
                    "alert_icon"
                )
                return@setOnClickListener
            }

            //Choose ContactPick Code Start
            if (Permissions.writePermissionoverR(mContext)) {
                Log.e("Carlogbook", " Permission is true because >= R")
                // With contacts permissions missing, the picker is opened later by the
                // requestMultiplePermissions callback; with them held, it opens right away.
                if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONSCONTACT)) {
                    permcontact = true
                    requestMultiplePermissions.launch(Permissions.PERMISSIONSCONTACT)
                }
                else{
                    // The picker queries phone-number rows; its result comes back to
                    // onActivityResult under REQUEST_ID_CONTACT_PICKER.
                    startActivityForResult(
                        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                        REQUEST_ID_CONTACT_PICKER
                    )
                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // On API levels M up to, but not including, R, runtime permission rules apply, so
                // the same request-or-pick choice is made here.
                if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONSCONTACT)) {
                    permcontact = true
                    requestMultiplePermissions.launch(Permissions.PERMISSIONSCONTACT)
                }
                else{
                    startActivityForResult(
                        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                        REQUEST_ID_CONTACT_PICKER
                    )
                }
            } else {
                // Reached below API M, and also on R or later whenever
                // Permissions.writePermissionoverR returned false; in both cases the picker opens
                // with no permission check.
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                    REQUEST_ID_CONTACT_PICKER
                )
            }
            //Choose ContactPick Code End
        }
    }


    override fun onResume() {
        super.onResume()

        // Returning from ActivityEditAddress lands here, so the list is rebuilt from the database
        // to show added or edited addresses and the current 12/24-hour setting.
        if (mAdapter != null) {
            val is24HourMode =
                DateTimeHelper.is24HourMode(mContext)

            mAdapter!!.refreshIfTimeFormatChanged(is24HourMode)

            loadall = true
            loadByDateorAll(null)
        }

        Log.e(TAG, "onResume $mDate")

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "onSaveInstanceState $mDate")

        // Saved so onCreate can restore the user id after recreation.
        outState.putInt("theuserid", userid)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {


        this.menu = menu


        this.getMenuInflater().inflate(R.menu.menu_addresses_main, menu)


        val searchItem = menu.findItem(R.id.action_search)
        searchView =  menu.findItem(R.id.action_search).actionView as SearchView
        // The view is expanded while its listeners are attached; onActionViewCollapsed at the end
        // returns it to its collapsed, empty state before the menu shows.
        searchView!!.isIconified = false
        searchView!!.queryHint = getString(R.string.query_hint)

        // On focus loss the item collapses and the query is cleared. The empty text then reaches
        // onQueryTextChange, which reloads the full list.
        searchView!!.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                searchItem.collapseActionView()
                searchView!!.setQuery("", false)
            }
        }




        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returns true to consume the submit, since filtering already happens on every
            // keystroke.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                Log.e("Carlogbook", " the query is $query")
                // Each non-empty change queries the database anew; for example, typing "ma" shows
                // the addresses searchAllAddresses matches for "ma". A null result, which means an
                // SQLiteException, empties the list, and an empty query rebuilds the full list.
                if (!query.isEmpty()) {
                    msearchList = searchItems(query)
                    if (msearchList != null) {
                        val thesize = msearchList!!.size
                        Log.e("Carlogbook", " list size is $thesize")

                        mAdapter!!.setDataSet(msearchList)
                    } else {
                        mAdapter!!.setDataSet(null)
                    }
                } else {
                    loadall = true
                    loadByDateorAll(null)

                }
                return true
            }
        })

        // Opening the search hides every other menu item, and closing shows them again and reloads
        // all addresses. Returning false lets SearchView carry out its default close handling.
        searchView!!.setOnSearchClickListener { setItemsVisibility(menu, searchItem, false) }
        searchView!!.setOnCloseListener {
            setItemsVisibility(menu, searchItem, true)
            Log.e("Carlogbook", " Closing search")
            loadall = true
            loadByDateorAll(null)
            false
        }
        searchView!!.onActionViewCollapsed()



        return true
    }



    private fun setItemsVisibility(
        menu: Menu,
        exception: MenuItem,
        visible: Boolean
    ) {
        // Compared by reference, so only the exact search item passed in keeps its visibility.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item !== exception) item.isVisible = visible
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar Up arrow simply finishes the activity.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }




    /**
     * Builds the time, formatted by DatabaseHelper.DB_TIME_FORMATTER, in parentheses, followed by
     * the description; an event described "Lunch" yields " (<time>): Lunch".
     */
    private fun getEventText(localEvent: Event): String {

        val spinnerTypes = resources.getStringArray(R.array.spinner_event_types)
        val spinnerFoodType = resources.getStringArray(R.array.spinner_event_food_types)
        val spinnerLDrinkType = resources.getStringArray(R.array.spinner_event_drink_types)

        val eventTypeString = " (" + localEvent.time.toString(DatabaseHelper.DB_TIME_FORMATTER) + "): " + localEvent.description

        return eventTypeString
    }

    /**
     * Holds the most recent search results, or null when that search hit a database error.
     */
    private var msearchList: ArrayList<AddressModel>? = null
    /**
     * Returns null instead of throwing when the query fails with SQLiteException; any other
     * exception propagates to the caller.
     */
    private fun searchItems(query: String): ArrayList<AddressModel>? {

        var searchList: ArrayList<AddressModel>? = null
        try {
            searchList = EventHelper.searchAllAddresses(mContext, query)
        } catch (e: SQLiteException) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
        }



        return searchList
    }

    private var loadall = true
    var count = 0
    /**
     * Returns all addresses, or null on SQLiteException; other exceptions propagate.
     */
    private fun loadItems(): ArrayList<AddressModel>? {

        try {

           val arrayList = EventHelper.getAllAddresses(mContext)

            try {
                // If the list is null, the !! throws and the inner catch swallows it, so a null
                // list is still returned.
                Log.e("Carlogbook", " Profile count is " + arrayList!!.size)
            } catch (ex: java.lang.Exception) {
            }

            return arrayList

        } catch (e: SQLiteException) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
        }
        return null
    }

    /**
     * Public entry for a full reload, also used after the delete dialog runs.
     */
    fun loadfromActivity() {
        loadall = true
        loadByDateorAll(null)
    }

    /**
     * The date argument is ignored and every call reloads all addresses. Each call builds a new
     * adapter and re-attaches the click listener, and adds a divider decoration only when the
     * RecyclerView has none yet.
     */
    fun loadByDateorAll(date: LocalDate?) {

        val is24HourMode =
            DateTimeHelper.is24HourMode(mContext)
        mAdapter = AddressModelAdapter(mContext, is24HourMode)

            mAdapter!!.setDataSet(loadItems())

            mRecyclerView = findViewById(R.id.recycler)
            // Divider decorations are not removed between reloads, so this check keeps repeated
            // calls from stacking extra dividers.
            if (mRecyclerView.itemDecorationCount == 0) {
                mRecyclerView.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
            }
            // A new layout manager and a new adapter are set on each call, so the list does not
            // keep its scroll position across reloads.
            mRecyclerView.layoutManager = LinearLayoutManager(mContext)
            mRecyclerView.adapter = mAdapter
            mAdapter!!.setOnItemClickListener(object : AddressModelAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, model: AddressModel?, pos: Int) {
                    val intent = Intent(view!!.context, ActivityEditAddress::class.java)
                    .putExtra("addressid", model!!.id)
                        .putExtra("startmode", "edit")
                    startActivity(intent)
                }

            })
        }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must pick Yes or No.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder
            .setTitle(R.string.dialog_delete_single_entry_title)
            .setMessage(R.string.delete_all_summary)
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        // Yes deletes every event of userid; the finally block reloads the list whether or not the
        // delete threw.
        builder.setPositiveButton(R.string.string_yes) { di, i ->
            try {
                EventHelper.delAllEventsbyUserid(mContext, userid.toLong())
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                loadfromActivity()
            }
        }
        builder.setNegativeButton(resources.getString(R.string.string_no)) { dialog, id ->
            // User cancelled the dialog
            dialog.cancel()
        }
        val dialog = builder.create()
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result other than RESULT_OK, for any request code, is logged as a failed contact
        // pick.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_ID_CONTACT_PICKER //Contact Pick
                -> try {
                    // A null intent or data makes the !! throw, and the catch below handles that
                    // like a failed contact fetch.
                    val contactUri = intent!!.data
                    val newContact: Contact =
                        ContactFunctions.fetchAndBuildContact(this, contactUri)
                    Log.d(
                        TripsDataSource.LOG_TAG, "Pick contact sucessfully!!" + newContact + " Name" + newContact
                            .name.toString() + " Address " + newContact.address.toString() + " City is " + newContact
                            .city.toString() + " Postal Code is " + newContact.zipcode.toString() + " Street is " +
                                newContact.street.toString()
                    )
                    Log.e("Carlogbook", " Streetnumber is " + GetNumber(newContact.street))
                    // Example: street "Main St 12" gives streetnumber "12" and streetname "Main St
                    // " + " " + "12", which is "Main St  12" with two spaces. The editor opens in
                    // "addentry" mode with these fields prefilled.
                    val addContact = Intent(this, ActivityEditAddress::class.java)
                        .putExtra("contactname", newContact.name)
                        .putExtra("streetnumber", GetNumber(newContact.street))
                        .putExtra("streetname", GetString(newContact.street) + " " + GetNumber(newContact.street))
                        .putExtra("postalcode", newContact.zipcode)
                        .putExtra("city", newContact.city)
                        .putExtra("startmode", "addentry")
                    startActivity(addContact)
                } catch (ex: Exception) {
                    Log.e(TripsDataSource.LOG_TAG, "Failed to pick contact!!")
                    ex.printStackTrace()
                }
            }
        } else {
            Log.e(TripsDataSource.LOG_TAG, "Failed to pick contact!!")
        }
    }

    /**
     * Removes every run of non-digits and joins all remaining digits. "12b Elm 3" becomes "123",
     * and a street with no digits becomes "".
     */
    fun GetNumber(number: String): String {
        val number_only= """[^0-9]+""".toRegex().replace(number, "")
        println(number_only)
        return number_only
    }

    /**
     * Keeps every character that Character.isDigit rejects, spaces included, so "12b Elm 3"
     * becomes "b Elm ". isDigit also matches non-ASCII digits while GetNumber keeps only 0-9, so
     * for such digits the two functions do not split the text cleanly.
     */
    fun GetString(thestring: String): String {
        var newString : String = ""
        val arr = thestring.toCharArray()
        for(i in arr.indices)
        {
            if(!Character.isDigit(arr[i]) )
            {
                newString += arr[i]
            }
        }
        println(newString)
        return newString
    }




    fun onFabClicked(view: View?) {
        // Adding is allowed with a purchase or at least one reward coin; otherwise the
        // coins/premium dialog is shown instead.
        val oldauthentication = prefs!!.isPurchased || prefs!!.rewardCoins > 0
        if (!oldauthentication) {
                coinsTools!!.shownoCoinsDialogGetPremium()
                return
            }

        EventHelper.getAddressesCount(this)


        // Unlike the contact path, this opens the editor in "addentry" mode with no prefilled
        // fields.
        val intent =
            Intent(mContext, ActivityEditAddress::class.java)
            .putExtra("startmode", "addentry")
        mContext.startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked, so the picker opens if that one permission was
        // granted.
        if (requestCode == PERMISSION_READ_CONTACTS) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")


                startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                    REQUEST_ID_CONTACT_PICKER
                )


            } else {
                Log.e("Permission", "Denied")
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, which the Activity Result API requires.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // the last reported permission decides whether the picker opens
        var granted = false
        // Example: {READ=true, WRITE=false} in that order leaves granted false, while the reverse
        // order leaves it true. An empty map leaves it false.
        for (entry in permissions.entries) {
            Log.e("DEBUG", "${entry.key} = ${entry.value}")
            if (entry.value == false) {
                granted = false
                continue
            }
            granted = true
        }
        // The picker opens only for a request started from the contact button, which sets
        // permcontact.
        if (permcontact && granted){
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                REQUEST_ID_CONTACT_PICKER
            )
        }
    }

    private fun goToDate(date: LocalDate) {
    }

    /**
     * The SyncCheck callbacks have empty bodies, so sync and backup notifications cause no change
     * here.
     */
    override fun onSynckDone(syncvalue: Boolean?) {

    }

    override fun onSynckBackupRestoreDone(syncvalue: Boolean?) {


    }

    override fun onBackupDone(syncvalue: Boolean?) {

    }

    companion object {
        /**
         * Log tag for the lifecycle and database-error messages.
         */
        const val TAG = "ProfileFragment"
        /**
         * The only request code onRequestPermissionsResult responds to.
         */
        const val PERMISSION_READ_CONTACTS = 53
        /**
         * Shared by every contact-picker launch and matched in onActivityResult.
         */
        const val REQUEST_ID_CONTACT_PICKER = 1001
        private const val PRODUCT_ID_BOUGHT = "item_1_bought"

        /**
         * Code for backup saving intent
         */
        private const val BACKUP_WRITE_REQUEST_CODE = 9505

        private const val RESTORE_IMPORT_REQUEST_CODE = 9506
        private const val REQUEST_CODE_SIGN_IN = 92
        const val PERMISSION_OPEN_EXPORT_ACTIVITY = 35
        const val PERMISSION_ACTIVATE_BACKUP = 29
        private const val KEY_DATA_SET_PARCELABLE = "DATA SET"
        private const val KEY_RELOAD_BOOLEAN = "RELOAD"
        private const val KEY_DATE_SERIALIZABLE = "DATE"
    }
}
