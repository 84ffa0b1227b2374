/*
 * Team-number filter for analysis: all teams, or one of six teams.
 */
package project97.vs.Popup.Analysis

// 使用パーティーNo解析
enum class eTeamNoAnalysis {
    ALL,
    TEAM_1,
    TEAM_2,
    TEAM_3,
    TEAM_4,
    TEAM_5,
    TEAM_6,
}
