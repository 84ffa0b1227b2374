package project97.vs.Activity.Damage

import android.view.View
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.Parameter.MakeMovePow
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData

class AD_Button(private val aAD: ActivityDamageBase, private val aId_list: ArrayList<Int>) : ButtonTextBase(aAD, aId_list) {
   private var pokeButtonNo_My = 0
   private var pokeButtonNo_Vs = 0

   private var makeMovePow = MakeMovePow()

   override fun startTenKey(aButtonName: String) {
      super.startTenKey(aButtonName)
   }

   //自分と相手の能力の数値の表示、非表示を決める
   fun tenKeyHidden(aDp: DamageParameter, aD12s: ArrayList<DamageResult12>, aTenKeyHidden: Boolean){
      var myVisibility: Int
      var vsVisibility: Int
      if(aDp.myOrVs == eMyOrVs.VS){
         myVisibility = View.GONE
         vsVisibility = View.VISIBLE
      }else{
         myVisibility = View.VISIBLE
         vsVisibility = View.GONE
      }

      // テンキーを隠さないときは、すべての能力ボタンとタイマー側のボタンを消す
      val timerVisibility: Int
      if(aTenKeyHidden){
         timerVisibility = View.VISIBLE
         setButtonsHidden(AD_ButtonEnum.TIMER_ON_OFF.no, View.VISIBLE)
      }else{
         timerVisibility = View.GONE
         myVisibility = View.GONE
         vsVisibility = View.GONE
         setButtonsHidden(AD_ButtonEnum.TIMER_ON_OFF.no, View.GONE)
      }

      val vsTenKey = ArrayList<Int>()
      val myTenKey = ArrayList<Int>()
      val timerTenKey = arrayListOf(AD_ButtonEnum.LEVEL.no, AD_ButtonEnum.STATUS_RESET.no, AD_ButtonEnum.RANK_RESET.no)

      if(aDp.atkDefChangeFlag[eMyOrVs.MY.no] == false){
         myTenKey.add(AD_ButtonEnum.ATK_MY.no)
         myTenKey.add(AD_ButtonEnum.BATK_MY.no)
         myTenKey.add(AD_ButtonEnum.IATK_MY.no)
         myTenKey.add(AD_ButtonEnum.EATK_MY.no)
         myTenKey.add(AD_ButtonEnum.SATK_MY.no)
         myTenKey.add(AD_ButtonEnum.RATK_MY.no)
      }else if(aDp.atkDefChangeFlag[eMyOrVs.MY.no] == true){
         myTenKey.add(AD_ButtonEnum.DEF_MY.no)
         myTenKey.add(AD_ButtonEnum.BDEF_MY.no)
         myTenKey.add(AD_ButtonEnum.IDEF_MY.no)
         myTenKey.add(AD_ButtonEnum.EDEF_MY.no)
         myTenKey.add(AD_ButtonEnum.SDEF_MY.no)
         myTenKey.add(AD_ButtonEnum.RDEF_MY.no)
      }
      myTenKey.add(AD_ButtonEnum.BSPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.ISPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.ESPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.SSPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.RSPATK_MY.no)
      myTenKey.add(AD_ButtonEnum.SPD_MY.no)
      myTenKey.add(AD_ButtonEnum.BSPD_MY.no)
      myTenKey.add(AD_ButtonEnum.ISPD_MY.no)
      myTenKey.add(AD_ButtonEnum.ESPD_MY.no)
      myTenKey.add(AD_ButtonEnum.SSPD_MY.no)
      myTenKey.add(AD_ButtonEnum.RSPD_MY.no)

      if(aDp.atkDefChangeFlag[eMyOrVs.VS.no] == false){
         myTenKey.add(AD_ButtonEnum.DEF_VS.no)
         myTenKey.add(AD_ButtonEnum.BDEF_VS.no)
         myTenKey.add(AD_ButtonEnum.IDEF_VS.no)
         myTenKey.add(AD_ButtonEnum.EDEF_VS.no)
         myTenKey.add(AD_ButtonEnum.SDEF_VS.no)
         myTenKey.add(AD_ButtonEnum.RDEF_VS.no)
      }else if(aDp.atkDefChangeFlag[eMyOrVs.VS.no] == true){
         myTenKey.add(AD_ButtonEnum.ATK_VS.no)
         myTenKey.add(AD_ButtonEnum.BATK_VS.no)
         myTenKey.add(AD_ButtonEnum.IATK_VS.no)
         myTenKey.add(AD_ButtonEnum.EATK_VS.no)
         myTenKey.add(AD_ButtonEnum.SATK_VS.no)
         myTenKey.add(AD_ButtonEnum.RATK_VS.no)
      }
      myTenKey.add(AD_ButtonEnum.BSPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.ISPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.ESPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.SSPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.RSPDEF_VS.no)
      myTenKey.add(AD_ButtonEnum.HP_VS.no)
      myTenKey.add(AD_ButtonEnum.BHP_VS.no)
      myTenKey.add(AD_ButtonEnum.IHP_VS.no)
      myTenKey.add(AD_ButtonEnum.EHP_VS.no)
      myTenKey.add(AD_ButtonEnum.SHP_VS.no)

      if(aDp.atkDefChangeFlag[eMyOrVs.MY.no] == false){
         vsTenKey.add(AD_ButtonEnum.DEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.BDEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.IDEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.EDEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.SDEF_MY.no)
         vsTenKey.add(AD_ButtonEnum.RDEF_MY.no)
      }else if(aDp.atkDefChangeFlag[eMyOrVs.MY.no] == true){
         vsTenKey.add(AD_ButtonEnum.ATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.BATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.IATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.EATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.SATK_MY.no)
         vsTenKey.add(AD_ButtonEnum.RATK_MY.no)
      }
      vsTenKey.add(AD_ButtonEnum.HP_MY.no)
      vsTenKey.add(AD_ButtonEnum.BHP_MY.no)
      vsTenKey.add(AD_ButtonEnum.IHP_MY.no)
      vsTenKey.add(AD_ButtonEnum.EHP_MY.no)
      vsTenKey.add(AD_ButtonEnum.SHP_MY.no)
      vsTenKey.add(AD_ButtonEnum.BSPDEF_MY.no)
      vsTenKey.add(AD_ButtonEnum.ISPDEF_MY.no)
      vsTenKey.add(AD_ButtonEnum.ESPDEF_MY.no)
      vsTenKey.add(AD_ButtonEnum.SSPDEF_MY.no)
      vsTenKey.add(AD_ButtonEnum.RSPDEF_MY.no)
      if(aDp.atkDefChangeFlag[eMyOrVs.VS.no] == false){
         vsTenKey.add(AD_ButtonEnum.ATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.BATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.IATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.EATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.SATK_VS.no)
         vsTenKey.add(AD_ButtonEnum.RATK_VS.no)
      }else if(aDp.atkDefChangeFlag[eMyOrVs.VS.no] == true){
         vsTenKey.add(AD_ButtonEnum.DEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.BDEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.IDEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.EDEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.SDEF_VS.no)
         vsTenKey.add(AD_ButtonEnum.RDEF_VS.no)
      }
      vsTenKey.add(AD_ButtonEnum.BSPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.ISPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.ESPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.SSPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.RSPATK_VS.no)
      vsTenKey.add(AD_ButtonEnum.SPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.BSPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.ISPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.ESPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.SSPD_VS.no)
      vsTenKey.add(AD_ButtonEnum.RSPD_VS.no)

      for(k in myTenKey.indices){
         setButtonsHidden(myTenKey[k], myVisibility)
      }
      for(k in vsTenKey.indices){
         setButtonsHidden(vsTenKey[k], vsVisibility)
      }
      for(k in timerTenKey.indices) {
         setButtonsHidden(timerTenKey[k], timerVisibility)
      }

      //常に消す
      setButtonsHidden(AD_ButtonEnum.SPDEF_MY.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.SPATK_VS.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.SPATK_MY.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.SPDEF_VS.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.RHP_MY.no, View.GONE)
      setButtonsHidden(AD_ButtonEnum.RHP_VS.no, View.GONE)

      //ボタンの表示を変える
      for(i in 0 until 4) {
         if (!makeMovePow.check_tkAbke_ad_Button_Pow(aDp, aD12s, i)){
            setButtonsHidden(AD_ButtonEnum.POW0.no + i, View.GONE)
         }else{
            setButtonsHidden(AD_ButtonEnum.POW0.no + i, View.VISIBLE)
         }
      }
   }
   fun getPokeButtonNoMy():Int{
      return pokeButtonNo_My
   }
   fun getPokeButtonNoVs():Int{
      return pokeButtonNo_Vs
   }

   fun makeNewLine_3_6(aG: Globals, aText: String) : String{
      var text = aText
      val userData = aG.getUserData(eUserData.LANGUAGE.string)
      if(userData == eLanguage.JAPANESE.string && text.length > 3){
         val text1 = text.substring(0, 3)
         val text2 = text.substring(3, text.length)
         text = text1 + "\n" + text2


      }else if(userData == eLanguage.ENGLISH.string && text.length > 6){
         val text1 = text.substring(0, 6)
         val text2 = text.substring(6, text.length)
         text = text1 + "\n" + text2
      }
      return text
   }

   override fun setDesign(aG: Globals){
      super.setDesign(aG)
   }


}
