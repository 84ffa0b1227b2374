/*
 * Names the kinds of damage reset; the entries carry no codes or other data.
 */
package project97.vs.Activity.Damage.Parameter.Enum

enum class eDamageReset {
    //ダメージリセット　ラビタビバトルでのポケ変え、場と個別の能力変化、特性変化、分身などの状態異常
    POKE_MY,POKE_VS, RANK_RESET,STATUS_RESET, OTHER_MODIFIER_RESET,ALL_RESET,
}
