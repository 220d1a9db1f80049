package com.cydenix.common.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filters that are used with EditText.
 */
sealed class MyInputFilter private constructor() : InputFilter {
    class NumbEngFilter : MyInputFilter() {
        /**
         * 这个方法返回你真正想要的字符串
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
            // The first character of the inserted text decides whether anything is kept. When it
            // passes, only the letters and digits of the source are kept, so a multi-character
            // paste cannot bring in other characters.
            if (source.isNullOrEmpty()) return ""
            //过滤非数字或英文字符
            val strChar = source[0]
            if (strChar !in '0'..'9' && strChar !in 'a'..'z' && strChar !in 'A'..'Z') {
                return ""
            }
            val kept = source.filter { it in '0'..'9' || it in 'a'..'z' || it in 'A'..'Z' }
            return if (kept.length == source.length) source else kept
        }

    }


}
