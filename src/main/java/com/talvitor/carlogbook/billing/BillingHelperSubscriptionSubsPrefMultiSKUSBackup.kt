/*
 * Wraps the Play Billing client for six subscription products whose ids come from string
 * resources. Construction loads the ids, builds the client and connects. When setup reports OK, it
 * fetches product details, passing each known price to the PriceInfo callback, and it checks
 * existing subscriptions. Matching purchases set the persisted prefs.subscriptionPurchase flag,
 * and purchased ones not yet acknowledged are acknowledged. purchaseProduct only works once the
 * details query has filled mSkuDetailsList, and endConnection releases the client.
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
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.talvitor.carlogbook.R
import com.talvitor.carlogbook.utilskotlin.Prefs
import es.dmoral.toasty.Toasty

/**
 * Registers itself as the client's purchase-update listener and as the acknowledgement listener,
 * so both new purchases and acknowledgement results come back into this object. The context
 * parameter is nullable, but the init block dereferences it with !!, so passing null throws a
 * NullPointerException during construction.
 */
class BillingHelperSubscriptionSubsPrefMultiSKUSBackup(mContext: Context?, activity: Activity, priceIno: PriceInfo) :
   PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

   private val mContext: Context?
   private var context: Context?
   private val mActivity: Activity
   /**
    * Holds the persisted subscriptionPurchase flag that checkPurchase and applyPurchase write.
    */
   private val prefs: Prefs
   private val res: Resources

   /**
    * Stays null only until setupBillingClient runs from the init block; later methods rely on that
    * with !! calls.
    */
   private var mBillingClient: BillingClient? = null

   private var mLastPurchaseClickTime: Long = 0
   /**
    * Filled by initBilling in a fixed order, and every id check below compares against indexes 0
    * to 5, so the list must hold exactly those six entries. Calling initBilling a second time
    * appends six more entries and builds another client.
    */
   private val mSkuList: MutableList<String> = ArrayList()
   /**
    * Stays empty until a details query returns OK, and purchaseProduct does nothing while it is
    * empty.
    */
   private var mSkuDetailsList: List<SkuDetails?> = ArrayList<SkuDetails>()
   private val getthePriceInfo: PriceInfo

   private fun applyUpgrades() {
   }

   /**
    * Order matters here: prefs and res must be assigned before initBilling runs, because
    * initBilling reads res to build the id list.
    */
   init {
      this.mContext = mContext
      context = mContext
      mActivity = activity
      prefs = Prefs(mContext!!)
      res  = context!!.resources
      getthePriceInfo = priceIno
      initBilling()
   }
   fun initBilling() {
      mSkuList.add(res.getString(R.string.product_id_carlogbook_subscribe_monthly))
      mSkuList.add(res.getString(R.string.product_id_carlogbook_subscribe_threemonth))
      mSkuList.add(res.getString(R.string.product_id_carlogbook_subscribe_yearly))
      mSkuList.add(res.getString(R.string.product_id_subscribe_mothly))
      mSkuList.add(res.getString(R.string.product_id_carlogbook_m2021))
      mSkuList.add(res.getString(R.string.product_id_carlogbook_y2021))
      setupBillingClient()
      applyUpgrades()
   }


   /**
    * Pending purchases are enabled, and this object is set as the listener, so results of
    * launchBillingFlow arrive in onPurchasesUpdated. startConnection returns at once, and the
    * setup result comes later on the state listener. Only an OK result starts the details and
    * purchase queries. A disconnect is only logged.
    */
   private fun setupBillingClient() {

      mBillingClient =
         BillingClient.newBuilder(context!!).enablePendingPurchases().setListener(this).build()
      mBillingClient?.startConnection(object : BillingClientStateListener {
         override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult?.responseCode ==  BillingClient.BillingResponseCode.OK) {
               getAvailableProducts()
               queryPurchaseList()
            }
         }

         override fun onBillingServiceDisconnected() {
            Log.e("Carlogbook","onBillingServiceDisconnected")
         }

      })

   }

   /**
    * Asks for current subscription purchases asynchronously and hands the result to checkPurchase.
    */
   fun queryPurchaseList() {
      mBillingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
         checkPurchase(billingResult, purchases)
      }

   }

   /**
    * The flag is first cleared, so a subscription no longer in the returned list stops counting.
    * The first pass sets the flag for any acknowledged purchase whose id is one of the six. The
    * second pass acknowledges purchased ones that are still unacknowledged and applies them at
    * once. For example, one acknowledged purchase of the yearly id ends with the flag true. An
    * empty list leaves it false. A pending purchase never sets it.
    */
   fun checkPurchase(bresult: BillingResult, purchases: List<Purchase>) {
      prefs!!.subscriptionPurchase = false

      if (purchases != null && !purchases.isEmpty()) {

         for (purchase: Purchase in purchases) {
            if (purchase.isAcknowledged) {
                for(sku in purchase.skus)
                {
                   Log.e("Carlogbook",sku)
                    // Matches the purchase id against each of the six configured ids in turn.
                    if(sku == mSkuList[0]||sku == mSkuList[1]||sku == mSkuList[2]||sku == mSkuList[3]||sku == mSkuList[4]||sku == mSkuList[5])
                    {
                        Log.e("Carlogbook", " Product is subscribed")
                        prefs!!.subscriptionPurchase = true
                    }
                }
            }
            // This pass covers purchases that are complete but unacknowledged, which the first
            // pass skipped.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                for(sku in purchase.skus)
                {
                    Log.e("Carlogbook",sku)
                    if(sku == mSkuList[0]||sku == mSkuList[1]||sku == mSkuList[2]||sku == mSkuList[3]||sku == mSkuList[4]||sku == mSkuList[5])
                    {
                        Log.e("Carlogbook", " Product purchasequery is purchased")
                        if (!purchase.isAcknowledged) {
                            Log.e("Carlogbook", " Product purchasequery is purchased but not acknowledged")
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                            // The outcome is reported to onAcknowledgePurchaseResponse.
                            // applyPurchase on the next line runs without waiting for that
                            // outcome.
                            mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                            applyPurchase(purchase)
                        }
                    }
                }

            }
         }
         prefs.subscriptionPurchase

      }

   }

   /**
    * Repeats the acknowledgement pass of checkPurchase but never clears the flag first, so it can
    * turn the flag on but not off.
    */
   fun acknowledgeUnacknowledgedPurchases() {
      mBillingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
         if (purchases != null && !purchases.isEmpty()) {

            for (purchase: Purchase in purchases) {
               if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                   for(sku in purchase.skus)
                   {
                       Log.e("Carlogbook",sku)
                       if(sku == mSkuList[0]||sku == mSkuList[1]||sku == mSkuList[2]||sku == mSkuList[3]||sku == mSkuList[4]||sku == mSkuList[5])
                        {
                           Log.e("Carlogbook", " Product purchasequery is purchased")
                              if (!purchase.isAcknowledged) {
                                 Log.e("Carlogbook", " Product purchasequery is purchased but not acknowledged")
                                 val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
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

   /*
    * This is used to load our Products (IAPS) from Google
    * This will fetch their prices etc
    */
   private fun getAvailableProducts() {
      // Ensure that we have a connection
      if (mBillingClient!!.isReady()) {
         // Requests details for all six ids as subscription-type products in a single query.
         val params = SkuDetailsParams.newBuilder().setSkusList(mSkuList!!).setType(BillingClient.SkuType.SUBS).build()
         mBillingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                                                    val responseCode = billingResult!!.responseCode
                                                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                                                        // Kept for purchaseProduct, which needs the
                                                        // SkuDetails object to build a billing flow.
                                                        mSkuDetailsList = skuDetailsList!!
                                                        if (!mSkuDetailsList.isNullOrEmpty()) {
                                                            for (skuDetails: SkuDetails? in mSkuDetailsList) {
                                                            val sku = skuDetails?.sku
                                                            val newPrice = skuDetails?.price
                                                            // Each of the six known ids gets the same treatment:
                                                            // its id and formatted price are passed to
                                                            // ThePurchaseInfo. Any other id returned is ignored.
                                                            if (sku == res.getString(R.string.product_id_carlogbook_subscribe_monthly)) {
                                                            Log.e("Carlogbook", " The price is " + newPrice)
                                                            try {
                                                            // A null price or an exception from the callback is
                                                            // caught and printed here, so one bad entry does not
                                                            // stop the remaining entries from being reported.
                                                            getthePriceInfo.ThePurchaseInfo(sku, newPrice!!)
                                                            }catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }

                                                            }
                                                            else if (sku == res.getString(R.string.product_id_carlogbook_subscribe_threemonth)) {
                                                            Log.e("Carlogbook", " The price is " + newPrice)
                                                            try {
                                                            getthePriceInfo.ThePurchaseInfo(sku, newPrice!!)
                                                            }catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }

                                                            }
                                                            else if (sku == res.getString(R.string.product_id_carlogbook_subscribe_yearly)) {

                                                            Log.e("Carlogbook", " The price is " + newPrice)
                                                            try {
                                                            getthePriceInfo.ThePurchaseInfo(sku, newPrice!!)
                                                            }catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }

                                                            }
                                                            else if (sku == res.getString(R.string.product_id_subscribe_mothly)) {
                                                                Log.e("Carlogbook", " The price is " + newPrice)
                                                                try {
                                                                    getthePriceInfo.ThePurchaseInfo(sku, newPrice!!)
                                                                }catch (e: Exception) {
                                                                    e.printStackTrace()
                                                                }

                                                            }
                                                            else if (sku == res.getString(R.string.product_id_carlogbook_m2021)) {
                                                                Log.e("Carlogbook", " The price 2021 mothly is " + newPrice)
                                                                try {
                                                                    getthePriceInfo.ThePurchaseInfo(sku, newPrice!!)
                                                                }catch (e: Exception) {
                                                                    e.printStackTrace()
                                                                }

                                                            }
                                                            else if (sku == res.getString(R.string.product_id_carlogbook_y2021)) {
                                                                Log.e("Carlogbook", " The price 2021 yearly is is " + newPrice)
                                                                try {
                                                                    getthePriceInfo.ThePurchaseInfo(sku, newPrice!!)
                                                                }catch (e: Exception) {
                                                                    e.printStackTrace()
                                                                }

                                                            }

                                                            }
                                                            Log.e("Carlogbook", " SKU Detailist is not emptry")

                                                        } else {
                                                            Log.e("Carlogbook", " SKU Detailist is emptry")
                                                        }
                                                    }

         }
      }

   }


      /*
       * This is called on purchase completion
       * This will give us a new purchase object
       */
   override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
      // Receives the outcome of every billing flow started by purchaseProduct.
      Log.e("Carlogbook", " onPurchasesUpdated Called")
      // Only an OK code with a non-null list goes to handlePurchase. Every other code, including a
      // user cancelling the flow, shows the problem toast.
      if (billingResult?.getResponseCode() == BillingClient.BillingResponseCode.OK
      && purchases != null) { /* This is the success callback for a brand new purchase */
         for (purchase: Purchase in purchases) {
            handlePurchase(purchase)
         }
      } else {
         Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG).show()
      }
   }

   /**
    * A purchased subscription is acknowledged if needed and applied straight away, without waiting
    * for the acknowledgement result. A pending one is only logged and leaves the flag untouched,
    * so access comes later from a purchase query once the state becomes PURCHASED.
    */
   private fun handlePurchase(purchase: Purchase) {
      Log.e("Carlogbook", " Handle purchase called")
      if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
         Log.e("Carlogbook", " The subscription purchased ")
         if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
         }
         applyPurchase(purchase)
      }
      if(purchase.purchaseState == Purchase.PurchaseState.PENDING) {
         Log.e("Carlogbook", " The subscription is pending / purchase not compleated")
         return
      }

   }


   /**
    * Only an OK acknowledgement shows the success message string, and any failure is silent.
    */
   override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) { /* We only acknowledge non-consumables */
      if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
         Toasty.error(context!!, res.getString(R.string.sub_purchase_success), Toast.LENGTH_LONG).show()
      }
   }

   /**
    * Marks the subscription as purchased if the purchase contains one of our SKUs
    */
   private fun applyPurchase(purchase: Purchase) {
      // Sets the flag when any id in the purchase is one of the six. It never sets the flag to
      // false, so clearing it is left to checkPurchase.
      for(sku in purchase.skus)
      {

            Log.e("Carlogbook",sku)
            if(sku == mSkuList[0]||sku == mSkuList[1]||sku == mSkuList[2]||sku == mSkuList[3]||sku == mSkuList[4]||sku == mSkuList[5])
                {
                    prefs.subscriptionPurchase = true
               }
      }
      prefs.subscriptionPurchase
   }



   /**
    * Re-runs the acknowledgement pass for existing subscriptions, for example after returning to
    * the app.
    */
   fun queryPurchases() {
      acknowledgeUnacknowledgedPurchases()
   }


   /**
    * Ends the client connection if one was built. The client object is kept in the field
    * afterwards.
    */
   fun endConnection() {
      if (mBillingClient!=null){
      mBillingClient!!.endConnection()

   }
   }


   /**
    * Searches the loaded details for the requested id and launches the billing flow for the first
    * match, returning immediately afterwards. An id with no match does nothing. Calling this
    * before the details query has returned only logs the empty-list message. The purchase result
    * arrives later in onPurchasesUpdated.
    */
   fun purchaseProduct(sku: String) {
      if (!mSkuDetailsList.isEmpty()) {

         for (skuDetail: SkuDetails? in mSkuDetailsList) {
            Log.e("Carlogbook", " SKUDetailsList size is " + mSkuDetailsList.size)
            if (sku==skuDetail?.sku) {
               Log.e("Carlogbook", " SKU found")
                        val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build()
                        mBillingClient!!.launchBillingFlow(mActivity!!, billingFlowParams)
                        return
            }
         }
      } else {
         Log.e("Carlogbook", " Purchasebutton skudetails is empty")
      }
   }


}
