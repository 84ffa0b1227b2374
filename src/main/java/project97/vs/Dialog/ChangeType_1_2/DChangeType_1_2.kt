/*
 * Shows a dialog for choosing types, either a pair of types or one type, depending on the
 * "DialogEnumNo" argument. onCreateDialog reads that number first, then initDialogOM picks the
 * host activity, builds the rounded frame and wires every button touch area to clickEnd. In the
 * two OM modes it also preloads the current pair from g.damageParameter. DChangeType_1_2_Canvas
 * draws the coloured cells under the buttons. clickEnd keeps pEType1/pEType2 up to date and
 * reports the result to the POtherModifier activity, or through targetFragment to AD or AP.
 */
package project97.vs.Dialog.ChangeType_1_2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.AD
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.PokeMane.AP
import project97.vs.Data.getColorInt
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eColor
import project97.vs.Data.eType
import project97.vs.Dialog.DialogBase
import project97.vs.Dialog.DialogEnum
import project97.vs.MainActivity
import project97.vs.Popup.OtherModifier.POtherModifier

class DChangeType_1_2: DialogBase() {
    lateinit var dChangeType_1_2_Canvas: DChangeType_1_2_Canvas
    lateinit var pOtherModifier: POtherModifier
    var dDChangeType_1_2_Button :DChangeType_1_2_Button = DChangeType_1_2_Button()

    /**
     * Working selection: pEType1 is filled first and pEType2 only once pEType1 holds a different
     * type; eType.NONE means unset.
     */
    private var pEType1 = eType.NONE
    private var pEType2 = eType.NONE

    /**
     * Only a default; onCreateDialog replaces it before anything else reads it.
     */
    var dialogEnumNo = DialogEnum.TYPECHANGE_1_2_OM_MY.no

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        // Must be read before initDialogOM, which uses this number to decide which activity hosts
        // the dialog and supplies g and frameLayout.
        dialogEnumNo = requireArguments().getInt("DialogEnumNo")

        // Runs before the canvas is added, because frameLayout is only created inside
        // initDialogOM.
        val lAlertDialog: Dialog = initDialogOM (dDChangeType_1_2_Button)

        val damageParameter = g.damageParameter

        // Only the OM modes preload an existing pair, MY or VS row, elements 0 and 1; all other
        // modes start from NONE/NONE.
        if (dialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_MY.no){
            pEType1 = damageParameter.om.type_1_2_Changes[eMyOrVs.MY.no][0]
            pEType2 = damageParameter.om.type_1_2_Changes[eMyOrVs.MY.no][1]

        } else if (dialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_VS.no){
            pEType1 = damageParameter.om.type_1_2_Changes[eMyOrVs.VS.no][0]
            pEType2 = damageParameter.om.type_1_2_Changes[eMyOrVs.VS.no][1]
        }

        dChangeType_1_2_Canvas = DChangeType_1_2_Canvas(requireActivity() as Context)
        dChangeType_1_2_Canvas.setDesign(g)
        // Canvas width is p.xSizes[1] and its height is six units of p.ySizes[13].
        frameLayout.addView(dChangeType_1_2_Canvas, p.xSizes[1],p.ySizes[13]*6)

        // Syncs the button display with the preloaded pair.
        dDChangeType_1_2_Button.setEType_1_2(g,pEType1,pEType2, dialogEnumNo)

