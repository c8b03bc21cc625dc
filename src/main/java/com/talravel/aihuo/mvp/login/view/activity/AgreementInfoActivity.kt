/*
 * Shows the bundled agreement text on screen. initListeners opens the agreement.txt asset,
 * readAgreement turns the stream into one string, and that string becomes the text of tvAgreement.
 * preInit gives the screen a white status bar.
 */
package com.talravel.aihuo.mvp.login.view.activity

import android.graphics.Color
import app.ui.statusbar.StatusBarUtils
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseActivity
import kotlinx.android.synthetic.main.activity_agreement_info.*
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException

class AgreementInfoActivity : BaseActivity() {
    override fun getLayoutId() =R.layout.activity_agreement_info

    override fun initListeners() {
        try {
            // Only an IOException from opening the asset is caught; the text view is then left as
            // it was. The asset is closed once read.
            val  wordStrings= resources.assets.open("agreement.txt").use { readAgreement(it) }
            tvAgreement.text=wordStrings
        }catch (e:IOException){
            e.printStackTrace()
        }
    }
    /**
     * Reads the stream as UTF-8, one line at a time, and ends every line with a single "\n",
     * including the last one. For example, "a\r\nb" becomes "a\nb\n", and an empty stream gives an
     * empty string. If a read fails part way, the lines already appended are still returned.
     */
    fun readAgreement(inputStream: InputStream):String{
        var reader:InputStreamReader ?=null

        try {
             reader= InputStreamReader(inputStream, "utf-8")
        }catch (e: UnsupportedEncodingException){
            e.printStackTrace()
        }

        val bufferedReader = BufferedReader(reader)
        val buffer = StringBuffer("")
        try {
            while (true) {
                // readLine returns null at the end of the stream, and that null is what breaks out
                // of the loop.
                val line = bufferedReader.readLine() ?: break
                buffer.append(line)
                buffer.append("\n")
            }
        }catch (e:IOException){
            e.printStackTrace()
        }

        return buffer.toString()
    }

    override fun preInit() {
        //沉浸式状态栏
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, Color.TRANSPARENT)
       
    }
}
