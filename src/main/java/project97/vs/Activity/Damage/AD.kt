/*
 * Runs the damage screen as a fragment that keeps both sides (MY and VS) in one shared
 * DamageParameter taken from g. clickEnd turns a button name into a ten-key, dialog or popup, or a
 * direct toggle. The entered value comes back through reflectTKInput, setDiaLogResult,
 * setDiaLogResultTypeChange or onActivityResult and is written into dP. Most paths then call
 * damageCalculate. It clears features the stored generation setting does not allow, rebuilds both
 * sides' stats, shifts remaining HP after a form change and recomputes the results. It then
 * refreshes buttons, texts and canvas and stores dP and d12s back into g. Ten-key input works in
 * two phases: startTenKeyAD records the side and target index in fields, and reflectTKInput reads
 * those fields when the value is applied.
 */
package project97.vs.Activity.Damage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import project97.vs.Activity.Damage.Check.CheckGroundTouch
import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.DamageFunc.OgerponTerastal
import project97.vs.Activity.Damage.DamageFunc.TerapagosTerastal
import project97.vs.Activity.Damage.Parameter.CalculateDamageResult12
import project97.vs.Activity.Damage.Parameter.Enum.eDamageReset
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Activity.Damage.Parameter.MakeMovePow
import project97.vs.Activity.Damage.Parameter.MakeMoveTime
import project97.vs.Activity.Damage.Parameter.MakeUse
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Activity.FragmentBase
import project97.vs.Activity.ImagePSS
import project97.vs.Activity.ImageTimer
import project97.vs.Data.MakeFormMega
import project97.vs.Data.MakeHighestStatus
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eLevelMode
import project97.vs.Data.SaveData.ePokemonSearch
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.TenKey.TenKey_SV_BackCalculate
import project97.vs.Data.TenKey.eTenKeyStatus
import project97.vs.Data.TenKey.eTenKeyType
import project97.vs.Data.getString_To_eType
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType
import project97.vs.Dialog.ChangeType_1_2.DChangeType_1_2
import project97.vs.Dialog.DWeather
import project97.vs.Dialog.DialogEnum
import project97.vs.Dialog.FirstInformation.DFirstInformation
import project97.vs.Dialog.HP.DHP
import project97.vs.Dialog.LevelMode.DLevelMode
import project97.vs.Dialog.Nature.DNature
import project97.vs.Dialog.Nature.DNature_ButtonEnum
import project97.vs.Dialog.Rank.DRank
import project97.vs.Dialog.Terrain.DTerrain
import project97.vs.MainActivity
import project97.vs.Popup.Detail.PDetail
import project97.vs.Popup.Moves.PMoves
import project97.vs.Popup.OtherModifier.POtherModifier
import project97.vs.Popup.Search.PSearch
import project97.vs.Popup.SpeedComparison.PSpdComp

/**
 * Screen fragment that owns the damage parameters and results for the session and re-renders them
 * after each change.
 */
class AD : FragmentBase() {
    //主要メモリ
    lateinit var dP: DamageParameter

    /**
     * Result list for the current attacker; damageCalculate assigns a fresh list from
     * calculateDamageResult12.make and writes it to g. useMove reads indices 0 to 11 and the POW
     * buttons read 0 to 3, so the list must hold at least twelve entries once calculated.
     */
    lateinit var d12s: ArrayList<DamageResult12>

    /**
     * Created only in the first onCreateView pass; any method that touches it before that pass
     * throws UninitializedPropertyAccessException.
     */
    lateinit var aD_Canvas: AD_Canvas

    /**
     * Set by changeFormMega and checkTerapagosTerastal; damageCalculate consumes it exactly once,
     * moving remaining HP by the change in max HP and then clearing it.
     */
    var megaForm_HPChange_Flag = false      //メガ進化等でHPが変化した時に使う

    /**
     * Which side's remaining HP damageCalculate adjusts while megaForm_HPChange_Flag is set; only
     * meaningful together with that flag.
     */
    var megaForm_HPChange_EMyOrVs = eMyOrVs.MY      //自分側か相手側か
    var calculateDamageResult12 = CalculateDamageResult12()
    var aD_Button = AD_Button()
    var aD_Text = AD_Text()
    var imagePSS = ImagePSS()
    var imageTimer = ImageTimer()

    /**
     * Side the open ten-key edits. startTenKeyAD sets it, and reflectTKInput and tenKeyAction read
     * it, so it must be set before the ten-key can reflect a value.
     */
    private var tkReflectMyOrVs = eMyOrVs.MY             // テンキー入力の時に自分側か相手側か
    /**
     * Index the ten-key result is written to; it points into pokeRegis, pokeDexs or tkAbleMovePows
     * depending on the ten-key type chosen in reflectTKInput.
     */
    var tkInputArrayNo = ePokeRegi.IV_ATK.no        //入れる値が何番目のアレイから
    /**
     * Rank slot (an eLHABCDS index) that the next RANK_MY or RANK_VS dialog result overwrites;
     * startDialogAD_Rank sets it before the dialog opens.
     */
    var rankInputArrayNo = eLHABCDS.A.no            //何のランクを変えるか
    var makeMoveTime = MakeMoveTime()
    var makeMovePow = MakeMovePow()
    var tenKey_SV_BackCalculate = TenKey_SV_BackCalculate()
    var ogerponTerastal = OgerponTerastal()
    var terapagosTerastal = TerapagosTerastal()
    var makeFormMega = MakeFormMega()
    var makeUse = MakeUse()
    /**
     * Side chosen when a type-change dialog opened; setDiaLogResultTypeChange applies a result
     * only when this side and the request code agree.
     */
    private var pTypeChange_1_2_myOrVs = eMyOrVs.MY         //1_2TYPE変更のお話

    var checkKlutz = CheckKlutz()
    var checkGroundTouch = CheckGroundTouch()
    var makeHighestStatus = MakeHighestStatus()

