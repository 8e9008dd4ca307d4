/*
 * Top-level calls that reach the shop's category endpoints through a repository's service, adding
 * that repository's standard headers.
 */
package viewmodel

import app.symenex.android.network.models.blogCategories.BlogCategories
import app.symenex.android.network.models.customApi.pages.CustomPageList
import app.symenex.android.repository.CategoryRepository
import l6.CustomPageRepository

suspend fun getBlogCategories(repository: CategoryRepository, categoryType: String): BlogCategories =
    repository.apiService.getBlogCategories(categoryType, repository.buildHeaders())

/**
 * Same endpoint as the CategoryRepository overload, but pageId takes the place of categoryType.
 */
suspend fun getBlogCategories(repository: CustomPageRepository, pageId: String): BlogCategories =
    repository.apiService.getBlogCategories(pageId, repository.buildHeaders())

suspend fun getCustomCategories(repository: CategoryRepository, categoryType: String): CustomPageList =
    repository.apiService.getCustomCategories(categoryType, repository.buildHeaders())
