package actions

/** Something the start screen does once it is ready. */
fun interface PendingAction {
    fun run()
}
