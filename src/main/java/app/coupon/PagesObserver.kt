package app.coupon

import androidx.lifecycle.Observer
import app.symenex.android.network.ApiData
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.pagesData.PagesData

/** All the shop's pages, loaded at once: kept for the taps and saved for the "more pages" list. */
class PagesObserver(private val fragment: PagesListFragment) : Observer<ApiResult<PagesData>> {
    override fun onChanged(value: ApiResult<PagesData>) {
        if (value !is ApiResult.ApiResultSuccess) return fragment.showError()
        fragment.addPages(value.data)
        ApiData.instance!!.saveValues(fragment.requireContext(), value.data)
    }
}
