package l6

/**
 * The splash screen loads the same default data and dashboard as the error screen's retry.
 */
typealias SplashRepository = DefaultErrorRepository
