/*
 * Bridges a Flow of PagingData into Compose. A PagingDataPresenter collects each emitted
 * PagingData, and its page-update listener copies the presenter's size into the observable
 * itemCount. Indexing goes to the presenter. collectPagingItems remembers one holder per flow and
 * runs collect in a LaunchedEffect, so collection stops when that effect leaves composition.
 */
package paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The items a paging flow has loaded, for Compose: reading the last one loads the next page. */
class PagingItems<T : Any>(private val flow: Flow<PagingData<T>>) {
    /**
     * Compose state, so composition that reads it recomposes when pages arrive; only the
     * presenter's listener writes it.
     */
    var itemCount by mutableStateOf(0)
        private set

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }.apply { addOnPagesUpdatedListener { itemCount = size } }
    private var job: Job? = null

    operator fun get(index: Int): T? = presenter[index]

    fun refresh() = presenter.refresh()

    /** Stops loading. */
    fun cancel() = job?.cancel()

    suspend fun collect() = coroutineScope {
        // collectLatest drops collection of the previous PagingData when a new one is emitted; the
        // job is kept so cancel can stop it.
        job = launch { flow.collectLatest { presenter.collectFrom(it) } }
    }
}

/** Collects this flow's pages while in composition. */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectPagingItems(): PagingItems<T> {
    val items = remember(this) { PagingItems(this) }
    LaunchedEffect(items) { items.collect() }
    return items
}
