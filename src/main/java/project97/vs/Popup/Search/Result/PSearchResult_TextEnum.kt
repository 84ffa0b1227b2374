/*
 * Names the search-result popup's own and opponent team texts and a POKEMANE notice per team; each
 * no starts at 0.
 */
package project97.vs.Popup.Search.Result

enum class PSearchResult_TextEnum(var no: Int) {

    TEAM_MY(0),
    TEAM_VS(0),

    MY_TEAM_CANNOT_IN_POKEMANE(0),
    VS_TEAM_CANNOT_IN_POKEMANE(0)

}
