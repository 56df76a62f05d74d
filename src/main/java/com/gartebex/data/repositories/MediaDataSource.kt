package com.gartebex.data.repositories

import android.net.Uri

/**
 * The app's sounds, addressed by file name rather than by path.
 */
interface MediaDataSource {
    fun getUriForFile(fileName: String): Uri
    fun playSound(fileName: String)
    fun clearCache()
}
