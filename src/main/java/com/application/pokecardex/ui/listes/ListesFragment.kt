/*
 * Loads all lists from ListesRepository off the main thread and sorts them. It builds a
 * ListesAdapter from the result and attaches it to the RecyclerView. A spinner stays visible until
 * the load succeeds. Tapping a list replaces the tab content with that list's cards and adds the
 * step to the back stack. Favorite toggles from the adapter go straight to the repository.
 * Injection in onCreate must come first, because onViewCreated uses the repository.
 */
package com.application.pokecardex.ui.listes

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.databinding.ListSeriesDetailsBinding
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ListesFragment : ViewBindingFragment<ListSeriesDetailsBinding>() {
    @Inject
    lateinit var listesRepository: ListesRepository

    @Inject
    lateinit var preferences3: SharedPreferences
    /**
     * Assigned only in the success callback, so reading it before the load finishes throws.
     */
    lateinit var adapter: ListesAdapter

    private var selectedPosition = RecyclerView.NO_POSITION

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListSeriesDetailsBinding
        get() = ListSeriesDetailsBinding::inflate

    companion object {}

    private fun hideLoading() {
        binding?.progressLoader?.visibility = View.GONE
    }

    private fun showLoading() {
        binding?.progressLoader?.visibility = View.VISIBLE
    }

    private fun attachAdapter() {
        // Relies on adapter having been assigned just before.
        binding?.listeExtensions?.adapter = adapter
    }

    private fun navigateToListe(liste: ListeEntity) {
        val orientation = resources.configuration.orientation
        activity?.supportFragmentManager?.let { fragmentManager ->
            val mainActivity = activity as MainActivity
            val fragmentTransaction = fragmentManager.beginTransaction()
            // These are enter and exit animations for the forward move, then popEnter and popExit,
            // which run when Back reverses it.
            fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            // Replaces whatever fragment is in the tabcontent container; the tag lets the new
            // fragment be found with findFragmentByTag.
            fragmentTransaction.replace(
                R.id.tabcontent,
                ListeCartesInListeFragment.newInstance(liste.id),
                "liste_carte_in_liste_fragment"
            )
            // Putting the transaction on the back stack makes Back restore this fragment rather
            // than leave the screen.
            fragmentTransaction.addToBackStack(null)
            // commit only schedules the transaction; it runs later on the main thread.
            fragmentTransaction.commit()

            mainActivity.enableHomeButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are stacked vertically; setHasFixedSize declares that adapter changes do not resize
        // the RecyclerView itself.
        binding?.listeExtensions?.layoutManager = LinearLayoutManager(activity)
        binding?.listeExtensions?.setHasFixedSize(true)

        showLoading()

        // The query runs on the io scheduler, and its single result is delivered on the main
        // thread, where views can be touched.
        disposables.add(listesRepository.getAllListes().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    if (isAdded) {
                        hideLoading()

                        // Favorites first, then by the name in the current language
                        val listes = if (Utils.isFrench(requireContext())) {
                            // compareBy sorts false before true, so negating the flag puts
                            // favorites first: (B,no), (A,yes), (C,no) becomes A, B, C.
                            it.sortedWith(
                                compareBy({ !it.second }, { it.first.nameFr })
                            )
                        } else {
                            it.sortedWith(compareBy({ !it.second }, { it.first.name }))
                        }

                        // Row taps navigate to the list. Favorite toggles pass the id and the new
                        // flag to the repository, while the adapter updates its own copy.
                        adapter = ListesAdapter(
                            listes.toMutableList(),
                            {
                                navigateToListe(it)
                            }, { id, favorite ->
                                listesRepository.setListeFavorite(id, favorite)
                            }
                        )
                        attachAdapter()
                    }
                }, onError = {

                }
            ))
    }
}
