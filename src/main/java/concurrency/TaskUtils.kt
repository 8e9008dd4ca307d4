package concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskUtils {
    /** Where task continuations run. */
    @JvmField
    val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()
}
