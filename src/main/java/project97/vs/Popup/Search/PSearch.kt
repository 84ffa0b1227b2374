/*
 * Picker popup that lists moves, abilities, items, battle records, dex entries or registered
 * Pokémon and hands the choice back to its caller. popupMode picks the full list and the columns
 * that hold the shown name and the returned address. setHeader (which calls makeBaseList) must run
 * before makeResult. Typing filters into narrowDownList and rebuilds the first 30 rows, and
 * ResultExtend adds 30 more each time. The blank/registered/team choice is saved in
 * POKEMON_SEARCH_RESULT, and AR reads that value to interpret the returned string.
 */
package project97.vs.Popup.Search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.eAbil
import project97.vs.Data.ReadData.eItem
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.ePokemonSearch
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eMove
import project97.vs.Data.ePokeDex
import project97.vs.Data.eText
import project97.vs.Data.getTextString
import project97.vs.EditTextBase
import project97.vs.EditTextBaseEnum
import project97.vs.Popup.BattleResult.PBattleResult
import project97.vs.Popup.PopupBase
import project97.vs.Popup.Search.Result.PSearchResult_Button
import project97.vs.Popup.Search.Result.PSearchResult_Text

//検索画面：ポケモン・わざ・特性・道具・対戦記録を選んで呼び出し元に返す
class PSearch : PopupBase() {

    var pSearch_Button = PSearch_Button()
    var pSearch_Text = PSearch_Text()
    var pSearchResult_Button = PSearchResult_Button()
    var pSearchResult_Text = PSearchResult_Text()
    var makeEditText = EditTextBase()
    var wordExtention = WordExtention()
    lateinit var editText: EditText
    lateinit var resultFrameLayout: FrameLayout

    /**
     * This is only the starting value; onCreate replaces it with the saved language.
     */
    var language = eLanguage.ENGLISH.string
    var searchWord = ""
    /**
     * Each row is one record's columns. listLangNo and listAdressNo index into these rows.
     */
    var baseList = ArrayList<List<String>>()         //モードごとの全件
    var narrowDownList = ArrayList<List<String>>()   //検索語で絞り込んだ一覧
    var listLangNo = 0                               //表示する名前の列
    var listAdressNo = 0                             //返すアドレスの列
    /**
     * Reset to 30 by makeResult and raised by 30 in extendResult.
     */
    var maxCount = 30                                //表示中の件数(30件ずつ)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPopup(pSearch_Button, pSearch_Text, true)
        language = g.getUserData(eUserData.LANGUAGE.string)