        return lAlertDialog
    }

    fun initDialogOM(aButtonClass: ButtonTextBase): Dialog {


        // The OM modes are hosted by POtherModifier; the AD, terastal and TERA_TYPE_TERASTAL modes
        // are hosted by MainActivity.
        if (dialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_VS.no){
            pOtherModifier = activity as POtherModifier
            g = pOtherModifier.application as Globals
            p = g.position
            userDesign = g.getUserData(eUserData.DESIGN.string)
            frameLayout = FrameLayout(pOtherModifier as Context)

        } else if ( dialogEnumNo == DialogEnum.TYPECHANGE_1_2_AD_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_1_2_AD_VS.no
            || dialogEnumNo == DialogEnum.TYPECHANGE_TERASTAL_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_TERASTAL_VS.no
            || dialogEnumNo == DialogEnum.TERA_TYPE_TERASTAL.no ){
            mainActivity = activity as MainActivity
            g = mainActivity.application as Globals
            p = g.position
            userDesign = g.getUserData(eUserData.DESIGN.string)
            frameLayout = FrameLayout(mainActivity as Context)
        }

        // Frame background: a rounded rectangle in the design's page colour with a button-border
        // stroke.
        gradientDrawable = GradientDrawable()
        gradientDrawable.setStroke(p.button_border, getColorInt(eColor.BUTTON_BORDER,userDesign))
        gradientDrawable.cornerRadius = p.button_radius_Bg
        gradientDrawable.setColor(getColorInt(eColor.PAGE_BG,userDesign))
        frameLayout.background = gradientDrawable

        buttonClass = aButtonClass

        if (dialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_VS.no){
            buttonClass.initBase(frameLayout, g, pOtherModifier as Context, userDesign)

        } else if ( dialogEnumNo == DialogEnum.TYPECHANGE_1_2_AD_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_1_2_AD_VS.no
            || dialogEnumNo == DialogEnum.TYPECHANGE_TERASTAL_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_TERASTAL_VS.no
            || dialogEnumNo == DialogEnum.TERA_TYPE_TERASTAL.no){
            buttonClass.initBase(frameLayout, g, mainActivity as Context, userDesign)
        }

        // Each listener hands the button's name to clickEnd, so button names must equal the
        // strings compared there.
        for (i in buttonClass.buttonsIndices){
            buttonClass.getButtonsTouchAreaAt(i).setOnClickListener { clickEnd(buttonClass.getButtonName(i)) }
        }
        buttonClass        .setDesign( g )
        buttonClass        .setLanguage( g )

        val dialog = Dialog(requireActivity() as Context)
        val window = dialog.window
        // Transparent window background, so only the rounded frame background shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.addContentView(frameLayout, params)

        return dialog

    }

    override fun clickEnd(aEBName: String) {


        if (aEBName == "DONE"){

            // Only the OM modes return the pair to the activity on DONE; the other modes report
            // through targetFragment further down.
            if (dialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_1_2_OM_VS.no){
                (activity as POtherModifier).setDiaLogResultTypeChange(pEType1, pEType2)
            }

            dismiss()
        }
        else if (aEBName == "TYPE_NOT_CHANGED") {
            // Clears both slots, so the next type press fills pEType1 again.
            pEType1 = eType.NONE
            pEType2 = eType.NONE
        } else {
            // A name missing from this list leaves aEType at NONE.
            var aEType = eType.NONE
            when(aEBName){
                "NORMAL"   -> aEType = eType.NORMAL
                "FIRE"	   -> aEType = eType.FIRE
                "WATER"	   -> aEType = eType.WATER
                "ELECTRIC" -> aEType = eType.ELECTRIC
                "GRASS"	   -> aEType = eType.GRASS
                "ICE"	   -> aEType = eType.ICE
                "FIGHTING" -> aEType = eType.FIGHTING
                "POISON"   -> aEType = eType.POISON
                "GROUND"   -> aEType = eType.GROUND
                "FLYING"   -> aEType = eType.FLYING
                "PSYCHIC"  -> aEType = eType.PSYCHIC
                "BUG"	   -> aEType = eType.BUG
                "ROCK"	   -> aEType = eType.ROCK
                "GHOST"	   -> aEType = eType.GHOST
                "DRAGON"   -> aEType = eType.DRAGON
                "DARK"	   -> aEType = eType.DARK
                "STEEL"	   -> aEType = eType.STEEL
                "FAIRY"	   -> aEType = eType.FAIRY
                "STELLAR"  -> aEType = eType.STELLAR
            }

            // Example: from NONE/NONE, FIRE gives FIRE/NONE, then WATER gives FIRE/WATER, then
            // GRASS gives FIRE/GRASS. Pressing FIRE again changes nothing, because it equals
            // pEType1.
            if (pEType1 == eType.NONE){
                pEType1 = aEType
            } else if (pEType1 != eType.NONE && pEType1 != aEType){
                pEType2 = aEType
            }

        }

        // In these modes only pEType1 is reported, along with targetRequestCode, after any press.
        // For example, the first FIRE press reports FIRE, and TYPE_NOT_CHANGED reports NONE.
        if ( dialogEnumNo == DialogEnum.TYPECHANGE_1_2_AD_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_1_2_AD_VS.no
            || dialogEnumNo == DialogEnum.TYPECHANGE_TERASTAL_MY.no || dialogEnumNo == DialogEnum.TYPECHANGE_TERASTAL_VS.no){
            val parentFrag = targetFragment as AD
            parentFrag.setDiaLogResultTypeChange(pEType1, targetRequestCode)
            dismiss()
        }

        if (dialogEnumNo == DialogEnum.TERA_TYPE_TERASTAL.no){
            val parentFrag = targetFragment as AP
            parentFrag.setDiaLogResultTypeChange(pEType1, targetRequestCode)
            dismiss()
        }


        // Redraws the buttons from the current pair after every press.
        dDChangeType_1_2_Button.setEType_1_2(g,pEType1,pEType2, dialogEnumNo)
    }

}
