/*
 * Names every button on the damage screen as an enum entry. Each entry carries a mutable no, and
 * every entry declares it as 0. An enum entry is a single shared instance, so a value written to
 * no anywhere is seen by every holder of that entry. Entries are grouped as per-move groups
 * indexed 0 to 3, single controls, and six-stat blocks split into _MY and _VS sides.
 */
package project97.vs.Activity.Damage

//Activity_Damage_ボタンの名前一覧
enum class AD_ButtonEnum (var no: Int){
    /**
     * Each per-move group runs 0 to 3 in order, and the three groups below use the same slot
     * suffixes.
     */
    MOVE0           (0),//技0 CallBack
    MOVE1           (0),//技1 CallBack
    MOVE2           (0),//技2 CallBack
    MOVE3           (0),//技3 CallBack

    POW0            (0),//威力0 CallBack
    POW1            (0),//威力1 CallBack
    POW2            (0),//威力2 CallBack
    POW3            (0),//威力3 CallBack

    DETAIL0         (0),//配列登録 CallBack
    DETAIL1         (0),//配列登録 CallBack
    DETAIL2         (0),//配列登録 CallBack
    DETAIL3         (0),//配列登録 CallBack

    USE0            (0),//使用禁止 CallBack
    USE1            (0),//使用禁止 CallBack
    USE2            (0),//使用禁止 CallBack
    USE3            (0),//使用禁止 CallBack

    /**
     * These single controls are declared in a mirrored order. Each _MY entry's _VS partner comes
     * after it, with shared entries such as MY_OR_VS, ZMOVE and TERRAIN placed between them.
     */
    GLAIVE_RUSH_MY  (0),
    COMMANDER_MY    (0),
    GMAX_MY         (0),
    FORM_MY         (0),
    POKE_MY         (0),
    DYNAMAX_MY      (0),
    DYNAMAX_VS      (0),
    TERASTAL_MY     (0),
    TERASTAL_VS     (0),
    TERA_TYPE_USE_MY(0),
    TERA_TYPE_USE_VS(0),
    POKE_VS         (0),
    FORM_VS         (0),
    GMAX_VS         (0),
    COMMANDER_VS    (0),
    GLAIVE_RUSH_VS  (0),
    AUSE_MY         (0),
    ATYPE_MY        (0),
    ABIL_MY         (0),
    MY_OR_VS        (0),
    ZMOVE           (0),
    AUSE_VS         (0),
    ATYPE_VS        (0),
    ABIL_VS         (0),
    IUSE_MY         (0),
    ITEM_MY         (0),
    MOVES           (0),
    MODIFIERS       (0),
    ITEM_VS         (0),
    IUSE_VS         (0),
    NATU_MY         (0),
    TERRAIN         (0),
    CRITICAL        (0),
    RESET           (0),
    MULTI           (0),
    WEATHER         (0),
    NATU_VS         (0),
    LEVEL           (0),
    TIMER_ON_OFF    (0),

    /**
     * From here each block of six lists ATK, DEF, SPATK, SPDEF, SPD, HP in that order, first for
     * _MY and then for _VS. The same order repeats for the B, I, E, S and R prefixed blocks.
     */
    ATK_MY          (0),
    DEF_MY          (0),
    SPATK_MY        (0),
    SPDEF_MY        (0),
    SPD_MY          (0),
    HP_MY           (0),

    ATK_VS          (0),
    DEF_VS          (0),
    SPATK_VS        (0),
    SPDEF_VS        (0),
    SPD_VS          (0),
    HP_VS           (0),

    BATK_MY         (0),
    BDEF_MY         (0),
    BSPATK_MY       (0),
    BSPDEF_MY       (0),
    BSPD_MY         (0),
    BHP_MY          (0),

    BATK_VS         (0),
    BDEF_VS         (0),
    BSPATK_VS       (0),
    BSPDEF_VS       (0),
    BSPD_VS         (0),
    BHP_VS          (0),

    IATK_MY         (0),
    IDEF_MY         (0),
    ISPATK_MY       (0),
    ISPDEF_MY       (0),
    ISPD_MY         (0),
    IHP_MY          (0),

    IATK_VS         (0),
    IDEF_VS         (0),
    ISPATK_VS       (0),
    ISPDEF_VS       (0),
    ISPD_VS         (0),
    IHP_VS          (0),

    EATK_MY         (0),
    EDEF_MY         (0),
    ESPATK_MY       (0),
    ESPDEF_MY       (0),
    ESPD_MY         (0),
    EHP_MY          (0),

    EATK_VS         (0),
    EDEF_VS         (0),
    ESPATK_VS       (0),
    ESPDEF_VS       (0),
    ESPD_VS         (0),
    EHP_VS          (0),

    SATK_MY         (0),
    SDEF_MY         (0),
    SSPATK_MY       (0),
    SSPDEF_MY       (0),
    SSPD_MY         (0),
    SHP_MY          (0),

    SATK_VS         (0),
    SDEF_VS         (0),
    SSPATK_VS       (0),
    SSPDEF_VS       (0),
    SSPD_VS         (0),
    SHP_VS          (0),

    /**
     * STATUS_RESET sits between the S and R blocks. Ordinals follow declaration order, so
     * inserting an entry anywhere shifts the ordinal of every later entry.
     */
    STATUS_RESET    (0),

    RATK_MY         (0),
    RDEF_MY         (0),
    RSPATK_MY       (0),
    RSPDEF_MY       (0),
    RSPD_MY         (0),
    RHP_MY          (0),

    RATK_VS         (0),
    RDEF_VS         (0),
    RSPATK_VS       (0),
    RSPDEF_VS       (0),
    RSPD_VS         (0),
    RHP_VS          (0),

    RANK_RESET      (0)
}
