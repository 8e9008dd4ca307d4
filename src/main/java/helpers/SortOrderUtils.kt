package helpers

import android.content.Context
import app.symenex.android.network.models.notifications.NotificationHandler
import config.AppConfig

/** The app's launch state: the builder client's credentials and the notification it opens. */
object SortOrderUtils {
    var isFromNotification = false
    var pendingNotification: NotificationHandler? = null
    var isFromMultiSite = false

    /** Splits a stored sort option "orderBy:order" into (orderBy, order). */
    @JvmStatic
    fun parseSortOrder(option: String): Pair<String, String> =
        Pair(option.substringBefore(":"), option.substringAfter(":", "desc"))

    /** Stores the client's credentials for this run and the next ones. */
    fun setClientCredentials(context: Context, clientId: String, clientSecret: String, udid: String) {
        AppConfig.AmsClientID = clientId
        AppConfig.AmsClientSecret = clientSecret
        AppConfig.UDID = udid
        context.getSharedPreferences("client", Context.MODE_PRIVATE).edit()
            .putString("client_id", clientId).putString("client_secret", clientSecret).putString("udid", udid).apply()
    }
}
