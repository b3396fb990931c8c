package com.dalraria.kds.domain.repository

import org.json.JSONObject

/**
 * Represents a message from the POS server,
 * containing the action and the payload data.
 */
data class PosMessage(val action: String, val payload: JSONObject)
