package h6

/** Told when the apps list can't be loaded for this client. */
interface AppsListener {
    fun onRequestFailed()
}
