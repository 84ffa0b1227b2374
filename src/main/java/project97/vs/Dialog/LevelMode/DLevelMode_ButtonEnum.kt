/*
 * Identifies the level-mode buttons; no holds each one's creation-order index.
 */
package project97.vs.Dialog.LevelMode

enum class DLevelMode_ButtonEnum (var no: Int){
    FLAT100(0),
    NOLIMIT(0),
    FLAT50(0),
    UNDER50(0),
    FLAT5(0),
    FLAT1(0),
    CHAMGE_MY(0),
    CHAMGE_VS(0),
}
