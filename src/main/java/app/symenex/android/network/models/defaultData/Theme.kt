/*
 * Nests the theme's settings, base style and ad setup, each nullable, as parsed from the default
 * data.
 */
package app.symenex.android.network.models.defaultData

/** The app's theme: its settings, base style and monetization. */
data class Theme(
    val app_settings: AppSettings? = null,
    val base_style: BaseStyle? = null,
    val app_monetization: AppMonetization? = null
)

data class AppSettings(val cms_settings: CmsSettings? = null)

/**
 * The flag and the layout are strings, not booleans or enums, so callers compare text.
 */
data class CmsSettings(
    val pages_layout: String? = null,
    val enable_web_view_interface_bool: String? = null,
    val tile_background_color_object_on_pages_listing_page: ColorObject? = null,
    val background_color_object_on_pages_listing_page: ColorObject? = null,
    val text_color_object_on_pages_listing_page: ColorObject? = null
)

/**
 * A colour wrapped in an object whose value is the string app_data.
 */
data class ColorObject(val app_data: String? = null)

data class BaseStyle(
    val button_color: String? = null,
    val button_color_object: ColorObject? = null
)

data class AppMonetization(
    val implementation_version: String? = null,
    val android: AndroidAds? = null
)

data class AndroidAds(
    val page_lists_toggle: String? = null,
    val page_lists_ads: List<AdUnit>? = null
)

/**
 * One ad unit: its id and where it goes in the page list, both as strings.
 */
data class AdUnit(val ad_unit_id: String? = null, val ad_position: String? = null)
