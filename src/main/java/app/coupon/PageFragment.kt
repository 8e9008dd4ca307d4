/*
 * Shows one page. The title comes from the arguments and is shown at once. A coroutine bound to
 * the view lifecycle then fetches the page details through the view model's repository. Afterwards
 * it adds one text line: the first result's link, or an error message.
 */
package app.coupon

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.pagesData.PagesData
import base.ApiHelper
import core.BaseFragment
import i6.ApiService
import kotlinx.coroutines.launch
import l6.GetPageDetailsContinuation
import l6.WebviewRepository
import network.ServiceFactory
import viewmodel.WebviewViewModel

/** A page's own screen: its title, then the page as the API gives it by id. */
class PageFragment : BaseFragment() {
    override fun getViewModelClass() = WebviewViewModel::class.java

    override fun createViewModelFactory(): ApiHelper = WebviewRepository(ServiceFactory.create(apiProvider))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val page = view as LinearLayout
        val pageTitle = arguments?.getString("pageTitle").orEmpty()
        page.addView(TextView(requireContext()).apply { text = pageTitle; textSize = 22f })
        // The id and title come from the arguments, empty if absent; the second argument is an
        // empty string.
        val details = GetPageDetailsContinuation((fragmentViewModel as WebviewViewModel).repository, "", arguments?.getString("pageId").orEmpty(), pageTitle)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = ApiHelper.safeApiCall { details() as PagesData }
            // Any result other than success shows the fixed error text. A success with no entries
            // adds an empty line, because firstOrNull gives null.
            val text = if (result is ApiResult.ApiResultSuccess) result.data.firstOrNull()?.link else "Something went wrong"
            page.addView(TextView(requireContext()).apply { this.text = text })
        }
    }
}
