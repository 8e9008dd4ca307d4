package app.belvavio.compose

import androidx.compose.runtime.MutableState

/**
 * Stores the translated title in [textState].
 */
class TranslationSetterAlt(
	val textState: MutableState<String>
) : (Any?) -> Any? {
	/**
	 * p1 must be a String, otherwise this throws ClassCastException.
	 */
	override fun invoke(p1: Any?): Any {
		textState.value = p1 as String
		return Unit
	}
}
