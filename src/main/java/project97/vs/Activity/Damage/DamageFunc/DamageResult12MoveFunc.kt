/*
 * Works out per-move adjustments for a damage calculation from the shared DamageParameter and a
 * move number passed as a numeric string. The type methods return the incoming type unless the
 * move number matches their own case, so they can be applied one after another;
 * makeSkin_ion_Deluge_Type then applies ability and field overrides on top. The remaining methods
 * derive power, physical or special category, critical hit, effectiveness, weather direction,
 * same-type factor and protection factor. Most read the attacker at aDp.myOrVs and the defender at
 * aDp.defMyOrVs(). Z-move, Dynamax, timing, effectiveness and several checks are delegated to
 * helper objects held in fields.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.Check.CheckAirLock
import project97.vs.Activity.Damage.Check.CheckConstantDamage
import project97.vs.Activity.Damage.Check.CheckDrain
import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.Check.CheckLiquidVoice
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.Check.CheckShellArmor
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.Enum.eMoveTime
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.Enum.eUpDown
import project97.vs.Activity.Damage.Parameter.MakeMovePow
import project97.vs.Activity.Damage.Parameter.MakeMoveTime
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType
import kotlin.math.floor

class DamageResult12MoveFunc {

    /**
     * Same-type factors where VALUE_4096 means no change: 4915, 6144, 8192 and 9216 are about 1.2,
     * 1.5, 2 and 2.25 times it, and getSTAB_Int returns one of them.
     */
    companion object {
        const val VALUE_4096 = 4096
        const val VALUE_4915 = 4915
        const val VALUE_6144 = 6144
        const val VALUE_8192 = 8192
        const val VALUE_9216 = 9216
    }

    /**
     * Private helpers, used only by getTime and makePowChange respectively.
     */
    private var makeMoveTime = MakeMoveTime()
    private var makeMovePow = MakeMovePow()
    /**
     * Delegates for makeZMove and makeDynamaxMove, whose wrappers pass their arguments straight
     * through and return the result as is.
     */
    var damageResult12Move_Z = DamageResult12Move_Z()
    var damageResult12Move_DAIMAX = DamageResult12Move_DAIMAX()

    /**
     * Helper instances kept for the life of this object and reused on every call by the
     * critical-hit, weather, effectiveness, constant-damage and status-comparison methods.
     */
    var checkMoldBreaker = CheckMoldBreaker()
    var checkShellArmor = CheckShellArmor()
    var checkDrain = CheckDrain()
    var checkAirLock = CheckAirLock()
    var makeEffective = MakeEffective()
    var checkKlutz = CheckKlutz()
    var checkConstantDamage = CheckConstantDamage()
    var makeRank_to_value = MakeRank_to_value()


    /**
     * Only move number 234 is remapped, to another move number picked by the current terrain; any
     * other number comes back unchanged. The when has no else branch, so a new eTerrain entry will
     * not compile until it is mapped here.
     */
    fun makeNaturePower(aDp : DamageParameter, aNo_Final : String) : String {

        if ( aNo_Final == "234"){
            return when ( aDp.terrain ) {
                eTerrain.NONE -> "400"
                eTerrain.ELECTRIC_TERRAIN -> "2"
                eTerrain.PSYCHIC_TERRAIN -> "211"
                eTerrain.GRASSY_TERRAIN -> "80"
                eTerrain.MISTY_TERRAIN -> "631"
            }
        }

        return aNo_Final
    }

    fun makeWeatherBall_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{

        //ウェザーボール
        if( (aNo_Final == "66") && (checkKlutz.get( aDp, aDp.myOrVs ) || ( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ] != "180" ) ) ) {
            // Reached for move 66 when the attacker is not effectively holding item 180, either
            // because it holds another item or because checkKlutz returns true. The weather picks
            // the type, and any unlisted weather, including none, gives NORMAL.
            return when (aDp.weather) {
                eWeather.SUNNY_DAY           -> eType.FIRE
                eWeather.RAIN_DANCE          -> eType.WATER
                eWeather.SANDSTORM           -> eType.ROCK
                eWeather.HAIL                -> eType.ICE
                eWeather.DESOLATE_LAND       -> eType.FIRE
                eWeather.PRIMORDIAL_SEA      -> eType.WATER
                eWeather.DELTA_STREAM        -> eType.NORMAL
                else                         -> eType.NORMAL
            }
        }

        //ウェザーボール　アイテム180所持時
        if( (aNo_Final == "66") && ( !checkKlutz.get( aDp, aDp.myOrVs ) && ( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ] == "180" )) ) {
            // This is the complementary case: item 180 is held and checkKlutz is false. Only
            // SANDSTORM and HAIL still change the type; sun, rain and their stronger forms give
            // NORMAL, unlike the branch above.
            return when (aDp.weather) {
                eWeather.SUNNY_DAY -> eType.NORMAL
                eWeather.RAIN_DANCE -> eType.NORMAL
                eWeather.SANDSTORM -> eType.ROCK
                eWeather.HAIL -> eType.ICE
                eWeather.DESOLATE_LAND -> eType.NORMAL
                eWeather.PRIMORDIAL_SEA -> eType.NORMAL
                eWeather.DELTA_STREAM -> eType.NORMAL
                else -> eType.NORMAL
            }
        }
        return aEType
    }

    fun makeMultiAttack_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{
        if ( aNo_Final == "602"){
            // For move 602 only the attacker's item code decides: codes 418 to 434 map one by one
            // to seventeen types, and any other item, including none, gives NORMAL rather than
            // aEType.
            return when ( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ] ) {
                "418" -> eType.FIRE
                "419" -> eType.WATER
                "420" -> eType.ELECTRIC
                "421" -> eType.GRASS
                "422" -> eType.ICE
                "423" -> eType.FIGHTING
                "424" -> eType.POISON
                "425" -> eType.GROUND
                "426" -> eType.FLYING
                "427" -> eType.PSYCHIC
                "428" -> eType.BUG
                "429" -> eType.ROCK
                "430" -> eType.GHOST
                "431" -> eType.DRAGON
                "432" -> eType.DARK
                "433" -> eType.STEEL
                "434" -> eType.FAIRY
                else  -> eType.NORMAL
            }
        }
        return aEType
    }

    fun makeJudgment_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{
        if ( aNo_Final == "226"){
            // Same pattern as makeMultiAttack_Type, but for move 226 with item codes 202 to 218.
            // An unlisted item yields NORMAL, not aEType.
            return when ( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ] ) {
                "202" -> eType.FIRE
                "203" -> eType.WATER
                "204" -> eType.ELECTRIC
                "205" -> eType.GRASS
                "206" -> eType.ICE
                "207" -> eType.FIGHTING
                "208" -> eType.POISON
                "209" -> eType.GROUND
                "210" -> eType.FLYING
                "211" -> eType.PSYCHIC
                "212" -> eType.BUG
                "213" -> eType.ROCK
                "214" -> eType.GHOST
                "215" -> eType.DRAGON
                "216" -> eType.DARK
                "217" -> eType.STEEL
                "218" -> eType.FAIRY

                else  -> eType.NORMAL
            }
        }
        return aEType
    }

    fun makeIvyCudgel_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{

        if ( aNo_Final == "959"){
            // Reads ePokeDex.ADRESS from aDp.pokeDexs. An unlisted address keeps aEType, so the
            // default differs from the item-based methods above.
            return when ( aDp.pokeDexs[ aDp.myOrVs.no ][ ePokeDex.ADRESS.no ] ) {
                "1189" -> eType.FIRE
                "1190" -> eType.WATER
                "1191" -> eType.ROCK
                else   -> aEType
            }
        }
        return aEType
    }

    fun makeTechnoBlast_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{

        // テクノバスター　カセットがある場合の処理
        if ( aNo_Final == "371"){
            // Move 371 with item codes 414 to 417 gets one of four types; any other item resets
            // the type to NORMAL.
            return when ( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ] ) {
                "414" -> eType.WATER
                "415" -> eType.ELECTRIC
                "416" -> eType.ICE
                "417" -> eType.FIRE
                else  -> eType.NORMAL
            }
        }
        return aEType
    }

    /**
     * Unlike makeIvyCudgel_Type and makeRaging_Bull_Type, this reads POKEDEX_ADRESS from
     * aDp.pokeRegis rather than from aDp.pokeDexs.
     */
    fun makeAuraWheel_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{

        //オーラホイール　図鑑番号1008ならあくタイプ
        if ( aNo_Final == "762" && (aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.POKEDEX_ADRESS.no ] == "1008")){
            return eType.DARK
        }
        return aEType
    }

    fun makeRaging_Bull_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{

        //レイジングブル　図鑑番号によってタイプが変わる
        if ( aNo_Final == "915"){
            // Addresses 1091 to 1093 each pick a type. Any other address for move 915 falls
            // through and returns aEType.
            if (aDp.pokeDexs[ aDp.myOrVs.no ][ ePokeDex.ADRESS.no ] == "1091") return eType.FIGHTING
            if (aDp.pokeDexs[ aDp.myOrVs.no ][ ePokeDex.ADRESS.no ] == "1092") return eType.FIRE
            if (aDp.pokeDexs[ aDp.myOrVs.no ][ ePokeDex.ADRESS.no ] == "1093") return eType.WATER
        }
        return aEType
    }

    fun makeTerrainPulse_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{

        //テレインパルス フィールドがある場合のタイプ補正
        if ( aNo_Final == "836" && !aDp.om.ion_doluge && aDp.groundTouchFlag[aDp.myOrVs.no] == true ) {
           // Only reached when ion_doluge is off and the attacker's groundTouchFlag is true. NONE
           // keeps aEType, and this exhaustive when also needs a case for any new eTerrain entry.
           return when ( aDp.terrain ) {
               eTerrain.NONE              -> aEType
               eTerrain.ELECTRIC_TERRAIN  -> eType.ELECTRIC
               eTerrain.PSYCHIC_TERRAIN   -> eType.PSYCHIC
               eTerrain.GRASSY_TERRAIN    -> eType.GRASS
               eTerrain.MISTY_TERRAIN     -> eType.FAIRY
           }
        }
        return aEType
    }

    fun makeRevelationDance_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{

        //めざめるダンス　テラスタル中はテラスタイプ、それ以外はタイプ1
        if ( aNo_Final == "638" ) {
            // STELLAR counts as not terastallized here, so both it and NONE use the first entry of
            // the attacker's type_1_2_Finals. Any other tera type is returned directly.
            if (aDp.terastal[aDp.myOrVs.no] == eType.NONE || aDp.terastal[aDp.myOrVs.no] == eType.STELLAR) {
                return aDp.type_1_2_Finals[aDp.myOrVs.no][0]
            } else {
                return aDp.terastal[aDp.myOrVs.no]
            }
        }
        return aEType
    }

    fun makeNaturalGift_Type( aG : Globals, aDp : DamageParameter, aNo_Final : String, aEType : eType ) : eType{

        //しぜんのめぐみ
        if ( aNo_Final == "235" ){
            // The type comes entirely from Globals.getNaturalGiftType for the attacker's item
            // code, with no fallback added here.
            return aG.getNaturalGiftType( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ])
        }
        return aEType
    }

    fun makeZMove( aDp : DamageParameter, aNo_Init : String, aNo_Final : String, aPow : Double, aEPSS : ePSS, aEType : eType ) : Triple<String,Double,eType>{

        val pair = damageResult12Move_Z.makeZMove( aDp, aNo_Init, aNo_Final, aPow, aEPSS, aEType )
        return pair
    }

    /**
     * Steps run in a fixed order and later ones win: normal-to-type skins, then ability 139, then
     * liquid voice, then ion_doluge. The Boolean is stellarFlag, true only when ability 22, 82,
     * 165, 175 or 139 changed the type and neither ion_doluge nor the attacker's dynamax cleared
     * it. Example: a FIRE move with ability 139 becomes NORMAL with true; with ion_doluge set it
     * then becomes ELECTRIC with false.
     */
    fun makeSkin_ion_Deluge_Type( aDp : DamageParameter, aNo_Final : String, aEType : eType, aZMoveFlag : Boolean ) : Pair<eType,Boolean> {

        var resultType = aEType
        // The skin step only runs on a NORMAL type outside Z moves and neutralizing gas. It skips
        // moves 66 and 836, whose types come from weather and terrain, and it skips 873 and 976
        // while the attacker is terastallized.
        var stellarFlag = false

        //スキンすりかえ　ノーマルがタイプになる場合
        if (
            resultType == eType.NORMAL &&
            !aZMoveFlag &&
            aNo_Final != "66" &&
            aNo_Final != "836" &&
            !(aDp.terastal[aDp.myOrVs.no] != eType.NONE && (aNo_Final == "873" || aNo_Final == "976"))&& //テラスタル時の873、976はタイプ変化なし
            !aDp.neutralizingGasFlag
        ){

            //すりかえ　とは　ノーマル技がこのタイプになる
            if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "22")   { resultType = eType.ELECTRIC; stellarFlag = true}      //エレキスキン
            if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "82")   { resultType = eType.FLYING; stellarFlag = true}       //フライングスキン
            if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "165")  { resultType = eType.FAIRY; stellarFlag = true}        //フェアリースキン
            if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "175")  { resultType = eType.ICE; stellarFlag = true}           //アイススキン

        }

        //特性139　ノーマル以外の技がノーマルになる
        if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "139" &&
            !aZMoveFlag &&
            !aDp.neutralizingGasFlag &&
            aNo_Final != "638" &&
            aNo_Final != "639" &&
            (698 > aNo_Final.toInt() || aNo_Final.toInt() > 714) &&     //全Z技
            aNo_Final != "66" &&
            aNo_Final != "836" &&
            aNo_Final != "235" &&
            aNo_Final != "602" &&
            aNo_Final != "226" &&
            aNo_Final != "371" &&
            resultType != eType.NORMAL
        ){
            // Ability 139 turns any non-NORMAL type into NORMAL. It skips Z moves, moves 698 to
            // 714, and moves whose type another method here derives (66, 836, 235, 602, 226, 371,
            // 638), plus 639. The range test calls toInt, so the move number must be numeric.
            resultType = eType.NORMAL
            stellarFlag = true

        }

        //リキッドボイス　水
        if ( CheckLiquidVoice().get( aDp,aNo_Final.toInt()) && aDp.dynamaxFlag[aDp.myOrVs.no] == false){
            // Overrides any earlier result, including a skin type, whenever CheckLiquidVoice
            // agrees and the attacker is not dynamaxed. stellarFlag is left as it was; this call
            // also needs a numeric move number.
            resultType = eType.WATER
        }

        //ion_doluge 時はノーマル技が電気になる
        if ( resultType == eType.NORMAL && aDp.om.ion_doluge ){
            // Runs after ability 139, so a move that was just made NORMAL ends up ELECTRIC and
            // loses stellarFlag.
            resultType = eType.ELECTRIC
            if ( stellarFlag ) stellarFlag = false
        }

        //ダイマックス中はフラグを立てない
        if ( aDp.dynamaxFlag[ aDp.myOrVs.no] == true ) stellarFlag = false

        return Pair(resultType,stellarFlag)
    }

    fun makeDynamaxMove( aDp : DamageParameter, aNo_Init : String, aNo_Final : String, aPow : Double, aEPSS : ePSS,  aEType : eType ) : Pair<String, Double> {

        val pair = damageResult12Move_DAIMAX.makeDynamaxMove( aDp, aNo_Init, aNo_Final, aPow, aEPSS, aEType )
        return pair
    }

    fun getTime( aDp : DamageParameter,
                 aMulti : Boolean,
                 aZMoveFlag : Boolean,
                 aDynamax : Boolean ,
                 aNo_Final : String ) : eMoveTime {
        // aNo_Final must parse as an Int, because toInt throws NumberFormatException otherwise.
        return makeMoveTime.getEMoveTime( aDp, aMulti, aZMoveFlag, aDynamax , aNo_Final.toInt() )
    }

    /**
     * Move numbers are checked in order and the method returns at the first match, so each move
     * has one power rule. Unmatched numbers return aPow unchanged, and so do move 20 when an item
     * is held and move 270 when the speed ratio is zero.
     */
    fun makePowChange( aG : Globals, aDp : DamageParameter, aNo_Final : String, aPow : Double ) : Double{

        //持ち物なしの場合
        if (aNo_Final == "20"){
            // Item code "0" is treated as holding nothing.
            if ( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ] == "0" ) return 110.0
        }
        if (aNo_Final == "542" || aNo_Final == "229" || aNo_Final == "858"){
            // Power for 542, 229 and 858 comes wholly from makeMovePow.getEruptionPow, and aPow is
            // ignored.
            return makeMovePow.getEruptionPow( aDp )
        }
        if (aNo_Final == "265" || aNo_Final == "147"){
            return aPow
        }
        if (aNo_Final == "760" || aNo_Final == "778" || aNo_Final == "795" || aNo_Final == "805"){
            return aPow * 2.0
        }
        if (aNo_Final == "83" || aNo_Final == "270"){

            //素早さの比で威力が決まる技
            val ss = ( aDp.scPs[aDp.myOrVs.no].finalSpd / aDp.scPs[aDp.defMyOrVs().no].finalSpd )
            if (aNo_Final == "83") {
                return when {
                    ( ss < 1 ) -> 40.0
                    ( ss < 2 && ss >= 1 ) -> 60.0
                    ( ss < 3 && ss >= 2 ) -> 80.0
                    ( ss < 4 && ss >= 3 ) -> 120.0
                    ss >= 4 -> 150.0

                    else -> { System.out.print("MakeMoveエラー"); aPow }
                }
            }
            else if ( aNo_Final == "270" ) {
                if (ss != 0.0) {
                    // Move 270 uses 25 / ss + 1, floored and capped at 150. Example: ss 0.5 gives
                    // 51, while ss 0.1 gives 251, which is capped to 150.
                    val floor = floor(25 / ss + 1)
                    if (floor > 150) return 150.0
                    return floor
                }
                else {
                    Log("MakeMoveエラー2")
                }
            }
        }
        if (aNo_Final == "164" || aNo_Final == "180" || aNo_Final == "515" || aNo_Final == "537" || aNo_Final == "558"){
            //重さで威力が決まる技
            var h = 0.0
            // A dynamaxed defender makes all five weight-based moves return 0.0 before any weight
            // is read.
            if ( aDp.dynamaxFlag[aDp.defMyOrVs().no] == true ) return 0.0
            if ( aNo_Final == "537" ) {
                // heavys entries are read through Number, so any numeric type works. Move 537 is
                // all or nothing: a defender weighing 200 or more gives 0.0, and a lighter one
                // keeps aPow.
                h = (aDp.heavys[aDp.defMyOrVs().no] as Number).toDouble()
                return if (h >= 200.0) 0.0 else aPow
            }
            if ( aNo_Final == "164" || aNo_Final == "180" ) {
               h = ((aDp.heavys[aDp.defMyOrVs().no] as Number).toDouble())
               // The defender's weight falls into one of six bands. Example: 60.0 lies between 50
               // and 100 and returns 80.0.
               return when {
                   h < 10  -> 20.0
                   10.0 <= h && h < 25.0  -> 40.0
                   25.0 <= h && h < 50.0  -> 60.0
                   50.0 <= h && h < 100.0  -> 80.0
                   100.0 <= h && h < 200.0  -> 100.0
                   h >= 200.0  -> 120.0

                   else -> {
                      System.out.print("MakeMoveエラー");
                      aPow
                   }
                }
            }

            if ( aNo_Final == "515" || aNo_Final == "558" ) {
                h = (aDp.heavys[aDp.myOrVs.no] as Number).toDouble()
                val heavdef = (aDp.heavys[aDp.defMyOrVs().no] as Number).toDouble()
                // Attacker weight is divided by defender weight. Example: 300 over 70 is about
                // 4.29, which yields 100.0. A ratio under 2, including any attacker lighter than
                // the defender, gives 40.0.
                val d = h / heavdef
                return when  {
                    5 <= d          -> 120.0
                    4 <= d && d < 5 -> 100.0
                    3 <= d && d < 4 -> 80.0
                    2 <= d && d < 3 -> 60.0
                    d < 2           -> 40.0

                    else -> {
                        System.out.print("MakeMoveエラー");
                        aPow
                    }
                }

            }

        }

        //持ち物で威力が決まる技
        if (aNo_Final == "437"){
            // Power is whatever Globals.getFlingPow returns for the attacker's item code; aPow is
            // ignored.
            return aG.getFlingPow( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ] )
        }

        //自分の能力ランクの上昇量で威力が上がる技
        if (aNo_Final == "23" || aNo_Final == "353"){
            // Only positive ranks of A, B, C, D and S count, each truncated to Int. Example: A +2,
            // B -1 and S +1 sum to 3, giving 3 * 20 + 20 = 80.
            val ranks = aDp.rankDoubles[aDp.myOrVs.no]
            var rankUp = 0
            if ((ranks[eLHABCDS.A.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.A.no] as Number).toDouble().toInt()
            if ((ranks[eLHABCDS.B.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.B.no] as Number).toDouble().toInt()
            if ((ranks[eLHABCDS.C.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.C.no] as Number).toDouble().toInt()
            if ((ranks[eLHABCDS.D.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.D.no] as Number).toDouble().toInt()
            if ((ranks[eLHABCDS.S.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.S.no] as Number).toDouble().toInt()
            return (rankUp * 20 + 20).toDouble()
        }

        //相手の能力ランクの上昇量で威力が上がる技（上限200）
        if (aNo_Final == "93"){
            // Same positive-rank sum, but taken from the defender, on a base of 60 and capped at
            // 200. Example: ranks summing to 8 give 220, which is returned as 200.
            val ranks = aDp.rankDoubles[aDp.defMyOrVs().no]
            var rankUp = 0
            if ((ranks[eLHABCDS.A.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.A.no] as Number).toDouble().toInt()
            if ((ranks[eLHABCDS.B.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.B.no] as Number).toDouble().toInt()
            if ((ranks[eLHABCDS.C.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.C.no] as Number).toDouble().toInt()
            if ((ranks[eLHABCDS.D.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.D.no] as Number).toDouble().toInt()
            if ((ranks[eLHABCDS.S.no] as Number).toDouble() > 0.0) rankUp += (ranks[eLHABCDS.S.no] as Number).toDouble().toInt()
            val pow = (rankUp * 20 + 60).toDouble()
            if (pow > 200.0) return 200.0
            return pow
        }

        return aPow
    }

    fun getPSSChange( aDp : DamageParameter, aNo_Final : String, aEPSS : ePSS ) : ePSS {

        // Moves 717, 723 and 852 always recompute the category. Moves 873, 976 and 968 do so only
        // while the attacker is terastallized, and every other move keeps aEPSS.
        when( aNo_Final ){
            "717" -> return getPhotonGeyser( aDp )
            "723" -> return getPhotonGeyser( aDp )
            "852" -> return getShellSideArm( aDp )
        }
        if ( (aNo_Final == "873" || aNo_Final == "976" || aNo_Final == "968") && aDp.terastal[ aDp.myOrVs.no ] != eType.NONE ) return getPhotonGeyser( aDp )

        return aEPSS
    }

    /**
     * Estimates damage both ways at a fixed power of 90 and picks the larger. The physical
     * estimate uses the attacker's A against the defender's B, and the special one uses C against
     * D. Each stat is scaled by makeRank_to_value for its rank and floored in the order shown.
     */
    fun getShellSideArm( aDp : DamageParameter ) : ePSS {

        //物理と特殊のダメージを比較する。ワンダールーム考慮する
        val eLHABCDS1 = if( aDp.om.wonder_room ) eLHABCDS.D else eLHABCDS.B
        // Level term taken from L_AFTER_MODE. Example: level 50 gives floor(2 + 100 / 5) = 22.
        val iSpd1 = floor(2 + (2 * (aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.L_AFTER_MODE.no] as Number).toDouble() / 5))
        val iSpd2 = 90 * floor( (aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.A.no] as Number).toDouble() * makeRank_to_value.rank_to_Value( (aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] as Number).toDouble() ))
        // With wonder_room on, the defender's B stat is scaled by its D rank instead of its B
        // rank.
        val iSpd3 = (aDp.statusLHABCDSs[aDp.defMyOrVs().no][eLHABCDS.B.no] as Number).toDouble() * makeRank_to_value.rank_to_Value( (aDp.rankDoubles[aDp.defMyOrVs().no][eLHABCDS1.no] as Number).toDouble() )
        var iDmg1 = floor( floor( iSpd1 * iSpd2 / floor(iSpd3)) / 50.0)

        val eLHABCDS2 = if( aDp.om.wonder_room ) eLHABCDS.B else eLHABCDS.D
        val iSpd11 = 2 + floor((2 * ( aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.L_AFTER_MODE.no] as Number).toDouble() / 5))
        val iSpd22 = 90 * floor( (aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.C.no] as Number).toDouble() * makeRank_to_value.rank_to_Value( (aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] as Number).toDouble() ))
        // Likewise, the defender's D stat takes the B rank under wonder_room.
        val iSpd33 = (aDp.statusLHABCDSs[aDp.defMyOrVs().no][eLHABCDS.D.no] as Number).toDouble() * makeRank_to_value.rank_to_Value( (aDp.rankDoubles[aDp.defMyOrVs().no][eLHABCDS2.no] as Number).toDouble() )
        var iDmg2 = floor( floor( floor((iSpd11 * iSpd22)) / floor(iSpd33)) / 50.0)

        var eReturn : ePSS = ePSS.PHYSICAL
        // PHYSICAL needs a strictly greater estimate, so equal estimates go SPECIAL.
        if ( iDmg1 > iDmg2 ) eReturn = ePSS.PHYSICAL else eReturn = ePSS.SPECIAL

        return eReturn
    }

    /**
     * Compares the attacker's own A and C after rank scaling and flooring; the defender is not
     * read. Equal values give SPECIAL.
     */
    fun getPhotonGeyser( aDp : DamageParameter ) : ePSS {

        val iDmg1 = floor( (aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.A.no] as Number).toDouble() * makeRank_to_value.rank_to_Value( (aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] as Number).toDouble() ))
        val iDmg2 = floor( (aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.C.no] as Number).toDouble() * makeRank_to_value.rank_to_Value( (aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] as Number).toDouble() ))

        var eReturn : ePSS = ePSS.PHYSICAL
        if ( iDmg1 > iDmg2 ) eReturn = ePSS.PHYSICAL else eReturn = ePSS.SPECIAL

        return eReturn
    }


    /**
     * Order matters here. When checkMoldBreaker returns false for the attacker's ability and move,
     * and checkShellArmor returns true for the defender, the result is false. This holds even if
     * aDp.critical is set or the move is one of 189, 651, 850, 851 or 900.
     */
    fun getCritical( aDp : DamageParameter, aMoveNo : Int ) : Boolean{

        //シェルアーマー
        if ( !checkMoldBreaker.get( aDp, aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ABIL.no ], aMoveNo ) && checkShellArmor.get( aDp, aDp.defMyOrVs())) return false
        if ( aDp.critical ) return true
        if( aMoveNo == 189 || aMoveNo == 651 || aMoveNo == 850 || aMoveNo == 851) return true
        if( aMoveNo == 900) return true
        return false
    }

    fun getEffective( aDp : DamageParameter, aEType : eType, aNo_Init : String, aNo_Final : String ) : Double{

        // Both move numbers must be numeric, and the last argument to cauculateEffective is always
        // false from here.
        var iEffective = makeEffective.cauculateEffective( aDp, aEType, aNo_Final.toInt(), aNo_Init.toInt() , false )

        return iEffective
    }

    /**
     * Returns a direction, not a factor: UP, DOWN or ZERO for FIRE and WATER under the four listed
     * weathers, and NONE otherwise. When checkAirLock returns true, every rule is skipped,
     * including the move 932 rule.
     */
    fun getWeatherUpDown( aDp : DamageParameter, aEType : eType, aNo_Final : String ) : eUpDown{

        var upDown = eUpDown.NONE
        if ( checkAirLock.get(aDp) ) return upDown

        if ( aDp.weather == eWeather.SUNNY_DAY ) {
            if (aEType == eType.FIRE) upDown = eUpDown.UP
            if (aEType == eType.WATER) upDown = eUpDown.DOWN
        } else if ( aDp.weather == eWeather.RAIN_DANCE ) {
            if (aEType == eType.FIRE) upDown = eUpDown.DOWN
            if (aEType == eType.WATER) upDown = eUpDown.UP
        } else if ( aDp.weather == eWeather.DESOLATE_LAND ) {
            if (aEType == eType.FIRE) upDown = eUpDown.UP
            if (aEType == eType.WATER) upDown = eUpDown.ZERO
        } else if ( aDp.weather == eWeather.PRIMORDIAL_SEA ) {
            if (aEType == eType.FIRE) upDown = eUpDown.ZERO
            if (aEType == eType.WATER) upDown = eUpDown.UP
        }

        //防御側がアイテム180を持つ場合は補正なし
        if (  !checkKlutz.get(aDp, aDp.defMyOrVs() ) && ( aDp.pokeRegis[ aDp.defMyOrVs().no ][ ePokeRegi.ITEM.no ] == "180" )) upDown = eUpDown.NONE

        //932は晴れの時に威力が上がる
        if ( ( aDp.weather == eWeather.SUNNY_DAY || aDp.weather == eWeather.DESOLATE_LAND ) && aNo_Final == "932" && ( checkKlutz.get(aDp, aDp.myOrVs ) || ( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ITEM.no ] != "180" ) ) ) upDown = eUpDown.UP

        // A defender holding item 180, without checkKlutz true for it, resets the result to NONE.
        // The move 932 rule runs afterwards, though, so 932 in SUNNY_DAY or DESOLATE_LAND still
        // returns UP whenever the attacker is not effectively holding item 180.
        return upDown
    }

    /**
     * Returns move number 854 in place of 476 when the defender holds an item that none of the
     * exclusions covers; otherwise aNo_Final comes back unchanged.
     */
    fun makeKnockOff( aDp : DamageParameter, aNo_Final : String, aEffective : Double ) : String{

        if ( aNo_Final == "476"){

            //はたきおとす　防御側の持ち物によって技番号を変える
            val item1 = aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no].toInt()
            // The defender's item code must be numeric for toInt. Excluded items are 0, the ranges
            // 500–599, 700–799, 414–417 and 418–434, and codes 183 and 435–442. Codes 202–218 are
            // excluded only when POKEDEX_ADRESS is "571", and 600 or 616 only when aEffective is
            // at least 2. Example: item 600 gives 854 at aEffective 1.0 but 476 at 2.0.
            if (
                item1 != 0                          &&
                (500 > item1 || item1 > 599)        &&
                (700 > item1 || item1 > 799)        &&
                (202 > item1 || item1 > 218 || aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.POKEDEX_ADRESS.no] != "571" )        &&      //プレート（図鑑番号571の場合）

                (414 > item1 || item1 > 417)        &&      //カセット
                (418 > item1 || item1 > 434)        &&      //メモリ
                440 != item1                        &&
                441 != item1                        &&
                442 != item1                        &&
                183 != item1                        &&
                435 != item1                        &&
                436 != item1                        &&
                437 != item1                        &&
                438 != item1                        &&
                439 != item1                        &&
                (600 != item1 && 616 != item1 || !(aEffective >= 2))
            ) return "854"

        }
        return aNo_Final
    }

    fun getConstant( aMoveNo : Int ) : Boolean{

        return checkConstantDamage.get( aMoveNo )
    }

    /**
     * The factor builds up from VALUE_4096. A match with the attacker's types, trick_or_treat with
     * GHOST, forests_curse with GRASS, or moves 824 to 826 raises it to 6144; a matching tera type
     * and ability 112 each raise it again. Move 694 never gets the base match. Example: a matching
     * move with ability 112 and no tera goes 4096, 6144, 8192; adding a same-type tera gives 9216.
     */
    fun getSTAB_Int( aDp : DamageParameter, aEType : eType, aMoveNo : String  ) : Int {

        var iSTAB = VALUE_4096

        //威力タイプがタイプ１　２に含まれる
        if ( aMoveNo != "694" && (
                        (aDp.type_1_2_Finals[aDp.myOrVs.no][0] == aEType || aDp.type_1_2_Finals[aDp.myOrVs.no][1] == aEType) ||
                        (aDp.om.trick_or_treat[aDp.myOrVs.no] == true && aEType == eType.GHOST) ||
                        (aDp.om.forests_curse[aDp.myOrVs.no] == true && aEType == eType.GRASS) ||
                        (aMoveNo == "824" || aMoveNo == "825" || aMoveNo == "826")
                )
        ){
            iSTAB = upSTAB_not_stellar( VALUE_4096 )

            //824、825、826 はここで補正を確定する
            if ( aMoveNo == "824" || aMoveNo == "825" || aMoveNo == "826" ){
                // Moves 824 to 826 return here, before the stellar and ability steps. They get
                // 8192 only when the tera type equals the move type and one of the attacker's two
                // types does too; otherwise they get 6144.
                if(aDp.terastal[aDp.myOrVs.no] == aEType && (aDp.type_1_2_Finals[aDp.myOrVs.no][0] == aEType || aDp.type_1_2_Finals[aDp.myOrVs.no][1] == aEType))
                    return VALUE_8192
                return iSTAB
            }
        }

        //ステラ時の処理
        if ( aDp.terastal[aDp.myOrVs.no] == eType.STELLAR ){
            // STELLAR returns early and skips the tera and ability 112 steps. An unmatched move
            // gets 4915, except 868 and 976, which stay at 4096; a matched move gets 8192.
            when( iSTAB ){
                VALUE_4096 -> return if( aMoveNo == "868" || aMoveNo == "976"){ VALUE_4096 }else{ VALUE_4915 }
                VALUE_6144 -> return VALUE_8192
                else -> {  System.out.print("ステラのタイプ一致補正で不具合発生") }
            }
        }

        //テラスタルタイプが威力タイプに含まれる
        if ( aDp.terastal[aDp.myOrVs.no] == aEType){
            // A tera type that matches the move but not the attacker's own types goes from 4096 to
            // 6144. A double match goes from 6144 to 8192.
            iSTAB = upSTAB_not_stellar( iSTAB )
        }

        //特性112　タイプ一致補正をさらに上げる
        if ( !aDp.neutralizingGasFlag && ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "112" ) && iSTAB != VALUE_4096 ){
            // Ability 112 acts only on a factor that has already been raised, and while
            // terastallized only if the tera type is the move type. Neutralizing gas turns it off.
            if ( aDp.terastal[ aDp.myOrVs.no ] == eType.NONE ) {
                iSTAB = upSTAB_not_stellar( iSTAB )
            }else if ( aDp.terastal[ aDp.myOrVs.no ] == aEType ) {
                iSTAB = upSTAB_not_stellar( iSTAB )
            }
        }

        return iSTAB
    }

    /**
     * Steps 4096 to 6144 and 6144 to 8192. Any other input, such as 8192, becomes 9216, the
     * highest value.
     */
    fun upSTAB_not_stellar( aStab : Int ) : Int{
        when( aStab ){
            VALUE_4096          -> return VALUE_6144
            VALUE_6144          -> return VALUE_8192
            else                -> return VALUE_9216
        }
    }

    /**
     * Returns a damage multiplier, 1.0 when the defender has no protect set. Under protect the
     * checks run in order: ability 263 on a direct hit gives 1.0, and aDp.zMoveFlag or attacker
     * dynamax gives 0.25. After that, six listed moves give 1.0 and any other move gives 0.0.
     */
    fun getProtect( aDp : DamageParameter, aDirect : Boolean, aMoveNo : String ) : Double{
        if ( aDp.om.protect[ aDp.defMyOrVs().no ] == true){
            //特性263　直接攻撃のみ
            if ( aDp.pokeRegis[ aDp.myOrVs.no ][ ePokeRegi.ABIL.no ] == "263" && !aDp.neutralizingGasFlag && aDirect ) return 1.0

            //Z技、ダイマックスの時
            if ( aDp.zMoveFlag || aDp.dynamaxFlag[aDp.myOrVs.no] == true) return 0.25

            //まもる中でも当たる技
            if ( aMoveNo == "246" || aMoveNo == "207" || aMoveNo == "524" || aMoveNo == "486" || aMoveNo == "621" || aMoveNo == "904") return 1.0

            return 0.0
        }
        return 1.0
    }

    /**
     * Writes a debug-level Android log line tagged D97D, prefixed with this class's simple name.
     * In this class only the zero-ratio case of move 270 calls it.
     */
    fun Log( aText : String ){
        android.util.Log.d("D97D", javaClass.simpleName + ":" + aText)
    }

}
