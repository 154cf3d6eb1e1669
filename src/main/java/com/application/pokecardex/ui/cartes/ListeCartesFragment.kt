/*
 * Shows the cards of one series, chosen by the id passed to newInstance, with three switchable
 * layouts (pictures, grid and list), a strip of per-rarity counts and an owned/total summary. Once
 * pro status is known, loadData builds the adapters and subscribes to three streams: the series
 * entity, the filtered card list and the statistics. The card list comes from combining the
 * injected rarity, choice and condition subjects, querying the repository, then joining each card
 * with its available versions. cardsAdapter always points at the adapter on screen, so the menu,
 * the multiple-selection mode, the selection action codes handled in onActivityResult and the
 * download progress broadcasts all act on the visible layout.
 */
package com.application.pokecardex.ui.cartes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import com.application.pokecardex.database.dao.Statistique
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.dao.VersionAvailable
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ListeCartesLayoutBinding
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.networking.DownloadInfo
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesGridAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.cartes.adapter.StatistiquesRarityAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.FilterModalBottomSheet
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.dpToPx
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import es.dmoral.toasty.Toasty

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.math.floor

/**
 * Fragment listing one series' cards; must be created with newInstance so that ARGS_ID_SERIE is
 * present in its arguments.
 */
class ListeCartesFragment : ViewBindingFragment<ListeCartesLayoutBinding>() {

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var statsManager: StatsManager

    /**
     * Rarity ids used to filter the query; any new value from this subject, choiceFilter or
     * conditionFilter re-runs the card query in loadData.
     */
    @Inject
    lateinit var rareteFilters: BehaviorSubject<List<Int>>

    /**
     * Selects which repository query loadData uses, such as collection, graded, one of the missing
     * kinds or alternate versions.
     */
    @Inject
    lateinit var choiceFilter: BehaviorSubject<ChoiceFilterDisplay>

    /**
     * Condition ids passed only to the missing and collection queries; the other choices ignore
     * them.
     */
    @Inject
    lateinit var conditionFilter: BehaviorSubject<List<Int>>

    @Inject lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory
    /**
     * Set in onCreate; its pro status LiveData drives setFilterEnabled and loadData.
     */
    lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * Null until getSerie succeeds, so the download buttons and the statistics category must cope
     * with it being missing.
     */
    private var serie: SerieEntity? = null
    /**
     * Restored from saved state before arguments, and written back in onSaveInstanceState so that
     * it survives recreation.
     */
    private var serieId: Int = 0

    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Last resolution picked in the download dialog: 2 for SD, 1 for HD.
     */
    private var definition: Int = 0
    /**
     * While true, updateMenu shows only the selection items and the scroll listener leaves the
     * download FAB alone.
     */
    private var multipleSelection = false

    private lateinit var adapter: StatistiquesRarityAdapter
    private lateinit var listAdapter: CartesListAdapter
    private lateinit var gridAdapter: CartesGridAdapter
    private lateinit var picturesAdapter: CartesPicturesAdapter

    private lateinit var mMenu: Menu

    /**
     * The card adapter that is currently attached to the RecyclerView; selection, updates and
     * notifyDataSetChanged all go through it, and it stays null until a layout has been shown.
     */
    private var cardsAdapter: BaseCartesAdapter<*>? = null

    /**
     * True only in pictures mode; the scroll listener uses it so that the download FAB reacts only
     * there.
     */
    private var picturesView = false
    /**
     * True once the series' image folder exists or a download broadcast reports completion; it
     * stops the FAB from reappearing on scroll.
     */
    private var serieComplete = false

    /**
     * Opens the card details screen for the tapped card, passing both the card id and its series
     * id.
     */
    private val carteClickListener: (CarteExtended) -> Unit = { carte ->
        activity?.startActivity(CarteDetailsActivity.newIntent(activity, carte.idCarte, carte.idSerie))
    }

    /**
     * A long press shows the card picture in a bottom sheet; the storage preference is passed so
     * that the sheet can locate the image file.
     */
    private val cartesOnLongClickListener: (CarteExtended) -> Unit = { carte ->
        val modal = ShowCardModalBottomSheet.newInstance(
            DataPicture(
                carte.imagePath,
                carte.nomFormatted,
                carte.idCarte,
                carte.imageNumber,
                preferencesManager.useExternalStorage()
            )
        )
        activity?.supportFragmentManager?.let { modal.show(it, "ShowCardModalBottomSheet") }
    }

