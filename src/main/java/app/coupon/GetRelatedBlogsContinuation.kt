package app.coupon

import kotlinx.coroutines.CoroutineScope
import viewmodel.BlogsViewModel

/**
 * Collects the related blogs of [DetailsFragment]'s view model into its adapter.
 */
class GetRelatedBlogsContinuation(
    private val fragment: DetailsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if viewModel is not a BlogsViewModel. collect then suspends until the
        // flow ends.
        val viewModel = fragment.viewModel as BlogsViewModel
        viewModel.relatedBlogs.collect(RelatedBlogsCollector(fragment))
    }
}
