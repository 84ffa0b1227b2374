/*
 * Holds field-wide and per-side modifiers for the damage calculation. Plain fields apply to the
 * whole field, while each two-element list is indexed by eMyOrVs.no, with slot 0 for MY and slot 1
 * for VS. MakeUse_Transform copies entries between those two slots.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.Parameter.Enum.eAura
import project97.vs.Activity.Damage.Parameter.Enum.eStatusAilment
import project97.vs.Data.eType

class OtherModifier {
    var gravity: Boolean = false
    var ion_doluge = false
    var mud_sport = false
    var water_sport = false

    var wonder_room = false

    var trick_or_treat: ArrayList<Boolean> = arrayListOf(false, false)
    var forests_curse: ArrayList<Boolean> = arrayListOf(false, false)
    var tar_shot: ArrayList<Boolean> = arrayListOf(false, false)
    /**
     * Each side holds two type slots, and MakeUse_Transform treats NONE in the first slot as no
     * override, falling back to the dex types.
     */
    var type_1_2_Changes: ArrayList<ArrayList<eType>> = arrayListOf(
        arrayListOf(eType.NONE, eType.NONE),
        arrayListOf(eType.NONE, eType.NONE)
    )

    var helping_hand: ArrayList<Boolean> = arrayListOf(false, false)
    var charge: ArrayList<Boolean> = arrayListOf(false, false)
    var ruinAbility: ArrayList<Boolean> = arrayListOf(false, false)
    var protect: ArrayList<Boolean> = arrayListOf(false, false)
    var statusAliment: ArrayList<eStatusAilment> = arrayListOf(
        eStatusAilment.NONE, eStatusAilment.NONE
    )
    var steely_spirit: ArrayList<Boolean> = arrayListOf(false, false)
    var flower_gift: ArrayList<Boolean> = arrayListOf(false, false)
    var friend_guard: ArrayList<Boolean> = arrayListOf(false, false)
    /**
     * Aura is a single value shared by both sides, not a per-side pair.
     */
    var aura: eAura = eAura.NONE
    var reflect: ArrayList<Boolean> = arrayListOf(false, false)
    var lightScreen: ArrayList<Boolean> = arrayListOf(false, false)
    var power_spot: ArrayList<Boolean> = arrayListOf(false, false)
    var tailwind: ArrayList<Boolean> = arrayListOf(false, false)
    var marsh: ArrayList<Boolean> = arrayListOf(false, false)
}
