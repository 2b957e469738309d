/*
 * CountDownTimer whose tick and finish hooks do nothing; timerStart either starts it or, on a
 * click, records in static fields when a 60-second round began.
 */
package com.zenmetix.tea.tool;

import android.os.CountDownTimer;

/**
 * 获取验证码倒计时。curMillis 与 FLAG_FIRST_IN 是静态的，重新打开的界面可以接着上次的60秒继续倒计时
 */
public class VerificationCountDownTimer extends CountDownTimer {

    /** 还没有开始过倒计时 */
    public static boolean FLAG_FIRST_IN = true;
    /** 本轮60秒倒计时开始的时间（毫秒） */
    public static long curMillis;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * @param onClick true：点击获取验证码，上一轮60秒已过（或从未开始）时把此刻记为新一轮的开始，不启动计时器；
     *                false：启动本计时器，按它的时长（剩余时间）倒计时
     */
    public void timerStart(boolean onClick) {
        if (!onClick) {
            start();
        } else if (FLAG_FIRST_IN || curMillis + 60 * 1000 <= System.currentTimeMillis()) {
            // Example: with curMillis at 1000, a click at 50000 keeps it, since 61000 is later; a
            // click at 61000 or after starts a new round.
            curMillis = System.currentTimeMillis();
            FLAG_FIRST_IN = false;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
