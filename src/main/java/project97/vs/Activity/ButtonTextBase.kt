/*
 * Builds a set of buttons and text labels, each placed at an absolute position inside a
 * FrameLayout, and manages them afterwards. Each button is a pair of views: a Button at z 1 that
 * only shows the rounded GradientDrawable background, and a transparent, clickable TextView at z
 * 10 on top of it that takes touches and holds the label. Plain texts sit between them at z 4. All
 * sizes come from p, so initBase must run first; after that come the make calls, then
 * buttonSetListener, then addLayout. The touch listener swaps each pair's on and off drawables,
 * and setDesign and setBorderColor rebuild those drawables from the user's design setting.
 */
package project97.vs.Activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import project97.vs.Data.Globals
import project97.vs.Data.Position
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eColor
import project97.vs.Data.eText
import project97.vs.Data.getColorInt
import project97.vs.Data.getString_To_eType
import project97.vs.Data.getTextString

open class ButtonTextBase {
    //ボタンとテキスト
    var texts : ArrayList<TextView>
    var vsButtonCount = 0
    var vsTextCount = 0
    /**
     * Position in this list is the aNo that every accessor takes, and it is also the index
     * captured by buttonSetListener.
     */
    private var buttons = arrayListOf<ButtonData>()
    //画面の位置など
    lateinit var p:Position

    init {
        texts = arrayListOf<TextView>()
    }

