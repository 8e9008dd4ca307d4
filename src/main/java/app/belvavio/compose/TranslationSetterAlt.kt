package app.belvavio.compose

import s0.g1_2

/**
 * Stores the translated title in [textState].
 */
class TranslationSetterAlt(
	val textState: g1_2<String>
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
	/**
	 * p1 must be a String, otherwise this throws ClassCastException.
	 */
	override fun invoke(p1: Any?): Any {
		textState.setValue(p1 as String)
		return Unit
	}
}
