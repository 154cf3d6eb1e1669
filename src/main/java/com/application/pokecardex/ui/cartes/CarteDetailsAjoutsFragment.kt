/*
 * Shows, for a single card, its plain and graded collection entries in a list, and lets the user
 * change or delete them from that list. The card id comes from the fragment arguments. Two entry
 * streams and the card's extended data are combined, and each combined result rebuilds the
 * RecyclerView adapter. Button presses in the rows come back through the adapter's two listener
 * interfaces and are passed to ajoutsManager.
 */
package com.application.pokecardex.ui.cartes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.dao.AjoutWithVersionData
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.databinding.CarteDetailsAjoutsBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.cartes.adapter.CarteDetailsAjoutsListAdapter
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CarteDetailsAjoutsFragment :
    ViewBindingFragment<CarteDetailsAjoutsBinding>(),
    CarteDetailsAjoutsListAdapter.OnAjoutButtonsListener,
    CarteDetailsAjoutsListAdapter.OnAjoutGradeButtonsListener {

    companion object {
        private const val ARGS_ID_CARD = "ARGS_ID_CARD"

        /**
         * The id is kept in the arguments bundle so it is still there when the fragment is
         * recreated; onViewCreated reads it back.
         */
        fun newInstance(idCard: Int): CarteDetailsAjoutsFragment =
            CarteDetailsAjoutsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_ID_CARD, idCard)
                }
            }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CarteDetailsAjoutsBinding =
        CarteDetailsAjoutsBinding::inflate

    @Inject lateinit var cartesRepository: CartesRepository
    @Inject lateinit var ajoutsManager: AjoutsManager

    /**
     * Stays 0 until onViewCreated reads the argument. The remove handlers pass it on.
     */
    private var idCard = 0

    /**
     * Injection has to happen here, before onViewCreated uses the injected repository and manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the bundle or the key is missing, the id falls back to 0.
        idCard = arguments?.getInt(ARGS_ID_CARD) ?: 0

        // combineLatest emits nothing until each of the three sources has emitted at least once.
        // After that it emits again whenever any source emits, so the list is rebuilt when the
        // underlying data changes.
        disposables.add(
            Observables.combineLatest(
                ajoutsGradesRepository.getAjoutsGradesByIdCard(idCard),
                ajoutsRepository.getAjoutsByIdCard(idCard),
                cartesRepository.getCarteExtended(idCard).toObservable()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { (list, listAjout, card) ->
                        if (isAdded) setupList(listAjout, list, card)
                    },
                    onError = { }
                )
        )
    }

    private fun setupList(list: List<AjoutWithVersionData>, listGrade: List<AjoutGradeWithVersionData>, card: CarteExtended) {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // A new adapter is built for every emission. The fragment is passed twice because it
        // serves as both the plain-entry and the graded-entry listener.
        binding?.recyclerView?.adapter = CarteDetailsAjoutsListAdapter(list, listGrade, this, this, card)

        // The empty view appears only when both lists are empty. For example, one graded entry
        // with no plain entries still hides it.
        if (list.isEmpty() && listGrade.isEmpty()) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
    }

    private fun showEmptyView() {
        binding?.emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        binding?.emptyView?.visibility = View.GONE
    }

    override fun onAddClick(ajout: AjoutEntity) {
        disposables.add(
            ajoutsManager.addQuantity(ajout)
                .subscribeBy(
                    onError = { }
                )
        )
    }

    override fun onRemoveClick(ajout: AjoutEntity) {
        disposables.add(
            ajoutsManager.removeQuantity(ajout, idCard)
                .doOnComplete { autoSyncIfEnabled() }
                .subscribeBy(
                    onError = { }
                )
        )
    }

    /**
     * The extra true argument separates a long press from a normal remove. Auto-sync runs only
     * once the removal completes.
     */
    override fun onRemoveLongClick(ajout: AjoutEntity) {
        disposables.add(
            ajoutsManager.removeQuantity(ajout, idCard, true)
                .doOnComplete { autoSyncIfEnabled() }
                .subscribeBy(
                    onError = { }
                )
        )
    }

    /**
     * This overload handles graded entries, and it deletes the whole entry through
     * deleteAjoutGrade instead of changing a quantity.
     */
    override fun onRemoveClick(ajout: AjoutGradeEntity) {
        disposables.add(
            ajoutsManager.deleteAjoutGrade(ajout)
                .subscribeBy(
                    onError = { }
                )
        )
    }
}