    /**
     * Subclasses override this. Any method that reads p throws
     * UninitializedPropertyAccessException until p has been assigned here.
     */
    open fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC : Context, aD: String){
        p = aG.position
    }
    /**
     * Builds both backgrounds, a Button inset by padding and an uninset touch-area text covering
     * the full rectangle. The Button gets no background here; off_bg only shows once setDesign or
     * setBorderColor assigns it.
     */
    fun makeVSButton(aC : Context, aD: String, aName:String, aEBType : eBType, aWidth: Int, aLeft: Int,aHeight: Int,aTop: Int){

        //ボタンの透過の色を取得
        var vOnBg = makeOnOffBg(aEBType,aD,true,eColor.BUTTON_BORDER)
        var vOffBg = makeOnOffBg(aEBType,aD,false,eColor.BUTTON_BORDER)

        var vButton = makeOneButton(aC,aEBType,aWidth,aLeft,aHeight,aTop)

        //ボタンの上のテキストを作成
        var vTouchAreaText = makeOneText(aC,aWidth,aLeft,aHeight,aTop,Gravity.CENTER)

        // MEMO labels get twice the padding inside the touch area, which keeps their text away
        // from the border.
        if(aEBType==eBType.MEMO){
            vTouchAreaText.setPadding(p.button_padding*2,p.button_padding*2,p.button_padding*2,p.button_padding*2)
        }
        // Z values set the stacking, not the add order: button 1, texts 4, touch area 10. This
        // lets the touch area receive touches above everything else.
        vButton.setZ(1f)
        // The Button never shows text; labels go on the touch area through setButtonsTouchArea.
        vButton.text = ""
        vTouchAreaText.setZ(10f)

        //ArrayListに入れる
        var vButtonData = ButtonData(aName,aEBType,vOnBg,vOffBg,vButton,vTouchAreaText)
        buttons.add(vButtonData)
    }
    /**
     * Index of the most recently added button, or -1 when there is none. Read it right after
     * makeVSButton to get that button's aNo.
     */
    val nowButtonsArrayNo:Int get(){
        return buttons.size-1
    }
    /**
     * Rebuilds both drawables with the given border and shows the off state at once. Any border
     * other than BUTTON_BORDER also gets the thicker button_border_tera_type stroke.
     */
    fun setBorderColor(aG:Globals, aNo:Int, aBorderColor: eColor){
        var vDesign = aG.getUserData(eUserData.DESIGN.string)
        buttons[aNo].on_bg = makeOnOffBg(buttons[aNo].eBType,vDesign,true,aBorderColor)
        buttons[aNo].off_bg = makeOnOffBg(buttons[aNo].eBType,vDesign,false,aBorderColor)
        buttons[aNo].button.background = buttons[aNo].off_bg
    }

    /**
     * The new text's index is texts.size-1 right after this call.
     */
    fun makeVSText(aC : Context, aWidth: Int, aLeft: Int, aHeight: Int, aTop:Int, aGravity : Int){
        this.texts.add(makeOneText(aC, aWidth, aLeft,aHeight,aTop,aGravity))
        texts[texts.size-1].setZ(4f)
    }

    open fun makeOnOffBg(aEBType : eBType, aD: String, aOnFlag: Boolean, aBorderColor: eColor): GradientDrawable {
        val shapeDrawable = GradientDrawable()
        if(aEBType==eBType.RADIUS || aEBType==eBType.STATUS_RADIUS || aEBType==eBType.DAMAGE_RADIUS) {
            shapeDrawable.cornerRadius  = (p.button_radius_circle - p.button_border).toFloat()
        }else if (aEBType==eBType.POKE_SEARCH_OLD){
            // GradientDrawable reads eight values as x,y pairs for the top-left, top-right,
            // bottom-right and bottom-left corners. Only the top-left corner gets the larger
            // circle radius.
            shapeDrawable.cornerRadii = floatArrayOf((p.button_radius_circle - p.button_border).toFloat(),
                                                     (p.button_radius_circle - p.button_border).toFloat(),
                                                     p.button_radius.toFloat(),
                                                     p.button_radius.toFloat(),
                                                     p.button_radius.toFloat(),
                                                     p.button_radius.toFloat(),
                                                     p.button_radius.toFloat(),
                                                     p.button_radius.toFloat())
        }else{
            shapeDrawable.cornerRadius = p.button_radius.toFloat()
        }
        // Color.alpha(0) evaluates to 0, which as a color int is fully transparent.
        if(aEBType==eBType.CHOICE){
            //選択ボタンはボーダーを見えなくする
            shapeDrawable.setStroke(0, Color.alpha(0))
        }else {
            var vBorderSize = p.button_border
            //ボーダー色が標準以外の時はボーダーの太さを変える
            if(aBorderColor!= eColor.BUTTON_BORDER){vBorderSize = p.button_border_tera_type}

            shapeDrawable.setStroke(vBorderSize, getColorInt(aBorderColor, aD))
        }

        // Only the pressed state is filled, and CHOICE stays transparent even then. When not
        // pressed, just the stroke is visible.
        if(aOnFlag){
            //onの時
            if(aEBType==eBType.CHOICE){
                //選択ボタンの場合は色を変えない
                shapeDrawable.setColor(Color.alpha(0))
            }else{
                shapeDrawable.setColor(getColorInt(eColor.BUTTON_TOUCH,aD))
            }
        } else {
            shapeDrawable.setColor(Color.alpha(0))
        }

        return shapeDrawable
    }

    /**
     * Example: width 200, left 10, height 100, top 20, padding 5 gives a 190x90 button at left 15,
     * top 25. DAMAGE types change only the bottom inset, and STATUS types change the top and
     * bottom insets. The horizontal inset is always button_padding.
     */
    fun makeOneButton(aC : Context, aEBType: eBType, aWidth: Int, aLeft: Int,aHeight: Int,aTop: Int): Button {
        var vButton = Button(aC)

        vButton.text = ""
        vButton.gravity= Gravity.CENTER
        vButton.isAllCaps = false

        vButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,p.button_text_size.toFloat())

        //ボタンの設置位置
        var vButton_Padding_Height   = p.button_padding
        var vButton_Padding_Width    = p.button_padding
        var vButton_Padding_Under    = p.button_padding
        if(aEBType==eBType.DAMAGE_RECT || aEBType==eBType.DAMAGE_RADIUS){
            vButton_Padding_Under = p.button_move_under_padding
        }else if(aEBType==eBType.STATUS_RECT || aEBType==eBType.STATUS_RADIUS){
            vButton_Padding_Height = p.y_status_padding
            vButton_Padding_Under = p.y_status_padding
        }
        var vParamsButton = FrameLayout.LayoutParams(aWidth - vButton_Padding_Width *2,
            aHeight - vButton_Padding_Height - vButton_Padding_Under)
        vParamsButton.leftMargin = aLeft + vButton_Padding_Width
        vParamsButton.topMargin = aTop + vButton_Padding_Height
        vButton.layoutParams = vParamsButton


        return vButton
    }

    /**
     * The text fills the exact rectangle with no inset. isClickable makes the view consume
     * ACTION_DOWN, and Android only delivers the later UP and CANCEL events to a view that did.
     */
    fun makeOneText(context : Context, aWidth: Int, aLeft: Int,aHeight: Int,aTop: Int,aGravity : Int): TextView {
        var vTouchAreaText = TextView(context)
        vTouchAreaText.text=""
        vTouchAreaText.isAllCaps = false

        vTouchAreaText.setTextSize(TypedValue.COMPLEX_UNIT_PX,p.button_text_size.toFloat())

        //ボタンタッチエリアの設置位置
        var vParamsTouchArea = FrameLayout.LayoutParams(aWidth, aHeight)
        vParamsTouchArea.leftMargin = aLeft
        vParamsTouchArea.topMargin = aTop
        vTouchAreaText.layoutParams = vParamsTouchArea
        vTouchAreaText.gravity= aGravity
        vTouchAreaText.isClickable=true

        return vTouchAreaText
    }

    /**
     * Replaces the whole layoutParams, so the size and position given here override those set at
     * creation.
     */
    fun moveText_XY(aNo : Int, aWidth: Int, aLeft: Int, aHeight: Int, aTop: Int){
        Log("moveText_XY")
        var vParamsText = FrameLayout.LayoutParams(aWidth, aHeight)
        vParamsText.leftMargin = aLeft
        vParamsText.topMargin = aTop
        texts[aNo].layoutParams = vParamsText
    }

    /**
     * Only buttons that already exist get a listener, so call this after the last makeVSButton.
     * Each event reads buttons[i] by its captured index.
     */
    fun buttonSetListener(){
        for(i in buttons.indices) {
            buttons[i].touchArea.setOnTouchListener(View.OnTouchListener { v2, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        buttons[i].button.background = buttons[i].on_bg
                    }
                    MotionEvent.ACTION_MOVE -> {
                    }
                    MotionEvent.ACTION_UP -> {
                        buttons[i].button.background = buttons[i].off_bg
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        buttons[i].button.background = buttons[i].off_bg
                    }
                }
                // Returning false lets the view's own touch handling, and so its click handling,
                // still run.
                return@OnTouchListener false
            })
        }
    }
    //--------------------------------------------------------------------------------------------------
    // フレームレイアウトにボタンとテキストを追加する
    //--------------------------------------------------------------------------------------------------
    fun addLayout(aFrameLayout:FrameLayout){
        // A view that already has a parent cannot be added again, so call this once per set of
        // views.
        for(aButton in buttons){
            aFrameLayout.addView(aButton.button)
            aFrameLayout.addView(aButton.touchArea)
        }
        for(aText in texts){
            aFrameLayout.addView(aText)
        }
    }
    //--------------------------------------------------------------------------------------------------

    fun setText(aNo : Int,aText:String){
        texts[aNo].text = aText
    }
    /**
     * The visible label of a button lives on its touch-area text, not on the Button.
     */
    open fun setButtonsTouchArea(aNo : Int,aText:String){
        buttons[aNo].touchArea.text = aText
    }
    open fun setTextsText(aNo : Int,aText:String){
        texts[aNo].text = aText
    }
    open fun getTextsIndices() : IntRange{
        return texts.indices
    }
    open fun getTextsAt(aNo : Int) : TextView{
        return texts[aNo]
    }
    /**
     * Removes the entry from the list only; its views stay in any layout they were added to. Later
     * entries shift down by one index.
     */
    open fun removeButtonAt(aNo : Int){
        buttons.removeAt(aNo)
    }
    open fun getButtonsSize() : Int{
        return buttons.size
    }
    open fun getButtonsButtonAt(aNo : Int) : Button {
        return buttons[aNo].button
    }
    open fun getButtonsTouchAreaAt(aNo : Int) : TextView{
        return buttons[aNo].touchArea
    }
    open fun getButtonName(aNo : Int): String{
        return buttons[aNo].name
    }
    open val buttonsIndices : IntRange get(){
        return buttons.indices
    }
    /**
     * Uses exact equality, so only whole values from -6 to 6 map to their own text. Anything else,
     * for example 2.5 or 7.0, returns RANK_0. The text is always looked up in English.
     */
    fun getRankText(aRankDouble:Double):String{
        if(aRankDouble==6.0){
            return getTextString(eText.PLUS_6,eLanguage.ENGLISH.string)
        }else if(aRankDouble==5.0){
            return getTextString(eText.PLUS_5,eLanguage.ENGLISH.string)
        }else if(aRankDouble==4.0){
            return getTextString(eText.PLUS_4,eLanguage.ENGLISH.string)
        }else if(aRankDouble==3.0){
            return getTextString(eText.PLUS_3,eLanguage.ENGLISH.string)
        }else if(aRankDouble==2.0){
            return getTextString(eText.PLUS_2,eLanguage.ENGLISH.string)
        }else if(aRankDouble==1.0){
            return getTextString(eText.PLUS_1,eLanguage.ENGLISH.string)
        }else if(aRankDouble==-1.0){
            return getTextString(eText.MINUS_1,eLanguage.ENGLISH.string)
        }else if(aRankDouble==-2.0){
            return getTextString(eText.MINUS_2,eLanguage.ENGLISH.string)
        }else if(aRankDouble==-3.0){
            return getTextString(eText.MINUS_3,eLanguage.ENGLISH.string)
        }else if(aRankDouble==-4.0){
            return getTextString(eText.MINUS_4,eLanguage.ENGLISH.string)
        }else if(aRankDouble==-5.0){
            return getTextString(eText.MINUS_5,eLanguage.ENGLISH.string)
        }else if(aRankDouble==-6.0){
            return getTextString(eText.MINUS_6,eLanguage.ENGLISH.string)
        }
        return getTextString(eText.RANK_0,eLanguage.ENGLISH.string)
    }

    /**
     * Takes effect only for generation SV. A CIRCLE entry of "0" restores the default border; any
     * other value is converted to a type whose color becomes the border.
     */
    fun setTeraType(aG: Globals, aPokeRegi:ArrayList<String>, aNo : Int){
        var vGeneration = aG.getUserData(eUserData.GENERATION.string)
        if(vGeneration==eGeneration.SV.string){
            if(vGeneration==eGeneration.SV.string && aPokeRegi.get(ePokeRegi.CIRCLE.no) != "0"){
                //テラスタイプごとにボタンの色を変える
                var vColor = getString_To_eType(aPokeRegi.get(ePokeRegi.CIRCLE.no)).color
                setBorderColor(aG,aNo,vColor)

            }else if(vGeneration==eGeneration.SV.string && aPokeRegi.get(ePokeRegi.CIRCLE.no) == "0"){
                setBorderColor(aG,aNo,eColor.BUTTON_BORDER)
            }
        }
    }

    /**
     * aHidden is a View visibility constant (VISIBLE, INVISIBLE or GONE) applied to both views of
     * the pair.
     */
    fun setButtonsHidden(aNo : Int,aHidden :Int){
        buttons[aNo].button.visibility = aHidden
        buttons[aNo].touchArea.visibility = aHidden
    }
    /**
     * Hiding uses GONE rather than INVISIBLE, so hidden views also give up their layout space.
     */
    fun setAllButtonsTextsHidden(aHidden : Boolean){

        var vHidden = View.VISIBLE
        if(aHidden){
            vHidden = View.GONE
        }

        for (vD in buttons) {
            vD.button.visibility = vHidden
            vD.touchArea.visibility = vHidden
        }
        for(vT in texts){
            vT.visibility = vHidden
        }
    }
    fun setTextsHidden(aNo : Int,aHidden :Int){
        texts[aNo].visibility = aHidden
    }

    open fun getTextsSize() : Int{
        return texts.size
    }
    open fun startTenKey(aButtonName : String){}
    open fun endTenKey(){}
    /**
     * Rebuilds every drawable with the default border, so borders set by setBorderColor or
     * setTeraType are lost; run those again afterwards. The touch area is made transparent so the
     * Button's drawable shows through it.
     */
    open fun setDesign(aG:Globals){
        var vDesign = aG.getUserData(eUserData.DESIGN.string)
        for(i in buttons.indices) {
            buttons[i].on_bg = makeOnOffBg(buttons[i].eBType,vDesign,true,eColor.BUTTON_BORDER)
            buttons[i].off_bg = makeOnOffBg(buttons[i].eBType,vDesign,false,eColor.BUTTON_BORDER)
            buttons[i].button.background = buttons[i].off_bg
            buttons[i].touchArea.setBackgroundColor(Color.alpha(0))
            buttons[i].button.setTextColor(getColorInt(eColor.BUTTON_FONT, vDesign))
            buttons[i].touchArea.setTextColor(getColorInt(eColor.BUTTON_FONT, vDesign))
        }
        for(i in texts.indices) {
            texts[i].setTextColor(getColorInt(eColor.BUTTON_FONT, vDesign))
        }
    }
    open fun setLanguage(aG:Globals){}

    /**
     * Only swaps in empty lists. Views already added to a layout stay there, and index numbering
     * restarts at 0.
     */
    open fun resetButtonsAndTexts() {
        buttons = arrayListOf<ButtonData>()
        vsButtonCount = 0
        texts = arrayListOf<TextView>()
        vsTextCount = 0
    }

    /**
     * Adds a framed panel in the page background color to texts at z 1, below normal texts at z 4.
     * Because it is not clickable, touches pass through it.
     */
    fun addTenKeyBg(aG: Globals, context : Context, aWidth: Int, aLeft: Int, aHeight: Int, aTop: Int) {
        var vText = TextView(context)
        vText.text=""
        var vParamsText = FrameLayout.LayoutParams(aWidth, aHeight)
        vParamsText.leftMargin = aLeft
        vParamsText.topMargin = aTop
        vText.layoutParams = vParamsText

        //背景を作成する
        var design = aG.getUserData(eUserData.DESIGN.string)

        var shapeDrawable = GradientDrawable()
        // Integer division happens before the conversion, for example 50/3 gives 16.0.
        shapeDrawable.cornerRadius  = (p.button_radius_circle / 3).toFloat()
        shapeDrawable.setStroke(p.button_border, getColorInt(eColor.BUTTON_BORDER, design))
        shapeDrawable.setColor(getColorInt(eColor.PAGE_BG,design))

        vText.background = shapeDrawable

        vText.gravity = Gravity.CENTER
        vText.isClickable=false
        vText.setZ(1f)
        texts.add(vText)
    }
    /**
     * Inside this class the call Log(...) resolves to this method. It logs with tag "D97D" and
     * prefixes the message with the runtime class's simple name.
     */
    fun Log(aText: String) {
        Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }

}
