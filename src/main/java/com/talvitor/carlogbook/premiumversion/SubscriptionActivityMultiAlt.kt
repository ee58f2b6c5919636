/*
 * Full-screen activity that shows three subscription buttons (monthly, three-month and yearly) and
 * their prices. onCreate builds Prefs and the multi-product billing helper, and passes the
 * activity itself as the PriceInfo callback. Each button asks the helper to purchase its product
 * id from string resources, unless Prefs already marks the user as purchased. The helper reports
 * prices back through ThePurchaseInfo, which matches the id against the same three resources to
 * fill the matching label. onResume recomputes isPurchased from two purchase flags on Prefs.
 */
package com.talvitor.carlogbook.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.billing.BillingHelperSubscriptionSubsPref
import com.talvitor.carlogbook.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import com.talvitor.carlogbook.billing.PriceInfo
import com.talvitor.carlogbook.databinding.ActivityPremiumSubscriptionMultiBinding
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

class SubscriptionActivityMultiAlt: AppCompatActivity(), PriceInfo {
    //the prefs
    private var preferences: SharedPreferences? = null
    private lateinit var mContext: Context
    /**
     * Holds the activity itself once onCreate runs, and is handed to the billing helper as the
     * receiver of price and product callbacks.
     */
    private lateinit var priceInfo: PriceInfo
    private lateinit var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref
    private lateinit var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS
    private lateinit var prefs: Prefs
    private lateinit var activityPremiumSubscriptionMultiBinding: ActivityPremiumSubscriptionMultiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //full screen setup -----------
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView: View = window.decorView
        mContext = this
        prefs = Prefs(mContext)
        priceInfo = this
        // Hides the navigation bar in addition to the full-screen flag set above.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
        //--------------------------------------------------------------

        //bind
        activityPremiumSubscriptionMultiBinding = ActivityPremiumSubscriptionMultiBinding.inflate(layoutInflater)
        // The binding is inflated before the billing helper is created, so the price views already
        // exist when ThePurchaseInfo writes into them.
        setContentView(activityPremiumSubscriptionMultiBinding.root)

        //init
        billingHelperSubscriptionSubsPrefMultiSKUS =
            BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this, priceInfo)

        //monthly button
        activityPremiumSubscriptionMultiBinding.premiumbuttonmonthly.setOnClickListener {
            // isPurchased is recomputed in onResume, which runs before the user can tap, so this
            // check follows the current purchase flags.
            if (!prefs.isPurchased) {
                //purchase the subscription
                billingHelperSubscriptionSubsPrefMultiSKUS.purchaseProduct(resources.getString(R.string.product_id_carlogbook_m2021))
            } else {
                // An info toast is shown and no purchase flow is started.
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_SHORT).show()
            }
        }

        //three months button
        activityPremiumSubscriptionMultiBinding.premiumbuttonthreemonths.setOnClickListener {
            if (!prefs.isPurchased) {
                //purchase the subscription
                billingHelperSubscriptionSubsPrefMultiSKUS.purchaseProduct(resources.getString(R.string.product_id_carlogbook_subscribe_threemonth))
            } else {
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_SHORT).show()
            }
        }

        //yearly button
        activityPremiumSubscriptionMultiBinding.premiumbuttonyearly.setOnClickListener {
            if (!prefs.isPurchased) {
                //purchase the subscription
                billingHelperSubscriptionSubsPrefMultiSKUS.purchaseProduct(resources.getString(R.string.product_id_carlogbook_y2021))
            } else {
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Compares the reported id with each of the three product ids in turn. An id matching none of
     * them changes nothing. The price gets a space on each side, so "1.99" is shown as " 1.99 ".
     */
    override fun ThePurchaseInfo(sku: String, price: String) {
        if (sku == resources.getString(R.string.product_id_carlogbook_m2021)){
            activityPremiumSubscriptionMultiBinding.pricemonthly.setText(" "+price+" ")
        } else if (sku == resources.getString(R.string.product_id_carlogbook_subscribe_threemonth)){
            activityPremiumSubscriptionMultiBinding.pricethreemonth.setText(" "+price+" ")
        } else if (sku == resources.getString(R.string.product_id_carlogbook_y2021)){
            activityPremiumSubscriptionMultiBinding.priceyearly.setText(" "+price+" ")
        }
    }

    override fun onResume() {
        super.onResume()

        // Either flag being true makes the user purchased. Both being false resets isPurchased to
        // false, even if it was true before.
        if(prefs.oneTimePurchase || prefs.subscriptionPurchase ){
            prefs.isPurchased = true
        } else {
            prefs.isPurchased = false
        }
    }

    /**
     * The list is ignored; only ThePurchaseInfo updates this screen.
     */
    override fun theSKUList(skulist: List<SkuDetails>) {

    }

    /**
     * Also ignored, so product details reach the views only as prices through ThePurchaseInfo.
     */
    override fun theProductsList(skulist: List<ProductDetails>) {

    }

    companion object
}
