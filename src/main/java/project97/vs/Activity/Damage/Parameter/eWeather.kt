/*
 * Lists the weather states a damage calculation can take, including NONE.
 */
package project97.vs.Activity.Damage.Parameter

enum class eWeather {
    NONE, SUNNY_DAY, RAIN_DANCE, SANDSTORM, HAIL, DESOLATE_LAND,
    PRIMORDIAL_SEA, DELTA_STREAM
    ;
}
