/*
 * Shows a blog post's title above a container that holds a DetailsFragment. That child receives
 * this fragment's own arguments, postTitle and postId. Callers build the fragment through of,
 * which sets both keys.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.symenex.android.R

/** A blog post's screen: its title, then its related posts. */
class BlogPostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val post = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // A missing title shows as an empty line.
        post.addView(TextView(requireContext()).apply { text = arguments?.getString("postTitle").orEmpty(); textSize = 22f })
        post.addView(FrameLayout(requireContext()).apply { id = R.id.post_details })
        // The child is added only on first creation. After a restore, the child fragment manager
        // brings back the earlier DetailsFragment, so it is not added twice.
        if (savedInstanceState == null) childFragmentManager.commit { replace(R.id.post_details, DetailsFragment().apply { arguments = this@BlogPostFragment.arguments }) }
        return post
    }

    companion object {
        /**
         * postId is stored as an Int, which DetailsFragment reads back with getInt. The title may
         * be null.
         */
        fun of(title: String?, postId: Int) = BlogPostFragment().apply { arguments = bundleOf("postTitle" to title, "postId" to postId) }
    }
}
