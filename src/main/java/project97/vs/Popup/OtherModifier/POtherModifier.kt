/*
 * Shows a popup where the user sets extra battle modifiers for two sides, MY and VS, on the shared
 * damage parameters held in g. When the popup opens, g.damageParameter is copied into dP and a
 * canvas is drawn from g. Each button click goes through clickEnd, which changes a field of dP.om
 * by button name, stores dP back into g, and redraws the canvas and button text. The type-change
 * buttons open a dialog instead, and its result comes back through setDiaLogResultTypeChange. That
 * method relies on the side stored by startDialogTypeChange before the dialog was shown.
 */
package project97.vs.Popup.OtherModifier

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eAura
import project97.vs.Activity.Damage.Parameter.Enum.eDamageReset
import project97.vs.Activity.Damage.Parameter.Enum.eStatusAilment
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.PopupCode
import project97.vs.Data.eType
import project97.vs.Dialog.ChangeType_1_2.DChangeType_1_2
import project97.vs.Dialog.DialogEnum
import project97.vs.Popup.PopupBase

/**
 * Popup screen that edits dP.om, the modifier part of the shared damage parameters, and hands dP
 * back to g after every change.
 */
class POtherModifier: PopupBase() {
    // 宣言
    lateinit var pOthermodifierCanvas: POtherModifier_Canvas

    // パラメータ
    var dP: DamageParameter = DamageParameter()

    // Dialog 1_2 に渡すパラメータ
    private var pTypeChange_1_2_myOrVs: eMyOrVs = eMyOrVs.MY


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initPopup(POtherModifier_Button(), POtherModifier_Text(), false)

        // From here on dP is the object read from g, so the default DamageParameter() above only
        // holds until onCreate runs.
        dP = g.damageParameter

