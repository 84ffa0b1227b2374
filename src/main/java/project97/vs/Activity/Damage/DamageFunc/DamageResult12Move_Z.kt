/*
 * Converts a move into its Z form when aDp.zMoveFlag is set, returning move number, power and
 * type. makeZMove reads the ADRESS and held ITEM of the side chosen by aDp.myOrVs, and the item
 * must be numeric text. It first tries species-specific conversions, each needing a matching final
 * move, species and an item of 700, 0 or one specific number. Otherwise, a damaging move becomes
 * the number from get_ZMoveNo_ByType, with power from returnZPow, if the item is 700, 0 or the
 * number zCrystalNo gives for its type.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

/** Z技変換クラス*/
class DamageResult12Move_Z {

    /** Z技変換 */
    fun makeZMove( aDp: DamageParameter , aNo_Init: String , aNo_Final: String , aPow: Double , aEPSS: ePSS, aEType: eType ): Triple<String,Double,eType>{

        // With the flag off all inputs pass through unchanged, and the item text is never parsed.
        if( !aDp.zMoveFlag ) return Triple(aNo_Final,aPow ,aEType)

        //現状解析中のポケモンのSP
        var sPM = aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no]

        //現状解析中のポケモンのアイテム
        var aItem = aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no].toInt()

        //特殊技変換
        if( aNo_Final == "116" && sPM == "825" && (aItem == 700 || aItem == 0 || aItem == 720)) return Triple("243",180.0,aEType)
        if( aNo_Final == "3" && sPM == "828" && (aItem == 700 || aItem == 0 || aItem == 721)) return Triple("468",180.0,aEType)
        // The first match returns. These two entries share sPM "33" and are told apart by the
        // final move ("581" or "2") and by the item.
        if( aNo_Final == "581" && sPM == "33" && (aItem == 700 || aItem == 0 || aItem == 719)) return Triple("511",210.0,aEType)
        if( aNo_Final == "2" && sPM == "33" && (aItem == 700 || aItem == 0 || aItem == 728)) return Triple("725",195.0,aEType)
        if( aNo_Final == "158" && sPM == "174" && (aItem == 700 || aItem == 0 || aItem == 725)) return Triple("577",210.0,aEType)
        if( aNo_Final == "2" && sPM == "35" && (aItem == 700 || aItem == 0 || aItem == 724)) return Triple("662",175.0,aEType)
        if( aNo_Final == "70" && sPM == "831" && (aItem == 700 || aItem == 0 || aItem == 722)) return Triple("693",195.0,aEType)
        // This entry and the one for "393" return power 0.0 instead of a value from returnZPow.
        if( aNo_Final == "233" && ( sPM == "892" || sPM == "893" || sPM == "894" || sPM == "895" ) && (aItem == 700 || aItem == 0 || aItem == 723)) return Triple("141",0.0,aEType)
        if( aNo_Final == "715" && sPM == "909" && (aItem == 700 || aItem == 0 || aItem == 729)) return Triple("716",195.0,aEType)
        if( aNo_Final == "271" && sPM == "885" && (aItem == 700 || aItem == 0 || aItem == 733)) return Triple("718",190.0,aEType)
        if( aNo_Final == "281" && sPM == "891" && (aItem == 700 || aItem == 0 || aItem == 734)) return Triple("719",185.0,aEType)
        if( aNo_Final == "287" && ( sPM == "849" || sPM == "850" || sPM == "910" ) && (aItem == 700 || aItem == 0 || aItem == 732)) return Triple("720",190.0,aEType)
        if( aNo_Final == "642" && ( sPM == "898" || sPM == "915" ) && (aItem == 700 || aItem == 0 || aItem == 730)) return Triple("721",200.0,aEType)
        if( aNo_Final == "250" && ( sPM == "899" || sPM == "916" ) && (aItem == 700 || aItem == 0 || aItem == 731)) return Triple("722",200.0,aEType)
        if( aNo_Final == "717" && ( sPM == "917" || sPM == "918" ) && (aItem == 700 || aItem == 0 || aItem == 735)) return Triple("723",200.0,aEType)
        if( aNo_Final == "211" && sPM == "184" && (aItem == 700 || aItem == 0 || aItem == 727)) return Triple("730",185.0,aEType)
        if( aNo_Final == "393" && sPM == "163" && (aItem == 700 || aItem == 0 || aItem == 726)) return Triple("433",0.0,aEType)

        //一般技変換
        val iSpcMove = aNo_Final.toInt()
        // The listed numbers are forced to NORMAL; e.g. move 700 typed FIRE checks item 701 and,
        // if it is allowed, leaves as "75" with type NORMAL.
        var stBuf = aEType
        if( iSpcMove == 235 || iSpcMove == 638 || iSpcMove == 639 || iSpcMove in 698..714 )
        {
            stBuf = eType.NORMAL
        }

        // Move "0" and status moves return aEType, not stBuf, so the forced NORMAL above does not
        // apply to them.
        if( aNo_Final == "0" || aEPSS == ePSS.STATUS )
        {
            return Triple(aNo_Final,aPow,aEType)
        }

        // && binds tighter than ||, so the last clause means aNo_Init "234" together with item
        // 701.
        if( aItem == 700 || aItem == 0 || aItem == zCrystalNo(stBuf) || aNo_Init == "234" && aItem == 701 )
        {
            return Triple(get_ZMoveNo_ByType(stBuf),returnZPow(iSpcMove,aPow),stBuf)
        }

        // An item matching none of the accepted numbers leaves the move unchanged.
        return Triple(aNo_Final,aPow,aEType)
    }

    /** 変換用テーブル（Z技威力）*/
    fun returnZPow( moveNo: Int , movePow : Double ): Double
    {
        // Per-move overrides win over the bands below; the first matching line returns.
        if( moveNo == 66 || moveNo == 836 || moveNo == 320 || moveNo == 732 )return 160.0
        if( moveNo == 241 || moveNo == 444 )return 190.0
        if( moveNo == 55 || moveNo == 275 || moveNo == 307 || moveNo == 358 || moveNo == 473 )return 180.0
        if( moveNo == 270 || moveNo == 83 || moveNo == 93 || moveNo == 137 || moveNo == 147 || moveNo == 153
            || moveNo == 164 || moveNo == 180  || moveNo == 235 || moveNo == 265 || moveNo == 515 || moveNo == 558 || moveNo == 23 || moveNo == 353 )return 160.0
        if( moveNo in 814..823 )return 160.0
        if( moveNo in 806..813 || moveNo in 869..871 )return 200.0
        if( moveNo in 824..826 )return 160.0
        if( moveNo == 805) return 120.0
        if( moveNo == 588 )return 140.0

        // The bands are half-open; e.g. movePow 85.0 gives 160.0, and anything below 60.0,
        // including 0.0, gives 100.0.
        if( movePow < 60.0 ) return 100.0
        if( 60.0 <= movePow && movePow < 70.0 ) return 120.0
        if( 70.0 <= movePow && movePow < 80.0 ) return 140.0
        if( 80.0 <= movePow && movePow < 90.0 ) return 160.0
        if( 90.0 <= movePow && movePow < 100.0 ) return 175.0
        if( 100.0 <= movePow && movePow < 110.0 ) return 180.0
        if( 110.0 <= movePow && movePow < 120.0 ) return 185.0
        if( 120.0 <= movePow && movePow < 130.0 ) return 190.0
        if( 130.0 <= movePow && movePow < 140.0 ) return 195.0
        if( 140.0 <= movePow ) return 200.0

        // Reachable only for NaN, since the bands above cover every other Double.
        return 0.0
    }

    /**
     * NONE and STELLAR give 700, which makeZMove already accepts for any type.
     */
    fun zCrystalNo( aEType: eType ): Int {

        return when( aEType ) {
            eType.NONE -> 700
            eType.NORMAL -> 701
            eType.FIRE -> 702
            eType.WATER -> 703
            eType.ELECTRIC -> 704
            eType.GRASS -> 705
            eType.ICE -> 706
            eType.FIGHTING -> 707
            eType.POISON -> 708
            eType.GROUND -> 709
            eType.FLYING -> 710
            eType.PSYCHIC -> 711
            eType.BUG -> 712
            eType.ROCK -> 713
            eType.GHOST -> 714
            eType.DRAGON -> 715
            eType.DARK -> 716
            eType.STEEL -> 717
            eType.FAIRY -> 718
            eType.STELLAR -> 700 //ステラはどうやってつけるか
        }
    }

    /**
     * NONE gives "0", and STELLAR shares NORMAL's "75".
     */
    fun get_ZMoveNo_ByType( aEType: eType): String
    {
        return when( aEType ) {
            eType.NONE -> "0"
            eType.NORMAL -> "75"
            eType.FIRE -> "328"
            eType.WATER -> "301"
            eType.ELECTRIC -> "292"
            eType.GRASS -> "546"
            eType.ICE -> "678"
            eType.FIGHTING -> "308"
            eType.POISON -> "25"
            eType.GROUND -> "661"
            eType.FLYING -> "519"
            eType.PSYCHIC -> "585"
            eType.BUG -> "306"
            eType.ROCK -> "697"
            eType.GHOST -> "627"
            eType.DRAGON -> "36"
            eType.DARK -> "545"
            eType.STEEL -> "348"
            eType.FAIRY -> "665"
            eType.STELLAR -> "75"
        }
    }

}
