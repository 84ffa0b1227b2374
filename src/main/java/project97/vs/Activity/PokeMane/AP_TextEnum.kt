/*
 * Names each label; no starts at 0 and receives the label's index when it is created.
 */
package project97.vs.Activity.PokeMane

enum class AP_TextEnum(var no:Int) {
    HP(0),ATK(0),DEF(0),SPATK(0),SPDEF(0),SPEED(0),
    BV(0),BV_HP(0),BV_ATK(0),BV_DEF(0),BV_SPATK(0),BV_SPDEF(0),BV_SPEED(0),
    IV(0),EV(0),SV(0),
    STARTER_MEMO1(0), STARTER_MEMO2(0), STARTER_MEMO3(0)
}
