/*
 * Enumerates the button identifiers, each holding a mutable number that starts at zero.
 */
package project97.vs.Dialog.Weather

enum class DWeather_ButtonEnum(var no: Int) {
    NONE(0),
    SUNNY_DAY(0),
    RAIN_DANCE(0),
    SANDSTORM(0),
    HAIL(0),
    DESOLATE_LAND(0),
    PRIMORDIAL_SEA(0),
    DELTA_STREAM(0),
    CANCEL(0)
}
