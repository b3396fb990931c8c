/*
 * Wipes local session state: the auth token is removed first, then every Room table is emptied on
 * the IO dispatcher.
 */
package com.dalraria.kds.domain.usecase

import com.dalraria.kds.data.local.AppDatabase
import com.dalraria.kds.domain.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearSessionUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val database: AppDatabase
) {
    /**
     * Suspends until both steps finish; if clearing the token throws, the tables are left
     * untouched.
     */
    suspend operator fun invoke() {
        // 1. Delete the stored auth token
        sessionRepository.clearAuthToken()

        // 2. Wipe the Room Database tables (must be done off the main thread)
        withContext(Dispatchers.IO) {
            database.clearAllTables()
        }
    }
}
