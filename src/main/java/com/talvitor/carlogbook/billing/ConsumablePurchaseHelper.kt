/*
 * Wraps a Play Billing client around a fixed list of product ids. Construction builds the product
 * queries and connects. Once connected, product details go to the ConsumeInfo context and owned
 * purchases set Prefs.oneTimePurchase in non-consumable mode. purchaseProduct launches the billing
 * flow on the activity. Its results arrive in onPurchasesUpdated, which consumes each purchase and
 * reports success through ConsumeInfo.getSuccess. queryPurchases later acknowledges or consumes
 * owned purchases, depending on isconsumable. purchaseProduct does nothing until the details
 * response has filled productsDetailsList.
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
 * The context must be non-null and must implement ConsumeInfo. The Prefs, resources and
 * ConsumeInfo fields dereference or cast it, so the constructor throws otherwise. Billing setup
 * starts from init, so connecting begins as soon as the object exists.
 */
class ConsumablePurchaseHelper(
    private val mContext: Context?,
    activity: Activity,
    skulist: List<String>,
    consumable: Boolean
) :
    PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ProductDetailsResponseListener  {
    private var mBillingClient: BillingClient? = null
    private var mLastPurchaseClickTime: Long = 0
    private var mSkuList: List<String> = skulist
    /**
     * Built once in initBilling from the id list and reused for every details request made after
     * connecting.
     */
    private var GETskuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
    /**
     * Ids used for matching purchases. initBilling appends to this list, so each extra call adds
     * the ids again.
     */
    private val consumableProductsList: MutableList<String> = ArrayList()
    /**
     * Starts empty and is replaced only by an OK details response. purchaseProduct does nothing
     * while it is empty.
     */
    private var productsDetailsList: List<ProductDetails> = ArrayList()
    private var context: Context? = mContext
    private var theactivity: Activity = activity
    private val prefs: Prefs = Prefs(context!!)
    /**
     * Selects the purchase path: false records ownership in Prefs and acknowledges, true consumes.
     */
    private var isconsumable: Boolean = consumable
    private var res: Resources = context!!.resources
    private var getConsumeInfo: ConsumeInfo = context as ConsumeInfo


    init {
        initBilling()
    }

    /**
     * Public, so it can run again. Each call appends the ids and creates and connects a new
     * BillingClient.
     */
    fun initBilling() {
        for (skuid in mSkuList.indices) {
            consumableProductsList.add(mSkuList[skuid])
        }
        for (skuid in consumableProductsList.indices) {
            val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(consumableProductsList[skuid])
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            GETskuList.add(product)
        }
        // Connecting is asynchronous. Products and purchases are queried only after
        // onBillingSetupFinished reports OK.
        setupBillingClient()
        applyUpgrades()
    }

    var setConsumable: Boolean
        get() = isconsumable
        set(theconsumable) {
            isconsumable = theconsumable
        }


    private fun setupBillingClient() {
        mBillingClient =  BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On any other code both queries are skipped, so productsDetailsList stays empty.
                if  (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getAvailableProducts()
                    queryPurchaseList()
                }
            }
            override fun onBillingServiceDisconnected() {
                Log.e("Carlogbook", "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Passes owned in-app purchases to checkPurchase, which only updates Prefs and neither
     * acknowledges nor consumes.
     */
    fun queryPurchaseList() {
        mBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()) { billingResult, list -> checkPurchase(billingResult, list) }
    }

    /**
     * The flag is reset before scanning, so it ends true only if an acknowledged purchase matches
     * a listed id. An empty list leaves it false. Unacknowledged purchases are ignored here.
     */
    fun checkPurchase(bresult: BillingResult, list: List<Purchase>) {
        if (!isconsumable) {
            prefs.oneTimePurchase = false
        }
        if (list.isNotEmpty()) {
            for (purchase in list) {
                if (purchase.isAcknowledged) {
                    // Only the first product of each purchase is checked.
                    val productid = purchase.products.get(0)
                    for (skuid in consumableProductsList.indices) {
                        // Matching is by substring. With the listed id "pro_full" and a purchase
                        // of "pro", contains is true and the flag is set.
                        if (consumableProductsList[skuid].contains(productid)
                        ) {
                            Log.e("Carlogbook", " Product one time purchase is found and purchased")
                            if (!isconsumable) {
                                prefs.oneTimePurchase = true
                            }
                        }
                    }
                }
            }
            if (!isconsumable) {
                prefs.oneTimePurchase
            }
        }
    }

    /**
     * Handles each PURCHASED in-app purchase that matches a listed id. In non-consumable mode an
     * unacknowledged purchase is acknowledged and the Prefs flag is set. In consumable mode the
     * purchase is consumed. Pending purchases are skipped.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        mBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()) { billingResult, list ->
            if (list.isNotEmpty()) {
                for (purchase in list) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val productid = purchase.products.get(0)
                        for (skuid in consumableProductsList.indices) {
                            Log.e("Carlogbook", " OneTimeProduct is purchased")
                            if (consumableProductsList[skuid].contains(productid)
                            ) {
                                if (!isconsumable) {
                                    Log.e("Carlogbook", " Product onetimepurchase is purchased")
                                    if (!purchase.isAcknowledged) {
                                        Log.e("Carlogbook", " Product purchaseonetime is purchased but not acknowledged")
                                        val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.purchaseToken)
                                                .build()
                                        // The acknowledgement result goes to
                                        // onAcknowledgePurchaseResponse, but the Prefs flag is set
                                        // immediately without waiting for it.
                                        mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                                        applyPurchase(purchase)
                                    }
                                } else {
                                    // Consumed whether or not it was acknowledged. A successful
                                    // consume is reported through ConsumeInfo.getSuccess.
                                    consumePurchase(purchase)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives details for the ids in GETskuList. On OK the list is stored and, if non-empty,
     * forwarded to the ConsumeInfo context. Failure codes leave the earlier list unchanged.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: MutableList<ProductDetails>) {
        if  (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            productsDetailsList = productDetails
            if (productDetails != null && productDetails.isNotEmpty()) {
                productsDetailsList = productDetails
                getConsumeInfo.theProductsList(productsDetailsList)

            } else {
                Log.e("Carlogbook", " theOneTimeSKUList is empty or null")
            }
        }
    }



    /**
     * Called only from the setup callback. The response comes back to onProductDetailsResponse on
     * this object.
     */
    private fun getAvailableProducts() {
        if (mBillingClient!!.isReady) {
            if (mBillingClient!!.isReady) {
                val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(GETskuList)
                    .build()
                mBillingClient!!.queryProductDetailsAsync(params, this)
            }
        }
    }


    /**
     * Receives the results of flows launched by purchaseProduct. On OK every purchase goes to
     * handlePurchase. User cancellation and any other code not matched below end in the error
     * toast.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.e("Carlogbook", "on purchase updated called ConsumablePurchaseHelper")

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.e("Carlogbook", "Error onPurchasesUpdated = Item already owned")
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            Log.e("Carlogbook", "Error onPurchasesUpdated = Error 6 Fatal error during the API action")
        } else {
            Toasty.error(context!!, res.getString(R.string.inapp_purchase_problem), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Every updated purchase is consumed without checking isconsumable or its purchase state.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e("Carlogbook", " Handle purchase called")
        consumePurchase(purchase)
        purchase.purchaseState
    }

    /**
     * A message appears only on OK, and failures produce nothing.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if  (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Toasty.error(context!!, res.getString(R.string.inapp_purchase_success), Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Sets the Prefs flag when the purchase's first product id is contained in any listed id.
     */
    private fun applyPurchase(purchase: Purchase) {
        val productid: String = purchase.products.get(0)

        for (skuid in consumableProductsList.indices) {
            if (consumableProductsList[skuid].contains(productid)) {
                Log.e("Carlogbook", "The OneTimeProduct is purchased and setting purchase to true ")
                prefs.oneTimePurchase = true
            }
        }
        prefs.oneTimePurchase
    }

    private fun applyUpgrades() {

    }

    /**
     * Asynchronous. Only an OK result reaches getSuccess(true), so callers hear nothing when a
     * consume fails.
     */
    fun consumePurchase(purchase: Purchase) {
        val consumeParams: ConsumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        mBillingClient?.consumeAsync(consumeParams) { billingResult, outToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.e("Carlogbook", "Item Consumed!!!")
                getConsumeInfo.getSuccess(true)
            }
        }
    }

    /**
     * Re-checks owned purchases through the acknowledge or consume path, not through
     * checkPurchase.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()

    }

    /**
     * Null-safe if setup never created a client. Nothing here reconnects afterwards.
     */
    fun endConnection() {
        mBillingClient?.endConnection()
    }

    /**
     * Requires product details to have arrived already. It then queries details again for only
     * this id as an in-app product and launches the flow on the constructor's activity.
     */
    fun purchaseProduct(sku: String) {
        if (productsDetailsList != null && productsDetailsList.isNotEmpty()) {
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build())

            val queryProductDetailsParams: QueryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

            // The callback uses only the first returned details entry.
            mBillingClient!!.queryProductDetailsAsync(
                queryProductDetailsParams
            ) { billingResult,
                prodDetailsList ->
                val offerToken = prodDetailsList[0].subscriptionOfferDetails?.get(0)?.offerToken
                val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(prodDetailsList[0])
                // For One-time products, offerToken is not required.
                offerToken?.let { productDetailsParamsBuilder.setOfferToken(it) }
                val productDetailsParamsList =
                    listOf(productDetailsParamsBuilder.build())

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)



                // The purchase outcome arrives later in onPurchasesUpdated, not here.
                mBillingClient!!.launchBillingFlow(theactivity, billingFlowParams.build())

            }
        }
    }
}
