/*
 * ViewModel that gives the UI the pro status and hands the billing data source on as a lifecycle
 * observer. Its nested factory builds it from a BillingRepository and a PreferencesManager.
 */
package com.application.pokecardex.billing

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.application.pokecardex.managers.PreferencesManager

class PurchaseViewModel(private val billingRepository: BillingRepository, private val preferencesManager : PreferencesManager ) : ViewModel() {

    val lifecycleObserver: LifecycleObserver
        get() = billingRepository.getBillingDataSourceLifeCycleObserver()


    /**
     * The preference is read once per call. When it reports pro, a fixed true value is returned
     * that never changes; otherwise the result follows ownership of the lifetime SKU.
     */
    fun getProStatusLiveData() : LiveData<Boolean>{
        return if(preferencesManager.isPro()){
            MutableLiveData<Boolean>(true)
        } else{
            billingRepository.observeSkuOwnership("pokecardex_pro_lifetime").asLiveData()
        }
    }

    class PurchaseViewModelFactory(private val billingRepository: BillingRepository, private val preferencesManager: PreferencesManager)
        : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts PurchaseViewModel or any of its supertypes; any other requested class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(PurchaseViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PurchaseViewModel(billingRepository, preferencesManager) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        val TAG = PurchaseViewModel::class.simpleName
    }
}
