/*
 * Battle-record tab. It builds its buttons, texts and canvas once and keeps rP as the same object
 * as g.resultParameter. Clicks open popups or dialogs whose request codes are AR_ButtonEnum or
 * DialogEnum numbers. Their answers return through onActivityResult or setDiaLogResult and are
 * written into rP or user data. Every entry point ends in resultCalculate, which recomputes
 * derived fields and redraws the screen.
 */
package project97.vs.Activity.Result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import project97.vs.Activity.FragmentBase
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.ePokemonSearch
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString
import project97.vs.Dialog.AR_RESET.DAR_Reset
import project97.vs.Dialog.DialogEnum
import project97.vs.Dialog.ResultRegister.DResultRegister
import project97.vs.MainActivity
import project97.vs.Popup.Analysis.PAnalysis
import project97.vs.Popup.Memo.PMemo
import project97.vs.Popup.Search.PSearch

class AR : FragmentBase() {
    //主要メモリ
    lateinit var rP: ResultParameter

    /**
     * aR_Canvas needs mainActivity, so it can only be created inside onCreateView.
     */
    lateinit var aR_Canvas: AR_Canvas
    var aR_Button = AR_Button()
    var aR_Text = AR_Text()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built once. When the fragment's view is requested again, the existing
        // scrollView and rP are reused, and the current record is not reset.
        if (scrollView == null) {
            mainActivity = activity as MainActivity
            aR_Canvas = AR_Canvas(mainActivity)
            initFragment(aR_Button, aR_Text, aR_Canvas)

            // rP and g.resultParameter point to one object, so changes made through either are
            // seen by the other.
            rP = g.resultParameter
            rP.makeNewResult(g)//自分の手持ちを読み込み、新しい対戦記録を作る
        }
        return scrollView
    }

    //クリック時の動作
    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
        // Button names must equal AR_ButtonEnum names. Each popup's request code is that button's
        // number, which onActivityResult later uses to route the answer.
        when (aEBName) {
            "MEMO" -> startPopup(context, PMemo::class.java, PopupCode().AR_MEMO, rP.resultMemo, AR_ButtonEnum.MEMO.no)
            "TEAM_DOWN" -> changeTeam(-1)
            "TEAM_MEMO" -> startPopup(context, PMemo::class.java, PopupCode().AR_TEAM_MEMO,
                g.getUserData(eUserData.TEAM_MEMO.string + g.getUserData(eUserData.TEAM_NO_0_5.string)), AR_ButtonEnum.TEAM_MEMO.no)
            "TEAM_UP" -> changeTeam(+1)

            "POKE1_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_MY, "0", AR_ButtonEnum.POKE1_MY.no)
            "POKE2_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_MY, "0", AR_ButtonEnum.POKE2_MY.no)
            "POKE3_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_MY, "0", AR_ButtonEnum.POKE3_MY.no)
            "POKE4_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_MY, "0", AR_ButtonEnum.POKE4_MY.no)
            "POKE5_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_MY, "0", AR_ButtonEnum.POKE5_MY.no)
            "POKE6_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_MY, "0", AR_ButtonEnum.POKE6_MY.no)
            "POKE1_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_VS, "0", AR_ButtonEnum.POKE1_VS.no)
            "POKE2_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_VS, "0", AR_ButtonEnum.POKE2_VS.no)
            "POKE3_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_VS, "0", AR_ButtonEnum.POKE3_VS.no)
            "POKE4_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_VS, "0", AR_ButtonEnum.POKE4_VS.no)
            "POKE5_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_VS, "0", AR_ButtonEnum.POKE5_VS.no)
            "POKE6_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_POKE_VS, "0", AR_ButtonEnum.POKE6_VS.no)

            "SINGLE" -> rP.setSingleDouble(g, eSingleDouble.SINGLE)
            "DOUBLE" -> rP.setSingleDouble(g, eSingleDouble.DOUBLE)
            "WIN" -> rP.setEWinDrawLose(eWinDrawLose.WIN)
            "DRAW" -> rP.setEWinDrawLose(eWinDrawLose.DRAW)
            "LOSE" -> rP.setEWinDrawLose(eWinDrawLose.LOSE)

            "STARTING1_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_STARTING_BACKSEAT_MY, "0", AR_ButtonEnum.STARTING1_MY.no)
            "STARTING2_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_STARTING_BACKSEAT_MY, "0", AR_ButtonEnum.STARTING2_MY.no)
            "BACKSEAT1_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_STARTING_BACKSEAT_MY, "0", AR_ButtonEnum.BACKSEAT1_MY.no)
            "BACKSEAT2_MY" -> startPopup(context, PSearch::class.java, PopupCode().AR_STARTING_BACKSEAT_MY, "0", AR_ButtonEnum.BACKSEAT2_MY.no)
            "STARTING1_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_STARTING_BACKSEAT_VS, "0", AR_ButtonEnum.STARTING1_VS.no)
            "STARTING2_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_STARTING_BACKSEAT_VS, "0", AR_ButtonEnum.STARTING2_VS.no)
            "BACKSEAT1_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_STARTING_BACKSEAT_VS, "0", AR_ButtonEnum.BACKSEAT1_VS.no)
            "BACKSEAT2_VS" -> startPopup(context, PSearch::class.java, PopupCode().AR_STARTING_BACKSEAT_VS, "0", AR_ButtonEnum.BACKSEAT2_VS.no)

            "REGISTER_BATTLE_FINISHED" -> startDialog(DResultRegister(), DialogEnum.AR_REGISTER.no)
            "RESET" -> startDialog(DAR_Reset(), DialogEnum.AR_RESET.no)
            "RESULT_ANALYSIS" -> startPopup(context, PAnalysis::class.java, PopupCode().AP_ANALYSIS, "0", AR_ButtonEnum.RESULT_ANALYSIS.no)
        }
        // The recalculation runs after every click, even one that only opens a popup.
        resultCalculate()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes on return so that changes made elsewhere, such as a language or design
        // setting, are drawn.
        resultCalculate()
    }

    //Dialogからの情報受け取り
    fun setDiaLogResult(aResult: String, requestCode: Int) {
        // requestCode is the DialogEnum number passed to startDialog in clickEnd.
        when (requestCode) {
            DialogEnum.AR_REGISTER.no -> {
                // Only "REGISTER_FINISH" saves the record. The current record is stored through
                // setUserDataResult, then a fresh record is started for the next battle.
                if (aResult == "REGISTER_FINISH") {
                    g.setUserDataResult()
                    toastShow(getTextString(eText.AR_TOAST_RESULT_REGISTERED, userLang))
                    makeNewResultParameter()//次の対戦へ
                }
            }
            DialogEnum.AR_RESET.no -> {
                when (aResult) {
                    "DELETE_MY_TEAM" -> {
                        //保存しているチームも空にする
                        for (i in 0..5) g.setUserData(eUserData.TEAM_REGI.string + rP.teamNoString + i, "0")
                        // The six saved TEAM_REGI slots (0–5) of the current team were just set to
                        // "0", so resetMyTeam works on an empty stored team.
                        rP.resetMyTeam(g)
                    }
                    "DELETE_OPPONENTS_RESULT" -> makeNewResultParameter()
                }
            }
        }
        resultCalculate()
    }

    //相手チーム・先発控え・勝敗・メモを空にして新しい対戦記録を作る(自分の手持ちは読み直す)
    fun makeNewResultParameter() {
        // Both references are reassigned so that rP and g.resultParameter keep pointing at the
        // same new object.
        g.resultParameter = ResultParameter()
        rP = g.resultParameter
        rP.makeNewResult(g)
    }

    //チーム切り替え 範囲外は反対側の端に戻る
    fun changeTeam(aAdd: Int) {
        // Team numbers wrap around: team 5 with +1 gives 6, which becomes 0, and team 0 with −1
        // gives 5. toInt throws if the stored value is not numeric.
        var teamNo = g.getUserData(eUserData.TEAM_NO_0_5.string).toInt() + aAdd
        if (teamNo > 5) teamNo = 0
        if (teamNo < 0) teamNo = 5
        g.setUserData(eUserData.TEAM_NO_0_5.string, teamNo.toString())
        // The team number is saved before setMyTeam so that it reads the newly selected team.
        rP.setMyTeam(g)
    }

    //Popupからの結果受け取り
    override fun onActivityResult(buttonNo: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(buttonNo, resultCode, intent)
        // A cancelled popup or a null intent changes nothing, but the screen is still recalculated
        // below.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // extras!! throws if the intent carries no extras. A missing RETURN string becomes the
            // text "null" through toString.
            val popupResult = intent.extras!!.getString(PopupCode().RETURN).toString()
            // The range checks assume that every button number between POKE1_MY and POKE6_VS is a
            // Pokémon slot, and every number between STARTING1_MY and BACKSEAT2_VS is a starter or
            // bench slot.
            if (AR_ButtonEnum.POKE1_MY.no <= buttonNo && buttonNo <= AR_ButtonEnum.POKE6_VS.no) {
                setPokemonData_byPopup(popupResult, buttonNo)
            } else if (AR_ButtonEnum.STARTING1_MY.no <= buttonNo && buttonNo <= AR_ButtonEnum.BACKSEAT2_VS.no) {
                rP.setStartingBackSeat_ByTeam(popupResult, buttonNo)
            } else if (buttonNo == AR_ButtonEnum.MEMO.no) {
                rP.resultMemo = popupResult
            } else if (buttonNo == AR_ButtonEnum.TEAM_MEMO.no) {
                // The key is TEAM_MEMO followed by the current team number, the same key that
                // clickEnd reads when it opens the memo.
                g.setUserData(eUserData.TEAM_MEMO.string + g.getUserData(eUserData.TEAM_NO_0_5.string), popupResult)
                toastShow(getTextString(eText.AR_TEAM_MEMO_REGISTERED, userLang))
            }
        }
        resultCalculate()
    }

    //Popupで選んだポケモンを手持ちに設定する
    fun setPokemonData_byPopup(aPopupResult: String, aButtonNo: Int) {
        // The saved search mode decides what aPopupResult holds. BLANK gives a dex entry, with the
        // slot's registration set to zero. REGISTERED gives a registered Pokémon. TEAM gives a
        // team entry whose ADRESS column is used. Any other value leaves the slot unchanged.
        when (g.getUserData(eUserData.POKEMON_SEARCH_RESULT.string)) {
            ePokemonSearch.BLANK.string -> {
                rP.setPokeDex(g, aPopupResult, aButtonNo)
                rP.setPokeRegi_Zero(g, aButtonNo)
            }
            ePokemonSearch.REGISTERED.string -> {
                rP.setPokeRegi_And_PokeDex_setUserData(g, aPopupResult, aButtonNo)
            }
            ePokemonSearch.TEAM.string -> {
                val (_, regiArray) = rP.getTeamPokeArray(aPopupResult)
                rP.setPokeRegi_And_PokeDex_setUserData(g, regiArray[ePokeRegi.ADRESS.no], aButtonNo)
            }
        }
    }

    //計算と再描画
    fun resultCalculate() {
        // The order matters. Types are computed first, then setAR_Hidden uses them and returns the
        // record. The result is stored back into g before language, text and design are redrawn
        // from g.
        rP.setType_1_2_Final()
        rP = aR_Button.setAR_Hidden(rP)
        g.resultParameter = rP
        buttonClass.setLanguage(g)
        textClass.setLanguage(g)
        canvasClass.setDesign(g)
    }
}
