/*
 * Entry screen for buying the pro version. Two buttons open the purchase screens, and a
 * BillingHelperOneTime created in onCreate reports back through the PriceInfo callbacks. Only
 * ThePurchaseInfo and theBillingUnavailable change the screen; the two list callbacks are required
 * by the interface and do nothing here. The helper's connection is ended in onDestroy.
 */
package com.talvitor.carlogbook.premiumversion

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.billing.BillingHelperOneTime
import com.talvitor.carlogbook.billing.PriceInfo
import com.talvitor.carlogbook.databinding.ActivityPurchaseMainBinding

/**
 * Pro version hub: opens the one-time purchase or the subscriptions and shows the one-time price
 * that Google Play reports (or that billing is not available).
 */
class PurchaseMainActivity : AppCompatActivity(), PriceInfo {
    private lateinit var binding: ActivityPurchaseMainBinding
    /**
     * Nullable so onDestroy can end the connection with a safe call.
     */
    private var billingHelperOneTime: BillingHelperOneTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setTitle(R.string.layout_l1_buy_premium)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.contentpurchasemain.ontimepurchase.setOnClickListener {
            startActivity(Intent(this, OneTimePurchaseActivity::class.java))
        }
        binding.contentpurchasemain.monthlysubscription.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivityMulti::class.java))
        }
        // Only asks for the price; the purchase itself runs in OneTimePurchaseActivity.
        billingHelperOneTime = BillingHelperOneTime(this, this, getString(R.string.product_id_purchase), false, this)
    }

    override fun ThePurchaseInfo(sku: String, price: String) {
        // Joins the two string resources around the price text as Play reports it, with single
        // spaces. The sku argument is not used, so each report overwrites the line.
        binding.contentpurchasemain.priceinfo.text = getString(R.string.title_the_price_is) + " " + price + " " + getString(R.string.title_the_price_is_info_two)
    }

    /**
     * Replaces the price line with a fixed notice; both buttons stay usable.
     */
    override fun theBillingUnavailable() {
        binding.contentpurchasemain.priceinfo.setText(R.string.billing_unavailable)
    }

    override fun theProductsList(skulist: List<ProductDetails>) {
    }

    override fun theSKUList(skulist: List<SkuDetails>) {
    }

    override fun onDestroy() {
        // Ends the billing connection before the activity is torn down; the safe call skips it if
        // no helper was made.
        billingHelperOneTime?.endConnection()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
