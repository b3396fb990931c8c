package com.dalraria.kds.domain.model

// Domain models
data class User(
    val id: String,
    val name: String,
    val token: String
)
