/*
 * Holds each result text view's index, set when that view is created.
 */
package project97.vs.Popup.BattleResult

enum class PBattleResult_TextEnum (var no: Int) {

    YYYYMMDD_HHMM   (0),
    TEAM_MY         (0),
    TEAM_VS         (0)
}
