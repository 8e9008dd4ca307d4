/*
 * Loads the blog's related posts as one PagingData, built from a single service call that excludes
 * the current post.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.symenex.android.network.models.asyncDashboard.Value
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import l6.DetailsRepository
import models.BlogModel

/** A blog post's related posts: the blog's other posts. */
class BlogsViewModel(val repository: DetailsRepository) : ViewModel() {
    /**
     * Must be set before relatedBlogs is collected, because the flow reads it when collection
     * starts.
     */
    var postId: Int = 0

    val relatedBlogs: Flow<BlogModel> = flow {
        val posts = repository.apiService.getPostDetails("", repository.buildHeaders(), hashMapOf("exclude" to postId))
        emit(PagingData.from(Gson().fromJson(posts, Array<Value>::class.java).toList()))
    }
}
