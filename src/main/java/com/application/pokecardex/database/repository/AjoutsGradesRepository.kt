package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Routes grade additions to one of two DAOs chosen from the language theme read at construction.
 */
class AjoutsGradesRepository(
    private val ajoutsGradesDao: AjoutsGradesDao,
    private val ajoutsGradesJapDao: AjoutsGradesDao,
    preferencesManager: PreferencesManager
) {
    // On détecte la préférence ICI, une seule fois, à la création.
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    // On choisit le bon Dao maintenant.
    // Si isJapan est true, currentDao sera ajoutsGradesJapDao. Donc la variable currentDao
    // sera "ajoutsGradesJapDao" toute la vie du Repository.
    private val currentDao = if (isJapan) ajoutsGradesJapDao else ajoutsGradesDao

    // --- LECTURE (OBSERVABLES) ---
    fun observeByListId(ajoutId: Int): Observable<List<AjoutGradeEntity>> {
        return currentDao.observeByAjout(ajoutId)
    }

    /**
     * The graded copies of a card, with their version, grade and company.
     */
    fun getAjoutsGradesByIdCard(idCard: Int): Observable<List<AjoutGradeWithVersionData>> {
        return currentDao.observeByCardId(idCard)
    }

    // --- LECTURE (SINGLE) ---
    private fun daoFor(theme: LangTheme?): AjoutsGradesDao = when (theme) {
        LangTheme.JAPAN -> ajoutsGradesJapDao
        LangTheme.WORLD -> ajoutsGradesDao
        null -> currentDao
    }

    /**
     * Grades added or removed here and not sent yet, of the zone theme (null: the current zone).
     */
    fun getAjoutsGrades(theme: LangTheme? = null): Single<List<AjoutGradeEntity>> {
        return daoFor(theme).getPending()
    }

    fun getAllByTheme(theme: LangTheme? = null): Single<List<AjoutGradeEntity>> {
        return when(theme) {
            LangTheme.JAPAN -> ajoutsGradesJapDao.getAll()
            LangTheme.WORLD -> ajoutsGradesDao.getAll()
            null -> currentDao.getAll()
        }
    }

    // --- ÉCRITURE (COMPLETABLE) ---
    // On utilise l'objet Entity complet directement
    fun insertGrade(ajout: AjoutGradeEntity): Completable {
        return currentDao.insert(ajout)
    }

    /**
     * After an upload: the grade localId of the zone theme (null: the current zone) takes the
     * server id remoteId and counts as sent.
     */
    fun updateGrade(remoteId: Int, localId: Int, theme: LangTheme? = null): Completable {
        return daoFor(theme).updateServerId(remoteId, localId)
    }

    /**
     * A grade the server knows is kept as a removal to send; one it does not know is deleted.
     */
    fun deleteGrade(ajout: AjoutGradeEntity): Completable {
        return if (ajout.idServer == -1) currentDao.deleteById(ajout.id) else currentDao.markRemoved(ajout.id)
    }

    /**
     * Same theme rule as getAllByTheme: null falls back to the DAO chosen at construction.
     */
    fun deleteByIdsForTheme(listeId: Int, ajoutId: Int, theme: LangTheme? = null): Completable {
        return when(theme) {
            LangTheme.JAPAN -> ajoutsGradesJapDao.deleteByIds(listeId, ajoutId)
            LangTheme.WORLD -> ajoutsGradesDao.deleteByIds(listeId, ajoutId)
            null -> currentDao.deleteByIds(listeId, ajoutId)
        }
    }

    fun deleteBySeries(series: List<Int>): Completable {
        return currentDao.deleteBySeries(series)
    }

    fun deleteByListId(listeId: Int): Completable {
        return currentDao.deleteById(listeId)
    }
}
