/*
 * Lists the car-log profiles stored in the local database and opens MainActivity for the profile
 * the user taps; it also hosts the menu for Drive sync, local backup and restore, purchases, news
 * and settings. Purchase state flows through Prefs. onResume asks both billing helpers to query
 * purchases, then derives isPurchased from the stored subscription and one-time flags, and that
 * value gates adding profiles, Drive sync and the trial dialog. For backup and restore, a menu
 * choice sets writebackup or readbackup and launches a system document picker. The matching result
 * callback clears that flag and passes the chosen Uri to a backup or restore helper. The activity
 * is its own SyncCheck and PriceInfo, so those helpers report back here, and a successful zip
 * restore ends in recreate().
 */
package com.talvitor.carlogbook.profile

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.talvitor.carlogbook.ActivityAddEditProfile
import com.talvitor.carlogbook.MainActivity
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.SettingsSupportActivity
import com.talvitor.carlogbook.adapters.ProfileModelAdapter
import com.talvitor.carlogbook.backups.DatabaseBackup
import com.talvitor.carlogbook.backups.DatabaseRestoreSync
import com.talvitor.carlogbook.backups.SyncCheck
import com.talvitor.carlogbook.billing.BillingHelperOneTime
import com.talvitor.carlogbook.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import com.talvitor.carlogbook.billing.PriceInfo
import com.talvitor.carlogbook.changetexts.ChangeTextsActivity
import com.talvitor.carlogbook.contact.Contact
import com.talvitor.carlogbook.customdialog.Dialogs
import com.talvitor.carlogbook.customdialog.Progressbar
import com.talvitor.carlogbook.databinding.ActivityProfileMainBinding
import com.talvitor.carlogbook.db.DatabaseHelper
import com.talvitor.carlogbook.db.EventHelper
import com.talvitor.carlogbook.gdrivenew.ActivityGdrive
import com.talvitor.carlogbook.helpers.DateTimeHelper
import com.talvitor.carlogbook.helpers.FixedDatePickerDialog
import com.talvitor.carlogbook.impressum.PolicyActivity
import com.talvitor.carlogbook.models.Event
import com.talvitor.carlogbook.models.ProfileModel
import com.talvitor.carlogbook.premiumversion.PurchaseMainActivity
import com.talvitor.carlogbook.rewardedads.CoinsTools
import com.talvitor.carlogbook.syncdrivenew.DriveServiceHelperGdrive
import com.talvitor.carlogbook.utilskotlin.ConnectionDetector
import com.talvitor.carlogbook.utilskotlin.Permissions
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.talvitor.carlogbook.zipextrawithpassword.BackupRestoreHelperZipwithPassword
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.gson.Gson

import es.dmoral.toasty.Toasty

import `in`.myinnos.inappupdate.InAppUpdate

import io.github.tonnyl.whatsnew.WhatsNew
import io.github.tonnyl.whatsnew.item.WhatsNewItem
import io.github.tonnyl.whatsnew.util.PresentationOption

import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.LocalDate

/**
 * Passes itself as SyncCheck and PriceInfo to the helpers built in onCreate. Of those callbacks,
 * only onSynckBackupRestoreDone does any work in this class.
 */
class ProfileActivity : AppCompatActivity(), SyncCheck, PriceInfo {
    private lateinit var mContext: Context
    private var mDate: LocalDate? = null
    private var backupRestoreHelperZipwithPassword: BackupRestoreHelperZipwithPassword? = null
    private var appUpdateManager: AppUpdateManager? = null
    private var prefs: Prefs? = null
    /**
     * Set to true before each full reload and to false when a date is picked in the date picker.
     */
    private var loadall = true
    /**
     * Restored from the saved state under "theuserid" and used by showDeleteDialog as the user
     * whose events are all deleted.
     */
    private var userid = 0
    private var coinsTools: CoinsTools? = null
    private var priceInfo: PriceInfo? = null
    private var billingHelperOneTime: BillingHelperOneTime? = null
    private var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS? = null
    private var progressbar: Progressbar? = null
    /**
     * Points at this activity once onCreate has run; it is passed with !! to the restore helpers,
     * so it must be assigned before they are built.
     */
    private var syncCheck: SyncCheck? = null

