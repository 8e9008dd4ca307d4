/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package cj

import s0.g1_2

object o_2 {
    /** mutableStateOf(value). */
    fun <T> L(value: T) = g1_2(value)
}
