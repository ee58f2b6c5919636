/*
 * Callback contract for the helper's context: it receives fetched product details, and
 * getSuccess(true) after a consume.
 */
package com.talvitor.carlogbook.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

interface ConsumeInfo {
    fun ThePurchaseInfo(sku: String, price: String)

    fun theProductsList(skulist: List<ProductDetails>)

    fun theSKUList(skulist: List<SkuDetails>)

    fun getSuccess(isSuccess: Boolean)
}
