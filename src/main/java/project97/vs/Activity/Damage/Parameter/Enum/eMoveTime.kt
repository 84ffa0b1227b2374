/*
 * Enumerates multi-hit move patterns, with string codes running from "0" to "9" in declaration
 * order.
 */
package project97.vs.Activity.Damage.Parameter.Enum

enum class eMoveTime(val no: String) {
    //連打技
    ONE("0"), TWO("1"), PARENTAL_BOND("2"),TRIPLE_KICK("3"),BEAT_UP4("4"),TWO_FIVE("5"),SKILL_LINK("6"),MAGNITUDE("7"),LOADED_DICE_4_5("8"),POPULATION_BOMB("9"),

}
