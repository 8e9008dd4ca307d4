package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.symenex.android.network.ApiResult
import app.symenex.android.network.models.defaultData.AppSettings
import app.symenex.android.network.models.defaultData.DefaultData
import l6.DefaultErrorRepository

/**
 * The retry after a failed start: reloads the default data, the settings and the dashboard.
 * The dashboard is stored through ApiData in dashboard's preferences.
 */
class DefaultErrorViewModel(val repository: DefaultErrorRepository, application: Application) : AndroidViewModel(application) {
    val dashboard: Context = application
    val defaultDataV2: MutableLiveData<ApiResult<DefaultData?>> = MutableLiveData()
    val settings: MutableLiveData<ApiResult<AppSettings>> = MutableLiveData()
}
