/*
 * Serializable download progress snapshot, sizes in megabytes, that DownloadScanWork sends in
 * broadcasts.
 */
package com.application.pokecardex.networking

import java.io.Serializable

data class DownloadInfo(val progress: Int = 0, val currentFileSize: Float = 0f, val totalFileSize: Float = 0f, val serieId: Int = 0) : Serializable {
    companion object
}
