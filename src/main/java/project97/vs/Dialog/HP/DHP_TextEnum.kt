/*
 * Names the HP dialog's text labels; no holds each label's index.
 */
package project97.vs.Dialog.HP

enum class DHP_TextEnum(var no: Int) {
    INFORMATION(0),
}
