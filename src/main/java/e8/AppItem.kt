package e8

/** An app of the builder account, as the apps list shows it. */
class AppItem {
    var name: String? = null
    var id: Int? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var image: String? = null
    var type: String? = null
}
