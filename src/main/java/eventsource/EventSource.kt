package eventsource

/** Gives events to the handlers registered on it. */
interface EventSource {
    fun register(listener: EventHandler)
}

/** Receives a source's events. */
interface EventHandler

/** A source that is switched off: it takes handlers and gives them nothing. */
class DisabledEventSource : EventSource {
    override fun register(listener: EventHandler) {}
}
