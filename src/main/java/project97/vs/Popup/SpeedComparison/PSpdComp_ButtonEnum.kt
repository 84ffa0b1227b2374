/*
 * Lists every button of the speed comparison popup, in pairs for the own side (MY) and the
 * opponent (VS), plus reset and back; each no starts at 0. PSpdComp.clickEnd matches entries by
 * name, so declaration order does not affect handling. The digits in a name give the factor that
 * the handler applies on a 4096 scale.
 */
package project97.vs.Popup.SpeedComparison

enum class PSpdComp_ButtonEnum(var no: Int) {

    IV_PLUS_MY(0),
    IV_MINUS_MY(0),

    IV_PLUS_VS(0),
    IV_MINUS_VS(0),

    EV_PLUS_MY(0),
    EV_MINUS_MY(0),

    EV_PLUS_VS(0),
    EV_MINUS_VS(0),

    NATURE_09_MY(0),
    NATURE_10_MY(0),
    NATURE_11_MY(0),

    NATURE_09_VS(0),
    NATURE_10_VS(0),
    NATURE_11_VS(0),

    RANK_PLUS_MY(0),
    RANK_MINUS_MY(0),

    RANK_PLUS_VS(0),
    RANK_MINUS_VS(0),

    ABIL_05_MY(0),
    ABIL_10_MY(0),
    ABIL_15_MY(0),
    ABIL_20_MY(0),

    ABIL_05_VS(0),
    ABIL_10_VS(0),
    ABIL_15_VS(0),
    ABIL_20_VS(0),

    ITEM_05_MY(0),
    ITEM_10_MY(0),
    ITEM_15_MY(0),
    ITEM_20_MY(0),

    ITEM_05_VS(0),
    ITEM_10_VS(0),
    ITEM_15_VS(0),
    ITEM_20_VS(0),

    TAILWIND_10_MY(0),
    TAILWIND_20_MY(0),

    TAILWIND_10_VS(0),
    TAILWIND_20_VS(0),

    MARSH_025_MY(0),
    MARSH_10_MY(0),

    /**
     * The VS side declares MARSH and PARALYSIS in the reverse order of MY; matching by name makes
     * this harmless.
     */
    MARSH_10_VS(0),
    MARSH_025_VS(0),

    PARALYSIS_05_MY(0),
    PARALYSIS_10_MY(0),

    PARALYSIS_10_VS(0),
    PARALYSIS_05_VS(0),

    // リセット・戻る
    RESET(0),
    BACK(0)

}
