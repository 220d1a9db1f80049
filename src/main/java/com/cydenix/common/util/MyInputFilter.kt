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
            // Only the first character of the inserted text is checked. When it passes, the whole
            // source is kept, so a multi-character paste that starts with a letter or digit can
            // still bring in other characters.
            if (source.isNullOrEmpty()) return ""
            //过滤非数字或英文字符
            val strChar = source[0]
            if (strChar !in '0'..'9' && strChar !in 'a'..'z' && strChar !in 'A'..'Z') {
                return ""
            }
            return source
        }

    }


}
