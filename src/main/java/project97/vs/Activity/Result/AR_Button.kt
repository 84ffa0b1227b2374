/*
 * Builds and labels the button panel of a battle-result screen, then keeps its second starting
 * slot in step with the match format. initBase creates every button in a fixed order, and each
 * AR_ButtonEnum constant records the index its button received. setLanguage and setAR_Hidden use
 * those indexes to reach buttons, so both must run after initBase. Labels come from the
 * ResultParameter held by Globals and from the user's language. setAR_Hidden hides or shows the
 * second starting slot for single or double battles, and for singles it overwrites that slot's
 * stored data.
 */
package project97.vs.Activity.Result

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.ePokeDex
import project97.vs.Data.eText
import project97.vs.Data.eType

class AR_Button(): ButtonTextBase() {
    /**
     * Creates one button named after the enum constant, then stores the pre-increment
     * vsButtonCount on the constant, so for the first button created, arEBName.no is the old count
     * and the counter moves on by one. Enum constants are singletons, so this index is shared by
     * every AR_Button instance and is overwritten each time initBase runs.
     */
    private fun makeVSButton(context: Context, color: String, arEBName: AR_ButtonEnum, eBType: eBType, xSize: Int, xMargin: Int, ySize: Int, yMargin: Int) {
        super.makeVSButton(context, color, arEBName.toString(), eBType, xSize, xMargin, ySize, yMargin)
        arEBName.no = vsButtonCount++
    }

