package com.gartebex.data.repositories

/**
 * Declares no members, so it only serves as a type to bind and inject.
 */
interface PreferencesDataSource {}
