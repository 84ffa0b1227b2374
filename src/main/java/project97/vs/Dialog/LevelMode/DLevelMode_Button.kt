/*
 * Lays out the level-mode dialog's eight rectangular buttons and gives each a localized label.
 * initBase makes six buttons stacked on rows 0 to 5 at the same x, then two buttons sharing row 6
 * at xs[4][0] and xs[4][1]. It then adds them to the frame and attaches listeners. Each creation
 * writes the button's running index into its DLevelMode_ButtonEnum entry, which setLanguage uses
 * to address the button, so initBase has to run before setLanguage.
 */
package project97.vs.Dialog.LevelMode

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

class DLevelMode_Button : ButtonTextBase(){

    private fun makeVSButton(
        aC: Context,
        aD: String,
        aEBName: DLevelMode_ButtonEnum,
        aEBType: eBType,
        w: Int,
        x: Int,
        h: Int,
        y: Int
    ){
        // The enum entry's name, such as "FLAT100", becomes the button's name string, so renaming
        // an entry changes what the base receives.
        super.makeVSButton(
            aC,
            aD,
            aEBName.toString(),
            aEBType,
            w,
            x,
            h,
            y
        )
        // Stores vsButtonCount before the increment: FLAT100 gets the starting count and CHAMGE_VS
        // gets that count plus 7.
        aEBName.no = vsButtonCount++
    }


    override fun initBase(
        aFrameLayout: FrameLayout,
        aG: Globals,
        aC: Context,
        aD: String
    ) {
        super.initBase(
            aFrameLayout,
            aG,
            aC,
            aD
        )

        // The order of these calls fixes each button's no; setLanguage still matches labels to
        // buttons after a reorder, because it looks buttons up through the enum rather than by
        // fixed numbers.
        makeVSButton(aC, aD,
            DLevelMode_ButtonEnum.FLAT100,
            eBType.RECT,
            p.xSizes[2],
            p.xs[1][0],
            p.ySizes[13],
            p.ys_no_adheight[13][0]
        )

        makeVSButton(aC, aD,
            DLevelMode_ButtonEnum.NOLIMIT,
            eBType.RECT,
            p.xSizes[2],
            p.xs[1][0],
            p.ySizes[13],
            p.ys_no_adheight[13][1]
        )

        makeVSButton(aC, aD,
            DLevelMode_ButtonEnum.FLAT50,
            eBType.RECT,
            p.xSizes[2],
            p.xs[1][0],
            p.ySizes[13],
            p.ys_no_adheight[13][2]
        )

        makeVSButton(aC, aD,
            DLevelMode_ButtonEnum.UNDER50,
            eBType.RECT,
            p.xSizes[2],
            p.xs[1][0],
            p.ySizes[13],
            p.ys_no_adheight[13][3]
        )

        makeVSButton(aC, aD,
            DLevelMode_ButtonEnum.FLAT5,
            eBType.RECT,
            p.xSizes[2],
            p.xs[1][0],
            p.ySizes[13],
            p.ys_no_adheight[13][4]
        )

        makeVSButton(aC, aD,
            DLevelMode_ButtonEnum.FLAT1,
            eBType.RECT,
            p.xSizes[2],
            p.xs[1][0],
            p.ySizes[13],
            p.ys_no_adheight[13][5]
        )

        makeVSButton(aC, aD,
            DLevelMode_ButtonEnum.CHAMGE_MY,
            eBType.RECT,
            p.xSizes[4],
            p.xs[4][0],
            p.ySizes[13],
            p.ys_no_adheight[13][6]
        )

        makeVSButton(aC, aD,
            DLevelMode_ButtonEnum.CHAMGE_VS,
            eBType.RECT,
            p.xSizes[4],
            p.xs[4][1],
            p.ySizes[13],
            p.ys_no_adheight[13][6]
        )

        addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        // Every label below is built from this stored LANGUAGE setting.
        val lang = aG.getUserData(eUserData.LANGUAGE.string)
        // Labels are joined from localized pieces. FLAT100, FLAT50, FLAT5 and FLAT1 put
        // LEVEL_SET_ALL_TO before LEVEL and their value text, while NOLIMIT and UNDER50 use only
        // LEVEL plus their value.
        setButtonsTouchArea(
            DLevelMode_ButtonEnum.FLAT100.no,
            getTextString(eText.LEVEL_SET_ALL_TO, lang) +
                    getTextString(eText.LEVEL, lang) +
                    getTextString(eText.LEVEL_FLAT100, lang)
        )
        setButtonsTouchArea(
            DLevelMode_ButtonEnum.NOLIMIT.no,
            getTextString(eText.LEVEL, lang) +
                    getTextString(eText.LEVEL_NOLIMIT, lang)
        )
        setButtonsTouchArea(
            DLevelMode_ButtonEnum.FLAT50.no,
            getTextString(eText.LEVEL_SET_ALL_TO, lang) +
                    getTextString(eText.LEVEL, lang) +
                    getTextString(eText.LEVEL_FLAT50, lang)
        )
        setButtonsTouchArea(
            DLevelMode_ButtonEnum.UNDER50.no,
            getTextString(eText.LEVEL, lang) +
                    getTextString(eText.LEVEL_UNDER50, lang)
        )
        setButtonsTouchArea(
            DLevelMode_ButtonEnum.FLAT5.no,
            getTextString(eText.LEVEL_SET_ALL_TO, lang) +
                    getTextString(eText.LEVEL, lang) +
                    getTextString(eText.LEVEL_FLAT5, lang)
        )
        setButtonsTouchArea(
            DLevelMode_ButtonEnum.FLAT1.no,
            getTextString(eText.LEVEL_SET_ALL_TO, lang) +
                    getTextString(eText.LEVEL, lang) +
                    getTextString(eText.LEVEL_FLAT1, lang)
        )
        // Both change buttons get the same LEVEL_CHANGE text; only their enum entry and x position
        // tell them apart.
        setButtonsTouchArea(
            DLevelMode_ButtonEnum.CHAMGE_MY.no,
            getTextString(eText.LEVEL_CHANGE, lang)
        )
        setButtonsTouchArea(
            DLevelMode_ButtonEnum.CHAMGE_VS.no,
            getTextString(eText.LEVEL_CHANGE, lang)
        )
    }
}
