/*
 * Clears media by delegating to the composite data source's cache clearing.
 */
package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.MediaUseCase

class MediaUseCaseImpl(private val dataSource: CompositeDataSource) : MediaUseCase {

    override fun clearMedia() {
        dataSource.clearCache()
    }
}
