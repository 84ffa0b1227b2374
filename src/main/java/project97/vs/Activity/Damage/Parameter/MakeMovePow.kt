/*
 * Works out the base power a move uses for each hit in the damage calculation. The result is
 * always four values, and slots past the last hit are 0.0. initPow1_4 starts from the power
 * Globals reports for the move and held item, then overrides it in three cases: move 527, the
 * fixed multi-hit moves accepted by MakeMoveTime.timesAttack3, and moves 873 and 976 under a
 * STELLAR terastal. For move 527 the power comes from the attack stats of the starting back-seat
 * entries, which makeBeatUpAtk supplies. The two HP-based helpers turn the ratio of tkAbleSHP to
 * the H stat into a power value.
 */
package project97.vs.Activity.Damage.Parameter

import android.util.Log

import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Result.ResultParameter
import project97.vs.Data.Globals
import project97.vs.Data.MakeFormMega
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

class MakeMovePow {

    /**
     * Shared with initPow1_4 so that its multi-hit check follows the same rules as the hit-count
     * logic.
     */
    var makeMoveTime = MakeMoveTime()
    var makeFormMega = MakeFormMega()


    // 技威力
    fun initPow1_4(aG: Globals, aDp: DamageParameter, aMoveNo: String): ArrayList<Double> {
        // 威力
        val item = aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]
        // Passing the item lets Globals adjust the listed power. Most paths return this value in
        // slot 0.
        var pow1 = aG.getMovePow( aMoveNo, item ).toDouble()

        // ふくろだたき
        if ( aMoveNo.toInt() == 527 ) {
            // Only the starting back-seat registrations are read from the result parameter.
            val rP: ResultParameter = aG.resultParameter

            // 自分の図鑑アドレスとメガシンカ先
            val dexAdresss = arrayListOf(aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no])
            // A MEGA value of "0" means no linked entry. Otherwise the linked address is added,
            // and that entry's own link is added too unless it points straight back. The list
            // therefore holds one to three addresses for the user.
            if ( aG.pokeDexList[dexAdresss[0].toInt()][ePokeDex.MEGA.no] != "0" ) {
                dexAdresss.add(aG.pokeDexList[dexAdresss[0].toInt()][ePokeDex.MEGA.no])
                if ( aG.pokeDexList[dexAdresss[1].toInt()][ePokeDex.MEGA.no] != dexAdresss[0] ) {
                    dexAdresss.add(aG.pokeDexList[dexAdresss[1].toInt()][ePokeDex.MEGA.no])
                }
            }

            // 自分が控えの登録に含まれているか
            val sB_DAs = rP.startingBackSeat_DexAdress_0_3[aDp.myOrVs.no]
            var inBackSeat = false
            // A match between any listed address and any back-seat slot is enough to switch to the
            // team-based power.
            for ( i in 0..sB_DAs.size - 1 ) {
                for ( dexAdress in dexAdresss ) {
                    if ( dexAdress == sB_DAs[i] ) {
                        inBackSeat = true
                    }
                }
            }

            if ( inBackSeat ) {
                var beatUpPow0 = 0.0
                var beatUpPow1 = 0.0
                var beatUpPow2 = 0.0
                var beatUpPow3 = 0.0
                // Reads exactly indices 0 to 3, so the back-seat list must hold at least four
                // entries. Slots holding "0", "921" or "922" keep a power of 0.0.
                for ( i in 0 until 4 ) {
                    if ( sB_DAs[i] != "0" && sB_DAs[i] != "921" && sB_DAs[i] != "922" ) {
                        // Each member's power is floor(attack / 10 + 5); for example, an attack of
                        // 85 gives floor(13.5) = 13.
                        val pow = Math.floor( makeBeatUpAtk( aG, sB_DAs[i] ) / 10 + 5.0 )
                        when ( i ) {
                            0 -> beatUpPow0 = pow
                            1 -> beatUpPow1 = pow
                            2 -> beatUpPow2 = pow
                            3 -> beatUpPow3 = pow
                        }
                    }
                }
                // In a single battle slot 1 is left out and the list is padded with 0.0 at the
                // end, so the hits come from slots 0, 2 and 3. A double battle uses all four slots
                // in order.
                if ( !aDp.doubleBattle ) {
                    return arrayListOf(beatUpPow0, beatUpPow2, beatUpPow3, 0.0)
                }
                return arrayListOf(beatUpPow0, beatUpPow1, beatUpPow2, beatUpPow3)
            }

