/*
 * Runs an on-screen numeric keypad that edits up to four integer slots of a list owned by the
 * caller. initButton builds the canvas, buttons and texts on a FrameLayout. startTenKey then sets
 * the allowed range, step sizes and starting slot for one entry type and stat. tenKeyAction maps
 * each button name to an edit of the selected slot and pushes the list to the buttons. The caller
 * reads tenKeyHidden and reflectFlag to learn when the pad closes and whether to apply the values,
 * so initButton must run before any other method that touches the canvas.
 */
package project97.vs.Data.TenKey

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import project97.vs.Data.Globals
import project97.vs.Data.MakeStatus
import project97.vs.Data.Position
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.ePokeDex

//レイアウト用のPanelクラス。
class TK{
    //インスタンス共通
    lateinit var p:Position
    /**
     * Assigned only in initButton; setDesign, startTenKey or setAllButtonsTextsHiddenTrue called
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var tK_Canvas: TK_Canvas
    var tK_Button = TK_Button()
    var tK_Text = TK_Text()
    var makeStatus = MakeStatus()
    var g = Globals()

    /**
     * Cleared at the start of every tenKeyAction and set again by TK_DONE, by any of the
     * min/max/plus/minus keys, or by a digit that overflows the last slot.
     */
    var reflectFlag = false //true=戻した値を反映する.
    //Canvas用
    private var pETenKeyStatus = eTenKeyStatus.L
    private var pETenKeyType = eTenKeyType.LV

    //TenKeyモード変数（LV,IVなど）
    var minInput =0.0
    /**
     * Set per type in startTenKey; a type that no branch handles keeps the range from the previous
     * call.
     */
    var maxInput =0.0
    private var minusInput =0.0
    private var plusInput =0.0
    var afterModeLv =0.0

    //テンキーボタン
    private var inputValueInts = arrayListOf(0,0,0,0)
    /**
     * Only meaningful for TWO_SV with status H: stays false until slot 0 is chosen, and while
     * false tenKeyUpdate_TWO_SV_HP copies slot 1 into slot 0.
     */
    private var nowHP_EditFlag = false
    var tenKeyHidden = true
    /**
     * Index into inputValueInts of the slot being edited: 0 and 1 are the two inputs, 2 and 3 the
     * third and fourth move slots.
     */
    private var choiceNo0_3 =0
    /**
     * Once the edited slot rises above this value, input moves to the next slot or the pad closes.
     */
    private var endValue = 999
    /**
     * When true, the next digit replaces the slot value instead of being appended to it.
     */
    private var firstInputFlag = false

    fun initButton(aG:Globals ,aFrameLayout: FrameLayout , aC: Context ) {
        //インスタンスの共通Global
        g = aG
        p = g.position
        //Canvas
        tK_Canvas = TK_Canvas(aC)
        tK_Canvas.setDesign(g)
        // The canvas spans the full width and the canvas height held in Globals.position.
        aFrameLayout.addView(tK_Canvas , p.allWidth, p.canvasHeight)

        //ImageButton
        tK_Button.initBase(aFrameLayout, g, aC, g.getUserData(eUserData.DESIGN.string))
        //TextView
        tK_Text.initBase(aFrameLayout, g, aC, g.getUserData(eUserData.DESIGN.string))
        //ボタンデザイン
        tK_Button.setDesign(g)
        tK_Text.setDesign(g)
        //Language
        tK_Button.setLanguage(g)
        tK_Text.setLanguage(g)

        //共通最初の設定
        setAllButtonsTextsHiddenTrue()
    }

    /**
     * Reapplies design and language to all three view groups using the Globals stored by
     * initButton.
     */
    fun setDesign(){
        this.tK_Canvas.setDesign(g)
        this.tK_Button.setDesign(g)
        this.tK_Text.setDesign(g)

        //Language
        this.tK_Button.setLanguage(g)
        this.tK_Text.setLanguage(g)
    }

