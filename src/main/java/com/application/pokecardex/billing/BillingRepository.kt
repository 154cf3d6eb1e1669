/*
 * Wraps a BillingDataSource, passing its purchase, SKU-detail and ownership flows through to
 * callers. It also starts two coroutines in defaultScope as soon as it is built. One turns new
 * purchases of the lifetime pro SKU into ACTIVATED messages on a shared flow, which is read
 * through getMessages. The other watches the pro refund flow and, each time it emits true, inserts
 * all rarities through an RxJava call on the io scheduler. An error in either collector ends that
 * collection silently.
 */
package com.application.pokecardex.billing

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BillingRepository(private val billingDataSource: BillingDataSource, private val selectionRaretesRepository: SelectionRaretesRepository, private val defaultScope : CoroutineScope) {

    /**
     * Has no replay and no buffer, so an emit made while no one collects from getMessages is
     * dropped, not kept for later subscribers.
     */
    private val messageFlow : MutableSharedFlow<ProStatus> = MutableSharedFlow()


    /**
     * Both collectors start during construction, before any caller can subscribe to getMessages.
     */
    init {
        postMessagesFromBillingFlow()
        verifyRefundPro()
    }

    fun launchPurchaseFlow(activity: Activity, sku : String) {
        billingDataSource.launchBillingFlow(activity, sku)
    }

    fun observePurchase(sku: String) = billingDataSource.getPurchaseFlow(sku)

    fun getBillingDataSourceLifeCycleObserver() : LifecycleObserver{
        return billingDataSource
    }

    fun getMessages() : Flow<ProStatus> {
        return messageFlow
    }

    fun observeSkuDetails(sku: String) = billingDataSource.getSkuDetails(sku)

    fun observeSkuPurchase(sku: String) = billingDataSource.getSkuPurchase(sku)

    fun observeSkuOwnership(sku: String): Flow<Boolean> {
        return billingDataSource.isPurchased(sku)
    }

    fun postMessagesFromBillingFlow(){
        defaultScope.launch {
            try{
                // Each emission is a group of SKUs; only the lifetime pro SKU produces a message,
                // and any other SKU is ignored.
                billingDataSource.getNewPurchases().collect{skus->
                    skus.forEach{ sku ->
                        when(sku){
                            "pokecardex_pro_lifetime"->{
                                messageFlow.emit(ProStatus.ACTIVATED)
                            }
                        }
                    }
                }
            }catch (ex : Throwable){ }
        }

    }

    fun verifyRefundPro(){
        defaultScope.launch{
            try {
                billingDataSource.getProRefundFlow().collect{ isPro ->
                    if(isPro){
                        // Runs on the io scheduler; both its completion and its error are ignored.
                        selectionRaretesRepository.insertAllRaretes()
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = { },
                                onComplete = {}
                            )
                    }
                }
            }catch (ex : Throwable){

            }
        }
    }

    companion object {
        val knownSkus = arrayOf(
            "pokecardex_pro_lifetime"
        )

        val TAG: String? = BillingRepository::class.simpleName
    }
}
