package com.gartebex.data.repositories

import android.net.Uri

/**
 * File access addressed by file name rather than by path.
 */
interface MediaDataSource {
    fun getUriForFile(fileName: String): Uri
    fun deleteFile(fileName: String)
    fun clearCache()
}
