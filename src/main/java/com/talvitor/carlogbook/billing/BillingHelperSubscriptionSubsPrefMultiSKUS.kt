/*
 * Wraps Google Play Billing for subscriptions: it builds a list of subscription product ids from
 * string resources, connects a BillingClient, sends the fetched product details to a PriceInfo
 * callback and uses the stored purchases to set a subscription flag in Prefs. Construction starts
 * everything: init calls initBilling, which fills subsProductsList and skuList and then connects.
 * A successful connection triggers both the details query and the purchase query. Purchases
 * started by purchaseProduct come back through onPurchasesUpdated, are acknowledged when needed,
 * and applyPurchase then sets prefs.subscriptionPurchase. The client, the id list and the last
 * fetched details list are shared by all methods.
 */
package com.talvitor.carlogbook.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

/**
 * Acts as its own purchase, acknowledgement and product-details listener, so every asynchronous
 * billing result lands in the override methods below.
 */
class BillingHelperSubscriptionSubsPrefMultiSKUS(private val mContext: Context?, activity: Activity, priceIno: PriceInfo) : PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {
    private var mBillingClient: BillingClient? = null
    private var mLastPurchaseClickTime: Long = 0

    /**
     * One query entry per id in subsProductsList, kept in the same order; it is read when the
     * connection succeeds.
     */
    private var skuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
    private val subsProductsList: MutableList<String> = ArrayList()
    /**
     * Starts empty and is replaced only by a successful details response; purchaseProduct refuses
     * to run while it is empty.
     */
    private var productsDetailsList: List<ProductDetails> = ArrayList()

    /**
     * Receives the product details for display, or the notice that billing could not be set up.
     */
    private val getthePriceInfo: PriceInfo

    private var context: Context? = null
    private val theactivity: Activity
    private val prefs: Prefs
    private val res: Resources?

    init {
        // These fields must be assigned before initBilling runs, because it reads res and the
        // client builder reads context; a null mContext throws here through the !! operator.
        context = mContext
        theactivity = activity
        prefs = Prefs(context!!)
        res = context!!.resources
        getthePriceInfo = priceIno
        initBilling()
    }

    fun initBilling() {
        // Subscription Periode 1M   3M  1Y
        subsProductsList.add(res!!.getString(R.string.product_id_carlogbook_subscribe_monthly))
        subsProductsList.add(res.getString(R.string.product_id_carlogbook_subscribe_threemonth))
        subsProductsList.add(res.getString(R.string.product_id_carlogbook_subscribe_yearly))
        subsProductsList.add(res.getString(R.string.product_id_subscribe_mothly))
        subsProductsList.add(res.getString(R.string.product_id_carlogbook_m2021))
        subsProductsList.add(res.getString(R.string.product_id_carlogbook_y2021))



        // Six ids give six SUBS entries, all sent in a single details request.
        for (i in subsProductsList.indices) {
            skuList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(subsProductsList[i])
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        // Must follow the loop above, because the connection callback queries details from
        // skuList.
        setupBillingClient()
        applyUpgrades()
    }

    private fun setupBillingClient() {
        // The library requires enablePendingPurchases before build(); setListener(this) routes new
        // purchases to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response other than OK only reports through theBillingUnavailable; no query
                // runs and no retry is made.
                when (billingResult.responseCode) {
                    BillingResponseCode.OK -> {

                        // Both calls are asynchronous, so the details and the purchase results can
                        // arrive in either order.
                        getAvailableProducts()
                        queryPurchaseList()
                    }
                    else -> getthePriceInfo.theBillingUnavailable()
                }
            }

            // A disconnect is only logged; no reconnection is attempted here.
            override fun onBillingServiceDisconnected() {
                Log.e("Carlogbook", "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * The result code is passed on, but checkPurchase decides only from the purchase list.
     */
    fun queryPurchaseList() {
        mBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult: BillingResult, purchaseList: List<Purchase> ->
            checkPurchase(
                billingResult,
                purchaseList
            )
        }
    }

    /**
     * The flag is cleared first, so afterwards it reflects only this list; a null or empty list
     * leaves it false. Example: one acknowledged purchase whose first product is the monthly id
     * sets it back to true.
     */
    fun checkPurchase(bresult: BillingResult, list: List<Purchase>?) {
        prefs.subscriptionPurchase = false
        if (!list.isNullOrEmpty()) {
            for (purchase in list) {
                if ( purchase.isAcknowledged) {
                    // Only the first product id of each purchase is compared; an id in
                    // subsProductsList matches when it contains this string.
                    val purchased = purchase.products[0]
                    Log.e("Carlogbook", "Compare SKU is $purchased")
                    for (i in subsProductsList.indices) {
                        if (subsProductsList[i].contains(purchased)) {
                            Log.e("Carlogbook", " Product is subscribed and setting purchase to true ")
                            prefs.subscriptionPurchase = true
                        }
                    }
                }
                // A purchased but unacknowledged subscription is acknowledged, and applyPurchase
                // grants it at once without waiting for onAcknowledgePurchaseResponse.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val purchased = purchase.products[0]
                    for (i in subsProductsList.indices) {
                        Log.e("Carlogbook", " Product purchasequery is purchased")

                        //wurde noch nicht acknowledged

                        if (!purchase.isAcknowledged) {
                            Log.e("Carlogbook", " Product purchasequery is purchased but not acknowledged")
                            // Acknowledge purchase and grant the item to the user.
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken).build()
                            mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                            applyPurchase(purchase)
                        }
                    }
                }
            }
            prefs.subscriptionPurchase
        }
    }


