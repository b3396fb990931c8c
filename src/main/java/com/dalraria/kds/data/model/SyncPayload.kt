/*
 * Gson-mapped sync bundle of settings, kitchen categories, menu and tables; each part is nullable,
 * so any key may be missing.
 */
package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName

data class SyncPayload(
    @SerializedName("as") val appSettings: AppSettings?,
    @SerializedName("kit_cat") val kitchenCategories: List<String>?,
    @SerializedName("menu") val menu: List<MenuCategory>?,
    @SerializedName("tables") val tables: List<String>?
)