    /**
     * The calling order fixes every button's index, so reordering these calls changes the indexes
     * but nothing else, because all later lookups go through the enum's no. Rows come from
     * p.ys[13][k] and heights from p.ySizes[13], with columns from p.xs[n][col]. Rows from the
     * results section onward are pushed down by p.ySizes[26]. The memo button is
     * p.ySizes[13]+p.ySizes[26] tall, so it also covers that gap.
     */
    override fun initBase(layout: FrameLayout, globals:Globals, context: Context, color:String) {
        super.initBase(layout,globals, context, color)

        // Memo
        makeVSButton(context, color,AR_ButtonEnum.MEMO, eBType.MEMO,p.xSizes[1],p.xs[1][0],p.ySizes[13]+p.ySizes[26],p.ys[13][0])

        //----------------------------------------------------------------------------------------------------
        //---------- Team
        // team down
        makeVSButton(context, color,AR_ButtonEnum.TEAM_DOWN, eBType.STATUS_RADIUS,p.xSizes[8],p.xs[8][0],p.ySizes[13],p.ys[13][2])
        // memo
        makeVSButton(context, color,AR_ButtonEnum.TEAM_MEMO, eBType.STATUS_RECT,p.xSizes[4],p.xs[8][1],p.ySizes[13],p.ys[13][2])
        // team up
        makeVSButton(context, color,AR_ButtonEnum.TEAM_UP, eBType.STATUS_RADIUS,p.xSizes[8],p.xs[8][3],p.ySizes[13],p.ys[13][2])

        //----------------------------------------------------------------------------------------------------
        //---------- Pokemons
        // My Team
        makeVSButton(context,color,AR_ButtonEnum.POKE1_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][0],p.ySizes[13],p.ys[13][3])
        // Each side uses two columns of the four-column grid, My in columns 0 and 1 and Vs in
        // columns 2 and 3. The six slots fill rows 3 to 5 in pairs, e.g. slot 3 lands at column 0
        // of row 4 and slot 4 at column 1 of row 4.
        makeVSButton(context,color,AR_ButtonEnum.POKE2_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][1],p.ySizes[13],p.ys[13][3])
        makeVSButton(context,color,AR_ButtonEnum.POKE3_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][0],p.ySizes[13],p.ys[13][4])
        makeVSButton(context,color,AR_ButtonEnum.POKE4_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][1],p.ySizes[13],p.ys[13][4])
        makeVSButton(context,color,AR_ButtonEnum.POKE5_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][0],p.ySizes[13],p.ys[13][5])
        makeVSButton(context,color,AR_ButtonEnum.POKE6_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][1],p.ySizes[13],p.ys[13][5])
        // Vs Team
        makeVSButton(context,color,AR_ButtonEnum.POKE1_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][2],p.ySizes[13],p.ys[13][3])
        makeVSButton(context,color,AR_ButtonEnum.POKE2_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][3],p.ySizes[13],p.ys[13][3])
        makeVSButton(context,color,AR_ButtonEnum.POKE3_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][2],p.ySizes[13],p.ys[13][4])
        makeVSButton(context,color,AR_ButtonEnum.POKE4_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][3],p.ySizes[13],p.ys[13][4])
        makeVSButton(context,color,AR_ButtonEnum.POKE5_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][2],p.ySizes[13],p.ys[13][5])
        makeVSButton(context,color,AR_ButtonEnum.POKE6_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][3],p.ySizes[13],p.ys[13][5])

        //----------------------------------------------------------------------------------------------------
        //---------- Results
        makeVSButton(context,color,AR_ButtonEnum.SINGLE, eBType.CHOICE,p.xSizes[5],p.xs[5][0],p.ySizes[13],p.ys[13][6]+p.ySizes[26])
        // All five choice buttons share row 6, one per column of the five-column grid xs[5], each
        // p.xSizes[5] wide.
        makeVSButton(context,color,AR_ButtonEnum.DOUBLE, eBType.CHOICE,p.xSizes[5],p.xs[5][1],p.ySizes[13],p.ys[13][6]+p.ySizes[26])
        makeVSButton(context,color,AR_ButtonEnum.WIN, eBType.CHOICE,p.xSizes[5],p.xs[5][2],p.ySizes[13],p.ys[13][6]+p.ySizes[26])
        makeVSButton(context,color,AR_ButtonEnum.DRAW, eBType.CHOICE,p.xSizes[5],p.xs[5][3],p.ySizes[13],p.ys[13][6]+p.ySizes[26])
        makeVSButton(context,color,AR_ButtonEnum.LOSE, eBType.CHOICE,p.xSizes[5],p.xs[5][4],p.ySizes[13],p.ys[13][6]+p.ySizes[26])
        // starting_backSeat
        // My Team
        makeVSButton(context,color,AR_ButtonEnum.STARTING1_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][0],p.ySizes[13],p.ys[13][7]+p.ySizes[26])
        // Starting slots sit on row 7 and back-seat slots on row 8, using the same column split as
        // the six team slots.
        makeVSButton(context,color,AR_ButtonEnum.STARTING2_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][1],p.ySizes[13],p.ys[13][7]+p.ySizes[26])
        makeVSButton(context,color,AR_ButtonEnum.BACKSEAT1_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][0],p.ySizes[13],p.ys[13][8]+p.ySizes[26])
        makeVSButton(context,color,AR_ButtonEnum.BACKSEAT2_MY,eBType.RADIUS,p.xSizes[4],p.xs[4][1],p.ySizes[13],p.ys[13][8]+p.ySizes[26])
        // Vs Team
        makeVSButton(context,color,AR_ButtonEnum.STARTING1_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][2],p.ySizes[13],p.ys[13][7]+p.ySizes[26])
        makeVSButton(context,color,AR_ButtonEnum.STARTING2_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][3],p.ySizes[13],p.ys[13][7]+p.ySizes[26])
        makeVSButton(context,color,AR_ButtonEnum.BACKSEAT1_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][2],p.ySizes[13],p.ys[13][8]+p.ySizes[26])
        makeVSButton(context,color,AR_ButtonEnum.BACKSEAT2_VS,eBType.RADIUS,p.xSizes[4],p.xs[4][3],p.ySizes[13],p.ys[13][8]+p.ySizes[26])

        // 登録
        makeVSButton(context,color,AR_ButtonEnum.REGISTER_BATTLE_FINISHED,eBType.RECT,p.xSizes[3],p.xs[3][1],p.ySizes[13],p.ys[13][10]) // 対戦終了
        // The reset button shares row 10 with the register button, but its x position comes from
        // the twelve-column grid xs[12] while its width is p.xSizes[6].
        makeVSButton(context,color,AR_ButtonEnum.RESET,eBType.RECT,p.xSizes[6],p.xs[12][9],p.ySizes[13],p.ys[13][10]) // リセット
        // analysis
        makeVSButton(context,color,AR_ButtonEnum.RESULT_ANALYSIS,eBType.RECT,p.xSizes[3],p.xs[3][1],p.ySizes[13],p.ys[13][11]+p.ySizes[26])

        // Buttons are added to the layout and given listeners only after all of them exist, so
        // every index stored above is already valid.
        addLayout(layout)
        buttonSetListener()
    }

    /**
     * Adds nothing to the base styling.
     */
    override fun setDesign(globals: Globals) {
        super.setDesign(globals)
    }

    /**
     * Relabels every button by its stored index in the language read from user data, so it must
     * follow initBase. The slot buttons show Pokédex names looked up from addresses held in the
     * result parameter.
     */
    override fun setLanguage(globals:Globals) {
        super.setLanguage(globals)
        val language = globals.getUserData(eUserData.LANGUAGE.string)
        val resultParameter = globals.resultParameter
        // memo
        var memoText = getTextString(eText.AR_BATTLE_MEMO,language)
        // A non-empty saved memo replaces the default memo caption.
        if (resultParameter.resultMemo != "") memoText = resultParameter.resultMemo
        setButtonsTouchArea(AR_ButtonEnum.MEMO.no,memoText)
        // team_down
        setButtonsTouchArea(AR_ButtonEnum.TEAM_DOWN.no,getTextString(eText.AR_TEAM_DOWN,language))
        // team_memo
        val teamNo = globals.getUserData(eUserData.TEAM_NO_0_5.string).toInt()
        // The team number is stored counting from zero and shown counting from one, e.g. a stored
        // "2" is labelled team 3. toInt throws NumberFormatException if the stored value is not an
        // integer.
        setButtonsTouchArea(AR_ButtonEnum.TEAM_MEMO.no,getTextString(eText.AR_TEAM_MY,language) +  (teamNo + 1)  + " " + getTextString(eText.AR_TEAM_MEMO,language))
        // team_up
        setButtonsTouchArea(AR_ButtonEnum.TEAM_UP.no,getTextString(eText.AR_TEAM_UP,language))
        // Pokemons
        val pokemonArrayMy = intArrayOf(AR_ButtonEnum.POKE1_MY.no,AR_ButtonEnum.POKE2_MY.no,AR_ButtonEnum.POKE3_MY.no,AR_ButtonEnum.POKE4_MY.no,AR_ButtonEnum.POKE5_MY.no,AR_ButtonEnum.POKE6_MY.no)
        val pokemonArrayVs = intArrayOf(AR_ButtonEnum.POKE1_VS.no,AR_ButtonEnum.POKE2_VS.no,AR_ButtonEnum.POKE3_VS.no,AR_ButtonEnum.POKE4_VS.no,AR_ButtonEnum.POKE5_VS.no,AR_ButtonEnum.POKE6_VS.no)
        // Index i in both arrays is the same slot for each side, so one pass labels the matching
        // My and Vs buttons. An address of "0" marks an empty slot, which keeps the generic
        // Pokémon label.
        for (i in 0..5){
            var nameMy = getTextString(eText.POKEMON,language)
            var nameVs = getTextString(eText.POKEMON,language)
            if (resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][i][ePokeDex.ADRESS.no] != "0") { // セットしていた時は
                val address = resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][i][ePokeDex.ADRESS.no]
                nameMy = globals.getPokeDexName12(language,address!!)
            }
            if (resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][i][ePokeDex.ADRESS.no] != "0") { // セットしていた時は
                val address = resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][i][ePokeDex.ADRESS.no]
                nameVs = globals.getPokeDexName12(language,address!!)
            }
            setButtonsTouchArea(pokemonArrayMy[i],nameMy)
            setButtonsTouchArea(pokemonArrayVs[i],nameVs)
        }
        // result
        setButtonsTouchArea(AR_ButtonEnum.SINGLE.no,getTextString(eText.AR_SINGLE,language))
        setButtonsTouchArea(AR_ButtonEnum.DOUBLE.no,getTextString(eText.AR_DOUBLE,language))
        setButtonsTouchArea(AR_ButtonEnum.WIN.no,getTextString(eText.AR_WIN,language))
        setButtonsTouchArea(AR_ButtonEnum.DRAW.no,getTextString(eText.AR_DRAW,language))
        setButtonsTouchArea(AR_ButtonEnum.LOSE.no,getTextString(eText.AR_LOSE,language))
        // starting_backSeat
        setButtonsTouchArea(AR_ButtonEnum.STARTING1_MY.no,globals.getPokeDexName12(language,resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][0]))
        setButtonsTouchArea(AR_ButtonEnum.STARTING2_MY.no,globals.getPokeDexName12(language,resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][1]))
        setButtonsTouchArea(AR_ButtonEnum.BACKSEAT1_MY.no,globals.getPokeDexName12(language,resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][2]))
        setButtonsTouchArea(AR_ButtonEnum.BACKSEAT2_MY.no,globals.getPokeDexName12(language,resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][3]))
        setButtonsTouchArea(AR_ButtonEnum.STARTING1_VS.no,globals.getPokeDexName12(language,resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][0]))
        setButtonsTouchArea(AR_ButtonEnum.STARTING2_VS.no,globals.getPokeDexName12(language,resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][1]))
        setButtonsTouchArea(AR_ButtonEnum.BACKSEAT1_VS.no,globals.getPokeDexName12(language,resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][2]))
        setButtonsTouchArea(AR_ButtonEnum.BACKSEAT2_VS.no,globals.getPokeDexName12(language,resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][3]))
        setButtonsTouchArea(AR_ButtonEnum.REGISTER_BATTLE_FINISHED.no,getTextString(eText.AR_REGISTER_BATTLE_OVER,language))
        setButtonsTouchArea(AR_ButtonEnum.RESET.no,getTextString(eText.AR_RESET,language))
        setButtonsTouchArea(AR_ButtonEnum.RESULT_ANALYSIS.no,getTextString(eText.AR_RESULT,language))
    }

    /**
     * Mutates the given object in place and returns that same object. A SINGLE battle hides the
     * second starting button on both sides and a DOUBLE battle shows them again. Any other value
     * leaves buttons and data unchanged. Labels are not refreshed here, so a later setLanguage
     * call is what shows the rewritten address.
     */
    fun setAR_Hidden(resultParameter: ResultParameter): ResultParameter{
        if (resultParameter.singleDouble == eSingleDouble.SINGLE) {
            setButtonsHidden(AR_ButtonEnum.STARTING2_MY.no,View.GONE)
            setButtonsHidden(AR_ButtonEnum.STARTING2_VS.no,View.GONE)
            // データも削除
            resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][1] = "921"
            resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][1] = "921"
            resultParameter.startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.MY.no][1] = arrayListOf<eType>(eType.NONE,eType.NONE)
            resultParameter.startingBackSeat_type_1_2_Finals_0_3[eMyOrVs.VS.no][1] = arrayListOf<eType>(eType.NONE,eType.NONE)
        }else if(resultParameter.singleDouble == eSingleDouble.DOUBLE) {
            setButtonsHidden(AR_ButtonEnum.STARTING2_MY.no,View.VISIBLE)
            setButtonsHidden(AR_ButtonEnum.STARTING2_VS.no,View.VISIBLE)
        }
        return resultParameter
    }
}
