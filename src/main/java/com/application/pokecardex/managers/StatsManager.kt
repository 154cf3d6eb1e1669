/*
 * Works out collection statistics for card series by combining series, card-version rows and
 * owned-version rows (ajouts) loaded through the repositories. Each public method zips the
 * repository streams, then groups cards by serie and card id and groups ajouts by card id. It then
 * uses countCardsByType and countSerieCards for how many versions a serie counts under the current
 * preferences, countMatchingCards for how many of those are owned, and getStatsRarity for
 * per-rarity breakdowns. Results are written back into the SerieEntity objects' nbCardsActivated
 * and nbCardsOwned fields, and preferences are read from PreferencesManager through
 * buildPreferences at computation time.
 */
package com.application.pokecardex.managers

import com.application.pokecardex.base.toSortOrder
import com.application.pokecardex.database.dao.AjoutSmall
import com.application.pokecardex.database.dao.CardWithVersionSmall
import com.application.pokecardex.database.dao.Statistique
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.objets.NbCardsSerie
import io.reactivex.Observable
import io.reactivex.Single

class StatsManager(
    private val cartesRepository: CartesRepository,
    val ajoutsRepository: AjoutsRepository,
    private val seriesRepository: SeriesRepository,
    private val preferencesManager: PreferencesManager
)  {
    /**
     * Snapshot of the counting flags, so that calls handed one instance see the same flags. isJap
     * is read by countMatchingCards and getStatsRarity, where it enables reverse, first edition
     * and alternate versions; countSerieCards does not read it.
     */
    data class PreferencesData(
        val countReverses: Boolean,
        val countFirstEdition: Boolean,
        val countAlternates: Boolean,
        val masterSet: Boolean,
        val isJap: Boolean
    )

    // Version ids: 1 = normal, 2 = reverse, 6 = first edition, anything else = alternate.
    // Serie 206 always counts its alternate versions.
    private fun countMatchingCards(
        idSerie: Int,
        cards: Map<Long?, List<Long>>,
        ajouts: Map<Long?, List<Long>>,
        preferences: PreferencesData
    ): Int {
        var count = 0

        for (cardEntry in cards) {
            // Both maps are keyed by card id, so a card with no owned versions adds nothing to the
            // count.
            val cardAjouts = ajouts[cardEntry.key] ?: continue

            for (cardId in cardAjouts) {
                // Example: owned versions [2, 1], countReverses and isJap false, masterSet false:
                // 2 is skipped, 1 counts and breaks, giving 1. With masterSet and countReverses
                // true both count, giving 2, and a version id listed twice in ajouts is counted
                // twice.
                val shouldProcess = when (cardId) {
                    1L -> true
                    2L -> preferences.countReverses || preferences.isJap
                    6L -> preferences.countFirstEdition || preferences.isJap
                    else -> idSerie == 206 || preferences.countAlternates || preferences.isJap
                }

                if (shouldProcess) {
                    count++
                    // Outside master-set mode a card counts once, for any owned version that
                    // passes the filter above, whatever the order the versions were added in.
                    if (!preferences.masterSet) break
                }
            }
        }

        /**
         * Outside master-set mode the result is at most the number of cards in the map; in
         * master-set mode it is the number of matching ajouts entries.
         */
        return count
    }


    private fun countSerieCards(
        nbCardsSerie: NbCardsSerie,
        idSerie: Int,
        preferences: PreferencesData
    ): Int {
        // Normal versions form the denominator in every mode.
        var nbCardsActivated = nbCardsSerie.nbCardsBase

        // Serie 206 adds its alternates before the master-set check, so they are counted even
        // outside master-set mode, in line with countMatchingCards.
        if (idSerie == 206) {
            nbCardsActivated += nbCardsSerie.nbCardsAlternate
        }

        // Outside master-set mode, reverse, first edition and other alternate versions never
        // enlarge the denominator.
        if (!preferences.masterSet) return nbCardsActivated

        if (preferences.countReverses) {
            nbCardsActivated += nbCardsSerie.nbCardsReverse
        }

        if (preferences.countFirstEdition) {
            nbCardsActivated += nbCardsSerie.nbCardsEdition1
        }

        // The idSerie check keeps serie 206 alternates from being added twice. Example: base 2,
        // reverse 1, alternate 1, master set with countReverses true and countAlternates false
        // gives 3 for another serie and 4 for serie 206.
        if (preferences.countAlternates && idSerie != 206) {
            nbCardsActivated += nbCardsSerie.nbCardsAlternate
        }

        return nbCardsActivated
    }

    private fun buildPreferences(): PreferencesData {
        return PreferencesData(
            preferencesManager.countReverses,
            preferencesManager.countFirstEdition,
            preferencesManager.countAlternates,
            preferencesManager.masterSet,
            preferencesManager.isJap
        )
    }

    /**
     * Returns the filtered series with their activated and owned counts filled in. Single.zip
     * waits for all three sources to succeed and fails if any of them fails. Non-deck categories
     * pass true to getFilteredSeries.
     */
    fun getSeriesFilteredWithStats(serieCategory: SerieCategory): Single<List<SerieEntity>> {
        val seriesFlow = seriesRepository.getFilteredSeries(serieCategory != SerieCategory.DECK)
        val cardsFlow = cartesRepository.getAllCardsWithVersions()
        val ajoutsFlow = ajoutsRepository.getValidAjouts()

        return Single.zip(
            seriesFlow,
            cardsFlow,
            ajoutsFlow
        ) { series, cartes, ajouts ->


            val groupedCards = cartes.groupBy { it.idSerie }
                .mapValues { serieEntry ->
                    serieEntry.value.groupBy { it.idCarte }
                        .mapValues { cardEntry -> cardEntry.value.map { it.idVersion } }
                }

            // Ajouts from every serie are grouped by card id only; lookups go through each serie's
            // own card ids, so no cross-serie filtering is needed here.
            val groupedAjouts = ajouts.groupBy { it.idCarte }
                .mapValues { entry -> entry.value.map { it.idVersion } }

            series.forEach { serie ->
                val idSerie = serie.id
                // Series without any card rows are skipped and keep whatever counts they already
                // held.
                groupedCards[idSerie]?.let { cardsSerie ->
                    val nbCardsSerie = countCardsByType(cardsSerie)

                    // buildPreferences is called again for each use, so each call rereads the
                    // current preferences.
                    serie.nbCardsActivated = countSerieCards(nbCardsSerie,idSerie, buildPreferences())
                    serie.nbCardsOwned = countMatchingCards(idSerie,cardsSerie,groupedAjouts, buildPreferences())
                }
            }

            series
        }
    }

    /**
     * Both Int overloads just widen the code and delegate to the Long version.
     */
    fun getSeriesWithStats(setCode: Int): Observable<Pair<SerieEntity,List<StatistiqueDetailled>>> =
        getSeriesWithStats(setCode.toLong())

    fun getSeriesWithStatistiques(setCode: Int): Observable<Pair<SerieEntity,List<StatistiqueDetailled>>> =
        getSeriesWithStats(setCode.toLong())

    /**
     * Emits the serie with its counts and rarity stats, recomputed each time observeById emits for
     * this code.
     */
    fun getSeriesWithStats(setCode: Long): Observable<Pair<SerieEntity,List<StatistiqueDetailled>>> {
        val seriesFlow = seriesRepository.getSeriesByIdOrCode(setCode.toInt()).toObservable()
        val cardsFlow = cartesRepository.getCardById(setCode).toObservable()

        // zip pairs the serie with the card list; flatMap then subscribes to the ajouts stream for
        // that pair, and every ajouts emission rebuilds prefs and recomputes, so later preference
        // changes show up on the next emission.
        return Observable.zip(seriesFlow,
            cardsFlow
        )
        { serie, cartes -> Pair(serie, cartes) }
            .flatMap { (serie, cards) ->
                val ajoutsFlow = ajoutsRepository.observeById(setCode)
                ajoutsFlow.map { ajouts ->
                        val prefs = buildPreferences()
                        // Full rows are kept here because getStatsRarity needs the rarity; the
                        // counting helpers receive only version ids through mapValues.
                        val groupedCards = cards.groupBy { it.idCarte }

                        val groupedAjouts = ajouts.groupBy { it.idCarte }
                            .mapValues { entry -> entry.value.map { it.idVersion } }

                        val nbCardsSerie = countCardsByType(groupedCards.mapValues { entry -> entry.value.map { it.idVersion } })

                        // The set code, converted to Int, is what the serie 206 checks compare
                        // against.
                        serie.nbCardsActivated = countSerieCards(nbCardsSerie,setCode.toInt(),prefs)

                        serie.nbCardsOwned = countMatchingCards(setCode.toInt(), groupedCards.mapValues { entry -> entry.value.map { it.idVersion } },groupedAjouts,prefs)

                        val statsRarity = getStatsRarity(setCode, groupedCards,groupedAjouts,prefs)

                        Pair(serie,statsRarity)
                    }
            }

    }

    /**
     * Builds one StatistiqueDetailled per rarity, splitting totals and possessions into normal,
     * reverse, first edition and alternate versions, plus a rarity 0 row summing every rarity. The
     * version filters match countMatchingCards, but every owned entry is counted, with no
     * once-per-card rule.
     */
    fun getStatsRarity(
        setCode: Long,
        cardsSerie:  Map<Long?, List<CardWithVersionSmall>>,
        groupedAjoutsByCardsId: Map<Long?, List<Long>>,
        parameters: PreferencesData
    ): List<StatistiqueDetailled> {
        val mutableMap = mutableMapOf<Int, StatistiqueDetailled>()

        var nbNormales = 0
        var nbNormalesRecues= 0
        var nbReverses = 0
        var nbReversesRecues = 0
        var nbAlternates = 0
        var nbAlternatesRecues = 0
        var nbFirstEdition = 0
        var nbFirstEditionRecues = 0

        for (cs in cardsSerie) {
            // A card's rarity is taken from its first version row; groupBy never yields an empty
            // group, so first() has an element.
            val idRarity = cs.value.first().idRarete

            val stat = mutableMap.getOrPut(idRarity) {
                StatistiqueDetailled(
                    idRarete = idRarity,
                    normales = Statistique(
                        rarete = idRarity,
                        possessions = 0,
                        total = 0
                    ),
                    reverses = Statistique(
                        rarete = idRarity,
                        possessions = 0,
                        total = 0
                    ),
                    firstEdition = Statistique(
                        rarete = idRarity,
                        possessions = 0,
                        total = 0
                    ),
                    alternates = Statistique(
                        rarete = idRarity,
                        possessions = 0,
                        total = 0
                    )
                )
            }

            // Inside this when, continue skips to the next version row without counting it.
            for (card in cs.value) {
                when (card.idVersion) {
                    1L -> {
                        stat.normales.total++
                        nbNormales++
                    }
                    2L -> {
                        if (!parameters.countReverses && !parameters.isJap) continue
                        stat.reverses.total++
                        nbReverses++
                    }
                    6L -> {
                        if (!parameters.countFirstEdition && !parameters.isJap) continue
                        stat.firstEdition.total++
                        nbFirstEdition++
                    }
                    else -> {
                        if (setCode == 206L || parameters.countAlternates || parameters.isJap) {
                            stat.alternates.total++
                            nbAlternates++
                        }
                    }
                }
            }

            // A card with no ajouts keeps the totals added above and moves straight to the next
            // card.
            val ajoutCard = groupedAjoutsByCardsId[cs.key] ?: continue
            for (a in ajoutCard) {
                when (a) {
                    1L -> {
                        stat.normales.possessions++
                        nbNormalesRecues++
                    }
                    2L -> {
                        if (!parameters.countReverses && !parameters.isJap) continue
                        stat.reverses.possessions++
                        nbReversesRecues++
                    }
                    6L -> {
                        if (!parameters.countFirstEdition && !parameters.isJap) continue
                        stat.firstEdition.possessions++
                        nbFirstEditionRecues++
                    }
                    else -> {
                        if (setCode == 206L || parameters.countAlternates || parameters.isJap) {
                            stat.alternates.possessions++
                            nbAlternatesRecues++
                        }
                    }
                }
            }
        }


        // Rarity 0 carries the overall totals for the serie, built from the running counters
        // rather than by summing the map.
        mutableMap.put(
            0,
            StatistiqueDetailled(
                idRarete = 0,
                normales = Statistique(
                    rarete = 0,
                    possessions = nbNormalesRecues,
                    total = nbNormales
                ),
                reverses = Statistique(
                    rarete = 0,
                    possessions = nbReversesRecues,
                    total = nbReverses
                ),
                firstEdition = Statistique(
                    rarete = 0,
                    possessions = nbFirstEditionRecues,
                    total = nbFirstEdition
                ),
                alternates = Statistique(
                    rarete = 0,
                    possessions = nbAlternatesRecues,
                    total = nbAlternates
                )
            )

        )

        // Order follows toSortOrder of each rarity id, not insertion order.
        return mutableMap.values.sortedBy {
            it.idRarete.toSortOrder()
        }

    }

    /**
     * Produces a single combined "Total" serie and rarity stats merged over all filtered series.
     * As a side effect it also sets nbCardsActivated and nbCardsOwned on each serie it loads.
     */
    fun getTotalSeries(serieCategory: SerieCategory): Single<Pair<SerieEntity,List<StatistiqueDetailled>>> {
        val seriesFlow = seriesRepository.getFilteredSeries(serieCategory != SerieCategory.DECK)
        val cardsFlow = cartesRepository.getAllCardsWithVersions()
        val ajoutsFlow = ajoutsRepository.getValidAjouts()

        return Single.zip(seriesFlow, cardsFlow,  ajoutsFlow) { series, cards, ajouts ->

            val groupedCardsBySerieId = cards.groupBy { it.idSerie }
                .mapValues { group -> group.value.groupBy { it.idCarte }
            }

            val groupedAjouts = ajouts.groupBy { it.idCarte }
                .mapValues { entry -> entry.value.map { it.idVersion } }

            // Holds one rarity list per serie that has card rows, to be merged below.
            val statsRarityBySerie = mutableListOf<List<StatistiqueDetailled>>()

            series.forEach { serie ->
                val idSerie = serie.id
                groupedCardsBySerieId[idSerie]?.let { cardsSerie ->

                    val nbCardsSerie = countCardsByType(cardsSerie.mapValues { entry -> entry.value.map { it.idVersion } })

                    serie.nbCardsActivated = countSerieCards(nbCardsSerie,idSerie,buildPreferences())

                    serie.nbCardsOwned = countMatchingCards(idSerie, cardsSerie.mapValues { entry -> entry.value.map { it.idVersion } },groupedAjouts,buildPreferences())

                    val statsRarity = getStatsRarity(idSerie.toLong(), cardsSerie,groupedAjouts,buildPreferences())
                    statsRarityBySerie.add(statsRarity)
                }
            }


            // Entries with the same rarity id are summed field by field. Each serie's rarity 0 row
            // is merged like the others, so the global rarity 0 row sums the per-serie totals.
            // Example: two series with rarity 0 normales 3/10 and 5/20 give 8/30.
            val statsGlobal = mutableMapOf<Int, StatistiqueDetailled>()
            for (stats in statsRarityBySerie) {
                for (stat in stats) {
                    val idRarete = stat.idRarete
                    val existing = statsGlobal.getOrPut(idRarete) {
                        StatistiqueDetailled(
                            idRarete = stat.idRarete,
                            normales = Statistique(
                                rarete = stat.idRarete,
                                possessions = 0,
                                total = 0
                            ),
                            reverses = Statistique(
                                rarete = stat.idRarete,
                                possessions = 0,
                                total = 0
                            ),
                            firstEdition = Statistique(
                                rarete = stat.idRarete,
                                possessions = 0,
                                total = 0
                            ),
                            alternates = Statistique(
                                rarete = stat.idRarete,
                                possessions = 0,
                                total = 0
                            )
                        )
                    }

                    existing.normales.possessions += stat.normales.possessions
                    existing.reverses.possessions += stat.reverses.possessions
                    existing.firstEdition.possessions += stat.firstEdition.possessions
                    existing.alternates.possessions += stat.alternates.possessions

                    existing.normales.total += stat.normales.total
                    existing.reverses.total += stat.reverses.total
                    existing.firstEdition.total += stat.firstEdition.total
                    existing.alternates.total += stat.alternates.total
                }
            }
            // These sums cover every filtered serie, including those skipped above for having no
            // card rows.
            val totalNbBooster = series.sumOf { it.nbBooster }
            val totalNbCartes = series.sumOf { it.nbCartes }

            // Id 0, the name fields set to "Total", and the summed card and booster counts
            // identify the combined serie.
            val serieCombinee = SerieEntity(
                0,
                "Total",
                "Total",
                "",
                totalNbCartes,
                totalNbCartes,
                0,
                1,
                totalNbBooster,
                false,
                SerieCategory.PRIMARY,
                0L
            ).apply {
                // The combined serie's counts are the sums of the per-serie counts computed above.
                nbCardsActivated = series.sumOf { it.nbCardsActivated }
                nbCardsOwned = series.sumOf { it.nbCardsOwned }
            }
            // return@zip returns the pair from the zip lambda.
            return@zip Pair(serieCombinee,statsGlobal.values.sortedBy { it.idRarete.toSortOrder() })
        }
    }


    /**
     * Counts version rows across all cards, ignoring the card keys. Example: card A with versions
     * [1, 2] and card B with [1, 7] give base 2, reverse 1, alternate 1 and first edition 0.
     */
    private fun countCardsByType(cardIdsBySerie: Map<Long?, List<Long>>): NbCardsSerie {
        val result = NbCardsSerie()

        for ((_, cardIds) in cardIdsBySerie) {


            for (cardId in cardIds) {
                when (cardId) {
                    1L -> result.nbCardsBase++
                    2L -> result.nbCardsReverse++
                    6L -> result.nbCardsEdition1++
                    else -> result.nbCardsAlternate++
                }
            }
        }
        return result
    }
}
