package com.application.pokecardex.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Serves the premium screen: the price of a sku, whether it can still be bought, the purchase
 * itself and the status messages the billing repository posts.
 */
class MakePurchaseViewModel(private val billingRepository: BillingRepository) : ViewModel() {

    /**
     * An inner class, so it reaches billingRepository.
     */
    inner class SkuDetails internal constructor(val sku: String) {
        /** Emits only once the store has sent the sku's details; nothing comes without a store. */
        fun price(): LiveData<String> = billingRepository.observeSkuDetails(sku)
            .mapNotNull { it.oneTimePurchaseOfferDetails?.formattedPrice }
            .asLiveData()
    }

    /**
     * Returns a new holder on each call; each price() call builds its own LiveData.
     */
    fun skuDetails(sku: String): SkuDetails = SkuDetails(sku)

    /** False only when the sku is owned (verified and acknowledged). */
    fun canPurchase(sku: String): LiveData<Boolean> =
        billingRepository.observeSkuOwnership(sku).map { !it }.asLiveData()

    fun makePurchase(activity: Activity, sku: String) {
        billingRepository.launchPurchaseFlow(activity, sku)
    }

    /**
     * Messages from the repository, turned into LiveData tied to the observer's lifecycle.
     */
    fun proStatus(): LiveData<ProStatus> = billingRepository.getMessages().asLiveData()

    class MakePurchaseViewModelFactory(private val billingRepository: BillingRepository) : ViewModelProvider.Factory {
        // Builds only MakePurchaseViewModel (or a class it can be assigned to); any other class
        // throws.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MakePurchaseViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MakePurchaseViewModel(billingRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        val TAG = MakePurchaseViewModel::class.simpleName
    }
}
