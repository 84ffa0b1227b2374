/*
 * Hosts the main screen: a ViewPager of fragments with a styled tab bar, an ad spacer, and a
 * banner ad gated by user consent. onCreate builds Globals from the status-bar height before
 * anything reads g. It then sets up the pager, tabs and spacer, and asks the User Messaging
 * Platform for the consent status. The consent callback, the form-dismiss listener and
 * setAdMobIfConsented share adDoneFlag, so the banner is added at most once. Taps outside a
 * focused EditText drop the keyboard. Back presses reach the fragments on tabs 2 and 3 first, then
 * need a second press to exit, and onResume refreshes the tab labels.
 */
package project97.vs

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import project97.vs.Activity.AdsSpacerView
import project97.vs.Activity.FragmentBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString
import project97.vs.ui.main.SectionsPagerAdapter

class MainActivity : AppCompatActivity() {

    /**
     * This is the application object cast to Globals. It is assigned in onCreate, so no member may
     * read it earlier.
     */
    lateinit var g: Globals
    lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    /**
     * It is 0 until the first unhandled back press shows the exit toast, then 1. Nothing here
     * resets it, so every later unhandled press exits.
     */
    private var backCount = 0
    var tabConfig = TabConfig()
    var adsSpacerView = AdsSpacerView()
    var adMobEU = AdMobEU()
    private var consentForm: ConsentForm? = null
    lateinit var viewPager : ViewPager
    /**
     * It is set when the banner is first requested, so repeated consent callbacks cannot add a
     * second AdView.
     */
    private var adDoneFlag : Boolean = false

  private lateinit var consentInformation: ConsentInformation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // 画面のステータスバー高さを取得
        val resources: Resources = this.resources
        // Looks up the platform's status_bar_height dimension. When it is missing, the id is 0 and
        // the height falls back to 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val i = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        g = application as Globals
        // init must run before the tab, spacer and ad setup, because all of them are handed g.
        g.init(i)

        //画面ロック無し
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, so the
        // pixel-based layouts keep their sizes.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)


        //設定
        val context = this

        sectionsPagerAdapter = SectionsPagerAdapter(context, this.supportFragmentManager)
        viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        viewPager.adapter = sectionsPagerAdapter
        viewPager.currentItem = 2//初期タブ

        //タブ
        val tabs = findViewById<TabLayout>(R.id.tabs)!!
        tabConfig.setTabDesign(g, context, tabs, viewPager, sectionsPagerAdapter)


        //広告スペースViewを制作
        val rl_main = findViewById<FrameLayout>(R.id.FrameMain)!!
        adsSpacerView.init(g, rl_main, context)

        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//縦向き固定



        // Set tag for underage of consent. false means users are not underage.

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The user is not tagged as under the age of consent.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        // On success, the banner is shown if ads are already allowed, and the form is loaded when
        // one is available. The failure callback is empty, so an error leaves the screen without a
        // banner.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // The consent information state was updated.
                setAdMobIfConsented()

                if (consentInformation.isConsentFormAvailable()) {
                    loadForm()
                }

            },
            {
            })



    }


    // 同意済みまたは同意不要なら広告を一度だけ表示
    private fun setAdMobIfConsented() {
        // OBTAINED and NOT_REQUIRED both allow ads. Any other status does nothing until a later
        // call, such as the one after the form is dismissed.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED){
            if (!adDoneFlag){
                adDoneFlag = true
                adMobEU.setAdMob(g, findViewById<FrameLayout>(R.id.FrameMain)!!, this)
            }

        }
    }

    fun loadForm() {
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
            this,
            { consentForm ->
                this.consentForm = consentForm
                // The form is shown only while consent is still REQUIRED. On dismissal, ads are
                // retried and loadForm runs again, so the form reappears if consent is still
                // unresolved.
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(
                        this@MainActivity,
                        ConsentForm.OnConsentFormDismissedListener {
                            setAdMobIfConsented()
                            loadForm()
                        })
                }
            },
            { }
        )
    }



    //スクロールビューや、EditTextをタッチしたときに、それ以外の場所をタッチしたらキーボードを下ろしたい
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            //ここでタッチイベント検出できる
            val v = currentFocus
            // Acts only when an EditText holds focus. A press outside its on-screen rectangle,
            // compared in raw screen coordinates, hides the keyboard and clears the focus.
            if (v is EditText) {
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                    v.clearFocus()
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(event)
    }



    override fun onBackPressed() {

        //フラグメント側で処理済みならここで終了
        var moveView = true
        // On tabs 2 and 3, the fragment gets the press first. A true result from
        // onBackPressed_tenKeyDone_end means it was handled, so moveView becomes false and the
        // activity stops here.
        if (viewPager.currentItem == 2){
            moveView = !(sectionsPagerAdapter.ad as FragmentBase).onBackPressed_tenKeyDone_end()
        }
        else if (viewPager.currentItem == 3){
            moveView = !(sectionsPagerAdapter.ap as FragmentBase).onBackPressed_tenKeyDone_end()
        }

        if (!moveView){
            return
        }



        // The first unhandled press only shows a centred toast in the saved language. The second
        // calls the default handler.
        if (backCount == 0){
            val toast = Toast.makeText(this, eText.BACK_TOAST.getTextString(g.getUserData(eUserData.LANGUAGE.string)), Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            backCount = 1
        }
        else{
            super.onBackPressed()
        }
    }



    //戻ってきたときも反映させるおまじない
    override fun onResume() {
        super.onResume()
        // Runs after onCreate too, so it sets the first labels and also picks up a language
        // changed while the activity was in the background.
        tabConfig.setLanguage(g)
    }


    ///////////////////////////////////////共通クラスここから////////////////////////////////////////
    fun Log(aText: String) {
        // Tags messages D97D with the runtime class name in brackets.
        Log.d("D97D", "【${javaClass.simpleName}】:" + aText)
    }


}
