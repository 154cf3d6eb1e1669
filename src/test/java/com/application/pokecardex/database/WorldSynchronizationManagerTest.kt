/*
 * Tests WorldSynchronizationManager storing a server CollectionResponse into the world database.
 * Each case parses the JSON with Gson and passes it with an empty GradationResponse and one
 * illustrator. The results are then read back through the DataTestEnv repositories. The cases
 * cover merging duplicate copies, keeping the previous catalogue when a later sync throws, and the
 * offline rule for local copies, which depends on two preferences that offline sets first.
 */
package com.application.pokecardex.database

import android.content.Context
import androidx.preference.PreferenceManager
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorldSynchronizationManagerTest {
    private val env = DataTestEnv()
    /**
     * Every DAO comes from the world database, plus the database itself and the Application
     * context.
     */
    private val manager = WorldSynchronizationManager(
        env.world.cartesDao(), env.world.seriesDao(), env.world.affichageSerieDao(), env.world.blocsDao(),
        env.world.ajoutsDao(), env.world.ajoutsGradesDao(), env.world.versionsDao(), env.world.societeDao(),
        env.world.notationDao(), env.world.wishListDao(), env.world.illustrateursDao(), env.world, env.context
    )

    // A CollectionResponse as the server sends it; the same copy is listed twice.
    private val json = """
        {"cartes": [
          {"id_card": 1, "id_serie": 1, "id_type": 1, "sort": 1, "num_carte": "1", "nom_carte": "Flammèche",
           "nom_carte_us": "Emberling", "rarete": 1, "normale": 1, "reverse": 1, "speciale": 0, "gradee": 1,
           "ordreAffichage": 1, "totalSerie": 2, "serieNomCourt": "DWN"},
          {"id_card": 2, "id_serie": 1, "id_type": 4, "sort": 2, "num_carte": "2", "nom_carte": "Éclairon",
           "rarete": 3, "normale": 0, "reverse": 0, "speciale": 1, "gradee": 0,
           "ordreAffichage": 2, "totalSerie": 2, "serieNomCourt": "DWN"}],
         "series": [{"id_extension": 1, "nom_extension": "Aube", "nom_extension_us": "Dawn", "nom_court": "DWN",
           "total": 2, "bloc": 1, "sort_bloc": 1, "category": "PRIMARY", "released_date": 1577836800,
           "nb_cartes": 2, "count": 1}],
         "blocs": [{"id_bloc": 1, "nom_bloc": "Premier bloc", "nom_bloc_us": "First Block", "sort_bloc": 1, "nbSeries": 1}],
         "versions": [{"id_version": 1, "name_fr": "Normale", "name_us": "Normal"},
           {"id_version": 2, "name_fr": "Reverse", "name_us": "Reverse Holo"}],
         "versions_of_cards": [{"id_card": 1, "id_version": 1, "only_english": false, "comment": null},
           {"id_card": 1, "id_version": 2, "only_english": false, "comment": null},
           {"id_card": 2, "id_version": 1, "only_english": true, "comment": "Tirage limité"}],
         "ajouts": [{"id_card": 1, "version": 1, "quantite": 2, "etat": 1, "lang": 1, "synchronized": 1},
           {"id_card": 1, "version": 1, "quantite": 3, "etat": 1, "lang": 1, "synchronized": 1}],
         "ajouts_grades": []}
    """

    /**
     * defer delays the call until await subscribes on the IO thread, so the synchronisation does
     * not run on the test thread, where Room refuses work.
     */
    private fun synchronize(json: String) = Completable.defer {
        manager.synchronizeCollection(
            GsonBuilder().create().fromJson(json, CollectionResponse::class.java),
            GradationResponse(),
            listOf(IllustrateursResponse(1, "Aiko Brush", listOf("1")))
        )
    }.await()

    @After
    fun close() = env.close()

    /** Offline mode (a guest's), and the validation setting that keeps the copies made on this device. */
    private fun offline(keepLocalCopies: Boolean) {
        // The offline flag is in the app's preference file, while pref_validation is in the
        // default shared preferences, so two editors are needed.
        env.context.getSharedPreferences(PreferencesManager.APP_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("PREFERENCE_OFFLINE", true).commit()
        PreferenceManager.getDefaultSharedPreferences(env.context).edit().putBoolean("pref_validation", keepLocalCopies).commit()
    }

    @Test
    fun storesTheCatalogueAndTheCollection() {
        synchronize(json)

        val serie = env.series.getFilteredSeries(true).get().single()
        // nbCartes is 2, the two cards of series 1 in the JSON.
        assertEquals(listOf(1, "Aube", "Dawn", 2), listOf(serie.idSerie, serie.nomSerieFr, serie.nomSerieEn, serie.nbCartes))

        val owned = env.cartes.getCarteExtended(1).get()
        assertEquals(listOf("Emberling", 1, true), listOf(owned.nomCarteUS, owned.idIllustrateur, owned.isFirstEdition))
        // No English name: the French one without accents.
        assertEquals("Eclairon", env.cartes.getCarteExtended(2).get().nomCarteUS)

        assertEquals(
            setOf(Triple(1, 1, "Normal"), Triple(1, 2, "Reverse Holo"), Triple(2, 1, "Normal")),
            env.versions.getVersionsAvailable(1).get().map { Triple(it.idCard, it.idVersion, it.nameVersionUs) }.toSet()
        )

        val copies = env.ajouts.getAllForTheme().get().single()
        // The two server rows share card 1, version 1, etat 1 and lang 1, so they merge into one
        // row: quantity 2 + 3 = 5, kept with synchro 1.
        assertEquals(listOf(1, 1, 5, 1), listOf(copies.idCard, copies.idVersion, copies.quantite, copies.synchro))
    }

    @Test
    fun anUnknownCategoryLeavesThePreviousCatalogue() {
        synchronize(json)

        // The only change is the series category, which the parser rejects; the assertions below
        // check that the first sync's series, cards and copies are all still there.
        val failure = runCatching { synchronize(json.replace("PRIMARY", "SPECIAL")) }.exceptionOrNull()

        assertTrue(failure is IllegalArgumentException)
        assertEquals(1, env.series.getFilteredSeries(true).get().size)
        assertEquals(2, env.cartes.getCardsByIds(listOf(1, 2)).get().size)
        assertEquals(5, env.ajouts.getAllForTheme().get().single().quantite)
    }

    @Test
    fun offlineTheLocalCopiesAreKeptOnlyWithTheValidationSetting() {
        // idServer -1 marks a grade made on this device; the server's grade has idServer 9, so the
        // two cases can be told apart.
        val localGrade = AjoutGradeEntity(0, -1, 2, 1, 1, 1, "", "")
        val serverGrade = """{"id_server": 9, "id_card": 1, "version": 1, "id_langue": 1, "id_notation": 1,
            "qualifier": "", "comment": "", "synchronized": 1}"""
        val withGrade = json.replace("\"ajouts_grades\": []", "\"ajouts_grades\": [$serverGrade]")

        offline(keepLocalCopies = true)
        io {
            // A local copy of card 2 with quantity 4, distinct from the server's card 1 copies.
            env.world.ajoutsDao().insertAll(listOf(AjoutEntity(0, 2, 1, 1, 1, 4)))
            env.world.ajoutsGradesDao().insertAll(listOf(localGrade))
        }
        synchronize(withGrade)
        // With the setting, only the local copy remains and the server's card 1 copies are not
        // written.
        assertEquals(listOf(2 to 4), env.ajouts.getAllForTheme().get().map { it.idCard to it.quantite })
        assertEquals(listOf(-1), env.world.ajoutsGradesDao().getAll().get().map { it.idServer })

        // Without the setting the server's copies replace them.
        offline(keepLocalCopies = false)
        synchronize(withGrade)
        // The server's merged copy (card 1, quantity 5) and its grade 9 replace the local rows.
        assertEquals(listOf(1 to 5), env.ajouts.getAllForTheme().get().map { it.idCard to it.quantite })
        assertEquals(listOf(9), env.world.ajoutsGradesDao().getAll().get().map { it.idServer })
    }
}
