/*
 * Stored level mode strings; init writes flat50 when none is set.
 */
package project97.vs.Data.SaveData

enum class eLevelMode(val string: String) {

    NOLIMIT("noLimit"),
    FLAT50("flat50"),
    UNDER50("under50"),
    FLAT100("flat100"),
    FLAT5("flat5"),
    FLAT1("flat1")

}
