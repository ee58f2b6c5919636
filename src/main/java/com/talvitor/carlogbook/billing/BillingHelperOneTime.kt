/*
 * Sells one in-app product through the Play Billing client and records whether the user owns it in
 * Prefs. Construction builds the product query from skuname and connects. Once setup succeeds, it
 * fetches product details, whose price goes to the PriceInfo callback, and reads existing
 * purchases to reset or set prefs.oneTimePurchase. purchaseProduct works only after details have
 * arrived, and its purchases come back through onPurchasesUpdated. A non-consumable purchase is
 * acknowledged and marks the flag, while a consumable one is consumed and leaves the flag alone.
 */
package com.talvitor.carlogbook.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.utilskotlin.Prefs

import es.dmoral.toasty.Toasty

// Handles a one-time in-app product: non-consumable purchases are acknowledged, consumable ones are consumed
class BillingHelperOneTime(private val mContext: Context?, private var theactivity: Activity, private var skuname: String, private var isconsumable: Boolean, private var getthePriceInfo : PriceInfo) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ConsumeResponseListener, ProductDetailsResponseListener{

    /**
     * Query entries built from oneTimeProductsList in initBilling and sent unchanged with every
     * detail request from getAvailableProducts.
     */
    private var skuList = mutableListOf<Product>()
    /**
     * Replaced by every OK detail response; while it is still empty, purchaseProduct does nothing.
     */
    private var productsDetailsList = mutableListOf<ProductDetails>()
    private var mBillingClient: BillingClient? = null
    private var context: Context? = mContext
    /**
     * mContext must be non-null: this and res dereference it with !! during construction and throw
     * otherwise.
     */
    private val prefs = Prefs(context!!)

    private var res: Resources = context!!.resources
    private var mLastPurchaseClickTime: Long = 0

    /**
     * Holds skuname once initBilling runs; purchases are matched against it with contains, so an
     * entry also matches any purchased id that is a substring of it, e.g. entry "pro_pack" matches
     * id "pro".
     */
    private val oneTimeProductsList = mutableListOf<String>()

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the fields it uses;
     * placed above oneTimeProductsList it would touch an uninitialized list.
     */
    init {
        initBilling()
    }

    /**
     * Each call appends skuname and adds another query entry, then replaces mBillingClient with a
     * new connection.
     */
    fun initBilling(){

        oneTimeProductsList.add(skuname)

        for (i in oneTimeProductsList.indices){
            skuList.add(Product.newBuilder().setProductId(oneTimeProductsList[i]).setProductType(BillingClient.ProductType.INAPP).build())
        }

        setupBillingClient()
        applyUpgrades()
    }

    private fun setupBillingClient() {
        // enablePendingPurchases lets pending purchases be reported, and setListener(this) routes
        // every purchase update to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(context!!).enablePendingPurchases().setListener(this).build()
        mBillingClient?.let { billingClient ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                        val responseCode = billingResult.responseCode

                        // Detail and purchase queries start only after a successful setup; any
                        // other code is reported through theBillingUnavailable and leaves
                        // productsDetailsList empty, so purchaseProduct stays a no-op.
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            getAvailableProducts()
                            queryPurchaseList()
                        } else getthePriceInfo.theBillingUnavailable()
                }

