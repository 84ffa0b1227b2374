/*
 * Adds two transparent TextView spacers to a caller's FrameLayout: one at the top covering the ad
 * height, and one placed below the content area. The bottom spacer's layout params are kept in a
 * field so that makeScrollHeight can later move it to sit under a scroll area. initSpacer must run
 * before makeScrollHeight, because both p and layoutParamsSpacer are lateinit and are only
 * assigned there.
 */
package project97.vs.Activity

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView

import project97.vs.Data.Globals
import project97.vs.Data.Position
import project97.vs.Popup.Search.Result.MakeScrollSize

class SpacerView
{

	//===================================
	// set Global Variable
	//===================================
	private lateinit var p: Position
	// This is the same object attached to the bottom TextView, so changing its topMargin later
	// moves that view.
	lateinit var layoutParamsSpacer: FrameLayout.LayoutParams
	var makeScrollSize: MakeScrollSize = MakeScrollSize()

	//===================================
	// initSpacer in Activity
	//===================================
	open fun initSpacer(getFrameLayout: FrameLayout, context: Context, aG: Globals, longSize: Boolean): FrameLayout
	{
		//-----------------
		// set Position
		//-----------------
		p = aG.position


		//-----------------
		// set Top Spacer
		//-----------------
		//---- set TextView ----
		val textViewTop = TextView(context)
		textViewTop.text = ""

		//---- set Layout ----
		val width = p.allWidth
		val height = p.adHeight
		val layoutParamsTop = FrameLayout.LayoutParams(width, height)
		layoutParamsTop.leftMargin = 0
		layoutParamsTop.topMargin = 0
		textViewTop.layoutParams = layoutParamsTop

		//---- set Color ----
		textViewTop.setBackgroundColor(Color.alpha(0))

		//---- add to Frame Layout ----
		getFrameLayout.addView(textViewTop)



		//-----------------
		// set Under Spacer
		//-----------------
		//---- set TextView ----
		val textViewBottom = TextView(context)
		textViewBottom.text = ""

		//---- set Layout ----
		val widthUnder = p.allWidth
		val heightUnder = p.ySizes[14]
		layoutParamsSpacer = FrameLayout.LayoutParams(widthUnder, heightUnder)
		layoutParamsSpacer.leftMargin = 0

		if (!longSize)
			// Short layout: with ySizes[13]=50 and adHeight=100, the margin is 50*14+100=800. The
			// long layout uses ySizes[14]*18 instead.
			layoutParamsSpacer.topMargin = p.ySizes[13] * 14 + p.adHeight
		else
			layoutParamsSpacer.topMargin = p.ySizes[14] * 18 + p.adHeight
		textViewBottom.layoutParams = layoutParamsSpacer

		//---- set Color ----
		textViewBottom.setBackgroundColor(Color.argb(0, 200, 200, 200))

		//---- add to Frame Layout ----
		getFrameLayout.addView(textViewBottom)

		return getFrameLayout

	}


	//===================================
	// making Scroll
	//===================================
	fun makeScrollHeight(aG: Globals, aPopupMode: Int, aMaxCount: Int, aNarrowDownList: ArrayList<List<String>>)
	{
		// place the under spacer below the ad and the scroll area
		val scrollHeight: Int = makeScrollSize.getScrollSize(aG, aPopupMode, aNarrowDownList, aMaxCount)
		// This overwrites the margin set in initSpacer. Calling it before initSpacer throws, since
		// p and layoutParamsSpacer are still uninitialized.
		layoutParamsSpacer.topMargin = p.adHeight + scrollHeight
	}


	//===================================
	// for DEBUG
	//===================================
	open fun Log(aText: String)
	{
		// Prefixes each message with the runtime class's simple name under the fixed tag "D97D".
		Log.d("D97D", "${this::class.java.simpleName}:$aText")
	}


}
