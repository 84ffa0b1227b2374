/*
 * Shows a 20-minute countdown dial made of three stacked images (background, hand, red sweep) and
 * minutes, colon and seconds labels, all added hidden to a FrameLayout by make.
 * timerHidden_Color_Update sets WHITE or BLACK images and the text colour from the saved design,
 * and shows the views only when the timer is on and the ten-key is hidden. changeTimerOnOff starts
 * a java.util.Timer whose background thread counts secondSum up once per second and posts each
 * value to the main thread. There, updateTimer redraws the digits and rotations. make must run
 * first, because every other method uses the lateinit views and p it assigns.
 */
package project97.vs.Activity

import android.content.Context
import android.util.Log
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Data.Globals
import project97.vs.Data.Position
import project97.vs.Data.SaveData.eDesign
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt
import project97.vs.R

class ImageTimer {
    lateinit var timer_1_red  : ImageView
    lateinit var timer_2_hand: ImageView
    lateinit var timer_3_bg   : ImageView

    lateinit var minutesText: TextView
    lateinit var colonText  : TextView
    lateinit var secondsText: TextView

    /**
     * A new Timer is created on every start, because a cancelled java.util.Timer cannot schedule
     * tasks again; cancel only stops the most recent one.
     */
    var timer_20_Minutes = Timer()

    /**
     * Written on the timer thread, then snapshotted per tick; false stops the images rotating
     * while the digits keep updating.
     */
    var timerRotating = false

    lateinit var p: Position

    var imageBase = ImageBase()

    /**
     * Seconds elapsed since start, kept in 0..1200. The display shows 1200 minus this value.
     */
    var secondSum = 0

    fun make(aG: Globals, aFrameLayout: FrameLayout, aContext: Context) {
        p = aG.position

        // Background, hand and red are added in that order, so red draws on top. All three get
        // identical size and position arguments, so they stack.
        timer_3_bg = imageBase.make(aG, aContext, R.drawable.image_timer3_wcb,
                p.xSizes[8].toInt(),
                p.xSizes[8].toInt(),
                (p.xs[8][3].toInt() + p.xs[8][4].toInt()) / 2,
                p.ys[13][9].toInt() + p.ySize_status / 2)
        aFrameLayout.addView(timer_3_bg)
        timer_2_hand = imageBase.make(aG, aContext, R.drawable.image_timer2_wcb,
                p.xSizes[8].toInt(),
                p.xSizes[8].toInt(),
                (p.xs[8][3].toInt() + p.xs[8][4].toInt()) / 2,
                p.ys[13][9].toInt() + p.ySize_status / 2)
        aFrameLayout.addView(timer_2_hand)
        timer_1_red = imageBase.make(aG, aContext, R.drawable.image_timer1_wcb,
                p.xSizes[8].toInt(),
                p.xSizes[8].toInt(),
                (p.xs[8][3].toInt() + p.xs[8][4].toInt()) / 2,
                p.ys[13][9].toInt() + p.ySize_status / 2)
        aFrameLayout.addView(timer_1_red)

        // The minutes label sits pa left of the colon's x and the seconds label pa right, which
        // spaces the labels evenly around the colon.
        var pa = p.xSizes[18].toInt() / 2

        minutesText = makeTimerText(aContext,
                p.xSizes[4].toInt(),
                p.xs[8][3].toInt() - pa,
                p.ySizes[13].toInt(),
                p.ys[13][10].toInt() + p.ySize_status / 6,
                Gravity.CENTER)
        minutesText.text = "20"
        aFrameLayout.addView(minutesText)

        colonText = makeTimerText(aContext,
                p.xSizes[4].toInt(),
                p.xs[8][3].toInt(),
                p.ySizes[13].toInt(),
                p.ys[13][10].toInt() + p.ySize_status / 6,
                Gravity.CENTER)
        colonText.text = ":"
        aFrameLayout.addView(colonText)

        secondsText = makeTimerText(aContext,
                p.xSizes[4].toInt(),
                p.xs[8][3].toInt() + pa,
                p.ySizes[13].toInt(),
                p.ys[13][10].toInt() + p.ySize_status / 6,
                Gravity.CENTER)
        secondsText.text = "00"
        aFrameLayout.addView(secondsText)

        // Everything starts hidden; only timerHidden_Color_Update makes the views visible.
        timer_1_red.visibility = GONE
        timer_2_hand.visibility = GONE
        timer_3_bg.visibility = GONE
        minutesText.visibility = GONE
        colonText.visibility = GONE
        secondsText.visibility = GONE
    }

