/*
 * Names the result screen's buttons: memo and team controls, six slots per side, battle format,
 * outcome, starting and back-seat picks, register, reset and analysis.
 */
package project97.vs.Activity.Result

/**
 * ボタンの名前を定義する列挙。
 */
enum class AR_ButtonEnum(var no:Int){
    /**
     * Every entry passes 0, so no never tells entries apart.
     */
    MEMO(0),
    TEAM_DOWN(0),
    TEAM_MEMO(0),
    TEAM_UP(0),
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
    REGISTER_BATTLE_FINISHED(0),
    RESET(0),
    RESULT_ANALYSIS(0),
}
