package api

/**
 * The API addresses, a setting: MainActivity sets them for its environment, and a run or a test
 * points them at another server.
 */
object ApiUrls {
    var wpApiBase: String = "https://wordpress.api.builder.example"
    var wpV2ApiBase: String = "https://v2.wordpress.api.builder.example"
    var wpApiAlt: String = "https://wordpress.api.builder.example"
    var wpV2ApiPath: String = "https://v2.wordpress.api.builder.example/api"
    var adminApiBase: String = "https://admin.builder.example/api/"
}
