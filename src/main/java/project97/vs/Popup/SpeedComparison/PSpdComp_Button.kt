/*
 * Builds the 48 buttons of the speed comparison popup and then gives each its text. initBase
 * creates them in a fixed grid where each row has MY entries on the left and mirrored VS entries
 * on the right, recording each button's creation index in its PSpdComp_ButtonEnum constant.
 * setLanguage then uses those recorded indexes to pass every button a fixed sign string or a
 * localized string for the stored language. initBase must therefore run before setLanguage, or the
 * enum indexes will not point at this panel's buttons.
 */
package project97.vs.Popup.SpeedComparison

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

/**
 * A button panel on top of ButtonTextBase. Buttons are addressed by the index stored in each
 * PSpdComp_ButtonEnum constant, not by a reference kept here.
 */
class PSpdComp_Button : ButtonTextBase() {
    /**
     * Wraps the inherited string-named makeVSButton. It passes aEBName.toString() as the name,
     * then stores on the enum constant the value vsButtonCount had before the increment, which is
     * that button's creation index.
     */
    private fun makeVSButton(aC: Context, aD: String, aEBName: PSpdComp_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // Enum constants are singletons, so this index is shared by every instance of this class;
        // building the panel a second time overwrites it with the newer count.
        aEBName.no = vsButtonCount++
    }

