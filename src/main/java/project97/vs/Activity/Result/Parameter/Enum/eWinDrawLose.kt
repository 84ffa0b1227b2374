/*
 * Three outcome constants (win, draw, lose), each carrying its own label string.
 */
package project97.vs.Activity.Result.Parameter.Enum

enum class eWinDrawLose(val string: String) {

    WIN("Win"),
    DRAW("Draw"),
    LOSE("Lose");

}
