/*
 * Builds the white, black and back buttons of the design popup on top of ButtonTextBase, placing
 * each with sizes and coordinates read from shared tables. makeVSButton gives each enum constant
 * its creation index, and setLanguage later uses that index to label each touch area with
 * localized text. initBase must therefore run before setLanguage.
 */
package project97.vs.Popup.Design

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Activity.eBType.RECT
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText
import project97.vs.Popup.Design.PDesign_ButtonEnum.*

class PDesign_Button() : ButtonTextBase() {

    // Passes the enum name as the button's string id, then stores the running vsButtonCount in the
    // constant's no, so WHITE, BLACK and BACK receive consecutive numbers in creation order.
    private fun makeVSButton(aC: Context, aD: String, aEBName: PDesign_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int) {

        super.makeVSButton(aC, aD, "$aEBName", aEBType, w, x, h, y)

        // no lives on the enum constant, so every instance shares it and each initBase overwrites
        // it.
        aEBName.no = vsButtonCount
        vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        // ボタンの生成と配置座標・サイズの設定
        makeVSButton(aC,aD, WHITE, RECT, p.xSizes[1]        , p.xs[1][0],
                                         p.ySizes[13]       , p.ys[13][0] + p.ySizes[26]    )
        makeVSButton(aC,aD, BLACK, RECT, p.xSizes[1]        , p.xs[1][0],
                                         p.ySizes[13]       , p.ys[13][2]                   )
        makeVSButton(aC,aD, BACK,  RECT, p.xSizes[1]        , p.xs[1][0],
                                         p.ySizes[13]       , p.ys[13][3] + p.ySizes[26]    )

        // Runs after all three buttons exist, so that the layout and the listeners cover every
        // button.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    //デザイン設定
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }



    //言語設定
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        // This language value selects the text that getTextString returns for each button below.
        val language = aG.getUserData(eUserData.LANGUAGE.string)


        // Depends on the no values assigned in initBase; before initBase they are all 0.
        setButtonsTouchArea(WHITE.no, getTextString(eText.WHITE, language))
        setButtonsTouchArea(BLACK.no, getTextString(eText.BLACK,language ))
        setButtonsTouchArea(BACK.no, getTextString(eText.BACK,language ))
    }


}
