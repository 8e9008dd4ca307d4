package config

/** The app's settings: the builder client's credentials and the environment it talks to. */
object AppConfig {
    var UDID: String = ""
    var AmsClientID: String = ""
    var AmsClientSecret: String = ""
    var demoMode: Boolean = false
    var clientOverride: Boolean = false
    var environment: String = "live"
    var webUrl: String = ""
    var appKey: String = ""
    /** Screens that check the network go on as if online. */
    var assumeOnline: Boolean = false
}
