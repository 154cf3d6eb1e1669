/*
 * Checks the choice of zone. Each Room database gets one series with its own name, the user logs
 * in, and the stored zone is removed. Then MainActivity's first started activity opens
 * SelectLangageActivity, which shows each zone's last series. Tapping Japan stores JAPAN under the
 * zone key and starts MainActivity again, whose content then holds only the Japan series.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.Screens
import com.application.pokecardex.TestServer
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.io
import com.application.pokecardex.database.serie
import com.application.pokecardex.database.carte
import com.application.pokecardex.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectLangageActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)

    @Test
    fun choosingJapanShowsTheJapanCollection() {
        // One series in each zone's database, as their synchronisations leave them.
        val module = DatabaseModule()
        // The world database gets "Dawn" and the Japan database gets "Sunrise". The two names let
        // the final check tell which zone is shown.
        listOf(module.providesRoomDatabase(context) to "Dawn", module.providesJapanRoomDatabase(context) to "Sunrise").forEach { (db, name) ->
            io {
                db.blocsDao().insertAll(listOf(BlocEntity(1, "Bloc", "Block", 1)))
                db.seriesDao().insertAll(listOf(serie(1).copy(nomSerieEn = name)))
                db.cartesDao().insertAll(listOf(carte(1, 1, 1)))
            }
            // Each handle is closed after its inserts, so the inserted rows are written before the
            // activities are built.
            db.close()
        }
        TestServer.logIn(context, 1, "salt")
        // Removing the key means no zone is stored when MainActivity is built; its first started
        // intent is then the one used for the selection screen.
        prefs.edit().remove("PREFERENCE_LANG_THEME").commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toSelect = shadowOf(main).nextStartedActivity
        // The intent MainActivity started is used as is, so the selection screen gets its extras.
        val select = Robolectric.buildActivity(SelectLangageActivity::class.java, toSelect).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val lastSeries = listOf(R.id.last_world_serie_name, R.id.last_japan_serie_name).map { select.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Dawn", "Sunrise"), lastSeries)

        select.findViewById<View>(R.id.lang_theme_japan).performClick()

        assertEquals(LangTheme.JAPAN.name, prefs.getString("PREFERENCE_LANG_THEME", null))
        val reopened = shadowOf(select).nextStartedActivity
        assertEquals(MainActivity::class.java.name, reopened.component?.className)
        val japanMain = Robolectric.buildActivity(MainActivity::class.java, reopened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Screens.texts(japanMain.findViewById(R.id.tabcontent))
        // The message prints the shown texts if the check fails. Both conditions together prove
        // the Japan series replaced the world one instead of being added to it.
        assertTrue(shown.toString(), "Sunrise" in shown && "Dawn" !in shown)
    }
}
