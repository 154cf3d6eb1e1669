/*
 * Shows the cards of a single wish list and lets the user switch between a list and a three-column
 * picture grid, select several cards, and act on the wish list or the selection. Injected
 * repositories supply a stream of wish-list cards, and each emission is joined with version data
 * before it reaches whichever adapter is current. The pro status LiveData drives loading: every
 * emission rebuilds both adapters with the new premium flag and opens a new subscription.
 * Selection mode and display mode decide which toolbar items updateMenuItems shows. Results from
 * bottom sheets come back through onActivityResult and run deletes or conversions on the selected
 * ids.
 */
package com.application.pokecardex.ui.wishlist

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.dao.CarteExtendedWithVersions
import com.application.pokecardex.database.dao.WishInfo
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.WishlistDetailsLayoutBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.CarteDetailsActivity
import com.application.pokecardex.ui.cartes.SelectEtatModalBottomSheet
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet
import com.application.pokecardex.ui.cartes.adapter.BaseCartesAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesListAdapter
import com.application.pokecardex.ui.cartes.adapter.CartesPicturesAdapter
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The preferencesManager, defaultPreferences, disposables and binding used below are not declared
 * here, so they come from ViewBindingFragment.
 */
class WishListDetailsFragment : ViewBindingFragment<WishlistDetailsLayoutBinding>() {

    /**
     * Read by updateMenuItems to choose between the selection items and the normal items, so it
     * must be set before invalidateOptionsMenu runs.
     */
    private var selectionMode: Boolean = false

    @Inject
    lateinit var ajoutsManager: AjoutsManager
    @Inject
    lateinit var versionsRepository: VersionsRepository
    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory
    lateinit var purchaseViewModel: PurchaseViewModel
    /**
     * Filled in onCreateOptionsMenu and used by switchDisplayMode, which only runs from a menu
     * click, after the menu has been created.
     */
    private lateinit var mMenu: Menu
    private lateinit var listAdapter: CartesListAdapter
    private lateinit var picturesAdapter: CartesPicturesAdapter
    /**
     * Points at listAdapter or picturesAdapter, whichever setAdapter last installed; it is null
     * until loadData has run, so every use goes through ?.
     */
    private var currentAdapter: BaseCartesAdapter<*>? = null
    /**
     * Replaced in onCreate from the arguments; a value of 0 hides the delete and update items in
     * updateMenuItems.
     */
    private var wishListId: Long = 1L
    @Inject
    lateinit var wishListRepository: WishListRepository

