package eventlog

import android.os.Bundle

/** Logs an event's parameters. */
interface EventLogger {
    fun log(bundle: Bundle)
}
