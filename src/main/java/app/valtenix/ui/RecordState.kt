/*
 * The record button's states, which TranslateViewModel mirrors into a flow and a LiveData.
 */
package app.valtenix.ui

enum class RecordState { STOP, RECORDING, FINISHED }
