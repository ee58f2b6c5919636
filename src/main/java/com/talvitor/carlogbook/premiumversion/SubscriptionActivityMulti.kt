/*
 * Shows a screen offering monthly, three-month and yearly subscriptions. Each one is bought
 * through the multi-product billing helper, which reports back through the PriceInfo callbacks
 * this activity implements. onCreate builds the helper and wires up the buttons. theProductsList
 * then writes each product's formatted price onto its matching button, and theBillingUnavailable
 * shows a notice instead. The stored isPurchased flag gates every buy button and is recomputed
 * from the one-time and subscription flags in onResume and on back navigation.
 */
package com.talvitor.carlogbook.premiumversion

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.billing.BillingHelperSubscriptionSubsPref
import com.talvitor.carlogbook.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import com.talvitor.carlogbook.billing.PriceInfo
import com.talvitor.carlogbook.databinding.ActivityPremiumSubscriptionMultiNeuBinding
import com.talvitor.carlogbook.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

class SubscriptionActivityMulti : AppCompatActivity(), PriceInfo {
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs
    private var preferences: SharedPreferences? = null
    private lateinit var binding: ActivityPremiumSubscriptionMultiNeuBinding
    private var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref? = null
    private var menu: Menu? = null
    /**
     * Points at this activity itself, so the helper's price callbacks land in the overrides below.
     */
    private lateinit var priceInfo: PriceInfo
    /**
     * Created in onCreate and again on every onResume, so button clicks reach the newest instance;
     * the safe calls skip the work while it is null.
     */
    private var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS?=null

    companion object{
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumSubscriptionMultiNeuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        prefs = Prefs(mContext)
        // Must be set before the helper is built on the next line, because reading an unset
        // lateinit property throws.
        priceInfo=this
        billingHelperSubscriptionSubsPrefMultiSKUS= BillingHelperSubscriptionSubsPrefMultiSKUS(mContext,this,priceInfo)
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        // The !! throws if no support action bar exists after setSupportActionBar.
        ab!!.setDisplayHomeAsUpEnabled(true)

        // Opens the store's subscription management page in whatever app handles the view intent.
        binding.managesubsbutton.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(i)
        }


        binding.premiumbuttonmonthly.setOnClickListener{
            // A purchase starts only while isPurchased is false, as last computed in onResume or
            // checkPurchase; otherwise a toast says premium is already bought.
            if (!prefs.isPurchased)
            {
                // The product id comes from string resources, the same ids theProductsList
                // compares against when it labels the buttons.
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(resources.getString(R.string.product_id_carlogbook_m2021))

            } else {
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }

        }
        binding.premiumbuttonthreemonths.setOnClickListener{
            if (!prefs.isPurchased)
            {
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(resources.getString(R.string.product_id_carlogbook_subscribe_threemonth))
            }else {
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }

        }

        binding.premiumbuttonyearly.setOnClickListener{
            if (!prefs.isPurchased)
            {
                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(resources.getString(R.string.product_id_carlogbook_y2021))
            }else {
                Toasty.info(mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG).show()
            }

        }
    }



    /**
     * Only logs; button prices are written in theProductsList.
     */
    override fun ThePurchaseInfo(sku: String, price: String) {
        Log.e("Carlogbook", " The PurchaseInfo is called ")

    }

    override fun theProductsList(productsList: List<ProductDetails>) {
        if (productsList ==null || productsList.isEmpty())
        {
            Log.e("Carlogbook", " theSKUList is empty or null")
        }

        // Buttons are updated only for a non-empty list; an empty one just logs twice, here and in
        // the else branch.
        if (productsList !=null && !productsList.isEmpty())
        {
            Log.e("Carlogbook", " theSKUList is not null and size is "+productsList.size )
            // Products matching none of the three ids are skipped, and a button keeps its layout
            // text until its own product arrives.
            for (s in 0 until productsList.size) {
                Log.e("Carlogbook", " S is " + s)

                // price of the first pricing phase of the first offer
                val price = productsList[s].subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                Log.e("Carlogbook", "When SKU called  and SKU is "+productsList[s].productId)
                val productId = productsList[s].productId
                // Each label is the period string, a space, then the price; for example a monthly
                // label "Monthly" and a price "2,99 €" give "Monthly 2,99 €".
                if (productId == resources.getString(R.string.product_id_carlogbook_m2021))
                {
                    Log.e("Carlogbook", " The price monthly is "+price)
                    binding.premiumbuttonmonthly.text=resources.getString(R.string.subscription_multi_monthly)+" "+price
                }
                else if (productId == resources.getString(R.string.product_id_carlogbook_subscribe_threemonth))
                {
                    Log.e("Carlogbook", " The price threemonth is "+price)
                    binding.premiumbuttonthreemonths.text=resources.getString(R.string.subscription_multi_threemonth)+" "+price
                }
                else if (productId == resources.getString(R.string.product_id_carlogbook_y2021))
                {
                    Log.e("Carlogbook", " The price yearly is "+price)
                    binding.premiumbuttonyearly.text=resources.getString(R.string.subscription_multi_yearly)+" "+price

                }

            }

        }else{
            Log.e("Carlogbook", " SKU Detailist is emptry")

        }

    }

    /**
     * Left empty; this screen reads prices only from ProductDetails.
     */
    override fun theSKUList(skulist: List<SkuDetails>) {
    }

    /**
     * Only the price info text changes; the buy buttons stay clickable.
     */
    override fun theBillingUnavailable() {
        binding.priceinfo.setText(R.string.billing_unavailable)
    }

    override fun onResume()
    {
        super.onResume()
        // A new helper replaces the previous one on every resume, including the first resume right
        // after onCreate.
        billingHelperSubscriptionSubsPrefMultiSKUS= BillingHelperSubscriptionSubsPrefMultiSKUS(mContext,this,priceInfo)
        // Either stored flag counts, so a one-time purchase with no subscription still sets
        // isPurchased to true; checkPurchase applies the same rule.
        if (prefs.oneTimePurchase || prefs.subscriptionPurchase)
        {
            prefs.isPurchased=true
        }else{
            prefs.isPurchased=false


        }

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_premium_subs, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow enabled in onCreate ends the billing connection and then finishes the
        // activity.
        if (id == android.R.id.home) {
            Log.e("Carlogbook", " home button called")
            billingHelperSubscriptionSubsPrefMultiSKUS?.endConnection()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super runs first, and then the flags are recomputed and the connection is ended.
        super.onBackPressed()
        checkPurchase()
        Log.e("Carlogbook", " OnBackPressed called")
        billingHelperSubscriptionSubsPrefMultiSKUS?.endConnection()
    }
    /**
     * Same rule as onResume: isPurchased becomes true when either the subscription flag or the
     * one-time flag is set.
     */
    fun checkPurchase()
    {
        if (prefs.subscriptionPurchase || prefs.oneTimePurchase)
        {
            prefs.isPurchased=true
        }else{
            prefs.isPurchased=false


        }
    }
}
