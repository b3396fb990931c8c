package com.dalraria.kds.data.socket

import org.json.JSONObject

/**
 * An unsolicited server message: its action ("pa") and payload ("pv").
 */
data class BroadcastMessage(val action: Int, val data: JSONObject)
