/*
 * Indices of the result texts; both start at 0 until AR_Text.makeVSText assigns them.
 */
package project97.vs.Activity.Result

enum class AR_TextEnum( var no: Int) {
    TEAM_VS(0),
    TERA_TYPE_INFO(0)
}