    companion object {
        /**
         * Stores the id under ARGS_ID_WISHLIST, the same key onCreate reads back.
         */
        fun newInstance(wishListId: Long): WishListDetailsFragment {
            val fragment = WishListDetailsFragment()
            val args = Bundle()
            args.putLong("ARGS_ID_WISHLIST", wishListId)
            fragment.arguments = args

            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> WishlistDetailsLayoutBinding
        get() = WishlistDetailsLayoutBinding::inflate

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes are handled as plain literals. Each branch acts on the ids selected in the
        // current adapter and clears the selection only after the operation completes.
        when (requestCode) {
            2415 -> {
                // Falls back to state 1 when there is no intent or the extra is missing.
                val etatId = data?.getIntExtra("EXTRA_ETAT_ID", 1) ?: 1
                currentAdapter?.let { adapter ->
                    disposables.add(
                        ajoutsManager.convertWishesToCollection(
                            adapter.getSelectedIds(),
                            etatId,
                            wishListId
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = { },
                                onComplete = {
                                    context?.let { Toasty.success(it, getString(R.string.cards_added), Toast.LENGTH_SHORT, true).show() }
                                    adapter.clearSelection()
                                }
                            )
                    )
                }
            }
            // The result codes 1 and 4 are the same values that onActionFabClick passes to
            // ActionSelectionModalBottomSheet as destinationList.
            14875 -> {
                when (resultCode) {
                    1 -> {
                        // Opens the state picker with this fragment passed in; choosing the
                        // destination does not convert anything yet.
                        val modal = SelectEtatModalBottomSheet.newInstance(this, true)
                        activity?.supportFragmentManager?.let { modal.show(it, "SelectEtatModalBottomSheet") }

                    }
                    // Removes the selected wishes from this wish list on the io scheduler, then
                    // shows a toast and clears the selection on the main thread.
                    4 -> {
                        currentAdapter?.let { adapter ->
                            disposables.add(
                                ajoutsManager.deleteWishes(
                                    adapter.getSelectedIds(),
                                    wishListId
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = { },
                                        onComplete = {
                                            context?.let { Toasty.success(it, getString(R.string.wishes_removed), Toast.LENGTH_SHORT, true).show() }
                                            adapter.clearSelection()
                                        }
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val app = activity?.application as AnalyticsApplication
        // Injection must happen before the injected factory is used two lines below.
        app.appComponent.inject(this)

        // If there are no arguments, the id defaults to 1. If the arguments exist but lack the
        // key, Bundle.getLong returns 0, which hides delete and update.
        wishListId = arguments?.getLong("ARGS_ID_WISHLIST") ?: 1L

        purchaseViewModel = ViewModelProvider(this, purchaseViewModelFactory).get(PurchaseViewModel::class.java)
    }

    /**
     * Keeps a reference to the menu for switchDisplayMode, then clears and inflates it so the
     * items are not duplicated on top of those added by the activity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        mMenu = menu
        menu.clear()
        inflater.inflate(R.menu.toolbar_wishlist, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Every branch falls through to the superclass call, so the return value does not tell whether
     * the item was handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_picture_view -> {
                // switchDisplayMode already installs the matching layout, so the set...Layout call
                // that follows applies the same adapter again.
                switchDisplayMode(DisplayCards.PICTURES)
                setGridLayout()
            }
            R.id.action_list_view -> {
                switchDisplayMode(DisplayCards.LIST)
                setListLayout()
            }

            R.id.action_delete -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.warning_title))
                    .setMessage(getString(R.string.confirmation_delete_wishlist))
                    .setPositiveButton(getString(R.string.ok), ::onDeleteConfirmed)
                    .setNegativeButton(getString(R.string.annuler), ::onDeleteCancelled)
                    .show()
            }
            R.id.action_update -> {
                val modalBottomSheet = CreateWishlistModalBottomSheet.newInstance(this, wishListId)
                activity?.supportFragmentManager?.let { modalBottomSheet.show(it, "ModalBottomSheet") }
            }
            // invalidateOptionsMenu leads to onPrepareOptionsMenu, which swaps the menu to the
            // select-all, deselect-all and stop items because selectionMode is now true.
            R.id.action_multiple_selection -> {
                selectionMode = true
                currentAdapter?.selectionMode = true
                requireActivity().invalidateOptionsMenu()
                binding?.wishlistCartesActionSelection?.show()
            }
            R.id.action_stop_selection -> {
                selectionMode = false
                currentAdapter?.selectionMode = false
                requireActivity().invalidateOptionsMenu()
                binding?.wishlistCartesActionSelection?.hide()
            }
            R.id.action_select_all -> {
                currentAdapter?.selectAll()
            }
            R.id.action_deselect_all -> {
                currentAdapter?.clearSelection()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds item visibility each time the menu is shown, using the stored display mode and the
     * current selectionMode.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        updateMenuItems(menu, preferencesManager.displayMode)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so a pro status change reloads adapters and data while the
        // view exists. After each reload the adapter starts empty until the card stream emits.
        purchaseViewModel.getProStatusLiveData().observe(viewLifecycleOwner, Observer {
                setFilterEnabled(it)
                loadData(it) })
    }

    private fun onActionFabClick(view: View) {
        // Opens the action sheet only when at least one card is selected; otherwise it shows a
        // hint toast.
        if (currentAdapter?.getSelectedSet()?.isNotEmpty() == true) {
            val destinationList = listOf(1, 4)
            val modal = ActionSelectionModalBottomSheet.newInstance(this, destinationList)
            activity?.supportFragmentManager?.let { modal.show(it, "ActionSelectionModalBottomSheet") }
        } else {
            Toasty.info(requireContext(), getString(R.string.warning_select_one_card), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The dialog is dismissed and the screen popped only after the delete completes, so the user
     * stays on the wish list until then.
     */
    private fun onDeleteConfirmed(di: DialogInterface, i: Int) {
        disposables.add(ajoutsManager.deleteWishList(wishListId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onComplete = {
                    di.dismiss()

                    activity?.onBackPressed()
                }
            ))
    }

    private fun onDeleteCancelled(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    // Method to switch the display mode and update the menu accordingly
    private fun switchDisplayMode(cards: DisplayCards) {
        // Saves the choice in preferences so that loadData and onPrepareOptionsMenu use it later.
        preferencesManager.displayMode = cards
        updateMenuItems(mMenu, cards)

        // Captures the cards of the outgoing adapter before swapping; pushing them into the new
        // adapter keeps the screen filled until the stream emits again.
        val currentList = currentAdapter?.cartes
        when (cards) {
            DisplayCards.LIST -> setListLayout()
            else -> setGridLayout()
        }

        currentList?.let { currentAdapter?.updateCartes(it) }
    }

    /**
     * First hides and disables all eight items, then turns back on only those valid for the
     * current state. For example, with selectionMode false and LIST, it shows update, delete,
     * multiple selection and the picture view toggle, which switches to the other mode.
     */
    private fun updateMenuItems(menu: Menu, cards: DisplayCards) {
        val pictureView = menu.findItem(R.id.action_picture_view)
        val listView = menu.findItem(R.id.action_list_view)
        val multipleSelection = menu.findItem(R.id.action_multiple_selection)
        val selectAll = menu.findItem(R.id.action_select_all)
        val deselectAll = menu.findItem(R.id.action_deselect_all)
        val stopSelection = menu.findItem(R.id.action_stop_selection)
        val actionUpdate = menu.findItem(R.id.action_update)
        val actionDelete = menu.findItem(R.id.action_delete)

        pictureView.isEnabled = false
        pictureView.isVisible = false
        listView.isEnabled = false
        listView.isVisible = false
        selectAll.isEnabled = false
        selectAll.isVisible = false
        deselectAll.isEnabled = false
        deselectAll.isVisible = false
        stopSelection.isEnabled = false
        stopSelection.isVisible = false
        actionUpdate.isEnabled = false
        actionUpdate.isVisible = false
        actionDelete.isEnabled = false
        actionDelete.isVisible = false
        multipleSelection.isEnabled = false
        multipleSelection.isVisible = false

        if (selectionMode) {
            selectAll.isEnabled = true
            selectAll.isVisible = true
            deselectAll.isEnabled = true
            deselectAll.isVisible = true
            stopSelection.isEnabled = true
            stopSelection.isVisible = true
        } else {
            actionUpdate.isEnabled = true
            actionUpdate.isVisible = true
            actionDelete.isEnabled = true
            actionDelete.isVisible = true
            multipleSelection.isEnabled = true
            multipleSelection.isVisible = true

            when (cards) {
                DisplayCards.LIST -> {
                    pictureView.isEnabled = true
                    pictureView.isVisible = true
                }
                else -> {
                    listView.isEnabled = true
                    listView.isVisible = true
                }
            }
        }

        // Only visibility is cleared here; the enabled flags set above stay as they were.
        if (wishListId == 0L) {
            actionDelete.isVisible = false
            actionUpdate.isVisible = false
        }
    }

    // Define click listeners for adapters
    private val carteClickListener: (CarteExtended) -> Unit = { carte ->
        activity?.startActivity(CarteDetailsActivity.newIntent(activity, carte.idCarte, carte.idSerie, 1))
    }
    /**
     * Long press shows the card image in a bottom sheet, built from the card's image fields and
     * the Japanese preference.
     */
    private val cartesOnLongClickListener: (CarteExtended) -> Unit = { carte ->
        val showCardModalBottomSheet = ShowCardModalBottomSheet.newInstance(DataPicture(carte.imagePath, carte.nomFormatted, carte.idCarte, carte.imageNumber, preferencesManager.isJapanese))
        activity?.supportFragmentManager?.let { showCardModalBottomSheet.show(it, "ShowCardModalBottomSheet") }
    }

    // Define click listeners for adapters
    private val collectionClickListener: (CarteExtended) -> Unit = { carte ->
        val modalBottomSheet: DialogFragment = if (preferencesManager.isFastAdd)
            AddCardFastModalBottomSheet.newInstance(carte.idCarte, this)
        else
            AddCardModalBottomSheet.newInstance(carte.idCarte, this)
        activity?.supportFragmentManager?.let { modalBottomSheet.show(it, "MODAL") }
    }
    /**
     * Opens the add-to-wishlist sheet for the tapped card, with this fragment passed in.
     */
    private val wishClickListener: (CarteExtended) -> Unit = { carte ->
        val modalBottomSheet = AddToWishlistModalBottomSheet.newInstance(carte.idCarte, this)
        activity?.supportFragmentManager?.let { modalBottomSheet.show(it, "ModalBottomSheet") }
    }

    /**
     * Called on every pro status emission. Each call builds new adapters that start empty,
     * installs the one for the stored display mode, and adds another subscription to disposables.
     */
    private fun loadData(isPremium: Boolean) {
        val isJapanese = preferencesManager.isJapanese
        val liveScans = defaultPreferences.getBoolean("live_scans", false)
        listAdapter = CartesListAdapter(emptyList(), isJapanese, isPremium, carteClickListener, collectionClickListener, wishClickListener, true, true)
        picturesAdapter = CartesPicturesAdapter(emptyList(), isJapanese, isPremium, liveScans, false, carteClickListener, cartesOnLongClickListener, collectionClickListener, wishClickListener, true, true, requireActivity(), true, false)

        when (preferencesManager.displayMode) {
            DisplayCards.LIST -> setListLayout()
            else -> setGridLayout()
        }

        // The trailing boolean arguments of both adapter constructors are passed as literals.
        binding?.wishlistCartes?.setHasFixedSize(true)
        binding?.wishlistCartesActionSelection?.setOnClickListener { onActionFabClick(it) }

        // Each list from the wish list is joined with its versions. groupBy builds idCard to
        // versions, and mapNotNull drops cards with no entry. For example, versions for cards 5, 5
        // and 7 give {5: two items, 7: one item}, and a card 9 in the list is left out.
        disposables.add(
            wishListRepository.observeCardsInWishList(wishListId)
                .flatMapSingle {
                    // flatMapSingle waits for each versions lookup before handling the next list,
                    // so the output stays in the order of the card emissions.
                    versionsRepository.getVersionsOrAll(wishListId)
                        .map { versions ->
                            val versionMap = versions.groupBy({ it.idCard }, { it }) // Map idCard -> List<VersionAvailable>
                            // Builds the wish info from the card's own language and version ids.
                            // The language setting picks the French or US version name.
                            it.mapNotNull { carteExtended ->
                                versionMap[carteExtended.idCarte]?.let { versionList ->
                                    val versionName = if (MainActivity.language == "fr") carteExtended.nameVersionFr
                                            else carteExtended.nameVersionUs
                                    val wishInfo: WishInfo = WishInfo(carteExtended.idLangue, carteExtended.idVersion, versionName)

                                    CarteExtendedWithVersions(carteExtended, versionList, wishInfo)
                                }
                            }
                        }
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { cartes ->
                        if (!isAdded) return@subscribeBy
                        if (cartes.isEmpty())
                            showEmptyView()
                        else
                            hideEmptyView()

                        currentAdapter?.updateCartes(cartes)
                    },
                    onError = {  }
                )
        )
    }

    /**
     * Sets the field and the RecyclerView adapter together, so that menu actions and stream
     * updates reach the visible adapter.
     */
    private fun setAdapter(adapter: BaseCartesAdapter<*>) {
        currentAdapter = adapter
        binding?.wishlistCartes?.adapter = adapter
    }

    /**
     * Pairs the list adapter with a vertical linear layout; setGridLayout does the same for the
     * picture adapter.
     */
    private fun setListLayout() {
        setAdapter(listAdapter)
        binding?.wishlistCartes?.layoutManager = LinearLayoutManager(activity)
    }

    private fun setGridLayout() {
        setAdapter(picturesAdapter)
        // Three columns for the picture adapter.
        binding?.wishlistCartes?.layoutManager = GridLayoutManager(activity, 3)
    }

    /**
     * Called by the stream when a list arrives empty; hideEmptyView runs for any non-empty list,
     * so the empty view follows the latest emission.
     */
    private fun showEmptyView() {
        binding?.emptyList?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        binding?.emptyList?.visibility = View.GONE
    }
}
