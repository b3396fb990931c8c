package com.dalraria.kds.data.model

import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/**
 * App version check reply, parsed by Gson.
 */
data class VersionResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("is_newer") val isNewer: Boolean,
    @SerializedName("is_forced") val isForced: Boolean,
    @SerializedName("data") val data: VersionData?
)

data class VersionData(
    @SerializedName("ver_code") val versionCode: String?,
    @SerializedName("dwn_link") val downloadLink: String?,
    // A JSON array of release notes carried as a string, e.g. "[\"note1\",\"note2\"]"
    @SerializedName("ver_msg") val releaseNotes: String?
) {
    /**
     * The release notes as bullet lines; text that is not a JSON array is returned as it is.
     */
    val formattedReleaseNotes: String?
        get() = releaseNotes?.let { notes ->
            try {
                val array = JSONArray(notes)
                (0 until array.length()).joinToString("\n") { "• ${array.getString(it)}" }
            } catch (e: Exception) {
                notes
            }
        }
}
