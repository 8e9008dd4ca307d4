package app.belvavio.compose

import androidx.compose.runtime.MutableState

/** Stores the translated title in [titleState]. */
class OverlayTitleUpdate(
    private val titleState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(title: String) {
        titleState.value = title
    }
}
