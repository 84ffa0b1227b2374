/*
 * Builds and fills the text labels of a popup that compares the speed of two sides, my side and
 * the opposing side. initBase creates every label in a fixed order and records each label's
 * creation index on its PSpdComp_TextEnum entry. setLanguage then writes into each label through
 * that index, using the two entries of sSpdComps and localized captions. initBase must therefore
 * run before setLanguage, and setSSpdComp should be called before setLanguage so the texts show
 * the current data.
 */
package project97.vs.Popup.SpeedComparison

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

/**
 * Each label is addressed by the no field of its enum entry, and enum entries are single shared
 * objects, so these indices belong to whichever instance ran initBase last.
 */
class PSpdComp_Text : ButtonTextBase() {

    //データセット
    var sSpdComps: ArrayList<SpdCompParameter> = arrayListOf(
        SpdCompParameter(),
        SpdCompParameter(),
    )

    //テキストを作成し、作成順の番号を列挙子に割り当てる
    private fun makeVSText(aC: Context, aETName: PSpdComp_TextEnum, w: Int, x: Int, h: Int, y: Int) {
        // Every label is created centred, with the given width, x, height and y passed through to
        // the base class.
        super.makeVSText(aC, w, x, h, y, Gravity.CENTER)
        // The post-increment stores the count from before this label was added, so the first label
        // gets the starting value of vsTextCount and each later label gets one more.
        aETName.no = vsTextCount++
    }

    /**
     * Labels form a grid: header row ys[13][0], then status rows starting at ys[13][1]. Left
     * values use column xs[8][1], captions xs[8][3] and right values xs[8][6], with comparison
     * signs at xs[10][3] and xs[10][6].
     */
    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        //各残り文字セット
        makeVSText(aC, PSpdComp_TextEnum.POKE_MY, p.xSizes[3], p.xs[3][0], p.ySizes[13], p.ys[13][0])
        // The comparison sign sits between my name and the title, and its mirror sits between the
        // title and the opposing name.
        makeVSText(aC, PSpdComp_TextEnum.COMP_LEFT, p.xSizes[10], p.xs[10][3], p.ySizes[13], p.ys[13][0])
        makeVSText(aC, PSpdComp_TextEnum.TITLE, p.xSizes[3], p.xs[3][1], p.ySizes[13], p.ys[13][0])
        makeVSText(aC, PSpdComp_TextEnum.COMP_RIGHT, p.xSizes[10], p.xs[10][6], p.ySizes[13], p.ys[13][0])
        makeVSText(aC, PSpdComp_TextEnum.POKE_VS, p.xSizes[3], p.xs[3][2], p.ySizes[13], p.ys[13][0])

        // Row k lies k status heights below the first status row. The final speed rows use k = 11,
        // so they lie eleven heights below the base values row at k = 0.
        makeVSText(aC, PSpdComp_TextEnum.BV_MY, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status * 0)
        makeVSText(aC, PSpdComp_TextEnum.BV, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 0)
        makeVSText(aC, PSpdComp_TextEnum.BV_VS, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status * 0)
        makeVSText(aC, PSpdComp_TextEnum.IV_MY, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status * 1)
        makeVSText(aC, PSpdComp_TextEnum.IV, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 1)
        makeVSText(aC, PSpdComp_TextEnum.IV_VS, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status * 1)
        makeVSText(aC, PSpdComp_TextEnum.EV_MY, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status * 2)
        makeVSText(aC, PSpdComp_TextEnum.EV, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 2)
        makeVSText(aC, PSpdComp_TextEnum.EV_VS, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status * 2)
        // Rows 3 and 6 to 10 hold only a centre caption, with no per-side value label.
        makeVSText(aC, PSpdComp_TextEnum.NATURE, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 3)
        makeVSText(aC, PSpdComp_TextEnum.SV_MY, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status * 4)
        makeVSText(aC, PSpdComp_TextEnum.SV, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 4)
        makeVSText(aC, PSpdComp_TextEnum.SV_VS, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status * 4)
        makeVSText(aC, PSpdComp_TextEnum.RV_MY, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status * 5)
        makeVSText(aC, PSpdComp_TextEnum.RV, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 5)
        makeVSText(aC, PSpdComp_TextEnum.RV_VS, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status * 5)
        makeVSText(aC, PSpdComp_TextEnum.ABIL, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 6)
        makeVSText(aC, PSpdComp_TextEnum.ITEM, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 7)
        makeVSText(aC, PSpdComp_TextEnum.TAILWIND, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 8)
        makeVSText(aC, PSpdComp_TextEnum.MARSH, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 9)
        makeVSText(aC, PSpdComp_TextEnum.PARALYSIS, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 10)

