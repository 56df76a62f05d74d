/*
 * Declares one call that clears media, with no result or callback.
 */
package com.gartebex.domain.usecases

interface MediaUseCase {
    fun clearMedia()
}
