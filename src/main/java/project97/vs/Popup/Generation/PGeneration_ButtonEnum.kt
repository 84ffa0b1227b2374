/*
 * Names the generation popup's buttons; each no is filled in when its button is created.
 */
package project97.vs.Popup.Generation

enum class PGeneration_ButtonEnum(var no: Int) {
    SCARKET_VIOLET(0),
    SWORDSHIELD(0),
    SUNMOON(0),
    BACK(0)
}
