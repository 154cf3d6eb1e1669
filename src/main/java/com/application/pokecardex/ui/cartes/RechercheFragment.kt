/*
 * Runs a card search screen that turns typed text into database queries and shows the matching
 * cards in a list, grid or picture layout. Text from the auto-complete field passes through
 * performSearch, which checks and formats it, then goes into searchSubject. The subscription built
 * in loadData runs searchCards for each query and sends the result to the current cardsAdapter.
 * Each change in subscription status rebuilds the three adapters, the listeners and the search
 * subscription. The options menu, selectionMode and cardsAdapter work together for display
 * switching and multi-selection, whose chosen action comes back through onActivityResult.
 */
package com.application.pokecardex.ui.cartes

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.VersionAvailable
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.IllustrateursRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.unaccent
import com.application.pokecardex.databinding.RechercheLayoutBinding
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesGridAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import es.dmoral.toasty.Toasty
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Fragment that keeps the search state (searchQuery, illustratorMode, selectionMode) and the
 * currently shown adapter, and rebuilds its views each time loadData runs.
 */
class RechercheFragment : ViewBindingFragment<RechercheLayoutBinding>() {

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var illustrateursRepository: IllustrateursRepository

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    /**
     * Created in onCreate from the injected factory, so it is usable from onViewCreated onward.
     */
    lateinit var purchaseViewModel: PurchaseViewModel

    private lateinit var listAdapter: CartesListAdapter
    private lateinit var gridAdapter: CartesGridAdapter
    private lateinit var picturesAdapter: CartesPicturesAdapter

    /**
     * Set in onCreateOptionsMenu and read by changeDisplayMode, which must therefore not run
     * before the menu has been created.
     */
    private lateinit var mMenu: Menu

    /**
     * Read by updateMenuItems to choose between the selection items and the display-mode items.
     */
    private var selectionMode: Boolean = false
    /**
     * Points at whichever of the three adapters is attached to the RecyclerView, so selection,
     * result updates and clearing always act on the visible one.
     */
    private var cardsAdapter: BaseCartesAdapter<*>? = null

    @Inject
    lateinit var preferences2: SharedPreferences

    /**
     * Opens the detail screen for the card's id and series. The trailing Unit makes the lambda's
     * type (CarteExtended) -> Unit instead of the type of the also call.
     */
    private val carteClickListener = { carte: CarteExtended ->
        activity?.also { activity ->
            activity.startActivity(
                CarteDetailsActivity.newIntent(
                    activity,
                    carte.idCarte,
                    carte.idSerie
                )
            )
        }
        Unit
    }

    /**
     * Shows a large preview of the card; only the pictures adapter receives this long-click
     * listener.
     */
    private val carteOnLongClickListener = { carte: CarteExtended ->
        val fragment = ShowCardModalBottomSheet.newInstance(
            DataPicture(
                carte.imagePath,
                carte.nomFormatted,
                carte.idCarte,
                carte.imageNumber,
                preferencesManager.isJapanese
            )
        )

        // Affichage de la boite de dialogue
        activity?.supportFragmentManager?.also {
            fragment.show(it, "ShowCardModalBottomSheet")
        }
        Unit
    }

    /**
     * Chooses the query branch in searchCards; it is read when each query reaches switchMap, so
     * switching mode affects only later searches.
     */
    private var illustratorMode = false

    /**
     * The fast-add preference picks between the two collection sheets; both receive this fragment
     * along with the card id.
     */
    private val collectionClickListener = { carte: CarteExtended ->
        val dialog: DialogFragment = if (preferencesManager.isFastAddEnabled) {
            AddCardFastModalBottomSheet.newInstance(carte.idCarte, this)
        } else {
            AddCardModalBottomSheet.newInstance(carte.idCarte, this)
        }

        // Affichage de la boite de dialogue
        activity?.supportFragmentManager?.also {
            dialog.show(it, "MODAL")
        }
        Unit
    }

