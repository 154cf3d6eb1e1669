/*
 * Lists the series of one bloc so the user can download their scans in HD or SD, one at a time or
 * all at once, and delete scans already on the device. onCreate reads the bloc id, injects the
 * repositories and registers a local progress receiver; onDetach unregisters it. onViewCreated
 * runs one Rx chain that loads the series, then the bloc name, then the scan sizes, moving between
 * io and main threads at each step. Every download start marks its row selected, and progress
 * broadcasts with progress 100, -1 or -2 unmark it.
 */
package com.application.pokecardex.ui.scans

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.ScansSeriesBinding
import com.application.pokecardex.networking.DownloadInfo
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ScansSeriesFragment : ViewBindingFragment<ScansSeriesBinding>(), DownloadScanListener {

    @Inject
    lateinit var seriesRepository: SeriesRepository
    @Inject
    lateinit var blocsRepository: BlocsRepository

    /**
     * Stays 0 when no arguments were given; both repository queries in onViewCreated use it.
     */
    private var blocId = 0

    private var adapter: ScansSerieListAdapter? = null
    private var broadcastManager: LocalBroadcastManager? = null

    /**
     * Copy of the loaded series, empty until the first query succeeds; the download-all loops read
     * it.
     */
    private var series: MutableList<SerieEntity> = mutableListOf()

    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Progress values other than 100, -1 and -2 fall through the when untouched, so a row
            // stays selected while its download runs.
            if (intent.action == "message_progress") {
                val downloadInfo = intent.getSerializableExtra("DownloadInfo") as DownloadInfo
                when (downloadInfo.progress) {
                    100, -1 -> {
                        adapter?.unselect(downloadInfo.serieId)
                    }
                    // -2: external storage unavailable
                    -2 -> {
                        // When the fragment has no activity the toast is skipped, but the row is
                        // still unselected below.
                        activity?.applicationContext?.let { context ->
                            Toasty.warning(
                                context,
                                getString(R.string.external_storage_unavailable),
                                Toast.LENGTH_SHORT,
                                true
                            ).show()
                        }
                        adapter?.unselect(downloadInfo.serieId)
                    }
                }
            }
        }
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScansSeriesBinding
        get() = ScansSeriesBinding::inflate

    companion object {

        fun newInstance(idBloc: Int): ScansSeriesFragment {
            val fragment = ScansSeriesFragment()
            val args = Bundle()
            // Stored as a boxed Int, which is why getInt in onCreate can read it back.
            args.putSerializable("ARGS_ID_BLOC", idBloc)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blocId = arguments?.getInt("ARGS_ID_BLOC") ?: 0
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        // Registered in onCreate and removed in onDetach, so broadcasts can arrive even while no
        // view exists; hence the null-safe adapter calls in the receiver.
        registerProgressReceiver()
    }

    override fun onDetach() {
        super.onDetach()
        // Null when the activity was missing at registration, and then nothing was registered.
        broadcastManager?.unregisterReceiver(progressReceiver)
    }

    private fun updateTotalSd(totalSD: Float) {
        // The float is printed as is, so 12.5 shows as "12.5 Mo"; the button only becomes
        // clickable once sizes have arrived.
        binding?.g?.text = "$totalSD Mo"
        binding?.g?.isEnabled = true
        binding?.g?.setOnClickListener {
            downloadAllSd()
        }
    }

    private fun updateTotalHd(totalHD: Float) {
        binding?.f?.text = "$totalHD Mo"
        binding?.f?.isEnabled = true
        binding?.f?.setOnClickListener {
            downloadAllHd()
        }
    }

    override fun onDownloadHd(serie: SerieEntity) {
        // Across this file, mode 1 is used for HD and mode 2 for SD.
        downloadSerie(serie, 1)
    }

    override fun onDownloadSd(serie: SerieEntity) {
        downloadSerie(serie, 2)
    }

    override fun onDeleteScans(serie: SerieEntity) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.deletes_box_message)
            .setTitle(getString(R.string.deletes_box_title))
            .setPositiveButton(R.string.oui) { _, _ ->
                Utils.deleteSerieDirectory(context, serie.folderName, serie.isJapan)
                // Redraws the row after its folder is deleted.
                adapter?.refreshSerie(serie.id)
            }
            .setNegativeButton(getString(R.string.non)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun downloadAllHd() {
        // Goes through downloadSerie for each serie, so every row is marked selected as well.
        for (serie in series) {
            downloadSerie(serie, 1)
        }
    }

    private fun downloadAllSd() {
        for (serie in series) {
            downloadSerie(serie, 2)
        }
    }

    override fun downloadSerie(serie: SerieEntity, modeDl: Int) {
        // The listener's own download runs first, then the row is selected until a progress
        // broadcast unselects it.
        super.downloadSerie(serie, modeDl)
        adapter?.select(serie.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each step uses the previous result: series, then the bloc by the same id, then the scan
        // info by the bloc's id.
        disposables.add(
            seriesRepository.getSeriesById(blocId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { series ->
                    this.series.clear()
                    this.series.addAll(series)
                    // The adapter is given the emitted list, not the series field.
                    adapter = ScansSerieListAdapter(series, this, requireActivity())
                    binding?.d?.layoutManager = LinearLayoutManager(activity)
                    binding?.d?.adapter = adapter
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // Replaces the series value in the chain with the bloc; the series are already
                    // held by the adapter.
                    blocsRepository.getBlocById(blocId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // isAdded keeps requireContext from throwing if the fragment was removed while
                    // the query ran.
                    if (isAdded) {
                        binding?.e?.text =
                            if (Utils.isFrench(requireContext())) it.nameFr else it.nameEn
                    }
                }
                .observeOn(Schedulers.io())
                .flatMapObservable { blocEntity: BlocEntity ->
                    serviceAPI.getScans(blocEntity.id)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if (isAdded) {
                            // Sizes for each serie go to the adapter, while the totals enable the
                            // two download-all buttons.
                            adapter?.setSizes(it.data)
                            updateTotalHd(it.totalHD)
                            updateTotalSd(it.totalSD)
                        }
                    },
                    onError = {
                    }
                )

        )

        // These placeholders are set synchronously, before any result is delivered on the main
        // thread, so the results later replace them; a null transformation shows the text
        // unchanged.
        binding?.f?.transformationMethod = null
        binding?.g?.transformationMethod = null
        binding?.f?.text = getString(R.string.indisponible)
        binding?.g?.text = getString(R.string.indisponible)
        binding?.f?.isEnabled = false
        binding?.g?.isEnabled = false

    }

    private fun registerProgressReceiver() {
        // Without an activity no manager exists and no receiver is registered.
        broadcastManager = activity?.let { LocalBroadcastManager.getInstance(it) }
        val intentFilter = IntentFilter()
        intentFilter.addAction("message_progress")
        broadcastManager?.registerReceiver(progressReceiver, intentFilter)
    }


}
