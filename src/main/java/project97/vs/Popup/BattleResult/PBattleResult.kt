/*
 * Shows one battle result record picked from a narrowed-down result list held in g, and lets the
 * user edit it, step to neighbouring records, and register or delete it. onCreate copies the
 * chosen record into nowResultData, which is a working list of strings indexed by eResult numbers.
 * Every edit path writes into that copy and then calls calculateBattleResult: button clicks,
 * values returned by child popups, and dialog answers. calculateBattleResult recomputes the type
 * pairs and redraws the buttons, text and canvas. Child popups are started with the pressed
 * button's number as request code, so onActivityResult can send each returned value to the
 * matching field.
 */
package project97.vs.Popup.BattleResult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Activity.MakeType
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.eType
import project97.vs.Data.getTextString
import project97.vs.Dialog.DeleteResult.DDeleteResult
import project97.vs.Dialog.RegisterResult.DRegisterResult
import project97.vs.Popup.Memo.PMemo
import project97.vs.Popup.PopupBase
import project97.vs.Popup.Search.PSearch

class PBattleResult : PopupBase() {
    // region initparam

    lateinit var pBattleResult_Canvas: PBattleResult_Canvas
    /**
     * Passed to initPopup in onCreate, then refreshed with the current record on every
     * calculateBattleResult.
     */
    var pBattleResult_Button = PBattleResult_Button()
    var pBattleResult_Text = PBattleResult_Text()
    /**
     * Replaced in onCreate by g.narrowDownResultList itself, not by a copy; each entry is one
     * result record read by eResult index.
     */
    var narrowDownList = ArrayList<List<String>>()
    /**
     * Index of the shown record in narrowDownList; only onCreate, changeBefore and changeNext
     * change it.
     */
    var nowNarrowAdress = 0
    /**
     * Editable copy of the shown record, so edits stay out of narrowDownList until REGISTER hands
     * the copy to g.
     */
    var nowResultData = ArrayList<String>()
    /**
     * Memo text stored in user data under RESULT_MEMO plus the record's ADRESS field, edited
     * through the PMemo popup.
     */
    var nowMemo = ""

