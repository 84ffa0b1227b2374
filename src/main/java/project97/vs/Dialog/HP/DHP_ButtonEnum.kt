/*
 * Lists the buttons of the HP dialog; every entry starts with no at 0, and no is a var that other
 * code can overwrite.
 */
package project97.vs.Dialog.HP

enum class DHP_ButtonEnum(
    var no: Int
){
    USE_LEFTOVERS(0),
    USE_POISON_HEAL(0),
    USE_SITRUS_BERRY(0),
    USE_RESTORE_1_3(0),
    USE_RECOVER(0),
    USE_MORNING_SUN_2732_4096(0),
    USE_BURN(0),
    USE_LIFE_ORB(0),
    USE_ROUGH_SKIN(0),
    USE_G_MAX_WILDFIRE(0),
    USE_AFTER_MATH(0),
    USE_STEAL_BEAM(0),
    DITTO(0),
    SPIKES(0),
    STEALTH_ROCK(0),
    STEELSURGE(0),
    HP_RESET(0),
    DONE(0),
}
