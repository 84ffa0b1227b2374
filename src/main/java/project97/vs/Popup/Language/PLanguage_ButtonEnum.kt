/*
 * Names the language popup's buttons; each no is set when its button is created.
 */
package project97.vs.Popup.Language

enum class PLanguage_ButtonEnum(var no: Int) {
    ENGLISH(0),
    JAPANESE(0),
    BACK(0)
}