    var makeType = MakeType()
    /**
     * Shape is [side by eMyOrVs.no][team slot 0..5][two types]; every entry stays NONE until
     * setType_1_2_Final overwrites it.
     */
    var type_1_2_Finals = arrayListOf(
        arrayListOf(
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE)
            ),
        arrayListOf(
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE)
            )
        )

    /**
     * Same layout as type_1_2_Finals but with four slots per side, filled from the four result
     * fields that start at MY_STARTING1 or VS_STARTING1.
     */
    var startingBackSeat_type_1_2_Finals_0_3 = arrayListOf(
        arrayListOf(
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE)
        ),
        arrayListOf(
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE),
            arrayListOf(eType.NONE, eType.NONE)
        )
    )

    // endregion

    // region onCreate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initPopup(pBattleResult_Button, pBattleResult_Text, false)

        // The canvas must exist before calculateBattleResult runs at the end of onCreate, because
        // that method uses this lateinit field.
        pBattleResult_Canvas = PBattleResult_Canvas(this)
        pBattleResult_Canvas.setDesign(g)
        scrollFrameLayout.addView(pBattleResult_Canvas, g.position.allWidth, g.position.canvasHeight)

        narrowDownList = g.narrowDownResultList
        // The characters from position 7 onward are parsed as the list index; for example, a value
        // whose tail is "12" selects narrowDownList[12]. A non-numeric tail makes toInt throw.
        nowNarrowAdress = dexMoveNo.substring(7).toInt()
        nowResultData = ArrayList()
        // Strings are copied one by one into a new list, so later writes to nowResultData leave
        // the stored record unchanged.
        val list = narrowDownList[nowNarrowAdress]
        repeat(list.size) {
            nowResultData.add(list[it])
        }
        nowMemo = g.getUserData(eUserData.RESULT_MEMO.string + nowResultData[eResult.ADRESS.no])

        calculateBattleResult()
    }

    // endregion

    // region onClick

    override fun clickEnd(aEBName: String) {
        // Each branch either edits nowResultData directly or opens a popup or dialog whose answer
        // arrives later in onActivityResult or setDiaLogResult.
        when (aEBName) {
            "SINGLE" -> changeSingleDouble(eSingleDouble.SINGLE)
            "DOUBLE" -> changeSingleDouble(eSingleDouble.DOUBLE)
            "WIN" -> nowResultData[eResult.WIN_DRAW_LOSE.no] = eWinDrawLose.WIN.string
            "DRAW" -> nowResultData[eResult.WIN_DRAW_LOSE.no] = eWinDrawLose.DRAW.string
            "LOSE" -> nowResultData[eResult.WIN_DRAW_LOSE.no] = eWinDrawLose.LOSE.string
            "MEMO" -> startPopup(this, PMemo::class.java, PopupCode().PB_MEMO, nowMemo, PBattleResult_ButtonEnum.MEMO.no)
            "BEFORE" -> changeBefore()
            "NEXT" -> changeNext()

            "BACK" -> finish()
            "DELETE" -> startDialog(DDeleteResult())
            "REGISTER" -> startDialog(DRegisterResult())

            "POKE1_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE1_MY.no)
            "POKE2_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE2_MY.no)
            "POKE3_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE3_MY.no)
            "POKE4_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE4_MY.no)
            "POKE5_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE5_MY.no)
            "POKE6_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE6_MY.no)

            "POKE1_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE1_VS.no)
            "POKE2_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE2_VS.no)
            "POKE3_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE3_VS.no)
            "POKE4_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE4_VS.no)
            "POKE5_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE5_VS.no)
            "POKE6_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_POKE, "0", PBattleResult_ButtonEnum.POKE6_VS.no)


            "STARTING1_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_STARTING_BACKSEAT_MY, "0", PBattleResult_ButtonEnum.STARTING1_MY.no)
            "BACKSEAT1_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_STARTING_BACKSEAT_MY, "0", PBattleResult_ButtonEnum.BACKSEAT1_MY.no)
            "STARTING2_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_STARTING_BACKSEAT_MY, "0", PBattleResult_ButtonEnum.STARTING2_MY.no)
            "BACKSEAT2_MY" -> startPopup(this, PSearch::class.java, PopupCode().PB_STARTING_BACKSEAT_MY, "0", PBattleResult_ButtonEnum.BACKSEAT2_MY.no)

            "STARTING1_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_STARTING_BACKSEAT_VS, "0",PBattleResult_ButtonEnum.STARTING1_VS.no)
            "BACKSEAT1_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_STARTING_BACKSEAT_VS, "0",PBattleResult_ButtonEnum.BACKSEAT1_VS.no)
            "STARTING2_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_STARTING_BACKSEAT_VS, "0",PBattleResult_ButtonEnum.STARTING2_VS.no)
            "BACKSEAT2_VS" -> startPopup(this, PSearch::class.java, PopupCode().PB_STARTING_BACKSEAT_VS, "0",PBattleResult_ButtonEnum.BACKSEAT2_VS.no)
        }
        // Runs after every click, so WIN, DRAW, LOSE and rule changes are redrawn at once; clicks
        // that only open a popup redraw unchanged data.
        calculateBattleResult()
    }

    /**
     * Only the RULE field changes for DOUBLE; the second starting entries keep whatever they held.
     */
    fun changeSingleDouble(aESingleDouble: eSingleDouble) {
        nowResultData[eResult.RULE.no] = aESingleDouble.string
        if(aESingleDouble == eSingleDouble.SINGLE){
            // For SINGLE, the second starting entry of both sides is overwritten with the fixed
            // value "921". The record is therefore changed even if the rule was already SINGLE.
            nowResultData[eResult.MY_STARTING2.no] = "921"
            nowResultData[eResult.VS_STARTING2.no] = "921"
        }
    }

    fun startDialog(aDialog: DialogFragment) {
        aDialog.show(supportFragmentManager, "TAG")
    }

    /**
     * Answers other than "REGISTER" and "DELETE" are ignored and leave the popup open.
     */
    fun setDiaLogResult(aResult: String) {
        if (aResult == "REGISTER") {
            // Saves the edited copy and the current memo through g. The popup's own launching
            // intent then carries "REGISTER" back to the caller with RESULT_OK.
            g.setUserDataResult_PBattleResult(nowResultData, nowMemo)
            toastShow(getTextString(eText.PB_REGISTER_SUCCESSFUL, g.getUserData(eUserData.LANGUAGE.string)))
            intent.putExtra(PopupCode().RETURN, "REGISTER")
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (aResult == "DELETE") {
            // The record's ADRESS field must parse as an Int, because g deletes by that number.
            g.deleteResult_ByAdress(nowResultData[eResult.ADRESS.no].toInt())
            toastShow(getTextString(eText.PB_DELETE_SUCCESSFUL, g.getUserData(eUserData.LANGUAGE.string)))
            intent.putExtra(PopupCode().RETURN, "DELETE")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The index must stay within narrowDownList's bounds, or the lookup throws. Unregistered edits
     * to the current record are dropped, because nowResultData is rebuilt from the stored list.
     */
    fun changeBefore() {
        nowNarrowAdress -= 1
        val list = narrowDownList[nowNarrowAdress]
        nowResultData = ArrayList()
        repeat(list.size) {
            nowResultData.add(list[it])
        }
        nowMemo = g.getUserData(eUserData.RESULT_MEMO.string + nowResultData[eResult.ADRESS.no])
    }

    /**
     * Mirror of changeBefore one step forward, with the same bounds requirement and the same loss
     * of unregistered edits.
     */
    fun changeNext() {
        nowNarrowAdress += 1
        val list = narrowDownList[nowNarrowAdress]
        nowResultData = ArrayList()
        repeat(list.size) {
            nowResultData.add(list[it])
        }
        nowMemo = g.getUserData(eUserData.RESULT_MEMO.string + nowResultData[eResult.ADRESS.no])
    }

    /**
     * The dexMoveNo parameter and the local intent hide the members of the same names inside this
     * method.
     */
    fun startPopup(packageContext: Context?, cls: Class<*>?, popupNo: Int, dexMoveNo: String, buttonNo: Int) {
        // The current record and type pairs are pushed into g before launching, so the child popup
        // can read the state it should show.
        g.setPBattleResultParameter(nowResultData)
        g.setPBattleResultType_1_2(type_1_2_Finals)
        val intent = Intent(packageContext, cls)
        intent.putExtra(PopupCode().MODE, popupNo)
        intent.putExtra(PopupCode().DEX_MOVE_NO, dexMoveNo)
        // The button number doubles as the request code that onActivityResult receives as
        // buttonNo.
        startActivityForResult(intent, buttonNo)
    }

    override fun onActivityResult(buttonNo: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(buttonNo, resultCode, intent)
        // When the child popup is cancelled or returns no intent, no field changes, but the screen
        // is still recalculated below. A RESULT_OK answer is read through extras!!, so it must
        // carry extras.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // This relies on the twelve POKE buttons and the twelve team fields from MY_POKE1
            // onward having the same order. For example, POKE3_MY gives index 2, and the returned
            // value goes to MY_POKE1 + 2.
            if (PBattleResult_ButtonEnum.POKE1_MY.no <= buttonNo && buttonNo <= PBattleResult_ButtonEnum.POKE6_VS.no) {
                val index = buttonNo - PBattleResult_ButtonEnum.POKE1_MY.no
                nowResultData[index + eResult.MY_POKE1.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
            } else if(PBattleResult_ButtonEnum.STARTING1_MY.no <= buttonNo && buttonNo <= PBattleResult_ButtonEnum.BACKSEAT2_VS.no) {
                // The eight starting and backseat buttons map by offset onto eight consecutive
                // fields from MY_STARTING1, the same fields setType_1_2_Final reads in two blocks
                // of four.
                val index = buttonNo - PBattleResult_ButtonEnum.STARTING1_MY.no
                // The popup returns a TEAMPOKE token rather than a value. The slot receives a copy
                // of the named team member's current value, and an unknown token leaves the slot
                // unchanged.
                when(intent.extras!!.getString(PopupCode().RETURN).toString()){
                    "TEAMPOKE1_MY" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.MY_POKE1.no]
                    "TEAMPOKE1_VS" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.VS_POKE1.no]
                    "TEAMPOKE2_MY" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.MY_POKE2.no]
                    "TEAMPOKE2_VS" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.VS_POKE2.no]
                    "TEAMPOKE3_MY" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.MY_POKE3.no]
                    "TEAMPOKE3_VS" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.VS_POKE3.no]
                    "TEAMPOKE4_MY" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.MY_POKE4.no]
                    "TEAMPOKE4_VS" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.VS_POKE4.no]
                    "TEAMPOKE5_MY" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.MY_POKE5.no]
                    "TEAMPOKE5_VS" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.VS_POKE5.no]
                    "TEAMPOKE6_MY" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.MY_POKE6.no]
                    "TEAMPOKE6_VS" -> nowResultData[index + eResult.MY_STARTING1.no] = nowResultData[eResult.VS_POKE6.no]
                }
                Log("PBattleResult ボタンの番号：" + buttonNo + " / リターン値：" + intent.extras!!.getString(PopupCode().RETURN))
            } else if (buttonNo == PBattleResult_ButtonEnum.MEMO.no) {
                // A RESULT_OK memo answer replaces nowMemo, but the memo is only saved when
                // REGISTER is confirmed.
                nowMemo = intent.extras!!.getString(PopupCode().RETURN).toString()
            }
        }
        // Runs for every return, including cancelled ones, so the redraw also reflects anything g
        // or the views changed meanwhile.
        calculateBattleResult()
    }

    // endregion

    // region calculate

    fun calculateBattleResult() {
        // The type pairs must be recomputed first, because the canvas receives both type arrays as
        // part of its result.
        setType_1_2_Final()
        pBattleResult_Button.setResult_Language(g, nowNarrowAdress, nowResultData, narrowDownList, nowMemo)
        pBattleResult_Button.setDesign(g)
        pBattleResult_Text.setResult_Language(g, nowResultData)
        // Each view gets the new result data before setDesign redraws it.
        pBattleResult_Canvas.setResult(nowResultData, type_1_2_Finals, startingBackSeat_type_1_2_Finals_0_3)
        pBattleResult_Canvas.setDesign(g)
    }

    /**
     * Every lookup uses the value stored in the result field as the dex address. Each call pairs
     * that entry with dex entry "0", no weather, no terrain, two NONE types and false. Only the
     * first two elements of the returned array are kept.
     */
    fun setType_1_2_Final() {
        // The counts 6 and 4 must match the slot counts of the two arrays, or the index writes
        // fail.
        repeat(6) {
            val myPoke = g.getPokeDex_byAdress(nowResultData[eResult.MY_POKE1.no + it])
            val type_1_2_finalArray = makeType.getType_1_2_Finals(myPoke, g.getPokeDex_byAdress("0"), eWeather.NONE, eTerrain.NONE, eType.NONE, eType.NONE, false)
            type_1_2_Finals[eMyOrVs.MY.no][it][0] = type_1_2_finalArray[0]
            type_1_2_Finals[eMyOrVs.MY.no][it][1] = type_1_2_finalArray[1]
        }
        repeat(6) {
            val vsPoke = g.getPokeDex_byAdress(nowResultData[eResult.VS_POKE1.no + it])
            val type_1_2_finalArray = makeType.getType_1_2_Finals(vsPoke, g.getPokeDex_byAdress("0"), eWeather.NONE, eTerrain.NONE, eType.NONE, eType.NONE, false)
            type_1_2_Finals[eMyOrVs.VS.no][it][0] = type_1_2_finalArray[0]
            type_1_2_Finals[eMyOrVs.VS.no][it][1] = type_1_2_finalArray[1]
        }

        // Starting and backseat fields are converted the same way as team slots, four per side,
        // into startingBackSeat_type_1_2_Finals_0_3.
        repeat(4) {
            val myPoke = g.getPokeDex_byAdress(nowResultData[eResult.MY_STARTING1.no + it])
            val type_1_2_finalArray = makeType.getType_1_2_Finals(myPoke, g.getPokeDex_byAdress("0"), eWeather.NONE, eTerrain.NONE, eType.NONE, eType.NONE, false)
            startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.MY.no][it][0] = type_1_2_finalArray[0]
            startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.MY.no][it][1] = type_1_2_finalArray[1]
        }
        // Despite the local name myPoke, this block reads the VS starting fields and fills the VS
        // side.
        repeat(4) {
            val myPoke = g.getPokeDex_byAdress(nowResultData[eResult.VS_STARTING1.no + it])
            val type_1_2_finalArray = makeType.getType_1_2_Finals(myPoke, g.getPokeDex_byAdress("0"), eWeather.NONE, eTerrain.NONE, eType.NONE, eType.NONE, false)
            startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.VS.no][it][0] = type_1_2_finalArray[0]
            startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.VS.no][it][1] = type_1_2_finalArray[1]
        }
    }

    // endregion
}
