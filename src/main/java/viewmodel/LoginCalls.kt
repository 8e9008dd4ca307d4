/*
 * Top-level auth calls on LoginRepository's service, each sending the repository's standard
 * headers; results and errors pass straight to the caller.
 */
package viewmodel

import app.symenex.android.network.models.userProfile.UserProfileData
import com.google.gson.JsonElement
import l6.LoginRepository

suspend fun performLogin(repository: LoginRepository, email: String, params: HashMap<String, String>): UserProfileData =
    repository.apiService.login(email, repository.buildHeaders(), params)

/**
 * The three fields go in one body map with the keys email, password and phone.
 */
suspend fun registerUser(repository: LoginRepository, email: String, password: String, phone: String): UserProfileData =
    repository.apiService.register(repository.buildHeaders(), hashMapOf("email" to email, "password" to password, "phone" to phone))

suspend fun getUserAuthCookies(repository: LoginRepository, name: String, password: String): JsonElement =
    repository.apiService.getUserAuthCookies(repository.buildHeaders(), hashMapOf("username" to name, "password" to password))

/**
 * Uses the login endpoint with only email and password, so it returns what a login returns.
 */
suspend fun getUserProfile(repository: LoginRepository, email: String, password: String): UserProfileData =
    repository.apiService.login(email, repository.buildHeaders(), hashMapOf("email" to email, "password" to password))
