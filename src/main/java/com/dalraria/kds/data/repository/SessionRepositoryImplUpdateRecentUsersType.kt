package com.dalraria.kds.data.repository

import com.dalraria.kds.domain.model.UserSessionPos
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for deserializing the list of recent POS user sessions.
 */
object TypeTokenHelper : TypeToken<List<UserSessionPos>>()
