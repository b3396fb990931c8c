package com.dalraria.kds.data.repository

/**
 * Subclass kept so Gson sees the full generic list type when deserializing, instead of an erased
 * raw List.
 */
internal class RecentUsersType : com.google.gson.reflect.TypeToken<List<com.dalraria.kds.domain.model.UserSessionPos>>()
