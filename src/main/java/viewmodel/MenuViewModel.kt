/*
 * View model exposing two menu results as LiveData, filled by separate suspend functions that
 * share its repository.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.customMenu.CustomMenu
import l6.MenuRepository

class MenuViewModel(val repository: MenuRepository) : ViewModel() {

    /**
     * Empty until a menu coroutine assigns it.
     */
    val primaryMenu: MutableLiveData<ApiResult<CustomMenu?>> = MutableLiveData()
    val secondaryMenu: MutableLiveData<ApiResult<CustomMenu?>> = MutableLiveData()
}
