/*
 * Outcome filter for analysis: every battle, or only wins, draws or losses.
 */
package project97.vs.Popup.Analysis

// 勝敗解析
enum class eWinDrawLoseAnalysis {
    ALL,
    WIN,
    DRAW,
    LOSE,
}
