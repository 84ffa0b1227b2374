/*
 * Lists the current field terrain, with NONE when no terrain is active, and carries no codes.
 */
package project97.vs.Activity.Damage.Parameter.Enum

enum class eTerrain{
    //現在の地形
    NONE,ELECTRIC_TERRAIN,PSYCHIC_TERRAIN,GRASSY_TERRAIN,MISTY_TERRAIN,

}
