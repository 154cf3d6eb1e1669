/*
 * Shows every card from the repository in a three-column grid of card pictures. onCreate injects
 * dependencies, then builds the pictures adapter with an empty list and the click handlers.
 * onViewCreated installs that adapter in the RecyclerView and subscribes to the repository stream.
 * Each card is wrapped with an empty version list, and each new list is pushed to the adapter on
 * the main thread, which also hides the loader. A tap opens the card details screen, a long press
 * shows the picture in a bottom sheet, and collection and wish taps do nothing.
 */
package com.application.pokecardex.ui.cartes

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.databinding.ListeCartesGradeesLayoutBinding
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CartesGradeesFragment : ViewBindingFragment<ListeCartesGradeesLayoutBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListeCartesGradeesLayoutBinding
        get() = ListeCartesGradeesLayoutBinding::inflate

    @Inject
    lateinit var cartesRepository: CartesRepository

    private lateinit var picturesAdapter: CartesPicturesAdapter
    private var cartesAdapter: BaseCartesAdapter<*>? = null

    @Inject
    lateinit var gradeesPreferences: SharedPreferences


    /**
     * Opens the details activity for the tapped card's id and series, and does nothing when no
     * activity is attached; the trailing Unit keeps the lambda's return type Unit.
     */
    private val carteClickListener = { carte: CarteExtended ->
        activity?.startActivity(
            CarteDetailsActivity.newIntent(
                activity,
                carte.idCarte,
                carte.idSerie
            )
        )
        Unit
    }

    /**
     * Builds a DataPicture from the card's image path, formatted name, id, image number and the
     * Japanese-language flag, and shows it in a bottom sheet.
     */
    private val carteOnLongClickListener = { carte: CarteExtended ->
        val modal: ShowCardModalBottomSheet =
            ShowCardModalBottomSheet.newInstance(
                DataPicture(
                    carte.imagePath,
                    carte.nomFormatted,
                    carte.idCarte,
                    carte.imageNumber,
                    preferencesManager.isJapanese
                )
            )

        activity?.supportFragmentManager?.let {
            // The sheet is shown only when an activity and its fragment manager exist.
            modal.show(it, "ShowCardModalBottomSheet")
        }
        Unit
    }

    /**
     * Collection taps return Unit and have no effect in this grid.
     */
    private val collectionClickListener = { carte: CarteExtended ->
        Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.inject(
            this
        )

        // Relies on the injection just above, because gradeesPreferences is read here for
        // "live_scans" (false when unset); cards reach the adapter later through updateCartes.
        picturesAdapter = CartesPicturesAdapter(
            emptyList(),
            preferencesManager.isJapanese,
            false,
            gradeesPreferences.getBoolean("live_scans", false),
            scanReversePicture = true,
            cartesOnClickListener = carteClickListener,
            cartesOnLongClickListener = carteOnLongClickListener,
            ajoutOnClickListener = collectionClickListener,
            wishOnClickListener = wishClickListener,
            showSelectionOverlay = true,
            showReverseState = false,
            fragmentContext = requireActivity(),
            dimMissingCards = false,
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before subscribing so cartesAdapter is set when the first list arrives;
        // otherwise the null-safe updateCartes call would skip it.
        setupRecyclerView()

        // distinctUntilChanged drops a list equal to the previous one, so the adapter is not
        // refreshed for identical emissions.
        disposables.add(
            cartesRepository.getAllCartes()
                .map {
                    it.map {
                        // Versions are not loaded here, so every card carries an empty version
                        // list.
                        CarteExtendedWithVersions(it, listOf())
                    }
                }
                .subscribeOn(Schedulers.io())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if (isAdded) {
                            // The isAdded check skips emissions that arrive after the fragment has
                            // been detached.
                            hideLoader()
                            cartesAdapter?.updateCartes(it)
                        }
                    },
                    onError = {},
                )
        )
    }

    private fun hideLoader() {
        // Does nothing when the binding is null.
        binding?.listeCartesGradeesLoader?.visibility = View.GONE
    }

    fun setupRecyclerView() {
        setupAdapter(picturesAdapter)
        binding?.listeCartesGradees?.layoutManager = GridLayoutManager(activity, 3)
    }

    /**
     * Stores the adapter so later updates reach whichever adapter is installed; with no binding,
     * only the field is set.
     */
    fun setupAdapter(adapter: BaseCartesAdapter<*>) {
        cartesAdapter = adapter
        binding?.let {
            it.listeCartesGradees.adapter = adapter
        }
    }

    /**
     * Wish taps return Unit and have no effect.
     */
    val wishClickListener = { carte: CarteExtended -> Unit }

    companion object
}
