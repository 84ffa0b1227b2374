/*
 * Base fragment that builds a scrolling page, fills it with button, text, canvas and ten-key
 * panels, sends clicks on them to one handler, redraws language and design on resume, and opens
 * popups, dialogs and toasts. initFragment must run after mainActivity is set and before onResume.
 * It reads mainActivity first, and onResume and setDesign use frameLayout and the three drawing
 * objects, which initFragment sets. Clicks from the page's buttons and from the ten-key buttons
 * both reach clickEnd as button names. Names that match a ten-key enum constant go back to tK.
 * Before a popup or dialog opens, a visible ten-key panel is hidden.
 */
package project97.vs.Activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import java.util.ArrayList

import project97.vs.Data.Globals
import project97.vs.Data.PopupCode
import project97.vs.Data.Position
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.TenKey.TK
import project97.vs.Data.TenKey.TenKey_ButtonEnum
import project97.vs.Data.TenKey.eTenKeyStatus
import project97.vs.Data.TenKey.eTenKeyType
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt
import project97.vs.MainActivity

/**
 * Subclasses override clickEnd for their own buttons, and reflectTKInput and
 * onBackPressed_tenKeyDone_end to add behaviour; by default those two do nothing.
 */
open class FragmentBase : Fragment() {

    // 可変値
    lateinit var p: Position
    /**
     * Starts as a fresh Globals and is replaced by the application instance in initFragment, so
     * reads before that call go to this separate object.
     */
    var g: Globals = Globals()
    /**
     * Empty until initFragment caches the saved design, and onResume compares against it to spot a
     * change.
     */
    var userDesign: String = ""
    /**
     * Cached the same way as userDesign, so onResume can tell whether the language changed.
     */
    var userLang: String = ""
    /**
     * Lateinit, so it must be assigned before initFragment, whose first step casts its
     * application.
     */
    lateinit var mainActivity: MainActivity

    // フレーム
    var scrollView: ScrollView? = null
    /**
     * Ends up holding the layout returned by initSpacer, and every later panel is added to that
     * layout.
     */
    lateinit var frameLayout: FrameLayout
    var spacerView: SpacerView = SpacerView()

    // テンキーパネル
    var tK: TK = TK()

    // 描画データ
    lateinit var buttonClass: ButtonTextBase
    lateinit var textClass: ButtonTextBase
    lateinit var canvasClass: CanvasBase

    //--------------------------------------------------------------------------------
    // 【initFragment】
    //--------------------------------------------------------------------------------
    fun initFragment(
        aButtonBase: ButtonTextBase,
        aTextBase: ButtonTextBase,
        aCanvasBase: CanvasBase
    ) {
        //--------------------------------------------------
        // 準備
        //--------------------------------------------------
        // ●グローバル変数
        g = (mainActivity.application as Globals)
        // Later steps also read g.position directly, for example for the canvas size.
        p = g.position

        // ●ScrollViewの宣言
        scrollView = ScrollView(mainActivity)

        // ●FrameLayoutの設置
        frameLayout = FrameLayout(mainActivity)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Design and language are cached here so that onResume only repaints the background when
        // the saved design differs.
        userDesign = g.getUserData(eUserData.DESIGN.string)
        userLang = g.getUserData(eUserData.LANGUAGE.string)
        // The background colour depends on both the colour key and the design, so the same page
        // looks different under each design.
        frameLayout.setBackgroundColor(getColorInt(eColor.PAGE_BG, userDesign))
        // ScrollViewにFrameLayoutを登録
        scrollView!!.addView(frameLayout)

        // ●スペーサーを登録
        frameLayout = spacerView.initSpacer(frameLayout, mainActivity, g, false)

        // ●ボタンデータの登録
        buttonClass = aButtonBase
        // The base gets the page layout and the current design string, so it can place and colour
        // its buttons.
        buttonClass.initBase(frameLayout, g, mainActivity, g.getUserData(eUserData.DESIGN.string))
        for (i in buttonClass.buttonsIndices) {
            // Each listener captures its own index, so a click reports that button's name rather
            // than the last one in the loop.
            buttonClass.getButtonsTouchAreaAt(i).setOnClickListener { clickEnd(buttonClass.getButtonName(i)) }
        }

        // ●テキストデータの登録
        textClass = aTextBase
        // Text views are added to the same layout as the buttons.
        textClass.initBase(frameLayout, g, mainActivity, g.getUserData(eUserData.DESIGN.string))

        // ●キャンバスの登録
        canvasClass = aCanvasBase
        // The canvas takes the full page width and the height set in position, so it sits at the
        // top-left of the frame.
        frameLayout.addView(aCanvasBase,
            g.position.allWidth,
            g.position.canvasHeight)

        // ●テンキーデータの読み込み
        tK.initButton(g, frameLayout, mainActivity)
        for (i in tK.tK_Button.buttonsIndices) {
            // Ten-key buttons use the same clickEnd path, which recognises their names and passes
            // them back to tK.
            tK.tK_Button.getButtonsTouchAreaAt(i).setOnClickListener { clickEnd(tK.tK_Button.getButtonName(i)) }
        }

    }

