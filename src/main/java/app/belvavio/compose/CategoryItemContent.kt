/*
 * Draws one entry of the category list at a given position. invoke reads the position and Composer
 * from its arguments and skips the whole entry when the flags and the composer allow it. Otherwise
 * it emits nested box and row nodes that hold the item's image, its title and, for items with
 * children, an arrow. The title lives in a remembered MutableState that starts as item.title and
 * is handed to TextTranslator through a TranslationSetter, and the companion readers pull its
 * value back for Text. Clicks go through TagSelectAction to
 * AMSCategoryComposeView.onCategoryClick.
 */
package app.belvavio.compose

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import compose.BlendModeColorFilter
import compose.ComposeInternals
import compose.Text
import modifiers.itemDecoration
import v7.SelectOptionRow

/**
 * compact picks one of two layouts. showTrailing only matters when compact is true, where it puts
 * the title before the image and makes the whole row clickable. items is indexed directly by the
 * position argument, so that position must lie in 0 until items.size.
 */
@OptIn(InternalComposeApi::class)
class CategoryItemContent(
	val items: List<SelectOptionRow>,
	val compact: Boolean,
	val composeView: AMSCategoryComposeView,
	val showTrailing: Boolean
) : (Any?, Any?, Any?, Any?) -> Any? {

	/**
	 * p1 is never read. p2 must be a Number holding the position, p3 the Composer and p4 a Number
	 * of change flags, or the casts throw ClassCastException. Each start call below is closed by a
	 * matching end call in reverse order before returning, so any group or node added here must
	 * keep that pairing.
	 */
	override fun invoke(
		p1: Any?,
		p2: Any?,
		p3: Any?,
		p4: Any?
	): Any {
		val index = (p2 as Number).toInt()
		val composer = p3 as Composer
		val changedBits = (p4 as Number).toInt()
		// Only the index is compared to decide whether the item can be skipped.
		val changed = if (changedBits and 0x70 == 0)
			// Example: p4 = 0x80 has 0x70 clear, so it becomes 0x90 when composer.changed(index) is
			// false and 0xA0 when it is true.
			changedBits or (if (composer.changed(index)) 0x20 else 0x10) else changedBits
		// Worked through: 0x90 and 0x2D1 gives 0x90, so an unchanged index lets the entry skip
		// when composer.skipping is true. 0xA0 and 0x2D1 gives 0x80, so a changed index always
		// recomposes.
		if ((changed and 0x2D1 == 0x90) && composer.skipping) {
			// Skipping keeps what was emitted last time, so nothing in the else branch runs,
			// including the translate call.
			composer.skipToGroupEnd()
		} else {
			// A position outside items throws IndexOutOfBoundsException here, before any group is
			// opened.
			val item = this.items[index]
			// rememberedValue returns this marker for a slot that has never been written, and the
			// remember blocks below compare against it by identity.
			val emptyValue = Composer.Empty
			// The scope objects are only used as receivers with with(...), so that align and
			// weight, which belong to RowScope and BoxScope, can be added to plain Modifier
			// chains.
			val rowScope = ComposeInternals.ROW_SCOPE
			val rowAlignment = Alignment.CenterVertically
			val arrowAlignment = Alignment.CenterEnd
			val boxScope = ComposeInternals.BOX_SCOPE
			val boxAlignment = Alignment.TopStart
			val modifier = Modifier
			// The compact layout's outer box has a top gap that depends on position, while the
			// other layout always uses 20dp.
			if (compact) {
				composer.startReplaceableGroup(-155709541)
				// Example: index 0 gets 20dp above it and index 3 gets 10dp, so only the first
				// entry has the larger gap.
				val topPadding = if (index == 0) 20f else 10f
				val alignedModifier = modifier.fillMaxWidth().itemDecoration().background(Color.Transparent)
				val boxModifier = alignedModifier.padding(0.dp, topPadding.dp, 16.dp, 0.dp)
				// Every layout node below follows the same steps: get the measure policy, read the
				// compound key hash and local map, create or reuse the node, write the policy,
				// locals and key hash into it, then materialize the modifier.
				composer.startReplaceableGroup(733328855)
				val boxMeasurePolicy = ComposeInternals.rememberBoxMeasurePolicy(boxAlignment, false, composer)
				composer.startReplaceableGroup(-1323940314)
				val boxKeyHash = composer.compoundKeyHash
				val boxLocals = composer.currentCompositionLocalMap
				val nodeConstructor = ComposeInternals.NODE_CONSTRUCTOR
				val boxContent = ComposeInternals.modifierMaterializerOf(boxModifier)
				// invalidApplier() is called when composer.applier is not an Applier, and this check runs
				// before any node is created below.
				if (composer.applier !is Applier<*>) {
					ComposeInternals.invalidApplier()
				}
				// createNode runs while this slot is being inserted, and otherwise useNode picks
				// up the node already there, so one node stays per slot across passes.
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = ComposeInternals.SET_MEASURE_POLICY
				Updater<Any?>(composer).set(boxMeasurePolicy, setMeasurePolicy)
				val setLocals = ComposeInternals.SET_RESOLVED_COMPOSITION_LOCALS
				Updater<Any?>(composer).set(boxLocals, setLocals)
				val setKeyHash = ComposeInternals.SET_COMPOSITE_KEY_HASH
				// The key hash is stored in a slot next to the node, so apply writes it only when
				// inserting or when it differs from the stored one. An equal hash skips the write.
				if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
					composer.updateRememberedValue(boxKeyHash)
					composer.apply(boxKeyHash, setKeyHash)
				}
				boxContent(SkippableUpdater<Any?>(composer), composer, 0)
				composer.startReplaceableGroup(2058660585)
				// Trailing variant: the title comes first with weight 1, the image sits at the
				// end, and the row itself is clickable. No arrow is drawn here, even for items
				// with children.
				if (showTrailing) {
					composer.startReplaceableGroup(184546476)
					val trailingRowMods = modifier
						.fillMaxWidth()
						.background(composeView.itemBackgroundColor, RoundedCornerShape(10.dp))
						.padding(16.dp, 10.dp, 10.dp, 10.dp)
						.clickable(onClick = TagSelectAction(composeView, item))
					composer.startReplaceableGroup(693286680)
					val rowMeasurePolicy = ComposeInternals.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
					composer.startReplaceableGroup(-1323940314)
					val rowKeyHash = composer.compoundKeyHash
					val rowLocals = composer.currentCompositionLocalMap
					val rowContent = ComposeInternals.modifierMaterializerOf(trailingRowMods)
					if (composer.applier !is Applier<*>) {
						ComposeInternals.invalidApplier()
					}
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(nodeConstructor)
					} else {
						composer.useNode()
					}
					Updater<Any?>(composer).set(rowMeasurePolicy, setMeasurePolicy)
					Updater<Any?>(composer).set(rowLocals, setLocals)
					if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
						composer.updateRememberedValue(rowKeyHash)
						composer.apply(rowKeyHash, setKeyHash)
					}
					rowContent(SkippableUpdater<Any?>(composer), composer, 0)
					composer.startReplaceableGroup(2058660585)
					val defaultPadding = PaddingValues(0.dp, 30.dp, 10.dp, 30.dp)
					// Dense views drop the 30dp vertical padding around the title to 0dp and keep
					// 10dp on the end side.
					val titlePadding = if (composeView.isDense) PaddingValues(0.dp, 0.dp, 10.dp, 0.dp) else defaultPadding
					// The state is created only while the slot still holds the empty marker, so it
					// starts from item.title, or "" when that is null. It then keeps its value,
					// including any translation, across later passes at this position.
					composer.startReplaceableGroup(-492369756)
					var rememberedState = composer.rememberedValue()
					if (rememberedState === emptyValue) {
						rememberedState = mutableStateOf(item.title ?: "")
						composer.updateRememberedValue(rememberedState)
					}
					composer.endReplaceableGroup()
					val titleState = rememberedState as MutableState<String>
					val title = item.title ?: ""
					// The setter is rebuilt when the state object differs from the one seen on the
					// last pass or when no setter is stored yet. Otherwise the stored instance is
					// reused for translate.
					composer.startReplaceableGroup(1157296644)
					val stateChanged = composer.changed(titleState)
					var translationSetter = composer.rememberedValue()
					if (stateChanged || translationSetter === emptyValue) {
						translationSetter = TranslationSetter(titleState)
						composer.updateRememberedValue(translationSetter)
					}
					composer.endReplaceableGroup()
					// translate is called on every pass that is not skipped, and always with
					// item.title rather than the stored value. The setter writes whatever String
					// it receives into titleState.
					utils.TextTranslator.translate(title, translationSetter as (Any?) -> Any?)
					// Reading the state's value during composition subscribes this entry, so a
					// later write by the setter recomposes it with the new text.
					val text = readTitle(titleState)
					val rowModifier = with(rowScope) {
						modifier
							.padding(titlePadding)
							.weight(1.0f)
							.align(rowAlignment)
					}
					val titleTextStyle = composeView.titleTextStyle
					// Text shows the state's value, which is item.title until a translated string
					// is written.
					Text(
						text, rowModifier, composeView.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3,
						0, null, titleTextStyle, composer, 0, 3120, 55288
					)
					val imageModifier = modifier.width(70.dp).wrapContentHeight()
					val imageShape = composeView.imageShape
					// The image carries its own TagSelectAction for the same item, inside the
					// clickable row.
					AMSCategoryComposeView.categoryImage(
						composeView,
						item,
						with(rowScope) {
							imageModifier
								.background(composeView.imageBackgroundColor, imageShape)
								.aspectRatio(composeView.imageAspectRatio)
								.clickable(onClick = TagSelectAction(composeView, item))
								.clip(composeView.imageShape)
								.align(rowAlignment)
						},
						composer,
						520
					)
					// Closes, in reverse order, the row content group, the row node and the three
					// groups opened for this row and variant. The outer box is closed after the
					// if/else.
					composer.endReplaceableGroup()
					composer.endNode()
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
				} else {
					// Non-trailing compact variant: image first, then title, then an optional
					// arrow. The row has no click handler here, so the image, title and arrow each
					// carry one.
					composer.startReplaceableGroup(184548629)
					val titleStyle = modifier
						.fillMaxWidth()
						.background(composeView.itemBackgroundColor, RoundedCornerShape(10.dp))
						.padding(10.dp, 10.dp, 16.dp, 10.dp)
					composer.startReplaceableGroup(693286680)
					val rowMeasurePolicy = ComposeInternals.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
					composer.startReplaceableGroup(-1323940314)
					val rowKeyHash = composer.compoundKeyHash
					val rowLocals = composer.currentCompositionLocalMap
					val rowContent = ComposeInternals.modifierMaterializerOf(titleStyle)
					if (composer.applier !is Applier<*>) {
						ComposeInternals.invalidApplier()
					}
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(nodeConstructor)
					} else {
						composer.useNode()
					}
					Updater<Any?>(composer).set(rowMeasurePolicy, setMeasurePolicy)
					Updater<Any?>(composer).set(rowLocals, setLocals)
					if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
						composer.updateRememberedValue(rowKeyHash)
						composer.apply(rowKeyHash, setKeyHash)
					}
					rowContent(SkippableUpdater<Any?>(composer), composer, 0)
					composer.startReplaceableGroup(2058660585)
					val imageModifier = modifier.width(70.dp).wrapContentHeight()
					val imageShape = composeView.imageShape
					AMSCategoryComposeView.categoryImage(
						composeView,
						item,
						with(rowScope) {
							imageModifier
								.background(composeView.imageBackgroundColor, imageShape)
								.aspectRatio(composeView.imageAspectRatio)
								.clickable(onClick = TagSelectAction(composeView, item))
								.clip(composeView.imageShape)
								.align(rowAlignment)
						},
						composer,
						520
					)
					// Default title padding is 30dp above and below and 20dp at the end. Dense
					// views switch to 16dp at the start and no vertical padding.
					var titlePadding = PaddingValues(0.dp, 30.dp, 20.dp, 30.dp)
					if (composeView.isDense) {
						titlePadding = PaddingValues(16.dp, 0.dp, 20.dp, 0.dp)
					}
					// Same remember block, setter reuse and translate call as in the trailing
					// variant.
					composer.startReplaceableGroup(-492369756)
					var rememberedState = composer.rememberedValue()
					if (rememberedState === emptyValue) {
						rememberedState = mutableStateOf(item.title ?: "")
						composer.updateRememberedValue(rememberedState)
					}
					composer.endReplaceableGroup()
					val titleState = rememberedState as MutableState<String>
					val title = item.title ?: ""
					composer.startReplaceableGroup(1157296644)
					val stateChanged = composer.changed(titleState)
					var translationSetter = composer.rememberedValue()
					if (stateChanged || translationSetter === emptyValue) {
						translationSetter = TranslationSetter(titleState)
						composer.updateRememberedValue(translationSetter)
					}
					composer.endReplaceableGroup()
					utils.TextTranslator.translate(title, translationSetter as (Any?) -> Any?)
					val text = readLabel(titleState)
					val rowModifier = with(rowScope) {
						modifier
							.align(rowAlignment)
							.padding(titlePadding)
							.clickable(onClick = TagSelectAction(composeView, item))
							.weight(1.0f)
					}
					val titleTextStyle = composeView.titleTextStyle
					Text(
						text, rowModifier, composeView.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3,
						0, null, titleTextStyle, composer, 0, 3120, 55288
					)
					// A null list and an empty list both leave out the arrow box entirely, so no
					// extra node is emitted for items without children.
					val children = item.children
					if (children != null) {
						// The arrow is only shown for items that have children.
						if (!children.isEmpty()) {
							val arrowBoxModifier = with(rowScope) {
								modifier
									.padding(0.dp, 0.dp, 0.dp, 0.dp)
									.align(rowAlignment)
							}
							composer.startReplaceableGroup(733328855)
							val arrowMeasurePolicy = ComposeInternals.rememberBoxMeasurePolicy(boxAlignment, false, composer)
							composer.startReplaceableGroup(-1323940314)
							val arrowKeyHash = composer.compoundKeyHash
							val arrowLocals = composer.currentCompositionLocalMap
							val arrowContent = ComposeInternals.modifierMaterializerOf(arrowBoxModifier)
							if (composer.applier !is Applier<*>) {
								ComposeInternals.invalidApplier()
							}
							composer.startReusableNode()
							if (composer.inserting) {
								composer.createNode(nodeConstructor)
							} else {
								composer.useNode()
							}
							Updater<Any?>(composer).set(arrowMeasurePolicy, setMeasurePolicy)
							Updater<Any?>(composer).set(arrowLocals, setLocals)
							if (composer.inserting || composer.rememberedValue() != arrowKeyHash) {
								composer.updateRememberedValue(arrowKeyHash)
								composer.apply(arrowKeyHash, setKeyHash)
							}
							arrowContent(SkippableUpdater<Any?>(composer), composer, 0)
							composer.startReplaceableGroup(2058660585)
							// The arrow is drawn 14dp square at the CenterEnd of its box and has
							// its own click handler.
							val arrowPainter = ComposeInternals.painterResource(app.symenex.android.R.drawable.ic_arrow_next, composer)
							val arrowModifier = with(boxScope) {
								modifier
									.size(14.dp)
									.align(arrowAlignment)
							}.clickable(onClick = TagSelectAction(composeView, item))
							// The same tint feeds both filter branches below: textColor at half
							// its alpha.
							val tint = composeView.textColor.copy(alpha = 0.5f)
							// From API 29 the filter is the platform's BlendModeColorFilter; below
							// that, the same tint and SrcIn go into a PorterDuffColorFilter.
							ComposeInternals.Image(
								arrowPainter, "", arrowModifier, null, null, 0.0f,
								BlendModeColorFilter(
									tint, BlendMode.SrcIn,
									if (Build.VERSION.SDK_INT >= 29) android.graphics.BlendModeColorFilter(tint.toArgb(), android.graphics.BlendMode.SRC_IN)
									else PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
								),
								composer, 56, 56
							)
							// Closes the arrow box's content group, its node and its two layout
							// groups.
							composer.endReplaceableGroup()
							composer.endNode()
							composer.endReplaceableGroup()
							composer.endReplaceableGroup()
						}
					}
					// Closes this variant's row content group, the row node and the three groups
					// opened for it.
					composer.endReplaceableGroup()
					composer.endNode()
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
				}
				// Closes the outer compact box: its content group, its node, its two layout groups
				// and the compact group opened first.
				composer.endReplaceableGroup()
				composer.endNode()
				composer.endReplaceableGroup()
				composer.endReplaceableGroup()
				composer.endReplaceableGroup()
			} else {
				// Non-compact layout: a transparent full-width box with 20dp top and 16dp end
				// padding holds a rounded row in the item colour with image, title and optional
				// arrow. The image, title and arrow are each clickable.
				composer.startReplaceableGroup(-155703600)
				val fillWidth = modifier.fillMaxWidth()
				val backgroundColor = Color.Transparent
				val alignedModifier = fillWidth.background(backgroundColor)
				val boxModifier = alignedModifier.padding(0.dp, 20.dp, 16.dp, 0.dp)
				composer.startReplaceableGroup(733328855)
				val boxMeasurePolicy = ComposeInternals.rememberBoxMeasurePolicy(boxAlignment, false, composer)
				composer.startReplaceableGroup(-1323940314)
				val boxKeyHash = composer.compoundKeyHash
				val boxLocals = composer.currentCompositionLocalMap
				val nodeConstructor = ComposeInternals.NODE_CONSTRUCTOR
				val boxContent = ComposeInternals.modifierMaterializerOf(boxModifier)
				if (composer.applier !is Applier<*>) {
					ComposeInternals.invalidApplier()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = ComposeInternals.SET_MEASURE_POLICY
				Updater<Any?>(composer).set(boxMeasurePolicy, setMeasurePolicy)
				val setLocals = ComposeInternals.SET_RESOLVED_COMPOSITION_LOCALS
				Updater<Any?>(composer).set(boxLocals, setLocals)
				val setKeyHash = ComposeInternals.SET_COMPOSITE_KEY_HASH
				if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
					composer.updateRememberedValue(boxKeyHash)
					composer.apply(boxKeyHash, setKeyHash)
				}
				boxContent(SkippableUpdater<Any?>(composer), composer, 0)
				composer.startReplaceableGroup(2058660585)
				val horizontalAlignment = Alignment.Center
				// The row uses the view's item background, as in the compact layout, and is placed
				// with horizontalAlignment inside it.
				val rowBoxModifier = with(boxScope) {
					modifier
						.fillMaxWidth()
						.background(composeView.itemBackgroundColor, RoundedCornerShape(10.dp))
						.align(horizontalAlignment)
				}
				composer.startReplaceableGroup(693286680)
				val rowMeasurePolicy = ComposeInternals.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer)
				composer.startReplaceableGroup(-1323940314)
				val rowKeyHash = composer.compoundKeyHash
				val rowLocals = composer.currentCompositionLocalMap
				val rowContent = ComposeInternals.modifierMaterializerOf(rowBoxModifier)
				if (composer.applier !is Applier<*>) {
					ComposeInternals.invalidApplier()
				}
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(nodeConstructor)
				} else {
					composer.useNode()
				}
				Updater<Any?>(composer).set(rowMeasurePolicy, setMeasurePolicy)
				Updater<Any?>(composer).set(rowLocals, setLocals)
				if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
					composer.updateRememberedValue(rowKeyHash)
					composer.apply(rowKeyHash, setKeyHash)
				}
				rowContent(SkippableUpdater<Any?>(composer), composer, 0)
				composer.startReplaceableGroup(2058660585)
				val imageModifier = modifier.width(70.dp).wrapContentHeight()
				val imageShape = composeView.imageShape
				AMSCategoryComposeView.categoryImage(
					composeView,
					item,
					with(rowScope) {
						imageModifier
							.background(composeView.imageBackgroundColor, imageShape)
							.aspectRatio(composeView.imageAspectRatio)
							.clickable(onClick = TagSelectAction(composeView, item))
							.clip(composeView.imageShape)
							.align(rowAlignment)
					},
					composer,
					520
				)
				val defaultPadding = PaddingValues(0.dp, 20.dp, 16.dp, 20.dp)
				// Dense views drop the 20dp vertical title padding and use 16dp on both sides.
				// Otherwise the title has 20dp above and below and 16dp at the end.
				val titlePadding = if (composeView.isDense) PaddingValues(16.dp, 0.dp, 16.dp, 0.dp) else defaultPadding
				// Same remembered state, setter reuse and translate call as in the compact
				// layouts.
				composer.startReplaceableGroup(-492369756)
				var rememberedState = composer.rememberedValue()
				if (rememberedState === emptyValue) {
					rememberedState = mutableStateOf(item.title ?: "")
					composer.updateRememberedValue(rememberedState)
				}
				composer.endReplaceableGroup()
				val titleState = rememberedState as MutableState<String>
				val title = item.title ?: ""
				composer.startReplaceableGroup(1157296644)
				val stateChanged = composer.changed(titleState)
				var translationSetter = composer.rememberedValue()
				if (stateChanged || translationSetter === emptyValue) {
					translationSetter = TranslationSetter(titleState)
					composer.updateRememberedValue(translationSetter)
				}
				composer.endReplaceableGroup()
				utils.TextTranslator.translate(title, translationSetter as (Any?) -> Any?)
				val text = readCaption(titleState)
				val rowModifier = with(rowScope) {
					modifier
						.align(rowAlignment)
						.padding(titlePadding)
						.weight(1.0f)
				}.clickable(onClick = TagSelectAction(composeView, item))
				val titleTextStyle = composeView.titleTextStyle
				Text(
					text, rowModifier, composeView.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3,
					0, null, titleTextStyle, composer, 0, 3120, 55288
				)
				// As in the compact variant, the arrow needs a non-null, non-empty children list.
				val children = item.children
				if (children != null) {
					// The arrow is only shown for items that have children.
					if (!children.isEmpty()) {
						val arrowBoxModifier = with(rowScope) { modifier.align(rowAlignment) }
						composer.startReplaceableGroup(733328855)
						val arrowMeasurePolicy = ComposeInternals.rememberBoxMeasurePolicy(boxAlignment, false, composer)
						composer.startReplaceableGroup(-1323940314)
						val arrowKeyHash = composer.compoundKeyHash
						val arrowLocals = composer.currentCompositionLocalMap
						val arrowContent = ComposeInternals.modifierMaterializerOf(arrowBoxModifier)
						if (composer.applier !is Applier<*>) {
							ComposeInternals.invalidApplier()
						}
						composer.startReusableNode()
						if (composer.inserting) {
							composer.createNode(nodeConstructor)
						} else {
							composer.useNode()
						}
						Updater<Any?>(composer).set(arrowMeasurePolicy, setMeasurePolicy)
						Updater<Any?>(composer).set(arrowLocals, setLocals)
						if (composer.inserting || composer.rememberedValue() != arrowKeyHash) {
							composer.updateRememberedValue(arrowKeyHash)
							composer.apply(arrowKeyHash, setKeyHash)
						}
						arrowContent(SkippableUpdater<Any?>(composer), composer, 0)
						composer.startReplaceableGroup(2058660585)
						val arrowPainter = ComposeInternals.painterResource(app.symenex.android.R.drawable.ic_arrow_next, composer)
						val arrowModifier = with(boxScope) {
							modifier
								.size(14.dp)
								.align(arrowAlignment)
						}.clickable(onClick = TagSelectAction(composeView, item))
						// Same half-alpha tint and API 29 filter split as the compact arrow.
						val tint = composeView.textColor.copy(alpha = 0.5f)
						ComposeInternals.Image(
							arrowPainter, "", arrowModifier, null, null, 0.0f,
							BlendModeColorFilter(
								tint, BlendMode.SrcIn,
								if (Build.VERSION.SDK_INT >= 29) android.graphics.BlendModeColorFilter(tint.toArgb(), android.graphics.BlendMode.SRC_IN)
								else PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
							),
							composer, 56, 56
						)
						composer.endReplaceableGroup()
						composer.endNode()
						composer.endReplaceableGroup()
						composer.endReplaceableGroup()
					}
				}
				// Unwinds the row content group, row node and row groups, then the box content
				// group, box node, box groups and the non-compact group.
				composer.endReplaceableGroup()
				composer.endNode()
				composer.endReplaceableGroup()
				composer.endReplaceableGroup()
				composer.endReplaceableGroup()
				composer.endNode()
				composer.endReplaceableGroup()
				composer.endReplaceableGroup()
				composer.endReplaceableGroup()
			}
		}
		// The result is Unit whether or not the entry was skipped.
		return Unit
	}

	/**
	 * All three readers return textState.value unchanged, and each layout calls a different one.
	 */
	companion object {

		@JvmStatic
		fun readLabel(textState: MutableState<String>): String = textState.value

		@JvmStatic
		fun readTitle(textState: MutableState<String>): String = textState.value

		@JvmStatic
		fun readCaption(textState: MutableState<String>): String = textState.value
	}
}
