/*
 * The workout product is fetched once, in init on viewModelScope, into a state flow that starts as
 * null. product hides that initial null, so collectors only see a fetched value. If the fetch
 * returns null, they see nothing. Billing purchase results are exposed as LiveData.
 */
package com.veltelio.uniwell.presentation.buy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.domain.billing.BillingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The buy screen's workout product with its store price, and whether the purchase started there succeeded. */
class BuyViewModel(billingManager: BillingManager) : ViewModel() {

    private val loadedProduct = MutableStateFlow<BillingManager.StoreProduct?>(null)
    val product = loadedProduct.filterNotNull()

    val purchaseResult: LiveData<Boolean> = billingManager.purchaseResults.asLiveData()

    init {
        viewModelScope.launch { loadedProduct.value = billingManager.fetchWorkoutProduct() }
    }
}
