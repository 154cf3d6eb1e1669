/*
 * Shows the details of one card: the card id and starting tab come from the arguments, a two-page
 * pager with tabs is set up, and then the card, its serie and its illustrator are loaded one after
 * another. In that Rx chain, repository work runs on the io scheduler and each bind runs on the
 * main thread. Each bind is guarded by isAdded, so results that arrive after the fragment is
 * detached are dropped. The card bind also wires two click handlers that open bottom sheets. The
 * image loader calls back into this fragment, and a missing picture reveals the scan-search view.
 */
package com.application.pokecardex.ui.cartes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.IllustrateursRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.CarteDetailsBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.cartes.adapter.CardDetailsPageAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getDrawableResId
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Implements ImageLoaderListener so that bindCard can pass this fragment to loadPictureInView and
 * receive its result callbacks.
 */
class CarteDetailsFragment : ViewBindingFragment<CarteDetailsBinding>(), ImageLoaderListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CarteDetailsBinding
        get() = CarteDetailsBinding::inflate

    override fun onError(exception: Exception) {
    }

    override fun onSuccess() {
    }

    /**
     * The isAdded check skips the update when the image callback arrives after the fragment has
     * left its activity.
     */
    override fun onNotFound() {
        if (isAdded) {
            requireBinding().carteDetailsSearchScan.visibility = View.VISIBLE
        }
    }

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var illustrateursRepository: IllustrateursRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    /**
     * Falls back to 0 when the arguments hold no card id.
     */
    private var cardId: Int = 0
    /**
     * Tab index passed to selectTab; 0 is the collection tab and 1 is the recherches tab,
     * following the mediator's labels.
     */
    private var selectedTab: Int = 0

    /**
     * Injection happens here so the repositories and helpers are set before onViewCreated uses
     * them. The cast throws if the activity is null or its application is not
     * AnalyticsApplication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    /**
     * The adapter is cleared before super so the pager no longer holds an adapter tied to
     * childFragmentManager and the view lifecycle once the view is gone.
     */
    override fun onDestroyView() {
        // Libérer l'adapter du ViewPager
        binding?.carteDetailsPager?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).apply {
            enableHomeButton()
        }

        // getInt returns 0 for a missing key, and the elvis operator covers null arguments, so
        // both cases yield card id 0.
        cardId = arguments?.getInt(ARGS_ID_CARD) ?: 0
        selectedTab = arguments?.getInt(ARGS_SELECTED_TAB) ?: 0

        // Initialize ViewPager and TabLayout
        requireBinding().carteDetailsPager.adapter = CardDetailsPageAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            cardId
        )

        // The label depends only on position: 0 gets the collection string, and any other position
        // gets the recherches string.
        TabLayoutMediator(requireBinding().carteDetailsTabs, requireBinding().carteDetailsPager, { tab, position ->
            tab.text = if (position == 0) getString(R.string.collection) else getString(R.string.recherches)
        }).attach()
        requireBinding().carteDetailsTabs.tabMode = TabLayout.MODE_FIXED
        // This must run after attach(), because attach() creates the tabs that getTabAt looks up.
        requireBinding().carteDetailsTabs.selectTab(requireBinding().carteDetailsTabs.getTabAt(selectedTab))

        // The card is bound first, so it still shows if the serie or illustrator lookup fails.
        // Each flatMap moves back to io to start the next query, binds its result on the main
        // thread, and maps back to the card so the next step gets the card again. Any error ends
        // the chain and is swallowed by the empty onError. The screen view hit is sent even when
        // isAdded is false.
        disposables.add(
            cartesRepository.getCardsBySetOnce(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    if (isAdded) {
                        bindCard(it)
                    }
                    tracker?.setScreenName("Carte Details")
                    tracker?.send(
                        HitBuilders.ScreenViewBuilder().set("Carte", it.nomFR).build()
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { carte ->
                    seriesRepository.getSerie(carte.idSerie)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { serie -> if (isAdded) bindSerie(serie) }
                        .map { carte }
                }
                .observeOn(Schedulers.io())
                .flatMap { carte ->
                    illustrateursRepository.getIllustrateur(carte.idIllustrateur)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { illustrateur -> if (isAdded) bindIllustrateur(illustrateur) }
                        .map { carte }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {},
                    onError = {}
                )
        )

        // Delegates to the activity's back handling.
        binding?.backButton?.setOnClickListener { onBackClicked(it) }
    }

    private fun bindSerie(serie: SerieEntity) {
        Utils.loadSerieImage(
            binding?.serieImage,
            serie.imagePathSerie,
            serie.idSerie,
            serie.idBloc,
            preferencesManager.getLanguage()
        )
        // The displayed name follows the device language: nomFR when Utils.isFrench is true,
        // otherwise nomUS.
        binding?.serieName?.text = if (Utils.isFrench(requireContext())) serie.nomFR else serie.nomUS
    }

    /**
     * Styles the header from idSet and rarete, loads the picture and wires the two click handlers.
     * Both handlers capture this carte, so they act on the card that was loaded.
     */
    private fun bindCard(carte: CarteExtended) {
        binding?.let { binding ->
            DrawableCompat.setTint(binding.typeBackground.background,
                ContextCompat.getColor(requireContext(), Utils.getTypeColor(carte.idSet)))
            DrawableCompat.setTint(binding.cardNumber.background,
                ContextCompat.getColor(requireContext(), Utils.getTypeColor(carte.idSet)))

            // Set 6 gets white number text and every other set gets text_primary, over the same
            // tinted background.
            if(carte.idSet == 6){
                binding.cardNumber.setTextColor(ResourcesCompat.getColor(requireContext().resources,
                    R.color.white, null))
            }else{
                binding.cardNumber.setTextColor(ResourcesCompat.getColor(requireContext().resources,
                    R.color.text_primary, null))
            }

            // The drawable is looked up by a name built from the id, so idSet 3 resolves "type_3";
            // rarete resolves "rarete_<rarete>" the same way.
            binding.typeIcon.setImageResource(resources.getDrawableResId(requireContext(), "type_${carte.idSet}"))
            binding.typeIcon.scaleType = ImageView.ScaleType.FIT_CENTER

            binding.rarityIcon.setImageResource(resources.getDrawableResId(requireContext(), "rarete_${carte.rarete}"))
            binding.rarityIcon.scaleType = ImageView.ScaleType.FIT_CENTER

            binding.cardNumber.setText(carte.numeroWithTotal)
            binding.cardName.setText(if (Utils.isFrench(requireContext())) carte.nomFR else carte.nomUS)
            // Passing this as the listener lets onNotFound show the scan-search view when the
            // picture is missing.
            imageLoaderHelper.loadPictureInView(requireContext(), binding.carteDetailsPicture, DataPicture(carte.imagePath,
                carte.nomFormatted,
                carte.idCarte,
                carte.imageNumber,
                preferencesManager.getLanguage()
            ), this)

            binding.addCardButton.setOnClickListener { onAddCardClicked(carte, it) }
            binding.carteDetailsPicture.setOnClickListener { onPictureClicked(carte, it) }
        }
    }

    /**
     * Illustrator id 0 hides both the name and its label. The name text is set either way.
     */
    private fun bindIllustrateur(illustrateur: IllustrateurEntity) {
        if (illustrateur.idIllustrateur == 0) {
            binding?.illustratorName?.visibility = View.GONE
            binding?.illustratorLabel?.visibility = View.GONE
        }
        binding?.illustratorName?.setText(illustrateur.nom)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The bottom sheet gets this fragment as well as the card id. Nothing is shown if the activity
     * is already null.
     */
    private fun onAddCardClicked(carte: CarteExtended, view: View) {
        val modalBottomSheet = AddCardModalBottomSheet.newInstance(carte.idCarte, this)
        activity?.supportFragmentManager?.let { fragmentManager ->
            modalBottomSheet.show(fragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Builds the same DataPicture as bindCard, so the full-screen sheet shows the same image in
     * the current language.
     */
    private fun onPictureClicked(carte: CarteExtended, view: View) {
        val sheet = ShowCardModalBottomSheet.newInstance(
                DataPicture(
                carte.imagePath,
                carte.nomFormatted,
                carte.idCarte,
                carte.imageNumber,
                preferencesManager.getLanguage()
            )
        )
        activity?.supportFragmentManager?.let { fragmentManager ->
            sheet.show(fragmentManager, "ShowCardModalBottomSheet")
        }

    }

    companion object {
        private const val ARGS_ID_CARD = "ARGS_ID_CARD"
        private const val ARGS_SELECTED_TAB = "ARGS_SELECTED_TAB"

        /**
         * Values go into the arguments Bundle so they survive fragment recreation; onViewCreated
         * reads them back with the same keys.
         */
        fun newInstance(cardId: Int, selectedTab: Int) =
            CarteDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_ID_CARD, cardId)
                    putInt(ARGS_SELECTED_TAB, selectedTab)
                }
            }
    }
}
