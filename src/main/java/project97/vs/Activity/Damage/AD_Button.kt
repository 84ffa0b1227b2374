package project97.vs.Activity.Damage

import android.content.Context
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.Damage.Check.CheckAbilityOff
import project97.vs.Activity.Damage.Parameter.MakeMovePow
import project97.vs.Activity.Damage.Parameter.MakeUse
import project97.vs.Activity.eBType
import project97.vs.Data.MakeFormMega
import project97.vs.Data.TypeText

class AD_Button : ButtonTextBase(){

    //ボタン番号ｼﾞｬﾝﾌﾟ時に必要な情報
    var pokeButtonNo_My = 0
    var pokeButtonNo_Vs = 0

    //タイプ＋テラスタイプ状態テキスト状況
    var typeText = TypeText()

    //フォルメ＋ﾒｶﾞｼﾝｶ状態
    var mekeFormMega : MakeFormMega = MakeFormMega()

    //技の使い方/使用時のアイテム状態
    var makeUse = MakeUse()
    //技威力/振り方
    var makeMovePow = MakeMovePow()

    //確認済の特性が効かないかどうか
    var checkAbilityOff = CheckAbilityOff()

    //プラスした特性か？
    var plusAbilityText = PlusAbilityText()

    // VSボタンの作成（採番前のカウントをボタン番号にする）
    private fun makeVSButton(context:Context
                             , text:String
                             , ebName:AD_ButtonEnum
                             , ebType: eBType
                             , width:Int, posX:Int, height:Int,posY:Int){
        super.makeVSButton(context,text,ebName.toString(),ebType,width,posX,height,posY)
        ebName.setNo(this.vsButtonCount++)
    }


}
