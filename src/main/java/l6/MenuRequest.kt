package l6

import app.symenex.android.network.models.customMenu.CustomMenu

/**
 * Loads the menu menuSlug in the language lang, for the primary or the secondary place.
 */
class MenuRequest(
    val repository: MenuRepository,
    val lang: String,
    val menuSlug: String,
    val isPrimary: Boolean
) : suspend () -> CustomMenu? {
    override suspend fun invoke(): CustomMenu? =
        repository.api.getMenu(lang, menuSlug, if (isPrimary) "primary" else "secondary", repository.authHeaders())
}
