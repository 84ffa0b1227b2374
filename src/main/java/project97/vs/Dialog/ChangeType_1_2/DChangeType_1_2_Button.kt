/*
 * Builds the button layer of a type-choice dialog: a grid of twenty choice buttons in five rows of
 * four, plus one wider DONE button on a sixth row. initBase creates each button through the
 * private makeVSButton, which stores the button's index in the matching DChangeType_1_2_ButtonEnum
 * entry's no field. setLanguage and setEType_1_2 later use those no values to put localized
 * captions on the touch areas. initBase must therefore run before either labeling method. All
 * caption text is looked up with the language stored in the user data.
 */
package project97.vs.Dialog.ChangeType_1_2

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.TypeText
import project97.vs.Data.eText
import project97.vs.Data.eType
import project97.vs.Data.getTextString
import project97.vs.Dialog.DialogEnum

class DChangeType_1_2_Button : ButtonTextBase() {
    /**
     * Read only by setEType_1_2, to turn a chosen eType into the text shown on the DONE caption.
     */
    var typeText: TypeText = TypeText()

    override fun initBase(
        aFrameLayout : FrameLayout,
        aG:Globals,
        aC: Context,  ///< 呼出元activity
        aD: String
    ) {
        // Base setup runs before any button is made; the layout tables read through p are not
        // declared in this class.
        super.initBase(aFrameLayout, aG, aC, aD)

        //======  makeVSButton(x, x-no, y, y-no)
        //first row
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.TYPE_NOT_CHANGED, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][0].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][0].toInt()
        )
        // Every grid button has the same width (xSizes[4]) and height (ySizes[13]). The second
        // index of xs[4] picks the column, from 0 to 3. The second index of ys_no_adheight[13]
        // picks the row, from 0 to 5. For example, STELLAR sits in column 1 of row 0, and WATER in
        // column 0 of row 1.
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.STELLAR, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][1].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][0].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.NORMAL, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][2].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][0].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.FIRE, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][3].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][0].toInt()
        )

        //second row
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.WATER, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][0].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][1].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.ELECTRIC, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][1].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][1].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.GRASS, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][2].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][1].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.ICE, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][3].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][1].toInt()
        )

        //third row
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.FIGHTING, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][0].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][2].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.POISON, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][1].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][2].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.GROUND, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][2].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][2].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.FLYING, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][3].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][2].toInt()
        )

        //fourth row
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.PSYCHIC, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][0].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][3].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.BUG, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][1].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][3].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.ROCK, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][2].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][3].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.GHOST, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][3].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][3].toInt()
        )

        //fifth row
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.DRAGON, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][0].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][4].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.DARK, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][1].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][4].toInt()
        )
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.STEEL, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][2].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][4].toInt()
        )
        // FAIRY fills column 3 of row 4, the last cell of the grid. DONE below uses the xSizes[1]
        // and xs[1] tables instead, so its width and x position differ from the grid cells.
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.FAIRY, eBType.RECT,
            p.xSizes[4].toInt(), p.xs[4][3].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][4].toInt()
        )

        //sixth row
        makeVSButton(
            aC, aD, DChangeType_1_2_ButtonEnum.DONE, eBType.RECT,
            p.xSizes[1].toInt(), p.xs[1][0].toInt(),
            p.ySizes[13].toInt(), p.ys_no_adheight[13][5].toInt()
        )


        //======  Layoutの設定を終わったパラメータ群を実際にViewとしてLayoutに配置する
        addLayout(aFrameLayout)
        // Listener setup comes last, after every button has been made and added to aFrameLayout.
        buttonSetListener()
    }

    /**
     * Passes the entry's name to the base as the button name. It then records the current
     * vsButtonCount in the entry's no field and post-increments the counter. The call order in
     * initBase therefore decides the indices: STELLAR's no is one more than TYPE_NOT_CHANGED's,
     * and DONE gets the highest. The index is kept on the entry itself rather than on this dialog,
     * so building the buttons again overwrites it.
     */
    private fun makeVSButton(
        aC: Context, aD: String, aEBName: DChangeType_1_2_ButtonEnum,
        aEBType: eBType,
        w: Int, x: Int, h: Int, y: Int
    ) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        aEBName.no = vsButtonCount++
    }

    /**
     * 画面デザインの設定をする
     *
     * @param aG
     */
    override fun setDesign(aG: Globals) {
        // Adds no design of its own; it only defers to the base.
        super.setDesign(aG)
    }

    /**
     * ボタンのタッチエリアのテキストを選択中の言語で設定する
     *
     * @param aG Globals Object
     */
    override fun setLanguage(aG: Globals) {
        // The base call runs first, so the captions set below are the ones that remain.
        super.setLanguage(aG)

        // The language value is read once and passed to every getTextString call below.
        val lText = aG.getUserData(eUserData.LANGUAGE.string)

        // Gives every button a caption except DONE. DONE's caption depends on the current choice,
        // so setEType_1_2 sets it instead.
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.TYPE_NOT_CHANGED.no, getTextString(eText.NOT_CHANGE_TYPE, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.STELLAR.no, getTextString(eText.STELLAR, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.NORMAL.no, getTextString(eText.NORMAL, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.FIRE.no, getTextString(eText.FIRE, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.WATER.no, getTextString(eText.WATER, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.ELECTRIC.no, getTextString(eText.ELECTRIC, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.GRASS.no, getTextString(eText.GRASS, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.ICE.no, getTextString(eText.ICE, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.FIGHTING.no, getTextString(eText.FIGHTING, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.POISON.no, getTextString(eText.POISON, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.GROUND.no, getTextString(eText.GROUND, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.FLYING.no, getTextString(eText.FLYING, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.PSYCHIC.no, getTextString(eText.PSYCHIC, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.BUG.no, getTextString(eText.BUG, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.ROCK.no, getTextString(eText.ROCK, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.GHOST.no, getTextString(eText.GHOST, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.DRAGON.no, getTextString(eText.DRAGON, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.DARK.no, getTextString(eText.DARK, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.STEEL.no, getTextString(eText.STEEL, lText))
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.FAIRY.no, getTextString(eText.FAIRY, lText))
    }

    /**
     * Builds the DONE caption. For the four TYPECHANGE_1_2 dialog numbers, it summarizes the
     * chosen types before the DONE text. For any other aDialogEnumNo the caption is just the DONE
     * text.
     */
    fun setEType_1_2(aG: Globals, aEType1: eType, aEType2: eType, aDialogEnumNo: Int) {
        val lText = aG.getUserData(eUserData.LANGUAGE.string)
        var text = getTextString(eText.DONE, lText)
        // Only these four DialogEnum values get the summary. A new dialog variant that needs the
        // summary must be added to this check.
        if (aDialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_MY.no
             || aDialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_VS.no
             || aDialogEnumNo == DialogEnum.TYPECHANGE_1_2_AD_MY.no
             || aDialogEnumNo == DialogEnum.TYPECHANGE_1_2_AD_VS.no) {
            // With aEType1 = FIRE and aEType2 = NONE, the result is CHANGE_TYPE + " [ " + fire
            // text + "] " + DONE. If aEType2 is also set, a second "[ " + type text + "] " group
            // is added before DONE.
            text = getTextString(eText.CHANGE_TYPE, lText) + " ["
            // When the first type is NONE, the CHANGE_TYPE_NONE text is shown. aEType2 is then
            // never read, even if it is set.
            if (aEType1 == eType.NONE) {
                text += " " + getTextString(eText.CHANGE_TYPE_NONE, lText)
                text += "] "
            } else {
                text += " " + typeText.getTypeText(aG, aEType1)
                text += "] "
                if (aEType2 != eType.NONE) {
                    text += "["
                    text += " " + typeText.getTypeText(aG, aEType2)
                    text += "] "
                }
            }
            text += getTextString(eText.DONE, lText)
        }
        // Always writes the caption, so DONE.no must already be assigned by initBase.
        setButtonsTouchArea(DChangeType_1_2_ButtonEnum.DONE.no, text)
    }
}
