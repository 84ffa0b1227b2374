/*
 * Builds a popup's grid of buttons and labels each one from the flags and values held under
 * g.damageParameter. Most buttons come in MY/VS pairs for the two sides, with shared field buttons
 * between them. initBase creates every button through the private makeVSButton overload, which
 * stores the button's slot number in its POtherModifier_ButtonEnum constant, then adds the layout
 * and the listeners. setLanguage finds buttons by those stored numbers and sets each label from
 * localized text plus the current state, using the helper methods to add an ON marker, a
 * ruin-ability note, aura text or changed types. initBase must therefore run before setLanguage.
 */
package project97.vs.Popup.OtherModifier

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.Enum.eAura
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.TypeText
import project97.vs.Data.eText
import project97.vs.Data.eType
import project97.vs.Data.getTextString

/**
 * Every button is addressed by the no stored in its enum constant, not by its position in this
 * file. Enum constants are single shared objects, so those numbers are shared by every instance of
 * this class and hold whatever the latest initBase call wrote.
 */
class POtherModifier_Button: ButtonTextBase(){

    /**
     * Only getTypeChangeTextString uses this, to turn an eType into display text.
     */
    var typeText: TypeText = TypeText()

    /**
     * This overload passes the enum's name as the button's string to the base builder. It then
     * records which slot the button took.
     */
    private fun makeVSButton(context: Context, lang: String, ebName: POtherModifier_ButtonEnum, ebType: eBType, w: Int, x: Int, h: Int, y: Int){
        super.makeVSButton(context, lang, ebName.toString(), ebType, w, x, h, y)
        // The counter is read after the base call and then incremented, so calls made one after
        // another get consecutive numbers as long as nothing else moves the counter. For example,
        // if CHARGE_MY gets n, CHARGE_VS gets n+1. The order of calls in initBase therefore
        // decides every button's number.
        ebName.no = vsButtonCount
        vsButtonCount++
    }