    /**
     * Chooses the quick-add sheet or the full add sheet from the user preference, each of which
     * receives this fragment.
     */
    private val collectionClickListener: (CarteExtended) -> Unit = { carte: CarteExtended ->
        val modal = if(preferencesManager.isQuickAddEnabled()) AddCardFastModalBottomSheet.newInstance(carte.idCarte, this) else AddCardModalBottomSheet.newInstance(carte.idCarte, this)
        activity?.supportFragmentManager?.let { modal.show(it, "MODAL") }
    }

    private val wishClickListener: (CarteExtended) -> Unit = { carte ->
        val modalBottomSheet = AddToWishlistModalBottomSheet.newInstance(carte.idCarte, this)
        activity?.supportFragmentManager?.let { modalBottomSheet.show(it, "ModalBottomSheet") }
    }

    /**
     * The loader is shown before the card stream subscribes and hidden on its first emission or on
     * an error.
     */
    private fun hideLoader() {
        binding?.loader?.visibility = View.GONE
    }

    private fun showLoader() {
        binding?.loader?.visibility = View.VISIBLE
    }

    /**
     * Guarded by isAdded because these are also called from the broadcast receiver, which may fire
     * when the fragment is no longer attached.
     */
    private fun hideFab() {
        if (isAdded) binding?.downloadFab?.visibility = View.GONE
    }

    private fun showFab() {
        if (isAdded) binding?.downloadFab?.visibility = View.VISIBLE
    }

    /**
     * Keeps cardsAdapter and the RecyclerView's adapter pointing at the same object, which the
     * selection and update code depends on.
     */
    private fun setRecyclerAdapter(adapter: BaseCartesAdapter<*>) {
        cardsAdapter = adapter
        binding?.cartesRecyclerView?.setAdapter(adapter)
    }

    /**
     * Pictures mode always uses three columns, and unlike the other modes it leaves the download
     * FAB as it is, so the scroll listener and the receiver decide whether it is visible.
     */
    private fun showPicturesLayout() {
        setRecyclerAdapter(picturesAdapter)
        binding?.cartesRecyclerView?.layoutManager =
            GridLayoutManager(activity, 3)
        picturesView = true
    }

    /**
     * The column count comes from a resource, so it can differ by screen configuration; the
     * download FAB is hidden because downloads are only offered in pictures mode.
     */
    private fun showGridLayout() {
        setRecyclerAdapter(gridAdapter)
        binding?.cartesRecyclerView?.layoutManager =
            GridLayoutManager(activity, resources.getInteger(R.integer.number_col))
        picturesView = false
        binding?.downloadFab?.hide()
    }

