package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.defaultData.DefaultData
import l6.SplashRepository

/**
 * The start's loads: the default data and the dashboard, stored through ApiData in dashboard's
 * preferences.
 */
class SplashViewModel(val repository: SplashRepository, application: Application) : AndroidViewModel(application) {
    val dashboard: Context = application
    val defaultDataV1: MutableLiveData<ApiResult<DefaultData?>> = MutableLiveData()
    val defaultDataV2: MutableLiveData<ApiResult<DefaultData?>> = MutableLiveData()
}
