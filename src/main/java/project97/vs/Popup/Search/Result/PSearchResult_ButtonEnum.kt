/*
 * Names the search-result popup's team-slot buttons, two own-team then two opponent slots in turn,
 * each with a mutable no starting at 0.
 */
package project97.vs.Popup.Search.Result

enum class PSearchResult_ButtonEnum(var no: Int) {

    // 手持ち
    TEAMPOKE1_MY(0),
    TEAMPOKE2_MY(0),

    // 相手手持ち
    TEAMPOKE1_VS(0),
    TEAMPOKE2_VS(0),

    // 手持ち
    TEAMPOKE3_MY(0),
    TEAMPOKE4_MY(0),

    // 相手手持ち
    TEAMPOKE3_VS(0),
    TEAMPOKE4_VS(0),

    // 手持ち
    TEAMPOKE5_MY(0),
    TEAMPOKE6_MY(0),

    // 相手手持ち
    TEAMPOKE5_VS(0),
    TEAMPOKE6_VS(0)

}