    fun startTenKey(aG:Globals,aETenKeyStatus: eTenKeyStatus, aETenKeyType: eTenKeyType, aInputValueInts:ArrayList<Int>
                    , aPokeDex:ArrayList<String>, aPokeRegi:ArrayList<String> , aLv:Double ,aMoveNo:String){
        tenKeyHidden = false
        firstInputFlag =true

        pETenKeyStatus = aETenKeyStatus
        pETenKeyType = aETenKeyType
        nowHP_EditFlag = false
        // Each type carries its own overflow threshold for digit entry.
        endValue = aETenKeyType.endValue
        //モードで決まる。
        afterModeLv = aLv
        //シングル範囲決め
        if(aETenKeyType == eTenKeyType.LV){
            // LV accepts 1 to 100 and steps by 1.
            minInput = 1.0
            minusInput = -1.0
            plusInput = 1.0
            maxInput = 100.0
        }else if(aETenKeyType == eTenKeyType.BV){
            minInput = 1.0
            minusInput = -1.0
            plusInput = 1.0
            maxInput = 255.0
        }else if(aETenKeyType == eTenKeyType.IV){
            minInput = 0.0
            minusInput = -1.0
            plusInput = 1.0
            maxInput = 31.0
        }else if(aETenKeyType == eTenKeyType.EV){
            // EV steps by 8, so TK_PLUS from 248 gives 256, which then clamps to 252.
            minInput = 0.0
            minusInput = -8.0
            plusInput = 8.0
            maxInput = 252.0
        }else if(aETenKeyType == eTenKeyType.SV || aETenKeyType == eTenKeyType.TWO_SV){
            // For stat values the bounds are computed, not fixed: the maximum uses the arguments
            // "31" and "252", the minimum uses "0" and "0", and both use the level and the nature
            // modifier for that stat. Statuses other than H, A, B, C, D and S leave the bounds
            // unchanged, and the step sizes are not set in this branch.
            when(aETenKeyStatus){
                eTenKeyStatus.H->maxInput = makeStatus.getH(aPokeDex[ePokeDex.HP.no], "31", "252", afterModeLv,aPokeDex[ePokeDex.DEX_NO.no])
                eTenKeyStatus.A->maxInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.ATK.no], "31", "252", afterModeLv,aG.getNatureAtk(aPokeRegi[ePokeRegi.NATURE.no]))
                eTenKeyStatus.B->maxInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.DEF.no],"31", "252", afterModeLv,aG.getNatureDef(aPokeRegi[ePokeRegi.NATURE.no]))
                eTenKeyStatus.C->maxInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.SP_ATK.no], "31", "252", afterModeLv,aG.getNatureSpAtk(aPokeRegi[ePokeRegi.NATURE.no]))
                eTenKeyStatus.D->maxInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.SP_DEF.no], "31", "252", afterModeLv,aG.getNatureSpDef(aPokeRegi[ePokeRegi.NATURE.no]))
                eTenKeyStatus.S->maxInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.SPEED.no], "31", "252", afterModeLv,aG.getNatureSpd(aPokeRegi[ePokeRegi.NATURE.no]))
                else ->{
                }
            }
            when(aETenKeyStatus){
                eTenKeyStatus.H->minInput = makeStatus.getH(aPokeDex[ePokeDex.HP.no], "0", "0", afterModeLv,aPokeDex[ePokeDex.DEX_NO.no])
                eTenKeyStatus.A->minInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.ATK.no], "0", "0", afterModeLv,aG.getNatureAtk(aPokeRegi[ePokeRegi.NATURE.no]))
                eTenKeyStatus.B->minInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.DEF.no],"0", "0", afterModeLv,aG.getNatureDef(aPokeRegi[ePokeRegi.NATURE.no]))
                eTenKeyStatus.C->minInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.SP_ATK.no], "0", "0", afterModeLv,aG.getNatureSpAtk(aPokeRegi[ePokeRegi.NATURE.no]))
                eTenKeyStatus.D->minInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.SP_DEF.no], "0", "0", afterModeLv,aG.getNatureSpDef(aPokeRegi[ePokeRegi.NATURE.no]))
                eTenKeyStatus.S->minInput = makeStatus.getABCDS(aG,aPokeDex[ePokeDex.DEX_NO.no], aPokeDex[ePokeDex.SPEED.no], "0", "0", afterModeLv,aG.getNatureSpd(aPokeRegi[ePokeRegi.NATURE.no]))
                else ->{
                }
            }
        }else if(aETenKeyType == eTenKeyType.MOVE_1 || aETenKeyType == eTenKeyType.MOVE_3 || aETenKeyType == eTenKeyType.MOVE_4){
            // Move entries accept 0 to 999; the step sizes are not reset here.
            minInput = 0.0
            maxInput = 999.0
        }

        //渡されたリストをそのまま使う
        inputValueInts = aInputValueInts

        //use inputValueInts
        //HP調整用.inputValuesの０はInput値で１が実際の値..これは2箇所取る時も同じ。
        if(pETenKeyType == eTenKeyType.TWO_SV && pETenKeyStatus == eTenKeyStatus.H){
            // For TWO_SV HP, editing starts on slot 1, the actual value, while slot 0 holds the
            // input value.
            choiceNo0_3 = 1
        }else{
            choiceNo0_3 = 0
        }

        //パネル全：テキストセット
        tK_Button.startTenKey(minInput,minusInput,plusInput,maxInput,aETenKeyStatus,aETenKeyType,inputValueInts,aMoveNo)
        tK_Button.setLanguage(g)
        //セットテキスト「TK_」ブランク/HP/A/B/C/D/S/2箇所/技１/技３/技４/
        tK_Text.startTenKey(aETenKeyStatus,aETenKeyType,aMoveNo)
        tK_Text.setLanguage(g)

        //Canvas用
        tK_Canvas.setType_MoveNo(aETenKeyType,aETenKeyStatus,choiceNo0_3)
        //パネル全表示（初回）
        tK_Canvas.setHidden(tenKeyHidden)
    }

    /**
     * Button names not listed fall through to the empty branch, and updateInput still runs after
     * them.
     */
    fun tenKeyAction(aEBName: String) {
        //一旦リセット。
        reflectFlag = false
        when (aEBName) {
            "TK_MAX", "TK_MIN", "TK_PLUS", "TK_MINUS" ->tenKey_Min_Minus_Plus_Max(aEBName)
            "KEY_0" ->tenKeyInput0_9(0)
            "KEY_1" ->tenKeyInput0_9(1)
            "KEY_2" ->tenKeyInput0_9(2)
            "KEY_3" ->tenKeyInput0_9(3)
            "KEY_4" ->tenKeyInput0_9(4)
            "KEY_5" ->tenKeyInput0_9(5)
            "KEY_6" ->tenKeyInput0_9(6)
            "KEY_7" ->tenKeyInput0_9(7)
            "KEY_8" ->tenKeyInput0_9(8)
            "KEY_9" ->tenKeyInput0_9(9)
            "KEY_LEFT_0"->tenKeyInput0_9(0)
            "TK_DELETE"->setDelete()
            "TK_INPUT_1","TK_INPUT_2"->setChoice_ChangeCanvas(aEBName)
            "TK_MOVE_3","TK_MOVE_4"->setChoice_ChangeCanvas(aEBName)
            "TK_DONE"->tenKeyDone()
            else ->{
            }
        }
        // Refreshes the button display after every action, including TK_DONE.
        updateInput()
    }

    fun tenKeyDone(){
        tenKeyHidden = true
        reflectFlag = true
    }

    /**
     * Every choice re-arms replace-on-first-digit, so typing after switching slots overwrites the
     * old value.
     */
    fun setChoice_ChangeCanvas(aEBName: String){
        //選択後の最初の入力で値を置き換える。
        firstInputFlag = true
        if (aEBName == "TK_INPUT_1") choiceNo0_3 = 0
        if (aEBName == "TK_INPUT_2") choiceNo0_3 = 1
        if (aEBName == "TK_MOVE_3") choiceNo0_3 = 2
        if (aEBName == "TK_MOVE_4") choiceNo0_3 = 3
        //いつものtype/choice
        tK_Canvas.setType_MoveNo(pETenKeyType, pETenKeyStatus, choiceNo0_3)
        //TWO_SVのHPで0番選択の場合.
        if(pETenKeyType == eTenKeyType.TWO_SV && pETenKeyStatus == eTenKeyStatus.H){
            if(choiceNo0_3 == 0){
                nowHP_EditFlag = true
            }
        }
    }

    /**
     * MIN and MAX set the slot to a bound and close the pad; PLUS and MINUS step the slot and
     * clamp it to the range but leave it open. All four mark the values for reflection.
     */
    fun tenKey_Min_Minus_Plus_Max(aEBName: String) {
        reflectFlag = true
        if (aEBName == "TK_MIN") {
            tenKeyHidden = true
            inputValueInts[choiceNo0_3] = minInput.toInt()
        }
        if (aEBName == "TK_MAX") {
            tenKeyHidden = true
            inputValueInts[choiceNo0_3] = maxInput.toInt()
        }
        if (aEBName == "TK_MINUS") {
            inputValueInts[choiceNo0_3] = inputValueInts[choiceNo0_3] + minusInput.toInt()
            if(inputValueInts[choiceNo0_3] <= minInput){
                inputValueInts[choiceNo0_3] = minInput.toInt()
            }
        }
        if (aEBName == "TK_PLUS") {
            inputValueInts[choiceNo0_3] = inputValueInts[choiceNo0_3] + plusInput.toInt()
            if(inputValueInts[choiceNo0_3] >= maxInput){
                inputValueInts[choiceNo0_3] = maxInput.toInt()
            }
        }

    }

    /**
     * Integer division drops the last digit, so 123 becomes 12 and 7 becomes 0. Following digits
     * then append instead of replacing.
     */
    fun setDelete(){
        //削除後は続けて入力する。
        firstInputFlag = false
        //１桁削除
        inputValueInts[choiceNo0_3] = inputValueInts[choiceNo0_3] /10
    }

    /**
     * With firstInputFlag set, pressing 1, 0 and 6 gives 1, then 10, then 106. No range clamp is
     * applied here.
     */
    fun tenKeyInput0_9(aValue:Int){

        if(firstInputFlag){
            inputValueInts[choiceNo0_3] = aValue
            firstInputFlag = false
        }else{
            //右にずらして１の位を出力  例）00010 * 10 + 6 = 000106
            inputValueInts[choiceNo0_3] = inputValueInts[choiceNo0_3] *10 + aValue
        }

        //endValueを超えたら次の入力枠へ移る。次がなければ閉じる。
        if(endValue< inputValueInts[choiceNo0_3]){
            if(choiceNo0_3 == 0 && (pETenKeyType == eTenKeyType.TWO_SV || pETenKeyType == eTenKeyType.MOVE_3 || pETenKeyType == eTenKeyType.MOVE_4) ){
                setChoice_ChangeCanvas("TK_INPUT_2")
            }else if(choiceNo0_3 == 1 && (pETenKeyType == eTenKeyType.MOVE_3 || pETenKeyType == eTenKeyType.MOVE_4)){
                setChoice_ChangeCanvas("TK_MOVE_3")
            }else if(choiceNo0_3 == 2 && (pETenKeyType == eTenKeyType.MOVE_4)){
                setChoice_ChangeCanvas("TK_MOVE_4")
            }else{
                tenKeyHidden = true
                reflectFlag = true
            }
        }
    }

    /**
     * Clamps only the selected slot to the range; nothing in this class calls it, so the caller
     * decides when it runs.
     */
    fun tenKeyUpdate_Max_Min(){
        if(maxInput <= inputValueInts[choiceNo0_3]){
            inputValueInts[choiceNo0_3] = maxInput.toInt()
        }else if(inputValueInts[choiceNo0_3] <= minInput){
            inputValueInts[choiceNo0_3] = minInput.toInt()
        }
    }

    /**
     * For TWO_SV HP this clamps slot 1 to the range and mirrors it into slot 0 until slot 0 has
     * been chosen. It then raises slot 0 to at least 1.
     */
    fun tenKeyUpdate_TWO_SV_HP(){
        //TWO_SVのHP（最大、最小に関して＊画面上は自動的に動いているように見える）
        if(pETenKeyType == eTenKeyType.TWO_SV && pETenKeyStatus == eTenKeyStatus.H){
            if(maxInput <= inputValueInts[1]){
                inputValueInts[1] = maxInput.toInt()
            }
            if(inputValueInts[1] <= minInput){
                inputValueInts[1] = minInput.toInt()
            }
            //編集されていなければ同じ値を出力
            if(!nowHP_EditFlag){
                inputValueInts[0] = inputValueInts[1]
            }
            //１以下ならば１。
            if(inputValueInts[0] < 1){
                inputValueInts[0] = 1
            }
        }
    }

    fun updateInput(){
        tK_Button.updateInput(inputValueInts)
    }

    /**
     * Returns the same list the caller passed to startTenKey.
     */
    val tKInputValueInts:ArrayList<Int> get() = inputValueInts

    val tKChoice0_3:Int get() = choiceNo0_3

    /**
     * Hides the buttons, texts and canvas together and marks the pad hidden.
     */
    fun setAllButtonsTextsHiddenTrue() {
        tenKeyHidden = true
        tK_Button.setAllButtonsTextsHidden(true)
        tK_Text.setAllButtonsTextsHidden(tenKeyHidden)
        tK_Canvas.setHidden(tenKeyHidden)
    }

    fun getETenKeyType():eTenKeyType{
        return pETenKeyType
    }

    fun getETenKeyStatus():eTenKeyStatus{
        return pETenKeyStatus
    }

    /**
     * Writes a debug message under tag D97D, prefixed with the runtime class's simple name.
     */
    fun Log(aText: String) {
        Log.d("D97D","【"+this.javaClass.simpleName+"】:"+aText)
    }

}
