/*
 * Names every button of the battle-record registration screen, from memo and poke slots through
 * rule, result and starting picks to navigation.
 */
package project97.vs.Popup.BattleResult

/**
 * 戦績登録画面
 * ボタンID列挙
 */
enum class PBattleResult_ButtonEnum (var no : Int ) {
    MEMO(0),

    POKE1_MY(0),
    POKE2_MY(0),
    POKE3_MY(0),
    POKE4_MY(0),
    POKE5_MY(0),
    POKE6_MY(0),

    POKE1_VS(0),
    POKE2_VS(0),
    POKE3_VS(0),
    POKE4_VS(0),
    POKE5_VS(0),
    POKE6_VS(0),

    SINGLE(0),
    DOUBLE(0),

    WIN(0),
    DRAW(0),
    LOSE(0),

    STARTING1_MY(0),
    STARTING2_MY(0),
    BACKSEAT1_MY(0),
    BACKSEAT2_MY(0),

    STARTING1_VS(0),
    STARTING2_VS(0),
    BACKSEAT1_VS(0),
    BACKSEAT2_VS(0),

    BEFORE(0),
    REGISTER(0),
    DELETE(0),
    NEXT(0),
    BACK(0),
}
