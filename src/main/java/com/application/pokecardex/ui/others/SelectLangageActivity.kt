package com.application.pokecardex.ui.others

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Choice of the zone, World or Japan; the repositories then read the database of that zone. Each
 * choice shows the latest series of its database.
 */
class SelectLangageActivity : BaseActivity() {

    @Inject
    lateinit var seriesDao: SeriesDao

    @Inject
    lateinit var japanSeriesDao: SeriesDao

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var rarityFilters: BehaviorSubject<List<Int>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)
        setContentView(R.layout.selection_langue_layout)

        findViewById<View>(R.id.lang_theme_world).setOnClickListener { selectZone(LangTheme.WORLD) }
        findViewById<View>(R.id.lang_theme_japan).setOnClickListener { selectZone(LangTheme.JAPAN) }

        // Each DAO goes with its own flag, false for the world and true for Japan. Changing one
        // without the other shows logos from the wrong zone.
        showLastSerie(seriesDao, false, R.id.last_world_serie, R.id.last_world_serie_logo, R.id.last_world_serie_name)
        showLastSerie(japanSeriesDao, true, R.id.last_japan_serie, R.id.last_japan_serie_logo, R.id.last_japan_serie_name)
    }

    /**
     * The latest released series of a database; the row stays hidden while that database is empty.
     */
    private fun showLastSerie(dao: SeriesDao, isJapan: Boolean, rowId: Int, logoId: Int, nameId: Int) {
        val row = findViewById<View>(rowId)
        // Hidden up front, so an empty database or a failed query (onError does nothing) leaves
        // the row hidden.
        row.visibility = View.GONE
        disposables.add(dao.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onSuccess = { series ->
                series.maxByOrNull { it.releasedDate }?.let { serie ->
                    Utils.loadSerieImage(findViewById<ImageView>(logoId), serie.code, serie.id, serie.idBloc, isJapan)
                    findViewById<TextView>(nameId).text = if (Utils.isFrench(this)) serie.nomFR else serie.nomUS
                    row.visibility = View.VISIBLE
                }
            }))
    }

    /**
     * Stores the zone and opens the main screen again from scratch. Rarity ids differ between the
     * zones, so on a change the saved filters are dropped and the shared rarity filter is reset.
     */
    private fun selectZone(langTheme: LangTheme) {
        // This compares with the stored code before setLangTheme overwrites it; read afterwards,
        // it would never differ. Choosing the current zone again keeps the filters and cached
        // data.
        val changed = preferencesManager.languageCode != langTheme.name
        preferencesManager.setLangTheme(langTheme)
        if (changed) {
            preferencesManager.clearCachedData()
            // Pushed after clearCachedData, so subscribers get the filters reloaded once the saved
            // ones are gone.
            rarityFilters.onNext(preferencesManager.loadSavedFiltersRarete())
        }

        val intent = Intent(applicationContext, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so no screen built
        // for the old zone stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
