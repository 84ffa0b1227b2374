/*
 * Computes the scroll height of a search-result list from the popup mode, the saved Pokémon search
 * setting and the list length. The backseat modes, and Pokémon modes showing the team, get one
 * fixed height from the position data. Every other case multiplies one row height by the number of
 * rows shown.
 */
package project97.vs.Popup.Search.Result

import project97.vs.Data.Globals
import project97.vs.Data.PopupCode
import project97.vs.Data.SaveData.ePokemonSearch
import project97.vs.Data.SaveData.eUserData

//検索結果の一覧に必要なスクロールの高さ
class MakeScrollSize {

    fun getScrollSize(aG: Globals, aPopupMode: Int, aList: ArrayList<List<String>>, aMaxCount: Int): Int {
        val p = aG.position
        val pokemonSearch = aG.getUserData(eUserData.POKEMON_SEARCH_RESULT.string)
        val pokeModeFlag = aPopupMode == PopupCode().AR_POKE_MY || aPopupMode == PopupCode().AR_POKE_VS
                || aPopupMode == PopupCode().AD_POKE || aPopupMode == PopupCode().AP_POKE

        //対戦中のポケモン：チームのボタンの6行分
        if (aPopupMode == PopupCode().AR_STARTING_BACKSEAT_MY || aPopupMode == PopupCode().AR_STARTING_BACKSEAT_VS
            || aPopupMode == PopupCode().PB_STARTING_BACKSEAT_MY || aPopupMode == PopupCode().PB_STARTING_BACKSEAT_VS
            || (pokeModeFlag && pokemonSearch == ePokemonSearch.TEAM.string)) {
            return p.ys_no_adheight[13][6]
        }

        //1件の高さ(登録済みポケモンと対戦記録は大きい)
        val ySize = if ((pokeModeFlag && pokemonSearch == ePokemonSearch.REGISTERED.string)
            || aPopupMode == PopupCode().PA_RESULT) p.ySizePokeRegiSearch else p.ySizes[13]

        //表示中の件数 + 「次の30件」ボタン
        var count = Math.min(aList.size, aMaxCount)
        // For example, 45 items with aMaxCount 30 show 30 rows plus the button row, which makes
        // 31. Exactly 30 items add no button row.
        if (aList.size > aMaxCount) count++
        return ySize * count
    }
}