    /**
     * Repeats the acknowledgement half of checkPurchase but never clears the flag first, so this
     * path can only set it to true.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        // Check for unacknowledged subscription purchases
        mBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { _, purchases ->

            if (!purchases.isNullOrEmpty()) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val purchased = purchase.products[0]
                        for (i in subsProductsList.indices) {
                            Log.e("Carlogbook", " Product purchasequery is purchased")

                            //wurde noch nicht acknowledged

                            if (!purchase.isAcknowledged) {
                                Log.e("Carlogbook", " Product purchasequery is purchased but not acknowledged")
                                // Acknowledge purchase and grant the item to the user.
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken).build()
                                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                                applyPurchase(purchase)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * On a non-OK result the previous details list is kept and PriceInfo is not called.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: MutableList<ProductDetails>) {
        Log.e("Carlogbook", "onProductDetailsResponse SKU Details Response called ")
        if (billingResult.responseCode == BillingResponseCode.OK) {

            productsDetailsList = productDetails
            getthePriceInfo.theProductsList(productDetails)
        }
    }


    /**
     * When the client is not ready nothing is queried, productsDetailsList stays empty and
     * purchaseProduct returns early.
     */
    private fun getAvailableProducts() {
        if (mBillingClient!!.isReady) {
            val skuDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(skuList).build()
            mBillingClient!!.queryProductDetailsAsync(skuDetailsParams, this)
        }
    }

    // Called with new purchases or purchase updates
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.e("Carlogbook", " onPurchasesUpdated Called")
        // Only an OK result with a non-null list is processed; a cancel and every other error show
        // the same error toast.
        when {
            billingResult.responseCode == BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            }
            billingResult.responseCode == BillingResponseCode.USER_CANCELED -> {
                Toasty.error(context!!, res!!.getString(R.string.sub_purchase_problem), Toasty.LENGTH_LONG).show()
            }
            else -> {
                Toasty.error(context!!, res!!.getString(R.string.sub_purchase_problem), Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Only PURCHASED grants access, acknowledging first when needed; a PENDING purchase is just
     * logged and grants nothing.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e("Carlogbook", " Handle purchase called" )
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.e("Carlogbook", " The subscription was purchased ")
            if (!purchase.isAcknowledged) {
                // Acknowledge the purchase
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
            }
            // Grant entitlement to the user.
            applyPurchase(purchase)
        }

        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Log.e("Carlogbook", " The subscription is pending / purchase not compleated")
        }
    }


    /**
     * Shows the success string only on OK; a failed acknowledgement shows nothing and leaves the
     * granted flag as it is.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Toasty.error(context!!, res!!.getString(R.string.sub_purchase_success), Toasty.LENGTH_LONG).show()
        }
    }

    /**
     * Sets the flag true when an id matches and never sets it false, so only checkPurchase with a
     * list clears access.
     */
    private fun applyPurchase(purchase: Purchase) {

        val purchased = purchase.products[0]
        for (i in subsProductsList.indices) {
            if (subsProductsList[i].contains(purchased)) {
                // Grant item to user
                Log.e("Carlogbook", " Product is subscribed and setting purchase to true ")
                prefs.subscriptionPurchase = true
            }
        }
        prefs.subscriptionPurchase
    }

    /**
     * Runs the query that acknowledges and grants but does not clear; the flag is not reset on
     * this path.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()
    }

    /**
     * Releases the connection; a null client, meaning setup never ran, is skipped.
     */
    fun endConnection() {
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    /**
     * Works only after a successful details query at startup. The sku is then queried again on its
     * own, and the flow is launched on theactivity. The outcome arrives in onPurchasesUpdated.
     */
    fun purchaseProduct(sku: String) {
        if(productsDetailsList.isEmpty() ) {
            return
        }
        val productDetailsQueryParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()

        mBillingClient!!.queryProductDetailsAsync(productDetailsQueryParams) { billingResult: BillingResult, productDetails: List<ProductDetails> ->
            if (billingResult.responseCode != BillingResponseCode.OK || productDetails.isEmpty()) {
                // A failed or empty lookup ends silently, so the caller gets no feedback.
                return@queryProductDetailsAsync
            }
            // Takes the first offer of the first returned product; a product with no subscription
            // offers throws through the !! operator.
            val offerToken = productDetails[0].subscriptionOfferDetails!![0].offerToken

            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails[0])
                    .setOfferToken(offerToken)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            mBillingClient!!.launchBillingFlow(theactivity, billingFlowParams)
        }

    }

    /**
     * Combines both kinds of purchase: isPurchased is true when either flag is true, for example
     * subscription false with one-time true gives true, and it is false only when both are false.
     */
    fun checkPurchase() {
        if (!prefs.subscriptionPurchase && !prefs.oneTimePurchase) {
            prefs.isPurchased = false
        } else {
            prefs.isPurchased = true
        }
    }

    /**
     * Called at the end of initBilling, after the connection has been started; the body is empty.
     */
    private fun applyUpgrades() {
        // Upgrade and expiry handling is not implemented
    }




}
