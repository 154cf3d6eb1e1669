/*
 * Shows the cards of one series in a swipeable pager, opened on a chosen card. The launching code
 * builds the intent with newIntent, passing a card id, a series id and a tab. onCreate injects
 * dependencies and shows or removes ads according to the pro status. It then loads the series once
 * from the repository and builds the pager from that list. Swiping updates the action bar title to
 * the current card's name.
 */
package com.application.pokecardex.ui.cartes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.databinding.CartePagerBinding
import com.application.pokecardex.ui.cartes.adapter.PageCarteAdapter
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CarteDetailsActivity : ViewBindingActivity<CartePagerBinding>() {

    override val bindingInflater = CarteDetailsBindingInflater

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory
    private lateinit var purchaseViewModel: PurchaseViewModel

    @Inject
    lateinit var cartesRepository: CartesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = (application as AnalyticsApplication).appComponent
        appComponent.inject(this@CarteDetailsActivity)

        purchaseViewModel =
            ViewModelProvider(this, purchaseViewModelFactory).get(PurchaseViewModel::class.java)

        // Users without pro status get ads loaded. Pro users have the ad view taken out of its
        // container.
        purchaseViewModel.getProStatusLiveData().observe(this, { isPro ->
            if (!isPro) {
                Utils.loadAds(this, binding.adView)
            } else {
                Utils.removeAdView(binding.adView, binding.adContainer)
            }
        })

        // The pager keeps up to five pages on each side of the current one alive, so nearby cards
        // don't rebuild on each swipe.
        binding.viewPager.offscreenPageLimit = 5

        // Extras that are missing fall back to 0.
        val cardId = intent.getIntExtra(ARGS_CARD_ID, 0)
        val idSerie = intent.getIntExtra(ARGS_ID_SERIE, 0)
        // firstOrError takes only the first emitted list, so later database changes don't rebuild
        // the pager. The query runs on the io scheduler, and the result is handled on the main
        // thread. An error is swallowed, which leaves the pager empty.
        disposables.add(
            cartesRepository.getAllCartesBySerie(idSerie).firstOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { cartes ->

                    val pageCarteAdapter = PageCarteAdapter(this, cartes, intent.getIntExtra(ARGS_SELECTED_TAB, 0))
                    val viewPager = binding.viewPager
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // The title comes from the French name on a French device, and from the US
                        // name otherwise.
                        override fun onPageSelected(position: Int) {
                            if (Utils.isFrench(this@CarteDetailsActivity)) {
                                setActionBarTitle(cartes[position].nomFR)
                            } else {
                                setActionBarTitle(cartes[position].nomUS)
                            }
                            super.onPageSelected(position)
                        }
                    })
                    binding.viewPager.adapter = pageCarteAdapter

                    val idx = cartes.indexOfFirst { it.idCarte == cardId }
                    if (idx != -1) {
                        // The pager jumps to the requested card without animation. For ids [10,
                        // 11, 12] and cardId 12 the index is 2. If no card matches, indexOfFirst
                        // returns -1 and the pager stays on the first card.
                        viewPager.setCurrentItem(idx, false)
                    }
                }, onError = {}))

    }

    override fun onDestroy() {
        // The adapter is detached before teardown so the pager drops its reference to it.
        binding.viewPager.adapter = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved state is cleared after super has written it, so nothing is restored when the
        // activity is recreated. The pages are rebuilt from the intent extras instead.
        outState.clear()
    }

    companion object {

        private const val ARGS_CARD_ID = "ARGS_CARD_ID"
        private const val ARGS_ID_SERIE = "ARGS_ID_SERIE"
        private const val ARGS_SELECTED_TAB = "ARGS_SELECTED_TAB"

        /**
         * tabId defaults to 0 and is passed to the page adapter as the tab each card page starts
         * on.
         */
        fun newIntent(context: Context?, cardId: Int, idSerie: Int, tabId: Int = 0): Intent {
            return Intent(context, CarteDetailsActivity::class.java).also {
                it.putExtra(ARGS_CARD_ID, cardId)
                it.putExtra(ARGS_ID_SERIE, idSerie)
                it.putExtra(ARGS_SELECTED_TAB, tabId)
            }
        }
    }
}
