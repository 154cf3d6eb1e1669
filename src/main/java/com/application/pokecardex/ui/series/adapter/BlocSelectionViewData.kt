package com.application.pokecardex.ui.series.adapter

import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieEntity

/**
 * isVisible is mutable and part of equals and hashCode.
 */
data class BlocSelectionViewData(val bloc: BlocEntity, val series: List<SerieEntity>, var isVisible: Boolean)
