/*
 * Price and product callbacks for selling screens. Only the unavailability hook has a default
 * body, so implementers may leave it out.
 */
package com.talvitor.carlogbook.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

interface PriceInfo {
    fun ThePurchaseInfo(sku: String, price: String)

    fun theProductsList(skulist: List<ProductDetails>)

    fun theSKUList(skulist: List<SkuDetails>)

    // Google Play billing did not connect (e.g. no Play Store): the screens that sell say so.
    fun theBillingUnavailable() {}
}
