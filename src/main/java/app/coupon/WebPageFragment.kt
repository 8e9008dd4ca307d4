/*
 * Builds a vertical page in code: a 22sp title over a WebView that loads the "url" argument.
 */
package app.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A page shown in the web view: its title over its link, loaded. */
class WebPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Without arguments or a "pageTitle", the title is empty.
        page.addView(TextView(requireContext()).apply { text = arguments?.getString("pageTitle").orEmpty(); textSize = 22f })
        // Without a "url" argument, an empty string is passed to loadUrl.
        page.addView(WebView(requireContext()).apply { loadUrl(arguments?.getString("url").orEmpty()) })
        return page
    }
}
