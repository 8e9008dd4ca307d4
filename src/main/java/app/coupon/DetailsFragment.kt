/*
 * Lists a post's related posts in a RecyclerView backed by BlogsAdapter. The BlogsViewModel is
 * given the postId from the arguments. GetRelatedBlogsContinuation, run in the view's lifecycle
 * scope with this fragment, drives the loading. Whenever the pages update with no items, a
 * translated message is shown, and a tapped post opens in a new BlogPostFragment on the back
 * stack.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.BlogsAdapter
import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.ui.activities.HomeActivity
import base.ViewModelFactory
import i6.ApiService
import kotlinx.coroutines.launch
import l6.DetailsRepository
import network.ServiceFactory
import viewmodel.BlogsViewModel

/** A blog post's related posts, each opening its own post; when there are none it says so. */
class DetailsFragment : TranslationFragment() {
    lateinit var viewModel: ViewModel
    /**
     * The adapter is created along with the fragment, before any view exists. Its tap callback
     * needs the fragment to be attached to a HomeActivity.
     */
    val adapter: RecyclerView.Adapter<*> = BlogsAdapter(object : (Any?) -> Any? {
        override fun invoke(post: Any?): Any = (requireActivity() as HomeActivity).replaceFragment(
            BlogPostFragment.of((post as Value).name, post.id), true
        )
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val repository = DetailsRepository(ServiceFactory.create(ApiService::class.java))
        // postId falls back to 0 when the argument is missing.
        viewModel = ViewModelProvider(this, ViewModelFactory(repository, null))[BlogsViewModel::class.java]
        (viewModel as BlogsViewModel).postId = arguments?.getInt("postId") ?: 0
        return RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context); adapter = this@DetailsFragment.adapter }
    }

    /**
     * The listener runs after every page update, so the message can appear more than once while
     * the list stays empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (adapter as BlogsAdapter).differ.addOnPagesUpdatedListener { if (adapter.itemCount == 0) showTranslated("No related posts") }
        viewLifecycleOwner.lifecycleScope.launch(block = GetRelatedBlogsContinuation(this))
    }
}
