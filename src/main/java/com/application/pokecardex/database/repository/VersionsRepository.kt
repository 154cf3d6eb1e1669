package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.VersionAvailable
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.database.entity.VersionsEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Single

/**
 * Picks the DAO once, from the language theme read at construction. Every query below goes to that
 * same DAO.
 */
class VersionsRepository(versionsDao: VersionsDao, versionsJapDao: VersionsDao, preferencesManager: PreferencesManager) {
    private val worldDao: VersionsDao = versionsDao
    private val japDao: VersionsDao = versionsJapDao
    private val isJapan: Boolean = preferencesManager.getLangTheme() == LangTheme.JAPAN

    private val dao = if (isJapan) japDao else worldDao

    val allVersions: Single<List<VersionsEntity>>
        get() = dao.getAllVersions()

    /**
     * The normal, reverse and first edition versions (1, 2, 6).
     */
    fun getBaseVersions(): Single<List<VersionsEntity>> {
        return dao.getVersionsByIds(listOf(1, 2, 6))
    }

    /**
     * The versions the cards of the serie versionId exist in.
     */
    fun getVersionById(versionId: Int): Single<List<VersionsEntity>> {
        return dao.getVersionsOfSerie(versionId)
    }

    /**
     * The versions of the card code.
     */
    fun getVersionByCode(code: Int): Single<List<VersionAvailable>> {
        return dao.getAvailableOfCard(code)
    }

    /**
     * The versions of the cards whose illustrator matches the pattern.
     */
    fun getVersionByName(name: String): Single<List<VersionAvailable>> {
        return dao.getAvailableByIllustrator(name)
    }

    /**
     * The versions of the cards of the list versionId.
     */
    fun getVersionByLongId(versionId: Long): Single<List<VersionAvailable>> {
        return dao.getAvailableOfListe(versionId)
    }

    /**
     * The versions of the cards whose name or number matches the pattern.
     */
    fun getVersionByNameAlias(name: String): Single<List<VersionAvailable>> {
        return dao.getAvailableByName(name)
    }

    fun getVersionByNumberAndTotal(number: String, total: String): Single<List<VersionAvailable>> {
        return dao.getAvailableByNumberAndTotal(number, total)
    }

    /**
     * The versions of the cards of the serie order.
     */
    fun getVersionByOrder(order: Int): Single<MutableList<VersionAvailable>> {
        return dao.getAvailableOfSerie(order)
    }

    fun getVersionsAvailable(idSerie: Int): Single<MutableList<VersionAvailable>> {
        return dao.getAvailableOfSerie(idSerie)
    }

    /**
     * The versions of the cards of the wishlist idVersion; 0, the default wishlist, holds every
     * wished card.
     */
    fun getVersionsOrAll(idVersion: Long): Single<List<VersionAvailable>> {
        return if (idVersion == 0L) dao.getAvailableOfWishes() else dao.getAvailableOfWishlist(idVersion)
    }
}
