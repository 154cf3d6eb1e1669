/*
 * Tests AjoutsManager on the world database: adding to an existing copy, changing quantities, and
 * turning a wish into an owned copy.
 */
package com.application.pokecardex.managers

import com.application.pokecardex.database.DataTestEnv
import com.application.pokecardex.database.carte
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.get
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AjoutsManagerTest {
    private val env = DataTestEnv()
    private val manager = env.ajoutsManager

    @After
    fun close() = env.close()

    @Test
    fun addsToTheRowOfTheSameCopyAndChangesItsQuantity() {
        manager.ajoutCarte(carte(1, 1, 1), 2, 1, 1, 1).blockingAwait()
        manager.ajoutCarte(carte(1, 1, 1), 3, 1, 1, 1).blockingAwait()
        val row = env.ajouts.getAllForTheme().get().single()
        // 2 + 3 merge into one row with quantity 5; synchro -1 marks it as not yet sent.
        assertEquals(listOf(5, -1), listOf(row.quantite, row.synchro))

        // The row is passed with synchro 1, yet the stored row is expected with quantity 6 and
        // synchro still -1.
        manager.addQuantity(row.copy(synchro = 1)).blockingAwait()
        assertEquals(row.copy(quantite = 6), env.ajouts.getAllForTheme().get().single())

        // A removed copy stays, at quantity 0, until it is sent.
        manager.removeQuantity(row, 1, forceDelete = true).blockingAwait()
        // getAjouts still returns the row at quantity 0 despite forceDelete = true.
        assertEquals(listOf(row.copy(quantite = 0)), env.ajouts.getAjouts().get())
    }

    @Test
    fun convertingAWishPutsOneCopyInTheCollection() {
        manager.addCardsToWishlist(listOf(1), langueId = 2, versionId = 2, wishlistId = 0).blockingAwait()
        val wish = env.wishes.getCardsWishes(null).get().single()
        // Reset to false, so the final assertion shows that convertWish set the subject to true.
        env.wishlistUpdated.onNext(false)

        manager.convertWish(wish, etatId = 3, wishlistId = 0).blockingAwait()

        val copy = env.ajouts.getAllForTheme().get().single()
        // The copy takes its language and version from the wish and its state from etatId, with
        // quantity 1 and synchro -1.
        assertEquals(AjoutEntity(copy.id, idCard = 1, idVersion = 2, idEtat = 3, idLangue = 2, quantite = 1, synchro = -1), copy)
        assertTrue(env.wishes.getCardsWishes(null).get().isEmpty())
        assertEquals(true, env.wishlistUpdated.value)
    }
}
