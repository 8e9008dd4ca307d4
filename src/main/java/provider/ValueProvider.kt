package provider

/** Gives a value when asked. */
interface ValueProvider {
    fun c(): Any?
}
