/*
 * An input filter that keeps an edit only when the whole resulting text is still a valid money
 * amount.
 */
package com.zenmetix.tea.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只能是数字，最多一个小数点，小数点后最多两位
 */
public class EditInputMoneyFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would look after the edit. For example, typing 5 after 1.23 gives
        // 1.235, which fails the pattern, while an empty result passes, so clearing the field is
        // allowed.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // 不合格的输入整个丢弃，合格的原样保留
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }
}
