/*
 * Builds and fills a fixed grid of centered text cells for a damage screen: four move rows with
 * power, minimum, tilde, maximum, percent, chance and use columns, plus stat labels, BV/IV/EV
 * labels and two max-HP lines. initBase creates every cell once through makeVSText, which records
 * each cell's index in its AD_TextEnum entry. setLanguage and the two visibility methods later
 * reach cells only through those stored indices, so they must run after initBase. setLanguage
 * reads the damage parameters and the four DamageResult12 entries held in Globals. Visibility is
 * settled in layers: tenKey_BV_IV_EV_Hidden sets groups, setDAIMAX_Hidden then overrides the two
 * max-HP lines, and finally eight stat labels are forced hidden.
 */
package project97.vs.Activity.Damage

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.MakeUse
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class AD_Text : ButtonTextBase() {
    /**
     * Used only in setLanguage, to decide whether a status move's use cell reads USE or NONE.
     */
    var makeUse = MakeUse()
    /**
     * Creates one centered cell of width w at x and height h at y. It then stores the current
     * counter value in the enum entry and increments it, so each cell gets the index that follows
     * the one created before it.
     */
    private fun makeVSText(aC: Context,
                           aETName: AD_TextEnum,
                           w: Int, x: Int,
                           h:Int , y: Int,
    ) {
        super.makeVSText(aC, w, x, h, y, Gravity.CENTER)
        // Enum entries are singletons, so this stored index is shared by every AD_Text instance,
        // and the last initBase to run decides which cell each entry points to.
        aETName.no = vsTextCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        // The creation order below fixes every cell index. POW0 to POW3 must stay consecutive
        // because tenKey_BV_IV_EV_Hidden reaches them as POW0.no + m.
        super.initBase(aFrameLayout, aG, aC, aD)
        //Move0-3
        makeVSText(aC, AD_TextEnum.MOVE0, p.xSize_move_text, p.xs[4][0], p.ySize_move_text, p.ys[13][0])
        makeVSText(aC, AD_TextEnum.MOVE1, p.xSize_move_text, p.xs[4][0], p.ySize_move_text, p.ys[13][1])
        makeVSText(aC, AD_TextEnum.MOVE2, p.xSize_move_text, p.xs[4][0], p.ySize_move_text, p.ys[13][2])
        makeVSText(aC, AD_TextEnum.MOVE3, p.xSize_move_text, p.xs[4][0], p.ySize_move_text, p.ys[13][3])
        //Power0-3
        makeVSText(aC, AD_TextEnum.POW0, p.xSizes[8], p.xs[16][7], p.ySize_move_text, p.ys[13][0])
        makeVSText(aC, AD_TextEnum.POW1, p.xSizes[8], p.xs[16][7], p.ySize_move_text, p.ys[13][1])
        makeVSText(aC, AD_TextEnum.POW2, p.xSizes[8], p.xs[16][7], p.ySize_move_text, p.ys[13][2])
        makeVSText(aC, AD_TextEnum.POW3, p.xSizes[8], p.xs[16][7], p.ySize_move_text, p.ys[13][3])
        //Min0-3
        makeVSText(aC, AD_TextEnum.MIN0, p.xSizes[8], p.xs[16][9], p.ySize_move_text, p.ys[13][0])
        makeVSText(aC, AD_TextEnum.MIN1, p.xSizes[8], p.xs[16][9], p.ySize_move_text, p.ys[13][1])
        makeVSText(aC, AD_TextEnum.MIN2, p.xSizes[8], p.xs[16][9], p.ySize_move_text, p.ys[13][2])
        makeVSText(aC, AD_TextEnum.MIN3, p.xSizes[8], p.xs[16][9], p.ySize_move_text, p.ys[13][3])
        //Tilde0-3
        makeVSText(aC, AD_TextEnum.TIL0, p.xSizes[8], p.xs[16][10], p.ySize_move_text, p.ys[13][0])
        makeVSText(aC, AD_TextEnum.TIL1, p.xSizes[8], p.xs[16][10], p.ySize_move_text, p.ys[13][1])
        makeVSText(aC, AD_TextEnum.TIL2, p.xSizes[8], p.xs[16][10], p.ySize_move_text, p.ys[13][2])
        makeVSText(aC, AD_TextEnum.TIL3, p.xSizes[8], p.xs[16][10], p.ySize_move_text, p.ys[13][3])
        //Max0-3
        makeVSText(aC, AD_TextEnum.MAX0, p.xSizes[8], p.xs[16][11], p.ySize_move_text, p.ys[13][0])
        makeVSText(aC, AD_TextEnum.MAX1, p.xSizes[8], p.xs[16][11], p.ySize_move_text, p.ys[13][1])
        makeVSText(aC, AD_TextEnum.MAX2, p.xSizes[8], p.xs[16][11], p.ySize_move_text, p.ys[13][2])
        makeVSText(aC, AD_TextEnum.MAX3, p.xSizes[8], p.xs[16][11], p.ySize_move_text, p.ys[13][3])
        //Per0-3
        makeVSText(aC, AD_TextEnum.PER0, p.xSizes[8], p.xs[16][12], p.ySize_move_text, p.ys[13][0])
        makeVSText(aC, AD_TextEnum.PER1, p.xSizes[8], p.xs[16][12], p.ySize_move_text, p.ys[13][1])
        makeVSText(aC, AD_TextEnum.PER2, p.xSizes[8], p.xs[16][12], p.ySize_move_text, p.ys[13][2])
        makeVSText(aC, AD_TextEnum.PER3, p.xSizes[8], p.xs[16][12], p.ySize_move_text, p.ys[13][3])
        //Chance0-3
        makeVSText(aC, AD_TextEnum.CHA0, p.xSizes[8] * 3 / 2, p.x_chance_to, p.ySize_move_text, p.ys[13][0])
        makeVSText(aC, AD_TextEnum.CHA1, p.xSizes[8] * 3 / 2, p.x_chance_to, p.ySize_move_text, p.ys[13][1])
        makeVSText(aC, AD_TextEnum.CHA2, p.xSizes[8] * 3 / 2, p.x_chance_to, p.ySize_move_text, p.ys[13][2])
        makeVSText(aC, AD_TextEnum.CHA3, p.xSizes[8] * 3 / 2, p.x_chance_to, p.ySize_move_text, p.ys[13][3])
        //USE0-3
        arrayListOf( AD_TextEnum.USE0, AD_TextEnum.USE1, AD_TextEnum.USE2, AD_TextEnum.USE3 ).forEachIndexed { i, e ->
            makeVSText(aC, e, p.xSizes[8] * 7 / 2, p.xs[16][9], p.ySize_move_text, p.ys[13][i])
        }

        //AD_ATK_MY0
        makeVSText(aC, AD_TextEnum.ATK_MY, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][8])
        //AD_DEF_MY0
        makeVSText(aC, AD_TextEnum.DEF_MY, p.xSizes[8], p.xs[8][0], p.ySizes[13], p.ys[13][8])
        //AD_SPATK_MY0
        makeVSText(aC, AD_TextEnum.SPATK_MY, p.xSizes[8], p.xs[8][1], p.ySizes[13], p.ys[13][8])
        //AD_SPDEF_MY0
        makeVSText(aC, AD_TextEnum.SPDEF_MY, p.xSizes[8], p.xs[8][1], p.ySizes[13], p.ys[13][8])
        //AD_SPD_MY0
        makeVSText(aC, AD_TextEnum.SPD_MY, p.xSizes[8], p.xs[8][2], p.ySizes[13], p.ys[13][8])
        //AD_HP_MY0
        makeVSText(aC, AD_TextEnum.HP_MY, p.xSizes[8], p.xs[8][2], p.ySizes[13], p.ys[13][8])
        //AD_DEF_VS0
        makeVSText(aC, AD_TextEnum.DEF_VS, p.xSizes[8], p.xs[8][5], p.ySizes[13], p.ys[13][8])
        //AD_ATK_VS0
        makeVSText(aC, AD_TextEnum.ATK_VS, p.xSizes[8], p.xs[8][5], p.ySizes[13], p.ys[13][8])
        //AD_SPDEF_VS0
        makeVSText(aC, AD_TextEnum.SPDEF_VS, p.xSizes[8], p.xs[8][6], p.ySizes[13], p.ys[13][8])
        //AD_SPATK_VS0
        makeVSText(aC, AD_TextEnum.SPATK_VS, p.xSizes[8], p.xs[8][6], p.ySizes[13], p.ys[13][8])
        //AD_HP_VS0
        makeVSText(aC, AD_TextEnum.HP_VS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][8])
        //AD_SPD_VS0
        makeVSText(aC, AD_TextEnum.SPD_VS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][8])

        // BV, IV and EV are stacked in one column, each ySize_status below the previous one. With
        // ys[13][9] of 400 and ySize_status of 50 they sit at 400, 450 and 500.
        makeVSText(aC, AD_TextEnum.BV, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][9] + p.ySize_status*0 )
        makeVSText(aC, AD_TextEnum.IV, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][9] + p.ySize_status*1 )
        makeVSText(aC, AD_TextEnum.EV, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][9] + p.ySize_status*2 )

        // The max-HP lines reuse the x of the SPD_MY/HP_MY and HP_VS/SPD_VS pairs but sit on row
        // ys[13][12]. Each stat label pair created above shares one position, for example ATK_MY
        // and DEF_MY, so the visibility methods decide which of the two shows.
        makeVSText(aC, AD_TextEnum.MAXHP_MY, p.xSizes[8], p.xs[8][2], p.ySizes[13], p.ys[13][12])
        makeVSText(aC, AD_TextEnum.MAXHP_VS, p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][12])
        addLayout(aFrameLayout)
    }

    override fun setLanguage(aG: Globals){
        //Device(設定された言語に合わせて)ごとにテキストを更新
        super.setLanguage(aG)
         //aG: Globalを使用
        var dp = aG.damageParameter
        var d12s = aG.damageResult12s
        var userData = aG.getUserData(eUserData.LANGUAGE.string)
        var design = aG.getUserData(eUserData.DESIGN.string)

        // Each list holds one column's four cells, so index m picks the cell for move slot m in
        // d12s, which must have at least four entries.
        var move_texts = arrayListOf( AD_TextEnum.MOVE0, AD_TextEnum.MOVE1, AD_TextEnum.MOVE2, AD_TextEnum.MOVE3 )
        var pow_texts = arrayListOf( AD_TextEnum.POW0, AD_TextEnum.POW1, AD_TextEnum.POW2, AD_TextEnum.POW3 )
        var min_texts = arrayListOf( AD_TextEnum.MIN0, AD_TextEnum.MIN1, AD_TextEnum.MIN2, AD_TextEnum.MIN3 )
        var til_texts = arrayListOf( AD_TextEnum.TIL0, AD_TextEnum.TIL1, AD_TextEnum.TIL2, AD_TextEnum.TIL3 )
        var max_texts = arrayListOf( AD_TextEnum.MAX0, AD_TextEnum.MAX1, AD_TextEnum.MAX2, AD_TextEnum.MAX3 )
        var per_texts = arrayListOf( AD_TextEnum.PER0, AD_TextEnum.PER1, AD_TextEnum.PER2, AD_TextEnum.PER3 )
        var cha_texts = arrayListOf( AD_TextEnum.CHA0, AD_TextEnum.CHA1, AD_TextEnum.CHA2, AD_TextEnum.CHA3 )
        var use_texts = arrayListOf( AD_TextEnum.USE0, AD_TextEnum.USE1, AD_TextEnum.USE2, AD_TextEnum.USE3 )

        for (m in 0 .. 3) {
            setTextsText(move_texts[m].no, aG.getMoveName(userData, d12s[m].move.no_Final))

            // The power cell is made visible first (0 is View.VISIBLE), so a slot that changes
            // from empty to a real move shows its power again.
            setTextsHidden(pow_texts[m].no, 0)
            setTextsText(pow_texts[m].no, d12s[m].pLHABCD.start_Pows[0].toInt().toString())

            // An empty slot, where no_Final is 0, hides the power cell and writes the NONE text
            // into every other column.
            if (d12s[m].move.no_Final.toInt() == 0) {
                setTextsHidden(pow_texts[m].no, View.GONE)
                setTextsText(min_texts[m].no, getTextString(eText.NONE, userData))
                setTextsText(til_texts[m].no, getTextString(eText.NONE, userData))
                setTextsText(max_texts[m].no, getTextString(eText.NONE, userData))
                setTextsText(per_texts[m].no, getTextString(eText.NONE, userData))
                setTextsText(cha_texts[m].no, getTextString(eText.NONE, userData))
                setTextsText(use_texts[m].no, getTextString(eText.NONE, userData))
            } else if (d12s[m].move.pSS == ePSS.STATUS) {
                if (makeUse.checkUseFlag_Move(dp, d12s[m].move.no_Final.toInt())) {
                    setTextsText(min_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(til_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(max_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(per_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(cha_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(use_texts[m].no, getTextString(eText.USE, userData))
                } else {
                    setTextsText(min_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(til_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(max_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(per_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(cha_texts[m].no, getTextString(eText.NONE, userData))
                    setTextsText(use_texts[m].no, getTextString(eText.NONE, userData))
                }
            } else {
                // Each damage cell holds two lines, damage above and percent below. The min cell
                // takes entry 0 of displayDamageStrings and the max cell takes entry 15, so that
                // list needs at least 16 entries.
                setTextsText(min_texts[m].no, d12s[m].value.displayDamageStrings[0] + "\n" + d12s[m].value.minPar_Double)
                // The tilde and percent cells also carry two lines so they line up with min and
                // max. The percent cell leaves its first line blank so that % sits beside the
                // percentages.
                setTextsText(til_texts[m].no, "〜" + "\n" + "〜")
                setTextsText(max_texts[m].no, d12s[m].value.displayDamageStrings[15] + "\n" + d12s[m].value.maxPar_Double)
                setTextsText(per_texts[m].no, "" + "\n" + "%")
                // The second chance line is added only when randomHitStrings[1] is not "0". For
                // example, ["50", "0"] shows just 50, while ["50", "12"] shows 50 and 12 on two
                // lines.
                var temp = d12s[m].value.randomHitStrings[0]
                if(d12s[m].value.randomHitStrings[1]!="0") temp += "\n" + d12s[m].value.randomHitStrings[1]
                setTextsText(cha_texts[m].no, temp)
                setTextsText(use_texts[m].no, getTextString(eText.NONE, userData))
            }
        }
        setTextsText(AD_TextEnum.ATK_MY.no , getTextString(eText.ATK, userData))
        setTextsText(AD_TextEnum.DEF_MY.no , getTextString(eText.DEF, userData))
        setTextsText(AD_TextEnum.SPATK_MY.no , getTextString(eText.SPATK, userData))
        setTextsText(AD_TextEnum.SPDEF_MY.no , getTextString(eText.SPDEF, userData))
        setTextsText(AD_TextEnum.SPD_MY.no , getTextString(eText.SPEED, userData))
        setTextsText(AD_TextEnum.HP_MY.no , getTextString(eText.HP, userData))
        setTextsText(AD_TextEnum.DEF_VS.no , getTextString(eText.DEF, userData))
        setTextsText(AD_TextEnum.ATK_VS.no , getTextString(eText.ATK, userData))
        setTextsText(AD_TextEnum.SPDEF_VS.no , getTextString(eText.SPDEF, userData))
        setTextsText(AD_TextEnum.SPATK_VS.no , getTextString(eText.SPATK, userData))
        setTextsText(AD_TextEnum.HP_VS.no , getTextString(eText.HP, userData))
        setTextsText(AD_TextEnum.SPD_VS.no , getTextString(eText.SPEED, userData))
        setTextsText(AD_TextEnum.BV.no , getTextString(eText.BV, userData))
        setTextsText(AD_TextEnum.IV.no , getTextString(eText.IV, userData))
        setTextsText(AD_TextEnum.EV.no , getTextString(eText.EV, userData))

        // The HP value is converted to Double and truncated to Int, so 181.9 shows as 181. It is
        // appended directly after the label with no separator.
        setTextsText(AD_TextEnum.MAXHP_MY.no, ""+ getTextString(eText.DYNAMAX_HP, userData) + dp.afterModifiersHP[eMyOrVs.MY.no].toDouble().toInt())
        setTextsText(AD_TextEnum.MAXHP_VS.no, ""+ getTextString(eText.DYNAMAX_HP, userData) + dp.afterModifiersHP[eMyOrVs.VS.no].toDouble().toInt())

        // The dynamax rule is applied after all texts are set, so every refresh ends with both
        // max-HP lines shown or hidden to match the current flags.
        setDAIMAX_Hidden(dp)
    }

    fun setDAIMAX_Hidden(aDp: DamageParameter){
        //ダイマックス状態を考慮し、必要に応じて非表示にさせる
        if(aDp.dynamaxFlag[eMyOrVs.MY.no] == true && aDp.myOrVs==eMyOrVs.VS) setTextsHidden(AD_TextEnum.MAXHP_MY.no, 0)
        else setTextsHidden(AD_TextEnum.MAXHP_MY.no, View.GONE)

        // Each side's line appears only when that side's dynamax flag is exactly true and myOrVs
        // names the other side. Any other flag value, or a myOrVs matching the same side, hides
        // it.
        if(aDp.dynamaxFlag[eMyOrVs.VS.no] == true && aDp.myOrVs==eMyOrVs.MY) setTextsHidden(AD_TextEnum.MAXHP_VS.no, 0)
        else setTextsHidden(AD_TextEnum.MAXHP_VS.no, View.GONE)
    }

    fun tenKey_BV_IV_EV_Hidden(aDp: DamageParameter, aD12s: ArrayList<DamageResult12>, aTenKeyHidden: Boolean){
        //tenKeyの表示に合わせてBV・IV・EV等を表示する
        var hpHidden: Int; var spatkHidden: Int; var spdefHidden: Int
        var bvHidden: Int
        // myOrVs picks which label group starts visible. VS shows the hpHidden group (SPDEF_MY,
        // SPATK_VS, MAXHP_MY), and any other value shows the spatkHidden group (SPATK_MY,
        // SPDEF_VS, MAXHP_VS).
        if(aDp.myOrVs==eMyOrVs.VS) { hpHidden=View.VISIBLE; spatkHidden=View.GONE }else{ hpHidden=View.GONE; spatkHidden=View.VISIBLE }

        // When aTenKeyHidden is false, both groups and BV/IV/EV are hidden whatever myOrVs is.
        if( !aTenKeyHidden ) { spatkHidden = View.GONE; hpHidden = View.GONE; bvHidden = View.GONE }else{ bvHidden = View.VISIBLE }

        // spdefHidden copies hpHidden, so the SPDEF_MY group follows the same rule as hpHidden.
        spdefHidden = hpHidden

        // A running timer hides BV, IV and EV even when the ten key is hidden. For example, myOrVs
        // VS with aTenKeyHidden true and the timer off shows SPDEF_MY, SPATK_VS and BV/IV/EV, and
        // hides the spatk group.
        if(aDp.timerIsOn){ bvHidden = View.GONE }

        arrayListOf( AD_TextEnum.SPATK_MY.no, AD_TextEnum.SPDEF_VS.no,  AD_TextEnum.MAXHP_VS.no).forEach{ setTextsHidden(it, spatkHidden) }
        arrayListOf( AD_TextEnum.SPDEF_MY.no, AD_TextEnum.SPATK_VS.no,  AD_TextEnum.MAXHP_MY.no).forEach{ setTextsHidden(it, spdefHidden) }
        arrayListOf( AD_TextEnum.BV.no, AD_TextEnum.IV.no, AD_TextEnum.EV.no).forEach{ setTextsHidden(it, bvHidden) }

        // POW0.no + m depends on the four power cells having consecutive indices. This check reads
        // the aD12s argument rather than the results in Globals.
        for(m in 0 .. 3 ) {
            if(aD12s[m].move.no_Final == "0")  setTextsHidden(AD_TextEnum.POW0.no + m, View.GONE)
            else setTextsHidden(AD_TextEnum.POW0.no + m, View.VISIBLE)
        }

        // This runs after the group lists, so the dynamax rule overrides whatever the groups set
        // for MAXHP_MY and MAXHP_VS.
        setDAIMAX_Hidden(aDp)

        // These eight labels are always hidden. That leaves SPATK_MY, SPDEF_MY, SPATK_VS and
        // SPDEF_VS as the only stat labels this method can leave visible.
        setTextsHidden(AD_TextEnum.ATK_MY.no, View.GONE)
        setTextsHidden(AD_TextEnum.SPD_MY.no, View.GONE)
        setTextsHidden(AD_TextEnum.DEF_VS.no, View.GONE)
        setTextsHidden(AD_TextEnum.HP_VS.no, View.GONE)
        setTextsHidden(AD_TextEnum.DEF_MY.no, View.GONE)
        setTextsHidden(AD_TextEnum.HP_MY.no, View.GONE)
        setTextsHidden(AD_TextEnum.ATK_VS.no, View.GONE)
        setTextsHidden(AD_TextEnum.SPD_VS.no, View.GONE)
    }
}
