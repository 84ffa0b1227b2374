/*
 * Converts a move into its dynamax form for the damage calculation and returns the new move number
 * and power as a pair. makeDynamaxMove reads dynamaxFlag, gMaxFlag and the registered
 * POKEDEX_ADRESS of the side picked by aDp.myOrVs, so that side's data must be set before the
 * call. Status moves collapse to one fixed move, and a few address-and-type pairs get a fixed gMax
 * move. Every other move takes a per-type number, with its power from getDynamaxPow: fixed
 * per-move powers first, then bands of the base power.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eType

/** ダイマックス技テーブル*/
class DamageResult12Move_DAIMAX {

    /** ダイマックス技変換 */
    fun makeDynamaxMove( aDp: DamageParameter , aNo_Init: String, aNo_Final: String , aPow: Double, aEPSS: ePSS, aEType: eType ): Pair<String,Double>{

        //ダイマックスしてなければこの処理自体飛ばす
        if( aDp.dynamaxFlag[aDp.myOrVs.no] == false || aNo_Final == "0") return Pair(aNo_Final, aPow)

        //補助技などは固定の技に変換
        if( aEPSS == ePSS.STATUS || aNo_Init == "234" ) return Pair("755",0.0)

        //ダイマックス最大技があれば更新
        if( aDp.gMaxFlag[aDp.myOrVs.no] == true) {
            // A gMax branch needs both the address and the move type to match; e.g. address "940"
            // with a GRASS move yields ("849", 160.0), while the same address with a FIRE move
            // falls through to the per-type table.
            if(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.POKEDEX_ADRESS.no] == "940" && aEType == eType.GRASS) return Pair("849",160.0)
            if(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.POKEDEX_ADRESS.no] == "943" && aEType == eType.FIRE) return Pair("847",160.0)
            if(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.POKEDEX_ADRESS.no] == "946" && aEType == eType.WATER) return Pair("848",160.0)
        }

        //ダイマックス技の威力を取得
        var result = aNo_Final
        // Power is looked up by aNo_Final, not aNo_Init, so the per-move overrides in
        // getDynamaxPow key on the already converted number.
        val powBuf = getDynamaxPow(aNo_Final,aPow,aEType)

        //ダイマックス名更新
        when(aEType){
            // Only the number changes here; the type affects power solely through the
            // FIGHTING/POISON split in getDynamaxPow. NONE, NORMAL and STELLAR share "737".
            eType.NONE -> result = "737"
            eType.NORMAL -> result = "737"
            eType.GRASS -> result = "738"
            eType.FIRE -> result = "739"
            eType.WATER -> result = "740"
            eType.ELECTRIC -> result = "741"
            eType.FLYING -> result = "742"
            eType.FIGHTING-> result = "743"
            eType.GROUND -> result = "744"
            eType.BUG -> result = "745"
            eType.ROCK -> result = "746"
            eType.DARK -> result = "747"
            eType.ICE -> result = "748"
            eType.POISON -> result = "749"
            eType.STEEL -> result = "750"
            eType.GHOST -> result = "751"
            eType.PSYCHIC -> result = "752"
            eType.DRAGON -> result = "753"
            eType.FAIRY -> result = "754"
            eType.STELLAR -> result = "737"
        }

        return Pair(result,powBuf)
    }

    /** ダイマックス技威力計算 */
    fun getDynamaxPow(aNo_Final: String, aPow: Double, aEType: eType): Double {
        //威力が固定の技

        val iSpcMove = aNo_Final.toInt()
        // aNo_Final must be numeric text, since toInt throws NumberFormatException otherwise.
        // Checks run top-down and the first match returns; the ranges are inclusive, e.g. 814 and
        // 818 both give 100.0.
        if( iSpcMove == 20 || iSpcMove == 795 )return 110.0
        if( iSpcMove in 814..818 ) return 100.0
        if( iSpcMove in 819..823 ) return 130.0
        if( iSpcMove in 806..813 || iSpcMove in 869..871 ) return 150.0
        if( iSpcMove in 824..826 ) return 130.0
        if( iSpcMove == 805 ) return 110.0
        if( iSpcMove == 760 || iSpcMove == 778) return 130.0

        //攻撃技
        if( iSpcMove == 23 )return 130.0
        // These powers ignore both aPow and type; e.g. 355 returns 70.0 even for a non-FIGHTING
        // move, below the 90.0 floor of the general bands.
        if( iSpcMove == 353 )return 130.0
        if( iSpcMove == 66 )return 130.0
        if( iSpcMove == 836 )return 130.0
        if( iSpcMove == 774 )return 140.0
        if( iSpcMove == 602 )return 95.0
        if( iSpcMove == 355 )return 70.0
        if( iSpcMove == 405 )return 80.0
        if( iSpcMove == 838 )return 140.0
        if( iSpcMove == 851 )return 130.0
        if( iSpcMove == 837 )return 130.0
        if( iSpcMove == 446 )return 80.0
        if( iSpcMove == 611 )return 90.0
        if( iSpcMove == 853 )return 90.0
        if( iSpcMove == 617 )return 100.0
        if( iSpcMove == 527 )return 100.0
        if( iSpcMove == 607 )return 130.0
        if( iSpcMove == 583 )return 130.0
        if( iSpcMove == 323 )return 130.0
        if( iSpcMove == 688 )return 130.0
        if( iSpcMove == 365 )return 130.0
        if( iSpcMove == 278 )return 130.0
        if( iSpcMove == 834 )return 130.0
        if( iSpcMove == 796 )return 130.0
        if( iSpcMove == 797 )return 130.0
        if( iSpcMove == 798 )return 130.0
        if( iSpcMove == 799 )return 130.0
        if( iSpcMove == 800 )return 130.0
        if( iSpcMove == 801 )return 130.0
        if( iSpcMove == 835 )return 130.0
        if( iSpcMove == 978 )return 100.0
        if( iSpcMove == 335 )return 120.0
        if( iSpcMove == 336 )return 130.0
        if( iSpcMove == 156 )return 130.0
        if( iSpcMove == 781 )return 130.0
        if( iSpcMove == 967 )return 130.0
        if( iSpcMove == 736 )return 140.0
        if( iSpcMove == 569 )return 130.0
        if( iSpcMove == 845 )return 140.0
        if( iSpcMove == 804 )return 130.0

        // This block also returns before the band table, so a move listed here never gets a
        // band-based power.
        if( iSpcMove == 147 )return 100.0
        if( iSpcMove == 180 )return 100.0
        if( iSpcMove == 553 )return 100.0
        if( iSpcMove == 472 )return 100.0
        if( iSpcMove == 437 )return 100.0
        if( iSpcMove == 265 )return 130.0
        if( iSpcMove == 164 )return 130.0
        if( iSpcMove == 270 )return 130.0
        if( iSpcMove == 83 )return 130.0
        if( iSpcMove == 558 )return 130.0
        if( iSpcMove == 515 )return 130.0
        if( iSpcMove == 109 )return 75.0
        if( iSpcMove == 344 )return 75.0
        if( iSpcMove == 432 )return 100.0
        if( iSpcMove == 209 )return 100.0
        if( iSpcMove == 623 )return 100.0
        if( iSpcMove == 641 )return 100.0
        if( iSpcMove == 55 )return 100.0
        if( iSpcMove == 473 )return 130.0
        if( iSpcMove == 358 )return 130.0
        if( iSpcMove == 275 )return 130.0
        if( iSpcMove == 307 )return 130.0
        if( iSpcMove == 48 )return 130.0
        if( iSpcMove == 233 )return 100.0
        if( iSpcMove == 137 )return 130.0


        // FIGHTING and POISON use lower bands (70 to 100) than other types (90 to 150). The bands
        // are half-open, e.g. aPow 60.0 gives 80.0 for POISON and 110.0 for WATER.
        if( aEType == eType.FIGHTING || aEType == eType.POISON)
        {
            if( 10.0 <= aPow && aPow < 45.0 ) return 70.0
            if( 45.0 <= aPow && aPow < 55.0 ) return 75.0
            if( 55.0 <= aPow && aPow < 65.0 ) return 80.0
            if( 65.0 <= aPow && aPow < 75.0 ) return 85.0
            if( 75.0 <= aPow && aPow < 110.0 ) return 90.0
            if( 110.0 <= aPow && aPow < 150.0 ) return 95.0
            if( 150.0 <= aPow && aPow < 300.0 ) return 100.0
        }else
        {
            if( 10.0 <= aPow && aPow < 45.0 ) return 90.0
            if( 45.0 <= aPow && aPow < 55.0 ) return 100.0
            if( 55.0 <= aPow && aPow < 65.0 ) return 110.0
            if( 65.0 <= aPow && aPow < 75.0 ) return 120.0
            if( 75.0 <= aPow && aPow < 110.0 ) return 130.0
            if( 110.0 <= aPow && aPow < 150.0 ) return 140.0
            if( 150.0 <= aPow && aPow < 300.0 ) return 150.0
        }

        // Reached when no fixed power matched and aPow is below 10.0 or at least 300.0.
        return 0.0
    }

}
