/*
 * Declares constants, most in _MY/_VS pairs, each holding a mutable integer no that starts at 0.
 */
package project97.vs.Popup.OtherModifier

/**
 * Because entries are singletons and no is a var, a value written through one entry is seen
 * everywhere that entry is used.
 */
enum class POtherModifier_ButtonEnum(var no: Int) {

    /**
     * Declaration order sets ordinal() and the order of values(), so inserting or moving an entry
     * shifts both for every later entry.
     */
    FLOWER_GIFT_MY(0),
    FLOWER_GIFT_VS(0),
    FRIEND_GUARD_MY(0),
    FRIEND_GUARD_VS(0),
    POWER_SPOT_MY(0),
    POWER_SPOT_VS(0),
    HELPING_HAND_MY(0),
    HELPING_HAND_VS(0),
    CHARGE_MY(0),
    CHARGE_VS(0),

    //能力ダウン
    RUIN_ABILITY_MY(0),
    RUIN_ABILITY_VS(0),

    //自分
    //状態異常
    STATUS_AILMENT_MY(0),
    //やけど
    BURN_MY(0),
    //どく
    POISON_MY(0),
    //まひ
    PARALYSIS_MY(0),
    //ねむり
    SLEEP_MY(0),


    //相手
    //状態異常
    STATUS_AILMENT_VS(0),

    //やけど
    BURN_VS(0),

    //どく
    POISON_VS(0),

    //まひ
    PARALYSIS_VS(0),

    //ねむり
    SLEEP_VS(0),

    /**
     * WONDER_ROOM has no _MY/_VS twin, like the entries after 以下両者.
     */
    WONDER_ROOM(0),

    FORESTS_CURSE_MY(0),
    FORESTS_CURSE_VS(0),

    TRICK_OR_TREAT_MY(0),
    TRICK_OR_TREAT_VS(0),

    CHANGE_TYPE_MY(0),
    CHANGE_TYPE_VS(0),

    PROTECT_MY(0),
    PROTECT_VS(0),

    TAR_SHOT_MY(0),
    TAR_SHOT_VS(0),

    STEEL_SPILIT_MY(0),
    STEEL_SPILIT_VS(0),

    REFLECT_MY(0),
    REFLECT_VS(0),

    LIGHT_SCREEN_MY(0),
    LIGHT_SCREEN_VS(0),

    TAILWIND_MY(0),
    TAILWIND_VS(0),

    MARSH_MY(0),
    MARSH_VS(0),

    //以下両者
    GRAVITY(0),

    WATER_SPORT(0),

    MUD_SPORT(0),

    ION_DULUGE(0),

    AURA(0),

    RESET_MODIFIER(0),



    //戻る
    BACK(0)
}
