/*
 * Shows the stored reward-coin count, plus a reward button guarded by a network check and a cap of
 * four coins. onCreate binds the layout and makes the toolbar an up-enabled action bar. It then
 * displays prefs.rewardCoins, disables the button and opens the stop-coins info dialog. The
 * loading flag is written to and read back from the saved-instance bundle under the key loading,
 * so it survives recreation.
 */
package com.talvitor.carlogbook.rewardedads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.customdialog.Dialogs
import com.talvitor.carlogbook.databinding.ActivityRewardedBinding
import com.talvitor.carlogbook.utilskotlin.ConnectionDetector
import com.talvitor.carlogbook.utilskotlin.Prefs
import com.google.android.gms.ads.rewarded.RewardedAd
import es.dmoral.toasty.Toasty

class RewardActivity: AppCompatActivity() {
    companion object {

        const val GOOGLE_REWARD_VIDEO = true

        const val GOOGLE_PAY_TEST_BUTTON = false
        /**
         * The first three SKU constants hold the same string.
         */
        const val ITEM_SKU_1 = "talvitor.iap1"
        const val ITEM_SKU_2 = "talvitor.iap1"
        const val ITEM_SKU_3 = "talvitor.iap1"
        const val ITEM_SKU_4 = "android.test.purchased"
        private const val REQUEST_CODE = 1234
        private const val TAG = "talvitor.inappbilling"
        private const val TOKEN = "sudokufree.inappbilling"

    }


    /**
     * Assigned by DataBindingUtil in onCreate; every later binding access depends on that.
     */
    private lateinit var binding: ActivityRewardedBinding
    private var rewardedAd: RewardedAd? = null

    var mLabelCredits: TextView? = null


    var mToolbar: Toolbar? = null

    /**
     * Restored in onCreate and written in onSaveInstanceState under the same key.
     */
    private var loading = false
    private var rewardloading = false


    var reward_btn: Button? = null


    var mBuy1Button: Button? = null
    var mBuy2Button: Button? = null
    var mBuy3Button: Button? = null
    var mBuy4Button: Button? = null

    private var cd: ConnectionDetector? = null
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout has to be set before the view lookups and the binding reads below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewarded)
        mContext = this
        cd = ConnectionDetector(mContext)
        prefs = Prefs(this)

        // Null on first launch, so loading keeps its default of false.
        if (savedInstanceState != null) {
            loading = savedInstanceState.getBoolean("loading")
        }


        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // The toolbar must become the support action bar before the supportActionBar!! calls, or
        // those calls would throw on null.
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        mLabelCredits = findViewById<View>(R.id.labelCredits) as TextView


        // Show current credits
        val creditscount = binding.creditscount
         // Reads the coin count once, at creation.
         creditscount.text = prefs.rewardCoins.toString()



        // The button starts disabled, so the listener below does not fire until something enables
        // it.
        binding.rewardBtn.isEnabled = (false)

        // Called after mContext is assigned, because the dialog helper receives it.
        showStopCoinsDialog()

        binding.rewardBtn.setOnClickListener {

            // The network check runs first, so an offline user gets the error toast even when
            // already at the cap.
            val isInternetPresent = cd!!.isNetworkAvailable()

            if (!isInternetPresent) {
                Toasty.error(mContext, this.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // Four is the cap: with 4 coins the info toast appears and the handler returns, while
            // with 3 the tap passes both checks.
            if (prefs.rewardCoins >= 4) {

                Toasty.info(this, this.getString(R.string.enough_credits), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }


        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    fun success() {
        Toast.makeText(this, getString(R.string.credits_updated), Toast.LENGTH_SHORT).show()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("loading", loading)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating any items, so the menu is empty.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow reports android.R.id.home, and this screen handles it by finishing itself.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

    }

    fun showStopCoinsDialog() {

        val title = resources.getString(R.string.stop_coins_title)
        val summary = resources.getString(R.string.stop_coins_summary)

        // Passes the icon as the resource name string alert_icon rather than as an id.
        Dialogs.ShowInfoDialog(title, summary, mContext, this, "alert_icon")

    }





}