    override fun initBase(fl: FrameLayout, g: Globals, context: Context, lang: String){
        super.initBase(fl, g, context, lang)
        // The index y = 13 selects the ys and ySizes entries for every button in this popup. Rows
        // 1 to 5, 7 to 10 and 12 of ys[13] are used, so rows 6 and 11 are left empty. x11 is the
        // width used for the five-slot rows 1 to 4.
        val x11 = p.xSizes[5].toInt() ; val y = 13
        makeVSButton(context, lang, POtherModifier_ButtonEnum.CHARGE_MY,  eBType.RADIUS, x11, p.xs[5][0].toInt(), p.ySizes[y].toInt(), p.ys[y][1].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.CHARGE_VS,  eBType.RADIUS, x11, p.xs[5][4].toInt(), p.ySizes[y].toInt(), p.ys[y][1].toInt())
        // The width is computed in Int, so the division truncates. For example, xSizes[1] of
        // 1001.0 becomes 1001, then 3003, then 300. Both ruin buttons share this width.
        makeVSButton(context, lang, POtherModifier_ButtonEnum.RUIN_ABILITY_MY,  eBType.RADIUS, p.xSizes[1].toInt() * 3 / 10, p.xs[5][1].toInt(), p.ySizes[y].toInt(), p.ys[y][1].toInt())
        // The VS ruin button takes its x from xs[4][2], not from the xs[5] row used by the other
        // buttons in this row.
        makeVSButton(context, lang, POtherModifier_ButtonEnum.RUIN_ABILITY_VS,  eBType.RADIUS, p.xSizes[1].toInt() * 3 / 10, p.xs[4][2].toInt(), p.ySizes[y].toInt(), p.ys[y][1].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.TRICK_OR_TREAT_MY,  eBType.RADIUS, x11, p.xs[5][0].toInt(), p.ySizes[y].toInt(), p.ys[y][2].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.FORESTS_CURSE_MY,  eBType.RADIUS, x11, p.xs[5][1].toInt(), p.ySizes[y].toInt(), p.ys[y][2].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.WONDER_ROOM,  eBType.RADIUS, x11, p.xs[5][2].toInt(), p.ySizes[y].toInt(), p.ys[y][2].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.FORESTS_CURSE_VS,  eBType.RADIUS, x11, p.xs[5][3].toInt(), p.ySizes[y].toInt(), p.ys[y][2].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.TRICK_OR_TREAT_VS,  eBType.RADIUS, x11, p.xs[5][4].toInt(), p.ySizes[y].toInt(), p.ys[y][2].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.TAR_SHOT_MY,  eBType.RADIUS, x11, p.xs[5][0].toInt(), p.ySizes[y].toInt(), p.ys[y][3].toInt())
        // The two change-type buttons use eBType.RECT, while their neighbours use RADIUS. Their
        // labels come from getTypeChangeTextString and can run to two lines.
        makeVSButton(context, lang, POtherModifier_ButtonEnum.CHANGE_TYPE_MY,  eBType.RECT, x11, p.xs[5][1].toInt(), p.ySizes[y].toInt(), p.ys[y][3].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.WATER_SPORT,  eBType.RADIUS, x11, p.xs[5][2].toInt(), p.ySizes[y].toInt(), p.ys[y][3].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.CHANGE_TYPE_VS,  eBType.RECT, x11, p.xs[5][3].toInt(), p.ySizes[y].toInt(), p.ys[y][3].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.TAR_SHOT_VS,  eBType.RADIUS, x11, p.xs[5][4].toInt(), p.ySizes[y].toInt(), p.ys[y][3].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.PROTECT_MY,  eBType.RADIUS, x11, p.xs[5][0].toInt(), p.ySizes[y].toInt(), p.ys[y][4].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.HELPING_HAND_MY,  eBType.RADIUS, x11, p.xs[5][1].toInt(), p.ySizes[y].toInt(), p.ys[y][4].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.MUD_SPORT,  eBType.RADIUS, x11, p.xs[5][2].toInt(), p.ySizes[y].toInt(), p.ys[y][4].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.HELPING_HAND_VS,  eBType.RADIUS, x11, p.xs[5][3].toInt(), p.ySizes[y].toInt(), p.ys[y][4].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.PROTECT_VS,  eBType.RADIUS, x11, p.xs[5][4].toInt(), p.ySizes[y].toInt(), p.ys[y][4].toInt())
        // Index 10 gives ten slots, 0 to 9, across row 5. The MY ailments fill slots 0 to 4 and
        // the VS ailments fill slots 5 to 9 in mirrored order.
        val x = 10
        makeVSButton(context, lang, POtherModifier_ButtonEnum.SLEEP_MY,   eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][0].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.POISON_MY,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][1].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.PARALYSIS_MY,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][2].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.BURN_MY,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][3].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.STATUS_AILMENT_MY,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][4].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.STATUS_AILMENT_VS,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][5].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.BURN_VS,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][6].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.PARALYSIS_VS,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][7].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.POISON_VS,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][8].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.SLEEP_VS,  eBType.CHOICE, p.xSizes[x].toInt(), p.xs[x][9].toInt(), p.ySizes[y].toInt(), p.ys[y][5].toInt())
        // Index 5 gives the same width as x11, but here it is read again from xSizes[x1]. Rows 7
        // to 9 use slots 0 to 4, with the shared field button in slot 2.
        val x1 = 5
        makeVSButton(context, lang, POtherModifier_ButtonEnum.FLOWER_GIFT_MY,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][0].toInt(), p.ySizes[y].toInt(), p.ys[y][7].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.FRIEND_GUARD_MY,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][1].toInt(), p.ySizes[y].toInt(), p.ys[y][7].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.AURA,  eBType.RECT, p.xSizes[x1].toInt(), p.xs[x1][2].toInt(), p.ySizes[y].toInt(), p.ys[y][7].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.FRIEND_GUARD_VS,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][3].toInt(), p.ySizes[y].toInt(), p.ys[y][7].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.FLOWER_GIFT_VS,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][4].toInt(), p.ySizes[y].toInt(), p.ys[y][7].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.REFLECT_MY,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][0].toInt(), p.ySizes[y].toInt(), p.ys[y][8].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.LIGHT_SCREEN_MY,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][1].toInt(), p.ySizes[y].toInt(), p.ys[y][8].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.GRAVITY,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][2].toInt(), p.ySizes[y].toInt(), p.ys[y][8].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.LIGHT_SCREEN_VS,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][3].toInt(), p.ySizes[y].toInt(), p.ys[y][8].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.REFLECT_VS,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][4].toInt(), p.ySizes[y].toInt(), p.ys[y][8].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.STEEL_SPILIT_MY,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][0].toInt(), p.ySizes[y].toInt(), p.ys[y][9].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.POWER_SPOT_MY,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][1].toInt(), p.ySizes[y].toInt(), p.ys[y][9].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.ION_DULUGE,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][2].toInt(), p.ySizes[y].toInt(), p.ys[y][9].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.POWER_SPOT_VS,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][3].toInt(), p.ySizes[y].toInt(), p.ys[y][9].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.STEEL_SPILIT_VS,  eBType.RADIUS, p.xSizes[x1].toInt(), p.xs[x1][4].toInt(), p.ySizes[y].toInt(), p.ys[y][9].toInt())
        // Index 4 gives four slots in row 10, with the MY buttons on the left and the VS buttons
        // mirrored on the right.
        val x2 = 4
        makeVSButton(context, lang, POtherModifier_ButtonEnum.TAILWIND_MY,  eBType.RADIUS, p.xSizes[x2].toInt(), p.xs[x2][0].toInt(), p.ySizes[y].toInt(), p.ys[y][10].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.MARSH_MY,  eBType.RADIUS, p.xSizes[x2].toInt(), p.xs[x2][1].toInt(), p.ySizes[y].toInt(), p.ys[y][10].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.MARSH_VS,  eBType.RADIUS, p.xSizes[x2].toInt(), p.xs[x2][2].toInt(), p.ySizes[y].toInt(), p.ys[y][10].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.TAILWIND_VS,  eBType.RADIUS, p.xSizes[x2].toInt(), p.xs[x2][3].toInt(), p.ySizes[y].toInt(), p.ys[y][10].toInt())
        // Index 2 gives two slots in row 12. RESET_MODIFIER is created first but placed in slot 1,
        // so BACK sits on the left yet has the higher number.
        val x3 = 2
        makeVSButton(context, lang, POtherModifier_ButtonEnum.RESET_MODIFIER, eBType.RADIUS, p.xSizes[x3].toInt(), p.xs[x3][1].toInt(), p.ySizes[y].toInt(), p.ys[y][12].toInt())
        makeVSButton(context, lang, POtherModifier_ButtonEnum.BACK, eBType.RECT, p.xSizes[x3].toInt(), p.xs[x3][0].toInt(), p.ySizes[y].toInt(), p.ys[y][12].toInt())

        // The layout and listeners are attached only after every button exists and has its number.
        addLayout(fl)
        buttonSetListener()
    }

    /**
     * Nothing is added to the base design step.
     */
    override fun setDesign(g: Globals){
        super.setDesign(g)

    }

    override fun setLanguage(g: Globals){
        super.setLanguage(g)
        // c is the saved language string. It selects the localized text and also decides the
        // separator in addON_ifTrue_LongJapanese.
        val c = g.getUserData(eUserData.LANGUAGE.string)
        // This local p holds g.damageParameter and hides the p used for sizes in initBase. The
        // labels show the state at the moment of this call and change only when setLanguage runs
        // again.
        val p = g.damageParameter
        // Per-side arrays are indexed with eMyOrVs.MY.no or eMyOrVs.VS.no, while field-wide values
        // such as wonder_room are single Booleans.
        setButtonsTouchArea(POtherModifier_ButtonEnum.TRICK_OR_TREAT_MY.no, addON_ifTrue(getTextString(eText.TRICK_OT_TREAT, c), p.om.trick_or_treat[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.FORESTS_CURSE_MY.no, addON_ifTrue(getTextString(eText.FORESTS_CURSE, c), p.om.forests_curse[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.WONDER_ROOM.no, addON_ifTrue(getTextString(eText.WONDER_ROOM, c),p.om.wonder_room))
        setButtonsTouchArea(POtherModifier_ButtonEnum.FORESTS_CURSE_VS.no, addON_ifTrue(getTextString(eText.FORESTS_CURSE, c), p.om.forests_curse[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.TRICK_OR_TREAT_VS.no, addON_ifTrue(getTextString(eText.TRICK_OT_TREAT, c), p.om.trick_or_treat[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.TAR_SHOT_MY.no , addON_ifTrue(getTextString(eText.TAR_SHOT, c), p.om.tar_shot[eMyOrVs.MY.no]))
        // The MY and VS change-type labels each take both entries, 0 and 1, from their side's row
        // of type_1_2_Changes.
        setButtonsTouchArea(POtherModifier_ButtonEnum.CHANGE_TYPE_MY.no, getTypeChangeTextString(g , p.om.type_1_2_Changes[eMyOrVs.MY.no][0], p.om.type_1_2_Changes[eMyOrVs.MY.no][1], c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.CHANGE_TYPE_VS.no, getTypeChangeTextString(g , p.om.type_1_2_Changes[eMyOrVs.VS.no][0], p.om.type_1_2_Changes[eMyOrVs.VS.no][1], c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.TAR_SHOT_VS.no, addON_ifTrue(getTextString(eText.TAR_SHOT, c), p.om.tar_shot[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.HELPING_HAND_MY.no, addON_ifTrue(getTextString(eText.HELPING_HAND, c), p.om.helping_hand[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.CHARGE_MY.no, addON_ifTrue(getTextString(eText.CHARGE, c), p.om.charge[eMyOrVs.MY.no]))
        // For ruin ability, the appended line is the x3/4 note from addABCDx34_ifTrue instead of
        // ON.
        setButtonsTouchArea(POtherModifier_ButtonEnum.RUIN_ABILITY_MY.no, addABCDx34_ifTrue(getTextString(eText.RUIN_ABILITY, c), p.om.ruinAbility[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.WATER_SPORT.no, addON_ifTrue(getTextString(eText.WATER_SPORT, c), p.om.water_sport))
        setButtonsTouchArea(POtherModifier_ButtonEnum.CHARGE_VS.no, addON_ifTrue(getTextString(eText.CHARGE, c), p.om.charge[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.RUIN_ABILITY_VS.no, addABCDx34_ifTrue(getTextString(eText.RUIN_ABILITY, c), p.om.ruinAbility[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.HELPING_HAND_VS.no, addON_ifTrue(getTextString(eText.HELPING_HAND, c), p.om.helping_hand[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.PROTECT_MY.no, addON_ifTrue(getTextString(eText.PROTECT, c), p.om.protect[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.MUD_SPORT.no, addON_ifTrue(getTextString(eText.MUDSPORT, c), p.om.mud_sport))
        setButtonsTouchArea(POtherModifier_ButtonEnum.PROTECT_VS.no, addON_ifTrue(getTextString(eText.PROTECT, c), p.om.protect[eMyOrVs.VS.no]))
        // The ailment buttons show only their localized names, with no ON marker. Both
        // STATUS_AILMENT buttons show the same no-ailment text.
        setButtonsTouchArea(POtherModifier_ButtonEnum.SLEEP_MY.no, getTextString(eText.SLEEP, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.PARALYSIS_MY.no, getTextString(eText.PARALYSIS, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.POISON_MY.no, getTextString(eText.POISON_AILMENT, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.BURN_MY.no, getTextString(eText.BURN, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.STATUS_AILMENT_MY.no, getTextString(eText.NO_STATUS_AILMENT, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.STATUS_AILMENT_VS.no, getTextString(eText.NO_STATUS_AILMENT, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.BURN_VS.no, getTextString(eText.BURN, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.POISON_VS.no, getTextString(eText.POISON_AILMENT, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.PARALYSIS_VS.no, getTextString(eText.PARALYSIS, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.SLEEP_VS.no, getTextString(eText.SLEEP, c))
        // Steely spirit and ion deluge use the language-aware helper, which keeps the ON marker on
        // the same line in Japanese.
        setButtonsTouchArea(POtherModifier_ButtonEnum.STEEL_SPILIT_MY.no, addON_ifTrue_LongJapanese(getTextString(eText.STEELY_SPIRIT, c), p.om.steely_spirit[eMyOrVs.MY.no], c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.STEEL_SPILIT_VS.no, addON_ifTrue_LongJapanese(getTextString(eText.STEELY_SPIRIT, c), p.om.steely_spirit[eMyOrVs.VS.no], c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.FLOWER_GIFT_MY.no, addON_ifTrue(getTextString(eText.FLOWER_GIFT, c), p.om.flower_gift[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.FRIEND_GUARD_MY.no, addON_ifTrue(getTextString(eText.FRIEND_GUARD, c), p.om.friend_guard[eMyOrVs.MY.no]))
        // The aura label is chosen from the aura value itself, not from a Boolean.
        setButtonsTouchArea(POtherModifier_ButtonEnum.AURA.no, getAuraText(p.om.aura, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.FRIEND_GUARD_VS.no, addON_ifTrue(getTextString(eText.FRIEND_GUARD, c), p.om.friend_guard[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.FLOWER_GIFT_VS.no, addON_ifTrue(getTextString(eText.FLOWER_GIFT, c), p.om.flower_gift[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.REFLECT_MY.no, addON_ifTrue(getTextString(eText.REFLECT, c), p.om.reflect[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.LIGHT_SCREEN_MY.no, addON_ifTrue(getTextString(eText.LIGHT_SCREEN, c), p.om.lightScreen[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.GRAVITY.no, addON_ifTrue(getTextString(eText.GRAVITY, c), p.om.gravity))
        setButtonsTouchArea(POtherModifier_ButtonEnum.LIGHT_SCREEN_VS.no, addON_ifTrue(getTextString(eText.LIGHT_SCREEN, c), p.om.lightScreen[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.REFLECT_VS.no, addON_ifTrue(getTextString(eText.REFLECT, c), p.om.reflect[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.POWER_SPOT_MY.no, addON_ifTrue(getTextString(eText.POWER_SPOT, c), p.om.power_spot[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.ION_DULUGE.no, addON_ifTrue_LongJapanese(getTextString(eText.ION_DULUGE, c), p.om.ion_doluge, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.POWER_SPOT_VS.no, addON_ifTrue(getTextString(eText.POWER_SPOT, c), p.om.power_spot[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.TAILWIND_MY.no, addON_ifTrue(getTextString(eText.TAILWIND, c), p.om.tailwind[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.MARSH_MY.no, addON_ifTrue(getTextString(eText.MARSH, c), p.om.marsh[eMyOrVs.MY.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.MARSH_VS.no, addON_ifTrue(getTextString(eText.MARSH, c), p.om.marsh[eMyOrVs.VS.no]))
        setButtonsTouchArea(POtherModifier_ButtonEnum.TAILWIND_VS.no, addON_ifTrue(getTextString(eText.TAILWIND, c), p.om.tailwind[eMyOrVs.VS.no]))
        // Reset and back carry fixed labels with no state.
        setButtonsTouchArea(POtherModifier_ButtonEnum.RESET_MODIFIER.no, getTextString(eText.RESET_MODIFIER, c))
        setButtonsTouchArea(POtherModifier_ButtonEnum.BACK.no, getTextString(eText.BACK, c))
    }

    /**
     * Returns s unchanged when ifTrue is false. Otherwise it adds a second line, so "Protect" with
     * true becomes "Protect\nON".
     */
    fun addON_ifTrue(s: String, ifTrue: Boolean) : String{
        var string = s
        if(ifTrue) string += "\nON"
        return string
    }

    /**
     * Same pattern as addON_ifTrue, but the added line is the fixed "ABCD x3/4" text.
     */
    fun addABCDx34_ifTrue(s: String, ifTrue: Boolean) : String{
        var string = s
        if(ifTrue) string += "\nABCD x3/4"
        return string
    }

    /**
     * Only when lang equals the Japanese language string is ON joined with a space. For example, a
     * Japanese label with true becomes one line ending in " ON", while any other language gets
     * "\nON". When ifTrue is false, s is returned unchanged in either case.
     */
    fun addON_ifTrue_LongJapanese(s: String, ifTrue: Boolean, lang: String) : String{
        var string = s
        if(lang == eLanguage.JAPANESE.string){
            if(ifTrue) string += " ON"
        }else{
            if(ifTrue) string += "\nON"
        }
        return string
    }

    /**
     * The when is an expression over eAura, so adding a new eAura value needs a branch here or
     * this will not compile. NONE maps to the plain aura label, and the other two values map to
     * their own texts.
     */
    fun getAuraText(aura: eAura, lang: String) : String{
        return when(aura){
            eAura.NONE -> getTextString(eText.AURA, lang)
            eAura.AURA_x133 -> getTextString(eText.AURA_133, lang)
            eAura.AURA_BREAK -> getTextString(eText.AURA_BREAK, lang)
        }
    }

    /**
     * Returns one of three shapes: the not-changed text, one type, or two types on separate lines.
     */
    fun getTypeChangeTextString(g: Globals, type1: eType, type2: eType, lang: String) : String {
        var string = ""

        // When type1 is NONE, type2 is ignored, so (NONE, any type) still gives only the
        // not-changed text.
        if(type1 == eType.NONE){
            string = getTextString(eText.NOT_CHANGE_TYPE, lang)
        }else if(type1 != eType.NONE){
            string = typeText.getTypeText(g, type1)
            // A second line is added only when type2 is set. For example, (A, NONE) gives A's
            // text, and (A, B) gives A's text, then "\n", then B's text.
            if(type2 != eType.NONE) {
                string += "\n"
                string += typeText.getTypeText(g, type2)
            }
        }

        return string
    }

}
