/*
 * Names the text items of the analysis popup; every no starts at 0 and, as a var on an enum
 * constant, is shared program-wide.
 */
package project97.vs.Popup.Analysis

enum class PAnalysis_TextEnum(var no:Int) {
    SUBJECT(0),

    MY_POKE(0),

    VS_POKE(0),

    RULE(0),

    WIN_DRAW_LOSE(0),

    TEAM_NO(0),

    SEASON(0),
    BEGIN_YYYY(0),
    SLASH_1(0),
    BEGIN_MM(0),
    SLASH_2(0),
    BEGIN_DD(0),
    TILDE(0),
    END_YYYY(0),
    SLASH_3(0),
    END_MM(0),
    SLASH_4(0),
    END_DD(0),

    BATTLE_COUNT(0),
    COUNT_VALUE(0),

    WIN_PER(0),
    PER_VALUE(0),
}
