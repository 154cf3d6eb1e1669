/*
 * Presents the lifetime pro purchase screen backed by MakePurchaseViewModel, whose factory is
 * injected in onCreate before the view model is created. Whether the product can still be bought
 * decides between the completed-purchase view and loading the price. Once a price arrives, the buy
 * button is enabled and starts the purchase. A pro status of ACTIVATED also switches to the
 * completed view, and an intent extra controls the discover section.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.billing.MakePurchaseViewModel
import com.application.pokecardex.billing.ProStatus
import com.application.pokecardex.databinding.PremiumLayoutBinding
import com.application.pokecardex.util.AnalyticsApplication
import es.dmoral.toasty.Toasty
import javax.inject.Inject

class PremiumActivity : ViewBindingActivity<PremiumLayoutBinding>() {

    /**
     * Filled by appComponent.inject in onCreate, and reading it before then throws.
     */
    @Inject
    lateinit var makePurchaseViewModelFactory : MakePurchaseViewModel.MakePurchaseViewModelFactory

    private lateinit var makePurchaseViewModel: MakePurchaseViewModel

    private fun getSkuDetails() {
        // The buy button is enabled only here, after a price is observed, so a purchase cannot
        // start before product details load. Each new price sets the listener again.
        makePurchaseViewModel.skuDetails("pokecardex_pro_lifetime").price()
            .observe(this) { price ->
                binding.price.text = getString(R.string.one_time_purchase, price)
                binding.buttonBuy.isEnabled = true
                binding.buttonBuy.setOnClickListener {
                    makePurchaseViewModel.makePurchase(this, "pokecardex_pro_lifetime")
                }
            }
    }

    private fun showPurchaseCompleted() {
        binding.purchaseCompletedGroup.visibility = View.VISIBLE
        binding.purchaseCompleted.playAnimation()
        // Hides the advantages list so only the completion view and its animation remain.
        binding.proAdvantages.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)

        // Defaults to false when the activity is started without the extra.
        val showDiscoverArgs = intent.getBooleanExtra(SHOW_DISCOVER_ARGS, false)
        binding.discover.visibility = if (showDiscoverArgs) View.VISIBLE else View.GONE
        binding.close.setOnClickListener { finish() }

        // The view model is scoped to this activity, so it survives configuration changes while
        // these observers are registered again.
        makePurchaseViewModel = ViewModelProvider(this, makePurchaseViewModelFactory)[MakePurchaseViewModel::class.java]
        makePurchaseViewModel.canPurchase("pokecardex_pro_lifetime").observe(this) { canBuy ->
            when {
                // The completed view is shown only when buying is no longer possible and discover
                // mode is off. In discover mode, or while the product is buyable, the price is
                // loaded.
                !canBuy && !showDiscoverArgs -> showPurchaseCompleted()
                else -> getSkuDetails()
            }
        }
        makePurchaseViewModel.proStatus().observe(this) { status ->
            if (status === ProStatus.ACTIVATED) {
                showPurchaseCompleted()
            }
        }

        binding.cgv.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.cardcatalog.example/terms")))
            } catch (e: Exception) {
                Toasty.error(applicationContext, getString(R.string.impossible_action), Toast.LENGTH_SHORT, true)
                        .show()
            }
        }
    }

    override val bindingInflater: (LayoutInflater) -> PremiumLayoutBinding
        get() = PremiumLayoutBinding::inflate

    companion object {

        private const val SHOW_DISCOVER_ARGS = "SHOW_DISCOVER_ARGS"
        /**
         * Builds the intent that carries the discover flag read in onCreate.
         */
        fun newIntent(context: Context, showDiscover: Boolean): Intent = Intent(context, PremiumActivity::class.java)
                .putExtra(SHOW_DISCOVER_ARGS, showDiscover)
    }
}
