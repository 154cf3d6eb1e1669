/*
 * Tracks, for each in-app and subscription sku given at construction, three state flows: its
 * state, its product details and its latest purchase. The billing client's asynchronous callbacks
 * fill these flows. Construction fills the maps and starts the connection. A successful setup
 * loads details and purchases, onResume queries again or reconnects, and a disconnect retries with
 * a growing delay. Every purchase list goes through processPurchaseList, which checks the
 * signature, sets states and then acknowledges or consumes. The callback of that step updates
 * states, sets the pro flag and sends the token on defaultScope. checkProRefund clears the pro
 * flag after an in-app query finds nothing owned.
 */
package com.application.pokecardex.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.application.pokecardex.base.Const
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.PurchaseAPI
import com.application.pokecardex.networking.request.BodyP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Talks to the Play Store through the billing library: connects, loads the product details of the
 * known skus, reads the purchases the store reports, checks each one's signature with
 * [Security.verifyPurchase], acknowledges (or consumes) it and confirms it to the web service
 * through [PurchaseAPI]. A sku counts as owned only once its purchase passed all of this; where no
 * store answers, nothing is owned.
 */
class BillingDataSource private constructor(
    private val application: Application,
    private val preferencesManager: PreferencesManager,
    private val purchaseAPI: PurchaseAPI,
    private val defaultScope: CoroutineScope,
    knownInappSkus: Array<String>?,
    knownSubscriptionSkus: Array<String>?,
    autoConsumeSkus: Array<String>?
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * UNPURCHASED also covers a consumed purchase, a failed signature and a sku missing from a
     * full query. PURCHASED means paid but not yet acknowledged.
     */
    enum class SkuState {
        UNPURCHASED, PENDING, PURCHASED, PURCHASED_AND_ACKNOWLEDGED
    }

    /**
     * A null array becomes an empty list, and an empty list turns its queries into no-ops.
     */
    private val knownInappSkus: List<String> = knownInappSkus?.toList() ?: emptyList()
    private val knownSubscriptionSkus: List<String> = knownSubscriptionSkus?.toList() ?: emptyList()
    private val knownAutoConsumeSkus: Set<String> = autoConsumeSkus?.toSet() ?: emptySet()

    /**
     * Keys are fixed in init. The getters hand a sku outside them a new flow that is never stored,
     * so it never changes.
     */
    private val skuStateMap: MutableMap<String, MutableStateFlow<SkuState>> = HashMap()
    private val skuDetailsMap: MutableMap<String, MutableStateFlow<ProductDetails?>> = HashMap()
    private val skuPurchaseMap: MutableMap<String, MutableStateFlow<Purchase?>> = HashMap()

    /**
     * With a slow collector one value waits in the buffer, and tryEmit drops any further one.
     */
    private val newPurchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    private val proRefundFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * True from a launched billing flow until onPurchasesUpdated, whatever its response code;
     * onResume does not refresh meanwhile.
     */
    private val billingFlowInProcess = MutableStateFlow(false)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reconnect delay: 1000 ms at first, doubled after each disconnect and reset to 1000 ms by a
     * successful setup.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
    private var billingSetupComplete = false

    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        (this.knownInappSkus + this.knownSubscriptionSkus).forEach { sku ->
            skuStateMap[sku] = MutableStateFlow(SkuState.UNPURCHASED)
            skuDetailsMap[sku] = MutableStateFlow(null)
            skuPurchaseMap[sku] = MutableStateFlow(null)
        }
        // Started last, after the maps are filled, because the callbacks look skus up in them.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Reconnecting worked, so the next disconnect waits the short delay again.
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
            billingSetupComplete = true
            queryProductDetails()
            refreshPurchases()
        } else {
            // No store (or no billing on this device): nothing is queried and nothing is owned;
            // the next resume tries again.
            billingSetupComplete = false
        }
    }

    override fun onBillingServiceDisconnected() {
        billingSetupComplete = false
        // The retry uses the current delay, and only then is the delay doubled. The waits run
        // 1000, 2000, 4000 ms and so on, and from the eleventh doubling on, min caps them at
        // 900000 ms.
        handler.postDelayed({ billingClient.startConnection(this) }, reconnectMilliseconds)
        reconnectMilliseconds = min(reconnectMilliseconds * 2, RECONNECT_MAX_TIME_MILLISECONDS)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (billingSetupComplete) {
            if (!billingFlowInProcess.value) refreshPurchases()
        } else if (billingClient.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
            billingClient.startConnection(this)
        }
    }

    fun getPurchaseFlow(sku: String): Flow<SkuState> = stateFlowOf(sku)

    /**
     * filterNotNull keeps collectors waiting until queryProductDetails fills the value; for an
     * unknown sku nothing ever comes.
     */
    fun getSkuDetails(sku: String): Flow<ProductDetails> =
        (skuDetailsMap[sku] ?: MutableStateFlow(null)).filterNotNull()

    fun getSkuPurchase(sku: String): Flow<Purchase?> = skuPurchaseMap[sku] ?: MutableStateFlow(null)

    /**
     * Only PURCHASED_AND_ACKNOWLEDGED counts as owned, so an unacknowledged purchase still reads
     * false.
     */
    fun isPurchased(sku: String): Flow<Boolean> =
        stateFlowOf(sku).map { it == SkuState.PURCHASED_AND_ACKNOWLEDGED }

    fun getNewPurchases(): Flow<List<String>> = newPurchaseFlow

    /** Emits true when a stored pro status is withdrawn because the store no longer reports it. */
    fun getProRefundFlow(): Flow<Boolean> = proRefundFlow

    fun launchBillingFlow(activity: Activity, sku: String) {
        // Needs details from a finished queryProductDetails. Before setup, or for an unknown sku,
        // only an error is logged.
        val productDetails = skuDetailsMap[sku]?.value
        if (productDetails == null) {
            Log.e(TAG, "No product details for $sku: cannot launch the billing flow")
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // Subscriptions use their first offer; in-app details have no offer list, so no token is
        // set.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val result = billingClient.launchBillingFlow(activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build())
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            billingFlowInProcess.value = true
        } else {
            Log.e(TAG, "Billing failed: ${result.debugMessage}")
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // skusToUpdate is null, so skus that this list does not name keep their state.
            BillingClient.BillingResponseCode.OK -> if (purchases != null) processPurchaseList(purchases, null)
            // The store says the sku is already owned, so a full query reloads its purchase.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> refreshPurchases()
            else -> Log.d(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
        billingFlowInProcess.value = false
    }

    private fun stateFlowOf(sku: String): Flow<SkuState> = skuStateMap[sku] ?: MutableStateFlow(SkuState.UNPURCHASED)

    private fun queryProductDetails() {
        queryProductDetails(knownInappSkus, BillingClient.ProductType.INAPP)
        queryProductDetails(knownSubscriptionSkus, BillingClient.ProductType.SUBS)
    }

    private fun queryProductDetails(skus: List<String>, productType: String) {
        if (skus.isEmpty()) return
        val products = skus.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Details are matched by productId; results for skus missing from the map are
                // dropped by ?.
                detailsList.forEach { skuDetailsMap[it.productId]?.value = it }
            } else {
                Log.e(TAG, "queryProductDetails: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    private fun refreshPurchases() {
        queryPurchases(knownInappSkus, BillingClient.ProductType.INAPP)
        queryPurchases(knownSubscriptionSkus, BillingClient.ProductType.SUBS)
    }

    private fun queryPurchases(skus: List<String>, productType: String) {
        if (skus.isEmpty()) return
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build()) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                processPurchaseList(purchases, skus)
                // Runs after the list is processed, so the check sees the new states; subscription
                // queries never clear the pro flag.
                if (productType == BillingClient.ProductType.INAPP) checkProRefund()
            } else {
                Log.e(TAG, "queryPurchases: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    /**
     * The store answered and no known in-app sku is owned or waiting for acknowledgement: a stored
     * pro status is withdrawn.
     */
    private fun checkProRefund() {
        // PURCHASED counts too, so a purchase still waiting for its acknowledgement keeps pro;
        // PENDING does not.
        val stillOwned = knownInappSkus.any { skuStateMap[it]?.value == SkuState.PURCHASED || skuStateMap[it]?.value == SkuState.PURCHASED_AND_ACKNOWLEDGED }
        if (preferencesManager.isPro() && !stillOwned) {
            preferencesManager.setPro(false)
            // Emitted only when a stored pro flag is actually cleared.
            proRefundFlow.tryEmit(true)
        }
    }

    /**
     * Updates the state of each sku the purchases name; with skusToUpdate (a full query), the
     * known skus that no purchase names go back to UNPURCHASED.
     */
    private fun processPurchaseList(purchases: List<Purchase>, skusToUpdate: List<String>?) {
        val updatedSkus = HashSet<String>()
        for (purchase in purchases) {
            // A purchase that names no known sku is skipped completely and marks nothing as
            // updated.
            val skus = purchase.products.filter { skuStateMap.containsKey(it) }
            if (skus.isEmpty()) continue
            // Marked before the signature check, so a sku whose signature failed is not reset a
            // second time at the end.
            updatedSkus.addAll(skus)
            // Only PURCHASED purchases have their signature checked; a PENDING one skips the check
            // and just gets its state.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !Security.verifyPurchase(purchase.originalJson, purchase.signature)) {
                Log.e(TAG, "Invalid signature on purchase of $skus")
                setSkuState(skus, SkuState.UNPURCHASED, null)
                continue
            }
            setSkuStateFromPurchase(skus, purchase)
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // If any sku of the purchase is an auto-consume sku, the whole purchase is consumed
            // instead of acknowledged.
            if (skus.any { knownAutoConsumeSkus.contains(it) }) {
                consumePurchase(skus, purchase)
            } else if (!purchase.isAcknowledged) {
                acknowledgePurchase(skus, purchase)
            } else {
                // Already acknowledged: pro is set again, without confirming or emitting the
                // purchase a second time.
                preferencesManager.setPro(true)
            }
        }
        // Full query only. For example, if pro is known but the store returns no purchase for it,
        // pro becomes UNPURCHASED with a null purchase.
        skusToUpdate?.filterNot { updatedSkus.contains(it) }?.let { setSkuState(it, SkuState.UNPURCHASED, null) }
    }

    private fun setSkuStateFromPurchase(skus: List<String>, purchase: Purchase) {
        // Any state other than PENDING or PURCHASED maps to UNPURCHASED.
        val state = when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> SkuState.PENDING
            Purchase.PurchaseState.PURCHASED -> if (purchase.isAcknowledged) SkuState.PURCHASED_AND_ACKNOWLEDGED else SkuState.PURCHASED
            else -> SkuState.UNPURCHASED
        }
        setSkuState(skus, state, purchase)
    }

    private fun setSkuState(skus: List<String>, state: SkuState, purchase: Purchase?) {
        skus.forEach { sku ->
            skuStateMap[sku]?.value = state
            // The stored purchase is cleared whenever a sku becomes UNPURCHASED.
            skuPurchaseMap[sku]?.value = if (state == SkuState.UNPURCHASED) null else purchase
        }
    }

    private fun acknowledgePurchase(skus: List<String>, purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // On failure the sku stays PURCHASED and is not acknowledged, so the next refresh tries to
        // acknowledge it again.
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                setSkuState(skus, SkuState.PURCHASED_AND_ACKNOWLEDGED, purchase)
                preferencesManager.setPro(true)
                confirmPurchase(purchase)
                newPurchaseFlow.tryEmit(skus)
            } else {
                Log.e(TAG, "acknowledgePurchase: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    private fun consumePurchase(skus: List<String>, purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(params) { result, _ ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // A consumed sku returns to UNPURCHASED, so it can be bought again; this path does
                // not set pro.
                setSkuState(skus, SkuState.UNPURCHASED, null)
                confirmPurchase(purchase)
                newPurchaseFlow.tryEmit(skus)
            } else {
                Log.e(TAG, "consumePurchase: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    /** Sends the purchase token to the web service with the user's key, as every request does. */
    private fun confirmPurchase(purchase: Purchase) {
        val salt = application.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)
            .getString(Const.saltKey, "") ?: ""
        // The request runs on defaultScope, outside the billing callback. A failure is only
        // logged, and the sku states already set stay as they are.
        defaultScope.launch {
            try {
                purchaseAPI.sendPurchase(BodyP(authentication = salt, purchaseToken = purchase.purchaseToken))
            } catch (ex: Exception) {
                Log.e(TAG, "confirmPurchase failed", ex)
            }
        }
    }

    companion object {
        private val TAG = BillingDataSource::class.simpleName
        private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
        private const val RECONNECT_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L

        /**
         * Volatile makes a finished instance visible to other threads without taking the lock.
         */
        @Volatile
        private var sInstance: BillingDataSource? = null

        /** One data source per process: later calls return the first one, whatever they pass. */
        @JvmStatic
        fun getInstance(
            application: Application,
            preferencesManager: PreferencesManager,
            purchaseAPI: PurchaseAPI,
            defaultScope: CoroutineScope,
            knownInappSkus: Array<String>?,
            knownSubscriptionSkus: Array<String>?,
            autoConsumeSkus: Array<String>?
        ): BillingDataSource = sInstance ?: synchronized(this) {
            // Checked again inside the lock, so two first calls that race still build only one
            // instance.
            sInstance ?: BillingDataSource(application, preferencesManager, purchaseAPI, defaultScope,
                knownInappSkus, knownSubscriptionSkus, autoConsumeSkus).also { sInstance = it }
        }
    }
}
