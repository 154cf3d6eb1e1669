/*
 * Shows the cards stored in one user list, with the list's name and description above them, and
 * lets the user switch between list, grid and picture layouts that share a single RecyclerView.
 * onCreate resolves the list id, and onViewCreated waits for the pro status before loadData builds
 * the three adapters and starts two streams: one loads the list header, the other joins the list's
 * cards with their versions whenever a filter changes. The same adapter instance is kept in
 * currentAdapter, and every data update, selection call and menu action goes through it. Bulk
 * actions start from the floating button, go through an action bottom sheet, and come back through
 * onActivityResult.
 */
package com.application.pokecardex.ui.listes

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.ChoiceFilterDisplay
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.VersionAvailable
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ListeCartesInListeLayoutBinding
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.CarteDetailsActivity
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesGridAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.cartes.adapter.StatistiquesRarityAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.dpToPx
import com.google.android.gms.analytics.HitBuilders
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ListeCartesInListeFragment : ViewBindingFragment<ListeCartesInListeLayoutBinding>() {

    @Inject
    lateinit var cartesRepository: CartesRepository
    @Inject
    lateinit var versionsRepository: VersionsRepository
    @Inject
    lateinit var seriesRepository: SeriesRepository
    @Inject
    lateinit var listesRepository: ListesRepository

    /**
     * These three subjects are combined in loadData, and any new distinct combination makes the
     * card query run again.
     */
    @Inject
    lateinit var rareteFilters: BehaviorSubject<List<String>>

    @Inject
    lateinit var choiceFilter: BehaviorSubject<ChoiceFilterDisplay>

    @Inject
    lateinit var conditionFilter: BehaviorSubject<List<String>>

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory
    /**
     * Assigned in onCreate from the injected factory, so injection has to run before this line.
     */
    lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * Set once the header query succeeds. It stays null until then, or if the query fails.
     */
    private var liste: ListeEntity? = null
    /**
     * Defaults to 0 until onCreate reads it from the saved state or from the fragment arguments.
     */
    private var listeId: Long = 0L
    /**
     * Read by updateMenuItems to choose between the selection items and the display-mode toggle.
     */
    private var multipleSelection = false
    private lateinit var adapter: StatistiquesRarityAdapter
    private lateinit var listAdapter: CartesListAdapter
    private lateinit var gridAdapter: CartesGridAdapter
    private lateinit var picturesAdapter: CartesPicturesAdapter
    /**
     * Captured in onCreateOptionsMenu. applyDisplayCards reads it, so a menu must have been
     * created before a display mode is applied.
     */
    private lateinit var mMenu: Menu
    /**
     * Points to whichever of the three card adapters is attached right now. Updates, selection
     * calls and selectedIds all go through it.
     */
    private var currentAdapter: BaseCartesAdapter<*>? = null
    private var isPicturesView = false

    private fun showListView() {
        setAdapter(listAdapter)
        binding?.listeCartes?.layoutManager = LinearLayoutManager(activity)
        isPicturesView = false
    }

    private fun showPicturesView() {
        setAdapter(picturesAdapter)
        // Picture mode always uses three columns. Grid mode reads its column count from resources.
        binding?.listeCartes?.layoutManager = GridLayoutManager(activity, 3)
        isPicturesView = true
    }

    private fun showLoading() {
        binding?.listeCartesLoader?.visibility = View.VISIBLE
    }

    /**
     * Only the pictures adapter receives this long-click handler. It opens a full-card preview
     * built from the card's image fields and the Japanese-language preference.
     */
    private val cartesOnLongClickListener: (CarteExtended) -> Unit = { carte: CarteExtended ->
        activity?.supportFragmentManager?.let {
            ShowCardModalBottomSheet.newInstance(
                DataPicture(
                    carte.imagePath,
                    carte.nomFormatted,
                    carte.idCarte,
                    carte.imageNumber,
                    preferencesManager.isJapanese
                )
            ).show(it, "ShowCardModalBottomSheet")
        }
    }

    /**
     * Each of these click handlers does nothing when the fragment is no longer attached to an
     * activity.
     */
    private val wishClickListener: (CarteExtended) -> Unit = { carte ->
        activity?.supportFragmentManager?.let {
            AddToWishlistModalBottomSheet.newInstance(carte.idCarte, this)
                .show(it, "ModalBottomSheet")
        }
    }

    private val carteClickListener: (CarteExtended) -> Unit = { carte: CarteExtended ->
        activity?.run {
            startActivity(CarteDetailsActivity.newIntent(this, carte.idCarte, carte.idSerie))
        }
    }

    private val collectionClickListener: (CarteExtended) -> Unit = { carte: CarteExtended ->
        activity?.supportFragmentManager?.let {
            // Fast mode opens the quick-add sheet and the other mode opens the full sheet. Both
            // are shown with the same tag.
            if (preferencesManager.isModeFast) {
                AddCardFastModalBottomSheet.newInstance(carte.idCarte, this)
            } else {
                AddCardModalBottomSheet.newInstance(carte.idCarte, this)
            }.show(it, "MODAL")
        }
    }

    /**
     * Saves the chosen mode, refreshes the menu toggles, and swaps the adapter on the
     * RecyclerView. The cards are read from the old adapter before the swap and handed to the new
     * one, so the new layout shows the same cards right away instead of waiting for the next
     * database emission.
     */
    private fun applyDisplayCards(mode: DisplayCards) {
        preferencesManager.setDisplayCards(mode)
        updateMenuItems(mMenu, mode)
        val cartes = currentAdapter?.cartes
        when (mode) {
            DisplayCards.LIST -> showListView()
            DisplayCards.GRID -> showGridView()
            DisplayCards.PICTURES -> showPicturesView()
        }
        // Stays null when no adapter was attached yet. In that case the new adapter is left as it
        // was.
        if (cartes != null) {
            currentAdapter?.updateCartes(cartes)
        }
    }

    /**
     * Hides every toggle first, then shows only the controls that fit the current state. In
     * selection mode it shows select all, deselect all and stop. Otherwise it shows the
     * multi-select item plus one toggle that leads to the next layout: LIST shows the picture
     * item, PICTURES shows the grid item, and GRID shows the list item.
     */
    private fun updateMenuItems(menu: Menu, mode: DisplayCards) {
        val picture = menu.findItem(R.id.action_picture_view)
        val grid = menu.findItem(R.id.action_grid_view)
        val list = menu.findItem(R.id.action_list_view)
        val multi = menu.findItem(R.id.action_multiple_selection)
        val selectAll = menu.findItem(R.id.action_select_all)
        val deselectAll = menu.findItem(R.id.action_deselect_all)
        val stopSelection = menu.findItem(R.id.action_stop_selection)
        // Exits early when the menu has no picture item, because the item lookups below would
        // otherwise be null.
        if (picture == null) return
        picture.isEnabled = false
        picture.isVisible = false
        grid.isEnabled = false
        grid.isVisible = false
        list.isEnabled = false
        list.isVisible = false
        selectAll.isEnabled = false
        selectAll.isVisible = false
        deselectAll.isEnabled = false
        deselectAll.isVisible = false
        stopSelection.isEnabled = false
        stopSelection.isVisible = false
        if (multipleSelection) {
            multi.isEnabled = false
            multi.isVisible = false
            selectAll.isEnabled = true
            selectAll.isVisible = true
            deselectAll.isEnabled = true
            deselectAll.isVisible = true
            stopSelection.isEnabled = true
            stopSelection.isVisible = true
        } else {
            multi.isEnabled = true
            multi.isVisible = true
            when (mode) {
                DisplayCards.LIST -> {
                    picture.isEnabled = true
                    picture.isVisible = true
                }
                DisplayCards.GRID -> {
                    list.isEnabled = true
                    list.isVisible = true
                }
                DisplayCards.PICTURES -> {
                    grid.isEnabled = true
                    grid.isVisible = true
                }
            }
        }
    }

    private fun hideLoading() {
        binding?.listeCartesLoader?.visibility = View.GONE
    }

    /**
     * Runs on every pro-status emission. It rebuilds the three adapters with that status, attaches
     * the one stored in preferences, sets up the horizontal stats row, and starts the header and
     * card subscriptions. Those subscriptions are added to disposables.
     */
    @SuppressLint("CheckResult")
    private fun loadData(isPro: Boolean) {
        // Setup adapters
        listAdapter = CartesListAdapter(
            emptyList(),
            preferencesManager.isJapanese,
            isPro,
            carteClickListener,
            collectionClickListener,
            wishClickListener,
            true
        )

        gridAdapter = CartesGridAdapter(
            emptyList(),
            preferencesManager.isJapanese,
            isPro,
            carteClickListener,
            collectionClickListener,
            wishClickListener,
            true
        )

        // The live-scan flag comes from the default shared preferences and is false when the key
        // is missing. Missing cards are dimmed only when the pictures-info preference is on.
        picturesAdapter = CartesPicturesAdapter(
            emptyList(),
            preferencesManager.isJapanese,
            isPro,
            defaultPreferences.getBoolean("live_scans", false),
            false,
            carteClickListener,
            cartesOnLongClickListener,
            collectionClickListener,
            wishClickListener,
            showSelectionOverlay = true,
            showReverseState = true,
            fragmentContext = requireActivity(),
            showVersionNumber = preferencesManager.isCardTagBadgeEnabled,
            dimMissingCards = preferencesManager.showPicturesInfo()
        )

        adapter = StatistiquesRarityAdapter(emptyList(), requireActivity())

        // Picks the initial layout from the saved preference. This sets currentAdapter before any
        // card data arrives.
        when (preferencesManager.getDisplayCards()) {
            DisplayCards.LIST -> showListView()
            DisplayCards.GRID -> showGridView()
            DisplayCards.PICTURES -> showPicturesView()
        }

        binding?.listeCartes?.setHasFixedSize(true)
        binding?.listeCartesStatsList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.listeCartesStatsList?.adapter = adapter
        // Adds a 30 dp gap to the right of every stats item except the last, which fits the
        // horizontal layout set just above.
        binding?.listeCartesStatsList?.addItemDecoration(
            VerticalSpaceItemDecoration(
                30.dpToPx()
            )
        )
        // The floating button starts hidden or shown according to the selection mode, and
        // onOptionsItemSelected toggles it.
        binding?.listeCartesActionSelection?.setOnClickListener(::onActionFabClick)
        // Retrieve list
        disposables.add(
            listesRepository.getListeWithCards(listeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { liste ->
                        this.liste = liste
                        if (isAdded) {
                            // The tracker screen name always uses the French list name, whatever
                            // the display language is.
                            tracker?.setScreenName("Liste ~" + liste.nomFr)
                            tracker?.send(
                                HitBuilders.ScreenViewBuilder()
                                    .build()
                            )
                            // French users get the French title and, if present, the description.
                            // Other users get only the English title, and the description view
                            // keeps its layout visibility.
                            val isFrench = Utils.isFrench(requireContext())
                            if (isFrench) {
                                binding?.titleListe?.text = liste.nomFr
                                // An empty or null description keeps the view at its layout
                                // visibility, so no blank line is revealed.
                                if (!TextUtils.isEmpty(liste.description)) {
                                    binding?.descriptionListe?.text = liste.description
                                    binding?.descriptionListe?.visibility = View.VISIBLE
                                }
                            } else {
                                binding?.titleListe?.text = liste.nomEn
                            }
                        }
                    },
                    onError = {

                    }
                )
        )
        // The loader is hidden again on the first card emission or on an error, but only while the
        // fragment is still added.
        showLoading()
        // combineLatest emits only after each of the three subjects has a value.
        // distinctUntilChanged drops repeated identical triples, and switchMap drops the previous
        // card observation when a new combination arrives.
        disposables.add(
            Observables.combineLatest(
                rareteFilters,
                choiceFilter,
                conditionFilter
            )
                .distinctUntilChanged()
                .switchMap { (rarete, choice, condition) ->
                    listesRepository.observeCardsInListe(listeId)
                }
                .flatMapSingle { cartes ->
                    versionsRepository.getVersionByLongId(listeId).map { versions ->
                        val carteMap = cartes.associateBy { it.idCarte }
                        // Groups versions by card id. For example, versions for cards 5, 5 and 9
                        // become 5 to two entries and 9 to one entry.
                        val versionMap = mutableMapOf<Int, MutableList<VersionAvailable>>()
                        versions.forEach { version ->
                            versionMap.getOrPut(version.idCard) { mutableListOf() }.add(version)
                        }
                        // Keeps only cards that have at least one version, in the order of the
                        // card list. With cards 5 and 7 and versions only for 5, the result holds
                        // one entry for card 5 with its versions, and card 7 is dropped. When two
                        // cards share an id, associateBy keeps the last one.
                        val result = mutableListOf<CarteExtendedWithVersions>()
                        carteMap.forEach { (id, carte) ->
                            versionMap[id]?.let { versionList ->
                                result.add(CarteExtendedWithVersions(carte, versionList))
                            }
                        }
                        result
                    }
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { cartesWithVersions ->
                        if (isAdded) {
                            // The isAdded check stops view access after the fragment is detached.
                            // An error ends this stream, so later filter changes will not reload
                            // cards.
                            hideLoading()
                            currentAdapter?.updateCartes(cartesWithVersions)
                        }
                    },
                    onError = { error ->
                        if (isAdded) {
                            hideLoading()
                            Toasty.error(
                                requireContext(),
                                error.localizedMessage ?: error.toString(),
                                Toast.LENGTH_SHORT,
                                true
                            ).show()
                        }
                    }
                )
        )
    }

    /**
     * Needs at least one selected card. Actions 1 and 3 are always offered, and action 2 is added
     * only when filtering is enabled, which onViewCreated sets from the pro status. These numbers
     * come back as the result codes handled in onActivityResult.
     */
    private fun onActionFabClick(view: View) {
        // Show modal to perform action
        if (currentAdapter?.selectedSet?.isNotEmpty() == true) {
            val actions = mutableListOf(1, 3).apply {
                if (isFilterEnabled())
                    add(2)
            }
            activity?.supportFragmentManager?.let {
                ActionSelectionModalBottomSheet.newInstance(
                    this,
                    actions
                ).show(it, "ActionSelectionModalBottomSheet")
            }
        } else {
            Toasty.info(
                requireContext(),
                getString(R.string.warning_select_one_card),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Every switch of layout goes through here, so currentAdapter and the RecyclerView's adapter
     * always point to the same instance.
     */
    private fun setAdapter(adapter: BaseCartesAdapter<*>) {
        this.currentAdapter = adapter
        binding?.listeCartes?.adapter = adapter
    }

    private fun showGridView() {
        setAdapter(gridAdapter)
        binding?.listeCartes?.layoutManager =
            GridLayoutManager(activity, resources.getInteger(R.integer.number_col))
        isPicturesView = false
    }

    /**
     * The base fragment calls this to inflate the layout binding.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> ListeCartesInListeLayoutBinding
        get() = ListeCartesInListeLayoutBinding::inflate

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the action chosen in ActionSelectionModalBottomSheet
            14875 -> {
                // Each action opens its bottom sheet with the adapter's selected ids. Nothing
                // happens when there is no adapter or the fragment is detached.
                when (resultCode) {
                    // Add the selected cards to the collection
                    1 -> {
                        currentAdapter?.selectedIds?.run {
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                AddGlobalModalBottomSheet.newInstance(this, this@ListeCartesInListeFragment)
                                    .show(fragmentManager, "AddGlobalModalBotto")
                            }
                        }
                    }

                    // Add the selected cards to the wishlist
                    2 -> {
                        currentAdapter?.selectedIds?.run {
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                AddGlobalToWishlistModalBottomSheet.newInstance(this)
                                    .show(fragmentManager, "AddGlobalToWishlistModalBottomSheet")
                            }
                        }
                    }

                    // Remove the selected cards
                    3 -> {
                        currentAdapter?.selectedIds?.run {
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                RemoveCardsModalBottomSheet.newInstance(this)
                                    .show(fragmentManager, "RemoveCardsModalBottomSheet")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The cast assumes the host application is AnalyticsApplication, and injection has to come
     * before the ViewModel lookup that uses the injected factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        // A saved id takes priority over the arguments. requireArguments throws when the fragment
        // was created without arguments, so newInstance is the expected way to build it.
        listeId =
            savedInstanceState?.getLong(ARGS_ID_LISTE) ?: requireArguments().getLong(ARGS_ID_LISTE)
        purchaseViewModel = ViewModelProvider(this, purchaseViewModelFactory)[PurchaseViewModel::class.java]
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared before inflating, so only this fragment's toolbar items remain.
        mMenu = menu
        menu.clear()
        inflater.inflate(R.menu.toolbar_listes, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The mode branches apply and then show the layout. The selection branches flip
     * multipleSelection and invalidate the menu, so onPrepareOptionsMenu rebuilds the visible
     * items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.action_grid_view) {
            applyDisplayCards(DisplayCards.GRID)
            showGridView()
        } else if (itemId == R.id.action_picture_view) {
            applyDisplayCards(DisplayCards.PICTURES)
            showPicturesView()
        } else if (itemId == R.id.action_list_view) {
            applyDisplayCards(DisplayCards.LIST)
            showListView()
        } else if (itemId == R.id.action_multiple_selection) {
            // Turning on selection mode shows the action button. Stopping it hides the button and
            // clears the adapter's selection mode.
            multipleSelection = true
            currentAdapter?.setSelectionMode(true)
            requireActivity().invalidateOptionsMenu()
            binding?.listeCartesActionSelection?.show()
        } else if (itemId == R.id.action_stop_selection) {
            multipleSelection = false
            currentAdapter?.setSelectionMode(false)
            requireActivity().invalidateOptionsMenu()
            binding?.listeCartesActionSelection?.hide()
        } else if (itemId == R.id.action_select_all) {
            currentAdapter?.selectAll()
        } else if (itemId == R.id.action_deselect_all) {
            currentAdapter?.clearSelection()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after each invalidateOptionsMenu call and reads the stored display mode again, so the
     * menu matches both the mode and multipleSelection.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val mode = preferencesManager.getDisplayCards()
        updateMenuItems(menu, mode)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here so that onCreate reads the same list id after the fragment is recreated.
        outState.putLong(ARGS_ID_LISTE, listeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Every time the observed pro status is delivered, loadData runs again.
        purchaseViewModel.getProStatusLiveData().observe(viewLifecycleOwner) { isPro ->
            setFilterEnabled(isPro)
            loadData(isPro)
        }
    }

    /**
     * Adds a fixed horizontal gap after each item except the last one.
     */
    class VerticalSpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // If the view has no adapter position, this returns -1. With an empty adapter,
            // itemsNumber - 1 is also -1, so no gap is added.
            val position = parent.getChildAdapterPosition(view)
            val itemsNumber = parent.adapter?.itemCount ?: 0
            // Add spacing to right except for the last item
            if (position != itemsNumber - 1) {
                outRect.right = spacing
            }
        }
    }

    companion object {

        const val ARGS_ID_LISTE = "ARGS_ID_LISTE"

        /**
         * Stores the list id in the arguments, where onCreate reads it back when there is no saved
         * state.
         */
        fun newInstance(idListe: Long): ListeCartesInListeFragment {
            return ListeCartesInListeFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGS_ID_LISTE, idListe)
                }
            }
        }
    }
}
