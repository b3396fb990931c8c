package com.dalraria.kds.di

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app-wide loader: view models and fragments show/hide it, MainActivity observes the one
 * instance and shows or dismisses the loader dialog.
 */
@Singleton
class LoaderManager @Inject constructor() {
    private val loading = MutableStateFlow(false)

    fun show() {
        loading.value = true
    }

    fun hide() {
        loading.value = false
    }

    fun isLoading(): Flow<Boolean> = loading.asStateFlow()
}
