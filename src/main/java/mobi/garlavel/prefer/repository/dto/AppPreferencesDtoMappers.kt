/*
 * Maps preference DTOs to models and back: names and icons come in, and only each name goes out
 * for sending.
 */
package mobi.garlavel.prefer.repository.dto

import mobi.garlavel.prefer.model.AppPreference
import mobi.garlavel.prefer.model.AppPreferencesHolder

/**
 * A missing list reads as no preferences.
 */
fun AppPreferencesHolderDto.toModel(): AppPreferencesHolder =
    AppPreferencesHolder(preferences.orEmpty().map { AppPreference(it.name, it.icon) })

/**
 * Icons are dropped and the list order is kept.
 */
fun AppPreferencesHolder.toApplyingDto(): AppPreferencesApplyingHolderDto =
    AppPreferencesApplyingHolderDto(preferences.map { AppPreferencesApplyingDto(it.name) })
