/*
 * Holds the message text view's index, which is set when the view is created.
 */
package project97.vs.Dialog.DeletePokeRegi

enum class DDeletePokeRegi_TextEnum(var no: Int) {
    INFORMATION(0)
}
