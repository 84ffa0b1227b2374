/*
 * Builds the text labels for one screen: stat headers, a row of values labelled BV, labels for IV,
 * EV and SV, and three memo lines, each placed from grid positions in p. initBase creates the
 * labels in a fixed order and writes each one's index into its AP_TextEnum entry. setLanguage
 * later finds every label through those stored indices, so it depends on initBase having run
 * first. It fills the labels with localized strings and pokeDex values, then shows or hides the
 * memo lines based on a register value.
 */
package project97.vs.Activity.PokeMane

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.ePokeDex
import project97.vs.Data.eText

class AP_Text : ButtonTextBase() {
    /**
     * Wraps the base label maker with centered gravity and stores the new label's index in its
     * enum entry; the post-increment saves the count before adding one, so the first label created
     * gets 0, the second 1, and so on.
     */
    private  fun makeVSText(aC:Context, aETName:AP_TextEnum, w:Int, x:Int,h:Int, y:Int){
        super.makeVSText(aC, w,  x, h, y, Gravity.CENTER)
        aETName.no = vsTextCount++
    }
    override fun initBase( aFrameLayout:FrameLayout, aG:Globals, aC:Context, aD:String ) {
        super.initBase( aFrameLayout, aG, aC, aD )
        // ステータス
        makeVSText(aC, AP_TextEnum.HP,p.xSizes[8], p.xs[8][2], p.ySizes[13], p.ys[13][4])
        makeVSText(aC, AP_TextEnum.ATK,p.xSizes[8], p.xs[8][3], p.ySizes[13], p.ys[13][4])
        makeVSText(aC, AP_TextEnum.DEF,p.xSizes[8], p.xs[8][4], p.ySizes[13], p.ys[13][4])
        makeVSText(aC, AP_TextEnum.SPATK,p.xSizes[8], p.xs[8][5], p.ySizes[13], p.ys[13][4])
        makeVSText(aC, AP_TextEnum.SPDEF,p.xSizes[8], p.xs[8][6], p.ySizes[13], p.ys[13][4])
        makeVSText(aC, AP_TextEnum.SPEED,p.xSizes[8], p.xs[8][7], p.ySizes[13], p.ys[13][4])

        // The BV row sits at ys[13][5]; its label uses the first four-column slot and its six
        // values reuse the header columns, so each value lines up under its stat. The IV, EV and
        // SV labels below move down by one, two and three ySize_status steps from that base.
        makeVSText(aC, AP_TextEnum.BV,p.xSizes[4], p.xs[4][0], p.ySize_status, p.ys[13][5]+p.ySize_status*0)
        makeVSText(aC, AP_TextEnum.BV_HP,p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][5]+p.ySize_status*0)
        makeVSText(aC, AP_TextEnum.BV_ATK,p.xSizes[8], p.xs[8][3], p.ySize_status, p.ys[13][5]+p.ySize_status*0)
        makeVSText(aC, AP_TextEnum.BV_DEF,p.xSizes[8], p.xs[8][4], p.ySize_status, p.ys[13][5]+p.ySize_status*0)
        makeVSText(aC, AP_TextEnum.BV_SPATK,p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][5]+p.ySize_status*0)
        makeVSText(aC, AP_TextEnum.BV_SPDEF,p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][5]+p.ySize_status*0)
        makeVSText(aC, AP_TextEnum.BV_SPEED,p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][5]+p.ySize_status*0)

        // IV
        makeVSText(aC, AP_TextEnum.IV,p.xSizes[4], p.xs[4][0], p.ySize_status, p.ys[13][5]+p.ySize_status*1)
        // EV
        makeVSText(aC, AP_TextEnum.EV,p.xSizes[4], p.xs[4][0], p.ySize_status, p.ys[13][5]+p.ySize_status*2)
        // SV
        makeVSText(aC, AP_TextEnum.SV,p.xSizes[4], p.xs[4][0], p.ySize_status, p.ys[13][5]+p.ySize_status*3)

        // The memo lines stack in half-row steps from ys[13][0]; the multiply runs before the
        // integer division, so with ySize_status 30 the offsets come out as 0, 15 and 30.
        makeVSText(aC, AP_TextEnum.STARTER_MEMO1,p.xSizes[1], p.xs[1][0], p.ySize_status, p.ys[13][0]+p.ySize_status*0/2)
        makeVSText(aC, AP_TextEnum.STARTER_MEMO2,p.xSizes[1], p.xs[1][0], p.ySize_status, p.ys[13][0]+p.ySize_status*1/2)
        makeVSText(aC, AP_TextEnum.STARTER_MEMO3,p.xSizes[1], p.xs[1][0], p.ySize_status, p.ys[13][0]+p.ySize_status*2/2)

        addLayout( aFrameLayout );
    }

    /**
     * Labels are reached through the indices that initBase stored in AP_TextEnum; before initBase
     * runs, every entry still holds 0 and all these calls would target the same label.
     */
    override fun setLanguage( aG:Globals ) {
        super.setLanguage(aG)
        val aL = aG.getUserData(eUserData.LANGUAGE.string)
        val p = aG.pokeManeParameter
        // ステータス
        setTextsText(AP_TextEnum.HP.no,
                getTextString( eText.HP, aL ) )
        setTextsText(AP_TextEnum.ATK.no,
                getTextString( eText.ATK, aL ) )
        setTextsText(AP_TextEnum.DEF.no,
                getTextString( eText.DEF, aL ) )
        setTextsText(AP_TextEnum.SPATK.no,
                getTextString( eText.SPATK, aL ) )
        setTextsText(AP_TextEnum.SPDEF.no,
                getTextString( eText.SPDEF, aL ) )
        setTextsText(AP_TextEnum.SPEED.no,
                getTextString( eText.SPEED, aL ) )

        setTextsText(AP_TextEnum.BV.no,
                getTextString( eText.BV, aL ) )
        // The BV values are copied straight from pokeDex and do not go through the language
        // lookup.
        setTextsText(AP_TextEnum.BV_HP.no, p.pokeDex[ePokeDex.HP.no])
        setTextsText(AP_TextEnum.BV_ATK.no, p.pokeDex[ePokeDex.ATK.no])
        setTextsText(AP_TextEnum.BV_DEF.no, p.pokeDex[ePokeDex.DEF.no])
        setTextsText(AP_TextEnum.BV_SPATK.no, p.pokeDex[ePokeDex.SP_ATK.no])
        setTextsText(AP_TextEnum.BV_SPDEF.no, p.pokeDex[ePokeDex.SP_DEF.no])
        setTextsText(AP_TextEnum.BV_SPEED.no, p.pokeDex[ePokeDex.SPEED.no])

        setTextsText(AP_TextEnum.IV.no,
                getTextString( eText.IV, aL ))

        // The EV label has two lines: the localized name, then p.evSUM.
        setTextsText(AP_TextEnum.EV.no,
                getTextString( eText.EV, aL ) + "\n" +p.evSUM)

        setTextsText(AP_TextEnum.SV.no,
                getTextString( eText.SV, aL ))

        setTextsText(AP_TextEnum.STARTER_MEMO1.no,
                getTextString( eText.STARTER_MEMO1, aL ))
        setTextsText(AP_TextEnum.STARTER_MEMO2.no,
                getTextString( eText.STARTER_MEMO2, aL ))
        setTextsText(AP_TextEnum.STARTER_MEMO3.no,
                getTextString( eText.STARTER_MEMO3, aL ))

        // The memos show only when the ADRESS value is above 1000, so a value of exactly 1000
        // hides them; 0 and 8 match the values of View.VISIBLE and View.GONE.
        if(p.pokeRegi[ePokeRegi.ADRESS.no].toInt() > 1000) {
            setTextsHidden(AP_TextEnum.STARTER_MEMO1.no, 0)
            setTextsHidden(AP_TextEnum.STARTER_MEMO2.no, 0)
            setTextsHidden(AP_TextEnum.STARTER_MEMO3.no, 0)
        }else{
            setTextsHidden(AP_TextEnum.STARTER_MEMO1.no, 8)
            setTextsHidden(AP_TextEnum.STARTER_MEMO2.no, 8)
            setTextsHidden(AP_TextEnum.STARTER_MEMO3.no, 8)
        }
    }
}
