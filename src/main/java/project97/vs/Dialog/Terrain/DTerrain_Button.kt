/*
 * Creates the terrain dialog's six buttons: NONE, four terrains and CANCEL. They form one column
 * and are labelled in the user's language. Each button is made through the private makeVSButton,
 * which records its creation index on its DTerrain_ButtonEnum constant. setLanguage then finds
 * each button by that index, so initBase must run before setLanguage.
 */
package project97.vs.Dialog.Terrain

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

class DTerrain_Button : ButtonTextBase() {

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        // All six buttons have the same width, x and height. Only y changes, using row offsets 0
        // to 5 of ys_no_adheight[13], so NONE is the top row and CANCEL is the bottom one.
        makeVSButton(aC, aD, DTerrain_ButtonEnum.NONE, eBType.RECT, p.xSizes[2]!!, p.xs[1]!![0], p.ySizes[13]!!, p.ys_no_adheight[13]!![0])
        makeVSButton(aC, aD, DTerrain_ButtonEnum.ELECTRIC_TERRAIN, eBType.RECT, p.xSizes[2]!!, p.xs[1]!![0], p.ySizes[13]!!, p.ys_no_adheight[13]!![1])
        makeVSButton(aC, aD, DTerrain_ButtonEnum.PSYCHIC_TERRAIN, eBType.RECT, p.xSizes[2]!!, p.xs[1]!![0], p.ySizes[13]!!, p.ys_no_adheight[13]!![2])
        makeVSButton(aC, aD, DTerrain_ButtonEnum.GRASSY_TERRAIN, eBType.RECT, p.xSizes[2]!!, p.xs[1]!![0], p.ySizes[13]!!, p.ys_no_adheight[13]!![3])
        makeVSButton(aC, aD, DTerrain_ButtonEnum.MISTY_TERRAIN, eBType.RECT, p.xSizes[2]!!, p.xs[1]!![0], p.ySizes[13]!!, p.ys_no_adheight[13]!![4])
        makeVSButton(aC, aD, DTerrain_ButtonEnum.CANCEL, eBType.RECT, p.xSizes[2]!!, p.xs[1]!![0], p.ySizes[13]!!, p.ys_no_adheight[13]!![5])

        // Layout and listeners are attached only after all six buttons exist.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    /**
     * The index is stored on the enum constant, and enum constants are shared by every
     * DTerrain_Button. So no holds the index from the most recent initBase.
     */
    private fun makeVSButton(aC: Context, aD: String, aEBName: DTerrain_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // remember the button's index so it can be addressed by enum later
        aEBName.no = vsButtonCount++
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)

        // The language setting is read once and used for all six labels.
        val userData = aG.getUserData(eUserData.LANGUAGE.string)

        // If initBase has not run, every no is still 0, and all labels would go to button 0.
        setButtonsTouchArea(DTerrain_ButtonEnum.NONE.no, getTextString(eText.DTERRAIN_NONE, userData))
        setButtonsTouchArea(DTerrain_ButtonEnum.ELECTRIC_TERRAIN.no, getTextString(eText.DTERRAIN_ELECTRIC_TERRAIN, userData))
        setButtonsTouchArea(DTerrain_ButtonEnum.PSYCHIC_TERRAIN.no, getTextString(eText.DTERRAIN_PSYCHIC_TERRAIN, userData))
        setButtonsTouchArea(DTerrain_ButtonEnum.GRASSY_TERRAIN.no, getTextString(eText.DTERRAIN_GRASSY_TERRAIN, userData))
        setButtonsTouchArea(DTerrain_ButtonEnum.MISTY_TERRAIN.no, getTextString(eText.DTERRAIN_MISTY_TERRAIN, userData))
        setButtonsTouchArea(DTerrain_ButtonEnum.CANCEL.no, getTextString(eText.CANCEL, userData))
    }
}