                override fun onBillingServiceDisconnected() {

                    Log.e("Carlogbook", "onBillingServiceDisconnected")
                }
            })
        }
    }

    /**
     * Results go to checkPurchase, which refreshes the ownership flag from the purchases the store
     * reports.
     */
    fun queryPurchaseList() {
        mBillingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()

        ) { billingResult, purchaseList ->
            checkPurchase(billingResult, purchaseList)
        }
    }

    /**
     * For a non-consumable, the flag is first cleared and set back only if an acknowledged
     * purchase matches, so an empty list leaves it false, as does a matching purchase that is
     * still unacknowledged. For a consumable, prefs are never touched. bresult is not read.
     */
    fun checkPurchase(bresult: BillingResult, list: List<Purchase>){
            if(!isconsumable) {
                prefs.oneTimePurchase = false
            }
            if (list.isNotEmpty()) {
                for (j in list.indices) {

                    if (list[j].isAcknowledged) {
                        val purchasethis = list[j].products[0]

                        for (i in oneTimeProductsList.indices) {
                            if (oneTimeProductsList[i].contains(purchasethis)) {
                                Log.e("Carlogbook", " Product one time purchase is found and purchased")
                                if (!isconsumable) {
                                    prefs.oneTimePurchase = true
                                }
                            }
                        }
                    }
                }
                if(!isconsumable) {
                    val getpurchasestaus = prefs.oneTimePurchase
                }
            }
    }

    /**
     * Acts on purchase state rather than acknowledgement: each matching PURCHASED purchase is
     * acknowledged and applied if it is non-consumable and not yet acknowledged, or consumed if it
     * is consumable. Already acknowledged non-consumables are left as they are.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        mBillingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()

        ) { billingResult, purchaseList ->

            if (purchaseList.isNotEmpty()) {

                for (i in purchaseList) {
                    //CHECK PURCHASE


                    if (i.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val purchasethis = i.products[0]
                        for (j in oneTimeProductsList.indices){

                            // Logged once per list entry for every PURCHASED purchase, before the
                            // id match is checked.
                            Log.e("Carlogbook", " OneTimeProduct is purchased")
                            if (oneTimeProductsList[j].contains(purchasethis)) {

                                if (!isconsumable) {
                                    Log.e("Carlogbook", " Product onetimepurchase is purchased")
                                    if (!i.isAcknowledged) {
                                        Log.e("Carlogbook", " Product purchaseonetime is purchased but not acknowledged")
                                        val params = AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(i.purchaseToken)

                                        mBillingClient!!.acknowledgePurchase(params.build(), this)

                                        applyPurchase(i)

                                    }
                                } else {
                                    consumePurchase(i)

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the result of getAvailableProducts; only an OK result replaces productsDetailsList.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: MutableList<ProductDetails>) {
        val responseCode = billingResult.responseCode

        if(responseCode == BillingClient.BillingResponseCode.OK) {

            productsDetailsList = productDetails
            // Process the result.
            if (productDetails != null && productDetails.isNotEmpty()) {
                for (i in productsDetailsList.indices) {

                    val formattedPrice = productsDetailsList[i].oneTimePurchaseOfferDetails?.formattedPrice

                        // Only the product whose id equals the product_id_purchase string resource
                        // reports a price; others are stored but not reported. A missing one-time
                        // offer gives a null price, which is sent as an empty string.
                        if (res.getString(R.string.product_id_purchase) == productsDetailsList[i].productId) {
                            Log.e("Carlogbook", " The price is $formattedPrice")
                            // Exceptions thrown by the PriceInfo callback are printed and
                            // swallowed, so the loop continues.
                            try{
                                getthePriceInfo.ThePurchaseInfo(productsDetailsList[i].productId, formattedPrice.orEmpty())
                            }
                            catch (ex:Exception){ex.printStackTrace()}

                        }


                }

            } else {
                Log.e("Carlogbook", " theOneTimeSKUList is empty or null")
            }
        }
    }

 private fun getAvailableProducts() {
        // When the client is not ready, nothing is queried and no details callback fires.
        if (mBillingClient!!.isReady) {
            mBillingClient!!.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(skuList)
                            .build(), this)

        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.e("Carlogbook", "on purchase updated called")
        val responseCode = billingResult.responseCode


        // An OK code with a null list does nothing; cancellation and every other failure show the
        // same sub_purchase_problem toast.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (p in purchases) {

                handlePurchase(p)
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG).show()

        } else {


            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG).show()
        }

    }

    private fun handlePurchase(purchase: Purchase) {
        Log.e("Carlogbook", " Handle purchase called")
        // Only PURCHASED is handled; PENDING and other states fall through with no effect and can
        // be picked up later by acknowledgeUnacknowledgedPurchases once they become PURCHASED.
        when(purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {

                if (!isconsumable) {

                    if (!purchase.isAcknowledged) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                        mBillingClient!!.acknowledgePurchase(params.build(), this)
                    }
                    // Ownership is recorded as soon as the acknowledge request is sent, not when
                    // onAcknowledgePurchaseResponse reports success, and also for purchases that
                    // were already acknowledged.
                    applyPurchase(purchase)
                } else {
                     // Consuming lets the same product be bought again; ownership is not stored
                     // for consumables.
                     consumePurchase(purchase)

                }
            }

        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {

        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {

                // Only an OK acknowledgement shows the inapp_purchase_success message; other codes
                // show nothing.
                Toasty.error(context!!, res.getString(R.string.inapp_purchase_success), Toast.LENGTH_LONG).show()
            }

        }
    }

    // applyPurchase - marks the one-time product as purchased in the preferences
    private fun applyPurchase(purchase: Purchase) {

        // Only the first product id in the purchase is checked; a purchase that matches no entry
        // leaves the flag unchanged.
        val purchasethis = purchase.products[0]
        for (i in oneTimeProductsList.indices) {
            if (oneTimeProductsList[i].contains(purchasethis)) {
                Log.e("Carlogbook", "The OneTimeProduct is purchased and setting purchase to true ")
               prefs.oneTimePurchase = true
            }
        }
        val getpurchasestatus = prefs.oneTimePurchase
    }

    /**
     * Consume a purchase
     */
     fun consumePurchase(purchase: Purchase) {
        // The outcome arrives in onConsumeResponse together with the consumed purchase token.
        val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

        mBillingClient?.consumeAsync(params.build(), this)
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {

            val responseCode = billingResult.responseCode
            // Only success is logged; a failed consume leaves the purchase owned until
            // acknowledgeUnacknowledgedPurchases or a later update consumes it.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                // handle the success
                Log.e("Carlogbook", " Purchase sucessfully consumed ")
            }

    }

    /**
     * Query the purchases and see if the user or not currently or have purchased something before
     */
     fun queryPurchases() {
        //check if the purchase has happened before and whether they need to be verified

        acknowledgeUnacknowledgedPurchases()
    }

    /**
     * Ends the connection to the billing client
     */
    fun endConnection() {
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    /**
     * Launches the purchase flow for a one-time product
     *
     * @param sku - the SKU of the product wanted
     */
    fun purchaseProduct(sku: String) {

        // Product details must already have arrived through onProductDetailsResponse; otherwise
        // the call does nothing and shows no message.
        if(productsDetailsList.isNotEmpty())
        {

            val productList = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
            )

            val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build()

            // The sku is queried afresh and the first returned detail goes into the flow; the
            // purchase outcome arrives later in onPurchasesUpdated, not in this callback.
            mBillingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->

                val offerToken = productDetailsList[0].subscriptionOfferDetails?.get(0)?.offerToken

                val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList[0])

                                .build()
                )

                val billingFlowParamss = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)


                // launchBillingFlow shows the store purchase screen over theactivity; its returned
                // result only tells whether the flow started.
                val billingResult = mBillingClient!!.launchBillingFlow(
                        theactivity,
                        billingFlowParamss.build()
                )


        }
        }
    }

    private fun applyUpgrades() {}

}
