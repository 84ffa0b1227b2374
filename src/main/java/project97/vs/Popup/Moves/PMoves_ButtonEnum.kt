/*
 * Thirteen popup button identifiers; each no is overwritten with its creation number.
 */
package project97.vs.Popup.Moves

enum class PMoves_ButtonEnum(var no: Int) {
    MOVE00    (0),
    MOVE01    (0),
    MOVE02    (0),
    MOVE03    (0),
    MOVE04    (0),
    MOVE05    (0),
    MOVE06    (0),
    MOVE07    (0),
    MOVE08    (0),
    MOVE09    (0),
    MOVE10    (0),
    MOVE11    (0),
    BACK      (0)
}
