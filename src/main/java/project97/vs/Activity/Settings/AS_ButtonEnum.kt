/*
 * Names the six settings buttons. Every no starts at 0 and is reassigned when AS_Button creates
 * the buttons, so indices read before that all collide at 0.
 */
package project97.vs.Activity.Settings

enum class AS_ButtonEnum (var no:Int) {

    DESIGN(0),
    LANGUAGE(0),
    GENERATION(0),
    POKEMON_IMPORT_EXPORT(0),
    RESULT_EXPORT(0),
    PRIVACYPOLICY(0)

}
