/*
 * Captures the generic List<UserSessionPos> type so Gson can deserialize the list.
 */
package com.dalraria.kds.data.repository

import com.dalraria.kds.domain.model.UserSessionPos
import com.google.gson.reflect.TypeToken

internal class RecentUsersType : TypeToken<List<UserSessionPos>>()
