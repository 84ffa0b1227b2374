/*
 * Builds and fills the text cells of a damage-detail popup from one DamageResult12. initBase
 * creates every cell once, each PDetail_TextEnum entry taking the running cell index as its `no`,
 * and then lays the cells out. set_D12 stores the result to show, and setLanguage writes each cell
 * as a localized label plus a value taken from that result, or from the added damage values in
 * Globals. setLanguage depends on the `no` values set in initBase, and it shows the default
 * DamageResult12 unless set_D12 was called first. Small helpers turn flags and fixed-point numbers
 * into multiplier strings.
 */
package project97.vs.Popup.Detail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eLHABCDS
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class PDetail_Text : ButtonTextBase() {

    /**
     * Creates a centered cell through the base class, then stores the counter's value on the enum
     * entry before raising the counter by one. setTextsText and setTextsHidden later find the cell
     * through that `no`.
     */
    private fun makeVSText(aC: Context, aETName:PDetail_TextEnum, w:Int, x:Int, h:Int, y:Int) {
       super.makeVSText(aC, w, x, h, y, Gravity.CENTER)
        aETName.no = vsTextCount++
    }

    /**
     * Empty result used until set_D12 replaces it. setLanguage reads it as is.
     */
    var d12 = DamageResult12()

    /**
     * Order matters: index i is shown from displayDamageStrings[i], entries 0–7 fill grid row 7
     * and entries 8–15 fill row 8.
     */
    var damageText00_15 = arrayListOf(
        PDetail_TextEnum.DAMAGE00, PDetail_TextEnum.DAMAGE01, PDetail_TextEnum.DAMAGE02, PDetail_TextEnum.DAMAGE03,
        PDetail_TextEnum.DAMAGE04, PDetail_TextEnum.DAMAGE05, PDetail_TextEnum.DAMAGE06, PDetail_TextEnum.DAMAGE07,
        PDetail_TextEnum.DAMAGE08, PDetail_TextEnum.DAMAGE09, PDetail_TextEnum.DAMAGE10, PDetail_TextEnum.DAMAGE11,
        PDetail_TextEnum.DAMAGE12, PDetail_TextEnum.DAMAGE13, PDetail_TextEnum.DAMAGE14, PDetail_TextEnum.DAMAGE15
    )



////////////////////////////////////////////////
//初期化
    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context,aD: String) {
        // Runs before any cell is made, and the layout tables under p are read only after it.
        super.initBase(aFrameLayout, aG, aC, aD)

        //１。初期化
        makeVSText(aC, PDetail_TextEnum.POW1, p.xSizes[5], p.xs[15][0], p.ySizes[13], p.ys[13][0])
        // The four power cells sit in columns 0, 2, 4 and 6 of the xs[15] grid, on layout row 0.
        makeVSText(aC, PDetail_TextEnum.POW2, p.xSizes[5], p.xs[15][2], p.ySizes[13], p.ys[13][0])
        makeVSText(aC, PDetail_TextEnum.POW3, p.xSizes[5], p.xs[15][4], p.ySizes[13], p.ys[13][0])
        makeVSText(aC, PDetail_TextEnum.POW4, p.xSizes[5], p.xs[15][6], p.ySizes[13], p.ys[13][0])

        // Rows 0–6 use the five-column xs[5] grid, with one stage of the calculation per row:
        // power, attack, defense, level and the finals, move multipliers, then damage.
        makeVSText(aC,PDetail_TextEnum.BP_MODIFIER,p.xSizes[5],p.xs[5][3],p.ySizes[13],p.ys[13][0])
        makeVSText(aC,PDetail_TextEnum.FINAL_POW,p.xSizes[5],p.xs[5][4],p.ySizes[13],p.ys[13][0])

        makeVSText(aC,PDetail_TextEnum.ATK,p.xSizes[5],p.xs[5][0],p.ySizes[13],p.ys[13][1])
        makeVSText(aC,PDetail_TextEnum.ATK_RANK,p.xSizes[5],p.xs[5][1],p.ySizes[13],p.ys[13][1])
        makeVSText(aC,PDetail_TextEnum.HUSTLE,p.xSizes[5],p.xs[5][2],p.ySizes[13],p.ys[13][1])
        makeVSText(aC,PDetail_TextEnum.ATK_MODIFIER,p.xSizes[5],p.xs[5][3],p.ySizes[13],p.ys[13][1])
        makeVSText(aC,PDetail_TextEnum.FINAL_ATK,p.xSizes[5],p.xs[5][4],p.ySizes[13],p.ys[13][1])

        makeVSText(aC,PDetail_TextEnum.DEF,p.xSizes[5],p.xs[5][0],p.ySizes[13],p.ys[13][2])
        makeVSText(aC,PDetail_TextEnum.DEF_RANK,p.xSizes[5],p.xs[5][1],p.ySizes[13],p.ys[13][2])
        makeVSText(aC,PDetail_TextEnum.SANDSTORM,p.xSizes[5],p.xs[5][2],p.ySizes[13],p.ys[13][2])
        makeVSText(aC,PDetail_TextEnum.DEF_MODIFIER,p.xSizes[5],p.xs[5][3],p.ySizes[13],p.ys[13][2])
        makeVSText(aC,PDetail_TextEnum.FINAL_DEF,p.xSizes[5],p.xs[5][4],p.ySizes[13],p.ys[13][2])

        makeVSText(aC,PDetail_TextEnum.LEVEL,p.xSizes[5],p.xs[5][0],p.ySizes[13],p.ys[13][3])
        makeVSText(aC,PDetail_TextEnum.FINAL_POW_AFTER,p.xSizes[5],p.xs[5][1],p.ySizes[13],p.ys[13][3])
        makeVSText(aC,PDetail_TextEnum.FINAL_ATK_AFTER,p.xSizes[5],p.xs[5][2],p.ySizes[13],p.ys[13][3])
        makeVSText(aC,PDetail_TextEnum.FINAL_DEF_AFTER,p.xSizes[5],p.xs[5][3],p.ySizes[13],p.ys[13][3])
        makeVSText(aC,PDetail_TextEnum.DIVISION_50,p.xSizes[5],p.xs[5][4],p.ySizes[13],p.ys[13][3])

        makeVSText(aC,PDetail_TextEnum.MULTI,p.xSizes[5],p.xs[5][0],p.ySizes[13],p.ys[13][4])
        makeVSText(aC,PDetail_TextEnum.PARENTAL_BOND,p.xSizes[5],p.xs[5][1],p.ySizes[13],p.ys[13][4])
        makeVSText(aC,PDetail_TextEnum.WEATHER,p.xSizes[5],p.xs[5][2],p.ySizes[13],p.ys[13][4])
        // Centered between columns 2 and 3 with integer division, e.g. 200 and 300 give x = 250,
        // so it lies over the gap between WEATHER and CRITICAL.
        makeVSText(aC,PDetail_TextEnum.GLAIVE_RUSH_X_2,p.xSizes[5],(p.xs[5][2]+p.xs[5][3])/2,p.ySizes[13],p.ys[13][4])
        makeVSText(aC,PDetail_TextEnum.CRITICAL,p.xSizes[5],p.xs[5][3],p.ySizes[13],p.ys[13][4])
        makeVSText(aC,PDetail_TextEnum.RANDOM,p.xSizes[5],p.xs[5][4],p.ySizes[13],p.ys[13][4])

        makeVSText(aC,PDetail_TextEnum.STAB,p.xSizes[5],p.xs[5][0],p.ySizes[13],p.ys[13][5])
        makeVSText(aC,PDetail_TextEnum.EFFECTIVE,p.xSizes[5],p.xs[5][1],p.ySizes[13],p.ys[13][5])
        makeVSText(aC,PDetail_TextEnum.BURN,p.xSizes[5],p.xs[5][2],p.ySizes[13],p.ys[13][5])
        makeVSText(aC,PDetail_TextEnum.DAMAGE_MODIFIER,p.xSizes[5],p.xs[5][3],p.ySizes[13],p.ys[13][5])
        makeVSText(aC,PDetail_TextEnum.PROTECT,p.xSizes[5],p.xs[5][4],p.ySizes[13],p.ys[13][5])

        // Uses columns 0, 2 and 4 and leaves 1 and 3 empty.
        makeVSText(aC,PDetail_TextEnum.DAMAGE_THIS,p.xSizes[5],p.xs[5][0],p.ySizes[13],p.ys[13][6])
        makeVSText(aC,PDetail_TextEnum.DAMAGE_ADD1,p.xSizes[5],p.xs[5][2],p.ySizes[13],p.ys[13][6])
        makeVSText(aC,PDetail_TextEnum.DAMAGE_ADD2,p.xSizes[5],p.xs[5][4],p.ySizes[13],p.ys[13][6])


        // Makes the cells in pairs, so the `no` values of one row are not contiguous: i = 0 puts
        // DAMAGE00 at xs[10][1] in row 7 and DAMAGE08 below it in row 8, and i = 7 ends at
        // xs[10][8].
        for(i in 0..7) {
            makeVSText(aC, damageText00_15[i], p.xSizes[10], p.xs[10][i+1], p.ySizes[13], p.ys[13][7])
            makeVSText(aC,damageText00_15[i+8],p.xSizes[10],p.xs[10][i+1],p.ySizes[13],p.ys[13][8])
        }

        // Shares row 8 with DAMAGE08–15 but is placed on the four-column xs[4] grid.
        makeVSText(aC,PDetail_TextEnum.CURRENT_HP,p.xSizes[4],p.xs[4][0],p.ySizes[13],p.ys[13][8])
        makeVSText(aC,PDetail_TextEnum.STEALTH_ROCK,p.xSizes[4],p.xs[4][1],p.ySizes[13],p.ys[13][8])

        //位置を整える。
        addLayout(aFrameLayout)
    }

    /**
     * Only swaps the reference. Nothing on screen changes until setLanguage runs again.
     */
    fun set_D12(aD12 : DamageResult12) {
        d12 = aD12
    }


    /////////////////////////////////////////////////
    //言語変更
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        // The language key is passed to each getTextString call below.
        val lang_String = aG.getUserData(eUserData.LANGUAGE.string)

        // Each cell reads label, newline, value. toInt drops any fraction, e.g. 80.7 shows as 80.
        setTextsText(PDetail_TextEnum.POW1.no,getTextString(eText.POW,lang_String)+"\n"+d12.pLHABCD.start_Pows[0].toInt())
        setTextsText(PDetail_TextEnum.POW2.no,getTextString(eText.POW,lang_String)+"\n"+d12.pLHABCD.start_Pows[1].toInt())
        setTextsText(PDetail_TextEnum.POW3.no,getTextString(eText.POW,lang_String)+"\n"+d12.pLHABCD.start_Pows[2].toInt())
        setTextsText(PDetail_TextEnum.POW4.no,getTextString(eText.POW,lang_String)+"\n"+d12.pLHABCD.start_Pows[3].toInt())

        //    POW2,3,4が0の場合は表示を切る。
        if(d12.pLHABCD.start_Pows[1] == 0.0)
            setTextsHidden(PDetail_TextEnum.POW2.no,View.GONE)
        else
            setTextsHidden(PDetail_TextEnum.POW2.no,View.VISIBLE)

        if(d12.pLHABCD.start_Pows[2] == 0.0)
            setTextsHidden(PDetail_TextEnum.POW3.no,View.GONE)
        else
            setTextsHidden(PDetail_TextEnum.POW3.no,View.VISIBLE)

        if(d12.pLHABCD.start_Pows[3] == 0.0)
            setTextsHidden(PDetail_TextEnum.POW4.no,View.GONE)
        else
            setTextsHidden(PDetail_TextEnum.POW4.no,View.VISIBLE)

        // Modifiers are shown as a whole-number numerator over 4096, e.g. chain.pow 6144 gives
        // "6144 / 4096", a factor of 1.5.
        setTextsText(PDetail_TextEnum.BP_MODIFIER.no,getTextString(eText.POW_MODIFIER,lang_String)+"\n"+d12.chain.pow.toInt()+" / 4096")
        setTextsText(PDetail_TextEnum.FINAL_POW.no,getTextString(eText.POW_FINAL,lang_String)+"\n"+d12.pLHABCD.final_Pows[0].toInt())

        // The label follows start_Atk_eABCD, so the attacking stat is named by its kind and not
        // always as ATK.
        setTextsText(PDetail_TextEnum.ATK.no,getText_ABCD(d12.pLHABCD.start_Atk_eABCD,lang_String)+"\n"+d12.pLHABCD.start_Atk.toInt())
        // Only index 0 of the rank array is shown.
        setTextsText(PDetail_TextEnum.ATK_RANK.no,getTextString(eText.RANK,lang_String)+"\n"+rankText(d12.pLHABCD.rank_Atks_PB_PUPunch[0]))
        setTextsText(PDetail_TextEnum.HUSTLE.no,getTextString(eText.HUSTLE,lang_String)+"\n"+getText_True_1_5(d12.chain.hustleFlag))
        setTextsText(PDetail_TextEnum.ATK_MODIFIER.no,getTextString(eText.ATK_MODIFIER,lang_String)+"\n"+d12.chain.atk.toInt()+" / 4096")
        setTextsText(PDetail_TextEnum.FINAL_ATK.no,getTextString(eText.ATK_FINAL,lang_String)+"\n"+d12.pLHABCD.final_Atks[0].toInt())

        setTextsText(PDetail_TextEnum.DEF.no,getText_ABCD(d12.pLHABCD.start_Def_eABCD,lang_String)+"\n"+d12.pLHABCD.start_Def.toInt())
        setTextsText(PDetail_TextEnum.DEF_RANK.no,getTextString(eText.RANK,lang_String)+"\n"+rankText(d12.pLHABCD.rank_Def_Stamina_WeakArmors[0]))
        setTextsText(PDetail_TextEnum.SANDSTORM.no,getTextString(eText.SANDSTORM_SNOW,lang_String)+"\n"+getText_True_1_5(d12.chain.sandStormRock_Boolean))
        setTextsText(PDetail_TextEnum.DEF_MODIFIER.no,getTextString(eText.DEF_MIDIFIER,lang_String)+"\n"+d12.chain.def.toInt()+" / 4096")
        setTextsText(PDetail_TextEnum.FINAL_DEF.no,getTextString(eText.DEF_FINAL,lang_String)+"\n"+d12.pLHABCD.final_Defs[0].toInt())

        // Shows the level, then fixed text, e.g. lv 50 gives "50 * 0.4 + 2".
        setTextsText(PDetail_TextEnum.LEVEL.no,getTextString(eText.LEVEL,lang_String)+"\n"+d12.pLHABCD.lv.toInt()+" * 0.4 + 2")
        // These cells repeat the final power, attack and defense already shown in rows 0–2.
        setTextsText(PDetail_TextEnum.FINAL_POW_AFTER.no,getTextString(eText.POW_FINAL,lang_String)+"\n"+d12.pLHABCD.final_Pows[0].toInt())
        setTextsText(PDetail_TextEnum.FINAL_ATK_AFTER.no,getTextString(eText.ATK_FINAL,lang_String)+"\n"+d12.pLHABCD.final_Atks[0].toInt())
        setTextsText(PDetail_TextEnum.FINAL_DEF_AFTER.no,getTextString(eText.DEF_FINAL,lang_String)+"\n"+d12.pLHABCD.final_Defs[0].toInt())
        setTextsText(PDetail_TextEnum.DIVISION_50.no,getTextString(eText.DIVISION50,lang_String))

        setTextsText(PDetail_TextEnum.MULTI.no,getTextString(eText.MULTI,lang_String)+"\n"+getText_True_0_75(d12.move.multi))
        setTextsText(PDetail_TextEnum.PARENTAL_BOND.no,getTextString(eText.PARENTAL_BOND,lang_String)+"\n"+getText_ParentalBond(d12.move.parentalBond_Boolean))
        // Shows weatherDouble unformatted.
        setTextsText(PDetail_TextEnum.WEATHER.no,getTextString(eText.WEATHER,lang_String)+"\n"+d12.move.weather_eUpDown.weatherDouble)
        setTextsText(PDetail_TextEnum.GLAIVE_RUSH_X_2.no,getTextString(eText.GLAIVE_RUSH_X_2,lang_String))
        // Shown only when glaveRushFlag is set, and hidden in every other case.
        if(d12.move.glaveRushFlag)
          setTextsHidden(PDetail_TextEnum.GLAIVE_RUSH_X_2.no, View.VISIBLE)
        else if(!d12.move.glaveRushFlag)
            setTextsHidden(PDetail_TextEnum.GLAIVE_RUSH_X_2.no, View.GONE)
        setTextsText(PDetail_TextEnum.CRITICAL.no,getTextString(eText.CRITICAL,lang_String)+"\n"+getText_True_1_5(d12.move.critical))
        setTextsText(PDetail_TextEnum.RANDOM.no,getTextString(eText.RANDOM,lang_String)+"\n"+getText_Random(d12.move.random_Boolean))

        setTextsText(PDetail_TextEnum.STAB.no,getTextString(eText.STAB,lang_String)+"\n"+getSTAB_String(d12.move.STAB_Int))
        setTextsText(PDetail_TextEnum.EFFECTIVE.no,getTextString(eText.EFFECTIVE,lang_String)+"\n"+d12.move.effective)
        setTextsText(PDetail_TextEnum.BURN.no,getTextString(eText.BURN,lang_String)+"\n"+getText_True_0_5(d12.move.burn_Boolean))
        // Only dmgs[0] is shown.
        setTextsText(PDetail_TextEnum.DAMAGE_MODIFIER.no,getTextString(eText.DAMAGE_MODIFIER,lang_String)+"\n"+d12.chain.dmgs[0].toInt()+" / 4096")
        setTextsText(PDetail_TextEnum.PROTECT.no,getTextString(eText.PROTECT,lang_String)+"\n"+d12.move.protect_Double)

        // Ranges are written min〜max. The two added rows come from aG.addD12Values[0] and [1], not
        // from d12, so they can show other results than this one.
        setTextsText(PDetail_TextEnum.DAMAGE_THIS.no,getTextString(eText.DAMAGE,lang_String)+"\n"+d12.value.min_Int+"〜"+d12.value.max_Int)
        setTextsText(PDetail_TextEnum.DAMAGE_ADD1.no,getTextString(eText.ADDED_DAMAGE1,lang_String)+"\n"+aG.addD12Values[0].min_Int+"〜"+aG.addD12Values[0].max_Int)
        setTextsText(PDetail_TextEnum.DAMAGE_ADD2.no,getTextString(eText.ADDED_DAMAGE2,lang_String)+"\n"+aG.addD12Values[1].min_Int+"〜"+aG.addD12Values[1].max_Int)

        // Sets the text of all 16 cells without a label, so displayDamageStrings needs at least 16
        // entries.
        for(i in 0..15) {
            setTextsText(damageText00_15[i].no, d12.value.displayDamageStrings[i])
        }
    }



    /////////////////////////////////////////////////
      // 能力の種類に応じた表示名
    fun getText_ABCD(aELHABCDS: eLHABCDS, aELang_String: String) :String {
        var aString: String
        // A, B, C and D map to attack, defense, special attack and special defense labels. Any
        // other value is logged and shown as "？".
        when (aELHABCDS) {
            eLHABCDS.A -> aString = getTextString(eText.ATK, aELang_String)
            eLHABCDS.B -> aString = getTextString( eText.DEF, aELang_String)
            eLHABCDS.C -> aString = getTextString( eText.SPATK, aELang_String)
            eLHABCDS.D -> aString = getTextString( eText.SPDEF, aELang_String)
            else -> {
                Log("PDetail_Text：ABCDエラー")
                aString = "？"
            }
        }
        return aString
    }

    /**
     * A negative rank keeps its own minus sign and a positive one gets "+", e.g. -2.0 gives "-2",
     * 0.0 gives "±0" and 1.0 gives "+1". toInt rounds toward zero, so -0.5 gives "0" and not "±0".
     */
    fun rankText(aRank : Double) : String{
        var aString = ""
        if(aRank < 0) aString = aRank.toInt().toString()
        else if(aRank == 0.0) aString = "±0"
        else aString = "+"+aRank.toInt()
        return aString
    }

    /**
     * Turns fixed numerators over 4096 into decimals: 4915 gives "1.2" (4915/4096 ≈ 1.2), 6144
     * gives "1.5", 8192 gives "2.0" and 9216 gives "2.25". Any other value, 4096 included, gives
     * "1.0".
     */
    fun getSTAB_String(aSTAB: Int) : String {
        var aString = "1.0"
        if(aSTAB == 4915) aString = "1.2"
        else if(aSTAB == 6144) aString = "1.5"
        else if(aSTAB == 8192) aString = "2.0"
        else if(aSTAB == 9216) aString = "2.25"

        return aString
    }

    /**
     * A true flag gives "1.0 + 0.25".
     */
    fun getText_ParentalBond(aBoolean : Boolean) : String {
        var aString = "1.0"
        if(aBoolean) aString = aString + " + 0.25"

        return aString
    }

    /**
     * A true flag gives the range "0.85〜1.0". Otherwise the factor is "1.0".
     */
    fun getText_Random(aBoolean : Boolean) : String {
        var aString = "1.0"
        if(aBoolean) aString = "0.85〜1.0"

        return aString
    }

    /**
     * Each getText_True_ helper returns "1.0" for false and the factor in its name for true, e.g.
     * getText_True_0_5(true) gives "0.5".
     */
    fun getText_True_0_25(aBoolean : Boolean) : String {
        var aString = "1.0"
        if(aBoolean) aString = "0.25"

        return aString
    }

    fun getText_True_0_5(aBoolean : Boolean) : String {
        var aString = "1.0"
        if(aBoolean) aString = "0.5"

        return aString
    }

    fun getText_True_0_75(aBoolean : Boolean) : String {
        var aString = "1.0"
        if(aBoolean) aString = "0.75"

        return aString
    }

    fun getText_True_1_5(aBoolean : Boolean): String {
        var aString = "1.0"
        if(aBoolean) aString = "1.5"

        return aString
    }




}  //終わり