    private fun showListLayout() {
        setRecyclerAdapter(listAdapter)
        binding?.cartesRecyclerView?.layoutManager = LinearLayoutManager(activity)
        picturesView = false
        binding?.downloadFab?.hide()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListeCartesLayoutBinding
        get() = ListeCartesLayoutBinding::inflate

    /**
     * When the layout has a statistics side pane, the details fragment replaces it with a fade and
     * no back-stack entry. Otherwise it replaces the whole tab content and is added to the back
     * stack, so that Back returns here. The category falls back to PRIMARY while the series has
     * not loaded yet.
     */
    private fun showStatistics(serieId: Int) {
        val fragmentManager = requireActivity().supportFragmentManager
        val sideLayout = binding?.root?.findViewById<FrameLayout>(R.id.statistiques_sidelayout)
        val category = serie?.category ?: SerieCategory.PRIMARY

        if (sideLayout != null) {
            // Clears any views left in the pane before the fragment transaction puts the new
            // details fragment there.
            sideLayout.removeAllViews()
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_out,
                    R.anim.fade_in
                )
                .replace(
                    R.id.statistiques_sidelayout,
                    StatistiquesDetailsFragment.newInstance(serieId, category)
                )
                .commit()
        } else {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .replace(
                    R.id.tabcontent,
                    StatistiquesDetailsFragment.newInstance(serieId, category)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Registers downloadReceiver for "message_progress" broadcasts. It is called on each download
     * FAB click and unregistered in onDetach.
     */
    private fun registerScanReceiver() {
        activity?.let {
            localBroadcastManager = LocalBroadcastManager.getInstance(it)

            // Create the IntentFilter to listen to
            val intentFilter = IntentFilter()
            intentFilter.addAction("message_progress")
            localBroadcastManager?.registerReceiver(downloadReceiver, intentFilter)
        }
    }

    /**
     * Reacts to download progress. A progress of 100 or -1 marks the series complete, hides the
     * FAB and the progress bar, and redraws the cards so that downloaded images can be shown. A
     * progress of -2 shows the storage-unavailable warning and brings the FAB back. Any other
     * value changes nothing here.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get extra data included in the Intent
            if (intent.action == "message_progress" && isAdded) {
                // The cast throws if the broadcast has no "DownloadInfo" extra of that type.
                val downloadInfo = intent.getSerializableExtra("DownloadInfo") as DownloadInfo
                if (downloadInfo.progress == 100 || downloadInfo.progress == -1) {
                    serieComplete = true
                    hideFab()
                    binding?.downloadProgress?.visibility = View.GONE // Hide file download progress
                    cardsAdapter?.notifyDataSetChanged()
                } else if (downloadInfo.progress == -2) {
                    activity?.applicationContext?.let { applicationContext ->
                        Toasty.warning(
                            applicationContext,
                            getString(R.string.external_storage_unavailable),
                            Toast.LENGTH_SHORT,
                            true
                        ).show()
                    }
                    showFab()
                    binding?.downloadProgress?.visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only this request code; the result codes are the action codes that the selection
        // FAB offered to ActionSelectionModalBottomSheet.
        if (requestCode == 14875) {
            when (resultCode) {
                1 -> {
                    // Code 1 opens the global add sheet with the ids currently selected in the
                    // visible adapter.
                    val cartesIds = cardsAdapter?.getSelectedIds()
                    if (cartesIds != null) {
                        val modalBottomSheet = AddGlobalModalBottomSheet.newInstance(cartesIds, this)
                        activity?.supportFragmentManager?.let { modalBottomSheet.show(it, "AddGlobalModalBotto") }
                    }
                }
                2 -> {
                    // Code 2 is offered only when isFilterEnabled() is true, and it opens the
                    // global wishlist sheet for the selection.
                    val cartesIds = cardsAdapter?.getSelectedIds()
                    if (cartesIds != null) {
                        val modalBottomSheet = AddGlobalToWishlistModalBottomSheet.newInstance(cartesIds)
                        activity?.supportFragmentManager?.let { modalBottomSheet.show(it, "AddGlobalToWishlistModalBottomSheet") }
                    }
                }
                3 -> {
                    // Code 3 opens the removal sheet for the selected ids.
                    val cartesIds = cardsAdapter?.getSelectedIds()
                    if (cartesIds != null) {
                        val modalBottomSheet = RemoveCardsModalBottomSheet.newInstance(cartesIds)
                        activity?.supportFragmentManager?.let { modalBottomSheet.show(it, "RemoveCardsModalBottomSheet") }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        // Saved state wins over arguments; requireArguments throws when the fragment was not built
        // with newInstance.
        serieId = savedInstanceState?.getInt(ARGS_ID_SERIE) ?: requireArguments().getInt(ARGS_ID_SERIE)
        purchaseViewModel = ViewModelProvider(this, purchaseViewModelFactory).get(PurchaseViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is stored so that setDisplayCards can later update its items outside the menu
        // callbacks.
        this.mMenu = menu
        menu.clear()
        inflater.inflate(R.menu.toolbar_cartes, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDetach() {
        super.onDetach()
        // Does nothing if the receiver was never registered, because localBroadcastManager is only
        // set by registerScanReceiver.
        localBroadcastManager?.unregisterReceiver(downloadReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_grid_view -> {
                // setDisplayCards saves the preference, updates the menu and switches the layout
                // itself; the show call that follows applies the same layout again.
                setDisplayCards(DisplayCards.GRID)
                showGridLayout()
            }
            R.id.action_picture_view -> {
                setDisplayCards(DisplayCards.PICTURES)
                showPicturesLayout()
            }
            R.id.action_list_view -> {
                setDisplayCards(DisplayCards.LIST)
                showListLayout()
            }
            R.id.action_filter -> {
                val modalBottomSheet = FilterModalBottomSheet.newInstance(serieId)
                activity?.supportFragmentManager?.let {
                    modalBottomSheet.show(it, "FilterModalBottomSheet")
                }
            }
            R.id.action_add_global -> {
                val modalBottomSheet = AddGlobalModalBottomSheet.newInstance(serieId, this)
                activity?.supportFragmentManager?.let { modalBottomSheet.show(it, "AddGlobalModalBotto") }
            }
            // Entering selection mode swaps the FAB: the download FAB hides and the selection FAB
            // appears. invalidateOptionsMenu leads to onPrepareOptionsMenu, which calls updateMenu
            // with the new flag.
            R.id.action_multiple_selection -> {
                multipleSelection = true
                cardsAdapter?.setSelectionMode(true)
                requireActivity().invalidateOptionsMenu()
                binding?.downloadFab?.hide()
                binding?.selectionFab?.show()
            }
            // Leaving selection mode hides only the selection FAB; the download FAB comes back
            // through the scroll listener in pictures mode.
            R.id.action_stop_selection -> {
                multipleSelection = false
                cardsAdapter?.setSelectionMode(false)
                requireActivity().invalidateOptionsMenu()
                binding?.selectionFab?.hide()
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

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs after each invalidateOptionsMenu, so the visible items always follow
        // multipleSelection and the saved display mode.
        updateMenu(menu, preferencesManager.displayCards)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARGS_ID_SERIE, serieId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // loadData runs again on each pro status emission, so the adapters are rebuilt with the
        // new isProUser value and the streams are subscribed again.
        purchaseViewModel.getProStatusLiveData().observe(viewLifecycleOwner) { isPremium: Boolean ->
            setFilterEnabled(isPremium)
            loadData(isPremium)
        }
    }

    /**
     * Builds all three card adapters with empty lists, attaches the one matching the saved display
     * mode, wires up the views, then starts the streams that fill them.
     */
    private fun loadData(isProUser: Boolean) {
        listAdapter = CartesListAdapter(
            emptyList(),
            preferencesManager.useExternalStorage(),
            isProUser,
            carteClickListener,
            collectionClickListener,
            wishClickListener
        )
        gridAdapter = CartesGridAdapter(
            emptyList(),
            preferencesManager.useExternalStorage(),
            isProUser,
            carteClickListener,
            collectionClickListener,
            wishClickListener
        )
        // The pictures adapter also receives the live_scans preference, dims missing cards based
        // on showPicturesInfo and shows the reverse state.
        picturesAdapter = CartesPicturesAdapter(
            emptyList(),
            preferencesManager.useExternalStorage(),
            isProUser,
            defaultPreferences.getBoolean("live_scans", false),
            false,
            carteClickListener,
            cartesOnLongClickListener,
            collectionClickListener,
            wishClickListener,
            showSelectionOverlay = false,
            showReverseState = true,
            fragmentContext = requireActivity(),
            dimMissingCards = preferencesManager.showPicturesInfo()
        )

        adapter = StatistiquesRarityAdapter(emptyList(), requireActivity())

        when (preferencesManager.displayCards) {
            DisplayCards.PICTURES -> showPicturesLayout()
            DisplayCards.LIST -> showListLayout()
            DisplayCards.GRID -> showGridLayout()
            else -> {}
        }

        // Tells the RecyclerView that its size does not depend on the adapter contents, which
        // avoids relayout when the card list changes.
        binding?.cartesRecyclerView?.setHasFixedSize(true)

        binding?.cartesRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // In pictures mode, while the series is not downloaded and no selection is active,
                // scrolling down hides the download FAB and scrolling up or no vertical movement
                // shows it.
                if (picturesView && isAdded && !serieComplete && !multipleSelection) {
                    if (dy > 0) {
                        binding?.downloadFab?.hide()
                    } else {
                        binding?.downloadFab?.show()
                    }
                }
            }
        })

        binding?.raritiesRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.raritiesRecyclerView?.adapter = adapter

        // The 30dp gap becomes the right-hand spacing between rarity items in
        // VerticalSpaceItemDecoration.
        val space: Int = 30.dpToPx

        binding?.raritiesRecyclerView?.addItemDecoration(VerticalSpaceItemDecoration(space))

        binding?.statsButton?.setOnClickListener {
            showStatistics(serieId)
        }

        binding?.downloadFab?.setOnClickListener {
            // The receiver is registered before the dialog opens, so progress broadcasts from a
            // download started by its buttons are received.
            registerScanReceiver()

            val dialogView: View =
                layoutInflater.inflate(R.layout.dialog_download, null, false)

            val dialog: AlertDialog = MaterialAlertDialogBuilder(
                requireContext()
            )
                .setTitle(resources.getString(R.string.telechargement_scan))
                .setView(dialogView)
                .setNegativeButton(
                    resources.getString(R.string.annuler)
                ) { dialog, _ -> dialog.dismiss() }.show()

            // Each button records its resolution, hides the FAB, shows the progress bar and starts
            // the download, then dismisses the dialog.
            val sdButton = dialogView.findViewById<Button>(R.id.sd_definition)
            val hdButton = dialogView.findViewById<Button>(R.id.hd_definition)

            sdButton.setOnClickListener {
                // SD passes definition 2 and HD passes 1 to downloadSerie. Nothing starts until
                // the series has loaded.
                definition = 2
                hideFab()
                binding?.downloadProgress?.visibility = View.VISIBLE // Show file download progress
                serie?.let { downloadSerie(it, definition) }
                dialog.dismiss()
            }

            hdButton.setOnClickListener {
                definition = 1
                hideFab()
                binding?.downloadProgress?.visibility = View.VISIBLE // Show file download progress
                serie?.let { downloadSerie(it, definition) }
                dialog.dismiss()
            }

            dialog.show()
        }

        binding?.selectionFab?.setOnClickListener {
            // An empty or missing selection shows a warning instead of the action sheet.
            val ids = cardsAdapter?.selectedSet
            if (ids != null && ids.isNotEmpty()) {
                // Actions 1 and 3 are always offered, and 2 only when isFilterEnabled() allows it.
                // These codes come back as resultCode in onActivityResult.
                val actionsList: MutableList<Int> = mutableListOf(1, 3)
                if (isFilterEnabled()) actionsList.add(2)

                val modalBottomSheet = ActionSelectionModalBottomSheet.newInstance(this, actionsList)
                activity?.supportFragmentManager?.let {
                    modalBottomSheet.show(
                        it,
                        "ActionSelectionModalBottomSheet"
                    )
                }
            } else Toasty.info(
                requireContext(),
                getString(R.string.warning_select_one_card),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Loads the series once for the header. Errors are ignored, so the logo and date stay as
        // they are if the load fails.
        disposables.add(
            seriesRepository.getSerie(serieId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { serieEntity: SerieEntity ->
                    serie = serieEntity
                    if (isAdded) {
                        binding?.serieLogo?.visibility = View.VISIBLE
                        binding?.serieLogo?.let { Utils.setSerieImageFromEntity(it, serieEntity) }

                        // releaseDate is multiplied by 1000 because Date takes milliseconds, so
                        // the stored value is treated as seconds.
                        val date = Date(serieEntity.releaseDate * 1000)
                        binding?.dateText?.text = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(date)

                        tracker?.setScreenName("Liste Cartes~" + serieEntity.name)
                        tracker?.send(HitBuilders.ScreenViewBuilder().build())

                        // An existing image folder counts as a complete download, which keeps the
                        // FAB hidden in pictures mode.
                        serieComplete = Utils.isSerieDirectoryPresent(serieEntity.folder, preferencesManager.useExternalStorage(), activity)
                    }
                }, onError = { })
        )

        showLoader()

        // Loads the serie's cards according to the rarity, display and condition filters
        disposables.add(
            seriesRepository.getSerieRaretes(serieId)
                .flatMapCompletable { raretes: List<Int> ->
                    if (preferencesManager.useExternalStorage()) rareteFilters.onNext(raretes)
                    // The completable finishes at once, so andThen starts the filter stream right
                    // after the rarities are read.
                    Completable.complete()
                }
                .andThen(
                    Observables.combineLatest(
                        rareteFilters,
                        choiceFilter,
                        conditionFilter
                    ).distinctUntilChanged()
                )
                .switchMap { (raretes, choice, conditions) ->
                    when (choice) {
                        ChoiceFilterDisplay.ALTERNATE_VERSIONS -> cartesRepository.getCartes(serieId, raretes)
                        ChoiceFilterDisplay.GRADED -> cartesRepository.getGradedCartes(serieId, raretes)
                        ChoiceFilterDisplay.MISSING_NORMALE -> cartesRepository.getMissingNormaleCartes(serieId, raretes, conditions)
                        ChoiceFilterDisplay.MISSING_REVERSE -> cartesRepository.getMissingReverseCartes(serieId, raretes, conditions)
                        ChoiceFilterDisplay.MISSING_NORMALE_OR_REVERSE -> cartesRepository.getMissingNormaleOrReverseCartes(serieId, raretes, conditions)
                        ChoiceFilterDisplay.ALL_MISSING -> cartesRepository.getAllMissingCartes(serieId, raretes, conditions)
                        ChoiceFilterDisplay.COLLECTION -> cartesRepository.getCollectionCartes(serieId, raretes, conditions)
                        else -> cartesRepository.getCartes(serieId, raretes)
                    }.map { list -> Pair(list, choice) }
                }
                .flatMapSingle { (cartes: List<CarteExtended>, choice: ChoiceFilterDisplay?) ->
                    versionsRepository.getVersionsAvailable(serieId)
                        .map { versions: MutableList<VersionAvailable> ->
                            val carteByIdCarte = cartes.associateBy { it.idCarte }
                            val versionAvailableByIdCarte = versions.groupBy { it.idCard }
                            carteByIdCarte.mapNotNullTo(ArrayList()) { (idCarte, carteExtended) ->
                                versionAvailableByIdCarte[idCarte]?.let { versionsAvailable ->
                                    CarteExtendedWithVersions(
                                        carteExtended,
                                        versionsAvailable
                                    )
                                }
                            }
                        }
                        .map { list ->
                            val filteredList = ArrayList<CarteExtendedWithVersions>()
                            for (carteExtendedWithVersions in list) {
                                // The version filter applies only to ALTERNATE_VERSIONS; with any
                                // other choice every joined card passes through.
                                if (choice == ChoiceFilterDisplay.ALTERNATE_VERSIONS) {
                                    val versions = carteExtendedWithVersions.versions
                                    // Only cards having a version above 6 are kept
                                    if (versions.isEmpty() || !versions.any { it.idVersion > 6 }) {
                                        continue
                                    }
                                }
                                filteredList.add(carteExtendedWithVersions)
                            }
                            filteredList
                        }
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { list ->
                    if (isAdded) {
                        hideLoader()
                        // The result goes to whichever adapter is current; setDisplayCards copies
                        // it over when the layout changes.
                        cardsAdapter?.updateCartes(list)
                    }
                }, onError = { error ->
                    if (isAdded) {
                        hideLoader()
                        // The error ends this subscription, so later filter changes no longer
                        // reload the cards until loadData runs again.
                        Toasty.error(requireContext(), error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT, true).show()
                    }
                })
        )

        // Feeds the rarity strip and the summary text from the series statistics; errors are
        // ignored.
        disposables.add(
            statsManager.getSeriesWithStatistiques(serieId).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeBy(onNext = { statistiqueListPair: Pair<SerieEntity, List<StatistiqueDetailled>> ->
                if (isAdded) {
                    // Rarity id 0 is left out. Each remaining rarity sums the owned counts and the
                    // totals of normales, reverses, firstEdition and alternates into one
                    // Statistique.
                    adapter.updateRarities(
                        statistiqueListPair.second.mapNotNull { statistiqueDetailled: StatistiqueDetailled ->
                            if (statistiqueDetailled.idRarete == 0) {
                                null
                            } else {
                                Statistique(
                                    statistiqueDetailled.idRarete,
                                    (statistiqueDetailled.normales.possessions
                                            + statistiqueDetailled.reverses.possessions
                                            + statistiqueDetailled.firstEdition.possessions + statistiqueDetailled.alternates.possessions),
                                    (statistiqueDetailled.normales.total
                                            + statistiqueDetailled.reverses.total + statistiqueDetailled.firstEdition.total + statistiqueDetailled.alternates.total)
                                )
                            }
                        }
                    )
                    val howmuch = statistiqueListPair.first.nbPossessions
                    val all = statistiqueListPair.first.nbCartes
                    // Rounded down. For example, 37 of 120 gives 30.83, which becomes 30%; a
                    // series with zero cards shows 0% instead of dividing by zero.
                    val percentage =
                        if (all != 0) floor(howmuch.toDouble() / all * 100).toInt() else 0
                    binding?.statsText?.text = "$howmuch/$all \u25CF $percentage%"
                }
            }, onError = {})
        )
    }

    /**
     * Saves the mode, updates the menu and swaps the adapter. The cards held by the old adapter
     * are captured before the swap and pushed into the new one, so the new layout is filled
     * without waiting for the stream. Requires onCreateOptionsMenu to have run, since mMenu is
     * lateinit.
     */
    fun setDisplayCards(prefDisplayCards: DisplayCards) {
        preferencesManager.displayCards = prefDisplayCards
        val menu = mMenu
        val list = cardsAdapter?.cartes
        updateMenu(menu, prefDisplayCards)

        when (prefDisplayCards) {
            DisplayCards.LIST -> showListLayout()
            DisplayCards.GRID -> showGridLayout()
            DisplayCards.PICTURES -> showPicturesLayout()
            else -> {}
        }

        // "cardsAdapter?" ensures that the updateCartes() function isn't called on a null object
        if (list != null) cardsAdapter?.updateCartes(list)
    }

    /**
     * Returns early when the menu has not been inflated with these items yet. All three view items
     * and the selection items are hidden first, then only the set matching the current mode is
     * shown.
     */
    private fun updateMenu(menu: Menu, prefDisplayCards: DisplayCards) {
        val cartesPictures = menu.findItem(R.id.action_picture_view) ?: return
        val cartesGrid = menu.findItem(R.id.action_grid_view)
        val cartesList = menu.findItem(R.id.action_list_view)
        val addGlobal = menu.findItem(R.id.action_add_global)
        val filter = menu.findItem(R.id.action_filter)
        val multipleSelect = menu.findItem(R.id.action_multiple_selection)
        val selectAll = menu.findItem(R.id.action_select_all)
        val deselectAll = menu.findItem(R.id.action_deselect_all)
        val stopSelection = menu.findItem(R.id.action_stop_selection)

        // Disable the display and selection options initially
        cartesPictures.setEnabled(false)
        cartesPictures.setVisible(false)

        cartesGrid.setEnabled(false)
        cartesGrid.setVisible(false)

        cartesList.setEnabled(false)
        cartesList.setVisible(false)

        selectAll.setEnabled(false)
        selectAll.setVisible(false)

        deselectAll.setEnabled(false)
        deselectAll.setVisible(false)

        stopSelection.setEnabled(false)
        stopSelection.setVisible(false)

        if (multipleSelection) {
            // Disable menu options when in multiple selection mode
            addGlobal.setEnabled(false)
            addGlobal.setVisible(false)

            filter.setEnabled(false)
            filter.setVisible(false)

            multipleSelect.setEnabled(false)
            multipleSelect.setVisible(false)

            // Enable specific menu options for multiple selection mode
            selectAll.setEnabled(true)
            selectAll.setVisible(true)

            deselectAll.setEnabled(true)
            deselectAll.setVisible(true)

            stopSelection.setEnabled(true)
            stopSelection.setVisible(true)

        } else {
            // Enable menu options when not in multiple selection mode
            addGlobal.setEnabled(true)
            addGlobal.setVisible(true)

            filter.setEnabled(true)
            filter.setVisible(true)

            multipleSelect.setEnabled(true)
            multipleSelect.setVisible(true)

            // Show the option switching to the next display mode
            when (prefDisplayCards) {
                // The view option follows a cycle: LIST offers pictures, PICTURES offers grid and
                // GRID offers list.
                DisplayCards.LIST -> {
                    cartesPictures.setEnabled(true)
                    cartesPictures.setVisible(true)
                }
                DisplayCards.GRID -> {
                    cartesList.setEnabled(true)
                    cartesList.setVisible(true)
                }
                DisplayCards.PICTURES -> {
                    cartesGrid.setEnabled(true)
                    cartesGrid.setVisible(true)
                }
                else -> {}
            }
        }
    }

    /**
     * Despite its name, this decoration adds horizontal space: it gives every item but the last a
     * right offset of verticalSpaceHeight, for the horizontal rarity strip.
     */
    class VerticalSpaceItemDecoration(val verticalSpaceHeight: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With no adapter the item count is taken as 0, so the last index is -1.
            if (parent.getChildAdapterPosition(view) != (parent.getAdapter()?.itemCount ?: 0) - 1) {
                outRect.right = verticalSpaceHeight
            }
        }
    }

    companion object {
        const val ARGS_ID_SERIE = "ARGS_ID_SERIE"

        /**
         * The only place that sets ARGS_ID_SERIE in the arguments, which onCreate reads when there
         * is no saved state.
         */
        fun newInstance(id: Int): ListeCartesFragment {
            val fragment = ListeCartesFragment()
            val args = Bundle()
            args.putInt(ARGS_ID_SERIE, id)
            fragment.arguments = args
            return fragment
        }
    }
}
