/*
 * Lists each type with a numeric string code and its color entry from eColor.
 */
package project97.vs.Data

/**
 * Each constant's noString is its ordinal written as decimal text, from "0" for NONE to "19" for
 * STELLAR.
 */
enum class eType(val noString: String, val color: eColor) {
    NONE("0", eColor.NONE),
    NORMAL("1", eColor.NORMAL),
    FIRE("2", eColor.FIRE),
    WATER("3", eColor.WATER),
    ELECTRIC("4", eColor.ELECTRIC),
    GRASS("5", eColor.GRASS),
    ICE("6", eColor.ICE),
    FIGHTING("7", eColor.FIGHTING),
    POISON("8", eColor.POISON),
    GROUND("9", eColor.GROUND),
    FLYING("10", eColor.FLYING),
    PSYCHIC("11", eColor.PSYCHIC),
    BUG("12", eColor.BUG),
    ROCK("13", eColor.ROCK),
    GHOST("14", eColor.GHOST),
    DRAGON("15", eColor.DRAGON),
    DARK("16", eColor.DARK),
    STEEL("17", eColor.STEEL),
    FAIRY("18", eColor.FAIRY),
    STELLAR("19", eColor.STELLAR);

}
