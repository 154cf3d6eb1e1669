package com.application.pokecardex.ui.series

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.ui.cartes.ListeCartesFragment
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.ui.series.adapter.BlocViewData
import com.application.pokecardex.util.groupSeriesByBloc
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The series of one category (page of SeriesTabFragment) grouped by bloc, with the collection
 * progress of each series; the subclasses give the layout (list or grid). A tap on a series opens
 * its cards, a tap on a bloc folds or unfolds it (kept in the preferences).
 */
abstract class BaseSerieFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    @Inject
    lateinit var blocsRepository: BlocsRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var statsManager: StatsManager

    @Inject
    lateinit var serieSharedPreferences: SharedPreferences

    @Inject
    lateinit var behaviorSubject: BehaviorSubject<List<Int>>

    abstract val blocDisplay: BlocListAdapter.BlocDisplay

    protected val blocAdapter: BlocListAdapter by lazy {
        BlocListAdapter(blocDisplay, ::onSerieClick, ::onBlocClick)
    }

    protected val viewModel: SeriesViewModel by lazy { SeriesViewModel(preferences) }

    abstract fun showProgress()

    abstract fun hideProgress()

    abstract fun setupAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /** The list / grid choice, which MainActivity.onOptionsItemSelected handles. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_series, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        loadBlocs()
    }

    /**
     * Loaded each time the view is created, so the progress is up to date when coming back from a
     * series' cards.
     */
    private fun loadBlocs() {
        val category = arguments?.getSerializable(ARGS_SERIE_CATEGORY) as? SerieCategory ?: SerieCategory.PRIMARY
        showProgress()
        disposables.add(
            Single.zip(
                blocsRepository.getValidBlocs(),
                statsManager.getSeriesFilteredWithStats(category)
            ) { blocs, series ->
                val blocsWithSeries = groupSeriesByBloc(series, blocs).filter { it.series.isNotEmpty() }
                val expanded = preferencesManager.getBlocsExpanded(blocsWithSeries.map { it.bloc.id })
                // A bloc never folded or unfolded is shown unfolded.
                blocsWithSeries.map { BlocViewData(it.bloc, it.series, expanded[it.bloc.id] ?: true) }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { blocs ->
                        if (isAdded) {
                            hideProgress()
                            blocAdapter.setBlocs(blocs)
                        }
                    },
                    onError = {
                        if (isAdded) hideProgress()
                    }
                )
        )
    }

    private fun onBlocClick(blocId: Int, isVisible: Boolean) {
        preferencesManager.setBlocExpanded(blocId, isVisible)
    }

    /**
     * In landscape the cards go into the side panel beside the series; otherwise they replace the
     * tab content and Back returns to the series.
     */
    private fun onSerieClick(serie: SerieEntity) {
        val manager = requireActivity().supportFragmentManager
        val sideLayout = view?.findViewById<FrameLayout>(R.id.cartes_sidelayout)
        if (sideLayout != null) {
            sideLayout.removeAllViews()
            manager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_out, R.anim.fade_in)
                .replace(R.id.cartes_sidelayout, ListeCartesFragment.newInstance(serie.id))
                .commit()
        } else {
            manager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .replace(R.id.tabcontent, ListeCartesFragment.newInstance(serie.id))
                .addToBackStack(null)
                .commit()
            (activity as? BaseActivity)?.enableHomeButton()
        }
    }

    /**
     * Whether the "new version" banner is to be shown: the update flag MainActivity sets from the
     * announcements, in the app preferences.
     */
    class SeriesViewModel(private val preferences: SharedPreferences) {
        fun isUpdateAvailable(): Boolean = preferences.getBoolean(Const.updateAvailableKey, false)

        fun setUpdateAvailable(available: Boolean) {
            preferences.edit().putBoolean(Const.updateAvailableKey, available).apply()
        }
    }

    companion object {
        private const val ARGS_SERIE_CATEGORY = "ARGS_SERIE_CATEGORY"
    }
}
