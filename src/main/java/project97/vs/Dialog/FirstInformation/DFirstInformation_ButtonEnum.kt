/*
 * Holds each dialog button's index, which makeVSButton writes at runtime.
 */
package project97.vs.Dialog.FirstInformation

enum class DFirstInformation_ButtonEnum (var no: Int) {
    DONE (0),
}
