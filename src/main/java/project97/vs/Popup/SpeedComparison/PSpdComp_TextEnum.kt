/*
 * Lists the text slots of the speed comparison popup in display order, mostly grouped as MY,
 * centre and VS. Each entry's no starts at 0 and is a var, so it can be reassigned.
 */
package project97.vs.Popup.SpeedComparison

//コンテンツ
enum class PSpdComp_TextEnum(var no: Int) {
    POKE_MY(0), COMP_LEFT(0),
    TITLE(0),
    COMP_RIGHT(0), POKE_VS(0),
    BV_MY(0), BV(0), BV_VS(0),
    IV_MY(0), IV(0), IV_VS(0),
    EV_MY(0), EV(0), EV_VS(0),
    NATURE(0),
    SV_MY(0), SV(0), SV_VS(0),
    RV_MY(0), RV(0), RV_VS(0),

    //アビリティ
    ABIL(0),
    //持ち物
    ITEM(0),

    //追い風
    TAILWIND(0),

    //湿原
    MARSH(0),
    //まひ
    PARALYSIS(0),

    //最終結果
    FINAL_SPD_MY(0), FINAL_COMP_LEFT(0), FINAL_SPD(0), FINAL_COMP_RIGHT(0), FINAL_SPD_VS(0);
}
