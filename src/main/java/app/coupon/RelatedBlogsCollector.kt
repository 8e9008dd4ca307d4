package app.coupon

import adapters.BlogsAdapter
import kotlinx.coroutines.flow.FlowCollector
import models.BlogModel

/**
 * Hands every emitted value to the blogs adapter of [DetailsFragment].
 */
class RelatedBlogsCollector(
    private val fragment: DetailsFragment
) : FlowCollector<BlogModel> {

    /**
     * Each emitted value is submitted as it arrives. The cast throws for any adapter other than
     * BlogsAdapter.
     */
    override suspend fun emit(value: BlogModel) {
        (fragment.adapter as BlogsAdapter).differ.submitData(value)
    }
}
