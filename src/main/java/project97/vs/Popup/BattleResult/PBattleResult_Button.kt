/*
 * Builds and labels the buttons of a battle-result popup. initBase creates every button at a
 * position taken from the layout tables in p, and the local makeVSButton stores each button's
 * creation index in its enum constant's no field. setResult_Language later reads those ids to fill
 * the labels from one result record and to show or hide buttons. initBase must therefore run
 * before setResult_Language. Because enum constants are singletons, the no values are shared by
 * every instance of this class.
 */
package project97.vs.Popup.BattleResult

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

/**
 * Each button is named by a PBattleResult_ButtonEnum constant, and that constant's no field is the
 * button's index in the base class.
 */
class PBattleResult_Button : ButtonTextBase() {

    /**
     * Holds one result record, read by eResult.*.no indexes; setResult_Language replaces it.
     */
    var nowResultData:ArrayList<String> = arrayListOf()
    /**
     * Position of the shown record within narrowDownList; it decides whether BEFORE and NEXT are
     * visible.
     */
    var nowNarrowAdress = 0
    /**
     * This class reads only the size of this list, to find out whether the record is the last one.
     */
    var narrowDownList:ArrayList<List<String>> = arrayListOf()
    /**
     * Memo text of the shown record; an empty value makes the MEMO button show the hint text
     * instead.
     */
    var nowMemo = ""
    override fun initBase(
        aFrameLayout: FrameLayout,
        aG: Globals,
        aC: Context,
        aD: String
    ) {
        // Runs before any makeVSButton call below, so the base setup is in place when the buttons
        // are created.
        super.initBase(aFrameLayout, aG, aC, aD)

        // MEMO is one full-width column, and its height ySizes[13]+ySizes[26] makes it taller than
        // the other buttons.
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.MEMO,eBType.MEMO,
            p.xSizes[1].toInt(),p.xs[1][0].toInt(),p.ySizes[13].toInt()+p.ySizes[26].toInt(),p.ys[13][0].toInt())

