/*
 * Provides a base popup activity that builds a full-screen, scrollable layout and wires optional
 * button and text helpers into it. A subclass calls initPopup with its helpers. initPopup reads
 * the intent extras, loads shared settings from the application object, and stacks a base frame, a
 * scroll view and an inner frame. Button clicks are routed by name to clickEnd, which subclasses
 * override.
 */
package project97.vs.Popup

import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.SpacerView
import project97.vs.Data.Globals
import project97.vs.Data.PopupCode
import project97.vs.Data.Position
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt

open class PopupBase : AppCompatActivity() {

    //基本フレーム＆レイアウト
    lateinit var baseFrameLayout: FrameLayout
    /**
     * These lateinit fields throw if they are read before initPopup assigns them. buttonClass and
     * textClass are assigned only when a non-null helper is passed in.
     */
    lateinit var scrollFrameLayout: FrameLayout
    lateinit var scrollView: ScrollView
    lateinit var buttonClass: ButtonTextBase
    lateinit var textClass: ButtonTextBase

    //共通項目
    var dexMoveNo = "0"
    /**
     * The value stays 0 when the intent carries no mode extra.
     */
    var popupMode = 0        //ポップアップの種類

    //その他
    var g = Globals()
    var p = Position()
    var userDesign = ""
    var spacerView = SpacerView()


    /**
     * The steps must run in this order: the helpers need g and the frames to exist before
     * initBase, and the scroll frame is attached to the scroll view only after the helpers have
     * added their views.
     */
    fun initPopup(
        aButtonBase: ButtonTextBase?, aTextBase: ButtonTextBase?,
        aSearchFlag: Boolean
    ) {
        //インテントデータを取得
        popupMode = intent.getIntExtra(PopupCode().MODE, 0)
        // The !! throws if the intent lacks this extra.
        dexMoveNo = intent.getStringExtra(PopupCode().DEX_MOVE_NO)!!

        //g/p/user_designを設定
        g = application as Globals
        // p is replaced here with the application's shared position data, so the default instance
        // is used only before initPopup runs.
        p = g.position
        userDesign = g.getUserData(eUserData.DESIGN.string)

        //スクリーンON
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //最背面BFL
        baseFrameLayout = FrameLayout(this).also {
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            it.setBackgroundColor(getColorInt(eColor.PAGE_BG, userDesign))
        }

        //ScrollViewを貼る
        scrollView = ScrollView(this)
        baseFrameLayout.addView(scrollView)

        //ScrollViewの中にFLを張る
        scrollFrameLayout = FrameLayout(this).also {
            it.layoutParams = FrameLayout.LayoutParams(
                g.position.allWidth,
                g.position.allHeight
            )
        }
        // The inner frame is replaced by whatever initSpacer returns.
        scrollFrameLayout = spacerView.initSpacer(scrollFrameLayout, this, g, false)

        //ButtonClassの設置
        if (aButtonBase != null) {
            buttonClass = aButtonBase
            // When aSearchFlag is true, the helper goes on the base frame outside the scroll view,
            // so it does not scroll. Otherwise it goes inside the scrolling frame.
            when (aSearchFlag) {
                true -> buttonClass.initBase(baseFrameLayout, g, this, userDesign)
                false -> buttonClass.initBase(scrollFrameLayout, g, this, userDesign)
            }
            buttonClass.setLanguage(g)
            buttonClass.setDesign(g)
            // Each touch area forwards its button's name to clickEnd.
            for (i in buttonClass.buttonsIndices) {
                buttonClass.getButtonsTouchAreaAt(i).setOnClickListener {
                    clickEnd(buttonClass.getButtonName(i))
                }
            }
        }

        //TextClassの設置
        if (aTextBase != null) {
            textClass = aTextBase
            when (aSearchFlag) {
                true -> textClass.initBase(baseFrameLayout, g, this, userDesign)
                false -> textClass.initBase(scrollFrameLayout, g, this, userDesign)
            }
            textClass.setLanguage(g)
            textClass.setDesign(g)
        }

        //繋げて画面表示
        scrollView.addView(scrollFrameLayout)
        setContentView(baseFrameLayout)

        //バーを消す
        getSupportActionBar()?.hide()
    }


    /**
     * Ignores clicks by default, and subclasses override it to react to a button name.
     */
    open fun clickEnd(aEBName: String) = Unit


    /**
     * Shows a long toast centered on the screen.
     */
    open fun toastShow(aText: String) = Toast.makeText(this, aText, Toast.LENGTH_LONG).also {
        it.setGravity(Gravity.CENTER, 0, 0)
    }.show()


    /**
     * Tags each message with the concrete subclass name inside bracket characters, so log lines
     * can be told apart by popup.
     */
    fun Log(aText: String) {
        Log.d("D97D", "\u3010" + this::class.java.simpleName + "\u3011:" + aText)
    }
}
