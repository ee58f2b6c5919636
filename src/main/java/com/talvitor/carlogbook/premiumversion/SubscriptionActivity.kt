/*
 * Shows the monthly subscription screen full screen and starts a subscription purchase when the
 * button is pressed. onCreate builds a BillingHelperSubscriptionSubsPref for the monthly product
 * id, with this activity as its PriceInfo. Its ThePurchaseInfo callback writes the price text. The
 * button checks the Prefs flag isPurchased, which onResume recomputes from the one-time and
 * subscription flags, so owning either kind shows a toast instead.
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
import com.talvitor.carlogbook.billing.PriceInfo
import com.talvitor.carlogbook.databinding.ActivityPremiumBinding
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

class SubscriptionActivity : AppCompatActivity(), PriceInfo {

    private lateinit var mContext: Context
    private var preferences: SharedPreferences? = null
    private lateinit var activityPremiumBinding: ActivityPremiumBinding
    private lateinit var prefs : Prefs
    private lateinit var priceInfo: PriceInfo
    private lateinit var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref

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

        activityPremiumBinding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(activityPremiumBinding.root)

        val productId = resources.getString(R.string.product_id_subscribe_mothly)

        billingHelperSubscriptionSubsPref = BillingHelperSubscriptionSubsPref(mContext, this, productId, priceInfo)


        activityPremiumBinding.premiumbutton.setOnClickListener {
            // isPurchased is set by onResume, which always runs before the user can tap.
            if (!prefs!!.isPurchased) {
                val productId = resources.getString(R.string.product_id_subscribe_mothly)
                billingHelperSubscriptionSubsPref.purchaseProduct(productId)
            } else {
                Toasty.info(
                    mContext,
                    getString(R.string.premium_already_bought),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun ThePurchaseInfo(sku: String, price: String) {
        // Joins the parts with two spaces after the price and no space before
        // subscription_monthly_info. For 4.99 it reads title_the_price_is, a space, 4.99, two
        // spaces, then title_the_price_is_info_two directly followed by subscription_monthly_info.
        activityPremiumBinding.priceinfo.setText(resources.getString(R.string.title_the_price_is)+" "+price+"  "+resources.getString(R.string.title_the_price_is_info_two)+resources.getString(R.string.subscription_monthly_info))

    }

    override fun onResume() {
        super.onResume()
        // Either purchase flag marks the app as purchased; with neither set the flag is cleared,
        // even if it was true before.
        if (prefs.oneTimePurchase || prefs.subscriptionPurchase) prefs!!.isPurchased =true else prefs!!.isPurchased = false
    }

    override fun theProductsList(skulist: List<ProductDetails>) {
    }

    override fun theSKUList(skulist: List<SkuDetails>) {
    }



}
