/*
 * Reads series and their display choices. getAllWithCount and getAllForSelection both fill
 * SerieEntityAffichage, but the first keeps only series with cards and takes visible from serie,
 * while the second keeps every serie and takes visible from affichage, shown when no row exists.
 * Writes are the blocking deleteAll then insertAll.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import io.reactivex.Single

@Dao
interface SeriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(series: List<SerieEntity>)

    @Query("DELETE FROM serie")
    fun deleteAll()

    @Query("SELECT * FROM serie")
    fun getAll(): Single<List<SerieEntity>>

    /**
     * The Single fails with EmptyResultSetException when the id is unknown.
     */
    @Query("SELECT * FROM serie WHERE id = :id LIMIT 1")
    fun getById(id: Int): Single<SerieEntity>

    @Query("SELECT * FROM serie WHERE idBloc = :blocId")
    fun getByBloc(blocId: Int): Single<List<SerieEntity>>

    /**
     * COUNT(c.id) skips the NULLs of the LEFT JOIN and HAVING drops series without cards: a serie
     * with 120 carte rows gets count 120, an empty one is absent.
     */
    @Query("""
        SELECT 
            s.id AS idSerie, 
            s.nomCourt AS nomCourt, 
            s.total AS total,
            s.nomSerieFR AS nomSerieFR, 
            s.nomSerieUS AS nomSerieUS,
            s.sortInBloc AS sortInBloc, 
            s.nbcartes AS nbcartes,
            s.visible AS visible,
            s.idBloc AS idBloc,
            s.isJap As isJap,
            s.category AS category,
            s.releasedDate as releasedDate,
            COUNT(c.id) AS count
        FROM serie AS s 
        LEFT JOIN carte AS c ON s.id = c.idSerie 
        GROUP BY s.id, s.nomCourt 
        HAVING COUNT(c.id) > 0 
        ORDER BY s.sortinBloc DESC
    """)
    fun getAllWithCount(): Single<List<SerieEntityAffichage>>

    /**
     * Sums the stored nbcartes column, not a count of carte rows.
     */
    @Query("SELECT SUM(nbcartes) FROM serie WHERE idBloc = :blocId")
    fun getCountByBloc(blocId: Int): Single<Int>

    /**
     * Reads serie.visible, not the affichage choice; the Boolean is bound as 1 or 0.
     */
    @Query("SELECT* FROM serie WHERE visible = :visible")
    fun getByVisibility(visible: Boolean): Single<List<SerieEntity>>

    @Query("SELECT* FROM serie")
    fun getAllSync(): List<SerieEntity>

    /**
     * The series shown (affichage; shown when it has no row) of one kind: the deck series when
     * primary is false, the others when it is true. Newest first.
     */
    @Query("""
        SELECT s.* FROM serie AS s
        LEFT JOIN affichage AS a ON a.idSerie = s.id
        WHERE COALESCE(a.visible, 1) = 1
        AND (s.category = :deck) != :primary
        ORDER BY s.sortInBloc DESC
    """)
    /**
     * Example: (s.category = :deck) gives 1 or 0 and primary binds as 1 or 0; with primary true a
     * deck serie gives 1 != 1, false, and is left out.
     */
    fun getAllFiltered(primary: Boolean, deck: SerieCategory): Single<List<SerieEntity>>

    /**
     * The rarities present in a serie.
     */
    @Query("SELECT DISTINCT rarete FROM carte WHERE idSerie = :idSerie")
    fun getRaretes(idSerie: Int): Single<List<Int>>

    /**
     * Every serie with its display choice (affichage; shown when it has no row) and its number of
     * cards, for the series selection.
     */
    @Query("""
        SELECT
            s.id AS idSerie,
            s.nomSerieFR AS nomSerieFR,
            s.nomSerieUS AS nomSerieUS,
            s.nomCourt AS nomCourt,
            s.nbcartes AS nbcartes,
            s.total AS total,
            s.idBloc AS idBloc,
            s.sortInBloc AS sortInBloc,
            (SELECT COUNT(*) FROM carte AS c WHERE c.idSerie = s.id) AS count,
            COALESCE(a.visible, 1) AS visible,
            s.isJap AS isJap,
            s.category AS category,
            s.releasedDate AS releasedDate
        FROM serie AS s
        LEFT JOIN affichage AS a ON a.idSerie = s.id
        ORDER BY s.sortInBloc DESC
    """)
    /**
     * The count subquery gives 0 for a serie without cards, so unlike getAllWithCount every serie
     * is kept.
     */
    fun getAllForSelection(): Single<List<SerieEntityAffichage>>
}