            val atk = aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ATK.no].toDouble()
            Math.floor( atk / 10 + 5.0 )
            // When the user is not in the back seat, only one hit is produced, computed from the
            // user's own dex address with the same formula.
            val dexAdress = aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no]
            return arrayListOf(Math.floor( makeBeatUpAtk( aG, dexAdress ) / 10 + 5.0 ), 0.0, 0.0, 0.0)
        }

        // 連続技
        if ( makeMoveTime.timesAttack3( aDp, aMoveNo.toInt() ) ) {
            // Each branch sets the per-hit powers given in its comment, and 405, 838, 851 and 901
            // keep the looked-up power for the first hit. 611 only reaches this point when the
            // user's POKEDEX_ADRESS is "747", as timesAttack3 requires. Any other move number
            // falls through to the normal result.
            when (aMoveNo.toInt()) {
                405
                -> {
                    // 威力は 20,30
                    return arrayListOf(pow1.toDouble(), 20.0, 30.0, 0.0)

                }
                611
                -> {
                    // 威力は 20,20,20
                    return arrayListOf(20.0, 20.0, 20.0, 0.0)
                }
                838
                -> {
                    // 威力は 40,60
                    return arrayListOf(pow1.toDouble(), 40.0, 60.0, 0.0)
                }
                851
                -> {
                    // 威力は 25,25
                    return arrayListOf(pow1.toDouble(), 25.0, 25.0, 0.0)
                }
                901
                -> {
                    // 威力は 30,30
                    return arrayListOf(pow1.toDouble(), 30.0, 30.0, 0.0)
                }

                else -> {}
            }

        }

        // For these two moves, a STELLAR terastal on the user replaces the looked-up power with
        // 100.
        if( aMoveNo == "873" ||
            aMoveNo == "976"
            ){
            // ステラテラスタル
            if( aDp.terastal[aDp.myOrVs.no] == eType.STELLAR ){
                pow1 = 100.0
            }
        }

        // Single-hit result, where only slot 0 carries power.
        return arrayListOf(pow1, 0.0, 0.0, 0.0)

    }

    // ふくろだたき用の攻撃種族値
    fun makeBeatUpAtk( aG: Globals, aDexAdress:String ):Double{

        var beatUpAtk = 0.0

        // Addresses 7 to 9 all read the attack of entry 7, and 181 to 183 all read entry 181, so
        // each group shares one value.
        if( aDexAdress == "7" ||  aDexAdress == "8" ||  aDexAdress == "9" ){
            return aG.pokeDexList[7][ePokeDex.ATK.no].toDouble()
        } else if( aDexAdress == "181" ||  aDexAdress == "182" ||  aDexAdress == "183" ){
            return aG.pokeDexList[181][ePokeDex.ATK.no].toDouble()

        } else {


            // Every other address reads the ATK column of pokeDexList, so aDexAdress must parse as
            // an Int inside the list's range.
            if (aG.pokeDexList[aDexAdress.toInt()][ePokeDex.MEGA.no] != "0") {
                // メガシンカなら、暫定：一番早い方
                val pokeDexAdressInt =
                    aG.pokeDexList[aDexAdress.toInt()][ePokeDex.MEGA.no].toInt()

                if (aG.pokeDexList[aDexAdress.toInt()][ePokeDex.MEGA.no].toInt() <=
                    pokeDexAdressInt
                ) {
                    beatUpAtk =
                        aG.pokeDexList[aDexAdress.toInt()][ePokeDex.ATK.no].toDouble()
                } else {
                    beatUpAtk =
                        aG.pokeDexList[pokeDexAdressInt][ePokeDex.ATK.no].toDouble()
                }

            } else {
                beatUpAtk = aG.pokeDexList[aDexAdress.toInt()][ePokeDex.ATK.no].toDouble()

            }
        }

        return beatUpAtk
    }

    /**
     * Returns false when the chosen result slot has no move (no_Final of "0") or holds a STATUS
     * move, and true otherwise. aNo_0_11 must index into aD12s, and aDp is not read.
     */
    fun check_tkAbke_ad_Button_Pow(
        aDp: DamageParameter,
        aD12s: ArrayList<DamageResult12>,
        aNo_0_11:Int
    ): Boolean {


        if( aD12s[aNo_0_11].move.no_Final == "0" ){
            return false
        }
        // 変化技は対象外
        if( aD12s[aNo_0_11].move.pSS == ePSS.STATUS ){
            return false
        }

        return true
    }

    // ふんか
    fun getEruptionPow(aDp: DamageParameter ):Double{

        // 式 150 × 残りHP ÷ 最大HP (1〜150)

        var resultDouble = (aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.H.no] as Number).toDouble()
        // The user's tkAbleSHP is the numerator and the H entry of statusLHABCDSs is the
        // denominator of the formula above.
        val tkAbleSHP = (aDp.tkAbleSHP[aDp.myOrVs.no] as Number).toDouble()

        // A zero on either side returns the minimum power of 1 instead of dividing by zero or
        // giving 0.
        if( resultDouble == 0.0 || tkAbleSHP == 0.0 ){
            return 1.0

        } else {
            // For example, 50 out of 200 gives 150 × 50 / 200 = 37.5, which is floored to 37. The
            // floored value is then clamped to the range 1 to 150.
            resultDouble = 150.0 * tkAbleSHP / resultDouble
            if( Math.floor( resultDouble ) < 1.0 ){
                return 1.0
            } else if( Math.floor( resultDouble ) > 150.0 ){
                return 150.0
            } else {
                return Math.floor( resultDouble )
            }
        }
    }

    // きしかいせい
    fun getReversalPow(aDp: DamageParameter ):Double{
        // HP割合
        // 0.0416667 未満 : 200
        // 0.1041667 未満 : 150
        // 0.2083333 未満 : 100
        // 0.3541667 未満 : 80
        // 0.6875 未満 : 40
        // 0.6875 以上 : 20

        val rate: Double
        // Uses the same numerator (tkAbleSHP) and denominator (the H stat) as getEruptionPow.
        val resultDouble = (aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.H.no] as Number).toDouble()
        val tkAbleSHP = (aDp.tkAbleSHP[aDp.myOrVs.no] as Number).toDouble()

        // A zero on either side gives the weakest power, 20.
        if( resultDouble == 0.0 || tkAbleSHP == 0.0 ){
            rate = 20.0

        } else {

           // The thresholds are 2/48, 5/48, 10/48, 17/48 and 33/48. For example, 60/200 = 0.3 is
           // below 17/48 but not below 10/48, so the power is 80.
           val w = tkAbleSHP / resultDouble
            rate = if( w < 0.041666666666666664 ){
                200.0
            } else if( w < 0.10416666666666667 ){
                150.0
            } else if( w < 0.20833333333333334 ){
                100.0
            } else if( w < 0.3541666666666667 ){
                80.0
            } else if( w < 0.6875 ){
                40.0
            } else {
                20.0
            }
        }


        return rate
    }

    /**
     * Writes a debug line under the tag "D97D", prefixed with this class's simple name.
     */
    fun Log(aText: String) {
        Log.d("D97D", this::class.java.simpleName + ":" + aText)
    }
}
