/*
 * Builds the moves popup's buttons: twelve move buttons stacked in one column, with a back button
 * below them. It also decides which move slots are shown, using the current damage results.
 * initBase creates every button through the private makeVSButton, which stores the running
 * vsButtonCount in the matching enum entry's no. Later calls find each button by that number, so
 * setLanguage only addresses the right buttons once initBase has run.
 */
package project97.vs.Popup.Moves

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.MakeUse
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class PMoves_Button : ButtonTextBase() {

    /**
     * Used only in setLanguage, to decide whether a status move's button is shown.
     */
    var makeUse = MakeUse()


    /**
     * Index i links row i of damageResult12s to its button, so this list must keep the same order
     * as the twelve result rows.
     */
    val moveEnums: ArrayList<PMoves_ButtonEnum> = arrayListOf(
        PMoves_ButtonEnum.MOVE00,
        PMoves_ButtonEnum.MOVE01,
        PMoves_ButtonEnum.MOVE02,
        PMoves_ButtonEnum.MOVE03,
        PMoves_ButtonEnum.MOVE04,
        PMoves_ButtonEnum.MOVE05,
        PMoves_ButtonEnum.MOVE06,
        PMoves_ButtonEnum.MOVE07,
        PMoves_ButtonEnum.MOVE08,
        PMoves_ButtonEnum.MOVE09,
        PMoves_ButtonEnum.MOVE10,
        PMoves_ButtonEnum.MOVE11)


    // ボタンを作成し、作成順の番号をEnumに保存
    private fun makeVSButton(
        aC: Context,
        aD: String,
        aEBName: PMoves_ButtonEnum,
        aEBType: eBType,
        w: Int,
        x: Int,
        h: Int,
        y: Int) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // Post-increment hands out the count before adding one, so buttons are numbered in
        // creation order. Because the number is stored on the shared enum constant, running
        // initBase again overwrites the numbers from the previous run.
        aEBName.no = vsButtonCount++
    }


    override fun initBase(
        aFrameLayout: FrameLayout,
        aG: Globals,
        aC:Context,
        aD:String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        var i = 0
        // All twelve move buttons share one width, one height and one x position; only the y
        // position ys[13][i] changes, so they form a single column.
        while (i < 12) {
            makeVSButton(
                aC,
                aD,
                moveEnums[i],
                eBType.DAMAGE_RECT,
                p.xSizes  [1]                                          ,
                p.xs      [1]                                   [0]    ,
                p.ySizes  [13]                                         ,
                p.ys      [13]                                 [i]
            );
            i++
        }

        // The back button uses slot 12 of the same ys[13] set, placing it just under the last
        // move, and is a plain RECT rather than DAMAGE_RECT.
        makeVSButton(
            aC,
            aD,
            PMoves_ButtonEnum.BACK,
            eBType.RECT,
            p.xSizes  [1]                                 ,
            p.xs      [1]                      [0]        ,
            p.ySizes  [13]                                ,
            p.ys      [13]                     [12]
        );

        // Runs only after all thirteen buttons exist, so each one is laid out and gets a listener.
        addLayout(aFrameLayout);
        buttonSetListener();
    }



    override fun setDesign(aG: Globals) {
        super.setDesign(aG);
    }



    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG);

        // Languageを取得
        val language = aG.getUserData(eUserData.LANGUAGE.string)
        val damageParameter = aG.damageParameter;
        val damageResult12 = aG.damageResult12s;

        // Each slot's touch-area text is set to the NONE text. An empty slot is removed with GONE.
        // A status move is shown only when checkUseFlag_Move passes for its no_Final. Every other
        // move is shown.
        for (i in 0..11) {
            setButtonsTouchArea(moveEnums[i].no, getTextString(eText.NONE, language));
            // Slot 3 with no_Final "0", for example, converts to 0, so its button is removed from
            // the layout and takes no space.
            if(damageResult12[i].move.no_Final.toInt() == 0){         // Noが設定されていない場合
                setButtonsHidden(moveEnums[i].no, View.GONE)
            }
            else{
                if (damageResult12[i].move.pSS === ePSS.STATUS) {
                    if (makeUse.checkUseFlag_Move(
                            damageParameter,
                            damageResult12[i].move.no_Final.toInt()
                        )
                    ) {
                        setButtonsHidden(moveEnums[i].no, View.VISIBLE)
                    } else {
                        setButtonsHidden(moveEnums[i].no, View.GONE)
                    }
                } else {
                    setButtonsHidden(moveEnums[i].no, View.VISIBLE)
                }
            }
        }

        // Only the back button gets a real label; the move buttons keep the NONE text.
        setButtonsTouchArea(PMoves_ButtonEnum.BACK.no, getTextString(eText.BACK, language));
    }
}
