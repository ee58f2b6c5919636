/*
 * Shows the one-time premium purchase screen full screen and starts a purchase for the product id
 * from resources when the button is pressed. onCreate builds a BillingHelperOneTime with this
 * activity as its PriceInfo. The price text is filled through ThePurchaseInfo, or replaced by a
 * notice in theBillingUnavailable. The Prefs flag isPurchased gates the button. onResume rebuilds
 * that flag from the one-time and subscription flags, so a stored purchase of either kind shows a
 * toast instead of a new purchase.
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
import com.talvitor.carlogbook.billing.BillingHelperOneTime
import com.talvitor.carlogbook.billing.PriceInfo
import com.talvitor.carlogbook.databinding.ActivityPremiumOnetimeBinding
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

class OneTimePurchaseActivity : AppCompatActivity(), PriceInfo {
    private var preferences: SharedPreferences? = null
    private lateinit var mContext: Context
    private lateinit var activityPremiumOnetimeBinding: ActivityPremiumOnetimeBinding

    private lateinit var priceInfo: PriceInfo
    private lateinit var prefs : Prefs
    private lateinit var billingHelperOneTime: BillingHelperOneTime

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView further down, or the call
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = this.window.decorView

        mContext = this
        prefs = Prefs(this)
        priceInfo = this

        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions

        activityPremiumOnetimeBinding = ActivityPremiumOnetimeBinding.inflate(layoutInflater)
        setContentView(activityPremiumOnetimeBinding.root)

        val productId = resources.getString(R.string.product_id_purchase)

        billingHelperOneTime = BillingHelperOneTime(mContext, this, productId, false, priceInfo)


        activityPremiumOnetimeBinding.premiumbutton.setOnClickListener {
            if (!prefs!!.isPurchased) {
                val productId = resources.getString(R.string.product_id_purchase)
                billingHelperOneTime.purchaseProduct(productId)
            } else {
                Toasty.info(
                    mContext,
                    "You have already bought the premium version !",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun ThePurchaseInfo(sku: String, price: String) {

        // For a price of 2.99 the text reads title_the_price_is, a space, 2.99, a space, then
        // title_the_price_is_info_two.
        activityPremiumOnetimeBinding.priceinfo.setText(resources.getString(R.string.title_the_price_is)+" "+price+" "+resources.getString(R.string.title_the_price_is_info_two))

    }







    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return, so the click check sees a purchase recorded
        // while the screen was away; either flag counts.
        if (prefs.oneTimePurchase || prefs.subscriptionPurchase) prefs!!.isPurchased =true else prefs!!.isPurchased = false
    }

    override fun theProductsList(skulist: List<ProductDetails>) {
    }

    override fun theSKUList(skulist: List<SkuDetails>) {
    }

    override fun theBillingUnavailable() {
        // Overwrites the price line, so no price is shown when billing cannot be reached.
        activityPremiumOnetimeBinding.priceinfo.setText(R.string.billing_unavailable)
    }


}
