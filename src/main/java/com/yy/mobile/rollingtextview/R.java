package com.yy.mobile.rollingtextview;

public final class R {
    private R() {}

    public static final class attr {
        /** 文字滚动的整体时间
         */
        public static final int duration = 0x7f0300ca;
        
        private attr() {}

    }

    public static final class styleable {
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#gravity}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * <p>Must be one or more (separated by '|') of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * <tr><td><code>top</code></td><td>0x30</td><td></td></tr>
         * <tr><td><code>bottom</code></td><td>0x50</td><td></td></tr>
         * <tr><td><code>left</code></td><td>0x03</td><td></td></tr>
         * <tr><td><code>right</code></td><td>0x05</td><td></td></tr>
         * <tr><td><code>center_vertical</code></td><td>0x10</td><td></td></tr>
         * <tr><td><code>fill_vertical</code></td><td>0x70</td><td></td></tr>
         * <tr><td><code>center_horizontal</code></td><td>0x01</td><td></td></tr>
         * <tr><td><code>fill_horizontal</code></td><td>0x07</td><td></td></tr>
         * <tr><td><code>center</code></td><td>0x11</td><td></td></tr>
         * <tr><td><code>fill</code></td><td>0x77</td><td></td></tr>
         * <tr><td><code>clip_vertical</code></td><td>0x80</td><td></td></tr>
         * <tr><td><code>clip_horizontal</code></td><td>0x08</td><td></td></tr>
         * <tr><td><code>start</code></td><td>0x00800003</td><td></td></tr>
         * <tr><td><code>end</code></td><td>0x00800005</td><td></td></tr>
         * </table>
         *
         * @attr name android:gravity
         */
        public static final int RollingTextView_android_gravity = 4;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#shadowColor}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * @attr name android:shadowColor
         */
        public static final int RollingTextView_android_shadowColor = 6;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#shadowDx}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * @attr name android:shadowDx
         */
        public static final int RollingTextView_android_shadowDx = 7;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#shadowDy}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * @attr name android:shadowDy
         */
        public static final int RollingTextView_android_shadowDy = 8;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#shadowRadius}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * @attr name android:shadowRadius
         */
        public static final int RollingTextView_android_shadowRadius = 9;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#text}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * @attr name android:text
         */
        public static final int RollingTextView_android_text = 5;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#textAppearance}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * @attr name android:textAppearance
         */
        public static final int RollingTextView_android_textAppearance = 0;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#textColor}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * @attr name android:textColor
         */
        public static final int RollingTextView_android_textColor = 3;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#textSize}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * @attr name android:textSize
         */
        public static final int RollingTextView_android_textSize = 1;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#textStyle}
         * attribute's value can be found in the {@link #RollingTextView} array.
         *
         *
         * <p>Must be one or more (separated by '|') of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * <tr><td><code>normal</code></td><td>0</td><td></td></tr>
         * <tr><td><code>bold</code></td><td>1</td><td></td></tr>
         * <tr><td><code>italic</code></td><td>2</td><td></td></tr>
         * </table>
         *
         * @attr name android:textStyle
         */
        public static final int RollingTextView_android_textStyle = 2;
        /**
          文字滚动的整体时间
         */
        public static final int RollingTextView_duration = 10;
        /** Attributes that can be used with a RollingTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RollingTextView_android_text android:text}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_gravity android:gravity}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_shadowColor android:shadowColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_shadowDx android:shadowDx}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_shadowDy android:shadowDy}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_shadowRadius android:shadowRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_textAppearance android:textAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_textColor android:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_textSize android:textSize}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_android_textStyle android:textStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #RollingTextView_duration com.yy.mobile.rollingtextview:duration}</code></td><td> 文字滚动的整体时间</td></tr>
           </table>
           @see #RollingTextView_android_text
           @see #RollingTextView_android_gravity
           @see #RollingTextView_android_shadowColor
           @see #RollingTextView_android_shadowDx
           @see #RollingTextView_android_shadowDy
           @see #RollingTextView_android_shadowRadius
           @see #RollingTextView_android_textAppearance
           @see #RollingTextView_android_textColor
           @see #RollingTextView_android_textSize
           @see #RollingTextView_android_textStyle
           @see #RollingTextView_duration
         */
        public static final int[] RollingTextView = {
            0x01010034, 0x01010095, 0x01010097, 0x01010098,
            0x010100af, 0x0101014f, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x7f0300ca
        };
        
        private styleable() {}

    }

}
