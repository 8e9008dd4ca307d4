package provider

/** Gives a directory path when asked. */
interface ValueProvider {
    fun getDirPath(): String?
}
