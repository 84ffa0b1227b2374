/*
 * Acts as the common base for the app's dialog fragments. initDialog takes a ButtonTextBase and
 * builds its buttons inside a rounded, bordered frame. It wires every button's click to clickEnd
 * and returns a Dialog with a transparent window. clickEnd passes the clicked button's name to the
 * target fragment, which is chosen by the request code, and then closes the dialog. Subclasses
 * call initDialog from onCreateDialog and may override clickEnd.
 */
package project97.vs.Dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.AD
import project97.vs.Activity.PokeMane.AP
import project97.vs.Activity.Result.AR
import project97.vs.Activity.Settings.AS
import project97.vs.Data.Globals
import project97.vs.Data.Position
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt
import project97.vs.MainActivity

open class DialogBase : DialogFragment() {
    /**
     * This is only a placeholder until initDialog replaces it with the application's Globals
     * instance.
     */
    var g: Globals= Globals()
    lateinit var p: Position
    /**
     * The design key is read once in initDialog and picks the border and background colours.
     */
    var userDesign=""

    open fun Log(aText: String) {
        android.util.Log.d("D97D", javaClass.simpleName+":"+aText)
    }
    lateinit var frameLayout: FrameLayout
    lateinit var mainActivity: MainActivity
    var gradientDrawable= GradientDrawable()
    lateinit var buttonClass:ButtonTextBase

    /**
     * This needs an attached host that is a MainActivity whose application is a Globals; otherwise
     * the casts below throw. Every late-initialised field is assigned here, so subclasses must
     * call this before using them.
     */
    fun initDialog(aButtonClass:ButtonTextBase): Dialog {
        mainActivity=getActivity() as MainActivity
        g=mainActivity.application as Globals
        p=g.position
        userDesign=g.getUserData(eUserData.DESIGN.string)
        frameLayout= FrameLayout(mainActivity)

        // A fresh drawable is made on each call, so styling from a previous dialog is not reused.
        gradientDrawable= GradientDrawable()
        gradientDrawable.setStroke(
            p.button_border,
            getColorInt(eColor.BUTTON_BORDER, userDesign)
        )
        gradientDrawable.cornerRadius=p.button_radius_Bg
        gradientDrawable.setColor(getColorInt(eColor.PAGE_BG, userDesign));
        frameLayout.background = gradientDrawable

        buttonClass=aButtonClass
        // The buttons are built into frameLayout before the loop below, because the loop iterates
        // the indices that initBase creates.
        buttonClass.initBase(frameLayout,g,mainActivity,userDesign)

        for (i in buttonClass.buttonsIndices) {
            // A click passes the button's name, not its index, so clickEnd and its overrides
            // compare names.
            buttonClass.getButtonsTouchAreaAt(i).setOnClickListener {
                clickEnd(buttonClass.getButtonName(i))
            }
        }
        // Design and language are applied only after every button exists.
        buttonClass.setDesign(g)
        buttonClass.setLanguage(g)
        val lDialog= Dialog(requireActivity())
        // The window background is transparent, so only the rounded gradient frame is visible.
        lDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams= ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lDialog.addContentView(frameLayout, layoutParams)
        return lDialog
    }

    /**
     * Picks the receiver by targetRequestCode and calls its setDiaLogResult with the clicked name
     * and the code. For example, WEATHER goes to AD and AR_RESET goes to AR. A code that matches
     * no branch is only logged. If the target fragment is not the expected type, the cast throws.
     */
    open fun clickEnd(aEBName:String) {
        if(targetRequestCode==DialogEnum.NATURE_AP.no||
           targetRequestCode==DialogEnum.AP_DELETE.no
        ) (targetFragment as AP).setDiaLogResult(aEBName,targetRequestCode)
                            else
        if(targetRequestCode==DialogEnum.WEATHER.no||
           targetRequestCode==DialogEnum.TERRAIN.no||
           targetRequestCode==DialogEnum.LEVELMODE.no||
           targetRequestCode==DialogEnum.NATURE_AD_MY.no||
           targetRequestCode==DialogEnum.NATURE_AD_VS.no||
           targetRequestCode==DialogEnum.RANK_MY.no||
           targetRequestCode==DialogEnum.RANK_VS.no||
           targetRequestCode==DialogEnum.HP_AD.no
        ) (targetFragment as AD).setDiaLogResult(aEBName,targetRequestCode)
                            else
        if(targetRequestCode==DialogEnum.AR_REGISTER.no
        ) (targetFragment as AR).setDiaLogResult(aEBName,targetRequestCode)
                            else
        if(targetRequestCode==DialogEnum.AR_RESET.no
        ) (targetFragment as AR).setDiaLogResult(aEBName,targetRequestCode)
                            else
        if(targetRequestCode==DialogEnum.IMPORTEXPORT_AS.no||
            targetRequestCode==DialogEnum.DELETE_POKEREGI_AS.no
        ) (targetFragment as AS).setDiaLogResult(aEBName,targetRequestCode)
                            else
        if(targetRequestCode==DialogEnum.FIRST_INFO.no
        ) (targetFragment as AD).setDiaLogResult(aEBName,targetRequestCode)
                            else Log("Dialog BaseクラスDialogBase else確認")

        // The dialog closes after every click, whether or not a result was delivered.
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Pausing closes the dialog without calling clickEnd, so the target gets no result in that
        // case.
        this.dismiss()
    }

}
