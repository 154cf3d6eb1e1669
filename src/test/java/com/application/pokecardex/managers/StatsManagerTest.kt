/*
 * Tests StatsManager.getSeriesWithStats on one seeded series, with default settings and with
 * master set and reverses counted. Seeding inserts the series, cards and card versions through
 * DAOs, then the rarity selection and owned copies through repositories. The row with idRarete 0
 * holds totals across all rarities.
 */
package com.application.pokecardex.managers

import androidx.preference.PreferenceManager
import com.application.pokecardex.database.DataTestEnv
import com.application.pokecardex.database.await
import com.application.pokecardex.database.carte
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.first
import com.application.pokecardex.database.io
import com.application.pokecardex.database.serie
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsManagerTest {
    private val env = DataTestEnv()

    /**
     * Serie 1: card 1 (rarity 1, normal and reverse), card 2 (rarity 1, normal), card 3 (rarity 2,
     * normal and reverse). Owned: card 1 in reverse, then in normal; card 3 removed (quantity 0).
     */
    @Before
    fun seed() {
        io {
            env.world.seriesDao().insertAll(listOf(serie(1)))
            env.world.cartesDao().insertAll(listOf(carte(1, 1, 1), carte(2, 1, 1), carte(3, 1, 2)))
            // Each pair is (card, version), five versions in all; VersionOfCardEntity gets false
            // and null for its last two fields.
            env.world.versionsDao().insertVersionsOfCards(
                listOf(1 to 1, 1 to 2, 2 to 1, 3 to 1, 3 to 2).map { (card, version) -> VersionOfCardEntity(card, version, false, null) }
            )
        }
        // Fills the rarity selection table, which the stats queries read.
        env.raretes.insertAllRaretes().await()
        // Each triple is (card, version, quantite); card 3 is stored with quantity 0.
        listOf(Triple(1, 2, 1), Triple(1, 1, 1), Triple(3, 1, 0)).forEach { (card, version, quantite) ->
            env.ajouts.insertAjout(AjoutEntity(0, card, version, 1, 1, quantite)).await()
        }
    }

    @After
    fun close() = env.close()

    @Test
    fun countsTheNormalCardsOwnedOnce() {
        val (serie, stats) = env.statsManager.getSeriesWithStats(1).first()

        // Three cards are counted, and only card 1 is owned: its two versions count once, and card
        // 3 at quantity 0 does not count.
        assertEquals(listOf(3, 1), listOf(serie.nbCardsActivated, serie.nbCardsOwned))
        val all = stats.single { it.idRarete == 0 }
        // By default reverses are not counted, so their totals are 0 / 0.
        assertEquals(listOf(1, 3, 0, 0), listOf(all.normales.possessions, all.normales.total, all.reverses.possessions, all.reverses.total))
    }

    @Test
    fun aMasterSetWithReversesCountsEachVersion() {
        // Both settings go in the default shared preferences, which DataTestEnv's
        // PreferencesManager reads.
        PreferenceManager.getDefaultSharedPreferences(env.context).edit()
            .putBoolean(PreferencesManager.PREF_MASTER_SET, true)
            .putBoolean(PreferencesManager.PREF_COUNT_REVERSES, true).commit()

        val (serie, stats) = env.statsManager.getSeriesWithStats(1).first()

        // Each version counts: 2 + 1 + 2 = 5 activated, and card 1's normal and reverse make 2
        // owned.
        assertEquals(listOf(5, 2), listOf(serie.nbCardsActivated, serie.nbCardsOwned))
        val all = stats.single { it.idRarete == 0 }
        // Cards 1 and 3 have a reverse, so the total is 2; only card 1's is owned.
        assertEquals(listOf(1, 2), listOf(all.reverses.possessions, all.reverses.total))
    }
}
