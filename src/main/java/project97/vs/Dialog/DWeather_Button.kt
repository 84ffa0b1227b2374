/*
 * Defines the nine buttons of the weather dialog: a "none" choice, seven weather choices and
 * cancel. initBase creates them in a fixed order and stores each one's creation index on its
 * DWeather_ButtonEnum constant. setLanguage then uses that stored index to label each button.
 * Because of this, the index is only valid after initBase has run.
 */
package project97.vs.Dialog

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString
import project97.vs.Dialog.Weather.DWeather_ButtonEnum

class DWeather_Button : ButtonTextBase() {

    /**
     * Wraps the base maker so that each enum constant remembers which index its button got.
     * Callers can then look a button up by constant instead of by a hard-coded number.
     */
    private fun makeVSButton(aC: Context, aD: String, aEBName: DWeather_ButtonEnum, aEBType: eBType, w: Int, x: Int
                     , h: Int, y: Int) {
        super.makeVSButton(aC,aD,aEBName.toString(),aEBType,w,x,h,y)
        // The constant takes the count as it was before this button, and the count then advances
        // for the next button. The order of the calls in initBase therefore decides every no
        // value. The value lives on the shared enum constant, so a later initBase overwrites it.
        aEBName.no=vsButtonCount
        vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout,aG,aC,aD)

        // All nine buttons share the same width, x position and height. They differ only in y,
        // taking rows 0 to 8 of ys_no_adheight[13]. Reordering these calls changes both the
        // on-screen order and the stored indices.
        makeVSButton(aC,aD,DWeather_ButtonEnum.NONE,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[0])
        makeVSButton(aC,aD,DWeather_ButtonEnum.SUNNY_DAY,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[1])
        makeVSButton(aC,aD,DWeather_ButtonEnum.RAIN_DANCE,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[2])
        makeVSButton(aC,aD,DWeather_ButtonEnum.SANDSTORM,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[3])
        makeVSButton(aC,aD,DWeather_ButtonEnum.HAIL,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[4])
        makeVSButton(aC,aD,DWeather_ButtonEnum.DESOLATE_LAND,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[5])
        makeVSButton(aC,aD,DWeather_ButtonEnum.PRIMORDIAL_SEA,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[6])
        makeVSButton(aC,aD,DWeather_ButtonEnum.DELTA_STREAM,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[7])
        makeVSButton(aC,aD,DWeather_ButtonEnum.CANCEL,eBType.RECT,p.xSizes[2],p.xs[1][0],p.ySizes[13],(p.ys_no_adheight[13])[8])
        // The buttons are added to the frame and given listeners only after all nine exist.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        // The language is read from saved user data on every call, so calling setLanguage again
        // picks up a changed setting.
        val lWhichLanguage=aG.getUserData(eUserData.LANGUAGE.string)
        // Each label is matched to its button through the enum's stored no. Calling this before
        // initBase would use stale or unset indices.
        setButtonsTouchArea(DWeather_ButtonEnum.NONE.no,      getTextString(eText.DWEATHER_NONE,     lWhichLanguage))
        setButtonsTouchArea(DWeather_ButtonEnum.SUNNY_DAY.no,      getTextString(eText.DWEATHER_SUNNY_DAY,     lWhichLanguage))
        setButtonsTouchArea(DWeather_ButtonEnum.RAIN_DANCE.no,      getTextString(eText.DWEATHER_RAIN_DANCE,     lWhichLanguage))
        setButtonsTouchArea(DWeather_ButtonEnum.SANDSTORM.no,      getTextString(eText.DWEATHER_SANDSTORM,     lWhichLanguage))
        setButtonsTouchArea(DWeather_ButtonEnum.HAIL.no,      getTextString(eText.DWEATHER_HAIL,     lWhichLanguage))
        setButtonsTouchArea(DWeather_ButtonEnum.DESOLATE_LAND.no,      getTextString(eText.DWEATHER_DESOLATE_LAND,     lWhichLanguage))
        setButtonsTouchArea(DWeather_ButtonEnum.PRIMORDIAL_SEA.no,      getTextString(eText.DWEATHER_PRIMORDIAL_SEA,     lWhichLanguage))
        setButtonsTouchArea(DWeather_ButtonEnum.DELTA_STREAM.no,      getTextString(eText.DWEATHER_DELTA_STREAM,     lWhichLanguage))
        // Cancel uses the shared CANCEL text, not a weather-specific one.
        setButtonsTouchArea(DWeather_ButtonEnum.CANCEL.no,      getTextString(eText.CANCEL,     lWhichLanguage))
    }
}
