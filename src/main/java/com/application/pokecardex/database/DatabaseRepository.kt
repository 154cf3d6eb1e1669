/*
 * Groups two parallel sets of nine DAOs, one unsuffixed and one suffixed Jap, together with the
 * PreferencesManager. All of them are public read-only properties, and the class adds no logic of
 * its own.
 */
package com.application.pokecardex.database

import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.managers.PreferencesManager

/**
 * Both sets use the same DAO types, so swapped arguments still compile; what backs each set
 * depends only on the argument order used when the class is constructed.
 */
class DatabaseRepository(
    val cartesDAO: CartesDao,
    val seriesDAO: SeriesDao,
    val affichageDAO: AffichageSerieDao,
    val blocsDAO: BlocsDao,
    val ajoutsDAO: AjoutsDao,
    val ajoutsGradesDAO: AjoutsGradesDao,
    val versionsDAO: VersionsDao,
    val societeDAO: SocieteDao,
    val notationDAO: NotationDao,
    val cartesJapDAO: CartesDao,
    val seriesJapDAO: SeriesDao,
    val affichageJapDAO: AffichageSerieDao,
    val blocsJapDAO: BlocsDao,
    val ajoutsJapDAO: AjoutsDao,
    val ajoutsGradesJapDAO: AjoutsGradesDao,
    val versionsJapDAO: VersionsDao,
    val societeJapDAO: SocieteDao,
    val notationJapDAO: NotationDao,
    val preferencesManager: PreferencesManager
)
