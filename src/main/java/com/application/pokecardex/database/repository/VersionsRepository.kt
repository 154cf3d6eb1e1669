package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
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
    private val isJapan: Boolean = preferencesManager.o() == LangTheme.JAPAN

    private val dao = if (isJapan) japDao else worldDao

    fun getAllVersions(): Single<List<VersionsEntity>> {
        return dao.getAllVersions()
    }

    fun getVersionById(versionId: Int): Single<VersionsEntity> {
        return dao.getVersionsForCard(versionId)
    }

    fun getVersionByCode(code: Int): Single<List<VersionsEntity>> {
        return dao.getVersionsByLanguage(code)
    }

    fun getVersionByName(name: String): Single<Int> {
        return dao.getVersionIdByName(name)
    }

    fun getVersionByLongId(versionId: Long): Single<VersionsEntity> {
        return dao.getVersionByCard(versionId)
    }

    fun getVersionByNameAlias(name: String): Single<VersionsEntity> {
        return dao.getVersionByName(name)
    }

    fun getVersionByNumberAndTotal(number: String, total: String): Single<VersionsEntity> {
        return dao.getVersionByNames(number, total)
    }

    fun getVersionByOrder(order: Int): Single<List<VersionsEntity>> {
        return dao.getVersionsByCardId(order)
    }

    /**
     * An id of 0 is a sentinel meaning "no specific version" and returns the available versions
     * instead. Any other id queries that version.
     */
    fun getVersionsOrAll(idVersion: Long): Single<List<VersionsEntity>> {
        return if (idVersion == 0L) dao.getAvailableVersions() else dao.getVersionById(idVersion)
    }
}
