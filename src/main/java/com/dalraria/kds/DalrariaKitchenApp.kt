package com.dalraria.kds

import dagger.hilt.android.HiltAndroidApp

/**
 * Application class for the DALRARIA Kitchen Display System.
 * Initializes Hilt for dependency injection across the entire application.
 */
@HiltAndroidApp
class DalrariaKitchenApp : Hilt_DalrariaKitchenApp()