    private val wishClickListener = { carte: CarteExtended ->
        val dialog = AddToWishlistModalBottomSheet.newInstance(carte.idCarte, this)
        activity?.supportFragmentManager?.also {
            dialog.show(it, "ModalBottomSheet")
        }
        Unit
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RechercheLayoutBinding =
        RechercheLayoutBinding::inflate

    /**
     * Carries formatted queries from performSearch to the pipeline built in loadData; a
     * PublishSubject delivers only to subscribers that exist when onNext is called.
     */
    private val searchSubject: PublishSubject<String> = PublishSubject.create()
    private var searchDisposable: Disposable? = null
    /**
     * Last accepted query, written to the saved state and replayed by loadData when the view is
     * rebuilt.
     */
    private var searchQuery = ""

    /**
     * Cached illustrator names, filled in the background by loadData and used as suggestions by
     * switchToIllustratorSearch; until loading finishes that list is empty.
     */
    private val illustrators: ArrayList<IllustrateurEntity> = ArrayList()

    /**
     * Handles the choice made in the selection action sheet. Result code 1 adds the selected cards
     * to the collection, 2 adds them to the wishlist and 3 removes them; these are the same
     * numbers that the selection button offers in loadData. Any other request or result code is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 14875) {
            when (resultCode) {
                1 -> {
                    cardsAdapter?.let { cardsAdapter ->
                        val dialog = AddGlobalModalBottomSheet.newInstance(
                            cardsAdapter.getSelectedIds(),
                            this
                        )
                        activity?.supportFragmentManager?.also {
                            dialog.show(it, "AddGlobalModalBotto")
                        }
                    }
                }
                2 -> {
                    cardsAdapter?.let { cardsAdapter ->
                        val dialog = AddGlobalToWishlistModalBottomSheet.newInstance(
                            cardsAdapter.getSelectedIds()
                        )
                        activity?.supportFragmentManager?.also {
                            dialog.show(it, "AddGlobalToWishlistModalBottomSheet")
                        }
                    }
                }
                3 -> {
                    cardsAdapter?.let { cardsAdapter ->
                        val dialog =
                            RemoveCardsModalBottomSheet.newInstance(cardsAdapter.getSelectedIds())
                        activity?.supportFragmentManager?.also {
                            dialog.show(it, "RemoveCardsModalBottomSheet")
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        setHasOptionsMenu(true)

        // At this point nothing is subscribed to searchSubject yet, so the restored query is shown
        // again through the searchQuery check in loadData, which calls performSearch.
        val intentArgs = savedInstanceState?.getString("RECHERCHE_ARG")
        if (intentArgs != null) {
            searchQuery = intentArgs
            searchSubject.onNext(intentArgs)
        }

        this.purchaseViewModel = ViewModelProvider(this, purchaseViewModelFactory)
            .get(PurchaseViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.mMenu = menu
        menu.clear() // Supprimer les items avant de les reafficher

        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.toolbar_recherche, menu)
        // mMenu is kept so that changeDisplayMode can update the item visibility right away
        // without waiting for a new prepare pass.
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The display items save the new mode and swap the adapter. The selection items toggle
     * selectionMode, tell the current adapter, rebuild the menu through invalidateOptionsMenu and
     * extend or shrink the action button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_grid_view -> {
                changeDisplayMode(DisplayCards.GRID)
                showGridView()
            }
            R.id.action_picture_view -> {
                changeDisplayMode(DisplayCards.PICTURES)
                showPicturesView()
            }
            R.id.action_list_view -> {
                changeDisplayMode(DisplayCards.LIST)
                showListView()
            }
            R.id.action_multiple_selection -> {
                selectionMode = true
                cardsAdapter?.setSelectionMode(true)
                requireActivity().invalidateOptionsMenu()
                binding?.listeCartesActionSelection?.extend()
            }
            R.id.action_stop_selection -> {
                selectionMode = false
                cardsAdapter?.setSelectionMode(false)
                requireActivity().invalidateOptionsMenu()
                binding?.listeCartesActionSelection?.shrink()
            }
            R.id.action_select_all -> {
                cardsAdapter?.selectAll()
            }
            R.id.action_deselect_all -> {
                cardsAdapter?.clearSelection()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called again after each invalidateOptionsMenu, so the item visibility always follows
     * selectionMode and the saved display mode.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        updateMenuItems(menu, preferencesManager.displayCards)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        tracker?.setScreenName("Recherche Fragment")
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("RECHERCHE_ARG", searchQuery)
    }

    /**
     * Ends the search subscription so that results cannot reach a view that has been destroyed;
     * loadData subscribes again for the next view.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission of the subscription status rebuilds everything in loadData. The adapters
        // start empty, so the current results are reloaded by the searchQuery check there.
        purchaseViewModel.getProStatusLiveData().observe(viewLifecycleOwner) { isSubscribed ->
            this.setFilterEnabled(isSubscribed)
            this.loadData(isSubscribed)
        }
    }

    /**
     * Card-name suggestions from getCardsWithFlag, kept so that resetToNameSearch can refill the
     * auto-complete without another query.
     */
    private val names: ArrayList<String> = ArrayList()

    /**
     * Builds the three adapters with the subscription flag, attaches the one for the saved display
     * mode, and wires the input, clear and filter controls. It then loads the illustrator and name
     * suggestions and creates the search pipeline. Because it runs again on each status change,
     * the listeners and the suggestion adapter are replaced each time.
     */
    private fun loadData(isSubscribed: Boolean) {
        listAdapter = CartesListAdapter(
            emptyList(),
            preferencesManager.isJapanese,
            isSubscribed,
            carteClickListener,
            collectionClickListener,
            wishClickListener,
            true
        )

        gridAdapter = CartesGridAdapter(
            emptyList(),
            preferencesManager.isJapanese,
            isSubscribed,
            carteClickListener,
            collectionClickListener,
            wishClickListener,
            true
        )

        // The live_scans preference is off by default and is passed only to the pictures adapter.
        val scanNormal = preferences2.getBoolean("live_scans", false)
        picturesAdapter = CartesPicturesAdapter(
            emptyList(),
            preferencesManager.isJapanese,
            isSubscribed,
            scanNormal,
            false,
            carteClickListener,
            carteOnLongClickListener,
            collectionClickListener,
            wishClickListener,
            true,
            true,
            requireActivity(),
            false,
            preferencesManager.showVersionNumber
        )

        // A mode other than the three handled here leaves cardsAdapter unchanged, which is null on
        // the first call.
        when (preferencesManager.displayCards) {
            DisplayCards.LIST -> showListView()
            DisplayCards.GRID -> showGridView()
            DisplayCards.PICTURES -> showPicturesView()
            else -> {}
        }

        // The second lambda argument is the editor action id; only the keyboard's search action is
        // consumed.
        binding?.rechercheEdittext?.setOnEditorActionListener { _, keyCode, _ ->
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener true
            }
            false
        }

        // Enter on key down starts the search and consumes the event. Back on key up only drops
        // focus and returns false, so the back press still reaches the system.
        binding?.rechercheEdittext?.setOnKeyListener { v, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        performSearch()
                        return@setOnKeyListener true
                    }
                }
            }

            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    binding?.rechercheEdittext?.clearFocus()
                }
            }

            false
        }

        // Opens the action sheet only when at least one card is selected. Actions 1 and 3 are
        // always offered and action 2 only when isFilterEnabled() is true; the sheet's result
        // comes back through onActivityResult.
        binding?.listeCartesActionSelection?.setOnClickListener {
            val selected = cardsAdapter?.getSelectedSet()
            if (!selected.isNullOrEmpty()) {
                val list = mutableListOf(1, 3)
                if (isFilterEnabled()) {
                    list.add(2)
                }
                val actionSelectionSheet = ActionSelectionModalBottomSheet.newInstance(
                    this,
                    list
                )

                // Affichage de la boite de dialogue
                activity?.supportFragmentManager?.also {
                    actionSelectionSheet.show(it, "ActionSelectionModalBottomSheet")
                }
            } else {
                Toasty.info(
                    requireContext(),
                    getString(R.string.warning_select_one_card),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // On initialise l'adapter de l'objet auto complétion avec une liste vide
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            ArrayList<String>()
        )
        binding?.rechercheEdittext?.setAdapter(adapter)

        // Clearing the text also empties the shown results but leaves searchQuery as it was.
        binding?.clearText?.setOnClickListener {
            binding?.rechercheEdittext?.setText("")
            cardsAdapter?.updateCartes(emptyList())
        }
        binding?.clearText?.isClickable = true
        // Dims the icon while it is pressed and restores it on release or cancel; returning false
        // lets the click listener still run.
        binding?.clearText?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN)
            // Action down
                v.alpha = .87f
            else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)
            // Action up
                v.alpha = .54f

            false
        }

        // On charge les illustrateurs dans une liste pour pouvoir les réutiliser pour ajouter les valeurs dans l'autocomplete
        illustrateursRepository.getAllIllustrateurs()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = {
                    if (isAdded) {
                        // The isAdded check keeps results that arrive after the fragment has left
                        // its activity from being stored.
                        illustrators.clear()
                        illustrators.addAll(it)
                    }
                },
                onError = {}
            )

        // Any earlier subscription is disposed so that repeated loadData calls never leave two
        // pipelines answering the same query.
        searchDisposable?.dispose()
        searchDisposable = searchSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { search ->
                binding?.listeCartesRecherchesEmpty?.visibility = View.GONE
                // Runs on the main thread before the query, hiding the empty message and showing
                // the loader.
                showLoader()
            }
            .switchMap { search -> searchCards(search) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { cartes ->
                    if (isAdded) {
                        hideLoader()

                        // Si aucun carte on affiche message aucune carte
                        binding?.listeCartesRecherchesEmpty?.visibility =
                            if (cartes.isEmpty()) View.VISIBLE else View.GONE
                        cardsAdapter?.updateCartes(cartes)
                    }
                },
                onError = {
                    if (isAdded) {
                        hideLoader()
                        // En cas d'erreur on affiche le message aucune carte
                        binding?.listeCartesRecherchesEmpty?.visibility = View.VISIBLE
                        cardsAdapter?.updateCartes(emptyList())
                    }
                }
            )

        // On met en place le popup contextuel de sélection des filtres
        binding?.selectionRechercheButton?.setOnClickListener {
            toggleFilterVisibility()
        }

        // On permet la recherche par nom d'illustrateur
        binding?.selectionIllustrateur?.setOnClickListener {
            switchToIllustratorSearch(adapter)
        }

        // On permet la recherche par nom de carte
        binding?.selectionName?.setOnClickListener {
            resetToNameSearch(adapter)
        }

        binding?.rechercheEdittext?.setOnItemClickListener { _, _, _, _ ->
            performSearch()
        }

        // With Japanese enabled the filter button is hidden, so only name and number search can be
        // used.
        if (preferencesManager.isJapanese) {
            binding?.selectionRechercheButton?.visibility = View.GONE
        }

        // Replays a query restored from saved state or kept from an earlier loadData call.
        if (searchQuery.isNotEmpty()) {
            binding?.rechercheEdittext?.setText(searchQuery, TextView.BufferType.EDITABLE)
            performSearch()
        }

        // The suggestion list depends on whether the device is French. The result is cached in
        // names and also loaded into the dropdown.
        cartesRepository.getCardsWithFlag(Utils.isFrench(requireContext()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    if (isAdded) {
                        names.clear()
                        names.addAll(it)
                        adapter.clear()
                        adapter.addAll(it)
                    }
                },
                onError = {}
            )
    }

    /**
     * Returns to name search: clears the text and results, hides the filter panel, restores the
     * cached name suggestions and sets the alphabet icon.
     */
    private fun resetToNameSearch(adapter: ArrayAdapter<String>) {
        binding?.rechercheEdittext?.setText("")
        binding?.rechercheEdittext?.setHint(R.string.nom)
        cardsAdapter?.updateCartes(emptyList())
        illustratorMode = false
        binding?.selectionRecherche?.visibility = View.GONE
        adapter.clear()
        adapter.addAll(names)
        binding?.selectionRechercheButton?.setImageResource(R.drawable.ic_alphabet)
    }

    /**
     * Mirror of resetToNameSearch for illustrator search, using the cached illustrator names and
     * the brush icon.
     */
    private fun switchToIllustratorSearch(adapter: ArrayAdapter<String>) {
        binding?.rechercheEdittext?.setText("")
        binding?.rechercheEdittext?.setHint(R.string.name_illustrator)
        cardsAdapter?.updateCartes(emptyList())
        illustratorMode = true
        binding?.selectionRecherche?.visibility = View.GONE
        adapter.clear()
        adapter.addAll(illustrators.map { it.nom })
        binding?.selectionRechercheButton?.setImageResource(R.drawable.ic_brush)
    }

    /**
     * Keeps cardsAdapter and the RecyclerView adapter in step; every display switch goes through
     * here.
     */
    private fun setCardsAdapter(adapter: BaseCartesAdapter<*>) {
        this.cardsAdapter = adapter
        binding?.listeCartesRecherches?.adapter = adapter
    }

    /**
     * The column count comes from a resource, so it can differ by screen configuration; the
     * pictures view always uses 3 columns.
     */
    private fun showGridView() {
        setCardsAdapter(gridAdapter)
        binding?.listeCartesRecherches?.layoutManager =
            GridLayoutManager(activity, resources.getInteger(R.integer.number_col))
    }

    private fun showListView() {
        setCardsAdapter(listAdapter)
        binding?.listeCartesRecherches?.layoutManager = LinearLayoutManager(activity)
    }

    private fun showPicturesView() {
        setCardsAdapter(picturesAdapter)
        binding?.listeCartesRecherches?.layoutManager = GridLayoutManager(activity, 3)
    }

    private fun toggleFilterVisibility() {
        binding?.selectionRecherche?.let {
            it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun hideLoader() {
        binding?.listeCartesRecherchesLoader?.visibility = View.GONE
    }

    private fun showLoader() {
        binding?.listeCartesRecherchesLoader?.visibility = View.VISIBLE
    }

    /**
     * Saves the mode, updates the menu, then moves the current results into the new adapter. The
     * old list is read before the switch because cardsAdapter changes inside the when.
     */
    private fun changeDisplayMode(cards: DisplayCards) {
        preferencesManager.setDisplayCards(cards)
        updateMenuItems(mMenu, cards)
        val old = cardsAdapter?.cartes
        when (cards) {
            DisplayCards.LIST -> showListView()
            DisplayCards.GRID -> showGridView()
            DisplayCards.PICTURES -> showPicturesView()
            else -> {}
        }
        old?.let { cardsAdapter?.updateCartes(it) }
    }

    /**
     * Hides every display and selection item first, then shows only the needed ones. In selection
     * mode, select all, deselect all and stop appear. Otherwise the start-selection item appears
     * with the next display mode in the cycle: LIST offers pictures, PICTURES offers grid and GRID
     * offers list.
     */
    private fun updateMenuItems(menu: Menu, cards: DisplayCards) {
        val picturesMenu = menu.findItem(R.id.action_picture_view)
        val gridMenu = menu.findItem(R.id.action_grid_view)
        val listMenu = menu.findItem(R.id.action_list_view)
        val selectionMenu = menu.findItem(R.id.action_multiple_selection)

        val selectAllMenu = menu.findItem(R.id.action_select_all)
        val deselectAllMenu = menu.findItem(R.id.action_deselect_all)
        val stopSelectionMenu = menu.findItem(R.id.action_stop_selection)

        picturesMenu.setEnabled(false).isVisible = false
        gridMenu.setEnabled(false).isVisible = false
        listMenu.setEnabled(false).isVisible = false
        selectAllMenu.setEnabled(false).isVisible = false
        deselectAllMenu.setEnabled(false).isVisible = false
        stopSelectionMenu.setEnabled(false).isVisible = false

        if (selectionMode) {
            selectionMenu.setEnabled(false).isVisible = false
            selectAllMenu.setEnabled(true).isVisible = true
            deselectAllMenu.setEnabled(true).isVisible = true
            stopSelectionMenu.setEnabled(true).isVisible = true
        } else {
            selectionMenu.setEnabled(true).isVisible = true
            when (cards) {
                DisplayCards.LIST -> picturesMenu.setEnabled(true).isVisible = true
                DisplayCards.GRID -> listMenu.setEnabled(true).isVisible = true
                DisplayCards.PICTURES -> gridMenu.setEnabled(true).isVisible = true
                else -> {}
            }
        }
    }

    /**
     * Pairs each card with its versions. Cards are keyed by idCarte (with a duplicate id, the last
     * card is kept) and versions are grouped by idCardFormatted. For example, cards 5 and 7 with
     * two versions for 5 give one entry, card 5 with both versions, and card 7 is left out.
     */
    private infix fun List<CarteExtended>.combineCards(versions: List<VersionAvailable>): List<CarteExtendedWithVersions> =
        map { it.idCarte to it }.toMap() combineWith
                versions.groupBy(VersionAvailable::idCardFormatted)

    /**
     * A card is kept only when at least one version has its id; the order follows the card map's
     * iteration.
     */
    private infix fun Map<Int, CarteExtended>.combineWith(versions: Map<Int, List<VersionAvailable>>) =
        mapNotNull { (id, card) ->
            versions[id]?.let { CarteExtendedWithVersions(card, it) }
        }

    /**
     * Each branch fetches the cards as an Observable and, for every emission, fetches the matching
     * versions as a Single and merges them with combineCards.
     */
    private fun searchCards(search: String): Observable<List<CarteExtendedWithVersions>> =
        if (illustratorMode) {
            cartesRepository.observeCardsByName(search).flatMapSingle { cards ->
                versionsRepository.getVersionByName(search).map { cards combineCards it }
            }
        } else {
            when {
                "/" in search -> {
                    val parts = search.split("/")
                    if (parts.size == 2) {
                        val (nombreString, totalString) = parts
                        cartesRepository.observeCardsByNumber(nombreString, totalString)
                            .flatMapSingle { cards ->
                                versionsRepository.getVersionByNumberAndTotal(
                                    nombreString,
                                    totalString
                                ).map {
                                    cards combineCards it
                                }
                            }
                    } else {
                        Observable.just(emptyList<CarteExtendedWithVersions>())
                    }
                }
                else -> cartesRepository.observeCardsByNameExact(search).flatMapSingle { cards ->
                    versionsRepository.getVersionByNameAlias(search)
                        .map { cards combineCards it }
                }
            }
                .subscribeOn(Schedulers.io())
        }

    /**
     * Lance le recherche des cartes vers la base de données selon le critere choisi par l'utilisateur 'Nom ou Nombre'
     */
    fun performSearch() {
        // Keeps the view and keyboard calls below from running once the fragment is detached.
        if (!isAdded) return

        // On cache la liste de propositions
        binding?.rechercheEdittext?.dismissDropDown()

        // On récupere le texte de l'autocomplete
        val input = binding?.rechercheEdittext?.text.toString()

        // Si le texte en comprends au moins 3 ou qu'il s'agit d'un chiffre on autorise la recherche sinon on affiche pas de resultat
        val isNumberQuery = input.equals("N", true) || input.equals("AZ", true) ||
                "/" in input || TextUtils.isDigitsOnly(input)
        // Other input needs at least 3 characters: pi is ignored, while pika becomes %pika% before
        // unaccent.
        if (!TextUtils.isEmpty(input) && (input.length > 2 || isNumberQuery)) {
            // On cache le clavier
            Utils.hideKeyboard(activity, binding?.rechercheEdittext)
            // Stored before emitting so that a saved state or a rebuild by loadData replays this
            // accepted query.
            searchQuery = input

            // On filtre la requête pour enlever les accents et pourvoir rechercher par correspondance (LIKE %test%)
            val search = ("%$input%".takeUnless { isNumberQuery } ?: input).unaccent()

            // On remplace l'apostrophe '
            val searchFormatted = search.replace("'", "’")
            // The typed apostrophe becomes the typographic one, so pika'chu is sent as %pika’chu%
            // once accents are removed.
            searchSubject.onNext(searchFormatted)
        }
    }

    companion object
}
