package app.symenex.android.network.models.notifications

/** What a notification that launched the app points at. */
class NotificationHandler {
    var item_title: String = ""
    var item_id: String = ""
    var slug: String = ""
    var item_type: String = ""
    var web_view_url: String = ""
    var post_type: String = ""
    var rest_base: String = ""
}
