/*
 * Lays out eight text views and then fills them from the language table. There is a title with two
 * content lines, a second title with three content lines, and a HEIGHT entry. makeVSText stores
 * each view's index in its enum entry, and setLanguage relies on those indices, so initBase must
 * come first. Unlike the button set, no listener is attached here.
 */
package project97.vs.Dialog.FirstInformation

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DFirstInformation_Text : ButtonTextBase() {

    private fun makeVSText(
        aC: Context, aETName: DFirstInformation_TextEnum, w: Int, x: Int, h: Int, y: Int
    ) {
        // The trailing 3 goes to the base unchanged. The index is read after the view is made, so
        // each entry keeps the counter value from before its own increment, and creation order
        // decides every index.
        super.makeVSText(aC, w, x, h, y, 3)
        aETName.no = vsTextCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        // HEIGHT is the widest entry, seven units of xSizes[8], placed at row index 11 of
        // ys_no_adheight[26], apart from rows 1 to 8 used by the other texts.
        makeVSText(
            aC,
            DFirstInformation_TextEnum.HEIGHT,
            p.xSizes[8] * 7,
            p.xs[8][0],
            p.ySizes[13],
            p.ys_no_adheight[26][11]
        )
        // Titles use xSizes[3] and the xs[10] column, while content lines span six units from
        // xs[8][1]. Row index 4 stays unused between the two sections.
        makeVSText(
            aC,
            DFirstInformation_TextEnum.ABOUT_TITLE,
            p.xSizes[3],
            p.xs[10][1],
            p.ySizes[13],
            p.ys_no_adheight[26][1]
        )
        makeVSText(
            aC,
            DFirstInformation_TextEnum.ABOUT_CONTENT_1,
            p.xSizes[8] * 6,
            p.xs[8][1],
            p.ySizes[13],
            p.ys_no_adheight[26][2]
        )
        makeVSText(
            aC,
            DFirstInformation_TextEnum.ABOUT_CONTENT_2,
            p.xSizes[8] * 6,
            p.xs[8][1],
            p.ySizes[13],
            p.ys_no_adheight[26][3]
        )
        makeVSText(
            aC,
            DFirstInformation_TextEnum.ABOUT_UNOFFICIAL_TITLE,
            p.xSizes[3],
            p.xs[10][1],
            p.ySizes[13],
            p.ys_no_adheight[26][5]
        )
        makeVSText(
            aC,
            DFirstInformation_TextEnum.ABOUT_UNOFFICIAL_CONTENT_1,
            p.xSizes[8] * 6,
            p.xs[8][1],
            p.ySizes[13],
            p.ys_no_adheight[26][6]
        )
        makeVSText(
            aC,
            DFirstInformation_TextEnum.ABOUT_UNOFFICIAL_CONTENT_2,
            p.xSizes[8] * 6,
            p.xs[8][1],
            p.ySizes[13],
            p.ys_no_adheight[26][7]
        )
        makeVSText(
            aC,
            DFirstInformation_TextEnum.ABOUT_UNOFFICIAL_CONTENT_3,
            p.xSizes[8] * 6,
            p.xs[8][1],
            p.ySizes[13],
            p.ys_no_adheight[26][8]
        )
        addLayout(aFrameLayout)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val lan = aG.getUserData(eUserData.LANGUAGE.string)
        // HEIGHT only ever gets the ideographic space U+3000 and never a translated string.
        setTextsText(DFirstInformation_TextEnum.HEIGHT.no, "\u3000")
        setTextsText(DFirstInformation_TextEnum.ABOUT_TITLE.no, getTextString(eText.DFIRST_INFO_ABOUT_TITLE, lan))
        setTextsText(DFirstInformation_TextEnum.ABOUT_CONTENT_1.no, getTextString(eText.DFIRST_INFO_ABOUT_CONTENT1, lan))
        setTextsText(DFirstInformation_TextEnum.ABOUT_CONTENT_2.no, getTextString(eText.DFIRST_INFO_ABOUT_CONTENT2, lan))
        setTextsText(DFirstInformation_TextEnum.ABOUT_UNOFFICIAL_TITLE.no, getTextString(eText.DFIRST_INFO_UNOFFICIAL_TITLE, lan))
        setTextsText(DFirstInformation_TextEnum.ABOUT_UNOFFICIAL_CONTENT_1.no, getTextString(eText.DFIRST_INFO_UNOFFICIAL_CONTENT1, lan))
        setTextsText(DFirstInformation_TextEnum.ABOUT_UNOFFICIAL_CONTENT_2.no, getTextString(eText.DFIRST_INFO_UNOFFICIAL_CONTENT2, lan))
        setTextsText(DFirstInformation_TextEnum.ABOUT_UNOFFICIAL_CONTENT_3.no, getTextString(eText.DFIRST_INFO_UNOFFICIAL_CONTENT3, lan))
    }
}
