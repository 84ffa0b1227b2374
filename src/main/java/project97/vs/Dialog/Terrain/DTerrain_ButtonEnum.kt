/*
 * Button ids. DTerrain_Button replaces each 0 with that button's creation index.
 */
package project97.vs.Dialog.Terrain

enum class DTerrain_ButtonEnum(var no: Int) {
    NONE(0),
    ELECTRIC_TERRAIN(0),
    PSYCHIC_TERRAIN(0),
    GRASSY_TERRAIN(0),
    MISTY_TERRAIN(0),
    CANCEL(0),
}
