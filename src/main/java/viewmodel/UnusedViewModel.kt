/*
 * Declares a view model that takes an UnusedRepository and keeps one private LiveData holder for
 * an ApiResult of any type.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.repository.UnusedRepository

class UnusedViewModel(
    repository: UnusedRepository
): ViewModel() {

    private val productImages: MutableLiveData<ApiResult<Any>> = MutableLiveData()

}
