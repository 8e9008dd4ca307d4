package eventproxy

import eventlog.EventLogger
import eventsource.EventHandler
import eventsource.EventSource

/**
 * Stands for an event source that may not be ready: handlers registered while its source is
 * disabled are kept in pendingHandlers, and logged events go to logger.
 */
class DeferredEventProxy(@JvmField var source: EventSource, @JvmField val logger: EventLogger) {
    @JvmField
    val pendingHandlers = mutableListOf<EventHandler>()
}