    /**
     * Builds the screen once and returns the same view on later calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The setup block runs only while scrollView is still null. A later call returns the
        // existing view without resetting dP, so state survives view re-creation.
        if (scrollView == null) {
            mainActivity = activity as MainActivity
            aD_Canvas = AD_Canvas(mainActivity)
            initFragment(aD_Button, aD_Text, aD_Canvas)

            // dP and d12s are taken from the shared g; damageCalculate assigns both back to g
            // after each recalculation.
            dP = g.damageParameter
            d12s = g.damageResult12s
            // Each side loads registered entry "1002" first. The dex lookup that follows reads
            // POKEDEX_ADRESS from the regi row just set, so the two calls must stay in this order.
            dP.setPokeRegi_andReset_byAdress(g, "1002", eMyOrVs.MY)//初期ポケモン
            dP.setPokeDex_andReset_byAdress(
                g,
                dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.POKEDEX_ADRESS.no],
                eMyOrVs.MY
            )
            dP.setPokeRegi_andReset_byAdress(g, "1002", eMyOrVs.VS)//初期ポケモン
            dP.setPokeDex_andReset_byAdress(
                g,
                dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.POKEDEX_ADRESS.no],
                eMyOrVs.VS
            )
            // Clears all twelve move-power override flags per side, so calculated move power is
            // used until the user enters a value by ten-key.
            for (i in 0..11) {
                dP.tkAbleMove_InputFlags[eMyOrVs.MY.no][i] = false
                dP.tkAbleMove_InputFlags[eMyOrVs.VS.no][i] = false
            }

            // Remaining HP of 0.0 means unset; damageCalculate replaces 0.0 with the side's max HP
            // stat.
            dP.tkAbleSHP[eMyOrVs.MY.no] = 0.0
            dP.tkAbleSHP[eMyOrVs.VS.no] = 0.0

            // Builds the image and timer overlays on frameLayout, which initFragment prepared
            // above.
            imagePSS.make(g, frameLayout, mainActivity, 4)
            imageTimer.make(g, frameLayout, mainActivity)
            // Per-side ability and tera-usable state is initialised after the dex and regi rows
            // are loaded for both sides.
            dP.setBeforeMegaAbility_AbilityOFF(eMyOrVs.MY)
            dP.setBeforeMegaAbility_AbilityOFF(eMyOrVs.VS)
            dP.initTeraTypeUseAble(eMyOrVs.MY)
            dP.initTeraTypeUseAble(eMyOrVs.VS)
        }
        return scrollView
    }

    //クリック時の動作
    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
        when (aEBName) {
            "IHP_MY" -> startTenKeyAD(ePokeRegi.IV_HP.no,eTenKeyStatus.H,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_HP.no],eMyOrVs.MY,"0")
            "RSPD_MY" -> startDialogAD_Rank(eLHABCDS.S.no,DRank(),DialogEnum.RANK_MY.no)
            "IATK_MY" -> startTenKeyAD(ePokeRegi.IV_ATK.no,eTenKeyStatus.A,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_ATK.no],eMyOrVs.MY,"0")
            "IDEF_MY" -> startTenKeyAD(ePokeRegi.IV_DEF.no,eTenKeyStatus.B,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_DEF.no],eMyOrVs.MY,"0")
            "SHP_MY" -> startTenKeyAD(eLHABCDS.H.no,eTenKeyStatus.H,eTenKeyType.TWO_SV,dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.H.no].toInt().toString(),eMyOrVs.MY,"0")
            "NATU_MY" -> startDialog(DNature(),DialogEnum.NATURE_AD_MY.no)    //性格補正ダイアログ起動
            "SPD_MY" -> startPopup(context, PSpdComp::class.java,PopupCode().AD_Spd_Comp,"0",AD_ButtonEnum.SPD_VS.no)
            "SATK_MY" -> startTenKeyAD(eLHABCDS.A.no,eTenKeyStatus.A,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.A.no].toInt().toString(),eMyOrVs.MY,"0")
            "SDEF_MY" -> startTenKeyAD(eLHABCDS.B.no,eTenKeyStatus.B,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.B.no].toInt().toString(),eMyOrVs.MY,"0")
            "ESPATK_MY" -> startTenKeyAD(ePokeRegi.EV_SP_ATK.no,eTenKeyStatus.C,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_SP_ATK.no],eMyOrVs.MY,"0")
            "ESPDEF_MY" -> startTenKeyAD(ePokeRegi.EV_SP_DEF.no,eTenKeyStatus.D,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_SP_DEF.no],eMyOrVs.MY,"0")
            "ISPD_MY" -> startTenKeyAD(ePokeRegi.IV_SPEED.no,eTenKeyStatus.S,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_SPEED.no],eMyOrVs.MY,"0")
            "ITEM_MY" -> startPopup(context,PSearch::class.java,PopupCode().AD_ITEM,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.POKEDEX_ADRESS.no],AD_ButtonEnum.ITEM_MY.no)
            "IUSE_MY" -> useItem(aEBName)
            "EATK_MY" -> startTenKeyAD(ePokeRegi.EV_ATK.no,eTenKeyStatus.A,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_ATK.no],eMyOrVs.MY,"0")
            "SSPD_MY" -> startTenKeyAD(eLHABCDS.S.no,eTenKeyStatus.S,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.S.no].toInt().toString(),eMyOrVs.MY,"0")
            "EDEF_MY" -> startTenKeyAD(ePokeRegi.EV_DEF.no,eTenKeyStatus.B,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_DEF.no],eMyOrVs.MY,"0")
            "SSPATK_MY" -> startTenKeyAD(eLHABCDS.C.no,eTenKeyStatus.C,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.C.no].toInt().toString(),eMyOrVs.MY,"0")
            "SSPDEF_MY" -> startTenKeyAD(eLHABCDS.D.no,eTenKeyStatus.D,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.D.no].toInt().toString(),eMyOrVs.MY,"0")
            "ESPD_MY" -> startTenKeyAD(ePokeRegi.EV_SPEED.no,eTenKeyStatus.S,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_SPEED.no],eMyOrVs.MY,"0")
            "ABIL_MY" -> startPopup(context,PSearch::class.java,PopupCode().AD_ABIL,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.POKEDEX_ADRESS.no],AD_ButtonEnum.ABIL_MY.no)
            "AUSE_MY" -> useAbil(aEBName)
            "COMMANDER_MY" -> useAbil(aEBName)
            "BSPATK_MY" -> {
                // Base values are edited in the dex row, so reflectTKInput writes BV input into
                // pokeDexs rather than pokeRegis.
                startTenKeyAD(ePokeDex.SP_ATK.no,eTenKeyStatus.C,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.SP_ATK.no],eMyOrVs.MY,"0")
            }
            "BSPDEF_MY" -> startTenKeyAD(ePokeDex.SP_DEF.no,eTenKeyStatus.D,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.SP_DEF.no],eMyOrVs.MY,"0")
            "ISPATK_MY" -> startTenKeyAD(ePokeRegi.IV_SP_ATK.no,eTenKeyStatus.C,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_SP_ATK.no],eMyOrVs.MY,"0")
            "ISPDEF_MY" -> startTenKeyAD(ePokeRegi.IV_SP_DEF.no,eTenKeyStatus.D,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.IV_SP_DEF.no],eMyOrVs.MY,"0")
            "GLAIVE_RUSH_MY" -> useGlaveRush(eMyOrVs.MY)
            "FORM_MY" -> changeFormMega(eMyOrVs.MY)
            "HP_MY" -> startDialog(DHP(), DialogEnum.HP_AD.no)
            "TERA_TYPE_USE_MY" -> useTeraType(eMyOrVs.MY)
            "ATYPE_MY" -> startDialogTypeChange(DChangeType_1_2(), eMyOrVs.MY, DialogEnum.TYPECHANGE_1_2_AD_MY)
            "TERASTAL_MY" -> startDialogTypeChange(DChangeType_1_2(), eMyOrVs.MY, DialogEnum.TYPECHANGE_TERASTAL_MY)
            "RATK_MY" -> startDialogAD_Rank(eLHABCDS.A.no,DRank(),DialogEnum.RANK_MY.no)
            "RDEF_MY" -> startDialogAD_Rank(eLHABCDS.B.no,DRank(),DialogEnum.RANK_MY.no)
            "ATK_MY" -> changeAtkDef(eMyOrVs.MY)
            "DEF_MY" -> changeAtkDef(eMyOrVs.MY)
            "BATK_MY" -> startTenKeyAD(ePokeDex.ATK.no,eTenKeyStatus.A,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.ATK.no],eMyOrVs.MY,"0")
            "BDEF_MY" -> startTenKeyAD(ePokeDex.DEF.no,eTenKeyStatus.B,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.DEF.no],eMyOrVs.MY,"0")
            "BHP_MY" -> {
                // HP base value uses status H and type BV, which reflectTKInput routes to pokeDexs
                // at ePokeDex.HP.
                startTenKeyAD(ePokeDex.HP.no,eTenKeyStatus.H,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.HP.no],eMyOrVs.MY,"0")
            }
            "EHP_MY" -> startTenKeyAD(ePokeRegi.EV_HP.no,eTenKeyStatus.H,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.EV_HP.no],eMyOrVs.MY,"0")
            "BSPD_MY" -> {
                // Speed base value; like the other B buttons, the initial value string must parse
                // as Int in startTenKeyAD.
                startTenKeyAD(ePokeDex.SPEED.no,eTenKeyStatus.S,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.MY.no][ePokeDex.SPEED.no],eMyOrVs.MY,"0")
            }
            "RSPATK_MY" -> startDialogAD_Rank(eLHABCDS.C.no,DRank(),DialogEnum.RANK_MY.no)
            "RSPDEF_MY" -> startDialogAD_Rank(eLHABCDS.D.no,DRank(),DialogEnum.RANK_MY.no)
            "GMAX_MY" -> changeGMAX(eMyOrVs.MY)
            "DYNAMAX_MY" -> changeDynamax(eMyOrVs.MY)

            "IHP_VS" -> startTenKeyAD(ePokeRegi.IV_HP.no,eTenKeyStatus.H,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_HP.no],eMyOrVs.VS,"0")
            "RSPD_VS" -> startDialogAD_Rank(eLHABCDS.S.no,DRank(),DialogEnum.RANK_VS.no)
            "IATK_VS" -> startTenKeyAD(ePokeRegi.IV_ATK.no,eTenKeyStatus.A,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_ATK.no],eMyOrVs.VS,"0")
            "IDEF_VS" -> startTenKeyAD(ePokeRegi.IV_DEF.no,eTenKeyStatus.B,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_DEF.no],eMyOrVs.VS,"0")
            "SHP_VS" -> startTenKeyAD(eLHABCDS.H.no,eTenKeyStatus.H,eTenKeyType.TWO_SV,dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.H.no].toInt().toString(),eMyOrVs.VS,"0")
            "NATU_VS" -> startDialog(DNature(),DialogEnum.NATURE_AD_VS.no)    //性格補正ダイアログ起動
            "SPD_VS" -> startPopup(context, PSpdComp::class.java,PopupCode().AD_Spd_Comp,"0",AD_ButtonEnum.SPD_VS.no)
            "SATK_VS" -> startTenKeyAD(eLHABCDS.A.no,eTenKeyStatus.A,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.A.no].toInt().toString(),eMyOrVs.VS,"0")
            "SDEF_VS" -> startTenKeyAD(eLHABCDS.B.no,eTenKeyStatus.B,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.B.no].toInt().toString(),eMyOrVs.VS,"0")
            "ESPATK_VS" -> startTenKeyAD(ePokeRegi.EV_SP_ATK.no,eTenKeyStatus.C,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_SP_ATK.no],eMyOrVs.VS,"0")
            "ESPDEF_VS" -> startTenKeyAD(ePokeRegi.EV_SP_DEF.no,eTenKeyStatus.D,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_SP_DEF.no],eMyOrVs.VS,"0")
            "ISPD_VS" -> startTenKeyAD(ePokeRegi.IV_SPEED.no,eTenKeyStatus.S,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_SPEED.no],eMyOrVs.VS,"0")
            "ITEM_VS" -> startPopup(context,PSearch::class.java,PopupCode().AD_ITEM,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.POKEDEX_ADRESS.no],AD_ButtonEnum.ITEM_VS.no)
            "IUSE_VS" -> useItem(aEBName)
            "EATK_VS" -> startTenKeyAD(ePokeRegi.EV_ATK.no,eTenKeyStatus.A,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_ATK.no],eMyOrVs.VS,"0")
            "SSPD_VS" -> startTenKeyAD(eLHABCDS.S.no,eTenKeyStatus.S,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.S.no].toInt().toString(),eMyOrVs.VS,"0")
            "EDEF_VS" -> startTenKeyAD(ePokeRegi.EV_DEF.no,eTenKeyStatus.B,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_DEF.no],eMyOrVs.VS,"0")
            "SSPATK_VS" -> startTenKeyAD(eLHABCDS.C.no,eTenKeyStatus.C,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.C.no].toInt().toString(),eMyOrVs.VS,"0")
            "SSPDEF_VS" -> startTenKeyAD(eLHABCDS.D.no,eTenKeyStatus.D,eTenKeyType.SV,dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.D.no].toInt().toString(),eMyOrVs.VS,"0")
            "ESPD_VS" -> startTenKeyAD(ePokeRegi.EV_SPEED.no,eTenKeyStatus.S,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_SPEED.no],eMyOrVs.VS,"0")
            "ABIL_VS" -> startPopup(context,PSearch::class.java,PopupCode().AD_ABIL,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.POKEDEX_ADRESS.no],AD_ButtonEnum.ABIL_VS.no)
            "AUSE_VS" -> useAbil(aEBName)
            "COMMANDER_VS" -> useAbil(aEBName)
            "BSPATK_VS" -> startTenKeyAD(ePokeDex.SP_ATK.no,eTenKeyStatus.C,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.SP_ATK.no],eMyOrVs.VS,"0")
            "BSPDEF_VS" -> startTenKeyAD(ePokeDex.SP_DEF.no,eTenKeyStatus.D,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.SP_DEF.no],eMyOrVs.VS,"0")
            "ISPATK_VS" -> startTenKeyAD(ePokeRegi.IV_SP_ATK.no,eTenKeyStatus.C,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_SP_ATK.no],eMyOrVs.VS,"0")
            "ISPDEF_VS" -> startTenKeyAD(ePokeRegi.IV_SP_DEF.no,eTenKeyStatus.D,eTenKeyType.IV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.IV_SP_DEF.no],eMyOrVs.VS,"0")
            "GLAIVE_RUSH_VS" -> useGlaveRush(eMyOrVs.VS)
            "FORM_VS" -> changeFormMega(eMyOrVs.VS)
            "HP_VS" -> startDialog(DHP(), DialogEnum.HP_AD.no)
            "TERA_TYPE_USE_VS" -> useTeraType(eMyOrVs.VS)
            "ATYPE_VS" -> startDialogTypeChange(DChangeType_1_2(), eMyOrVs.VS, DialogEnum.TYPECHANGE_1_2_AD_VS)
            "TERASTAL_VS" -> startDialogTypeChange(DChangeType_1_2(), eMyOrVs.VS, DialogEnum.TYPECHANGE_TERASTAL_VS)
            "RATK_VS" -> startDialogAD_Rank(eLHABCDS.A.no,DRank(),DialogEnum.RANK_VS.no)    //ランク補正ダイアログ起動
            "RDEF_VS" -> startDialogAD_Rank(eLHABCDS.B.no,DRank(),DialogEnum.RANK_VS.no)    //ランク補正ダイアログ起動
            "ATK_VS" -> changeAtkDef(eMyOrVs.VS)
            "DEF_VS" -> changeAtkDef(eMyOrVs.VS)
            "BATK_VS" -> startTenKeyAD(ePokeDex.ATK.no,eTenKeyStatus.A,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.ATK.no],eMyOrVs.VS,"0")
            "BDEF_VS" -> startTenKeyAD(ePokeDex.DEF.no,eTenKeyStatus.B,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.DEF.no],eMyOrVs.VS,"0")
            "BHP_VS" -> {
                // Same routing as BHP_MY but reads and writes the VS dex row.
                startTenKeyAD(ePokeDex.HP.no,eTenKeyStatus.H,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.HP.no],eMyOrVs.VS,"0")
            }
            "EHP_VS" -> startTenKeyAD(ePokeRegi.EV_HP.no,eTenKeyStatus.H,eTenKeyType.EV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.EV_HP.no],eMyOrVs.VS,"0")
            "BSPD_VS" -> {
                // Same routing as BSPD_MY for the VS side.
                startTenKeyAD(ePokeDex.SPEED.no,eTenKeyStatus.S,eTenKeyType.BV,dP.pokeDexs[eMyOrVs.VS.no][ePokeDex.SPEED.no],eMyOrVs.VS,"0")
            }
            "RSPATK_VS" -> startDialogAD_Rank(eLHABCDS.C.no,DRank(),DialogEnum.RANK_VS.no)    //ランク補正ダイアログ起動
            "RSPDEF_VS" -> startDialogAD_Rank(eLHABCDS.D.no,DRank(),DialogEnum.RANK_VS.no)    //ランク補正ダイアログ起動
            "GMAX_VS" -> changeGMAX(eMyOrVs.VS)
            "DYNAMAX_VS" -> changeDynamax(eMyOrVs.VS)


            "MY_OR_VS" -> changeMyOrVs()
            "ZMOVE" -> changeZMove()
            "MULTI" -> changemulti()
            "CRITICAL" -> changeCritical()
            "DETAIL0" -> startPopup(context,PDetail::class.java,PopupCode().AD_DETAIL,"0",AD_ButtonEnum.DETAIL0.no)
            "DETAIL1" -> startPopup(context,PDetail::class.java,PopupCode().AD_DETAIL,"1",AD_ButtonEnum.DETAIL1.no)
            "DETAIL2" -> startPopup(context,PDetail::class.java,PopupCode().AD_DETAIL,"2",AD_ButtonEnum.DETAIL2.no)
            "DETAIL3" -> startPopup(context,PDetail::class.java,PopupCode().AD_DETAIL,"3",AD_ButtonEnum.DETAIL3.no)
            "POKE_MY" -> startPopup(context,PSearch::class.java,PopupCode().AD_POKE,"0",AD_ButtonEnum.POKE_MY.no)
            "MOVES" -> startPopup(context,PMoves::class.java,PopupCode().AD_MOVES,"0",AD_ButtonEnum.MOVES.no)
            "POKE_VS" -> startPopup(context,PSearch::class.java,PopupCode().AD_POKE,"0",AD_ButtonEnum.POKE_VS.no)
            "POW0" -> startTenKeyAD(0, eTenKeyStatus.M,eTenKeyType.MOVE_1,"0",dP.myOrVs, d12s[0].move.no_Final)
            "POW1" -> startTenKeyAD(1, eTenKeyStatus.M,eTenKeyType.MOVE_1,"1",dP.myOrVs,d12s[1].move.no_Final)
            "POW2" -> startTenKeyAD(2, eTenKeyStatus.M,eTenKeyType.MOVE_1,"2",dP.myOrVs,d12s[2].move.no_Final)
            "POW3" -> startTenKeyAD(3, eTenKeyStatus.M,eTenKeyType.MOVE_1,"3",dP.myOrVs,d12s[3].move.no_Final)
            "USE0" -> useMove(aEBName)
            "MOVE0" -> startPopup(context,PSearch::class.java,PopupCode().AD_MOVE,"0",AD_ButtonEnum.MOVE0.no)

            "USE1" -> useMove(aEBName)
            "MOVE1" -> startPopup(context,PSearch::class.java,PopupCode().AD_MOVE,"0",AD_ButtonEnum.MOVE1.no)

            "USE2" -> useMove(aEBName)
            "MOVE2" -> startPopup(context,PSearch::class.java,PopupCode().AD_MOVE,"0",AD_ButtonEnum.MOVE2.no)

            "USE3" -> useMove(aEBName)
            "MOVE3" -> startPopup(context,PSearch::class.java,PopupCode().AD_MOVE,"0",AD_ButtonEnum.MOVE3.no)

            "TERRAIN" -> startDialog(DTerrain(),DialogEnum.TERRAIN.no)
            "WEATHER" -> startDialog(DWeather(),DialogEnum.WEATHER.no)
            "STATUS_RESET" -> resetAD(eDamageReset.STATUS_RESET)
            "RANK_RESET" -> resetAD(eDamageReset.RANK_RESET)
            "RESET" -> allReset()
            "TIMER_ON_OFF" -> changeTimerStartEnd()
            "MODIFIERS" -> startPopup(context, POtherModifier::class.java,PopupCode().AD_OTHER_MODIFIER,"0",AD_ButtonEnum.MODIFIERS.no)
            "LEVEL" -> startDialog(DLevelMode(), DialogEnum.LEVELMODE.no)
        }
    }

    /**
     * Recalculates on every resume, so values changed while another screen was showing are
     * reflected before the ten-key design and timer colours are refreshed.
     */
    override fun onResume() {
        super.onResume()
        damageCalculate()
        tK.setDesign()
        imageTimer.timerHidden_Color_Update(g,dP,tK.tenKeyHidden)
        // The first-info dialog appears only while the stored value is "NONE". It is overwritten
        // with "NOCOUNT" before showing, so later resumes skip it.
        if (g.getUserData(eUserData.FIRST_INFO.string) == "NONE"){
            g.setUserData(eUserData.FIRST_INFO.string,"NOCOUNT")
            startDialog(DFirstInformation(), DialogEnum.FIRST_INFO.no)
        }
    }

