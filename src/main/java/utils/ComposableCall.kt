package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Draws content through composer from code that is handed the composer instead of being a
 * composable itself: a composable lambda is, when run, a function of the composer and its change bits.
 */
@Suppress("UNCHECKED_CAST")
fun drawWith(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)
