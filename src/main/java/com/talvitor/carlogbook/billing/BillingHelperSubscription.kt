/*
 * Tracks whether one subscription SKU is owned and stores the answer in the Prefs isPurchased
 * flag. Construction connects a BillingClient at once. When setup succeeds, it fetches SkuDetails
 * for the SKU into mSkuDetailsList and queries owned subscriptions to recompute the flag.
 * purchaseProduct starts the billing flow from those cached details. Results come back through
 * onPurchasesUpdated, which acknowledges new purchases and marks the flag, and acknowledgement
 * outcomes arrive at onAcknowledgePurchaseResponse.
 */
package com.talvitor.carlogbook.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

/**
 * This instance takes both new-purchase and acknowledgement callbacks, so it is passed as the
 * listener to the client and to every acknowledgePurchase call. mContext must be non-null, because
 * the init block dereferences it with !!.
 */
class BillingHelperSubscription(private val mContext: Context?, activity: Activity, sku: String) : PurchasesUpdatedListener,AcknowledgePurchaseResponseListener {
    private val mSkuList: MutableList<String?> = ArrayList()
    /**
     * Filled only by the SKU details callback. It stays empty until the connection succeeds and
     * that query returns OK, so purchaseProduct launches nothing before then.
     */
    private var mSkuDetailsList : MutableList<SkuDetails> = ArrayList()
    /**
     * Stays null until setupBillingClient runs from the constructor.
     */
    private var mBillingClient: BillingClient? = null
    private var context: Context?
    private var theactivity : Activity
    private var mLastPurchaseClickTime: Long = 0
    private val prefs: Prefs
    private var skuname : String
    private var res : Resources

    /**
     * Must run after skuname is set, because the list it builds is what getAvailableProducts
     * queries. Calling it again would add the SKU a second time and build a new client.
     */
    fun initBilling() {
        mSkuList.add(skuname)
        setupBillingClient()
        applyUpgrades()

    }
    private fun setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(context!!)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        // Connecting is asynchronous, so both follow-up queries start only from the success
        // callback, once the client is ready. A disconnect is only logged, and nothing here
        // reconnects.
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getAvailableProducts()
                    // Cleared before the owned-purchase query, so the flag reflects only what that
                    // query finds.
                    prefs.isPurchased = false
                    queryPurchaseList()
                }
            }
            override fun onBillingServiceDisconnected() {
                Log.e("Carlogbook", "onBillingServiceDisconnected")
            }
        })
    }



    /**
     * Results are delivered to checkPurchase in the library callback, so the flag changes after
     * this method returns.
     */
    fun queryPurchaseList() {
        mBillingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult,
                                                                          list ->
            checkPurchase(billingResult,list)
        }
    }


    /**
     * Recomputes the flag from scratch: it resets it, then sets it true if any acknowledged
     * purchase lists skuname. Example: one acknowledged purchase with skus [skuname] gives true,
     * while an empty list or only unacknowledged purchases leave it false. bresult is never read.
     */
    fun checkPurchase(bresult: BillingResult, list: MutableList<Purchase>) {
        prefs.isPurchased = false
        if (list.isNotEmpty()) {
            for (purchase in list) {
                if (purchase.isAcknowledged) {
                    for (productId in purchase.skus) {
                        Log.e("Carlogbook", "${productId}")
                        if (productId.equals(skuname)) {
                            Log.e("Carlogbook"," Product is found and subscribed")
                            prefs.isPurchased = true
                        }
                    }
                }
            }
            prefs.isPurchased

        }

    }

    /**
     * Finds PURCHASED subscriptions for skuname that are not yet acknowledged and acknowledges
     * each one. It marks the flag at once, without waiting for the acknowledgement result. Pending
     * or already acknowledged purchases are passed over.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        mBillingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult,
                                                                          list ->

            if (list.isNotEmpty()) {

                for (purchase in list) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        for (productId in purchase.skus) {
                            Log.e("Carlogbook", "${productId}")
                            if (productId.equals(skuname)) {
                                Log.e("Carlogbook", " Product purchasequery is purchased")
                                if (!purchase.isAcknowledged) {
                                    Log.e("Carlogbook", " Product purchasequery is purchased but not acknowledged")

                                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken)
                                            .build()
                                    mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                                    applyPurchase(purchase)
                                }

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Does nothing when the client is not ready.
     */
    private fun getAvailableProducts() {
        if (mBillingClient!!.isReady) {
            val params = SkuDetailsParams.newBuilder()
                    .setSkusList(mSkuList)
                    .setType(BillingClient.SkuType.SUBS)
                    .build()

            // The lambda parameter shadows the field, so this. is needed to store the returned
            // list into the field.
            mBillingClient!!.querySkuDetailsAsync(params) { billingResult, mSkuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    this.mSkuDetailsList = mSkuDetailsList!!

                    if(mSkuDetailsList!=null)
                        if (mSkuDetailsList.isNotEmpty()) {
                            Log.e("Carlogbook", " SKU Detailist is not emptry")
                        }
                }
            }
        }
    }

    /**
     * Any result other than OK, including a user cancel, shows the problem toast. OK with a null
     * list shows it too.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (Integer.valueOf(billingResult.responseCode) == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!,res.getString(R.string.sub_purchase_problem),Toasty.LENGTH_LONG).show()
        }
    }

    /**
     * Acts only on PURCHASED purchases, so pending ones are ignored here. The flag is set before
     * the acknowledgement completes.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e("Carlogbook", " Handle purchase called")

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
            }
            applyPurchase(purchase)
        }
    }

    /**
     * Shows the success message only when the acknowledgement returns OK. Other codes produce
     * nothing.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {


            Toasty.error(context!!,res.getString(R.string.sub_purchase_success),Toasty.LENGTH_LONG).show()


        }
    }

    /**
     * Sets the flag true if the purchase lists skuname and never clears it. A purchase for another
     * SKU leaves the current value as it was.
     */
    private fun applyPurchase(purchase: Purchase) {
        for (productId in purchase.skus) {
            Log.e("Carlogbook", "${productId}")
            if (productId.equals(skuname)) {
                prefs.isPurchased = true
            }
        }
        prefs.isPurchased

    }
    /**
     * Fields are assigned before initBilling because setup reads context, prefs and skuname.
     * mSkuList is already created by its initialiser above.
     */
    init {
        context = mContext
        theactivity = activity
        prefs = Prefs(mContext!!)
        skuname = sku
        res = context!!.resources

        initBilling()
    }


    private fun applyUpgrades() {

    }

    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()
    }

    fun endConnection() {
        mBillingClient?.endConnection()
    }

    /**
     * Launches the flow for the first cached SkuDetails whose sku equals the argument. If none
     * matches, the loop ends without launching anything.
     */
    fun purchaseProduct(sku : String) {

        if (mSkuDetailsList.isNotEmpty()) {
            for (skuDetails in mSkuDetailsList) {
                Log.e("Carlogbook", " SKUDetailsList size is " + mSkuDetailsList.size)
                if (sku.equals(skuDetails.sku)) {
                    Log.e("Carlogbook"," SKU found")
                    val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build()
                    mBillingClient!!.launchBillingFlow(theactivity, flowParams)
                    break

                }
            }
        } else
        {
            Log.e("Carlogbook"," Purchasebutton skudetails is empty")
        }

    }

}
