/*
 * Lists the blocs from the repository and opens the series of the tapped one. If no network is
 * detected when the view is created, a no-connection layout is inflated instead. In that case the
 * list and side panel stay null, so both the loading and the side-panel paths are skipped. When
 * the layout has a side panel, the series fragment replaces the panel's content in place.
 * Otherwise it replaces the whole tab content and is pushed on the back stack.
 */
package com.application.pokecardex.ui.scans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.BaseFragment
import com.application.pokecardex.database.dao.BlocEntityWithCountSeries
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.databinding.NoConnexionBinding
import com.application.pokecardex.databinding.ScansBlocBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ScansBlocsFragment : BaseFragment() {

    /**
     * This holds either a ScansBlocBinding or a NoConnexionBinding, depending on the network check
     * in onCreateView.
     */
    var binding: ViewBinding? = null
    private var sideLayout: FrameLayout? = null
    private var blocsList: RecyclerView? = null


    @Inject lateinit var blocsRepository: BlocsRepository

    /**
     * In the side-panel case, the old views are cleared and the series fragment is swapped in with
     * fades and no back stack entry. The method then returns before the full-screen path runs.
     */
    private fun onBlocClick(series: BlocEntityWithCountSeries) {
        val manager = requireActivity().supportFragmentManager
        sideLayout?.let {
            manager.beginTransaction().run {
                it.removeAllViews()
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_out, R.anim.fade_in)
                replace(R.id.scans_sidelayout, ScansSeriesFragment.newInstance(series.id))
                commit()
            }
            return
        }
        manager.beginTransaction().run {
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            replace(R.id.tabcontent, ScansSeriesFragment.newInstance(series.id))
            // The back stack entry lets back navigation return to the bloc list. Only this
            // full-screen path enables the activity's home button.
            addToBackStack(null)
            commit()
        }
        (activity as BaseActivity).enableHomeButton()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Network availability is checked once per view creation. Coming back with a connection
        // inflates the list layout only when the view is next recreated.
        binding = if(Utils.isNetworkAvailable(context)) {
            ScansBlocBinding.inflate(inflater, container, false).also {
                blocsList = it.listeBlocs
                sideLayout = it.scansSidelayout
            }
        }
        else
            NoConnexionBinding.inflate(inflater, container, false)

        return requireNotNull(binding).root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment object is
        // still alive, for example on the back stack.
        binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Every menu item is cleared each time the menu is prepared, so this screen shows no
        // options.
        menu.clear()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load runs only when the list layout was inflated. It queries on the io scheduler and
        // delivers on the main thread, and the subscription is kept in disposables. The isAdded
        // check skips results that arrive after the fragment is detached, since requireContext
        // would throw then.
        blocsList?.let { listView ->

            blocsRepository.getLatestBlocs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        if (!isAdded) return@subscribeBy

                        with(listView) {
                            adapter = ScansBlocListAdapter(it, ::onBlocClick)
                            layoutManager = LinearLayoutManager(requireContext())
                        }
                    }, onError = {
                    }).also { disposables.add(it) }
        }
    }
}