    //Dialogからの情報受け取り
    fun setDiaLogResult(aResult: String, requestCode: Int) {
        // requestCode picks the field to change. A result string with no matching branch leaves
        // that field as it is, and every path ends in the recalculation at the bottom.
        when (requestCode) {
            DialogEnum.TERRAIN.no -> {
                when (aResult) {
                    "ELECTRIC_TERRAIN" -> dP.terrain = eTerrain.ELECTRIC_TERRAIN
                    "PSYCHIC_TERRAIN" -> dP.terrain = eTerrain.PSYCHIC_TERRAIN
                    "NONE" -> dP.terrain = eTerrain.NONE
                    "MISTY_TERRAIN" -> dP.terrain = eTerrain.MISTY_TERRAIN
                    "GRASSY_TERRAIN" -> dP.terrain = eTerrain.GRASSY_TERRAIN
                }
                // Only the switch to electric terrain rewrites a QUARK_DRIVE ability, for both
                // sides, with the value from getQuarkDriveChanged; other terrains leave ABIL
                // unchanged.
                if (dP.terrain == eTerrain.ELECTRIC_TERRAIN) {
                    if (dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] == eUseAbil.QUARK_DRIVE.adress.toString())
                        dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(dP, eMyOrVs.MY)
                    if (dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] == eUseAbil.QUARK_DRIVE.adress.toString())
                        dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(dP, eMyOrVs.VS)
                }
            }
            DialogEnum.WEATHER.no -> {
                when (aResult) {
                    "DELTA_STREAM" -> dP.weather = eWeather.DELTA_STREAM
                    "PRIMORDIAL_SEA" -> dP.weather = eWeather.PRIMORDIAL_SEA
                    "HAIL" -> dP.weather = eWeather.HAIL
                    "NONE" -> dP.weather = eWeather.NONE
                    "SANDSTORM" -> dP.weather = eWeather.SANDSTORM
                    "SUNNY_DAY" -> dP.weather = eWeather.SUNNY_DAY
                    "RAIN_DANCE" -> dP.weather = eWeather.RAIN_DANCE
                    "DESOLATE_LAND" -> dP.weather = eWeather.DESOLATE_LAND
                }
                // Sun and desolate land both rewrite a PROTOSYNTHESIS ability on either side via
                // getProtosynthesisChanged; any other weather leaves ABIL unchanged.
                if (dP.weather == eWeather.SUNNY_DAY || dP.weather == eWeather.DESOLATE_LAND) {
                    if (dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS.adress.toString())
                        dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(dP, eMyOrVs.MY)
                    if (dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS.adress.toString())
                        dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(dP, eMyOrVs.VS)
                }
            }
            // Matches the result against each DNature_ButtonEnum name and stores the enum's no as
            // a string; if no name matches, the nature stays as it was.
            DialogEnum.NATURE_AD_MY.no -> {
                DNature_ButtonEnum.values().forEach {
                    if (it.toString() == aResult) dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.NATURE.no] = it.no.toString()
                }
            }
            DialogEnum.NATURE_AD_VS.no -> {
                DNature_ButtonEnum.values().forEach {
                    if (it.toString() == aResult) dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.NATURE.no] = it.no.toString()
                }
            }
            // Flat modes and NOLIMIT only store the mode in user data. The CHAMGE results open the
            // level ten-key for that side instead, and damageCalculate below runs before the new
            // level is entered.
            DialogEnum.LEVELMODE.no -> {
                when (aResult) {
                    "NOLIMIT" -> g.setUserData(eUserData.LEVEL_MODE.string, eLevelMode.NOLIMIT.string)
                    "CHAMGE_MY" -> startTenKeyAD(ePokeRegi.LEVEL.no,eTenKeyStatus.L,eTenKeyType.LV,dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.LEVEL.no],eMyOrVs.MY,"0")
                    "CHAMGE_VS" -> startTenKeyAD(ePokeRegi.LEVEL.no,eTenKeyStatus.L,eTenKeyType.LV,dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.LEVEL.no],eMyOrVs.VS,"0")
                    "FLAT100" -> g.setUserData(eUserData.LEVEL_MODE.string, eLevelMode.FLAT100.string)
                    "FLAT1" -> g.setUserData(eUserData.LEVEL_MODE.string, eLevelMode.FLAT1.string)
                    "FLAT5" -> g.setUserData(eUserData.LEVEL_MODE.string, eLevelMode.FLAT5.string)
                    "UNDER50" -> g.setUserData(eUserData.LEVEL_MODE.string, eLevelMode.UNDER50.string)
                    "FLAT50" -> g.setUserData(eUserData.LEVEL_MODE.string, eLevelMode.FLAT50.string)
                }
                // Remaining HP of both sides is set to unset (0.0), so the recalculation refills
                // it with the max HP under the new level setting.
                dP.tkAbleSHP[eMyOrVs.MY.no] = 0.0
                dP.tkAbleSHP[eMyOrVs.VS.no] = 0.0
            }
            // Reloads dP from g before the shared recalculation.
            DialogEnum.HP_AD.no -> {
                dP = g.damageParameter
                aResult == "USE_LEFTOVERS"
                aResult == "DITTO"
                aResult == "HP_RESET"
            }
            // The request code decides the side; the rank slot comes from rankInputArrayNo set
            // when the dialog opened.
            DialogEnum.RANK_MY.no, DialogEnum.RANK_VS.no -> {
                val myOrVs = if (requestCode == DialogEnum.RANK_VS.no) {
                    eMyOrVs.VS
                } else {
                    eMyOrVs.MY
                }
                // Stores an absolute rank from -6 to +6. For example "MINUS2" sets the chosen slot
                // to -2.0 whatever it was before.
                when (aResult) {
                    "PLUS6" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = 6.0
                    "PLUS5" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = 5.0
                    "PLUS4" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = 4.0
                    "PLUS3" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = 3.0
                    "PLUS2" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = 2.0
                    "PLUS1" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = 1.0
                    "PLUS_MINUS0" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = 0.0
                    "MINUS1" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = -1.0
                    "MINUS2" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = -2.0
                    "MINUS3" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = -3.0
                    "MINUS4" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = -4.0
                    "MINUS5" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = -5.0
                    "MINUS6" -> dP.rankDoubles[myOrVs.no][rankInputArrayNo] = -6.0
                }
            }
            // No field changes; only the recalculation below runs.
            DialogEnum.FIRST_INFO.no -> {
            }
        }
        // Single recalculation point for all dialog results.
        damageCalculate()
    }

    /**
     * Applies a move's effect on dP through makeUse, using the final move number of the matching
     * result slot. USE0 to USE3 come from the USE buttons and MOVE00 to MOVE11 from the MOVES
     * popup result.
     */
    fun useMove(aEBName: String) {
        // Closes an open ten-key first so its panels are hidden before the state changes.
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        when (aEBName) {
            "USE0" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[0].move.no_Final.toInt())
            "USE1" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[1].move.no_Final.toInt())
            "USE2" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[2].move.no_Final.toInt())
            "USE3" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[3].move.no_Final.toInt())
            "MOVE00" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[0].move.no_Final.toInt())
            "MOVE01" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[1].move.no_Final.toInt())
            "MOVE02" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[2].move.no_Final.toInt())
            "MOVE03" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[3].move.no_Final.toInt())
            "MOVE04" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[4].move.no_Final.toInt())
            "MOVE05" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[5].move.no_Final.toInt())
            "MOVE06" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[6].move.no_Final.toInt())
            "MOVE07" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[7].move.no_Final.toInt())
            "MOVE08" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[8].move.no_Final.toInt())
            "MOVE09" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[9].move.no_Final.toInt())
            "MOVE10" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[10].move.no_Final.toInt())
            "MOVE11" -> dP = makeUse.useMove_UpdateDp(g, dP, d12s[11].move.no_Final.toInt())
        }
        // Recalculates even when the name matched no branch and dP was not replaced.
        damageCalculate()
    }

    /**
     * Applies the held item of the chosen side via makeUse and recalculates. Any other name only
     * recalculates.
     */
    fun useItem(aEBName: String) {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        if (aEBName == "IUSE_MY") {
            dP = makeUse.useItem_UpdateDp(dP, 0, eMyOrVs.MY)
        } else if (aEBName == "IUSE_VS") {
            dP = makeUse.useItem_UpdateDp(dP, 0, eMyOrVs.VS)
        }
        damageCalculate()
    }

    /**
     * COMMANDER buttons pass the fixed ability number 282. AUSE passes the side's current ABIL
     * parsed with toInt, which throws NumberFormatException if ABIL is not numeric.
     */
    fun useAbil(aEBName: String) {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        when(aEBName){
            "COMMANDER_MY" -> dP = makeUse.useAbil_UpdateDp(g,dP, 282,eMyOrVs.MY)
            "COMMANDER_VS" -> dP = makeUse.useAbil_UpdateDp(g,dP, 282,eMyOrVs.VS)
            "AUSE_MY" -> dP = makeUse.useAbil_UpdateDp(g,dP, dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no].toInt(),eMyOrVs.MY)
            "AUSE_VS" -> dP = makeUse.useAbil_UpdateDp(g,dP, dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no].toInt(),eMyOrVs.VS)
        }
        damageCalculate()
    }

    /**
     * Toggles the timer and refreshes texts, canvas and timer colours without recalculating
     * damage.
     */
    fun changeTimerStartEnd() {
        dP.changeTimerOnOff()
        imageTimer.changeTimerOnOff(dP.timerIsOn)
        aD_Text.tenKey_BV_IV_EV_Hidden(dP, d12s, tK.tenKeyHidden)
        aD_Canvas.setDesign(g)
        imageTimer.timerHidden_Color_Update(g,dP,tK.tenKeyHidden )
    }

    /**
     * Steps the side to its next form using the ability held before mega evolution. The dex row is
     * then reloaded from the new regi's POKEDEX_ADRESS, so the regi must be set first.
     */
    fun changeFormMega(aEMyOrVs:eMyOrVs) {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        val megaPokeRegi = makeFormMega.nextPokeRegi(g,dP.pokeDexs[aEMyOrVs.no],dP.pokeRegis[aEMyOrVs.no],dP.getBeforeMegaAbility(aEMyOrVs))
        dP.setPokeRegi_andReset_Mega(megaPokeRegi,aEMyOrVs)
        dP.setPokeDex_andReset_byAdress(g, dP.pokeRegis[aEMyOrVs.no][ePokeRegi.POKEDEX_ADRESS.no],aEMyOrVs)

        //フォルム変化でHPが変わるものは、次の計算でHPを調整する
        val adress = dP.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no]
        // Ability "93" or one of the listed dex addresses marks the form change as one that alters
        // max HP, so damageCalculate moves remaining HP by the difference.
        if (dP.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] == "93" || adress == "815" || adress == "816" || adress == "817"  || adress == "919"){
            megaForm_HPChange_Flag = true
            megaForm_HPChange_EMyOrVs = aEMyOrVs
        }
        damageCalculate()
    }

    /**
     * Terastal can be used once per side while teraTypeUseAble is true; otherwise nothing happens
     * and no recalculation runs.
     */
    fun useTeraType(aEMyOrVs: eMyOrVs) {
        if (dP.teraTypeUseAble[aEMyOrVs.no] == true){
            dP.teraTypeUseAble[aEMyOrVs.no] = false
            // Tera type is taken from the regi CIRCLE entry, converted with getString_To_eType.
            // The two form checks then run in this order.
            dP.terastal[aEMyOrVs.no] = getString_To_eType(dP.pokeRegis[aEMyOrVs.no][ePokeRegi.CIRCLE.no])
            dP = ogerponTerastal.checkAndUse(dP, aEMyOrVs)
            checkTerapagosTerastal(aEMyOrVs)
            damageCalculate()
        }
    }

    /**
     * Only dex address "1202" terastallised as STELLAR changes form; it also flags the HP shift
     * for the next damageCalculate.
     */
    fun checkTerapagosTerastal(aEMyOrVs: eMyOrVs){
        if (dP.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1202" && dP.terastal[aEMyOrVs.no] == eType.STELLAR){
            dP = terapagosTerastal.changeForm(g, dP, aEMyOrVs)
            megaForm_HPChange_Flag = true
            megaForm_HPChange_EMyOrVs = aEMyOrVs
        }
    }

    /**
     * Toggles dynamax for the given side but clears the move-power override flags of the attacking
     * side dP.myOrVs, so entered powers are dropped.
     */
    fun changeDynamax(aEMyOrVs: eMyOrVs) {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        if (dP.dynamaxFlag[aEMyOrVs.no] == false) {
            dP.dynamaxFlag[aEMyOrVs.no] = true
        } else {
            dP.dynamaxFlag[aEMyOrVs.no] = false
        }
        for (i in 0..11) {
            dP.tkAbleMove_InputFlags[dP.myOrVs.no][i] = false
        }
        damageCalculate()
    }

    /**
     * Flips the post-glaive-rush flag of the side; any non-boolean branch is unreachable since the
     * array is compared with true and false.
     */
    fun useGlaveRush(aEMyOrVs: eMyOrVs) {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        if (dP.glave_rush_after_flag[aEMyOrVs.no] == false) {
            dP.glave_rush_after_flag[aEMyOrVs.no] = true
        } else if (dP.glave_rush_after_flag[aEMyOrVs.no] == true) {
            dP.glave_rush_after_flag[aEMyOrVs.no] = false
        }
        damageCalculate()
    }

    /**
     * GMAX and dynamax move together. Turning GMAX off also clears dynamax even if dynamax was on
     * before GMAX.
     */
    fun changeGMAX(aEMyOrVs: eMyOrVs) {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        if (dP.gMaxFlag[aEMyOrVs.no] == false) {
            dP.gMaxFlag[aEMyOrVs.no] = true
            dP.dynamaxFlag[aEMyOrVs.no] = true
        } else {
            dP.gMaxFlag[aEMyOrVs.no] = false
            dP.dynamaxFlag[aEMyOrVs.no] = false
        }
        // Attacker's override flags are cleared because max-move powers differ from the entered
        // values.
        for (i in 0..11) {
            dP.tkAbleMove_InputFlags[dP.myOrVs.no][i] = false
        }

        damageCalculate()
    }

    /**
     * Swaps which side attacks. Both atk/def swap flags and the g values at indices 0 and 1 are
     * reset, so per-direction settings do not carry over.
     */
    fun changeMyOrVs() {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        if (dP.myOrVs == eMyOrVs.MY) {
            dP.myOrVs = eMyOrVs.VS
        } else if (dP.myOrVs == eMyOrVs.VS) {
            dP.myOrVs = eMyOrVs.MY
        }
        dP.atkDefChangeFlag[eMyOrVs.MY.no] = false
        dP.atkDefChangeFlag[eMyOrVs.VS.no] = false
        g.resetAddD12Values(0)
        g.resetAddD12Values(1)
        damageCalculate()
    }

    /**
     * Toggles Z-move and drops the attacker's override powers. damageCalculate turns the flag back
     * off unless the generation setting is USUM.
     */
    fun changeZMove() {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        dP.zMoveFlag = !dP.zMoveFlag
        for (i in 0..11) {
            dP.tkAbleMove_InputFlags[dP.myOrVs.no][i] = false
        }
        damageCalculate()
    }

    /**
     * Flips the critical-hit flag and recalculates.
     */
    fun changeCritical() {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        if (dP.critical == false) {
            dP.critical = true
        } else if (dP.critical == true) {
            dP.critical = false
        }
        damageCalculate()
    }

    /**
     * Closes the ten-key, then performs a full reset, which also recalculates through resetAD.
     */
    fun allReset() {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        resetAD(eDamageReset.ALL_RESET)
    }

    /**
     * Flips the double-battle flag and recalculates.
     */
    fun changemulti() {
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        if (dP.doubleBattle == false) {
            dP.doubleBattle = true
        } else if (dP.doubleBattle == true) {
            dP.doubleBattle = false
        }
        damageCalculate()
    }

    /**
     * Flips the per-side atk/def swap flag; changeMyOrVs clears both sides' flags again.
     */
    fun changeAtkDef(aEMyOrVs: eMyOrVs) {
        dP.atkDefChangeFlag[aEMyOrVs.no] = if (dP.atkDefChangeFlag[aEMyOrVs.no] == false) {
            true
        } else {
            false
        }
        damageCalculate()
    }

    /**
     * rankInputArrayNo must be stored before the dialog shows because setDiaLogResult reads it
     * when the result arrives.
     */
    fun startDialogAD_Rank(arrayNo:Int,aDiaLog: DialogFragment, aRequestCode: Int) {
        rankInputArrayNo = arrayNo
        startDialog(aDiaLog, aRequestCode)
    }

    /**
     * Records the side and passes the DialogEnum number both as the bundle entry "DialogEnumNo"
     * and as the target request code. The dialog can then return its result to
     * setDiaLogResultTypeChange with that code.
     */
    fun startDialogTypeChange(aDialog: DialogFragment, aEMyOrVs:eMyOrVs, aDialogEnum: DialogEnum){
        if (!tK.tenKeyHidden) setAllButtonsTextsHiddenTrue()
        pTypeChange_1_2_myOrVs = aEMyOrVs

        val args = Bundle()
        if (pTypeChange_1_2_myOrVs == eMyOrVs.MY) {
            args.putInt("DialogEnumNo",aDialogEnum.no)
            aDialog.setTargetFragment(this, aDialogEnum.no)
        } else if (pTypeChange_1_2_myOrVs == eMyOrVs.VS) {
            args.putInt("DialogEnumNo",aDialogEnum.no)
            aDialog.setTargetFragment(this, aDialogEnum.no)
        }
        aDialog.arguments = args
        aDialog.show(parentFragmentManager, "TAG")
    }

    /**
     * A result applies only when the recorded side and the request code match; otherwise only the
     * recalculation runs.
     */
    fun setDiaLogResultTypeChange(aEType1: eType,requestCode: Int){
        // A 1_2 type change sets the first type to the chosen type and clears the second to NONE,
        // making the side single-typed.
        if (pTypeChange_1_2_myOrVs == eMyOrVs.MY && requestCode == DialogEnum.TYPECHANGE_1_2_AD_MY.no) {
            dP.om.type_1_2_Changes[eMyOrVs.MY.no][0] = aEType1
            dP.om.type_1_2_Changes[eMyOrVs.MY.no][1] = eType.NONE
        } else if (pTypeChange_1_2_myOrVs == eMyOrVs.VS && requestCode == DialogEnum.TYPECHANGE_1_2_AD_VS.no) {        //相手側変更の時の処理
            dP.om.type_1_2_Changes[eMyOrVs.VS.no][0] = aEType1
            dP.om.type_1_2_Changes[eMyOrVs.VS.no][1] = eType.NONE
        }else if (pTypeChange_1_2_myOrVs == eMyOrVs.MY && requestCode == DialogEnum.TYPECHANGE_TERASTAL_MY.no) {   //テラスタル
            // Ogerpon's check runs only when the chosen tera type differs from the current one,
            // and before the new type is stored. Terapagos's check runs after the type is stored.
            if (dP.terastal[eMyOrVs.MY.no] != aEType1) dP = ogerponTerastal.checkAndUse(dP, eMyOrVs.MY)
            dP.terastal[eMyOrVs.MY.no] = aEType1
            checkTerapagosTerastal(eMyOrVs.MY)
        } else if (pTypeChange_1_2_myOrVs == eMyOrVs.VS && requestCode == DialogEnum.TYPECHANGE_TERASTAL_VS.no) {
            if (dP.terastal[eMyOrVs.VS.no] != aEType1) dP = ogerponTerastal.checkAndUse(dP, eMyOrVs.VS)
            dP.terastal[eMyOrVs.VS.no] = aEType1
            checkTerapagosTerastal(eMyOrVs.VS)
        }
        damageCalculate()
    }

    /**
     * Only defers to the base design; the component-specific refreshes happen in damageCalculate
     * and the ten-key methods.
     */
    override fun setDesign() {
        super.setDesign()
    }

    //Popupからの結果受け取り
    override fun onActivityResult(buttonNo: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(buttonNo, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && intent != null) {
            when (buttonNo) {
                AD_ButtonEnum.MOVE0.no -> dP.pokeRegis[dP.myOrVs.no][ePokeRegi.MOVE00.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
                AD_ButtonEnum.MOVE1.no -> dP.pokeRegis[dP.myOrVs.no][ePokeRegi.MOVE01.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
                AD_ButtonEnum.MOVE2.no -> dP.pokeRegis[dP.myOrVs.no][ePokeRegi.MOVE02.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
                AD_ButtonEnum.MOVE3.no -> dP.pokeRegis[dP.myOrVs.no][ePokeRegi.MOVE03.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
                // A chosen entry is loaded through setPokemonData_byPopup, which picks how to read
                // it from the stored search mode.
                AD_ButtonEnum.POKE_MY.no -> setPokemonData_byPopup(intent.extras!!.getString(PopupCode().RETURN).toString(), eMyOrVs.MY)
                AD_ButtonEnum.POKE_VS.no -> setPokemonData_byPopup(intent.extras!!.getString(PopupCode().RETURN).toString(), eMyOrVs.VS)
                AD_ButtonEnum.ABIL_MY.no -> dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
                AD_ButtonEnum.ABIL_VS.no -> dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
                AD_ButtonEnum.ITEM_MY.no -> dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ITEM.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
                AD_ButtonEnum.ITEM_VS.no -> dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ITEM.no] = intent.extras!!.getString(PopupCode().RETURN).toString()
                // The MOVES popup returns a name such as MOVE03 that useMove dispatches; this is
                // the only branch here that recalculates directly, and the others rely on the
                // recalculation in onResume.
                AD_ButtonEnum.MOVES.no -> useMove(intent.extras!!.getString(PopupCode().RETURN).toString())
            }
            //技を変えたらその技の威力入力フラグを戻す
            when (buttonNo) {
                AD_ButtonEnum.MOVE0.no -> dP.tkAbleMove_InputFlags[dP.myOrVs.no][0] = false
                AD_ButtonEnum.MOVE1.no -> dP.tkAbleMove_InputFlags[dP.myOrVs.no][1] = false
                AD_ButtonEnum.MOVE2.no -> dP.tkAbleMove_InputFlags[dP.myOrVs.no][2] = false
                AD_ButtonEnum.MOVE3.no -> dP.tkAbleMove_InputFlags[dP.myOrVs.no][3] = false
            }
        }
    }

    //テンキー起動
    fun startTenKeyAD(arrayNo:Int,aETenKeyStatus: eTenKeyStatus, aETenKeyType: eTenKeyType, aInitValue: String,aEMyorVs:eMyOrVs,aMoveNo: String){
        var tenKeyType = aETenKeyType
        //自分側か相手側か(テンキー入力で使用)
        tkReflectMyOrVs = aEMyorVs
        // aInitValue must parse as Int here: for M it is the slot index, and for other statuses it
        // is the value itself.
        val rankValueWorkInts = if (aETenKeyStatus == eTenKeyStatus.M){
            tenKeyType = makeMoveTime.getETenKeyType(dP,aMoveNo)
            arrayListOf(dP.tkAbleMovePows[dP.myOrVs.no][aInitValue.toInt()][0].toInt(),dP.tkAbleMovePows[dP.myOrVs.no][aInitValue.toInt()][1].toInt(),
            dP.tkAbleMovePows[dP.myOrVs.no][aInitValue.toInt()][2].toInt(), dP.tkAbleMovePows[dP.myOrVs.no][aInitValue.toInt()][3].toInt())
        }else{
            // Example: attacker MY, VS remaining HP 120, SHP_VS with max 155 gives [120, 155, 0,
            // 0].
            if (aETenKeyStatus == eTenKeyStatus.H && aETenKeyType == eTenKeyType.TWO_SV){
                if (dP.myOrVs.no == eMyOrVs.MY.no){
                    arrayListOf(dP.tkAbleSHP[eMyOrVs.VS.no].toInt(),aInitValue.toInt(),0,0)
                }else{
                    arrayListOf(dP.tkAbleSHP[eMyOrVs.MY.no].toInt(),aInitValue.toInt(),0,0)
                }
            }else{
                arrayListOf(aInitValue.toInt(), 0, 0, 0)
            }
        }
        // The ten-key receives the side's dex and regi rows and its L_AFTER_MODE value, which the
        // SV back-calculation later uses as the level.
        super.startTenKey(g,aETenKeyStatus,tenKeyType,rankValueWorkInts,dP.pokeDexs[aEMyorVs.no],dP.pokeRegis[aEMyorVs.no],dP.statusLHABCDSs[aEMyorVs.no][eLHABCDS.L_AFTER_MODE.no].toDouble(),aMoveNo)
        //入れる値が何番目のアレイから
        tkInputArrayNo = arrayNo
        // Components are refreshed with the ten-key's visibility so the panels behind it hide or
        // show together.
        aD_Button.tenKeyHidden(dP, d12s, tK.tenKeyHidden)
        aD_Text.tenKey_BV_IV_EV_Hidden(dP, d12s, tK.tenKeyHidden)
        aD_Canvas.tenKeyHidden(tK.tenKeyHidden)
        setDesign()
        imageTimer.timerHidden_Color_Update(g,dP,tK.tenKeyHidden )
    }


    /**
     * After the base hides the ten-key, buttons, texts, canvas and timer are refreshed with the
     * same visibility flag.
     */
    override fun setAllButtonsTextsHiddenTrue() {
        super.setAllButtonsTextsHiddenTrue()
        aD_Button.tenKeyHidden(dP, d12s, tK.tenKeyHidden)
        aD_Text.tenKey_BV_IV_EV_Hidden(dP, d12s, tK.tenKeyHidden)
        aD_Canvas.tenKeyHidden(tK.tenKeyHidden)
        setDesign()
        imageTimer.timerHidden_Color_Update(g,dP,tK.tenKeyHidden )
    }


    /**
     * After the base handles the key, a now hidden ten-key finalises its value range. TWO_SV HP
     * input uses its own update; for other HP input the side's remaining HP is reset to 0.0 so
     * damageCalculate refills it from the new max HP.
     */
    override fun tenKeyAction(aEBName: String) {
        super.tenKeyAction(aEBName)
        if (tK.tenKeyHidden){
            if (tK.getETenKeyType() == eTenKeyType.TWO_SV && tK.getETenKeyStatus() == eTenKeyStatus.H){
                tK.tenKeyUpdate_TWO_SV_HP()
            }else{
                tK.tenKeyUpdate_Max_Min()
                if (tK.getETenKeyStatus() ==eTenKeyStatus.H){
                    dP.tkAbleSHP[tkReflectMyOrVs.no] = 0.0
                }
            }
            setAllButtonsTextsHiddenTrue()
        }
        // Values are written to dP and recalculated only when the ten-key sets reflectFlag.
        if (tK.reflectFlag){
            reflectTKInput()
            damageCalculate()
        }
    }

    /**
     * The ten-key type chooses the target. LV, IV and EV overwrite one pokeRegis entry and BV one
     * pokeDexs entry. SV, and TWO_SV on HP, replace the whole regi row with one back-calculated
     * from the entered stat. Move types overwrite the four stored powers, and any other type
     * leaves dP unchanged.
     */
    override fun reflectTKInput() {
        if (tK.getETenKeyType() == eTenKeyType.LV){
            dP.pokeRegis[tkReflectMyOrVs.no][tkInputArrayNo] = tK.tKInputValueInts[0].toInt().toString()
        }else if (tK.getETenKeyType() == eTenKeyType.BV){
            dP.pokeDexs[tkReflectMyOrVs.no][tkInputArrayNo] = tK.tKInputValueInts[0].toInt().toString()
        }else if (tK.getETenKeyType() == eTenKeyType.IV){
            dP.pokeRegis[tkReflectMyOrVs.no][tkInputArrayNo] = tK.tKInputValueInts[0].toInt().toString()
        }else if (tK.getETenKeyType() == eTenKeyType.EV){
            dP.pokeRegis[tkReflectMyOrVs.no][tkInputArrayNo] = tK.tKInputValueInts[0].toInt().toString()
        }else if (tK.getETenKeyType() == eTenKeyType.SV || (tK.getETenKeyType() == eTenKeyType.TWO_SV && tK.getETenKeyStatus() == eTenKeyStatus.H)){
            //実数値から逆算したポケレジで置き換える
            dP.pokeRegis[tkReflectMyOrVs.no] = tenKey_SV_BackCalculate.makePokeRegi(g,tK.getETenKeyStatus(),tK.getETenKeyType(),tK.maxInput.toInt(),tK.minInput.toInt(),tK.tKInputValueInts,dP.pokeDexs[tkReflectMyOrVs.no],dP.pokeRegis[tkReflectMyOrVs.no],tK.afterModeLv)
            // For TWO_SV HP the first input is also stored as the side's remaining HP.
            if (tK.getETenKeyType() == eTenKeyType.TWO_SV && tK.getETenKeyStatus() == eTenKeyStatus.H) dP.tkAbleSHP[tkReflectMyOrVs.no] = tK.tKInputValueInts[0].toInt().toDouble()
        }else if (tK.getETenKeyType() == eTenKeyType.MOVE_1 || tK.getETenKeyType() == eTenKeyType.MOVE_3 || tK.getETenKeyType() == eTenKeyType.MOVE_4){
            // Old powers are kept to tell whether the input changed anything.
            val oldValues = ArrayList<Double>()
            for(i in 0..3){
                oldValues.add(dP.tkAbleMovePows[tkReflectMyOrVs.no][tkInputArrayNo][i])
                dP.tkAbleMovePows[tkReflectMyOrVs.no][tkInputArrayNo][i] = tK.tKInputValueInts[i].toInt().toDouble()
            }
            // Example: stored [90, 0, 0, 0] and input [100, 0, 0, 0] sets the override flag.
            // Identical input leaves the flag as it was rather than clearing it.
            val judge = oldValues[0] == dP.tkAbleMovePows[tkReflectMyOrVs.no][tkInputArrayNo][0] && oldValues[1] == dP.tkAbleMovePows[tkReflectMyOrVs.no][tkInputArrayNo][1] && oldValues[2] == dP.tkAbleMovePows[tkReflectMyOrVs.no][tkInputArrayNo][2] && oldValues[3] == dP.tkAbleMovePows[tkReflectMyOrVs.no][tkInputArrayNo][3]
            if(judge == false){
                dP.tkAbleMove_InputFlags[tkReflectMyOrVs.no ][tkInputArrayNo] = true
            }
        }
    }

    //テンキー表示中ならテンキーを閉じる
    override fun onBackPressed_tenKeyDone_end(): Boolean {
        if (!tK.tenKeyHidden) {
            setAllButtonsTextsHiddenTrue()
            return true
        }
        return false
    }


    //ダメージが変わった場合その都度調整、メソッドで全てする
    fun damageCalculate() {
        // Features outside the stored generation are forced off: Z-move unless USUM, dynamax
        // unless SWSH, and terastal unless SV.
        val generation = g.getUserData(eUserData.GENERATION.string)

        //世代で使えない要素を解除する
        if (generation != eGeneration.USUM.string && dP.zMoveFlag) dP.zMoveFlag = false
        if (generation != eGeneration.SWSH.string && dP.dynamaxFlag[eMyOrVs.MY.no]) dP.dynamaxFlag[eMyOrVs.MY.no] = false
        if (generation != eGeneration.SWSH.string && dP.dynamaxFlag[eMyOrVs.VS.no]) dP.dynamaxFlag[eMyOrVs.VS.no] = false

        if (generation != eGeneration.SV.string && !(dP.terastal[eMyOrVs.MY.no] == eType.NONE) ) dP.terastal[eMyOrVs.MY.no] = eType.NONE
        if (generation != eGeneration.SV.string && !(dP.terastal[eMyOrVs.VS.no] == eType.NONE) ) dP.terastal[eMyOrVs.VS.no] = eType.NONE

        //フォルム変化前のHP実数値
        val beforeHP = if (megaForm_HPChange_Flag) {
            dP.statusLHABCDSs[megaForm_HPChange_EMyOrVs.no][eLHABCDS.H.no]
        } else {
            0.0
        }
        dP.setLHABCDS(g, eMyOrVs.MY)
        dP.setLHABCDS(g, eMyOrVs.VS)
        // Example: max HP 150 becomes 180 and remaining HP 100 becomes 130. A result below 1 is
        // raised to 1 and one above 999 is cut to 999.
        if (megaForm_HPChange_Flag) {
            //HP実数値の変化分だけ残りHPを動かし、1～999に収める
            val hpDifference = dP.statusLHABCDSs[megaForm_HPChange_EMyOrVs.no][eLHABCDS.H.no] - beforeHP
            megaForm_HPChange_Flag = false
            dP.tkAbleSHP[megaForm_HPChange_EMyOrVs.no] += hpDifference
            if (dP.tkAbleSHP[megaForm_HPChange_EMyOrVs.no] < 1.0) {
                dP.tkAbleSHP[megaForm_HPChange_EMyOrVs.no] = 1.0
            } else if (dP.tkAbleSHP[megaForm_HPChange_EMyOrVs.no] > 999.0) {
                dP.tkAbleSHP[megaForm_HPChange_EMyOrVs.no] = 999.0
            }
        }
        // Final types are rebuilt after stats, using any type changes stored in dP.om.
        dP.setType_1_2_Final()
        // Recomputed from scratch on every call and set only when either side's ability is "237",
        // so it never stays on after that ability is gone.
        dP.neutralizingGasFlag = false
        if (dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] == "237" || dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] == "237") {
            dP.neutralizingGasFlag = true
        }
        // Each side's ground-contact flag is rebuilt from the current dP by checkGroundTouch.
        dP.groundTouchFlag[eMyOrVs.MY.no] = checkGroundTouch.setFlag(dP, eMyOrVs.MY)
        dP.groundTouchFlag[eMyOrVs.VS.no] = checkGroundTouch.setFlag(dP, eMyOrVs.VS)
        //残りHP未設定なら最大HPにする
        if (dP.tkAbleSHP[eMyOrVs.MY.no] == 0.0) {
            dP.tkAbleSHP[eMyOrVs.MY.no] = dP.statusLHABCDSs[eMyOrVs.MY.no][eLHABCDS.H.no]
        }
        if (dP.tkAbleSHP[eMyOrVs.VS.no] == 0.0) {
            dP.tkAbleSHP[eMyOrVs.VS.no] = dP.statusLHABCDSs[eMyOrVs.VS.no][eLHABCDS.H.no]
        }
        // Hazard damage is rebuilt only after a side's entry changed, and both flags are then
        // cleared so it runs once per change.
        if (dP.pokeChangeDamage[eMyOrVs.MY.no] == true || dP.pokeChangeDamage[eMyOrVs.VS.no] == true) {
            dP.makeSpikesStealthRockSteelSurge()
            dP.pokeChangeDamage = arrayListOf(false, false)
        }
        // New results come from the fully updated dP; the UI refresh below must follow so the
        // buttons read the new d12s.
        d12s = calculateDamageResult12.make(g, dP)
        aD_Button.tenKeyHidden(dP, d12s, tK.tenKeyHidden)
        aD_Text.tenKey_BV_IV_EV_Hidden(dP, d12s, tK.tenKeyHidden)
        aD_Canvas.tenKeyHidden(tK.tenKeyHidden)
        imagePSS.setDamageParameter(g, d12s)
        // Writing back to g keeps the shared copies current for popups and dialogs that read g.
        g.damageParameter = dP
        g.damageResult12s = d12s
        buttonClass.setLanguage(g)
        textClass.setLanguage(g)
        canvasClass.setDesign(g)
        // Tera-type buttons for both sides are redrawn from their regi rows after the language and
        // design refresh.
        aD_Button.setTeraType(g, dP.pokeRegis[eMyOrVs.MY.no], aD_Button.getPokeButtonNoMy())
        aD_Button.setTeraType(g, dP.pokeRegis[eMyOrVs.VS.no], aD_Button.getPokeButtonNoVs())
    }

    //Popupで選んだポケモンを設定する
    fun setPokemonData_byPopup(aPopupResult: String, aEMyOrVs: eMyOrVs) {
        val pokemonSearch = g.getUserData(eUserData.POKEMON_SEARCH_RESULT.string)
        if (pokemonSearch == ePokemonSearch.BLANK.string) {
            dP.setPokeDex_andReset_byAdress(g, aPopupResult, aEMyOrVs)
            dP.setPokeRegi_andReset_Zero(g, aPopupResult, aEMyOrVs, dP.pokeDexs[aEMyOrVs.no])
        } else if (pokemonSearch == ePokemonSearch.REGISTERED.string) {
            dP.setPokeRegi_andReset_byAdress(g, aPopupResult, aEMyOrVs)
            dP.setPokeDex_andReset_byAdress(g, dP.pokeRegis[aEMyOrVs.no][ePokeRegi.POKEDEX_ADRESS.no], aEMyOrVs)
        } else if (pokemonSearch == ePokemonSearch.TEAM.string) {
            val (teamPokeDex, teamPokeRegi) = g.resultParameter.getTeamPokeArray(aPopupResult)
            dP.setPokeDex_Regi_andReset_byTeamInput(teamPokeDex, teamPokeRegi, aEMyOrVs)
        }
        // setNewPokeDpReset runs after loading, so per-side state is reset for the new entry
        // before the weather and terrain checks.
        dP.setNewPokeDpReset(aEMyOrVs, g, makeMovePow)
        // A newly set entry gets the same ability rewrite the weather and terrain dialogs apply,
        // but only for the side just changed.
        if (aEMyOrVs == eMyOrVs.MY) {
            if ((dP.weather == eWeather.SUNNY_DAY || dP.weather == eWeather.DESOLATE_LAND)
                && dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS.adress.toString()) {
                dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(dP, eMyOrVs.MY)
            }
            if (dP.terrain == eTerrain.ELECTRIC_TERRAIN
                && dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] == eUseAbil.QUARK_DRIVE.adress.toString()) {
                dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(dP, eMyOrVs.MY)
            }
        }
        if (aEMyOrVs == eMyOrVs.VS) {
            if ((dP.weather == eWeather.SUNNY_DAY || dP.weather == eWeather.DESOLATE_LAND)
                && dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS.adress.toString()) {
                dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(dP, eMyOrVs.VS)
            }
            if (dP.terrain == eTerrain.ELECTRIC_TERRAIN
                && dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] == eUseAbil.QUARK_DRIVE.adress.toString()) {
                dP.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(dP, eMyOrVs.VS)
            }
        }
    }

    /**
     * The reset scope comes from eDamageReset, and the screen is recalculated afterwards.
     */
    fun resetAD(aEDReset: eDamageReset) {
        dP.resetAD(g, makeMovePow, aEDReset)
        damageCalculate()
    }
}
