/*
 * Shows the user's wishlists when the fragment is created with the premium flag; otherwise it
 * shows a page whose button opens the premium purchase screen. In premium mode, two repository
 * streams are combined into the list, and a shared BehaviorSubject holding a "changed but not
 * uploaded" flag drives a banner. The toolbar menu starts an upload, which saves World and then
 * Japan wishes, or a download, which fetches World and then Japan wishlists and hands each to its
 * synchronization manager. Both reset the shared flag to false on success, and every subscription
 * is added to the inherited disposables.
 */
package com.application.pokecardex.ui.wishlist

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.application.pokecardex.R
import com.application.pokecardex.base.BaseFragment
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.WishlistListLayoutBinding
import com.application.pokecardex.databinding.WishlistPremiumLayoutBinding
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.others.PremiumActivity
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import es.dmoral.toasty.Toasty

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class WishListFragment : BaseFragment() {

    /**
     * Both bindings are inflated in onCreateView, but only one root is returned: the list in
     * premium mode, the purchase page otherwise.
     */
    private var listBinding: WishlistListLayoutBinding? = null
    private var premiumBinding: WishlistPremiumLayoutBinding? = null

    /**
     * Read from the arguments in onCreate, so it is set before onCreateView picks a layout; it is
     * false when there are no arguments.
     */
    private var premium: Boolean = false
    /**
     * Assigned only in onCreateOptionsMenu, which runs only once the options menu is enabled, and
     * that happens only in premium mode.
     */
    private lateinit var menu: Menu
    @Inject
    lateinit var wishListRepository: WishListRepository
    @Inject
    internal lateinit var worldSynchronizationManager: WorldSynchronizationManager
    @Inject
    lateinit var japanSynchronizationManager: JapanSynchronizationManager
    /**
     * True means local wishlist changes have not been uploaded. It starts with no value, so the
     * download check treats it as false until something is emitted.
     */
    @Inject
    lateinit var wishlistUpdated: BehaviorSubject<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication)
                .appComponent.inject(this)
        this.premium = arguments?.getBoolean(EXTRA_PREMIUM) ?: false
        if (this.premium) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        listBinding = WishlistListLayoutBinding.inflate(inflater, container, false)
        premiumBinding = WishlistPremiumLayoutBinding.inflate(inflater, container, false)
        return if (this.premium) {
            setHasOptionsMenu(true)
            requireNotNull(listBinding).root
        } else {
            requireNotNull(premiumBinding).root
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        // Clearing first drops any items already in the menu before this fragment's download and
        // upload actions are inflated.
        menu.clear()
        inflater.inflate(R.menu.toolbar_wishlist_list, menu)
        return super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_download -> {
                // When there are unsaved local changes, the user must confirm before downloading;
                // Cancel only closes the dialog.
                if(wishlistUpdated.value == true) {
                    MaterialAlertDialogBuilder(requireContext())
                            .setMessage(getString(R.string.warning_wishlist_not_saved))
                            .setTitle(R.string.warning)
                            .setPositiveButton(R.string.ok) { _, _ -> downloadWishlists() }
                            .setNegativeButton(R.string.annuler) { _, _ -> }
                            .show()
                } else {
                    this.downloadWishlists()
                }
            }
            R.id.action_upload -> {
                this.saveWishlist()
            }
        }
        // Handled items still return the superclass result rather than true.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (premium) {
            showLoading()
            listBinding?.wishlistList?.layoutManager = LinearLayoutManager(requireContext())

            // The default wishlist is always shown first
            val wishLists = Observables.combineLatest(wishListRepository.observeWishesByTheme(),
                    wishListRepository.observeWishLists()) { wishList, count ->
                        val mutableCollection = wishList.toMutableList()
                        // combineLatest waits until both sources have emitted, then rebuilds the
                        // list on each later emission from either one. For example, two themed
                        // wishlists produce three rows, with this entry (id 0) at index 0,
                        // carrying the latest value from observeWishLists.
                        mutableCollection.add(0, WishListResume(0L, getString(R.string.wishlist_default_title), 1, count))
                        mutableCollection
                    }
            wishLists
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onNext = {
                                if (isAdded) {
                                    // The loading indicator stays visible until the first combined
                                    // list arrives; isAdded stops view updates after the fragment
                                    // is detached.
                                    hideLoading()
                                    // A new adapter replaces the old one on every emission, so the
                                    // whole list is redrawn each time.
                                    listBinding?.wishlistList?.adapter = WishListAdapter(it, ::onWishListClick)
                                }
                            },
                            onError = {
                            }
                    )
                    .addTo(disposables)
            listBinding?.addWishlist?.setOnClickListener {
                val modalBottomSheet = CreateWishlistModalBottomSheet.newInstance(this)
                activity?.supportFragmentManager?.let {
                    modalBottomSheet.show(it, "ModalBottomSheet")
                }
            }
            // The banner offers the same upload as the toolbar's upload action.
            listBinding?.wishlistNotSaved?.setOnClickListener {
                this.saveWishlist()
            }

            // A BehaviorSubject replays its latest value to a new subscriber, so the banner
            // matches the current state as soon as the view is created.
            wishlistUpdated
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onNext = {
                                if (isAdded) {
                                    // In offline mode the banner's visibility is never changed
                                    // here, so it keeps whatever state the layout gives it.
                                    if(!Utils.isOfflineMode(requireContext())) {
                                        listBinding?.wishlistNotSaved?.visibility = if(it) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                    }
                                }
                            },
                            onError = {
                            }
                    )
                    .addTo(disposables)
        } else {
            premiumBinding?.buttonBuy?.setOnClickListener {
                startActivity(PremiumActivity.newIntent(requireContext(), false))
            }
        }

    }

    /**
     * The action bar title is always set to the wishlist's name, but the details fragment is
     * pushed only outside landscape. It is added to the back stack, so Back returns to this list.
     */
    private fun onWishListClick(item: WishListResume) {
        val orientation = resources.configuration.orientation

        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            val mainActivity = (activity as MainActivity)
            mainActivity.setActionBarTitle(item.name)
            if(orientation != Configuration.ORIENTATION_LANDSCAPE) {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                        .replace(R.id.tabcontent, WishListDetailsFragment.newInstance(item.idWishlist), "WishListDetailsFragment")
                        .addToBackStack(null)
                        .commit()
                mainActivity.enableHomeButton()
            }
        }
    }

    /**
     * Public, so code outside this fragment can start an upload. For example, if World reports
     * success and Japan returns an error, the result is true && false = false, which leads to the
     * error toast and leaves the flag unchanged. The flag is reset on success even when the
     * fragment is detached; only the loading and toast updates need isAdded.
     */
    @SuppressLint("CheckResult")
    fun saveWishlist() {
        showLoading()

        // World is saved before Japan; a World save whose response has an error still goes on to
        // Japan. A response with an error in either ends the chain in onError, as a thrown error
        // does.
        saveWishlist(LangTheme.WORLD)
                .flatMap { worldSaved ->
                    saveWishlist(LangTheme.JAPAN).map { japanSaved -> worldSaved && japanSaved }
                }
                .flatMapCompletable { saved ->
                    if (saved) Completable.complete() else Completable.error(IllegalStateException("Wishlists not saved"))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy (
                        onComplete = {
                            if (isAdded) {
                                hideLoading()
                                Toasty.success(
                                        requireActivity().applicationContext,
                                        getString(R.string.synchro_ok),
                                        Toast.LENGTH_SHORT,
                                        true
                                ).show()
                            }
                            wishlistUpdated.onNext(false)
                        },
                        onError = {
                            if (isAdded) {
                                hideLoading()
                                Toasty.error(
                                        requireActivity().applicationContext,
                                        getString(R.string.synchro_ko),
                                        Toast.LENGTH_SHORT,
                                        true
                                ).show()
                            }
                        })
                .addTo(disposables)
    }

    /**
     * getWishesForSave returns a triple of wishes to add, update and delete. If all three are
     * empty, the result is true with no network call. Otherwise a single saveWishlists request
     * sends them, with a flag that is true only for Japan, and success means the response's error
     * is null.
     */
    private fun saveWishlist(langTheme: LangTheme): Single<Boolean> {
        return wishListRepository.getWishesForSave(langTheme)
                .flatMap {
                    val wishesToAdd = it.first
                    val wishesToUpdate = it.second
                    val wishesToDelete = it.third
                    if(wishesToAdd.isEmpty() && wishesToUpdate.isEmpty() && wishesToDelete.isEmpty()) {
                        Single.just(true)
                    } else {
                        serviceAPI.saveWishlists(wishesToAdd, wishesToUpdate,
                                wishesToDelete, langTheme == LangTheme.JAPAN)
                                .map { it.error == null }
                    }}
    }

    /**
     * Fetches World wishlists (flag false) and synchronizes them, then fetches Japan (flag true).
     * andThen subscribes to the Japan request only after the World sync completes, so a failure at
     * any step skips everything after it and reports the error toast. The flag is reset only when
     * all steps complete.
     */
    @SuppressLint("CheckResult")
    fun downloadWishlists() {
        showLoading()
        serviceAPI.getWishlists(false)
                .flatMapCompletable {
                    worldSynchronizationManager.synchronizeWishlist(it)
                }
                .andThen(serviceAPI.getWishlists(true))
                .flatMapCompletable { japanSynchronizationManager.syncWishlist(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy (
                        onError = {
                            if (isAdded) {
                                hideLoading()
                                Toasty.error(
                                        requireActivity().applicationContext,
                                        getString(R.string.synchro_ko),
                                        Toast.LENGTH_SHORT,
                                        true
                                ).show()
                            }
                        },
                        onComplete = {
                            if (isAdded) {
                                hideLoading()
                                Toasty.success(
                                        requireActivity().applicationContext,
                                        getString(R.string.synchro_ok),
                                        Toast.LENGTH_SHORT,
                                        true
                                ).show()
                            }
                            wishlistUpdated.onNext(false)
                        }
                )
                .addTo(disposables)
    }

    /**
     * Both loading helpers act only on listBinding, which is on screen only in premium mode.
     */
    private fun showLoading() {
        listBinding?.loadingWishlists?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        listBinding?.loadingWishlists?.visibility = View.GONE
    }

    companion object {
        const val EXTRA_PREMIUM = "EXTRA_PREMIUM"

        /**
         * The premium flag is stored in the arguments rather than a field, so it is restored when
         * the system recreates the fragment.
         */
        fun newInstance(premium: Boolean): WishListFragment {
            val fragment = WishListFragment()
            val args = Bundle()
            args.putBoolean(EXTRA_PREMIUM, premium)
            fragment.arguments = args
            return fragment
        }
    }
}
