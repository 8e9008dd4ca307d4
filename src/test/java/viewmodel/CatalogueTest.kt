/*
 * Checks catalogue view models (product categories, blog and custom-page categories, rewards) and
 * review paging, filtering and submission against the stub server. Results posted on the main
 * looper are read through awaitValue. Results already set when the call returns are read from
 * value directly.
 */
package viewmodel

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import api.ApiUrls
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.reviews.ReviewItem
import app.symenex.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.symenex.android.repository.CategoryRepository
import kotlinx.coroutines.runBlocking
import l6.CustomPageRepository
import l6.ReviewRepository
import l6.RewardsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import q6.ReviewPagingSource
import repository.ProductCategoryRepository
import testsupport.awaitValue
import testsupport.shopService
import testsupport.startStub

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val stub = startStub()

    @After
    fun stop() = stub.stop()

    /**
     * Unwraps a success; an error or null result fails the test with a cast exception.
     */
    private fun <T> data(result: ApiResult<T>?) = (result as ApiResult.ApiResultSuccess<T>).data

    @Test
    fun loadsCategoriesAndRewards() = runBlocking {
        val products = ProductCategoryViewModel(ProductCategoryRepository(shopService()))
        products.getAllCategories(ApiUrls.wpApiBase + "/products/categories")
        assertEquals(listOf("Shirts", "Outerwear", "Accessories"), data(awaitValue(products.categories)).map { it.name })
        val categories = CategoryViewModel(CategoryRepository(shopService()))
        // Both requests start before either is awaited, and each LiveData is then checked on its
        // own.
        categories.getBlogCategories("post")
        categories.getCustomCategories("about")
        assertEquals(listOf("News", "Style Tips", "Care"), data(awaitValue(categories.blogCategoriesLiveData)).map { it.name })
        assertEquals(listOf("Our Story", "Founders"), data(awaitValue(categories.customPagesLiveData)).map { it.title })
        val custom = CustomPageViewModel(CustomPageRepository(shopService()))
        custom.getBlogCategories("page-5")
        assertEquals(listOf("Lookbook"), data(awaitValue(custom.blogCategoriesLiveData)).map { it.name })
        val rewards = RewardsViewModel(RewardsRepository(shopService()))
        rewards.getPointsAndRewards("8")
        assertEquals(40, data(awaitValue(rewards.rewardsLiveData)).points_balance)
        // The discount LiveData is set by the time the call returns, so value is read directly
        // below.
        rewards.getEffectiveDiscount("7", EffectiveRewardsDiscountModel(2000, "10.00"))
        assertEquals("10.00", data(rewards.discountsLiveData.value).single().discount)
    }

    @Test
    fun reviewsPageFilterRateAndSubmit() = runBlocking {
        val repository = ReviewRepository(shopService())
        val all = ReviewPagingSource(repository, "", hashMapOf("product" to 101))
        // A null refresh key loads the first page, whose next key is 2.
        val first = all.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page<Int, ReviewItem>
        assertEquals(2, first.nextKey)
        val last = all.load(LoadParams.Append(2, 20, false)) as LoadResult.Page<Int, ReviewItem>
        // The second page holds the last three reviews and has no next key.
        assertEquals(listOf(3, null), listOf(last.data.size, last.nextKey))
        // Passing "5" as the filter must leave only five-star reviews.
        val fiveStars = ReviewPagingSource(repository, "5", hashMapOf("product" to 101)).load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page<Int, ReviewItem>
        assertEquals(setOf(5), fiveStars.data.map { it.rating }.toSet())
        val viewModel = ReviewsViewModel(repository)
        viewModel.submitReview("102", hashMapOf("reviewer" to "Ada", "review" to "Great", "rating" to 5))
        assertEquals("approved", data(viewModel.submitResult.value).status)
        // The ratings summary must count three reviews, two of them rated 5.
        ReviewRatingFetch(viewModel, ApiUrls.wpApiBase + "/products/ratings", hashMapOf("product" to 102))()
        val ratings = data(viewModel.reviewRatings.value)
        assertEquals(3, ratings.rating_count)
        assertEquals(2, ratings.ratings["5"])
    }
}