        makeVSText(aC, PSpdComp_TextEnum.FINAL_SPD_MY, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status * 11)
        makeVSText(aC, PSpdComp_TextEnum.FINAL_COMP_LEFT, p.xSizes[10], p.xs[10][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 11)
        makeVSText(aC, PSpdComp_TextEnum.FINAL_SPD, p.xSizes[4], p.xs[8][3], p.ySize_status, p.ys[13][1] + p.ySize_status * 11)
        makeVSText(aC, PSpdComp_TextEnum.FINAL_COMP_RIGHT, p.xSizes[10], p.xs[10][6], p.ySize_status, p.ys[13][1] + p.ySize_status * 11)
        makeVSText(aC, PSpdComp_TextEnum.FINAL_SPD_VS, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status * 11)
        // The labels are added to the frame only after all of them have been created.
        addLayout(aFrameLayout)
    }

    ////////////////////////////////////////////////////////////////////////////////
    //セッター
    ////////////////////////////////////////////////////////////////////////////////
    fun setSSpdComp(aSSpdComps: ArrayList<SpdCompParameter>){sSpdComps = aSSpdComps}

    /**
     * Both MY.no and VS.no must be valid indices into sSpdComps. The two default entries exist so
     * this can run before setSSpdComp.
     */
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        // The language setting is read from user data on each call and used for every caption
        // lookup below.
        val language = aG.getUserData(eUserData.LANGUAGE.string)

        //バトルサイドごとの名前
        setTextsText(PSpdComp_TextEnum.POKE_MY.no,sSpdComps[eMyOrVs.MY.no].pokeName)
        // Both comparison signs receive the same symbol. For example, my final speed 150 against
        // 120 shows ">" on both sides of the title.
        setTextsText(PSpdComp_TextEnum.COMP_LEFT.no,getUpEqDw(sSpdComps))
        //タイトル
        setTextsText(PSpdComp_TextEnum.TITLE.no,getTextString(eText.SPD_COMP_TITLE,language))
        setTextsText(PSpdComp_TextEnum.COMP_RIGHT.no,getUpEqDw(sSpdComps))
        setTextsText(PSpdComp_TextEnum.POKE_VS.no,sSpdComps[eMyOrVs.VS.no].pokeName)

