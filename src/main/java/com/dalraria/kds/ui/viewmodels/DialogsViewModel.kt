/*
 * Turns non-empty lists of edited or deleted dashboard items into one-shot dialog effects that a
 * screen collecting uiEffect reacts to.
 */
package com.dalraria.kds.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalraria.kds.domain.model.DashboardItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DialogsViewModel @Inject constructor() : ViewModel() {

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _uiEffect = MutableSharedFlow<DialogUiEffect>()
    val uiEffect: SharedFlow<DialogUiEffect> = _uiEffect.asSharedFlow()

    fun triggerEditedItemsDialog(items: List<DashboardItem>) {
        // Empty lists emit nothing.
        if (items.isNotEmpty()) {
            viewModelScope.launch {
                _uiEffect.emit(DialogUiEffect.ShowEditedItemsDialog(items))
            }
        }
    }

    fun triggerDeletedItemsDialog(items: List<DashboardItem>) {
        if (items.isNotEmpty()) {
            viewModelScope.launch {
                _uiEffect.emit(DialogUiEffect.ShowDeletedItemsDialog(items))
            }
        }
    }
}
