package app.belvavio.compose

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.fragment.app.a1_2
import c0.n1_2
import c0.t1_2
import c0.u1_2
import c0.w1_2
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import m0.m6_2
import modifiers.itemDecoration
import s0.g1_2
import s0.i3_2
import s0.n2_2
import v7.SelectOptionRow
import z.q0_2

/**
 * Item content for the category list. With compact and showTrailing the title comes first and the
 * image follows, with no arrow; every other layout shows image, title, then an arrow for items
 * with children.
 */
class CategoryItemContent(
	val items: List<SelectOptionRow>,
	val compact: Boolean,
	val composeView: AMSCategoryComposeView,
	val showTrailing: Boolean
) : kotlin.jvm.internal.Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

	/**
	 * p2 is the item index, p3 the composer and p4 the change bits; p1 is not read.
	 */
	override fun invoke(
		p1: Any?,
		p2: Any?,
		p3: Any?,
		p4: Any?
	): Any {
		val index = (p2 as Number).toInt()
		val composer = p3 as s0.j_2
		val changedCompositionLocal = (p4 as Number).toInt()
		// Only the index is compared to decide whether the item can be skipped.
		val changed = if (changedCompositionLocal and 0x70 == 0)
			// Example: p4 = 0x80 has 0x70 clear, so it becomes 0x90 when composer.i(index) is
			// false and 0xA0 when it is true.
			changedCompositionLocal or (if (composer.i(index)) 0x20 else 0x10) else changedCompositionLocal
		// The masked bits must equal 0x90: 0x10 and 0x80 set, 0x01, 0x40 and 0x200 clear. 0x90
		// passes; 0xA0 masks to 0x80 and does not.
		if ((changed and 0x2D1 == 0x90) && composer.u()) {
			composer.y()
		} else {
			// Throws IndexOutOfBoundsException when index falls outside items.
			val item = this.items[index]
			val emptyValue = s0.j_2.a_2.a
			val rowScope = w1_2.a
			val rowAlignment = e1.a_2.a_3.i
			val arrowAlignment = e1.a_2.a_3.f
			val boxScope = androidx.compose.foundation.layout.c_2.a
			val boxAlignment = e1.a_2.a_3.a
			val modifier = androidx.compose.ui.e_2.a_2.b
			if (compact) {
				composer.e(-155709541)
				// Only index 0 gets 20f top padding and every later item gets 10f; the non-compact
				// branch uses 20f for all items.
				val topPadding = if (index == 0) 20f else 10f
				val alignedModifier = androidx.compose.foundation.c_2.c(
					androidx.compose.foundation.layout.g_2.f(modifier).itemDecoration(),
					k1.w_2.g
				)
				val boxModifier = androidx.compose.foundation.layout.f_2.g(alignedModifier, 0f, topPadding, 16f, 0f)
				composer.e(733328855)
				val boxMeasurePolicy = c0.i_2.c(boxAlignment, false, composer)
				composer.e(-1323940314)
				val boxKeyHash = composer.E()
				val boxLocals = composer.A()
				val nodeConstructor = z1.e_2.a_2.b_4
				val boxContent = x1.t.a(boxModifier)
				// aj.t.F() is called when composer.w() is not an s0.d_2, and this check runs
				// before any node is created below.
				if (composer.w() !is s0.d_2) {
					aj.t.F()
				}
				composer.t()
				if (composer.m()) {
					composer.J(nodeConstructor)
				} else {
					composer.C()
				}
				val setMeasurePolicy = z1.e_2.a_2.f_4
				i3_2.a(composer, boxMeasurePolicy, setMeasurePolicy)
				val setLocals = z1.e_2.a_2.e_4
				i3_2.a(composer, boxLocals, setLocals)
				val setKeyHash = z1.e_2.a_2.i
				// boxKeyHash is written on first creation, or when the stored value differs from
				// it.
				if (composer.m() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), boxKeyHash)) {
					ab.a_2.g(boxKeyHash, composer, boxKeyHash, setKeyHash)
				}
				a1_2.i(0, boxContent, n2_2(composer), composer, 2058660585)
				if (showTrailing) {
					composer.e(184546476)
					val trailingRowMods = androidx.compose.foundation.e_2.c(
						androidx.compose.foundation.layout.f_2.g(
							androidx.compose.foundation.c_2.a(
								androidx.compose.foundation.layout.g_2.f(modifier),
								composeView.itemBackgroundColor,
								i0.g_2.a(10f),
								4
							),
							16f,
							10f,
							10f,
							10f
						),
						TagSelectAction(composeView, item)
					)
					composer.e(693286680)
					val rowMeasurePolicy = t1_2.a(c0.c_2.a, rowAlignment, composer)
					composer.e(-1323940314)
					val rowKeyHash = composer.E()
					val rowLocals = composer.A()
					val rowContent = x1.t.a(trailingRowMods)
					if (composer.w() !is s0.d_2) {
						aj.t.F()
					}
					composer.t()
					if (composer.m()) {
						composer.J(nodeConstructor)
					} else {
						composer.C()
					}
					if (bi.d_2.d(composer, rowMeasurePolicy, setMeasurePolicy, composer, rowLocals, setLocals) ||
						!kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), rowKeyHash)
					) {
						ab.a_2.g(rowKeyHash, composer, rowKeyHash, setKeyHash)
					}
					a1_2.i(0, rowContent, n2_2(composer), composer, 2058660585)
					val defaultPadding = n1_2(0f, 30f, 10f, 30f)
					// Dense mode turns both 30f values into 0f and keeps the 10f entry.
					val titlePadding = if (composeView.isDense) n1_2(0f, 0f, 10f, 0f) else defaultPadding
					composer.e(-492369756)
					var rememberedState = composer.f()
					// Built only while the slot still holds emptyValue, so later passes keep the
					// stored state instead of resetting it. A null title starts as an empty
					// string.
					if (rememberedState === emptyValue) {
						rememberedState = cj.o_2.L(item.title ?: "")
						composer.D(rememberedState)
					}
					composer.G()
					val titleState = rememberedState as g1_2<String>
					val title = item.title ?: ""
					composer.e(1157296644)
					val stateChanged = composer.I(titleState)
					var translationSetter = composer.f()
					// Rebuilt when titleState differs or nothing is stored yet, so the stored
					// setter holds the current state object.
					if (stateChanged || translationSetter === emptyValue) {
						translationSetter = TranslationSetter(titleState)
						composer.D(translationSetter)
					}
					composer.G()
					// title is the raw item title. The text shown below is read from titleState,
					// which the setter built above is given.
					utils.TextTranslator.translate(title, translationSetter as (Any?) -> Any?)
					val text = readTitle(titleState)
					val rowModifier = rowScope.b(
						u1_2.a(androidx.compose.foundation.layout.f_2.c(modifier, titlePadding), 1.0f)
					)
					val titleTextStyle = composeView.titleTextStyle
					m6_2.b(
						text, rowModifier, composeView.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3,
						0, null, titleTextStyle, composer, 0, 3120, 55288
					)
					val imageModifier = androidx.compose.foundation.layout.g_2.c(
						androidx.compose.foundation.layout.g_2.q(modifier, 70f)
					)
					val imageShape = composeView.imageShape
					AMSCategoryComposeView.categoryImage(
						composeView,
						item,
						rowScope.b(
							aj.t.l(
								androidx.compose.foundation.e_2.c(
									androidx.compose.foundation.layout.b_2.a(
										androidx.compose.foundation.c_2.b(
											imageModifier,
											composeView.imageBackgroundColor,
											imageShape
										),
										composeView.imageAspectRatio
									),
									TagSelectAction(composeView, item)
								),
								composeView.imageShape
							)
						),
						composer,
						520
					)
					// This five-call tail ends every row block in this file; changing the nesting
					// above means changing the tail to match.
					composer.G()
					composer.H()
					composer.G()
					composer.G()
					composer.G()
				} else {
					composer.e(184548629)
					val titleStyle = androidx.compose.foundation.layout.f_2.g(
						androidx.compose.foundation.c_2.a(
							androidx.compose.foundation.layout.g_2.f(modifier),
							composeView.itemBackgroundColor,
							i0.g_2.a(10f),
							4
						),
						10f,
						10f,
						16f,
						10f
					)
					composer.e(693286680)
					val rowMeasurePolicy = t1_2.a(c0.c_2.a, rowAlignment, composer)
					composer.e(-1323940314)
					val rowKeyHash = composer.E()
					val rowLocals = composer.A()
					val rowContent = x1.t.a(titleStyle)
					if (composer.w() !is s0.d_2) {
						aj.t.F()
					}
					composer.t()
					if (composer.m()) {
						composer.J(nodeConstructor)
					} else {
						composer.C()
					}
					if (bi.d_2.d(composer, rowMeasurePolicy, setMeasurePolicy, composer, rowLocals, setLocals) ||
						!kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), rowKeyHash)
					) {
						ab.a_2.g(rowKeyHash, composer, rowKeyHash, setKeyHash)
					}
					a1_2.i(0, rowContent, n2_2(composer), composer, 2058660585)
					val imageModifier = androidx.compose.foundation.layout.g_2.c(
						androidx.compose.foundation.layout.g_2.q(modifier, 70f)
					)
					val imageShape = composeView.imageShape
					AMSCategoryComposeView.categoryImage(
						composeView,
						item,
						rowScope.b(
							aj.t.l(
								androidx.compose.foundation.e_2.c(
									androidx.compose.foundation.layout.b_2.a(
										androidx.compose.foundation.c_2.b(
											imageModifier,
											composeView.imageBackgroundColor,
											imageShape
										),
										composeView.imageAspectRatio
									),
									TagSelectAction(composeView, item)
								),
								composeView.imageShape
							)
						),
						composer,
						520
					)
					// Dense mode replaces (0f, 30f, 20f, 30f) with (16f, 0f, 20f, 0f).
					var titlePadding = n1_2(0f, 30f, 20f, 30f)
					if (composeView.isDense) {
						titlePadding = n1_2(16f, 0f, 20f, 0f)
					}
					composer.e(-492369756)
					var rememberedState = composer.f()
					if (rememberedState === emptyValue) {
						rememberedState = cj.o_2.L(item.title ?: "")
						composer.D(rememberedState)
					}
					composer.G()
					val titleState = rememberedState as g1_2<String>
					val title = item.title ?: ""
					composer.e(1157296644)
					val stateChanged = composer.I(titleState)
					var translationSetter = composer.f()
					if (stateChanged || translationSetter === emptyValue) {
						translationSetter = TranslationSetter(titleState)
						composer.D(translationSetter)
					}
					composer.G()
					utils.TextTranslator.translate(title, translationSetter as (Any?) -> Any?)
					val text = readLabel(titleState)
					val rowModifier = u1_2.a(
						androidx.compose.foundation.e_2.c(
							androidx.compose.foundation.layout.f_2.c(rowScope.b(modifier), titlePadding),
							TagSelectAction(composeView, item)
						),
						1.0f
					)
					val titleTextStyle = composeView.titleTextStyle
					m6_2.b(
						text, rowModifier, composeView.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3,
						0, null, titleTextStyle, composer, 0, 3120, 55288
					)
					val children = item.children
					if (children != null) {
						// The arrow is only shown for items that have children.
						if (!children.isEmpty()) {
							val arrowBoxModifier = rowScope.b(
								androidx.compose.foundation.layout.f_2.g(modifier, 0f, 0f, 0f, 0f)
							)
							composer.e(733328855)
							val arrowMeasurePolicy = c0.i_2.c(boxAlignment, false, composer)
							composer.e(-1323940314)
							val arrowKeyHash = composer.E()
							val arrowLocals = composer.A()
							val arrowContent = x1.t.a(arrowBoxModifier)
							if (composer.w() !is s0.d_2) {
								aj.t.F()
							}
							composer.t()
							if (composer.m()) {
								composer.J(nodeConstructor)
							} else {
								composer.C()
							}
							if (bi.d_2.d(composer, arrowMeasurePolicy, setMeasurePolicy, composer, arrowLocals, setLocals) ||
								!kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), arrowKeyHash)
							) {
								ab.a_2.g(arrowKeyHash, composer, arrowKeyHash, setKeyHash)
							}
							a1_2.i(0, arrowContent, n2_2(composer), composer, 2058660585)
							val arrowPainter = d2.d_2.a(app.symenex.android.R.drawable.ic_arrow_next, composer)
							val arrowModifier = androidx.compose.foundation.e_2.c(
								boxScope.b(androidx.compose.foundation.layout.g_2.n(modifier, 14f), arrowAlignment),
								TagSelectAction(composeView, item)
							)
							// The same tint feeds both filter branches below: textColor passed
							// through k1.w_2.b with 0.5f.
							val tint = k1.w_2.b(composeView.textColor, 0.5f)
							// From API 29 the filter comes from k1.o_2; below that, the same tint
							// and mode 5 go into a PorterDuffColorFilter.
							q0_2.a(
								arrowPainter, "", arrowModifier, null, null, 0.0f,
								k1.n_2(
									tint, 5,
									if (Build.VERSION.SDK_INT >= 29) k1.o_2.a.a(tint, 5)
									else PorterDuffColorFilter(k1.y_2.i(tint), k1.a_2.b(5))
								),
								composer, 56, 56
							)
							ab.b_2.d(composer)
						}
					}
					composer.G()
					composer.H()
					composer.G()
					composer.G()
					composer.G()
				}
				composer.G()
				composer.H()
				composer.G()
				composer.G()
				composer.G()
			} else {
				// Non-compact layout: every item gets the same 20f top padding, whatever its
				// index.
				composer.e(-155703600)
				val fillWidth = androidx.compose.foundation.layout.g_2.f(modifier)
				val backgroundColor = k1.w_2.g
				val alignedModifier = androidx.compose.foundation.c_2.c(fillWidth, backgroundColor)
				val boxModifier = androidx.compose.foundation.layout.f_2.g(alignedModifier, 0f, 20f, 16f, 0f)
				composer.e(733328855)
				val boxMeasurePolicy = c0.i_2.c(boxAlignment, false, composer)
				composer.e(-1323940314)
				val boxKeyHash = composer.E()
				val boxLocals = composer.A()
				val nodeConstructor = z1.e_2.a_2.b_4
				val boxContent = x1.t.a(boxModifier)
				if (composer.w() !is s0.d_2) {
					aj.t.F()
				}
				composer.t()
				if (composer.m()) {
					composer.J(nodeConstructor)
				} else {
					composer.C()
				}
				val setMeasurePolicy = z1.e_2.a_2.f_4
				i3_2.a(composer, boxMeasurePolicy, setMeasurePolicy)
				val setLocals = z1.e_2.a_2.e_4
				i3_2.a(composer, boxLocals, setLocals)
				val setKeyHash = z1.e_2.a_2.i
				if (composer.m() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), boxKeyHash)) {
					ab.a_2.g(boxKeyHash, composer, boxKeyHash, setKeyHash)
				}
				// Here boxContent is invoked directly and e(2058660585) is called on its own. The
				// other blocks pass that same number to a1_2.i.
				boxContent.d(n2_2(composer), composer, 0)
				composer.e(2058660585)
				val horizontalAlignment = e1.a_2.a_3.e
				// The row uses the view's item background, as in the compact layout, and is placed
				// with horizontalAlignment inside it.
				val rowBoxModifier = boxScope.b(
					androidx.compose.foundation.c_2.a(
						androidx.compose.foundation.layout.g_2.f(modifier),
						composeView.itemBackgroundColor,
						i0.g_2.a(10f),
						4
					),
					horizontalAlignment
				)
				composer.e(693286680)
				val rowMeasurePolicy = t1_2.a(c0.c_2.a, rowAlignment, composer)
				composer.e(-1323940314)
				val rowKeyHash = composer.E()
				val rowLocals = composer.A()
				val rowContent = x1.t.a(rowBoxModifier)
				if (composer.w() !is s0.d_2) {
					aj.t.F()
				}
				composer.t()
				if (composer.m()) {
					composer.J(nodeConstructor)
				} else {
					composer.C()
				}
				if (bi.d_2.d(composer, rowMeasurePolicy, setMeasurePolicy, composer, rowLocals, setLocals) ||
					!kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), rowKeyHash)
				) {
					ab.a_2.g(rowKeyHash, composer, rowKeyHash, setKeyHash)
				}
				a1_2.i(0, rowContent, n2_2(composer), composer, 2058660585)
				val imageModifier = androidx.compose.foundation.layout.g_2.c(
					androidx.compose.foundation.layout.g_2.q(modifier, 70f)
				)
				val imageShape = composeView.imageShape
				AMSCategoryComposeView.categoryImage(
					composeView,
					item,
					rowScope.b(
						aj.t.l(
							androidx.compose.foundation.e_2.c(
								androidx.compose.foundation.layout.b_2.a(
									androidx.compose.foundation.c_2.b(
										imageModifier,
										composeView.imageBackgroundColor,
										imageShape
									),
									composeView.imageAspectRatio
								),
								TagSelectAction(composeView, item)
							),
							composeView.imageShape
						)
					),
					composer,
					520
				)
				val defaultPadding = n1_2(0f, 20f, 16f, 20f)
				// Dense mode swaps (0f, 20f, 16f, 20f) for (16f, 0f, 16f, 0f).
				val titlePadding = if (composeView.isDense) n1_2(16f, 0f, 16f, 0f) else defaultPadding
				composer.e(-492369756)
				var rememberedState = composer.f()
				if (rememberedState === emptyValue) {
					rememberedState = cj.o_2.L(item.title ?: "")
					composer.D(rememberedState)
				}
				composer.G()
				val titleState = rememberedState as g1_2<String>
				val title = item.title ?: ""
				composer.e(1157296644)
				val stateChanged = composer.I(titleState)
				var translationSetter = composer.f()
				if (stateChanged || translationSetter === emptyValue) {
					translationSetter = TranslationSetter(titleState)
					composer.D(translationSetter)
				}
				composer.G()
				utils.TextTranslator.translate(title, translationSetter as (Any?) -> Any?)
				val text = readCaption(titleState)
				val rowModifier = androidx.compose.foundation.e_2.c(
					u1_2.a(androidx.compose.foundation.layout.f_2.c(rowScope.b(modifier), titlePadding), 1.0f),
					TagSelectAction(composeView, item)
				)
				val titleTextStyle = composeView.titleTextStyle
				m6_2.b(
					text, rowModifier, composeView.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3,
					0, null, titleTextStyle, composer, 0, 3120, 55288
				)
				val children = item.children
				if (children != null) {
					// The arrow is only shown for items that have children.
					if (!children.isEmpty()) {
						// Unlike the compact branch, the arrow box gets no zero padding modifier.
						val arrowBoxModifier = rowScope.b(modifier)
						composer.e(733328855)
						val arrowMeasurePolicy = c0.i_2.c(boxAlignment, false, composer)
						composer.e(-1323940314)
						val arrowKeyHash = composer.E()
						val arrowLocals = composer.A()
						val arrowContent = x1.t.a(arrowBoxModifier)
						if (composer.w() !is s0.d_2) {
							aj.t.F()
						}
						composer.t()
						if (composer.m()) {
							composer.J(nodeConstructor)
						} else {
							composer.C()
						}
						if (bi.d_2.d(composer, arrowMeasurePolicy, setMeasurePolicy, composer, arrowLocals, setLocals) ||
							!kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), arrowKeyHash)
						) {
							ab.a_2.g(arrowKeyHash, composer, arrowKeyHash, setKeyHash)
						}
						a1_2.i(0, arrowContent, n2_2(composer), composer, 2058660585)
						val arrowPainter = d2.d_2.a(app.symenex.android.R.drawable.ic_arrow_next, composer)
						val arrowModifier = androidx.compose.foundation.e_2.c(
							boxScope.b(androidx.compose.foundation.layout.g_2.n(modifier, 14f), arrowAlignment),
							TagSelectAction(composeView, item)
						)
						val tint = k1.w_2.b(composeView.textColor, 0.5f)
						q0_2.a(
							arrowPainter, "", arrowModifier, null, null, 0.0f,
							k1.n_2(
								tint, 5,
								if (Build.VERSION.SDK_INT >= 29) k1.o_2.a.a(tint, 5)
								else PorterDuffColorFilter(k1.y_2.i(tint), k1.a_2.b(5))
							),
							composer, 56, 56
						)
						ab.b_2.d(composer)
					}
				}
				// These nine calls close both the row and the outer box; the compact branch splits
				// the same sequence across two places.
				composer.G()
				composer.H()
				composer.G()
				composer.G()
				composer.G()
				composer.H()
				composer.G()
				composer.G()
				composer.G()
			}
		}
		return Unit
	}

	companion object {

		/**
		 * All three readers return textState.value, and each layout branch calls its own one.
		 */
		@JvmStatic
		fun readLabel(textState: g1_2<String>): String = textState.value

		@JvmStatic
		fun readTitle(textState: g1_2<String>): String = textState.value

		@JvmStatic
		fun readCaption(textState: g1_2<String>): String = textState.value
	}
}
