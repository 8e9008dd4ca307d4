package l6

import app.symenex.android.network.models.pagesData.PagesData
import base.ApiHelper
import i6.ApiService
import java.io.IOException

/**
 * The shop's pages. Each page of results is kept in the offline map under its page number, and
 * answered from there when the network fails.
 */
class PagesRepository(
    val apiService: ApiService
) : ApiHelper() {

    suspend fun getPages(apiUrl: String, query: HashMap<String, Any?>, offlineMap: HashMap<String, Any>): PagesData {
        val key = query["page"].toString()
        return try {
            apiService.getPages(apiUrl, buildHeaders(), query).also { offlineMap[key] = it }
        } catch (e: IOException) {
            offlineMap[key] as? PagesData ?: throw e
        }
    }
}
