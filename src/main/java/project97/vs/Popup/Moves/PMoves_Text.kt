/*
 * Builds and fills a popup grid of twelve move rows, each made of eight text cells: the move name,
 * power, the minimum, separator and maximum damage, a percent sign, the hit chance, and a use
 * label. initBase creates the cells and writes each cell's text index into the `no` field of its
 * PMoves_TextEnum constant. setLanguage later uses those indexes to write text from Globals, where
 * row i reads damageResult12s[i]. initBase must therefore run before setLanguage, or the `no`
 * values will not match the created cells.
 */
package project97.vs.Popup.Moves

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.MakeUse
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class PMoves_Text:ButtonTextBase(){
    /**
     * Used only to decide whether a status move shows the USE label.
     */
    var makeUse=MakeUse()

    /**
     * Each list holds twelve enum constants, one per row, so index i in all eight lists refers to
     * the same row. Enum constants are singletons, so the `no` written into them is shared by
     * every PMoves_Text instance.
     */
    var move_00_11    =arrayListOf(              PMoves_TextEnum.MOVE00,PMoves_TextEnum.MOVE01,PMoves_TextEnum.MOVE02,PMoves_TextEnum.MOVE03,PMoves_TextEnum.MOVE04,PMoves_TextEnum.MOVE05,PMoves_TextEnum.MOVE06,PMoves_TextEnum.MOVE07,PMoves_TextEnum.MOVE08,PMoves_TextEnum.MOVE09,PMoves_TextEnum.MOVE10,PMoves_TextEnum.MOVE11)
    var pow_00_11     =arrayListOf(              PMoves_TextEnum.POW00,PMoves_TextEnum.POW01,PMoves_TextEnum.POW02,PMoves_TextEnum.POW03,PMoves_TextEnum.POW04,PMoves_TextEnum.POW05,PMoves_TextEnum.POW06,PMoves_TextEnum.POW07,PMoves_TextEnum.POW08,PMoves_TextEnum.POW09,PMoves_TextEnum.POW10,PMoves_TextEnum.POW11)
    var min_00_11     =arrayListOf(              PMoves_TextEnum.MIN00,PMoves_TextEnum.MIN01,PMoves_TextEnum.MIN02,PMoves_TextEnum.MIN03,PMoves_TextEnum.MIN04,PMoves_TextEnum.MIN05,PMoves_TextEnum.MIN06,PMoves_TextEnum.MIN07,PMoves_TextEnum.MIN08,PMoves_TextEnum.MIN09,PMoves_TextEnum.MIN10,PMoves_TextEnum.MIN11)
    var til_00_11     =arrayListOf(              PMoves_TextEnum.TIL00,PMoves_TextEnum.TIL01,PMoves_TextEnum.TIL02,PMoves_TextEnum.TIL03,PMoves_TextEnum.TIL04,PMoves_TextEnum.TIL05,PMoves_TextEnum.TIL06,PMoves_TextEnum.TIL07,PMoves_TextEnum.TIL08,PMoves_TextEnum.TIL09,PMoves_TextEnum.TIL10,PMoves_TextEnum.TIL11)
    var max_00_11     =arrayListOf(              PMoves_TextEnum.MAX00,PMoves_TextEnum.MAX01,PMoves_TextEnum.MAX02,PMoves_TextEnum.MAX03,PMoves_TextEnum.MAX04,PMoves_TextEnum.MAX05,PMoves_TextEnum.MAX06,PMoves_TextEnum.MAX07,PMoves_TextEnum.MAX08,PMoves_TextEnum.MAX09,PMoves_TextEnum.MAX10,PMoves_TextEnum.MAX11)
    var per_00_11     =arrayListOf(              PMoves_TextEnum.PER00,PMoves_TextEnum.PER01,PMoves_TextEnum.PER02,PMoves_TextEnum.PER03,PMoves_TextEnum.PER04,PMoves_TextEnum.PER05,PMoves_TextEnum.PER06,PMoves_TextEnum.PER07,PMoves_TextEnum.PER08,PMoves_TextEnum.PER09,PMoves_TextEnum.PER10,PMoves_TextEnum.PER11)
    var cha_00_11     =arrayListOf(              PMoves_TextEnum.CHA00,PMoves_TextEnum.CHA01,PMoves_TextEnum.CHA02,PMoves_TextEnum.CHA03,PMoves_TextEnum.CHA04,PMoves_TextEnum.CHA05,PMoves_TextEnum.CHA06,PMoves_TextEnum.CHA07,PMoves_TextEnum.CHA08,PMoves_TextEnum.CHA09,PMoves_TextEnum.CHA10,PMoves_TextEnum.CHA11)
    var use_00_11     =arrayListOf(              PMoves_TextEnum.USE00,PMoves_TextEnum.USE01,PMoves_TextEnum.USE02,PMoves_TextEnum.USE03,PMoves_TextEnum.USE04,PMoves_TextEnum.USE05,PMoves_TextEnum.USE06,PMoves_TextEnum.USE07,PMoves_TextEnum.USE08,PMoves_TextEnum.USE09,PMoves_TextEnum.USE10,PMoves_TextEnum.USE11)

    /**
     * Creates one text through the base class, always passing 17 as the last argument. It then
     * stores the counter's current value before incrementing it: with vsTextCount at 5, this cell
     * gets no=5 and the counter becomes 6.
     */
    private fun makeVSText(aC:Context, aETName:PMoves_TextEnum, w:Int, x:Int, h:Int, y:Int){
        super.makeVSText(aC,w,x,h,y,17)
        aETName.no=vsTextCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG:Globals, aC:Context, aD:String){

        super.initBase(aFrameLayout,aG,aC,aD)

        // Within each row the cells are created in the order MOVE, POW, MIN, ～, MAX, %, CHANCE,
        // USE. If the counter is c when the loop starts, row i gets indexes c+8i through c+8i+7.
        for(i in 0..11) {
            //ステータス
            makeVSText(aC, move_00_11[i], p.xSize_move_text, p.xs[4][0], p.ySize_move_text, p.ys[13][i].toInt())    //MOVE
            makeVSText(aC, pow_00_11[i], p.xSizes[8], p.xs[16][7], p.ySize_move_text, p.ys[13][i].toInt())    //POW
            makeVSText(aC, min_00_11[i], p.xSizes[8], p.xs[16][9], p.ySize_move_text, p.ys[13][i].toInt())    //MIN
            makeVSText(aC, til_00_11[i], p.xSizes[8], p.xs[16][10], p.ySize_move_text, p.ys[13][i].toInt())   //～
            makeVSText(aC, max_00_11[i], p.xSizes[8], p.xs[16][11], p.ySize_move_text, p.ys[13][i].toInt())   //MAX
            makeVSText(aC, per_00_11[i], p.xSizes[8], p.xs[16][12], p.ySize_move_text, p.ys[13][i].toInt())   //%
            makeVSText(aC, cha_00_11[i], p.xSizes[8], p.x_chance_to, p.ySize_move_text, p.ys[13][i].toInt())   //CHANCE
            // The USE cell starts at the MIN column and is 3.5 times as wide, computed in integer
            // math (xSizes[8]=20 gives 140/2=70). It therefore spans the MIN through MAX area,
            // where status rows show their label.
            makeVSText(aC, use_00_11[i], p.xSizes[8] * 7 / 2, p.xs[16][9], p.ySize_move_text, p.ys[13][i].toInt())   //USE
        }
        // The layout is added only after all 96 cells exist.
        addLayout(aFrameLayout)
    }

    override fun setLanguage(aG:Globals){
        super.setLanguage(aG)

        // The language value read from user data is passed to every name and text lookup below.
        val lang=aG.getUserData(eUserData.LANGUAGE.string)
        val dP=aG.damageParameter
        val dRs=aG.damageResult12s

        for(i in 0..11) {

            // POW is written before the branch, so it holds text even in the case where it is
            // hidden.
            setTextsText(move_00_11[i].no, aG.getMoveName(lang, (dRs[i]).move.no_Final))       //MOVE
            setTextsText(pow_00_11[i].no, (dRs[i]).pLHABCD.start_Pows[0].       toInt().         toString()                )      //POW

            // Each row falls into one of three cases: an empty slot (move number 0), a status
            // move, or a damaging move.
            when{
                (dRs[i]).move.no_Final.toInt()==0
                        ->{
                    // An empty slot hides the power cell and fills every other cell with the NONE
                    // text.
                    setTextsHidden(pow_00_11[i].no,View.GONE)
                    setTextsText(min_00_11[i].no,   eText.NONE.         getTextString(lang))    //MIN
                    setTextsText(til_00_11[i].no,   eText.NONE.         getTextString(lang))    //～
                    setTextsText(max_00_11[i].no,   eText.NONE.         getTextString(lang))    //MAX
                    setTextsText(per_00_11[i].no,   eText.NONE.         getTextString(lang))    //%
                    setTextsText(cha_00_11[i].no,   eText.NONE.         getTextString(lang))    //CHANCE
                    setTextsText(use_00_11[i].no,   eText.NONE.         getTextString(lang))    //USE
                }

                (dRs[i]).move.pSS==ePSS.STATUS
                        ->{
                    when{
                        // For a status move, checkUseFlag_Move picks between the USE label and
                        // NONE; the MIN through CHANCE cells get NONE in both cases.
                        makeUse.checkUseFlag_Move(dP,(dRs[i]).move.no_Final.toInt())
                        ->{
                            setTextsText(min_00_11[i].no,   eText.NONE.         getTextString(lang))    //MIN
                            setTextsText(til_00_11[i].no,   eText.NONE.         getTextString(lang))    //～
                            setTextsText(max_00_11[i].no,   eText.NONE.         getTextString(lang))    //MAX
                            setTextsText(per_00_11[i].no,   eText.NONE.         getTextString(lang))    //%
                            setTextsText(cha_00_11[i].no,   eText.NONE.         getTextString(lang))    //CHANCE
                            setTextsText(use_00_11[i].no,   eText.USE.          getTextString(lang))    //USE
                        }
                        else->{
                            setTextsText(min_00_11[i].no,   eText.NONE.         getTextString(lang))    //MIN
                            setTextsText(til_00_11[i].no,   eText.NONE.         getTextString(lang))    //～
                            setTextsText(max_00_11[i].no,   eText.NONE.         getTextString(lang))    //MAX
                            setTextsText(per_00_11[i].no,   eText.NONE.         getTextString(lang))    //%
                            setTextsText(cha_00_11[i].no,   eText.NONE.         getTextString(lang))    //CHANCE
                            setTextsText(use_00_11[i].no,   eText.NONE.         getTextString(lang))    //USE
                        }
                    }
                }
                else
                        ->{
                    // MIN reads damage string 0 and MAX reads string 15, so displayDamageStrings
                    // must hold at least 16 entries. Each cell's second line shows the matching
                    // percentage.
                    setTextsText(min_00_11[i].no,   (dRs[i]).value.displayDamageStrings[0]+"\n"+(dRs[i]).value.minPar_Double)    //MIN
                    // The wave dash is repeated on both lines so it lines up with the two-line MIN
                    // and MAX cells.
                    setTextsText(til_00_11[i].no,   "\u301c"+"\n"+"\u301c")                                                    //～
                    setTextsText(max_00_11[i].no,   (dRs[i]).value.displayDamageStrings[15]+"\n"+(dRs[i]).value.maxPar_Double)   //MAX
                    // The empty first line pushes "%" onto the second line, next to the
                    // percentages.
                    setTextsText(per_00_11[i].no,   ""              +"\n"+"%")                                                   //%
                    // The second chance line is appended only when randomHitStrings[1] is not "0".
                    // For example, ["x","0"] gives a single line, while ["x","y"] gives "x\ny".
                    setTextsText(cha_00_11[i].no,   (dRs[i]).value.randomHitStrings[0]+
                            (if((dRs[i]).value.randomHitStrings[1]!="0"){
                                "\n"+(dRs[i]).value.randomHitStrings[1]
                            }else{
                                ""
                            }))//CHANCE    乱数は出るが文字まで出てくるといいのにな・・・  まだn/16とかできる
                }

            }
        }
    }
}
