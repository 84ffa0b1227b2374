/*
 * Names every text field on the damage screen as an enum entry whose mutable no is declared as 0
 * for all entries. Per-move groups run 0 to 3, and per-side stat fields use _MY and _VS suffixes.
 */
package project97.vs.Activity.Damage

//Activity_Damage_テキストの名前一覧
enum class AD_TextEnum (var no: Int){
    MOVE0       (0),
    MOVE1       (0),
    MOVE2       (0),
    MOVE3       (0),

    POW0        (0),
    POW1        (0),
    POW2        (0),
    POW3        (0),

    MIN0        (0),
    MIN1        (0),
    MIN2        (0),
    MIN3        (0),

    TIL0        (0),
    TIL1        (0),
    TIL2        (0),
    TIL3        (0),

    MAX0        (0),
    MAX1        (0),
    MAX2        (0),
    MAX3        (0),

    PER0        (0),
    PER1        (0),
    PER2        (0),
    PER3        (0),

    CHA0        (0),
    CHA1        (0),
    CHA2        (0),
    CHA3        (0),

    USE0        (0),
    USE1        (0),
    USE2        (0),
    USE3        (0),

    /**
     * Stat fields here are ordered ATK, SPATK, SPD and then DEF, SPDEF, HP, unlike the order in
     * AD_ButtonEnum, so entries of the two enums do not line up by position.
     */
    ATK_MY      (0),
    SPATK_MY    (0),
    SPD_MY      (0),

    DEF_MY      (0),
    SPDEF_MY    (0),
    HP_MY       (0),

    ATK_VS      (0),
    SPATK_VS    (0),
    SPD_VS      (0),

    DEF_VS      (0),
    SPDEF_VS    (0),
    HP_VS       (0),

    BV          (0),
    IV          (0),
    EV          (0),

    MAXHP_MY    (0),
    MAXHP_VS    (0)
}