        setTextsText(PSpdComp_TextEnum.BV_MY.no,sSpdComps[eMyOrVs.MY.no].bv)
        setTextsText(PSpdComp_TextEnum.BV.no,getTextString(eText.BV,language))
        setTextsText(PSpdComp_TextEnum.BV_VS.no,sSpdComps[eMyOrVs.VS.no].bv)
        //個体値
        setTextsText(PSpdComp_TextEnum.IV_MY.no,sSpdComps[eMyOrVs.MY.no].iv)
        setTextsText(PSpdComp_TextEnum.IV.no,getTextString(eText.IV,language))
        setTextsText(PSpdComp_TextEnum.IV_VS.no,sSpdComps[eMyOrVs.VS.no].iv)
        //努力値
        setTextsText(PSpdComp_TextEnum.EV_MY.no,sSpdComps[eMyOrVs.MY.no].ev)
        setTextsText(PSpdComp_TextEnum.EV.no,getTextString(eText.EV,language))
        setTextsText(PSpdComp_TextEnum.EV_VS.no,sSpdComps[eMyOrVs.VS.no].ev)
        //性格
        setTextsText(PSpdComp_TextEnum.NATURE.no,getTextString(eText.NATURE,language))
        //ステータス
        setTextsText(PSpdComp_TextEnum.SV_MY.no,sSpdComps[eMyOrVs.MY.no].status.toInt().toString())
        setTextsText(PSpdComp_TextEnum.SV.no,getTextString(eText.SV,language))
        // toInt drops any fractional part of the status before display.
        setTextsText(PSpdComp_TextEnum.SV_VS.no,sSpdComps[eMyOrVs.VS.no].status.toInt().toString())
        //ランク補正
        setTextsText(PSpdComp_TextEnum.RV_MY.no,getRankText(sSpdComps[eMyOrVs.MY.no].rank))
        setTextsText(PSpdComp_TextEnum.RV.no,getTextString(eText.RANK,language))
        setTextsText(PSpdComp_TextEnum.RV_VS.no,getRankText(sSpdComps[eMyOrVs.VS.no].rank))
        //特性
        setTextsText(PSpdComp_TextEnum.ABIL.no,getTextString(eText.ABILITY,language))
        //持ち物
        setTextsText(PSpdComp_TextEnum.ITEM.no,getTextString(eText.ITEM,language))
        //追い風
        setTextsText(PSpdComp_TextEnum.TAILWIND.no,getTextString(eText.TAILWIND,language))
        //湿原
        setTextsText(PSpdComp_TextEnum.MARSH.no,getTextString(eText.MARSH,language))
        //マヒ
        setTextsText(PSpdComp_TextEnum.PARALYSIS.no,getTextString(eText.PARALYSIS_LONG,language))

        //最終素早さ
        if(sSpdComps[eMyOrVs.MY.no].finalSpd > sSpdComps[eMyOrVs.VS.no].finalSpd){
            setTextsText(PSpdComp_TextEnum.FINAL_SPD_MY.no,"【"+sSpdComps[eMyOrVs.MY.no].finalSpd.toInt()+"】")
        }else{
            setTextsText(PSpdComp_TextEnum.FINAL_SPD_MY.no,sSpdComps[eMyOrVs.MY.no].finalSpd.toInt().toString())
        }
        // The signs are recomputed from the same sSpdComps, so they always agree with the
        // bracketing above and below.
        setTextsText(PSpdComp_TextEnum.FINAL_COMP_LEFT.no,getUpEqDw(sSpdComps))
        setTextsText(PSpdComp_TextEnum.FINAL_SPD.no,getTextString(eText.FINAL_SPEED,language))
        setTextsText(PSpdComp_TextEnum.FINAL_COMP_RIGHT.no,getUpEqDw(sSpdComps))
        // This mirrors the check for my side with the comparison reversed, so at most one side is
        // bracketed.
        if(sSpdComps[eMyOrVs.MY.no].finalSpd < sSpdComps[eMyOrVs.VS.no].finalSpd){
            setTextsText(PSpdComp_TextEnum.FINAL_SPD_VS.no,"【"+sSpdComps[eMyOrVs.VS.no].finalSpd.toInt()+"】")
        }else{
            setTextsText(PSpdComp_TextEnum.FINAL_SPD_VS.no,sSpdComps[eMyOrVs.VS.no].finalSpd.toInt().toString())
        }
    }
    /**
     * Compares the final speeds of the MY and VS entries of the given list and returns ">" when my
     * side is faster, "<" when it is slower, and "=" when they are equal.
     */
    fun getUpEqDw(aScPs: ArrayList<SpdCompParameter>): String{
        return if(aScPs[eMyOrVs.MY.no].finalSpd > aScPs[eMyOrVs.VS.no].finalSpd) { ">" }
        else if(aScPs[eMyOrVs.MY.no].finalSpd < aScPs[eMyOrVs.VS.no].finalSpd) { "<" }
        else{ "=" }
    }
}
