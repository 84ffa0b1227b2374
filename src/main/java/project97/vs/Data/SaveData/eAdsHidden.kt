/*
 * Stored values of the ad-hiding setting; init writes FALSE when unset.
 */
package project97.vs.Data.SaveData

enum class eAdsHidden(val string: String, val no: Int) {

    TRUE("TRUE",0),
    FALSE("FALSE",1)

}
