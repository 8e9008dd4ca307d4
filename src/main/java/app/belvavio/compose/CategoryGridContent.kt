/*
 * Builds the cells of a lazy category grid, one per item. Each cell is either a card with the
 * title over the image or an image with the title below it, chosen by view.titleOverImage. Both
 * layouts load the image asynchronously, using the same placeholder resource while loading and on
 * error. Both show the title from a remembered state that is passed to TextTranslator.translate,
 * and clicks go to an OverlayItemClickAction built for that view and item.
 */
package app.belvavio.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.appmysite.baselibrary.belvaVio.AMSCategoryComposeView
import kotlin.jvm.internal.Ref
import model.CategoryItem
import modifiers.itemDecoration
import utils.Logger
import utils.TextTranslator

/**
 * Returns a LazyGridScope builder instead of emitting content. The caller applies it inside a lazy
 * grid, which then asks for items.size cells.
 */
fun CategoryGridContent(
    items: List<CategoryItem>,
    view: AMSCategoryComposeView,
    placeholderRes: Ref.IntRef,
    textStyle: TextStyle
): LazyGridScope.() -> Unit = {
    items(items.size) {
        // The grid supplies the index used to read items, so the list must not shrink while the
        // grid still holds this builder.
        CategoryItemContentInline(items, view, placeholderRes, textStyle, it)
    }
}

@Composable
private fun CategoryItemContentInline(
    items: List<CategoryItem>,
    view: AMSCategoryComposeView,
    placeholderRes: Ref.IntRef,
    textStyle: TextStyle,
    index: Int
) {
    val item = items[index]
    // Logs the image URL on every composition of the cell, including recompositions.
    Logger.log("Base Library", "Image --- ${item.imageUrl}")
    if (view.titleOverImage) {
        // Card with the title drawn over the image
        Box(
            modifier = Modifier
                .padding(0.dp, 16.dp, 16.dp, 0.dp)
                .itemDecoration()
                .background(Color.Transparent, view.shape)
                .clip(view.shape)
                .aspectRatio(view.imageAspectRatio)
                .clickable(onClick = OverlayItemClickAction(view, item))
        ) {
            // When showImage is false, the card keeps its aspect ratio and still shows the overlay
            // and title, with no picture.
            if (view.showImage) {
                val painter = rememberAsyncImagePainter(
                    model = item.imageUrl,
                    placeholder = painterResource(placeholderRes.element),
                    error = painterResource(placeholderRes.element)
                )
                // Crop is chosen when there is no style or when style.cropImage is true. For
                // example, a non-null style with cropImage false gives FillWidth.
                val style = view.style
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent, view.shape)
                        .aspectRatio(view.imageAspectRatio)
                        .clip(view.shape)
                        .clickable(onClick = OverlayItemClickAction(view, item)),
                    contentScale = if (style == null || style.cropImage) ContentScale.Crop else ContentScale.FillWidth
                )
            }
            // Drawn after the image, so the Box stacks it on top and tints the picture with
            // overlayBrush in the same shape and ratio. The title is drawn last and sits above
            // both.
            Box(
                modifier = Modifier
                    .background(view.overlayBrush, view.shape)
                    .clip(view.shape)
                    .aspectRatio(view.imageAspectRatio)
            )
            // Starts with the untranslated title, or an empty string when the title is null, and
            // is kept across recompositions.
            val titleState = remember { mutableStateOf(item.title ?: "") }
            // Runs on every composition. Keying remember on titleState keeps one
            // OverlayTitleUpdate instance for as long as the state object stays the same.
            TextTranslator.translate(item.title ?: "", remember(titleState) { OverlayTitleUpdate(titleState) })
            Text(
                text = titleState.value,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(15.dp, 10.dp, 15.dp, 10.dp),
                color = view.textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = textStyle
            )
        }
    } else {
        // Image with the title below it
        var textPadding = PaddingValues(0.dp, 50.dp, 10.dp, 10.dp)
        // Without an image, the title gets a 50dp top gap and a 10dp right gap. With an image, it
        // gets small padding just under the picture.
        if (view.showImage) {
            textPadding = PaddingValues(3.dp, 6.dp, 3.dp, 0.dp)
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp, 16.dp, 16.dp, 0.dp)
                .itemDecoration()
                .clickable(onClick = OverlayItemClickAction(view, item))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
            ) {
                // The image and title share a Column, so the title always follows the picture when
                // one is shown.
                if (view.showImage) {
                    val painter = rememberAsyncImagePainter(
                        model = item.imageUrl,
                        placeholder = painterResource(placeholderRes.element),
                        error = painterResource(placeholderRes.element)
                    )
                    val style = view.style
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent, view.shape)
                            .aspectRatio(view.imageAspectRatio)
                            .clickable(onClick = OverlayItemClickAction(view, item))
                            .clip(view.shape),
                        contentScale = if (style == null || style.cropImage) ContentScale.Crop else ContentScale.FillWidth
                    )
                }
                val titleState = remember { mutableStateOf(item.title ?: "") }
                TextTranslator.translate(item.title ?: "", remember(titleState) { OverlayTitleUpdate(titleState) })
                // Unlike the overlay card, this title is limited to one line and is cut with an
                // ellipsis when it is too long.
                Text(
                    text = titleState.value,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(textPadding),
                    color = view.textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}
