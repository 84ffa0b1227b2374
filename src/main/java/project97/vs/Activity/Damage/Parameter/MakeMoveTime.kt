/*
 * Decides how many times a move hits, so the damage code can pick an eMoveTime and a ten-key input
 * type. getEMoveTime runs the predicate methods in a fixed order and the first match wins. A move
 * accepted by timesAttack1 is therefore single-hit even when the user's ABIL is "28", which would
 * otherwise give PARENTAL_BOND. The predicates read the move number, the user's registration row
 * selected by myOrVs (ability, item, dex address) and the doubleBattle flag. Move 527 counts as
 * three hits in a single battle and four in a double.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eMoveTime
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.TenKey.eTenKeyType

class MakeMoveTime {
    /**
     * Falls back to ONE when no branch matches.
     */
    fun getEMoveTime(
        aDp: DamageParameter,
        aMulti: Boolean,
        aZMove: Boolean,
        aDynamax: Boolean,
        aMoveNo: Int
    ): eMoveTime {
        // 技ごとの攻撃回数の種類を決める

        var moveTime = eMoveTime.ONE

        // 1回攻撃
        if( timesAttack1( aDp, aMulti, aZMove, aDynamax, aMoveNo ) ){
            moveTime = eMoveTime.ONE

        } else if( timesAttack2_5( aDp, aMoveNo ) ){
            // Within the 2–5 group, ability "83" (スキルリンク) takes priority over item "186"
            // (いかさまダイス), and all other cases get TWO_FIVE.
            moveTime = if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "83" ) {
                // スキルリンク
                 eMoveTime.SKILL_LINK

            } else if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.POKEDEX_ADRESS.no] == "747"
                && aMoveNo == 611
                ){
                 eMoveTime.TRIPLE_KICK

            } else if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "186" ) {
                // いかさまダイス
                 eMoveTime.LOADED_DICE_4_5

            } else {
                 eMoveTime.TWO_FIVE
            }

        } else if(timesAttack3( aDp, aMoveNo)){
            // 3こうげき
            moveTime = eMoveTime.TRIPLE_KICK

        } else if(timesAttack4( aDp, aMoveNo)){
            // 4こうげき
            moveTime = eMoveTime.BEAT_UP4

        } else if(timesAttack2( aDp, aMoveNo)){
            // 2こうげき
            moveTime = eMoveTime.TWO

        } else if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "28"
            ){
            // おやこあい
            moveTime = eMoveTime.PARENTAL_BOND

        } else if( aMoveNo == 588 ){
            // マグニチュード
            moveTime = eMoveTime.MAGNITUDE

        } else if( makePopulationBomb( aMoveNo ) ){
            // ネズミざん
            moveTime = eMoveTime.POPULATION_BOMB

        }

        return moveTime
    }

    /**
     * Only three-hit and four-hit moves get their own key layouts. Two-hit moves, 2–5-hit moves
     * and all others map to MOVE_1.
     */
    fun getETenKeyType(aDp: DamageParameter, aMoveNo: String): eTenKeyType {

        if( timesAttack3( aDp, aMoveNo.toInt() ) ) {
            // 3回攻撃
            return eTenKeyType.MOVE_3

        } else if( timesAttack4( aDp, aMoveNo.toInt() ) ) {
            // 4回攻撃
            return eTenKeyType.MOVE_4

        } else {
            return eTenKeyType.MOVE_1
        }
    }

    /**
     * True for the listed move numbers whatever the user. It is also true for a user with ABIL
     * "28" when the move is a Z-move, a Dynamax move, or a multi-target move in a double battle.
     * These cases stop getEMoveTime from reaching PARENTAL_BOND.
     */
    fun timesAttack1(
        aDp: DamageParameter,
        aMulti: Boolean,
        aZMove: Boolean,
        aDynamax: Boolean,
        aMoveNo: Int
    ): Boolean {

        if( aMoveNo == 27  ||
            aMoveNo == 123 ||
            aMoveNo == 246 ||
            aMoveNo == 330 ||
            aMoveNo == 397 ||
            aMoveNo == 684 ||
            aMoveNo == 536 ||
            aMoveNo == 537 ||
            aMoveNo == 205 ||
            aMoveNo == 206 ||
            aMoveNo == 207 ||
            aMoveNo == 311 ||
            aMoveNo == 312 ||
            aMoveNo == 313

        ){
            return true

        } else if(  aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ABIL.no ] == "28" // おやこあい
            && aDp.doubleBattle // ダブルバトル
            && aMulti // 複数対象の技
            ){
            return true

        } else if(  aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ABIL.no ] == "28" // おやこあい
            && aZMove
            ){
            // Zワザ
            return true

        } else if(  aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ABIL.no ] == "28" // おやこあい
            && aDynamax
            ){
            // ダイマックスの技
            return true

        } else {
            return false
        }
    }

    // 2〜5回攻撃の技
    fun timesAttack2_5(
        aDp: DamageParameter,
        aMoveNo: Int
    ): Boolean {

        // 611 counts as 2–5 hits except for a user whose POKEDEX_ADRESS is "747", which
        // timesAttack3 treats as three hits instead.
        when( aMoveNo ) {
            88,
            278,
            323,
            326,
            355,
            365,
            391,
            583,
            607,
            616,
            617,
            683,
            688,
            834
            -> {
                return true
            }

            611
            -> {
                if( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.POKEDEX_ADRESS.no ] == "747" ){
                    return false
                }
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * 405, 838, 851 and 901 are always three hits. MakeMovePow.initPow1_4 supplies their per-hit
     * powers, so the two lists must stay in step.
     */
    fun timesAttack3(
        aDp: DamageParameter,
        aMoveNo: Int
    ): Boolean {

        if( aMoveNo == 405  ||
            aMoveNo == 838  ||
            aMoveNo == 851  ||
            aMoveNo == 901
            ){
            return true

        } else if( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.POKEDEX_ADRESS.no ] == "747"
            && aMoveNo == 611
            ) {
            return true

        } else if( !aDp.doubleBattle // シングルバトル
            && aMoveNo == 527 // ふくろだたき
            ) {
            return true

        } else {
            return false
        }
    }

    /**
     * True only for move 527 in a double battle, which matches the four back-seat slots that
     * initPow1_4 returns in that case.
     */
    fun timesAttack4(
        aDp: DamageParameter,
        aMoveNo: Int
    ): Boolean {

        if( aDp.doubleBattle // ダブルバトル
            && aMoveNo == 527 // ふくろだたき
        ) {
            return true

        } else {
            return false
        }
    }
    /**
     * Move 781 counts as two hits only in a single battle. In a double battle it falls through to
     * the later checks in getEMoveTime.
     */
    fun timesAttack2(
        aDp: DamageParameter,
        aMoveNo: Int
    ): Boolean {

        if( aMoveNo == 156  ||
            aMoveNo == 446  ||
            aMoveNo == 569  ||
            aMoveNo == 736  ||
            aMoveNo == 837  ||
            aMoveNo == 896  ||
            aMoveNo == 967 ||
            aMoveNo == 335 ||
            aMoveNo == 336 ||
            aMoveNo == 337
        ){
            return true

        } else if( aMoveNo == 781
            && ! aDp.doubleBattle // シングルバトル
            ){
            return true

        } else {
            return false
        }

    }

    // ネズミざん
    fun makePopulationBomb( aMoveNo: Int
    ):Boolean{

        // These moves get POPULATION_BOMB only if no earlier check in getEMoveTime matched them.
        if( aMoveNo == 903 ||
            aMoveNo == 928 ||
            aMoveNo == 929 ||
            aMoveNo == 930 ||
            aMoveNo == 931
            ){
            return true

        } else {
            return false
        }
    }
}