    /**
     * A design other than WHITE or BLACK leaves the images unchanged but still passes to
     * getColorInt. The views show only when timerIsOn and aTenKeyHidden are both true; each other
     * combination hides all six.
     */
    fun timerHidden_Color_Update(aG: Globals, aDp: DamageParameter, aTenKeyHidden: Boolean) {
        var design = aG.getUserData(eUserData.DESIGN.string)
        when (design) {
            eDesign.WHITE.string -> {
                timer_1_red.setImageResource(R.drawable.image_timer1_wcb)
                timer_2_hand.setImageResource(R.drawable.image_timer2_wcb)
                timer_3_bg.setImageResource(R.drawable.image_timer3_wcb)
            }
            eDesign.BLACK.string -> {
                timer_1_red.setImageResource(R.drawable.image_timer1_bcb)
                timer_2_hand.setImageResource(R.drawable.image_timer2_bcb)
                timer_3_bg.setImageResource(R.drawable.image_timer3_bcb)
            }
        }
        minutesText.setTextColor(getColorInt(eColor.TIMER_FONT, design))
        colonText.setTextColor(getColorInt(eColor.TIMER_FONT, design))
        secondsText.setTextColor(getColorInt(eColor.TIMER_FONT, design))

        if (aDp.timerIsOn == true) {
            if (aTenKeyHidden == true) {
                timer_1_red.visibility = VISIBLE
                timer_2_hand.visibility = VISIBLE
                timer_3_bg.visibility = VISIBLE
                minutesText.visibility = VISIBLE
                colonText.visibility = VISIBLE
                secondsText.visibility = VISIBLE
            } else {
                timer_1_red.visibility = GONE
                timer_2_hand.visibility = GONE
                timer_3_bg.visibility = GONE
                minutesText.visibility = GONE
                colonText.visibility = GONE
                secondsText.visibility = GONE
            }
        } else {
            timer_1_red.visibility = GONE
            timer_2_hand.visibility = GONE
            timer_3_bg.visibility = GONE
            minutesText.visibility = GONE
            colonText.visibility = GONE
            secondsText.visibility = GONE
        }
    }

    /**
     * Start resets the count and uses delay 0, so the first tick shows 20:00 at once. Cancel stops
     * later ticks, and the last drawn time stays on screen.
     */
    fun changeTimerOnOff(timerOnFlag: Boolean) {
        if (timerOnFlag == true) {  //start
            secondSum = 0
            timerRotating = true
            timer_20_Minutes = Timer()
            timer_20_Minutes.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Both values are captured before the increment, so the posted runnable draws
                    // this tick's state, not a later one. The first tick posts 0, then secondSum
                    // becomes 1.
                    val tickSecondSum = secondSum
                    val tickTimerRotating = timerRotating
                    minutesText.post { updateTimer(tickSecondSum, tickTimerRotating) }  // views change on the main thread only

                    // The tick that posts 1200 (00:00) still rotates, so red reaches 360°.
                    // secondSum then reaches 1201, is clamped to 1200, and rotation stops. Later
                    // ticks keep posting 1200, so the display holds 00:00 until cancel.
                    secondSum++
                    if (secondSum > timer1200_Seconds) {
                        secondSum = timer1200_Seconds
                        timerRotating = false
                    }
                }
            }, 0, 1000)
        } else if (timerOnFlag == false) {  //cancel
            timer_20_Minutes.cancel()
            timerRotating = false
        }
    }

    /**
     * Example: aSecondSum 75 leaves 1125 s, which shows 18:45. Red rotates 75*360/1200 = 22.5° and
     * the hand rotates (60-45)*6 = 90°. Pivots are reset on each tick because width and height are
     * known only after layout.
     */
    private fun updateTimer(aSecondSum: Int, aTimerRotating: Boolean) {
        var minutes = (timer1200_Seconds - aSecondSum) / 60
        var seconds = (timer1200_Seconds - aSecondSum) % 60

        minutesText.text = make2_Digit(minutes)
        secondsText.text = make2_Digit(seconds)

        if (aTimerRotating == true) {
            timer_1_red.pivotX = timer_1_red.width.toFloat() * 0.5f
            timer_1_red.pivotY = timer_1_red.height.toFloat() * 0.5f
            timer_1_red.rotation = aSecondSum * 360.0f / timer1200_Seconds

            timer_2_hand.pivotX = timer_2_hand.width.toFloat() * 0.5f
            timer_2_hand.pivotY = timer_2_hand.height.toFloat() * 0.5f
            timer_2_hand.rotation = (60 - seconds) * 6f
        }
    }

    /**
     * Pads a single digit, so 5 becomes "05". Inputs stay in 0..59, since aSecondSum never exceeds
     * 1200.
     */
    private fun make2_Digit(aInt: Int): String {
        if (aInt >= 10) return aInt.toString()
                   else return "0" + aInt
    }

    /**
     * Reads p, so it works only after make has assigned it. The text size is in raw pixels, and
     * the position comes from FrameLayout margins.
     */
    fun makeTimerText(context: Context,
                      w: Int,
                      x: Int,
                      h: Int,
                      y: Int,
                      aGravity: Int): TextView {
        val view = TextView(context)
        view.text = ""
        view.setAllCaps(false)
        view.setTextSize(COMPLEX_UNIT_PX, p.timer_text_size)
        val params = FrameLayout.LayoutParams(w, h)
        params.leftMargin = x
        params.topMargin = y
        view.layoutParams = params
        view.gravity = aGravity
        view.isClickable = true
        return view
    }

    /**
     * Debug tag with the class name prefixed.
     */
    fun Log(aText: String) {
        Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }

    companion object {
        /**
         * 20 minutes × 60 s. This one value sets both the countdown length and the seconds for one
         * full turn of the red image.
         */
        val timer1200_Seconds = 1200
    }
}
