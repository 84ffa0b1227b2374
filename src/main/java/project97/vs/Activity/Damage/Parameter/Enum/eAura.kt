package project97.vs.Activity.Damage.Parameter.Enum

/**
 * Enumerates aura states, each tagged with a string code from "1" to "3".
 */
enum class eAura(val no:String){
    //オーラ
    NONE("1"),
    AURA_x133("2"),
    AURA_BREAK("3"),
}