    override fun initBase(
        aFrameLayout: FrameLayout,
        aG: Globals,
        aC: Context,
        aD: String
    ) {
        // The base setup runs before any button is made, so the base class has its state in place
        // before the first makeVSButton call.
        super.initBase(aFrameLayout, aG, aC, aD)

        // Rows sit at ys[13][1] plus a multiple k of ySize_status, so row k=1 is one step below
        // the base. For example, with a base of 100 and a step of 40, this row is at 140, the EV
        // row at 180 and the nature row at 220. MY buttons use columns 0 and 2 of the 8-column
        // table, and VS buttons use 5 and 7, leaving column 1, column 6 and the middle columns
        // empty.
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.IV_MINUS_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][1] + p.ySize_status)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.IV_PLUS_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][1] + p.ySize_status)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.IV_PLUS_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][1] + p.ySize_status)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.IV_MINUS_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][1] + p.ySize_status)
        // Same column layout as the row above, one step lower (k=2).
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.EV_MINUS_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][1] + p.ySize_status*2)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.EV_PLUS_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][1] + p.ySize_status*2)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.EV_PLUS_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][1] + p.ySize_status*2)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.EV_MINUS_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][1] + p.ySize_status*2)
        // Three choices per side. The VS side is mirrored, so the 0.9 choice is outermost on both
        // sides: MY at column 0 and VS at column 7. Columns 3 and 4 stay empty.
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.NATURE_09_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][1] + p.ySize_status*3)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.NATURE_10_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status*3)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.NATURE_11_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][1] + p.ySize_status*3)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.NATURE_11_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][1] + p.ySize_status*3)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.NATURE_10_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status*3)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.NATURE_09_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][1] + p.ySize_status*3)
        // Jumps from k=3 to k=5, so the row at k=4 holds no buttons from this panel.
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.RANK_MINUS_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][1] + p.ySize_status*5)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.RANK_PLUS_MY, eBType.RADIUS, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][1] + p.ySize_status*5)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.RANK_PLUS_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][1] + p.ySize_status*5)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.RANK_MINUS_VS, eBType.RADIUS, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][1] + p.ySize_status*5)

        // Rows k=6 and k=7 switch to the 10-column xs[10] and xSizes[10] entries to fit four
        // choices per side: MY uses columns 0 to 3, and VS uses 6 to 9 in reverse order. Columns 4
        // and 5 stay empty.
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ABIL_05_MY, eBType.CHOICE, p.xSizes[10], p.xs[10][0], p.ySize_status, p.ys[13][1] + p.ySize_status*6)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ABIL_10_MY, eBType.CHOICE, p.xSizes[10], p.xs[10][1], p.ySize_status, p.ys[13][1] + p.ySize_status*6)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ABIL_15_MY, eBType.CHOICE, p.xSizes[10], p.xs[10][2], p.ySize_status, p.ys[13][1] + p.ySize_status*6)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ABIL_20_MY, eBType.CHOICE, p.xSizes[10], p.xs[10][3], p.ySize_status, p.ys[13][1] + p.ySize_status*6)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ABIL_20_VS, eBType.CHOICE, p.xSizes[10], p.xs[10][6], p.ySize_status, p.ys[13][1] + p.ySize_status*6)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ABIL_15_VS, eBType.CHOICE, p.xSizes[10], p.xs[10][7], p.ySize_status, p.ys[13][1] + p.ySize_status*6)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ABIL_10_VS, eBType.CHOICE, p.xSizes[10], p.xs[10][8], p.ySize_status, p.ys[13][1] + p.ySize_status*6)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ABIL_05_VS, eBType.CHOICE, p.xSizes[10], p.xs[10][9], p.ySize_status, p.ys[13][1] + p.ySize_status*6)

        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ITEM_05_MY, eBType.CHOICE, p.xSizes[10], p.xs[10][0], p.ySize_status, p.ys[13][1] + p.ySize_status*7)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ITEM_10_MY, eBType.CHOICE, p.xSizes[10], p.xs[10][1], p.ySize_status, p.ys[13][1] + p.ySize_status*7)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ITEM_15_MY, eBType.CHOICE, p.xSizes[10], p.xs[10][2], p.ySize_status, p.ys[13][1] + p.ySize_status*7)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ITEM_20_MY, eBType.CHOICE, p.xSizes[10], p.xs[10][3], p.ySize_status, p.ys[13][1] + p.ySize_status*7)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ITEM_20_VS, eBType.CHOICE, p.xSizes[10], p.xs[10][6], p.ySize_status, p.ys[13][1] + p.ySize_status*7)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ITEM_15_VS, eBType.CHOICE, p.xSizes[10], p.xs[10][7], p.ySize_status, p.ys[13][1] + p.ySize_status*7)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ITEM_10_VS, eBType.CHOICE, p.xSizes[10], p.xs[10][8], p.ySize_status, p.ys[13][1] + p.ySize_status*7)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.ITEM_05_VS, eBType.CHOICE, p.xSizes[10], p.xs[10][9], p.ySize_status, p.ys[13][1] + p.ySize_status*7)

        // Only two choices per side here, placed at columns 1 and 2 for MY and 5 and 6 for VS,
        // next to the middle gap.
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.TAILWIND_10_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status*8)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.TAILWIND_20_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][2], p.ySize_status, p.ys[13][1] + p.ySize_status*8)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.TAILWIND_20_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][5], p.ySize_status, p.ys[13][1] + p.ySize_status*8)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.TAILWIND_10_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status*8)

        // Unlike the tailwind row, these two-choice rows use the outer columns 0, 1 and 6, 7.
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.MARSH_025_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][1] + p.ySize_status*9)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.MARSH_10_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status*9)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.MARSH_10_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status*9)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.MARSH_025_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][1] + p.ySize_status*9)

        // Last status row (k=10). It follows the same outer-column layout as the row above.
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.PARALYSIS_05_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][0], p.ySize_status, p.ys[13][1] + p.ySize_status*10)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.PARALYSIS_10_MY, eBType.CHOICE, p.xSizes[8], p.xs[8][1], p.ySize_status, p.ys[13][1] + p.ySize_status*10)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.PARALYSIS_10_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][6], p.ySize_status, p.ys[13][1] + p.ySize_status*10)
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.PARALYSIS_05_VS, eBType.CHOICE, p.xSizes[8], p.xs[8][7], p.ySize_status, p.ys[13][1] + p.ySize_status*10)

        // RESET and BACK each use the single-column entry xs[1][0] and height ySizes[13]. Their y
        // values start from ys[13][10] and ys[13][11] plus ySizes[26], not from the ySize_status
        // rows above.
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.RESET, eBType.RADIUS, p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][10] + p.ySizes[26])
        makeVSButton(aC, aD, PSpdComp_ButtonEnum.BACK, eBType.RECT, p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][11] + p.ySizes[26])

        // addLayout and buttonSetListener come after all 48 makeVSButton calls, so every button
        // already exists and has its enum index recorded when they run.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    /**
     * Adds nothing beyond the base design step.
     */
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        // The base language step runs first. The per-button texts below are set after it, so for
        // these buttons they are the last texts applied.
        super.setLanguage(aG)
        // The stored user language is read once and passed to every getTextString call below.
        val lThisLanguage = aG.getUserData(eUserData.LANGUAGE.string)

        // IV and EV labels are literal strings passed unchanged, so they are the same in every
        // language. Each call finds its button through the .no index written in makeVSButton.
        setButtonsTouchArea(PSpdComp_ButtonEnum.IV_MINUS_MY.no, "-1")
        setButtonsTouchArea(PSpdComp_ButtonEnum.IV_PLUS_MY.no, "+1")
        setButtonsTouchArea(PSpdComp_ButtonEnum.IV_PLUS_VS.no, "+1")
        setButtonsTouchArea(PSpdComp_ButtonEnum.IV_MINUS_VS.no, "-1")

        // Same pattern as the IV labels, with 8 in place of 1.
        setButtonsTouchArea(PSpdComp_ButtonEnum.EV_MINUS_MY.no, "-8")
        setButtonsTouchArea(PSpdComp_ButtonEnum.EV_PLUS_MY.no, "+8")
        setButtonsTouchArea(PSpdComp_ButtonEnum.EV_PLUS_VS.no, "+8")
        setButtonsTouchArea(PSpdComp_ButtonEnum.EV_MINUS_VS.no, "-8")

        // The text keys mirror the layout: the VS side lists them in reverse so that matching
        // multipliers show the same text at mirrored columns.
        setButtonsTouchArea(PSpdComp_ButtonEnum.NATURE_09_MY.no, getTextString(eText.X_0_9, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.NATURE_10_MY.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.NATURE_11_MY.no, getTextString(eText.X_1_1, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.NATURE_11_VS.no, getTextString(eText.X_1_1, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.NATURE_10_VS.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.NATURE_09_VS.no, getTextString(eText.X_0_9, lThisLanguage))

        // Rank buttons use localized texts through MINUS_1 and PLUS_1, unlike the literal IV and
        // EV signs above.
        setButtonsTouchArea(PSpdComp_ButtonEnum.RANK_MINUS_MY.no, getTextString(eText.MINUS_1, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.RANK_PLUS_MY.no, getTextString(eText.PLUS_1, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.RANK_PLUS_VS.no, getTextString(eText.PLUS_1, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.RANK_MINUS_VS.no, getTextString(eText.MINUS_1, lThisLanguage))

        // The X_0_5 to X_2_0 keys are shared by the ability, item, tailwind and paralysis rows, so
        // one text entry updates the label on every button that uses it.
        setButtonsTouchArea(PSpdComp_ButtonEnum.ABIL_05_MY.no, getTextString(eText.X_0_5, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ABIL_10_MY.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ABIL_15_MY.no, getTextString(eText.X_1_5, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ABIL_20_MY.no, getTextString(eText.X_2_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ABIL_20_VS.no, getTextString(eText.X_2_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ABIL_15_VS.no, getTextString(eText.X_1_5, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ABIL_10_VS.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ABIL_05_VS.no, getTextString(eText.X_0_5, lThisLanguage))

        setButtonsTouchArea(PSpdComp_ButtonEnum.ITEM_05_MY.no, getTextString(eText.X_0_5, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ITEM_10_MY.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ITEM_15_MY.no, getTextString(eText.X_1_5, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ITEM_20_MY.no, getTextString(eText.X_2_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ITEM_20_VS.no, getTextString(eText.X_2_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ITEM_15_VS.no, getTextString(eText.X_1_5, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ITEM_10_VS.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.ITEM_05_VS.no, getTextString(eText.X_0_5, lThisLanguage))

        setButtonsTouchArea(PSpdComp_ButtonEnum.TAILWIND_10_MY.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.TAILWIND_20_MY.no, getTextString(eText.X_2_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.TAILWIND_20_VS.no, getTextString(eText.X_2_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.TAILWIND_10_VS.no, getTextString(eText.X_1_0, lThisLanguage))

        // X_0_25 appears only in this row. The other marsh button reuses the shared X_1_0 text.
        setButtonsTouchArea(PSpdComp_ButtonEnum.MARSH_025_MY.no, getTextString(eText.X_0_25, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.MARSH_10_MY.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.MARSH_10_VS.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.MARSH_025_VS.no, getTextString(eText.X_0_25, lThisLanguage))

        setButtonsTouchArea(PSpdComp_ButtonEnum.PARALYSIS_05_MY.no, getTextString(eText.X_0_5, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.PARALYSIS_10_MY.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.PARALYSIS_10_VS.no, getTextString(eText.X_1_0, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.PARALYSIS_05_VS.no, getTextString(eText.X_0_5, lThisLanguage))

        // The two action buttons take their texts from their own keys, SPEED_RESET and BACK.
        setButtonsTouchArea(PSpdComp_ButtonEnum.RESET.no, getTextString(eText.SPEED_RESET, lThisLanguage))
        setButtonsTouchArea(PSpdComp_ButtonEnum.BACK.no, getTextString(eText.BACK, lThisLanguage))

    }
}