        // The canvas is drawn from g before it is added to the scroll layout, so it shows the
        // modifiers as they were when the popup opened.
        pOthermodifierCanvas = POtherModifier_Canvas(this)
        pOthermodifierCanvas.setDesign(g)
        scrollFrameLayout.addView(pOthermodifierCanvas, g.position.allWidth, g.position.canvasHeight)

    }

    // ボタンClick
    override fun clickEnd(aEBName: String) {
        // Paired _MY/_VS names use eMyOrVs.no as the index into per-side arrays. Flag buttons flip
        // their value: TAR_SHOT_MY set to false becomes true, and a second press makes it false
        // again. Status buttons assign a value outright, so pressing SLEEP_MY twice leaves SLEEP
        // in place. STATUS_AILMENT_* sets the ailment back to NONE. Names not listed here, BACK
        // among them, change nothing in this block.
        when (aEBName) {
            "STATUS_AILMENT_MY" -> dP.om.statusAliment.set(eMyOrVs.MY.no, eStatusAilment.NONE)
            "STATUS_AILMENT_VS" -> dP.om.statusAliment.set(eMyOrVs.VS.no ,eStatusAilment.NONE)
            "TAR_SHOT_MY"    -> dP.om.tar_shot.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.tar_shot[eMyOrVs.MY.no]))
            "TAR_SHOT_VS"    -> dP.om.tar_shot.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.tar_shot[eMyOrVs.VS.no]))
            "WONDER_ROOM"    -> dP.om.wonder_room = changeTrueFalse(dP.om.wonder_room)
            "LIGHT_SCREEN_MY"-> dP.om.lightScreen.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.lightScreen[eMyOrVs.MY.no]))
            "LIGHT_SCREEN_VS"-> dP.om.lightScreen.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.lightScreen[eMyOrVs.VS.no]))
            "FLOWER_GIFT_MY" -> dP.om.flower_gift.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.flower_gift[eMyOrVs.MY.no]))
            "FLOWER_GIFT_VS" -> dP.om.flower_gift.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.flower_gift[eMyOrVs.VS.no]))
            "STEEL_SPILIT_MY"-> dP.om.steely_spirit.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.steely_spirit[eMyOrVs.MY.no]))
            "STEEL_SPILIT_VS"-> dP.om.steely_spirit.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.steely_spirit[eMyOrVs.VS.no]))
            "PROTECT_MY"     -> dP.om.protect.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.protect[eMyOrVs.MY.no]))
            "PROTECT_VS"     -> dP.om.protect.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.protect[eMyOrVs.VS.no]))
            "CHANGE_TYPE_MY" -> startDialogTypeChange(DChangeType_1_2(), eMyOrVs.MY)
            "CHANGE_TYPE_VS" -> startDialogTypeChange(DChangeType_1_2(), eMyOrVs.VS)
            "MUD_SPORT"      -> dP.om.mud_sport = changeTrueFalse(dP.om.mud_sport)
            "REFLECT_MY"     -> dP.om.reflect.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.reflect[eMyOrVs.MY.no]))
            "REFLECT_VS"     -> dP.om.reflect.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.reflect[eMyOrVs.VS.no]))
            "SLEEP_MY"       -> dP.om.statusAliment.set(eMyOrVs.MY.no, eStatusAilment.SLEEP)
            "SLEEP_VS"       -> dP.om.statusAliment.set(eMyOrVs.VS.no, eStatusAilment.SLEEP)
            "WATER_SPORT"    -> dP.om.water_sport = changeTrueFalse(dP.om.water_sport)
            "PARALYSIS_MY"   -> dP.om.statusAliment.set(eMyOrVs.MY.no, eStatusAilment.PARALYSIS)
            "PARALYSIS_VS"   -> dP.om.statusAliment.set(eMyOrVs.VS.no, eStatusAilment.PARALYSIS)
            "TRICK_OR_TREAT_MY" -> dP.om.trick_or_treat.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.trick_or_treat[eMyOrVs.MY.no]))
            "TRICK_OR_TREAT_VS" -> dP.om.trick_or_treat.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.trick_or_treat[eMyOrVs.VS.no]))
            "FORESTS_CURSE_MY"  -> dP.om.forests_curse.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.forests_curse[eMyOrVs.MY.no]))
            "FORESTS_CURSE_VS"  -> dP.om.forests_curse.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.forests_curse[eMyOrVs.VS.no]))
            "AURA"    -> dP.om.aura = changeAura(dP.om.aura)
            "CHARGE_MY"-> dP.om.charge.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.charge[eMyOrVs.MY.no]))
            "CHARGE_VS"-> dP.om.charge.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.charge[eMyOrVs.VS.no]))
            "POISON_MY"   -> dP.om.statusAliment.set(eMyOrVs.MY.no, eStatusAilment.POISON)
            "POISON_VS"   -> dP.om.statusAliment.set(eMyOrVs.VS.no, eStatusAilment.POISON)
            "POWER_SPOT_MY"   -> dP.om.power_spot.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.power_spot[eMyOrVs.MY.no]))
            "POWER_SPOT_VS"   -> dP.om.power_spot.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.power_spot[eMyOrVs.VS.no]))
            "FRIEND_GUARD_MY" -> dP.om.friend_guard.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.friend_guard[eMyOrVs.MY.no]))
            "FRIEND_GUARD_VS" -> dP.om.friend_guard.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.friend_guard[eMyOrVs.VS.no]))
            "ION_DULUGE" -> dP.om.ion_doluge = changeTrueFalse(dP.om.ion_doluge)
            "BURN_MY"    -> dP.om.statusAliment.set(eMyOrVs.MY.no, eStatusAilment.BURN)
            "BURN_VS"    -> dP.om.statusAliment.set(eMyOrVs.VS.no, eStatusAilment.BURN)
            "GRAVITY" -> dP.om.gravity = changeTrueFalse(dP.om.gravity)
            "MARSH_MY" -> dP.om.marsh.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.marsh[eMyOrVs.MY.no]))
            "MARSH_VS" -> dP.om.marsh.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.marsh[eMyOrVs.VS.no]))
            "HELPING_HAND_MY" -> dP.om.helping_hand.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.helping_hand[eMyOrVs.MY.no]))
            "HELPING_HAND_VS" -> dP.om.helping_hand.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.helping_hand[eMyOrVs.VS.no]))
            "RUIN_ABILITY_MY"-> dP.om.ruinAbility.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.ruinAbility[eMyOrVs.MY.no]))
            "RUIN_ABILITY_VS"-> dP.om.ruinAbility.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.ruinAbility[eMyOrVs.VS.no]))
            "RESET_MODIFIER" -> dP.resetOtherModifier(eDamageReset.OTHER_MODIFIER_RESET)
            "TAILWIND_MY" -> dP.om.tailwind.set(eMyOrVs.MY.no, changeTrueFalse(dP.om.tailwind[eMyOrVs.MY.no]))
            "TAILWIND_VS" -> dP.om.tailwind.set(eMyOrVs.VS.no, changeTrueFalse(dP.om.tailwind[eMyOrVs.VS.no]))
        }

        // This refresh runs after every click, including BACK and names no branch handles. For
        // CHANGE_TYPE the dialog has only just opened, so dP has not changed yet at this point.
        g.damageParameter = dP
        pOthermodifierCanvas.setDesign(g)
        buttonClass.setLanguage(g)

        // BACK puts its own name in the intent under PopupCode().RETURN and closes with RESULT_OK.
        // This happens only after dP has been written to g above.
        if (aEBName == "BACK") {
            intent.putExtra(PopupCode().RETURN, aEBName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Moves the aura through three values in a loop, one step per press: NONE, then AURA_x133,
     * then AURA_BREAK, then NONE again.
     */
    fun changeAura(aEAura: eAura): eAura {
        return when (aEAura) {
            eAura.NONE       -> eAura.AURA_x133
            eAura.AURA_x133  -> eAura.AURA_BREAK
            eAura.AURA_BREAK -> eAura.NONE
        }
    }


    // Dialog 1_2 start
    fun startDialogTypeChange(aDialog: DialogFragment, aEMyOrVs: eMyOrVs) {
        // The chosen side is kept here so that setDiaLogResultTypeChange knows which side the
        // dialog's answer belongs to.
        pTypeChange_1_2_myOrVs = aEMyOrVs

        val bundle = Bundle()
        // The dialog learns which side it edits only from this DialogEnum number stored in its
        // arguments.
        if(pTypeChange_1_2_myOrVs == eMyOrVs.MY) {
            bundle.putInt("DialogEnumNo", DialogEnum.TYPECHANGE_1_2_OM_MY.no)
        } else {
            bundle.putInt("DialogEnumNo", DialogEnum.TYPECHANGE_1_2_OM_VS.no)
        }

        aDialog.arguments = bundle

        // The dialog is shown on this activity's fragment manager under the fixed tag "TAG".
        aDialog.show(this@POtherModifier.supportFragmentManager, "TAG")
    }

    // Dialog 1_2 result
    fun setDiaLogResultTypeChange(aEType1: eType, aEType2: eType) {
        // The two returned types are written to slots 0 and 1 of the stored side's type list. The
        // same write-back and redraw as in clickEnd then follows.
        if(pTypeChange_1_2_myOrVs == eMyOrVs.MY) {
            dP.om.type_1_2_Changes[eMyOrVs.MY.no].set(0, aEType1)
            dP.om.type_1_2_Changes[eMyOrVs.MY.no].set(1, aEType2)
        } else {
            dP.om.type_1_2_Changes[eMyOrVs.VS.no].set(0, aEType1)
            dP.om.type_1_2_Changes[eMyOrVs.VS.no].set(1, aEType2)
        }

        g.damageParameter = dP
        pOthermodifierCanvas.setDesign(g)
        buttonClass.setLanguage(g)
    }

    /**
     * Returns the opposite of the given value, and every on/off modifier in clickEnd uses it.
     */
    fun changeTrueFalse(aBoolean: Boolean): Boolean {
        return !aBoolean
    }

}
