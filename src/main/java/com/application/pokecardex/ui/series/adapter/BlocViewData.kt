/*
 * Bloc row for BlocListAdapter, holding its series and a mutable expanded flag toggled by the
 * header.
 */
package com.application.pokecardex.ui.series.adapter

import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieEntity

data class BlocViewData(val bloc: BlocEntity, val series: List<SerieEntity>, var isVisible: Boolean)
