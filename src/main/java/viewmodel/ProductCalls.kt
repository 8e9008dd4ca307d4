/*
 * Top-level product-screen calls on ProductDetailsRepository's api: the profile by user id and
 * token, and a product's variations and related products with auth headers.
 */
package viewmodel

import app.symenex.android.network.models.asyncDashboard.Value
import app.symenex.android.network.models.userProfile.UserProfileData
import l6.ProductDetailsRepository

/**
 * Unlike the product calls, this one builds its headers from userId.
 */
suspend fun getUserProfile(repository: ProductDetailsRepository, userId: String, token: String): UserProfileData =
    repository.api.getUserProfile(token, repository.buildHeaderMap(userId))

suspend fun getProductVariations(repository: ProductDetailsRepository, productId: String): List<Value> =
    repository.api.getProductVariations(productId, repository.authHeaders())

suspend fun getRelatedProducts(repository: ProductDetailsRepository, productId: String): List<Value> =
    repository.api.getRelatedProducts(productId, repository.authHeaders())
