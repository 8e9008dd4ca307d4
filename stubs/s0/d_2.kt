/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package s0

/** Applier. */
typealias d_2 = androidx.compose.runtime.Applier<*>
