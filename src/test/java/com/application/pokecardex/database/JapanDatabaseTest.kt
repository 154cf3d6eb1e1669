/*
 * Checks that, with the zone set to JAPAN, reads and the collection writes of AjoutsManager use
 * the japan database and leave the world one untouched.
 */
package com.application.pokecardex.database

import com.application.pokecardex.base.LangTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JapanDatabaseTest {
    private val env = DataTestEnv(LangTheme.JAPAN)

    @After
    fun close() = env.close()

    @Test
    fun theJapanZoneReadsAndWritesTheJapanDatabase() {
        io {
            env.japan.seriesDao().insertAll(listOf(serie(1)))
            env.japan.cartesDao().insertAll(listOf(carte(1, 1, 1)))
        }
        assertEquals("Card 1", env.cartes.getCarteExtended(1).get().nomCarteUS)

        // The copy is added through AjoutsManager, which chooses the database by zone.
        env.ajoutsManager.ajoutCarte(carte(1, 1, 1), 1, 1, 1, 1).blockingAwait()

        assertEquals(1, env.japan.ajoutsDao().getAll().get().single().idCard)
        // An empty world table proves the write did not also reach the world database.
        assertTrue(env.world.ajoutsDao().getAll().get().isEmpty())
    }
}