    /**
     * writebackup and readbackup tell the shared picker callbacks which operation a returned
     * document belongs to. Each is set just before a picker launches and cleared in the callback,
     * on both success and cancel.
     */
    private var writebackup = false
    private var readbackup = false
    var importbackupfile: Uri? = null
    var writebackupffile: Uri? = null
    /**
     * Set when the old backup path has to ask for permissions, so the permission callback knows it
     * should open showBackupDialogOld afterwards.
     */
    private var permbackup = false
    private var context: Context? = null
    var cd: ConnectionDetector? = null
    var isInternetPresent = false
    private var menu: Menu? = null
    var dialog: AlertDialog? = null
    private lateinit var binding: ActivityProfileMainBinding
    var client: GoogleSignInClient? = null
    var account: GoogleSignInAccount? = null
    /**
     * Number of stored profiles, read once in onCreate. A user without a purchase may add a
     * profile only while this is below 1.
     */
    var count = 0
    /**
     * doit ends up holding the value of the last entry visited in the result map, so the dialog
     * opens only when that permission was granted. For example, the entries READ=false then
     * WRITE=true in that order give true.
     */
    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        var doit = false
        for ((key, value) in permissions.entries) {
            Log.e("DEBUG", "$key = $value")
            doit = value
        }
        if (doit) {
            if (permbackup)
                showBackupDialogOld()
        }
    }
    /**
     * Receives the result of the plain SQLite pickers opened by showBackupDialogOld. The write and
     * read flags select which branch runs, and each branch clears its flag.
     */
    private val thebackup: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (writebackup && result.resultCode == RESULT_OK) {
            writebackup = false
            writebackupffile = null
            Log.e("Backup", " Activity result request")
            // A RESULT_OK from the document picker is expected to carry a data Intent; the !!
            // throws if it does not.
            writebackupffile = result.data!!.data
            if (writebackupffile != null) {
                // The chosen document is remembered in Prefs as syncUri before the backup starts.
                prefs!!.syncUri = writebackupffile.toString()
                Log.e("Backup", "write uri is" + writebackupffile)
                try {
                    // Taking a persistable grant keeps access to the document after this result
                    // returns. Failures here are only logged, so the backup still runs with the
                    // temporary grant.
                    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    val cr = contentResolver

                    cr.takePersistableUriPermission(writebackupffile!!, takeFlags)
                } catch (e: Exception) {
                    Log.e("Backup", "write persistable error is $e")
                }
                try {
                    // DatabaseBackup writes the database to the picked Uri; any exception it
                    // throws is printed and swallowed.
                    DatabaseBackup(this@ProfileActivity, writebackupffile!!).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // On a cancelled save, tries to delete the document at writebackupffile. A missing
        // document or a null Uri ends in one of the caught exceptions, which are only logged, and
        // the flag is cleared either way.
        if (writebackup && result.resultCode != RESULT_OK) {
            try {
                val contentResolver = contentResolver
                DocumentsContract.deleteDocument(contentResolver, writebackupffile!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Log.e("Document", " Backup canceled and delete not found")
            } catch (e: UnsupportedOperationException) {
                e.printStackTrace()
                Log.e("Document", " Backup canceled and delete not found")
            } catch (e: NullPointerException) {
                e.printStackTrace()
                Log.e("Document", " Backup canceled and delete not found")
            }
            writebackup = false
        }

        // The import branch mirrors the write branch: it stores the Uri, takes a persistable grant
        // and starts the restore.
        if (readbackup && result.resultCode == RESULT_OK) {
            readbackup = false
            importbackupfile = null
            Log.e("Backup", " Activity result request")
            importbackupfile = result.data!!.data
            if (importbackupfile != null) {
                prefs!!.syncUri = importbackupfile.toString()
                Log.e("Backup", "import uri is" + importbackupfile)
                try {
                    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    val cr = contentResolver

                    cr.takePersistableUriPermission(importbackupfile!!, takeFlags)
                } catch (e: Exception) {
                    Log.e("Backup", "import persistable error is $e")
                }
                try {
                    // DatabaseRestoreSync gets this activity as its SyncCheck, so completion is
                    // reported through the SyncCheck methods implemented below.
                    DatabaseRestoreSync(this@ProfileActivity, importbackupfile!!, syncCheck!!).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A cancelled import only clears the flag; nothing is created, so there is nothing to
        // delete.
        if (readbackup && result.resultCode != RESULT_OK) {
            Log.e("Document", " Backup import canceled and delete not found")
            readbackup = false
        }
    }

    var mRecyclerView: RecyclerView? = null
    /**
     * Starts as today in onCreate and seeds the year, month and day shown by the date picker.
     */
    private var mSelectedDate: LocalDate? = null
    private var mDatePickerDialog: DatePickerDialog? = null
    private var mAdapter: ProfileModelAdapter? = null
    var searchView: SearchView? = null
    private var msearchList: ArrayList<ProfileModel?>? = null
    var model: ProfileModel? = null

    /**
     * Order matters here. Prefs must exist before the purchase check, and syncCheck and priceInfo
     * must be assigned before the helpers that take them with !! are constructed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, restores the user id saved by onSaveInstanceState.
        if (savedInstanceState != null) userid = savedInstanceState.getInt("theuserid")
        mContext = this
        binding = ActivityProfileMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d(TAG, "onCreate $mDate")
        mSelectedDate = LocalDate.now()
        prefs = Prefs(mContext)
        // Locale.toString() gives the language and country, such as "en_AU", and the two-character
        // prefix keeps only the language part, "en".
        mylocale = Locale.getDefault().toString()
        mylocale = mylocale.substring(0, 2)
        Log.e("Locale default", " " + Locale.getDefault())
        Log.e("Locale is", " $mylocale")
        // Users without a purchase see the trial dialog first, and its OK button then runs the
        // same Australia check, so both paths share one stored counter.
        if (!prefs!!.isPurchased) {
            showTrialDialog()
        } else {
            if (mylocale == "au" || mylocale == "AU") {
                // The dialog is shown while the stored count is at most 4, and each showing adds
                // one; starting from 0, that allows five showings.
                if (prefs!!.australiaDialogCount <= 4) {
                    showAustraliaDialog()
                    prefs!!.australiaDialogCount = prefs!!.australiaDialogCount + 1
                }
            }
        }
        coinsTools = CoinsTools(mContext, this)
        syncCheck = this
        priceInfo = this
        // Any Drive backup or restore flags left over from an earlier run are reset every time the
        // activity is created.
        prefs!!.gdriveBackupActive = false
        prefs!!.gdriveRestoreActive = false
        backupRestoreHelperZipwithPassword = BackupRestoreHelperZipwithPassword(mContext, syncCheck!!)
        // The one-time helper gets the product id from resources and reports prices through
        // priceInfo, which is this activity.
        billingHelperOneTime = BillingHelperOneTime(mContext, this, resources.getString(R.string.product_id_purchase), false, priceInfo!!)
        billingHelperSubscriptionSubsPrefMultiSKUS = BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this, priceInfo!!)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Starts the Play in-app update check in immediate mode; onResume repeats it through
        // setImmediateUpdateOnResume.
        InAppUpdate.setImmediateUpdate(appUpdateManager, this)
        // Read only here, so a profile added later counts only after the activity is created
        // again.
        count = EventHelper.getProfilesCount(this)
        Log.e("Carlogbook", "Profile count is $count")
        setSupportActionBar(binding.toolbar)
        try {
            supportActionBar!!.setIcon(R.drawable.toolbaricon)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // The adapter gets the current 12/24-hour setting, which onResume passes back through
        // refreshIfTimeFormatChanged.
        mAdapter = ProfileModelAdapter(mContext, DateTimeHelper.is24HourMode(mContext))
        mAdapter!!.setDataSet(loadItems())
        mRecyclerView = findViewById<View>(R.id.recycler) as RecyclerView
        mRecyclerView!!.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView!!.adapter = mAdapter
        // A tap stores the profile id in Prefs as userIdValue and also passes it to MainActivity
        // as the "profileid" extra.
        mAdapter!!.setOnItemClickListener { view, viewModel, _ ->
            prefs!!.userIdValue = viewModel
            startActivity(Intent(view.context, MainActivity::class.java).putExtra("profileid", viewModel))
        }

        binding.addprofile.setOnClickListener {
            // For example, a free user with 0 profiles may add one, while with 1 profile they get
            // the pro-version info dialog instead.
            if (prefs!!.isPurchased || count < 1) {
                mContext.startActivity(Intent(mContext, ActivityAddEditProfile::class.java).putExtra("startmode", "addprofile"))
            } else {
                Dialogs.ShowInfoDialog(resources.getString(R.string.pro_version_only_title), resources.getString(R.string.need_pro_version), this.mContext, this, "alert_icon")
            }

        }
    }

    /**
     * Purchase queries are started first. isPurchased is then built from flags already in Prefs:
     * the subscription flag is checked first, then the one-time flag, and otherwise it is false.
     */
    override fun onResume() {
        super.onResume()
        billingHelperOneTime!!.queryPurchases()
        billingHelperSubscriptionSubsPrefMultiSKUS!!.queryPurchases()
        InAppUpdate.setImmediateUpdateOnResume(appUpdateManager, this)
        // mAdapter is set in onCreate, so this block runs on each normal resume and rebuilds the
        // list with fresh database data.
        if (mAdapter != null) {
            mAdapter!!.refreshIfTimeFormatChanged(DateTimeHelper.is24HourMode(mContext))
            loadall = true
            loadByDateorAll(null)
            if (prefs!!.subscriptionPurchase) {
                prefs!!.isPurchased = true
                Log.e("Carlogbook", " The purchase is set to true")
            } else {
                if (prefs!!.oneTimePurchase)
                {
                    prefs!!.isPurchased = true
                    Log.e("Carlogbook", " The purchase is set to true")
                }
                else
                {
                    prefs!!.isPurchased = false
                    Log.e("Carlogbook", " The purchase is set to false")
                }
            }
        }
        Log.e(TAG, "onResume $mDate")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only userid is saved; the list and dates are rebuilt in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "onSaveInstanceState $mDate")
        outState.putInt("theuserid", userid)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_profile_fragment, menu)

        // Hides the pro-version entry for purchasers. Any exception, for example from a missing
        // menu item, is ignored so the menu still shows.
        val purchased = prefs!!.isPurchased
        try {
            if (purchased) menu.findItem(R.id.nav_proversion).isVisible = false else menu.findItem(R.id.nav_proversion).isVisible = true
        } catch (e: Exception) { }
        return true
    }

    /**
     * Sets visibility on every item except exception; items are compared by reference, so a null
     * exception changes all of them.
     */
    private fun setItemsVisibility(menu: Menu, exception: MenuItem?, visible: Boolean) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item !== exception) item.isVisible = visible
        }
    }

    /**
     * Menu handler. Some branches return true and others pass the item on to the superclass after
     * starting their activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_about -> {
                val sendPolicy = Intent(this, PolicyActivity::class.java)
                startActivity(sendPolicy)
                return super.onOptionsItemSelected(item)
            }
            // Drive sync needs a purchase. The new Intent is assigned to the activity's own intent
            // property and launched through gdriveBackup, whose result may recreate this activity.
            R.id.nav_sync -> {
                if (!prefs!!.isPurchased) {
                    Toasty.info(this, getString(R.string.pro_version_only), Toast.LENGTH_SHORT).show()
                    return super.onOptionsItemSelected(item)
                }
                intent = Intent()
                intent.setClass(this, ActivityGdrive::class.java)

                gdriveBackup.launch(intent)
                return super.onOptionsItemSelected(item)
            }
            // When writePermissionoverR returns true, the old dialog opens directly. On API 23 to
            // 29 any missing runtime permissions are requested first and the permission callback
            // opens the dialog; on other API levels it opens at once.
            R.id.nav_old_backup -> {
                if (Permissions.writePermissionoverR(mContext)) {
                    Log.e("Carlogbook", " Permission is true because >= R")
                    showBackupDialogOld()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONS)) {
                            permbackup = true
                            requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                        } else {
                            showBackupDialogOld()
                        }
                    } else {
                        showBackupDialogOld()
                    }
                }
                return true
            }
            // Same permission flow as the old backup, but it sets backupactive and uses
            // requestMultiplePermissionsNew, which opens the zip backup dialog.
            R.id.nav_backup -> {
                if (Permissions.writePermissionoverR(this)) {
                    Log.e("Carlogbook", " Permission is true because >= R")
                    showBackupDialog()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        if (!Permissions.hasPermissions(this, *Permissions.PERMISSIONS)) {
                            permbackup = true
                            backupactive = true
                            requestMultiplePermissionsNew.launch(Permissions.PERMISSIONS)
                        } else {
                            showBackupDialog()
                        }
                    } else {
                        showBackupDialog()
                    }
                }
                return true
            }
            R.id.nav_proversion -> {
                val intent = Intent(this, PurchaseMainActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.nav_contact -> {
                startActivity(Intent(this, Contact::class.java))
                return true
            }
            R.id.nav_changetexts -> {
                startActivity(Intent(this, ChangeTextsActivity::class.java))
                return true
            }
            // Tries the Play Store app link first and falls back to the web link when no activity
            // can handle the market scheme.
            R.id.nav_moreapps -> {
                try {
                    var uri = Uri.parse("market://search?q=pub:Example Publisher")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    var uri = Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                return true
            }
            R.id.nav_news -> {
                val wn = WhatsNew.newInstance(
                    WhatsNewItem(getString(R.string.australia_news_title), "The application is now compatible for users from Australia. Please go to the settings of the application (click on the three dots on the upper right corner or on the main page you can open the left side menu and click on settings. On the settings page scroll down to the Ausralian User Section and activate Rego and driver name. Once you have done this go back to your profile and edit your profile. Now you can enter a Driver name and the Rego ! Also in the Australian User Section you can disable the fields start and destination address if you do not need this. The driver name and rego will be printed on every export file like Excel or CSV too !", R.drawable.ic_thumb_up),
                    WhatsNewItem(getString(R.string.juliy_2022),getString(R.string.changed_backup), R.drawable.ic_thumb_up),
                    WhatsNewItem(getString(R.string.juliy_2022),getString(R.string.custom_version), R.drawable.ic_thumb_up),
                    WhatsNewItem(getString(R.string.whatsnew_march_title), getString(R.string.whatsnew_march_summary), R.drawable.ic_thumb_up),
                    WhatsNewItem(getString(R.string.news_title2021), getString(R.string.news_message2021), R.drawable.ic_thumb_up),
                    WhatsNewItem(getString(R.string.whatsnew_dezember_title), getString(R.string.whatsnew_dezember_summary), R.drawable.ic_thumb_up))
                wn.presentationOption = PresentationOption.DEBUG
                wn.titleColor = ContextCompat.getColor(this, R.color.colorAccent)
                wn.titleText = resources.getString(R.string.nav_news)
                wn.buttonText = getString(R.string.string_ok)
                wn.buttonBackground = ContextCompat.getColor(this, R.color.bloodred)
                wn.buttonTextColor = ContextCompat.getColor(this, R.color.white)
                wn.itemTitleColor = ContextCompat.getColor(this, R.color.colorAccent)
                wn.itemContentColor = Color.parseColor("#808080")
                wn.presentAutomatically(this)
                return super.onOptionsItemSelected(item)
            }
            R.id.nav_settings -> {
                val sendSettings = Intent(this, SettingsSupportActivity::class.java)
                startActivity(sendSettings)
                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToDate(date: LocalDate?) {
    }

    private fun getEventText(it: Event): String {
        val eventTypes = resources.getStringArray(R.array.spinner_event_types)
        val eventTypeFoodArray = resources.getStringArray(R.array.spinner_event_food_types)
        val eventTypeDrinkArray = resources.getStringArray(R.array.spinner_event_drink_types)
        val eventDescriptionText = " (${it.time.toString(DatabaseHelper.DB_TIME_FORMATTER)}): ${it.description}"
        return eventDescriptionText
    }

    private fun searchItems(where: String?): ArrayList<ProfileModel?>? {
        var list: ArrayList<ProfileModel?>? = null
        return list
    }

    /**
     * Returns null when the query throws SQLiteException. The size log has its own catch, so a
     * null list does not throw there.
     */
    private fun loadItems(): ArrayList<ProfileModel?>? {
        var list: ArrayList<ProfileModel?>? = null
        try {
            list = EventHelper.getAllProfiles(mContext)
            try {
                Log.e("Carlogbook", " Profile count is ${list!!.size}")
            } catch (e: Exception) {

            }
        } catch (e: SQLiteException) {
            Log.e(TAG, "Content cannot be prepared probably a DB issue.", e)
        }
        return list
    }

    /**
     * Joda months run from 1 to 12 and DatePicker months from 0 to 11. For March, the Joda value 3
     * becomes 2 for the picker, and the listener adds 1 back. The dialog is built once and only
     * updated on later calls.
     */
    private fun showDatePickerDialog() {
        if (mDatePickerDialog == null) {
            mDatePickerDialog = FixedDatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, y, m, d ->
                loadall = false
                loadByDateorAll(LocalDate(y, m + 1, d) as LocalDate?)
            },
                    mSelectedDate!!.year,
                    mSelectedDate!!.monthOfYear - 1,
                    mSelectedDate!!.dayOfMonth) as DatePickerDialog?
            mDatePickerDialog!!.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(android.R.string.ok), mDatePickerDialog)
            mDatePickerDialog!!.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), mDatePickerDialog)
        } else mDatePickerDialog!!.updateDate(mSelectedDate!!.year, mSelectedDate!!.monthOfYear - 1, mSelectedDate!!.dayOfMonth)
        mDatePickerDialog!!.show()
        // AlertDialog buttons exist only after show(), which is why the colors are set after it.
        val colorId = resources.getColor(R.color.buttondaynight)
        mDatePickerDialog!!.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(colorId)
        mDatePickerDialog!!.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(colorId)
    }

    /**
     * Public entry point that reloads every profile; showDeleteDialog calls it after deleting.
     */
    fun loadfromActivity() {
        loadall = true
        loadByDateorAll(null)
    }

    /**
     * Builds a fresh adapter with the current time format, reloads all profiles from the database
     * and attaches the same click handler used in onCreate.
     */
    fun loadByDateorAll(date: LocalDate?) {
        mAdapter = ProfileModelAdapter(mContext, DateTimeHelper.is24HourMode(mContext))
        mAdapter!!.setDataSet(loadItems())
        mRecyclerView = findViewById<View>(R.id.recycler) as RecyclerView
        mRecyclerView!!.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView!!.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { view, viewModel, _ ->
            prefs!!.userIdValue = viewModel
            startActivity(Intent(view.context, MainActivity::class.java).putExtra("profileid", viewModel))
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The stored count defaults to 1, so the dialog appears only while it is 1. The count is
     * raised to 2 before the dialog is shown, so it appears once even if the agree button is never
     * pressed.
     */
    fun showInfoDialog() {
        val sharedPref = mContext.getSharedPreferences("whatsnewres", Context.MODE_PRIVATE)
        val whatsnewcount = sharedPref.getInt("whatsnewcountres", 1)
        if (whatsnewcount == 1) {
            sharedPref.edit().putInt("whatsnewcountres", whatsnewcount + 1).apply()
            val mBuilder = AlertDialog.Builder(mContext)
            mBuilder.setCancelable(false)
            mBuilder.setTitle(getString(R.string.info_dialog_title))
            mBuilder.setMessage(resources.getString(R.string.info_responsibility))
            mBuilder.setIcon(R.drawable.alert_icon)
            mBuilder.setPositiveButton(resources.getString(R.string.text_agree)) { dialog, whichButton -> dialog.dismiss()
                sharedPref.edit().putInt("whatsnewcountres", 2).apply()
            }
            mBuilder.show()
        }
    }

    /**
     * The reload sits in finally, so the list is refreshed even when the delete throws.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(R.string.delete_all_title)
                .setMessage(R.string.delete_all_summary)
                .setIcon(R.drawable.alert_icon)
                .setCancelable(false)
        builder.setPositiveButton(R.string.string_yes, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, id: Int) {
                try {
                    EventHelper.delAllEventsbyUserid(mContext, userid.toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    loadfromActivity()
                }
            }
        })
        builder.setNegativeButton(resources.getString(R.string.string_no), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, id: Int) {
                dialog.cancel()
            }
        })
        val alert = builder.create()
        alert.show()
    }

    var mProgressDialog: ProgressDialog? = null
    private var mDriveServiceHelper: DriveServiceHelperGdrive? = null
    /**
     * This triggers the user to sign in to google
     */
    fun gdriveUpdateDB() {
        // Runs only when an account is already signed in. It builds a Drive helper for that
        // account and then starts sign-in; the result then goes through onActivityResult and
        // handleSignInResult to updatetheDatabase.
        account = GoogleSignIn.getLastSignedInAccount(mContext)
        if (account != null) {
            Log.e(TAG, " account is not null")
            val credential = getGoogleDriveService(this.mContext, account!!, "Carlogbook")
            mDriveServiceHelper = DriveServiceHelperGdrive(credential)
            signIn()
        }
    }

    /**
     * Starts a sign-in activity.
     */
    private fun signIn() {
        // Uses the legacy startActivityForResult with REQUEST_CODE_SIGN_IN, which onActivityResult
        // checks for.
        client = buildGoogleSignInClient()
        startActivityForResult(client!!.signInIntent, REQUEST_CODE_SIGN_IN)
    }

    private fun buildGoogleSignInClient(): GoogleSignInClient {
        // DRIVE_FILE limits Drive access to files this app created or opened, and the email is
        // requested as well.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope(DriveScopes.DRIVE_FILE))
                .requestEmail()
                .build()
        return GoogleSignIn.getClient(mContext, signInOptions)
    }

    /**
     * Handles the [.startActivityForResult] from [.signIn], trying to
     * initialize the Drive client library.
     */
    private fun handleSignInResult(result: Intent) {
        // On success, replaces the Drive helper with one built for the newly returned account and
        // uploads. updatetheDatabase still checks the account field set in gdriveUpdateDB.
        GoogleSignIn.getSignedInAccountFromIntent(result).addOnSuccessListener { googleAccount ->
            Log.d(TAG, "Signed in as " + googleAccount.email)

            // Use the authenticated account to sign in to the Drive service.
            val credential = getGoogleDriveService(mContext,
                    googleAccount, "Carlogbook")
            mDriveServiceHelper = DriveServiceHelperGdrive(credential)
            Log.d(TAG, "handleSignInResult: " + mDriveServiceHelper.toString())
            updatetheDatabase()
        }.addOnFailureListener { exception -> Log.e(TAG, "Unable to sign in.", exception) }
    }

    /**
     * Uploads the local database over the existing Drive file.
     */
    fun updatetheDatabase() {
        val lastUpdate = Date(System.currentTimeMillis())
        val formatname = SimpleDateFormat("dd. MMM yyyy - HH:mm")
        val databaseTime = formatname.format(lastUpdate)
        // Check if the client is signed in and the Drive client has been initialized.
        if (prefs!!.gdriveFileID!!.isEmpty()) {
            return
        }
        // Both guards stop the upload before any Drive call; only a missing account produces a
        // message for the user.
        if (mDriveServiceHelper == null) {
            Log.e("Carlogbook", "mdriveservicehelper is null ")
            return
        }
        if (account == null) {
            Toasty.info(mContext, getString(R.string.gdrive_sign_in_first), Toast.LENGTH_LONG).show()
            return
        }
        if (prefs!!.gdriveFileID!!.isEmpty()) {
            Toasty.info(mContext, getString(R.string.upload_database_first), Toast.LENGTH_LONG).show()
            return
        }
        // Uploads the SQLite file from the app's database directory over the Drive file with the
        // stored id, so no new Drive file is created.
        val realPath: File = mContext.getDatabasePath("carlogbook.db")
        mDriveServiceHelper!!.updateFile(realPath, "application/x-sqlite3", null, prefs!!.gdriveFileID)
                .addOnSuccessListener { it ->
                    prefs!!.gdriveFileID = it.id
                    Log.e(TAG, "Gdrive Fileid is " + it.id)
                    Log.e(TAG, "File successfully updated ")
                    Toasty.info(mContext, getString(R.string.gdrive_database_updated), Toast.LENGTH_SHORT).show()
                    val gson = Gson()
                    Log.d(TAG, "onSuccess: " + gson.toJson(it))
                }
                .addOnFailureListener { exception -> Log.d(TAG, "onFailure: " + exception.message)
                    Toasty.error(mContext, getString(R.string.gdrive_database_update_error) + exception, Toast.LENGTH_SHORT).show()
                }

    }

    /**
     * When ActivityGdrive returns the "gdrivebackup" extra set to "returnint", the activity is
     * recreated, so onCreate reads the profiles and purchase state again.
     */
    private val gdriveBackup: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val backrest = result.data?.getStringExtra("gdrivebackup")
            if (backrest != null) {
                if (backrest == "returnint" ) {
                    Log.e("Carlogbook", " Returing from GdriveBackup")
                    recreate()
                }
            }
        }
    }

    /**
     * Only the sign-in request is handled. Cancelled results and results without data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        when (requestCode) {
            REQUEST_CODE_SIGN_IN -> if (resultCode == RESULT_OK && resultData != null) {
                handleSignInResult(resultData)
            }
        }
    }

    fun showBackupDialogOld() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.backupoption))
                .setItems(R.array.sync_options_arr, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        when (which) {
                            0 -> {
                                val nameoffmydb = getDatabasePath("carlogbook.db").name
                                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                                        .addCategory(Intent.CATEGORY_OPENABLE)
                                        .setType("application/x-sqlite3")
                                        .putExtra(Intent.EXTRA_TITLE, nameoffmydb)
                                writebackup = true
                                writebackupffile = null
                                thebackup.launch(intent)
                            }
                            1 -> {
                                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                                        .addCategory(Intent.CATEGORY_OPENABLE)
                                        .setType("application/*")

                                readbackup = true
                                thebackup.launch(intent)
                            }
                        }
                    }
                })
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Handles only PERMISSION_ACTIVATE_BACKUP and checks only the first grant result. When
     * granted, it shows a restart notice whose OK button opens the zip backup dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_ACTIVATE_BACKUP) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")

                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.restart_app))
                        .setTitle(getString(R.string.restart_information))
                        .setIcon(R.drawable.alert_icon)
                        .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, whichButton ->
                            dialog.dismiss()
                            showBackupDialog()
                        }
                val alert = builder.create()
                alert.show()

            } else {
                Log.e("Permission", "Denied")
            }
        }
    }

    /**
     * Set when the zip backup path asks for permissions. It is cleared after the dialog opens, so
     * a later unrelated permission result does not open it.
     */
    private var backupactive = false
    /**
     * As in the first permission launcher, doit holds the value of the last entry visited, and the
     * zip dialog opens only when that value is true.
     */
    private val requestMultiplePermissionsNew = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        var doit = false
        for ((key, value) in permissions.entries) {
            Log.e("DEBUG", "$key = $value")
            doit = value
        }
        if (doit) {
            if (backupactive) {
                showBackupDialog()
                backupactive = false
            }
        }
    }
    /**
     * Zip counterpart of thebackup. It hands the picked Uri to BackupRestoreHelperZipwithPassword
     * with a fixed password argument and does not take a persistable grant.
     */
    private val thebackupNew: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (writebackup && result.resultCode == RESULT_OK) {
            writebackup = false
            writebackupffile = null
            Log.e("Backup", " Activity result request")
            writebackupffile = result.data!!.data
            if (writebackupffile != null) {
                prefs?.syncUri = writebackupffile.toString()
                try {
                    // Creating the zip backup is delegated to the helper; exceptions are printed
                    // and the result is not reported to the user here.
                    backupRestoreHelperZipwithPassword!!.DoBackupWork(writebackupffile!!, false, "password")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A cancelled zip save follows the same delete attempt and logging as the old path.
        if (writebackup && result.resultCode != RESULT_OK) {
            try {
                DocumentsContract.deleteDocument(contentResolver, writebackupffile!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Log.e("Document", " Backup canceled and delete not found")
            } catch (e: UnsupportedOperationException) {
                e.printStackTrace()
                Log.e("Document", " Backup canceled and delete not found")
            } catch (e: NullPointerException) {
                e.printStackTrace()
                Log.e("Document", " Backup canceled and delete not found")
            }
            writebackup = false
        }

        if (readbackup && result.resultCode == RESULT_OK) {
            readbackup = false
            importbackupfile = null
            Log.e("Backup", " Activity result request")
            importbackupfile = result.data!!.data
            if (importbackupfile != null) {
                prefs?.syncUri = importbackupfile.toString()
                Log.e("Backup", "import uri is" + importbackupfile)
                try {
                    // The progress dialog is created only if DoRestoreWork returns without
                    // throwing. onSynckBackupRestoreDone hides it through a null-safe call.
                    backupRestoreHelperZipwithPassword!!.DoRestoreWork(importbackupfile!!, false, "password")
                    Log.e("Carlogbook", " setting progressbar for import")
                    // The progress bar is shown after DoRestoreWork is started and hidden in
                    // onSynckBackupRestoreDone.
                    progressbar = Progressbar(this@ProfileActivity)
                    progressbar!!.showOnlyProgressDialog(resources.getString(R.string.gdrive_please_wait), "alert_icon")

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (readbackup && result.resultCode != RESULT_OK) {
            Log.e("Document", " Backup import canceled and delete not found")
            readbackup = false
        }
    }
    /**
     * Both null and false count as failure and show the restore error. Only true shows success and
     * recreates the activity so the list reloads from the restored database.
     */
    override fun onSynckBackupRestoreDone(syncvalue: Boolean?) {
        progressbar?.hideProgressdialog()
        if (syncvalue != true) {
            Toasty.info(this, resources.getString(R.string.restoreerror), Toast.LENGTH_SHORT).show()
            return
        }
        Toasty.info(this, resources.getString(R.string.restoresuccess), Toast.LENGTH_SHORT).show()
        Log.e("Carlogbook", " Database import is done")
        recreate()
    }

    /**
     * The trial message is formatted with the current reward coin balance. Its OK button runs the
     * Australia check that purchasers get directly in onCreate.
     */
    private fun showTrialDialog() {
        val rewards = prefs!!.rewardCoins
        try {
            val alert: AlertDialog
            val mBuilder = AlertDialog.Builder(this, R.style.AlertDialogThemeMaterialDark)
            mBuilder.setTitle(R.string.free_trial_version)
                    .setMessage(String.format(resources.getString(R.string.free_trial_info), rewards))
                    .setIcon(R.drawable.alert_icon)
                    .setCancelable(false)
            mBuilder.setNegativeButton(resources.getString(R.string.string_ok), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    dialog.cancel()
                    if (mylocale == "au" || mylocale == "AU") {
                        if (prefs!!.australiaDialogCount <= 4) {
                            showAustraliaDialog()
                            prefs!!.australiaDialogCount = prefs!!.australiaDialogCount + 1
                        }
                    }
                }
            })
            alert = mBuilder.create()
            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Filled in onCreate before either dialog can read it.
     */
    private var mylocale = ""
    private fun showAustraliaDialog() {
        try {
            val alert: AlertDialog
            val mBuilder = AlertDialog.Builder(this, R.style.AlertDialogThemeMaterialDark)
            mBuilder.setTitle("Attention")
                    .setMessage("This message will appear 3 times ! We have optimized the application for users from Australia ! You can enter now Rego and Driver name ! You must activate this in the settings o f the application ! Read the news !!! Click on the 3 dots on the upper right corner here and click on news or open the main menu and open the left side menu and click on news there.")
                    .setIcon(R.drawable.alert_icon)
                    .setCancelable(false)
            mBuilder.setNegativeButton(resources.getString(R.string.string_ok), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    dialog.cancel()
                }
            })
            alert = mBuilder.create()
            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Item 0 creates a zip document named from the databasezipfile string. Item 1 opens a document
     * whose primary type is zip, with EXTRA_MIME_TYPES widening the picker to common zip variants.
     * Both set their flag before launching thebackupNew.
     */
    fun showBackupDialog()
    {
        MaterialAlertDialogBuilder(this)
                .setTitle(resources.getString(R.string.backupoption))
                .setItems(R.array.sync_options_arr) { dialog, which ->
                    when (which) {
                        0 -> {
                            val zipfilename = getString(R.string.databasezipfile)
                            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                                addCategory(Intent.CATEGORY_OPENABLE)
                                type = "application/zip"
                                putExtra(Intent.EXTRA_TITLE, zipfilename)
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            }
                            writebackup = true
                            writebackupffile = null
                            thebackupNew.launch(intent)
                        }
                        1 -> {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                addCategory(Intent.CATEGORY_OPENABLE)
                                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/zip", "application/octet-stream", "application/x-zip-compressed", "multipart/x-zip"))
                                type = "application/zip"
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            }
                            readbackup = true
                            thebackupNew.launch(intent)
                        }
                    }
                }
                .create()
                .show()
    }

    override fun ThePurchaseInfo(sku: String, price: String) {
    }

    override fun onBackupDone(syncvalue: Boolean?) {
    }

    override fun onSynckDone(syncvalue: Boolean?) {
    }

    override fun theSKUList(skulist: List<SkuDetails>) {
    }

    override fun theProductsList(skulist: List<ProductDetails>) {
    }

    companion object {
        private const val KEY_RELOAD_BOOLEAN = "RELOAD"
        private const val KEY_DATA_SET_PARCELABLE = "DATA SET"
        private const val KEY_DATE_SERIALIZABLE = "DATE"
        private const val BACKUP_WRITE_REQUEST_CODE = 9505
        private const val RESTORE_IMPORT_REQUEST_CODE = 9506

        val TAG = "ProfileFragment"
        val PERMISSION_ACTIVATE_BACKUP = 29
        val PERMISSION_OPEN_EXPORT_ACTIVITY = 35

        /**
         * The Sign In Code
         */
        private val REQUEST_CODE_SIGN_IN = 92

        /**
         * billing one time payments.
         */
        private val PRODUCT_ID_BOUGHT = "item_1_bought"
        /**
         * Builds a Drive v3 client. The OAuth2 credential is limited to the DRIVE_FILE scope and
         * bound to the given account's Android account, and appName is sent as the application
         * name.
         */
        fun getGoogleDriveService(context: Context?, account: GoogleSignInAccount, appName: String?): Drive {
            val credential = GoogleAccountCredential.usingOAuth2(
                    context, setOf(DriveScopes.DRIVE_FILE))
            credential.selectedAccount = account.account
            return Drive.Builder(
                    AndroidHttp.newCompatibleTransport(),
                    GsonFactory(),
                    credential)
                    .setApplicationName(appName)
                    .build()
        }
    }
}
