/*
 * Declares a class with no body, members or supertype.
 */
package com.dalraria.kds.ui.viewmodels

class ConfirmationDialogFragment