        //検索欄
        editText = makeEditText.make(EditTextBaseEnum.SEARCH, this, "", g)
        baseFrameLayout.addView(editText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every change to the search text rebuilds the list from scratch, which resets the
            // view to the first 30 rows and the top of the scroll.
            override fun afterTextChanged(s: Editable) {
                searchWord = s.toString()
                makeResult()
            }
        })

        //結果一覧は上の段の下でスクロールする
        (scrollView.layoutParams as FrameLayout.LayoutParams).topMargin = p.ys[13][1]
        resultFrameLayout = FrameLayout(this)
        scrollFrameLayout.addView(resultFrameLayout)
        pSearchResult_Button.initBase(resultFrameLayout, g, this, userDesign)
        pSearchResult_Text.initBase(resultFrameLayout, g, this, userDesign)

        // setHeader first fixes the search mode and fills baseList, which makeResult then filters.
        setHeader()
        makeResult()
    }

    override fun clickEnd(aEBName: String) {
        // "Result_12" yields index 12 into narrowDownList, because the 7-character prefix is cut
        // off. A TEAMPOKE button returns its own name as the result.
        when (aEBName) {
            "CANCEL" -> finish()
            "POKE_BLANK" -> changePokemonSearch(ePokemonSearch.BLANK)
            "POKE_REGISTERED" -> changePokemonSearch(ePokemonSearch.REGISTERED)
            "POKE_TEAM" -> changePokemonSearch(ePokemonSearch.TEAM)
            "ResultExtend" -> extendResult()
            else -> {
                if (aEBName.startsWith("TEAMPOKE")) returnResult(aEBName)
                else if (aEBName.startsWith("Result_")) pickResult(aEBName.substring(7).toInt())
            }
        }
    }

    //一覧から選んだ時
    fun pickResult(aNo: Int) {
        // PA_RESULT opens the record's detail popup with aNo as request code, PA_SAME only
        // displays, and every other mode returns the chosen row's address column.
        when (popupMode) {
            PopupCode().PA_RESULT -> {
                val intent = Intent(this, PBattleResult::class.java)
                intent.putExtra(PopupCode().MODE, PopupCode().PS_BATTLE_RESULT)
                intent.putExtra(PopupCode().DEX_MOVE_NO, "Result_" + aNo)
                startActivityForResult(intent, aNo)
            }
            PopupCode().PA_SAME -> return   //表示のみ
            else -> returnResult(narrowDownList[aNo][listAdressNo])
        }
    }

    fun returnResult(aReturn: String) {
        // The result goes into the intent that started this popup, under RETURN, which is where
        // AR's onActivityResult reads it.
        intent.putExtra(PopupCode().RETURN, aReturn)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    //対戦記録を登録・削除したら分析に戻る
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An answer from the record popup is passed straight back to this popup's own caller, and
        // this popup closes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            returnResult(data.extras!!.getString(PopupCode().RETURN).toString())
        }
    }

    //ブランク/登録済み/対戦中の切替
    fun changePokemonSearch(aEPokemonSearch: ePokemonSearch) {
        // The mode is persisted, so it is remembered for the next search and read by AR when the
        // result comes back.
        g.setUserData(eUserData.POKEMON_SEARCH_RESULT.string, aEPokemonSearch.string)
        setHeader()
        makeResult()
    }

    //上の段(切替ボタン・タイトル・検索欄)とモードの一覧
    fun setHeader() {
        val pokeModeFlag = isPokeMode()
        //選べない検索方法は登録済みにする
        val pokemonSearch = g.getUserData(eUserData.POKEMON_SEARCH_RESULT.string)
        // Search modes that cannot be used are switched to REGISTERED and saved: BLANK in AP_POKE
        // once the user already has MAX_USER_POKE_1000 registered, and TEAM in AR_POKE_MY.
        if ((popupMode == PopupCode().AP_POKE && pokemonSearch == ePokemonSearch.BLANK.string && g.userPokeCount == g.MAX_USER_POKE_1000)
            || (popupMode == PopupCode().AR_POKE_MY && pokemonSearch == ePokemonSearch.TEAM.string)) {
            g.setUserData(eUserData.POKEMON_SEARCH_RESULT.string, ePokemonSearch.REGISTERED.string)
        }

        val choiceHidden = if (pokeModeFlag) View.VISIBLE else View.GONE
        pSearch_Button.setButtonsHidden(PSearch_ButtonEnum.POKE_BLANK.no, choiceHidden)
        pSearch_Button.setButtonsHidden(PSearch_ButtonEnum.POKE_REGISTERED.no, choiceHidden)
        pSearch_Button.setButtonsHidden(PSearch_ButtonEnum.POKE_TEAM.no, choiceHidden)
        // This runs after the general visibility step so that AR_POKE_MY never shows the team
        // button.
        if (popupMode == PopupCode().AR_POKE_MY) pSearch_Button.setButtonsHidden(PSearch_ButtonEnum.POKE_TEAM.no, View.GONE)
        if (popupMode == PopupCode().AP_POKE) {
            pSearch_Button.setNewUserPoke(g)
            pSearch_Text.setNewUserPoke(g)
        }

        val title = when (popupMode) {
            PopupCode().AD_MOVE, PopupCode().AP_MOVE -> eText.MOVE_SEARCH
            PopupCode().AD_ABIL, PopupCode().AP_ABIL -> eText.ABIL_SEARCH
            PopupCode().AD_ITEM, PopupCode().AP_ITEM -> eText.ITEM_SEARCH
            PopupCode().PA_RESULT -> eText.RESULT_SEARCH
            PopupCode().PA_SAME -> eText.SAME_SEARCH
            else -> eText.NONE
        }
        pSearch_Text.setText(PSearch_TextEnum.POPUP_TITLE.no, getTextString(title, language))

        //対戦中のポケモンと分析の一覧は名前で絞り込まない
        editText.visibility = if (isTeamList() || popupMode == PopupCode().PA_RESULT || popupMode == PopupCode().PA_SAME) View.GONE
                              else View.VISIBLE

        // This runs after the mode coercion above so the list matches the saved search mode.
        makeBaseList()
    }

    //モードごとの全件と、名前・アドレスの列
    fun makeBaseList() {
        val japaneseFlag = language == eLanguage.JAPANESE.string
        val pokemonSearch = g.getUserData(eUserData.POKEMON_SEARCH_RESULT.string)
        when (popupMode) {
            PopupCode().AD_MOVE, PopupCode().AP_MOVE -> {
                baseList = if (japaneseFlag) g.getSortedMoveDataJP() else g.getSortedMoveDataEN()
                listLangNo = if (japaneseFlag) eMove.JAPANESE.no else eMove.ENGLISH.no
                listAdressNo = eMove.ADRESS.no
            }
            PopupCode().AD_ABIL, PopupCode().AP_ABIL -> {
                baseList = g.getSortedAbilSearch(dexMoveNo, language)
                listLangNo = if (japaneseFlag) eAbil.JAPANESE.no else eAbil.ENGLISH.no
                listAdressNo = eAbil.ADRESS.no
            }
            PopupCode().AD_ITEM, PopupCode().AP_ITEM -> {
                baseList = g.getSortedItemSearch(dexMoveNo, language)
                listLangNo = if (japaneseFlag) eItem.JAPANESE1.no else eItem.ENGLISH1.no
                listAdressNo = eItem.ADRESS.no
            }
            // These modes do not set listLangNo or listAdressNo, so the values from the last mode
            // remain (0 at first).
            PopupCode().PA_RESULT, PopupCode().PA_SAME -> {
                baseList = g.narrowDownResultList
            }
            else -> {
                // Registered Pokémon are listed only in the four Pokémon modes with REGISTERED.
                // PA_POKE, PB_POKE, BLANK and TEAM all fall back to the dex.
                if (isPokeMode() && pokemonSearch == ePokemonSearch.REGISTERED.string) {
                    baseList = g.sortedPokeRegiSearch
                    listLangNo = if (japaneseFlag) ePokeRegi.JAPANESE1.no else ePokeRegi.ENGLISH1.no
                    listAdressNo = ePokeRegi.ADRESS.no
                } else {
                    baseList = g.getSortedPokeDex()
                    listLangNo = if (japaneseFlag) ePokeDex.JAPANESE1.no else ePokeDex.ENGLISH1.no
                    listAdressNo = ePokeDex.ADRESS.no
                }
            }
        }
    }

    //一覧を作り直す
    fun makeResult() {
        // The old rows are removed and maxCount reset, so a rebuild always starts at 30 rows.
        resultFrameLayout.removeAllViews()
        pSearchResult_Button.resetButtonsAndTexts()
        pSearchResult_Text.resetButtonsAndTexts()
        maxCount = 30

        if (isTeamList()) {
            pSearchResult_Button.makeTeamPokeButton(g, this, userDesign, popupMode)
            pSearchResult_Text.makeTeamPokeText(g, this, userDesign, popupMode)
        } else {
            //検索語で絞り込む(ポケモンは2つ目の名前も含める)
            narrowDownList = ArrayList()
            for (list in baseList) {
                // For Pokémon the next column after the name is passed as a second name to match.
                // Other lists pass "0" instead.
                val nigyome = if (isPokemonList()) list[listLangNo + 1] else "0"
                // An empty search word keeps every row.
                if (searchWord == "" || wordExtention.nameMatch(searchWord, list[listLangNo], nigyome)) narrowDownList.add(list)
            }
            pSearchResult_Button.makeResultButtons_30(g, narrowDownList, this, userDesign, language, popupMode, maxCount, listLangNo)
            pSearchResult_Text.makeResultTexts_30(g, narrowDownList, this, popupMode, maxCount, listLangNo)
        }
        pSearchResult_Button.addLayout(resultFrameLayout)
        pSearchResult_Text.addLayout(resultFrameLayout)
        pSearchResult_Button.buttonSetListener()
        pSearchResult_Button.setDesign(g)
        pSearchResult_Text.setDesign(g)
        setResultListener()
        // The scroll height is recomputed from the current row count so that the list can scroll
        // to its last shown row.
        spacerView.makeScrollHeight(g, popupMode, maxCount, narrowDownList)
        scrollView.scrollTo(0, 0)
    }

    //次の30件
    fun extendResult() {
        // Each tap raises the limit by 30, for example from 30 to 60. Only the new rows are added;
        // the list is not rebuilt.
        maxCount += 30
        pSearchResult_Button.extend(narrowDownList, resultFrameLayout, g, this, userDesign, popupMode, maxCount, listLangNo)
        pSearchResult_Text.extend(narrowDownList, resultFrameLayout, g, this, userDesign, popupMode, maxCount, listLangNo)
        setResultListener()
        spacerView.makeScrollHeight(g, popupMode, maxCount, narrowDownList)
    }

    /**
     * Listeners are attached again after every rebuild or extension so that new buttons also route
     * through clickEnd by name.
     */
    fun setResultListener() {
        for (i in pSearchResult_Button.buttonsIndices) {
            pSearchResult_Button.getButtonsTouchAreaAt(i).setOnClickListener {
                clickEnd(pSearchResult_Button.getButtonName(i))
            }
        }
    }

    fun isPokeMode(): Boolean {
        return popupMode == PopupCode().AD_POKE || popupMode == PopupCode().AP_POKE
                || popupMode == PopupCode().AR_POKE_MY || popupMode == PopupCode().AR_POKE_VS
    }

    //ポケモン(図鑑・登録済み)の一覧
    fun isPokemonList(): Boolean {
        return isPokeMode() || popupMode == PopupCode().PA_POKE || popupMode == PopupCode().PB_POKE
    }

    //対戦中のポケモン(チーム)から選ぶ
    fun isTeamList(): Boolean {
        // Poké modes count as team lists when TEAM is the saved search mode, so isTeamList depends
        // on the current user data.
        return popupMode == PopupCode().AR_STARTING_BACKSEAT_MY || popupMode == PopupCode().AR_STARTING_BACKSEAT_VS
                || popupMode == PopupCode().PB_STARTING_BACKSEAT_MY || popupMode == PopupCode().PB_STARTING_BACKSEAT_VS
                || (isPokeMode() && g.getUserData(eUserData.POKEMON_SEARCH_RESULT.string) == ePokemonSearch.TEAM.string)
    }
}
