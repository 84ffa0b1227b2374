/*
 * Builds six rectangular settings buttons that share one width, height and column, stacked at rows
 * taken from p.ys[13], then adds them to the layout and attaches listeners. Each button is found
 * again through its AS_ButtonEnum constant's no field, which makeVSButton fills in creation order.
 * setLanguage then sets the button labels from the stored language, design and generation user
 * data. Because it reads those no fields, it is only meaningful after initBase has created the
 * buttons.
 */
package project97.vs.Activity.Settings

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eDesign
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class AS_Button : ButtonTextBase() {

    override fun initBase(
        aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String
    ) {
        super.initBase(aFrameLayout, aG, aC, aD)

        // LANGUAGE, DESIGN, GENERATION and PRIVACYPOLICY are shifted down by p.ySizes[26], but the
        // two export rows (indices 4 and 5) are not; row index 3 is never used.
        makeVSButton(
            aC,
            aD,
            AS_ButtonEnum.LANGUAGE,
            eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys[13][0].toInt() + p.ySizes[26].toInt()
        )

        makeVSButton(
            aC,
            aD,
            AS_ButtonEnum.DESIGN,
            eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys[13][1].toInt() + p.ySizes[26].toInt()
        )

        makeVSButton(
            aC,
            aD,
            AS_ButtonEnum.GENERATION,
            eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys[13][2].toInt() + p.ySizes[26].toInt()
        )

        makeVSButton(
            aC,
            aD,
            AS_ButtonEnum.POKEMON_IMPORT_EXPORT,
            eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys[13][4].toInt()
        )

        makeVSButton(
            aC,
            aD,
            AS_ButtonEnum.RESULT_EXPORT,
            eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys[13][5].toInt()
        )

        makeVSButton(
            aC,
            aD,
            AS_ButtonEnum.PRIVACYPOLICY,
            eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys[13][6].toInt() + p.ySizes[26].toInt()
        )

        // This runs only after all six buttons exist, so the layout and the listeners cover the
        // full set.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    /**
     * Only delegates; settings buttons add no design handling of their own.
     */
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    /**
     * Wraps the base call so that each button's creation index is stored on its enum constant.
     * Enum constants are shared singletons, so a later AS_Button instance overwrites these indices
     * with its own counts.
     */
    private fun makeVSButton(
        aC: Context, aD: String, aEBName: AS_ButtonEnum, aEBType: eBType,
        w: Int, x: Int, h: Int, y: Int
    ) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // Post-increment: the constant gets the current count and the counter then advances. For
        // example, from 0, LANGUAGE gets 0, DESIGN 1, GENERATION 2, and so on in call order.
        aEBName.no = vsButtonCount++
    }

    /**
     * The three action buttons get fixed texts, while the three setting buttons show "label :
     * current value".
     */
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val aL = aG.getUserData(eUserData.LANGUAGE.string)
        setButtonsTouchArea(
            AS_ButtonEnum.POKEMON_IMPORT_EXPORT.no,
            getTextString(eText.AS_IMPORTEXPORT, aL)
        )

        setButtonsTouchArea(
            AS_ButtonEnum.RESULT_EXPORT.no,
            getTextString(eText.AS_EXPORT_RECORD, aL)
        )

        setButtonsTouchArea(
            AS_ButtonEnum.PRIVACYPOLICY.no,
            getTextString(eText.AS_PRIVACYPOLICY, aL)
        )

        val buttonText : String = getTextString(eText.AS_LANGUAGE, aL)
        // Only English and Japanese are matched, so any other stored language leaves the LANGUAGE
        // label untouched by this method.
        if(aL ==eLanguage.ENGLISH.string) {
            setButtonsTouchArea(
                AS_ButtonEnum.LANGUAGE.no,
                "$buttonText : ${getTextString(eText.ENGLISH,aL)}"
            )
        } else if(aL ==eLanguage.JAPANESE.string) {
            setButtonsTouchArea(
                AS_ButtonEnum.LANGUAGE.no,
                "$buttonText : ${getTextString(eText.JAPANESE,aL)}"
            )
        }

        val dD = aG.getUserData(eUserData.DESIGN.string)
        val butTxt = getTextString(eText.AS_DESIGN, aL)
        // A design value other than WHITE or BLACK leaves the DESIGN label unchanged.
        if(dD == eDesign.WHITE.string) {
            setButtonsTouchArea(
                AS_ButtonEnum.DESIGN.no,
                "$butTxt : ${getTextString(eText.WHITE, aL)}"
            )
        } else if(dD == eDesign.BLACK.string) {
            setButtonsTouchArea(
                AS_ButtonEnum.DESIGN.no,
                "$butTxt : ${getTextString(eText.BLACK, aL)}"
            )
        }

        val dG = aG.getUserData(eUserData.GENERATION.string)

        // Only SWSH, USUM and SV get a generation label, and any other stored value skips the
        // update.
        if(dG == eGeneration.SWSH.string) {
            setButtonsTouchArea(
                AS_ButtonEnum.GENERATION.no,
                "${getTextString(eText.AS_Generation, aL)} : ${getTextString(eText.AS_SWORDSHIELD, aL)}"
            )
        } else if(dG == eGeneration.USUM.string) {
            setButtonsTouchArea(
                AS_ButtonEnum.GENERATION.no,
                "${getTextString(eText.AS_Generation, aL)} : ${getTextString(eText.AS_SUNMOON, aL)}"
            )
        } else if(dG == eGeneration.SV.string) {
            setButtonsTouchArea(
                AS_ButtonEnum.GENERATION.no,
                "${getTextString(eText.AS_Generation, aL)} : ${getTextString(eText.AS_SCARKET_VIOLET, aL)}"
            )
        }
    }

}
