/*
 * Holds each delete/cancel button's index, which is set when the button is created.
 */
package project97.vs.Dialog.DeleteResult

enum class DDeleteResult_ButtonEnum(var no:Int) {
    DELETE(0),
    CANCEL(0)
}
