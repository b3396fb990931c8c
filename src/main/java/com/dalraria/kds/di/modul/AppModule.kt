/*
 * Hilt module in the singleton component that says how app-wide objects are built. Bindings marked
 * @Singleton are created once per component. The DAO bindings and the dashboard and socket
 * repository bindings carry no scope, so each injection calls them again, although every DAO comes
 * from the one database. Two OkHttp clients exist: the bound one with ping and timeout settings,
 * and a separate one inside Retrofit that carries the auth interceptor. Every API service is
 * created from the single Retrofit.
 */
package com.dalraria.kds.di.modul

import android.content.Context
import androidx.room.Room
import com.dalraria.kds.BuildConfig
import com.dalraria.kds.data.api.AuthApiService
import com.dalraria.kds.data.api.AuthInterceptor
import com.dalraria.kds.data.api.DashboardApiService
import com.dalraria.kds.data.api.SyncApiService
import com.dalraria.kds.data.local.AppDatabase
import com.dalraria.kds.data.local.ItemDetailDao
import com.dalraria.kds.data.local.KitchenDao
import com.dalraria.kds.data.local.PendingRequestDao
import com.dalraria.kds.data.repository.AuthRepositoryImpl
import com.dalraria.kds.data.repository.PrinterRepositoryImpl
import com.dalraria.kds.data.repository.RealDashboardRepositoryImpl
import com.dalraria.kds.data.repository.SessionRepositoryImpl
import com.dalraria.kds.data.repository.SocketRepositoryImpl
import com.dalraria.kds.data.repository.SyncRepositoryImpl
import com.dalraria.kds.domain.repository.AuthRepository
import com.dalraria.kds.domain.repository.DashboardRepository
import com.dalraria.kds.domain.repository.PrinterRepository
import com.dalraria.kds.domain.repository.SessionRepository
import com.dalraria.kds.domain.repository.SocketRepository
import com.dalraria.kds.domain.repository.SyncRepository
import com.dalraria.kds.domain.usecase.SaveUserSessionUseCase
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Application-wide bindings: database and DAOs, REST services, repositories.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The name is the database file on the device; changing it makes the app open a new, empty
     * database.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "dalraria_kds_database").build()

    /**
     * Unscoped: each injection asks the singleton database for its DAO again.
     */
    @Provides
    fun provideKitchenDao(database: AppDatabase): KitchenDao = database.kitchenDao()

    @Provides
    fun providePendingRequestDao(database: AppDatabase): PendingRequestDao = database.pendingRequestDao()

    @Provides
    fun provideItemDetailDao(database: AppDatabase): ItemDetailDao = database.itemDetailDao()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * OkHttp sends a ping every 25 seconds on web sockets built from this client and fails the
     * connection if no pong returns. Connects give up after 15 seconds.
     */
    @Provides
    @Singleton
    fun provideSocketOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .pingInterval(25, TimeUnit.SECONDS)
        .connectTimeout(15, TimeUnit.SECONDS)
        .build()

    // The REST client sends the session token on every call through AuthInterceptor.
    @Provides
    @Singleton
    fun provideRetrofit(authInterceptor: AuthInterceptor, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.API_BASE_URL)
        .client(OkHttpClient.Builder().addInterceptor(authInterceptor).build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides
    @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideDashboardApiService(retrofit: Retrofit): DashboardApiService =
        retrofit.create(DashboardApiService::class.java)

    @Provides
    @Singleton
    fun provideSyncApiService(retrofit: Retrofit): SyncApiService = retrofit.create(SyncApiService::class.java)

    /**
     * Given the application context, so the repository does not hold on to an activity.
     */
    @Provides
    @Singleton
    fun provideSessionRepository(@ApplicationContext context: Context): SessionRepository =
        SessionRepositoryImpl(context)

    @Provides
    @Singleton
    fun providePrinterRepository(@ApplicationContext context: Context): PrinterRepository =
        PrinterRepositoryImpl(context)

    /**
     * Built by hand from its two dependencies rather than bound to an injected constructor.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(
        apiService: AuthApiService,
        saveUserSessionUseCase: SaveUserSessionUseCase
    ): AuthRepository = AuthRepositoryImpl(apiService, saveUserSessionUseCase)

    /**
     * No scope is added here, so whether callers share one instance depends on
     * RealDashboardRepositoryImpl's own annotations.
     */
    @Provides
    fun provideDashboardRepository(impl: RealDashboardRepositoryImpl): DashboardRepository =
        impl

    @Provides
    fun provideSocketRepository(impl: SocketRepositoryImpl): SocketRepository = impl

    // One instance: its sync status and the socket listener it starts are shared by every caller.
    @Provides
    @Singleton
    fun provideSyncRepository(impl: SyncRepositoryImpl): SyncRepository = impl
}
