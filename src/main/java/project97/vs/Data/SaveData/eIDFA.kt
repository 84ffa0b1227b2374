/*
 * String values of the personalized ads flag, with an extra UNKNOWN state.
 */
package project97.vs.Data.SaveData

//パーソナライズ広告フラグ
enum class eIDFA(val string: String) {

    PERSONALIZED("PERSONALIZED"),
    NON_PERSONALIZED("NON_PERSONALIZED"),
    UNKNOWN("UNKNOWN")

}
