/*
 * Lists abilities that trigger on command use, each holding a binary-literal integer in adress.
 */
package project97.vs.Activity.Damage.Parameter.Enum

//コマンド使用時に発動する入力が必要な特性をまとめたEnum（相手アドレスを別途求めるもの）
enum class UseAbilTypeEnum(var adress:Int){
    PROTEAN(0b10110110),COLOR_CHANGE(0b10110111), LIBERO(0b11111110),
}
