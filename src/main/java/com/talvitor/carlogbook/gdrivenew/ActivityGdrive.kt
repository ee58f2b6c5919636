/*
 * Runs the Google Drive backup screen: it inflates the view binding, sets the toolbar as the
 * action bar with an up arrow, and creates an adaptive banner ad only when Prefs reports the app
 * is not purchased. It implements InfoBackupRestore so a finished backup can be reported to the
 * user as a toast. The back press, the back key and the toolbar home button each set RESULT_OK
 * with a "gdrivebackup" extra and then finish. The ad helper is resumed and paused along with the
 * activity, and zipme prepares the zip file in app-specific external storage.
 */
package com.talvitor.carlogbook.gdrivenew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.admobstuff.AdmobAdsAdaptive
import com.talvitor.carlogbook.databinding.ActivityGdriveNewBinding
import com.talvitor.carlogbook.utilskotlin.DayNightTools
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.talvitor.carlogbook.zipextrawithpassword.ZipOutputStreamActivKotlin
import es.dmoral.toasty.Toasty
import java.io.File
import java.io.FileOutputStream

class ActivityGdrive : AppCompatActivity(), InfoBackupRestore {
    private lateinit var binding: ActivityGdriveNewBinding
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    /**
     * Result code built up by OR-ing flags in applyResultFlag; it starts at 0.
     */
    private var m_result = 0
    private var mIsBackgroundWhite = false
    private lateinit var prefs: Prefs
    private lateinit var dayNightTools: DayNightTools
    private lateinit var toolbar: Toolbar
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext must be assigned before DayNightTools and Prefs are created, because reading a
        // lateinit property before it is set throws UninitializedPropertyAccessException.
        this.mContext = this
        dayNightTools = DayNightTools(mContext)

        binding = ActivityGdriveNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = findViewById(R.id.toolbar)
        // supportActionBar stays null until the toolbar has been installed here, so the up-arrow
        // setup below depends on this order.
        setSupportActionBar(toolbar)
        prefs = Prefs(mContext)
        val isPurchased = prefs.isPurchased
        // When the app is purchased, admobAdsAdaptive stays null, which is why onResume and
        // onPause check it before use.
        if (!isPurchased) {
            admobAdsAdaptive = AdmobAdsAdaptive(mContext, binding.adViewContainer)
            admobAdsAdaptive!!.prepareAdmobBanner()
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onBackupDone(syncvalue: Boolean?) {
        // syncvalue must be non-null, or the !! throws. A false value shows the backup error with
        // a sign-in hint, and a true value shows a please-wait toast.
        if (!syncvalue!!) {
            Toasty.info(
                mContext,
                resources.getString(R.string.backuperror) + " " + resources.getString(R.string.gdrive_sign_in_first),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            Toasty.info(mContext, resources.getString(R.string.gdrive_please_wait), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onRestoreDone(syncvalue: Boolean?) {}

    override fun onResume() {
        super.onResume()
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.resume()
        // The root view may be absent from the layout, so focus is moved and the keyboard hidden
        // only when it is found.
        val v = findViewById<View>(R.id.root)
        if (v != null) {
            // request focus
            v.requestFocus()
            // hide Keyboard
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onPause() {
        val view = currentFocus
        // Focus is cleared before the activity pauses, so no field keeps focus or holds the
        // keyboard while the screen is in the background.
        view?.clearFocus()
        super.onPause()
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.pause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val resultIntent = Intent()
        resultIntent.putExtra("gdrivebackup", "returnint")
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Handles the back key here and returns true, so it is consumed with the same result extra
        // as the other exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val resultIntent = Intent()
            resultIntent.putExtra("gdrivebackup", "returnint")
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val resultIntent = Intent()
                resultIntent.putExtra("gdrivebackup", "returnint")
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
                return true
            }
        }
        // Returns false for every item other than home, without calling super.
        return false
    }

    fun applyResultFlag(resultFlag: Int) {
        // Flags accumulate instead of replacing each other: with m_result 1, calling
        // applyResultFlag(2) gives 3, and 3 becomes the result code.
        m_result = m_result or resultFlag
        setResult(m_result)
    }

    fun zipme() {
        // getExternalFilesDir can return null when storage is unavailable. A null parent makes
        // File treat the name as a path relative to the working directory.
        val sdCard = getExternalFilesDir("Carlogbook")
        val outputFile = File(sdCard, resources.getString(R.string.databasezipfile))
        // An existing zip is deleted and recreated so the next write starts from an empty file.
        // Failures here are only printed.
        if (outputFile.exists()) {
            outputFile.delete()
            try {
                outputFile.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            FileOutputStream(outputFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ZipOutputStreamActivKotlin()
    }

    fun setStatusBarColor(statusBarColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = this@ActivityGdrive.window
            // The window draws the status bar background only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucent status cleared. Without both,
            // statusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
        }
    }
}
