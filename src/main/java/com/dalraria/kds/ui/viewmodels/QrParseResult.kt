/*
 * Outcome of parsing a QR code: either a session with a password attempt, or an error message.
 */
package com.dalraria.kds.ui.viewmodels

import com.dalraria.kds.domain.model.UserSessionPos

sealed class QrParseResult {
    data class Success(val session: UserSessionPos, val passwordAttempt: String) : QrParseResult()
    data class Error(val message: String) : QrParseResult()
}
