/*
 * Pairs a bloc with its displayable series entries and a mutable flag for whether they are shown.
 */
package com.application.pokecardex.ui.series.adapter

import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.entity.BlocEntity

data class BlocSelectionViewData(val bloc: BlocEntity, val series: List<SerieEntityAffichage>, var isVisible: Boolean)
