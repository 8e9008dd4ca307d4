package eventstore

/** Stored events: rows of an id with key-value pairs, read back by operations over a cursor. */
class EventStore {
    /** Works on what a query gives. */
    interface Operation {
        fun apply(input: Any?): Any?
    }

    /** One key-value pair of an event. */
    data class KeyValue(val key: String?, val value: String?)
}
