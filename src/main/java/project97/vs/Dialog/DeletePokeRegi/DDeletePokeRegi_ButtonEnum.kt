/*
 * Holds each confirm-dialog button's index, which is set when the button is created.
 */
package project97.vs.Dialog.DeletePokeRegi

enum class DDeletePokeRegi_ButtonEnum(var no:Int) {
    DELETE_OK(0),
    CANCEL(0)
}
