/*
 * Search setting strings; init stores REGISTERED for both search keys.
 */
package project97.vs.Data.SaveData

enum class ePokemonSearch(val string: String) {

    BLANK("BLANK"),
    REGISTERED("REGISTERED"),
    TEAM("TEAM")

}
