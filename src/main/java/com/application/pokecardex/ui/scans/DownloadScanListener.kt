/*
 * Callbacks a series row fires when its HD, SD or delete button is tapped.
 */
package com.application.pokecardex.ui.scans

import com.application.pokecardex.database.entity.SerieEntity

interface DownloadScanListener {
    fun onDownloadHd(item: SerieEntity)
    fun onDeleteScans(item: SerieEntity)
    fun onDownloadSd(item: SerieEntity)
}
