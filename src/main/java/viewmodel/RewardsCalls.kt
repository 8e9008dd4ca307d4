/*
 * Fetches a user's points and rewards through the repository's API service, sending the headers
 * the repository builds.
 */
package viewmodel

import app.symenex.android.network.models.rewards.RewardsData
import l6.RewardsRepository

suspend fun getPointsAndRewards(repository: RewardsRepository, userId: String): RewardsData =
    repository.apiService.getPointsAndRewards(userId, repository.buildHeaders())