    //--------------------------------------------------------------------------------
    // クリック処理
    //--------------------------------------------------------------------------------
    open fun clickEnd(aEBName: String) {
        // テンキー
        for (i in TenKey_ButtonEnum.values()) {
            // Each enum constant's name is checked. Because enum names are unique, a name triggers
            // tenKeyAction at most once, and names outside the enum do nothing here.
            if (aEBName == i.name) {
                tenKeyAction(aEBName)
            }
        }
    }

    //--------------------------------------------------------------------------------
    // テンキーボタンスタート
    //--------------------------------------------------------------------------------
    open fun startTenKey(
        aG: Globals,
        aETenKeyStatus: eTenKeyStatus,// 数値入力方法
        aETenKeyType: eTenKeyType,
        aInputValueInts: ArrayList<Int>,// 初期値
        aPokeDex: ArrayList<String>,
        aPokeRegi: ArrayList<String>,
        aLv: Double,// Lv
        aMoveNo: String
    ) {
        // Passes every argument to tK unchanged; the panel keeps its own input state.
        tK.startTenKey(
            aG, aETenKeyStatus, aETenKeyType, aInputValueInts, aPokeDex, aPokeRegi, aLv, aMoveNo
        )
    }

    /**
     * Empty hook that returns at once, so a subclass must override it to read the ten-key result.
     */
    open fun reflectTKInput() {
        // 子クラスで実装
        return
    }

    //--------------------------------------------------------------------------------
    // テンキーのタッチ処理
    //--------------------------------------------------------------------------------
    open fun tenKeyAction(aEBName: String) {
        // tK handles the key press itself.
        tK.tenKeyAction(aEBName)
    }

    //--------------------------------------------------------------------------------
    // テンキーパネルを強制的に非表示にする
    //--------------------------------------------------------------------------------
    open fun setAllButtonsTextsHiddenTrue() {
        // Hides the ten-key panel whatever its current state.
        tK.setAllButtonsTextsHiddenTrue()
    }


    // ゲッター
    open fun getTKInputValueInts(): ArrayList<Int> {
        // Returns tK's own list object, so changes made through it change the panel's input.
        return tK.tKInputValueInts
    }

    // ゲッター
    open fun getTKChoice0_3(): Int {
        // Reads the value straight from tK, so it reflects the latest ten-key choice.
        return tK.tKChoice0_3
    }

    // ゲッター
    fun getETenKeyType(): eTenKeyType {
        return tK.getETenKeyType()
    }

    //--------------------------------------------------------------------------------
    // バックボタン処理
    //--------------------------------------------------------------------------------
    open fun onBackPressed_tenKeyDone_end():Boolean {
        // Default false; subclasses return true when they handle the back press themselves.
        return false
    }