        // The own team's six buttons form a two-by-three grid: columns xs[4][0] and xs[4][1], rows
        // ys[13][3] to ys[13][5].
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE1_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][0].toInt(),p.ySizes[13].toInt(),p.ys[13][3].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE2_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][1].toInt(),p.ySizes[13].toInt(),p.ys[13][3].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE3_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][0].toInt(),p.ySizes[13].toInt(),p.ys[13][4].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE4_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][1].toInt(),p.ySizes[13].toInt(),p.ys[13][4].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE5_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][0].toInt(),p.ySizes[13].toInt(),p.ys[13][5].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE6_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][1].toInt(),p.ySizes[13].toInt(),p.ys[13][5].toInt())

        // The opponent's six buttons use the same rows in columns xs[4][2] and xs[4][3], beside
        // the own team's grid.
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE1_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][2].toInt(),p.ySizes[13].toInt(),p.ys[13][3].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE2_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][3].toInt(),p.ySizes[13].toInt(),p.ys[13][3].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE3_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][2].toInt(),p.ySizes[13].toInt(),p.ys[13][4].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE4_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][3].toInt(),p.ySizes[13].toInt(),p.ys[13][4].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE5_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][2].toInt(),p.ySizes[13].toInt(),p.ys[13][5].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.POKE6_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][3].toInt(),p.ySizes[13].toInt(),p.ys[13][5].toInt())

        // SINGLE, DOUBLE, WIN, DRAW and LOSE share one row of the five-column grid xs[5], shifted
        // down by ySizes[26].
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.SINGLE,eBType.CHOICE,
            p.xSizes[5].toInt(),p.xs[5][0].toInt(),p.ySizes[13].toInt(),p.ys[13][6].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.DOUBLE,eBType.CHOICE,
            p.xSizes[5].toInt(),p.xs[5][1].toInt(),p.ySizes[13].toInt(),p.ys[13][6].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.WIN,eBType.CHOICE,
            p.xSizes[5].toInt(),p.xs[5][2].toInt(),p.ySizes[13].toInt(),p.ys[13][6].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.DRAW,eBType.CHOICE,
            p.xSizes[5].toInt(),p.xs[5][3].toInt(),p.ySizes[13].toInt(),p.ys[13][6].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.LOSE,eBType.CHOICE,
            p.xSizes[5].toInt(),p.xs[5][4].toInt(),p.ySizes[13].toInt(),p.ys[13][6].toInt()+p.ySizes[26].toInt())

        // Starting and backseat pairs use rows 7 and 8 with the same ySizes[26] shift; own-team
        // buttons are on the left, opponent buttons on the right.
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.STARTING1_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][0].toInt(),p.ySizes[13].toInt(),p.ys[13][7].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.STARTING2_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][1].toInt(),p.ySizes[13].toInt(),p.ys[13][7].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.BACKSEAT1_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][0].toInt(),p.ySizes[13].toInt(),p.ys[13][8].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.BACKSEAT2_MY,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][1].toInt(),p.ySizes[13].toInt(),p.ys[13][8].toInt()+p.ySizes[26].toInt())

        makeVSButton(aC,aD,PBattleResult_ButtonEnum.STARTING1_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][2].toInt(),p.ySizes[13].toInt(),p.ys[13][7].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.STARTING2_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][3].toInt(),p.ySizes[13].toInt(),p.ys[13][7].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.BACKSEAT1_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][2].toInt(),p.ySizes[13].toInt(),p.ys[13][8].toInt()+p.ySizes[26].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.BACKSEAT2_VS,eBType.RADIUS,
            p.xSizes[4].toInt(),p.xs[4][3].toInt(),p.ySizes[13].toInt(),p.ys[13][8].toInt()+p.ySizes[26].toInt())

        // BEFORE and NEXT use the outer columns of the three-column grid xs[3]. REGISTER and
        // DELETE sit between them in columns 2 and 3 of the six-column grid xs[6], on the same
        // row.
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.BEFORE,eBType.RECT,
            p.xSizes[3].toInt(),p.xs[3][0].toInt(),p.ySizes[13].toInt(),p.ys[13][10].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.REGISTER,eBType.RECT,
            p.xSizes[6].toInt(),p.xs[6][2].toInt(),p.ySizes[13].toInt(),p.ys[13][10].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.DELETE,eBType.RECT,
            p.xSizes[6].toInt(),p.xs[6][3].toInt(),p.ySizes[13].toInt(),p.ys[13][10].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.NEXT,eBType.RECT,
            p.xSizes[3].toInt(),p.xs[3][2].toInt(),p.ySizes[13].toInt(),p.ys[13][10].toInt())
        makeVSButton(aC,aD,PBattleResult_ButtonEnum.BACK,eBType.RECT,
            p.xSizes[1].toInt(),p.xs[1][0].toInt(),p.ySizes[13].toInt(),p.ys[13][11].toInt()+p.ySizes[26].toInt())

        // Called only after every button exists, so the whole set is added to the frame together.
        addLayout(aFrameLayout)

        //ボタンリスナー
        buttonSetListener()
    }

    /**
     * Only delegates to the base class; this class adds no design of its own.
     */
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }
    /**
     * Only delegates; the labels that depend on language are set in setResult_Language.
     */
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
    }

    /**
     * Passes the enum name as the button's string key, then records the current vsButtonCount as
     * that constant's id. For example, MEMO gets the count as it stood before the first call, and
     * POKE1_MY gets that value plus one. Ids therefore follow the call order in initBase.
     */
    private fun makeVSButton(aC: Context, aD: String,
                             aEBName: PBattleResult_ButtonEnum, aEBType: eBType,
                             w:Int,x:Int,h:Int,y:Int) {
        super.makeVSButton(aC, aD, aEBName.toString(),
            aEBType, w,x,h,y)
        aEBName.no = vsButtonCount
        vsButtonCount++
    }

    /**
     * Stores the given lists by reference, so later changes the caller makes to them are seen
     * here. Then it relabels every button and updates the visibility of the rule- and
     * position-dependent ones.
     */
    fun setResult_Language(aG: Globals, aAdress: Int, aNowResultData:ArrayList<String>, aNarrowDownList:ArrayList<List<String>>, aNewMemo: String) {
        nowNarrowAdress = aAdress
        narrowDownList = aNarrowDownList
        nowResultData = aNowResultData
        nowMemo = aNewMemo

        // The language setting chosen by the user selects the text for every label below.
        val tmpLang = aG.getUserData(eUserData.LANGUAGE.string)

        val memoHint = getTextString(eText.POKE_MEMO, tmpLang)
        var initialMemo = memoHint
        // A non-empty memo replaces the hint text.
        if(nowMemo!="")initialMemo = nowMemo
        setButtonsTouchArea(PBattleResult_ButtonEnum.MEMO.no, initialMemo)

        // Maps each slot 0 to 5 to its button id, so the loop can pair a slot with its button.
        val myIds = intArrayOf(PBattleResult_ButtonEnum.POKE1_MY.no,PBattleResult_ButtonEnum.POKE2_MY.no,PBattleResult_ButtonEnum.POKE3_MY.no,
            PBattleResult_ButtonEnum.POKE4_MY.no,PBattleResult_ButtonEnum.POKE5_MY.no,PBattleResult_ButtonEnum.POKE6_MY.no)
        val vsIds = intArrayOf(PBattleResult_ButtonEnum.POKE1_VS.no,PBattleResult_ButtonEnum.POKE2_VS.no,PBattleResult_ButtonEnum.POKE3_VS.no,
            PBattleResult_ButtonEnum.POKE4_VS.no,PBattleResult_ButtonEnum.POKE5_VS.no,PBattleResult_ButtonEnum.POKE6_VS.no)
        // Assumes the six team entries in eResult are consecutive. For example, pokeNo 2 reads
        // nowResultData[eResult.MY_POKE1.no + 2]. A record shorter than these indexes throws
        // IndexOutOfBoundsException.
        for(pokeNo in 0..5){
            setButtonsTouchArea(myIds[pokeNo], aG.getPokeDexName12(tmpLang,nowResultData[eResult.MY_POKE1.no + pokeNo]))
            setButtonsTouchArea(vsIds[pokeNo], aG.getPokeDexName12(tmpLang,nowResultData[eResult.VS_POKE1.no + pokeNo]))
        }
        setButtonsTouchArea(PBattleResult_ButtonEnum.SINGLE.no, getTextString(eText.AR_SINGLE,tmpLang))
        setButtonsTouchArea(PBattleResult_ButtonEnum.DOUBLE.no, getTextString(eText.AR_DOUBLE,tmpLang))

        setButtonsTouchArea(PBattleResult_ButtonEnum.WIN.no, getTextString(eText.AR_WIN,tmpLang))
        setButtonsTouchArea(PBattleResult_ButtonEnum.DRAW.no, getTextString(eText.AR_DRAW,tmpLang))
        setButtonsTouchArea(PBattleResult_ButtonEnum.LOSE.no, getTextString(eText.AR_LOSE,tmpLang))

        // Each starting and backseat button shows the name found at its own fixed index in the
        // record.
        setButtonsTouchArea(PBattleResult_ButtonEnum.STARTING1_MY.no, aG.getPokeDexName12(tmpLang,nowResultData[eResult.MY_STARTING1.no]))
        setButtonsTouchArea(PBattleResult_ButtonEnum.STARTING2_MY.no, aG.getPokeDexName12(tmpLang,nowResultData[eResult.MY_STARTING2.no]))
        setButtonsTouchArea(PBattleResult_ButtonEnum.BACKSEAT1_MY.no, aG.getPokeDexName12(tmpLang,nowResultData[eResult.MY_BACKSEAT1.no]))
        setButtonsTouchArea(PBattleResult_ButtonEnum.BACKSEAT2_MY.no, aG.getPokeDexName12(tmpLang,nowResultData[eResult.MY_BACKSEAT2.no]))
        setButtonsTouchArea(PBattleResult_ButtonEnum.STARTING1_VS.no, aG.getPokeDexName12(tmpLang,nowResultData[eResult.VS_STARTING1.no]))
        setButtonsTouchArea(PBattleResult_ButtonEnum.STARTING2_VS.no, aG.getPokeDexName12(tmpLang,nowResultData[eResult.VS_STARTING2.no]))
        setButtonsTouchArea(PBattleResult_ButtonEnum.BACKSEAT1_VS.no, aG.getPokeDexName12(tmpLang,nowResultData[eResult.VS_BACKSEAT1.no]))
        setButtonsTouchArea(PBattleResult_ButtonEnum.BACKSEAT2_VS.no, aG.getPokeDexName12(tmpLang,nowResultData[eResult.VS_BACKSEAT2.no]))

        setButtonsTouchArea(PBattleResult_ButtonEnum.BEFORE.no, getTextString(eText.AR_BEFORE,tmpLang))
        // The REGISTER button shows the overwrite text.
        setButtonsTouchArea(PBattleResult_ButtonEnum.REGISTER.no, getTextString(eText.PB_OVERWRITE,tmpLang))
        setButtonsTouchArea(PBattleResult_ButtonEnum.DELETE.no, getTextString(eText.AR_DELETE,tmpLang))
        setButtonsTouchArea(PBattleResult_ButtonEnum.NEXT.no, getTextString(eText.AR_NEXT,tmpLang))
        setButtonsTouchArea(PBattleResult_ButtonEnum.BACK.no, getTextString(eText.BACK,tmpLang))
        // A single battle hides the second starter on each side, and a double battle shows it. Any
        // other RULE value leaves the current visibility unchanged.
        if(nowResultData[eResult.RULE.no] == eSingleDouble.SINGLE.string){
            setButtonsHidden(PBattleResult_ButtonEnum.STARTING2_MY.no,View.GONE)
            setButtonsHidden(PBattleResult_ButtonEnum.STARTING2_VS.no,View.GONE)
        }else if(nowResultData[eResult.RULE.no] == eSingleDouble.DOUBLE.string){
            setButtonsHidden(PBattleResult_ButtonEnum.STARTING2_MY.no,View.VISIBLE)
            setButtonsHidden(PBattleResult_ButtonEnum.STARTING2_VS.no,View.VISIBLE)
        }
        // BEFORE is hidden at the first record, or at any address of zero or below.
        if(nowNarrowAdress <= 0){
            setButtonsHidden(PBattleResult_ButtonEnum.BEFORE.no,View.GONE)
        }else{
            setButtonsHidden(PBattleResult_ButtonEnum.BEFORE.no,View.VISIBLE)
        }
        // NEXT is hidden at the last record. For example, with a size of 3, address 2 hides NEXT
        // and address 1 shows it. An empty list gives -1, so NEXT is hidden there too.
        if(nowNarrowAdress >= narrowDownList.size-1){
            setButtonsHidden(PBattleResult_ButtonEnum.NEXT.no,View.GONE)
        }else{
            setButtonsHidden(PBattleResult_ButtonEnum.NEXT.no,View.VISIBLE)
        }
    }
}
