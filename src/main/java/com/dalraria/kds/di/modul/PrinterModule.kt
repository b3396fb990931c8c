package com.dalraria.kds.di.modul

import com.dalraria.kds.domain.printer.KOTBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Printing helpers; PrinterRepository itself is bound in AppModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object PrinterModule {

    @Provides
    fun provideKOTBuilder(): KOTBuilder = KOTBuilder()
}