    //--------------------------------------------------------------------------------
    // 再描画
    //--------------------------------------------------------------------------------
    override fun onResume() {
        super.onResume()
        //--------------------------------------------------
        // 準備
        //--------------------------------------------------
        // ●多言語
        if (userLang != g.getUserData(eUserData.LANGUAGE.string)) {
            // The language is only re-cached here; the new text is drawn by setDesign below.
            userLang = g.getUserData(eUserData.LANGUAGE.string)
        }

        // ●デザインが変更されたとき
        if (userDesign != g.getUserData(eUserData.DESIGN.string)) {
            userDesign = g.getUserData(eUserData.DESIGN.string)
            // The page background is repainted only when the design changed, whereas setDesign
            // repaints the panels on every resume.
            frameLayout.setBackgroundColor(getColorInt(eColor.PAGE_BG, userDesign))
        }

        //--------------------------------------------------
        // 表示
        //--------------------------------------------------
        setDesign()
    }

    //--------------------------------------------------------------------------------
    // デザイン再描画
    //--------------------------------------------------------------------------------
    open fun setDesign() {
        // For the buttons and texts, language is set before design; the canvas only gets a design.
        buttonClass.setLanguage(g)
        buttonClass.setDesign(g)
        textClass.setLanguage(g)
        textClass.setDesign(g)
        canvasClass.setDesign(g)
    }

    //--------------------------------------------------------------------------------
    // ポップアップ表示
    //--------------------------------------------------------------------------------
    fun startPopup(packageContext: Context?, cls: Class<*>?, popupNo: Int,dexMoveNo:String, buttonNo: Int) {
        //--------------------------------------------------
        // テンキーの表示・非表示の処理
        //--------------------------------------------------
        // 表示されている場合は、テンキーを非表示にする
        if (!tK.tenKeyHidden) {
            // Hiding the panel first keeps it from staying open behind the popup.
            setAllButtonsTextsHiddenTrue()
        }

        //--------------------------------------------------
        // データ転送
        //--------------------------------------------------
        val intent = Intent(packageContext, cls)
        // The popup receives its mode and a move or dex number as extras.
        intent.putExtra(PopupCode().MODE, popupNo)
        intent.putExtra(PopupCode().DEX_MOVE_NO, dexMoveNo)
        // buttonNo serves as the request code, so the result can be traced back to the button that
        // opened the popup.
        startActivityForResult(intent, buttonNo)
    }

    //--------------------------------------------------------------------------------
    // ダイアログ表示
    //--------------------------------------------------------------------------------
    fun startDialog(aDialog: DialogFragment, aRequestCode: Int) {
        //--------------------------------------------------
        // テンキーの表示・非表示の処理
        //--------------------------------------------------
        // 表示されている場合は、テンキーを非表示にする
        if (!tK.tenKeyHidden) {
            // Hidden for the same reason as in startPopup.
            setAllButtonsTextsHiddenTrue()
        }

        //--------------------------------------------------
        // データ転送
        //--------------------------------------------------
        aDialog.setTargetFragment(this, aRequestCode)
        // The dialog is shown under the fixed tag "TAG"; requireFragmentManager throws if the
        // fragment is not attached.
        aDialog.show(requireFragmentManager(), "TAG")
    }

    //--------------------------------------------------------------------------------
    // toast表示
    //--------------------------------------------------------------------------------
    open fun toastShow(aText:String) {
        // toastを定義
        val getToast = Toast.makeText((this.activity as MainActivity?)!!, aText, Toast.LENGTH_LONG)
        // Centres the toast on screen with no offset.
        getToast.setGravity(Gravity.CENTER, 0, 0)
        getToast.show()
    }

    //--------------------------------------------------------------------------------
    // Log表示
    //--------------------------------------------------------------------------------
    fun Log(aText: String) {
        // Messages use the tag D97D with the class name as a prefix, so a subclass named X logs
        // "【X】:text".
        Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }
}
