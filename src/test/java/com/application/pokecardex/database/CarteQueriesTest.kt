/*
 * Checks, against the database held by DataTestEnv, the order in which the card DAO returns cards,
 * and that CarteExtended rows differing only in series and names count as one set element.
 */
package com.application.pokecardex.database

import com.application.pokecardex.database.dao.CarteExtended
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cards as the card queries return them: their order, and which rows stand for the same card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarteQueriesTest {
    private val env = DataTestEnv()

    @After
    fun close() = env.close()

    @Test
    fun theChosenColumnOrdersTheCards() {
        io { env.world.cartesDao().insertAll(listOf(carte(1, 1, 2).copy(nomCarteFr = "Zorua"), carte(2, 1, 1).copy(nomCarteFr = "Abra"))) }

        // Ordering by French name puts Abra (id 2) before Zorua (id 1), reversing insertion order.
        assertEquals(listOf(2, 1), env.world.cartesDao().observeAll("nomFR").first().map { it.idCarte })
        assertEquals(listOf(2, 1), env.world.cartesDao().observeByNomFR("%", "rarete").first().map { it.idCarte })
    }

    @Test
    fun rowsOfTheSameCardAreOneCardInASet() {
        // Only serie, used in two positions, and the name, used in three, vary between rows.
        fun row(serie: Int, name: String) =
            CarteExtended(7, serie, 1, name, name, name, "7", serie, false, false, false, false, false, 7, "base_set", 1, 102, 7, serie)

        // Series 1 and 2 rows with different names collapse, leaving one element.
        assertEquals(1, setOf(row(1, "Pikachu"), row(2, "Pikachu de Sacha")).size)
    }
}
