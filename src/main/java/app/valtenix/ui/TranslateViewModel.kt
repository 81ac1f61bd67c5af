/*
 * Holds the pet translator's page state: the two chosen sides as LiveData, the record state as
 * both a StateFlow and a LiveData, and a one-shot sound event. setRecordState always writes both
 * record holders together.
 */
package app.valtenix.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** State of the pet translate page: the two chosen sides and the record button. */
class TranslateViewModel : ViewModel() {
    val mutableSource = MutableLiveData(PetType.OTHER)
    val mutableTarget = MutableLiveData(PetType.CAT)
    val sourceLanguage: LiveData<PetType> = mutableSource
    val targetLanguage: LiveData<PetType> = mutableTarget
    val petType = MutableLiveData<PetType>()

    val recordStateFlow = MutableStateFlow(RecordState.STOP)
    val recordStatus: StateFlow<RecordState> = recordStateFlow
    val recordState = MutableLiveData(RecordState.STOP)
    val playSoundEvent = MutableSharedFlow<Unit>()

    private fun setRecordState(state: RecordState) {
        recordStateFlow.value = state
        recordState.value = state
    }

    fun onRecordButtonClick(type: PetType, state: RecordState) {
        petType.value = type
        if (state == RecordState.STOP) stopRecording() else setRecordState(state)
    }

    /** Ends the recording; FINISHED opens the result, then the button is ready again. */
    fun stopRecording() {
        // The two values are set back to back: active LiveData observers get each setValue, but a
        // StateFlow collector may see only STOP, because StateFlow keeps just the latest value.
        setRecordState(RecordState.FINISHED)
        setRecordState(RecordState.STOP)
    }

    fun onPetLongClick() {
        viewModelScope.launch { playSoundEvent.emit(Unit) }
    }

    fun refreshLanguages() {
        // Setting the same value again still notifies LiveData observers, so the sides are drawn
        // again.
        mutableSource.value = mutableSource.value
        mutableTarget.value = mutableTarget.value
    }
}
