/*
 * Ids of the design popup's buttons; each no is set when its button is created.
 */
package project97.vs.Popup.Design

enum class PDesign_ButtonEnum(var no: Int) {
    WHITE(0),
    BLACK(0),
    BACK (0),
}
